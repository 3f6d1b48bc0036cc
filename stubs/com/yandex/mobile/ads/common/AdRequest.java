// Stand-in for the Yandex Mobile Ads SDK (not served): a plain ad that loads at once, no network.
package com.yandex.mobile.ads.common;

/** A banner request; only its preferred theme is kept. */
public final class AdRequest {
    private final AdTheme preferredTheme;

    private AdRequest(AdTheme preferredTheme) {
        this.preferredTheme = preferredTheme;
    }

    public static final class Builder {
        private AdTheme preferredTheme;

        public Builder setPreferredTheme(AdTheme theme) {
            this.preferredTheme = theme;
            return this;
        }

        public AdRequest build() {
            return new AdRequest(preferredTheme);
        }
    }
}
