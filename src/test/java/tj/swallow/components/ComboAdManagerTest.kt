/*
 * Checks ComboAdManager across networks chosen with setAdType: banners, native ads in a close
 * dialog, interstitials gated by a time interval, app-open ads on each foreground, and
 * consent-gated Admob startup. The manager keeps its network choice and configured ads between
 * calls, so each case sets the type it needs first. Loads posted to the main looper, as AdView's
 * loadAd does, finish once the test idles it.
 */
package tj.swallow.components

import android.app.Activity
import android.content.Context
import android.os.Looper
import android.view.View
import android.widget.FrameLayout
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import androidx.startup.InitializationProvider
import com.google.android.gms.ads.AdView
import com.yandex.mobile.ads.banner.BannerAdView
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowLog
import tj.swallow.R
import tj.swallow.components.ComboAdManager.AdType
import tj.swallow.components.admob.ConsentManager
import java.time.Duration

@RunWith(RobolectricTestRunner::class)
class ComboAdManagerTest {
    /**
     * JUnit makes a new instance per test, so each test gets its own themed, fully set-up
     * activity.
     */
    private val activity = Robolectric.buildActivity(AppCompatActivity::class.java)
        .apply { get().setTheme(androidx.appcompat.R.style.Theme_AppCompat_Light_NoActionBar) }
        .setup().get()

    @Test
    fun bannerOfEachNetworkGoesIntoTheContainer() {
        // The third case passes the application instead of an activity, so a banner must also be
        // built from a non-activity context.
        val networks = listOf(
            Triple(AdType.Yandex, BannerAdView::class.java, activity),
            Triple(AdType.Admob, AdView::class.java, activity),
            Triple(AdType.Admob, AdView::class.java, activity.application)
        )
        for ((type, bannerClass, context) in networks) {
            ComboAdManager.setAdType(type)
            // The frame starts GONE with a placeholder child. configureBannerAd must leave exactly
            // one child, of the network's banner class, and make the frame visible.
            val frame = FrameLayout(activity).apply { visibility = View.GONE; addView(View(activity)) }
            ComboAdManager.configureBannerAd(context, "admob-banner", "yandex-banner", frame)
            // Idling runs the posted onAdLoaded before the frame is checked.
            shadowOf(Looper.getMainLooper()).idle()
            assertEquals(View.VISIBLE, frame.visibility)
            assertEquals(1, frame.childCount)
            assertTrue(bannerClass.isInstance(frame.getChildAt(0)))
        }
    }

    @Test
    fun nativeAdOnCloseIsShownInItsDialogOrTheCallbackRunsAtOnce() {
        val networks = listOf(
            Triple(AdType.Yandex, R.id.title_ad, R.id.close_ad_dialog),
            Triple(AdType.Admob, R.id.ad_headline, R.id.interClose)
        )
        for ((type, headlineId, closeId) in networks) {
            ComboAdManager.setAdType(type)
            var closed = 0
            val shown = ShadowDialog.getShownDialogs().size
            // No native ad is configured yet, so show runs the callback at once and opens no
            // dialog. The shown-dialog count taken just before must stay the same.
            ComboAdManager.showNativeAdInDialog(activity) { closed++ }
            assertEquals(1, closed)
            assertEquals(shown, ShadowDialog.getShownDialogs().size)

            // After configuring, the ad is ready for the next show. Its dialog must display the
            // headline Ad and hold the callback until the network's close view is pressed, taking
            // closed from 1 to 2.
            ComboAdManager.configureNativeAdInAppClose(activity, "admob-native", "yandex-native")
            ComboAdManager.showNativeAdInDialog(activity) { closed++ }
            val dialog = ShadowDialog.getLatestDialog()
            assertTrue(dialog.isShowing)
            assertEquals("Ad", dialog.findViewById<TextView>(headlineId)!!.text.toString())
            assertEquals(1, closed)
            dialog.findViewById<View>(closeId)!!.performClick()
            assertFalse(dialog.isShowing)
            assertEquals(2, closed)
        }
    }

