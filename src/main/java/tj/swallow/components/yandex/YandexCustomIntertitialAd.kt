/*
 * Loads a Yandex interstitial no more often than a given interval, based on a timestamp in shared
 * preferences that is written each time an ad is shown. Call load first. show then displays the
 * stored ad if loading finished, and otherwise calls onAdNotLoaded. After a dismissal or a failed
 * show, the stored ad is cleared and the dismissal callback runs, so each loaded ad is shown at
 * most once. The companion flag records whether an interstitial is on screen and is shared by all
 * instances.
 */
package tj.swallow.components.yandex

import android.app.Activity
import android.content.Context

import com.yandex.mobile.ads.common.AdError
import com.yandex.mobile.ads.common.AdRequestConfiguration
import com.yandex.mobile.ads.common.AdRequestError
import com.yandex.mobile.ads.common.ImpressionData
import com.yandex.mobile.ads.interstitial.InterstitialAd
import com.yandex.mobile.ads.interstitial.InterstitialAdEventListener
import com.yandex.mobile.ads.interstitial.InterstitialAdLoadListener
import com.yandex.mobile.ads.interstitial.InterstitialAdLoader

class YandexCustomIntertitialAd(
    private val activity: Activity
) {
    /**
     * This stays null until a load succeeds, and it is reset to null after a dismissal, a failed
     * show or a failed load.
     */
    private var mInterstitialAd: InterstitialAd? = null

    fun load(
        unitID: String,
        interstitialShowedTimeTag: String = "interstitial_showed_time",
        intervalMillis: Long = 300000L,
        onInterstitialAdDismissed: () -> Unit
    ) {
        val prefs = activity.getSharedPreferences("theme_prefs_key", Context.MODE_PRIVATE)
        // A missing key reads as 0, so a first load proceeds.
        val lastShownTime = prefs.getLong(interstitialShowedTimeTag, 0)
        // With the default of 300000 ms, an ad shown 200000 ms ago makes the check false. No
        // request is made, and show falls back unless an ad is still held.
        val currentTime = System.currentTimeMillis()
        // Load only when the last interstitial was shown longer than intervalMillis ago
        if (currentTime - lastShownTime > intervalMillis) {
            val loader = InterstitialAdLoader(activity)
            val request = AdRequestConfiguration.Builder(unitID).build()

            loader.setAdLoadListener(object : InterstitialAdLoadListener {
                override fun onAdLoaded(interstitialAd: InterstitialAd) {
                    mInterstitialAd = interstitialAd
                    mInterstitialAd?.setAdEventListener(object : InterstitialAdEventListener {
                        override fun onAdClicked() {}
                        override fun onAdDismissed() {
                            isShowingInterstitialAd = false
                            mInterstitialAd = null
                            onInterstitialAdDismissed.invoke()
                        }
                        override fun onAdFailedToShow(adError: AdError) {
                            isShowingInterstitialAd = false
                            // As on dismissal: the caller goes on, and a later show falls back.
                            mInterstitialAd = null
                            onInterstitialAdDismissed.invoke()
                        }
                        override fun onAdImpression(impressionData: ImpressionData?) {}
                        // The timestamp is saved on display, not on load, so the interval counts
                        // from when the user actually saw an ad.
                        override fun onAdShown() {
                            isShowingInterstitialAd = true
                            prefs.edit().putLong(interstitialShowedTimeTag, System.currentTimeMillis()).apply()
                         }
                    })
                }
                // With nothing stored after this, a later show call goes straight to
                // onAdNotLoaded.
                override fun onAdFailedToLoad(adRequestError: AdRequestError) {
                    mInterstitialAd = null
                    isShowingInterstitialAd = false
                }
            })
            loader.loadAd(request)
        }
    }

    fun show(
        onAdNotLoaded: () -> Unit
    ) {
        if (mInterstitialAd != null) {
            mInterstitialAd?.show(activity)
        } else {
            onAdNotLoaded.invoke()
        }
    }

    companion object {
        /**
         * This is true from onAdShown until dismissal or a failed show, and it is also cleared on
         * a failed load.
         */
        var isShowingInterstitialAd = false
    }

}
