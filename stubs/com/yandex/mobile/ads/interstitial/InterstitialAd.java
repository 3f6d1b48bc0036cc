// Stand-in for the Yandex Mobile Ads SDK (not served): a plain ad that loads at once, no network.
package com.yandex.mobile.ads.interstitial;

import android.app.Activity;

import com.yandex.mobile.ads.common.ImpressionData;

/** A loaded interstitial; show reports shown, impression and dismissed at once. */
public final class InterstitialAd {
    private InterstitialAdEventListener listener;

    InterstitialAd() {
    }

    public void setAdEventListener(InterstitialAdEventListener listener) {
        this.listener = listener;
    }

    public void show(Activity activity) {
        if (listener != null) {
            listener.onAdShown();
            listener.onAdImpression(new ImpressionData() {});
            listener.onAdDismissed();
        }
    }
}
