// Stand-in for the Google Mobile Ads SDK (com.google.android.gms.ads): a plain ad that loads at once, no network.
package com.google.android.gms.ads;

import java.util.ArrayList;
import java.util.List;

/** Holds the test device ids the project registers. */
public final class RequestConfiguration {
    private final List<String> testDeviceIds;

    private RequestConfiguration(List<String> testDeviceIds) {
        this.testDeviceIds = testDeviceIds;
    }

    public static final class Builder {
        private List<String> testDeviceIds = new ArrayList<>();

        public Builder setTestDeviceIds(List<String> testDeviceIds) {
            this.testDeviceIds = new ArrayList<>(testDeviceIds);
            return this;
        }

        public RequestConfiguration build() {
            return new RequestConfiguration(testDeviceIds);
        }
    }
}
