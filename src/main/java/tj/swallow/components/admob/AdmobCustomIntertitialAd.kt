/*
 * Rate-limits AdMob interstitials with a timestamp in the "theme_prefs_key" preferences. load
 * fetches an ad only when enough time has passed since the last recorded show, and show displays
 * whatever load left behind. The timestamp is written when an ad actually appears, not when it
 * loads. Dismissal or failure to show clears the ad and calls the callback given to load. Call
 * load first: a show while the ad is too soon, still loading or failed runs the fallback instead.
 */
package tj.swallow.components.admob

import android.app.Activity
import android.content.Context

import com.google.android.gms.ads.AdError
import com.google.android.gms.ads.AdRequest
import com.google.android.gms.ads.FullScreenContentCallback
import com.google.android.gms.ads.LoadAdError
import com.google.android.gms.ads.interstitial.InterstitialAd
import com.google.android.gms.ads.interstitial.InterstitialAdLoadCallback

/**
 * AdMob's counterpart of YandexCustomIntertitialAd: loads only when the last show, stored under
 * interstitialShowedTimeTag, is older than intervalMillis; show runs onAdNotLoaded when no ad is
 * loaded.
 */
class AdmobCustomIntertitialAd(
    private val activity: Activity
) {
    private var mInterstitialAd: InterstitialAd? = null

    fun load(
        unitID: String,
        interstitialShowedTimeTag: String = "interstitial_showed_time",
        intervalMillis: Long = 300000L,
        onInterstitialAdDismissed: () -> Unit
    ) {
        val prefs = activity.getSharedPreferences("theme_prefs_key", Context.MODE_PRIVATE)
        // 0 when no show was ever stored, so the check passes on the first load.
        val lastShownTime = prefs.getLong(interstitialShowedTimeTag, 0)
        // The comparison is strict: with the default 300000 ms and a show at t, a load at t +
        // 300000 is skipped and one at t + 300001 goes ahead.
        if (System.currentTimeMillis() - lastShownTime > intervalMillis) {
            InterstitialAd.load(activity, unitID, AdRequest.Builder().build(), object : InterstitialAdLoadCallback() {
                override fun onAdLoaded(interstitialAd: InterstitialAd) {
                    mInterstitialAd = interstitialAd
                    interstitialAd.fullScreenContentCallback = object : FullScreenContentCallback() {
                        override fun onAdShowedFullScreenContent() {
                            // apply updates the in-memory preferences at once, so a following load
                            // already sees the new time.
                            prefs.edit().putLong(interstitialShowedTimeTag, System.currentTimeMillis()).apply()
                        }

                        override fun onAdDismissedFullScreenContent() {
                            mInterstitialAd = null
                            // The dismissal callback passed to load is the only signal that a
                            // shown ad has ended; show's fallback does not run in that case.
                            onInterstitialAdDismissed.invoke()
                        }

                        override fun onAdFailedToShowFullScreenContent(error: AdError) {
                            mInterstitialAd = null
                            onInterstitialAdDismissed.invoke()
                        }
                    }
                }

                override fun onAdFailedToLoad(error: LoadAdError) {
                    mInterstitialAd = null
                }
            })
        }
    }

    fun show(onAdNotLoaded: () -> Unit) {
        // An ad that is still loading counts as not loaded, so the fallback runs.
        if (mInterstitialAd != null) {
            mInterstitialAd?.show(activity)
        } else {
            onAdNotLoaded.invoke()
        }
    }
}
