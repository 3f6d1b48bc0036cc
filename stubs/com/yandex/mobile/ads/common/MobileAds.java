// Stand-in for the Yandex Mobile Ads SDK (not served): a plain ad that loads at once, no network.
package com.yandex.mobile.ads.common;

import android.content.Context;

/** Initialization answers at once: ads may be requested. */
public final class MobileAds {
    private MobileAds() {}

    public static void initialize(Context context, InitializationListener listener) {
        if (listener != null) {
            listener.onInitializationCompleted();
        }
    }
}
