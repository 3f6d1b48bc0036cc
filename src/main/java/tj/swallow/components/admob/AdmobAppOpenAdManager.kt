/*
 * Keeps at most one loaded AdMob app-open ad and the most recently started activity, and shows the
 * ad there when the process observer calls back. init must run once before anything else: it sets
 * the application that loading needs, registers the activity callbacks and starts the first load.
 * Each show clears the held ad first, and the next load starts only when that ad is dismissed or
 * fails to show.
 */
package tj.swallow.components.admob

import android.app.Activity
import android.app.Application
import android.util.Log

import androidx.lifecycle.ProcessLifecycleOwner

import com.google.android.gms.ads.AdError
import com.google.android.gms.ads.AdRequest
import com.google.android.gms.ads.FullScreenContentCallback
import com.google.android.gms.ads.appopen.AppOpenAd

import tj.swallow.components.yandex.DefaultActivityLifecycleCallbacks
import tj.swallow.components.yandex.DefaultProcessLifecycleObserver

/**
 * Shows an app-open ad in the current activity each time the app comes to the foreground, and
 * loads the next one after each show.
 */
class AdmobAppOpenAdManager(private val unitID: String) : DefaultActivityLifecycleCallbacks {
    /**
     * lateinit: a load before init throws UninitializedPropertyAccessException.
     */
    private lateinit var application: Application
    private var appOpenAd: AppOpenAd? = null
    private var currentActivity: Activity? = null

    fun init(application: Application) {
        this.application = application
        application.registerActivityLifecycleCallbacks(this)
        ProcessLifecycleOwner.get().lifecycle.addObserver(DefaultProcessLifecycleObserver { showAd() })
        loadAd()
    }

    private fun loadAd() {
        // Only success is overridden, so a failed load keeps appOpenAd null and showAd then
        // returns early.
        AppOpenAd.load(application, unitID, AdRequest.Builder().build(), object : AppOpenAd.AppOpenAdLoadCallback() {
            override fun onAdLoaded(ad: AppOpenAd) {
                appOpenAd = ad
            }
        })
    }

    private fun showAd() {
        val ad = appOpenAd ?: return
        val activity = currentActivity ?: return
        // Cleared before show, so another foreground event while the ad is up finds nothing to
        // show.
        appOpenAd = null
        ad.fullScreenContentCallback = object : FullScreenContentCallback() {
            override fun onAdShowedFullScreenContent() {
                Log.d("TAGTEST", "App open ad shown")
            }
            override fun onAdDismissedFullScreenContent() = loadAd()
            override fun onAdFailedToShowFullScreenContent(error: AdError) = loadAd()
        }
        ad.show(activity)
    }

    override fun onActivityStarted(activity: Activity) {
        // Started, not resumed, is what makes an activity the current one.
        currentActivity = activity
    }

    override fun onActivityDestroyed(activity: Activity) {
        // Compares identity, so destroying an older activity does not clear a newer one that
        // started since.
        if (currentActivity === activity) currentActivity = null
    }
}