    @Test
    fun interstitialLoadsOnlyAfterTheIntervalAndStoresTheShownTime() {
        val prefs = activity.getSharedPreferences("theme_prefs_key", Context.MODE_PRIVATE)
        // Each network uses its own tag key for the last shown time, and the interval is 60 000
        // ms.
        for (type in AdType.values()) {
            ComboAdManager.setAdType(type)
            val tag = "shown_$type"
            val ad = ComboAdManager.CustomInterstitialAd(activity)
            var dismissed = 0
            var fallback = 0
            // A show 30 000 ms ago is inside the interval, so load does nothing and show runs the
            // fallback at once, making fallback 1.
            prefs.edit().putLong(tag, System.currentTimeMillis() - 30_000L).commit()
            ad.load("admob-inter", "yandex-inter", tag, 60_000L) { dismissed++ }
            ad.show { fallback++ }
            assertEquals(1, fallback)

            // A show 90 000 ms ago is past the interval, so an ad loads. Show must run the
            // dismissal passed to load (dismissed 1), skip the fallback, and write a later time
            // under the tag.
            val lastShown = System.currentTimeMillis() - 90_000L
            prefs.edit().putLong(tag, lastShown).commit()
            ad.load("admob-inter", "yandex-inter", tag, 60_000L) { dismissed++ }
            ad.show { fallback++ }
            assertEquals(1, fallback)
            assertEquals(1, dismissed)
            assertTrue(prefs.getLong(tag, 0) > lastShown)

            // a loaded ad that fails to show (the screen is finishing) ends the wait as a dismissal
            val screen = Robolectric.buildActivity(Activity::class.java).setup().get()
            // The fresh tag has no stored time, so this load proceeds. The screen is finished
            // between load and show.
            val failing = ComboAdManager.CustomInterstitialAd(screen)
            failing.load("admob-inter", "yandex-inter", "failed_$type", 60_000L) { dismissed++ }
            screen.finish()
            // The failed show counts as a dismissal, taking dismissed to 2. It leaves no ad, so
            // the second show runs the fallback, taking fallback to 2.
            failing.show { fallback++ }
            assertEquals(2, dismissed)
            failing.show { fallback++ }
            assertEquals(2, fallback)
        }
    }

    @Test
    fun appOpenAdIsShownEachTimeTheProcessComesToTheForeground() {
        val application = RuntimeEnvironment.getApplication()
        ComboAdManager.setAdType(AdType.Yandex)
        // The type is switched between the two calls so both networks configure their app-open
        // ads.
        ComboAdManager.configureAppOpenAd(application, "admob-open", "yandex-open")
        ComboAdManager.setAdType(AdType.Admob)
        ComboAdManager.configureAppOpenAd(application, "admob-open", "yandex-open")
        // the manifest's startup provider starts the process lifecycle, as on a device
        Robolectric.setupContentProvider(InitializationProvider::class.java)
        val screen = Robolectric.buildActivity(Activity::class.java).create()
        // In each of two rounds, start and resume must log exactly one "App open ad shown" under
        // both tags. Pause, stop and a one-second idle let the process lifecycle report the
        // background before the next round.
        for (times in 1..2) {
            ShadowLog.clear()
            screen.start().resume()
            shadowOf(Looper.getMainLooper()).idle()
            for (tag in listOf("SWALLOW_YANDEX_AD_LOG", "TAGTEST")) {
                assertEquals(tag, listOf("App open ad shown"), ShadowLog.getLogsForTag(tag).map { it.msg })
            }
            screen.pause().stop()
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1))
        }
    }

    @Test
    fun admobInitializesOncePerConsentAndOnlyWithConsent() {
        var initialized = 0
        // configure runs its callback once. Initialize with consent false must not run it, while
        // true runs it once more, so initialized goes 1, 1, 2.
        ConsentManager.configure(activity) { initialized++ }
        assertEquals(1, initialized)
        ComboAdManager.setAdType(AdType.Admob)
        ComboAdManager.initialize(false, activity.application) { initialized++ }
        assertEquals(1, initialized)
        ComboAdManager.initialize(true, activity.application) { initialized++ }
        assertEquals(2, initialized)
    }
}
