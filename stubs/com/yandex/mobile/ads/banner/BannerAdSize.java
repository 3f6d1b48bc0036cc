// Stand-in for the Yandex Mobile Ads SDK (not served): a plain ad that loads at once, no network.
package com.yandex.mobile.ads.banner;

import android.content.Context;

/** A banner size; the stand-in banner does not size itself by it. */
public final class BannerAdSize {
    private BannerAdSize() {}

    public static BannerAdSize stickySize(Context context, int width) {
        return new BannerAdSize();
    }
}
