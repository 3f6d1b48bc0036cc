// Stand-in for the Yandex Mobile Ads SDK (not served): a plain ad that loads at once, no network.
package com.yandex.mobile.ads.appopenad;

import android.content.Context;

import com.yandex.mobile.ads.common.AdRequestConfiguration;

/** loadAd hands a plain app-open ad to the listener at once, on the calling thread. */
public class AppOpenAdLoader {
    private AppOpenAdLoadListener listener;

    public AppOpenAdLoader(Context context) {
    }

    public void setAdLoadListener(AppOpenAdLoadListener listener) {
        this.listener = listener;
    }

    public void loadAd(AdRequestConfiguration configuration) {
        if (listener != null) {
            listener.onAdLoaded(new AppOpenAd());
        }
    }
}
