// Stand-in for the Yandex Mobile Ads SDK (not served): a plain ad that loads at once, no network.
package com.yandex.mobile.ads.interstitial;

import android.app.Activity;

import com.yandex.mobile.ads.common.AdError;
import com.yandex.mobile.ads.common.ImpressionData;

/**
 * A loaded interstitial; show reports shown, impression and dismissed at once, or a failed show on a
 * finishing activity.
 */
public final class InterstitialAd {
    private InterstitialAdEventListener listener;

    InterstitialAd() {
    }

    public void setAdEventListener(InterstitialAdEventListener listener) {
        this.listener = listener;
    }

    public void show(Activity activity) {
        if (listener != null && activity.isFinishing()) {
            listener.onAdFailedToShow(new AdError("The activity is finishing"));
        } else if (listener != null) {
            listener.onAdShown();
            listener.onAdImpression(new ImpressionData() {});
            listener.onAdDismissed();
        }
    }
}
