/*
 * Runs the same app-open flow on Yandex Mobile Ads. One reusable loader feeds at most one held ad,
 * activity callbacks track the latest started activity, and the process observer triggers showAd.
 * initialize must run once before any load: it sets the load listener, registers the callbacks and
 * then starts the first load, so the listener is in place before any result arrives. A shown ad is
 * dropped at once, and a new load follows only when that ad is dismissed or fails to show.
 */
package tj.swallow.components.yandex

import android.app.Activity
import android.app.Application
import android.util.Log

import androidx.lifecycle.ProcessLifecycleOwner

import com.yandex.mobile.ads.appopenad.AppOpenAd
import com.yandex.mobile.ads.appopenad.AppOpenAdEventListener
import com.yandex.mobile.ads.appopenad.AppOpenAdLoadListener
import com.yandex.mobile.ads.appopenad.AppOpenAdLoader
import com.yandex.mobile.ads.common.AdError
import com.yandex.mobile.ads.common.AdRequestConfiguration
import com.yandex.mobile.ads.common.AdRequestError
import com.yandex.mobile.ads.common.ImpressionData

/**
 * Shows an app-open ad in the current activity each time the app comes to the foreground, and
 * loads the next one after each show.
 */
class YandexAppOpenAdManager(
    private val application: Application,
    private val unitID: String
) : DefaultActivityLifecycleCallbacks {
    /**
     * Built at construction on the application rather than an activity, and reused for every load.
     */
    private val loader = AppOpenAdLoader(application)
    private var appOpenAd: AppOpenAd? = null
    private var currentActivity: Activity? = null

    fun initialize() {
        loader.setAdLoadListener(object : AppOpenAdLoadListener {
            override fun onAdLoaded(appOpenAd: AppOpenAd) {
                this@YandexAppOpenAdManager.appOpenAd = appOpenAd
            }
            // A failed load is only logged; appOpenAd stays as it was, and showAd returns early
            // while it is null.
            override fun onAdFailedToLoad(adRequestError: AdRequestError) {
                Log.d(TAG, "onAdFailedToLoad app open: ${adRequestError.description}")
            }
        })
        application.registerActivityLifecycleCallbacks(this)
        ProcessLifecycleOwner.get().lifecycle.addObserver(DefaultProcessLifecycleObserver { showAd() })
        loadAd()
    }

    private fun loadAd() {
        loader.loadAd(AdRequestConfiguration.Builder(unitID).build())
    }

    private fun showAd() {
        val ad = appOpenAd ?: return
        val activity = currentActivity ?: return
        // Cleared before show, so a repeated foreground event during the ad cannot show it twice.
        appOpenAd = null
        ad.setAdEventListener(object : AppOpenAdEventListener {
            override fun onAdShown() {
                Log.d(TAG, "App open ad shown")
            }
            override fun onAdFailedToShow(adError: AdError) = loadAd()
            override fun onAdDismissed() = loadAd()
            // Clicks and impressions need no action here.
            override fun onAdClicked() {}
            override fun onAdImpression(impressionData: ImpressionData?) {}
        })
        ad.show(activity)
    }

    override fun onActivityStarted(activity: Activity) {
        currentActivity = activity
    }

    override fun onActivityDestroyed(activity: Activity) {
        // Compares identity, so destroying an older activity does not clear a newer current one.
        if (currentActivity === activity) currentActivity = null
    }
}
