/*
 * Gathers user consent through GoogleMobileAdsConsentManager, then initializes the Mobile Ads SDK
 * and calls onInitialized when initialization completes. Three guarded checks share one
 * AtomicBoolean, so whichever passes first starts initialization and the rest are skipped.
 */
package tj.swallow.components.admob

import android.app.Activity

import com.google.android.gms.ads.MobileAds

import java.util.concurrent.atomic.AtomicBoolean

object ConsentManager {
    /**
     * The flag is shared across calls. Because configure resets it, each new configure call can
     * initialize the SDK again.
     */
    private val isMobileAdsInitializeCalled = AtomicBoolean(false)
    private lateinit var googleMobileAdsConsentManager: GoogleMobileAdsConsentManager


    fun configure(activity: Activity,onInitialized: () -> Unit) {
        // Each configure initializes at most once, whichever check below passes first.
        isMobileAdsInitializeCalled.set(false)

        googleMobileAdsConsentManager =
            GoogleMobileAdsConsentManager.getInstance(activity.applicationContext)

        googleMobileAdsConsentManager.gatherConsent(activity) { _ ->
            if (googleMobileAdsConsentManager.canRequestAds && !isMobileAdsInitializeCalled.getAndSet(true)) {
                MobileAds.initialize(activity.applicationContext
                ) {
                    onInitialized.invoke()
                }
            }

            if (googleMobileAdsConsentManager.isPrivacyOptionsRequired && !isMobileAdsInitializeCalled.getAndSet(true)) {
                MobileAds.initialize(activity.applicationContext
                ) {
                    onInitialized.invoke()
                }
            }
        }

        // This check runs right after gatherConsent is requested. If canRequestAds is already true
        // at this point, initialization starts without waiting for the consent callback.
        if (googleMobileAdsConsentManager.canRequestAds && !isMobileAdsInitializeCalled.getAndSet(true)) {
            MobileAds.initialize(activity.applicationContext
            ) {
                onInitialized.invoke()
            }
        }
    }

}
