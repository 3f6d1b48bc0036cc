/*
 * Routes every ad request to either the Yandex or the Admob helpers, based on one network choice
 * shared by this whole singleton. Each call reads that choice anew, so setAdType must come before
 * initialize and before any configure, load or show call meant for the new network.
 * configureNativeAdInAppClose stores the app-close native ad in a per-network field, and
 * showNativeAdInDialog later reads it from there. configureNativeAd instead passes each loaded ad
 * straight to its caller, wrapped in BaseNativeAd.
 */
package tj.swallow.components

import android.app.Activity
import android.app.Application
import android.content.Context
import android.view.ViewGroup

import com.google.android.gms.ads.nativead.NativeAd
import com.yandex.mobile.ads.common.MobileAds
import com.yandex.mobile.ads.nativeads.NativeAd as YNativeAd

import tj.swallow.components.admob.AdmobAppOpenAdManager
import tj.swallow.components.admob.AdmobCustomIntertitialAd
import tj.swallow.components.admob.configureAdmobBannerView
import tj.swallow.components.admob.configureAdmobNativeAd
import tj.swallow.components.admob.showAdmobNativeAdInDialog
import tj.swallow.components.yandex.configureYandexBannerView
import tj.swallow.components.yandex.configureYandexNativeAd
import tj.swallow.components.yandex.showYandexNativeAdInDialog
import tj.swallow.components.yandex.YandexAppOpenAdManager
import tj.swallow.components.yandex.YandexCustomIntertitialAd

/// Supports Yandex and Admob ads
object ComboAdManager {
    /// Types of ADs to manage
    enum class AdType {
        Yandex,
        Admob
    }

    // type of ADs to manage
    private var adType = AdType.Yandex


    /// Yandex and Admob native ads
    private var admobNativeAd: NativeAd? = null
    private var yandexNativeAd: YNativeAd? = null;

    /// Base class for a loaded native ad of either network
    sealed class BaseNativeAd {
        /// Admob native ad
        class Admob(val nativeAd: NativeAd): BaseNativeAd()
        /// Yandex native ad
        class Yandex(val nativeAd: YNativeAd) : BaseNativeAd()
    }

    //region Public functions
    /// whether the selected ad network is Admob
    val isAdmob: Boolean get () = adType == AdType.Admob

    // Set AD network
    fun setAdType(adType: AdType) {
        // Qualified with the object name because the parameter shadows the property.
        ComboAdManager.adType = adType
    }

    /// initialize specific ad network
    fun initialize(admobConsentGiven: Boolean, application: Application, onInitialized: () -> Unit) {
        // Yandex ignores the consent flag. For Admob without consent, no SDK is started and
        // onInitialized is never called.
        if (adType == AdType.Yandex) {
            MobileAds.initialize(application) {
                onInitialized()
            }
        } else if (admobConsentGiven) {
            com.google.android.gms.ads.MobileAds.initialize(application) {
                onInitialized()
            }
        }
    }

    /// preload the native ad that is shown in the dialog on app close
    fun configureNativeAdInAppClose(activity: Activity, admobUnitID: String, yandexUnitID: String) {
        if (adType == AdType.Yandex) {
            // Each call's callback overwrites the stored ad, so a later load replaces an earlier
            // one.
            activity.configureYandexNativeAd(yandexUnitID) { yandexNativeAd = it }
        } else {
            activity.configureAdmobNativeAd(admobUnitID) { admobNativeAd = it }
        } 
    }

    /// configure native ads
    fun configureNativeAd(activity: Activity, admobUnitID: String, yandexUnitID: String, onLoaded: (BaseNativeAd) -> Unit) {
        if (adType == AdType.Yandex) {
            activity.configureYandexNativeAd(yandexUnitID) { onLoaded(BaseNativeAd.Yandex(it)) }
        } else {
            activity.configureAdmobNativeAd(admobUnitID) { onLoaded(BaseNativeAd.Admob(it)) }
        }
    }

    /// configure banner ads
    fun configureBannerAd(context: Context, admobUnitID: String, yandexUnitID: String, frameLayout: ViewGroup) {
        if (adType == AdType.Yandex) {
            context.configureYandexBannerView(yandexUnitID, frameLayout)
        } else {
            context.configureAdmobBannerView(admobUnitID, frameLayout)
        }
    }

    /// configure app open ad
    fun configureAppOpenAd(application: Application, admobUnitID: String, yandexUnitID: String) {           
        if (adType == AdType.Yandex) {
            // A new manager is built on every call, and no reference to it is kept here.
            YandexAppOpenAdManager(application, yandexUnitID).initialize()
        } else {
            AdmobAppOpenAdManager(admobUnitID).init(application)
        }       
    }

    /// show the preloaded native ad in a dialog, or just invoke the callback when none is loaded
    fun showNativeAdInDialog(activity: Activity, onAdShowed: () -> Unit) {
        if (adType == AdType.Yandex) {
            // With no preloaded ad, the callback runs at once and no dialog is shown.
            if (yandexNativeAd == null) return onAdShowed.invoke();
            activity.showYandexNativeAdInDialog(yandexNativeAd!!, onAdShowed)
        } else {
            if (admobNativeAd == null) return onAdShowed.invoke();
            activity.showAdmobNativeAdInDialog(admobNativeAd!!, onAdShowed)
        }
    }
    //endregion

    class CustomInterstitialAd(private val activity: Activity) {
        /**
         * Only the field for the network active at load time is set. show reads the network again,
         * so changing adType between load and show makes show find null and call onAdNotLoaded.
         */
        private var yandexInterstitialAd: YandexCustomIntertitialAd? = null;
        private var admobInterstitialAd: AdmobCustomIntertitialAd? = null;

        /**
         * The tag and interval are passed unchanged to the network helper. Each load builds a
         * fresh helper and replaces the previous one.
         */
        fun load(admobUnitID: String, yandexUnitID: String, interstitialShowedTimeTag: String = "interstitial_showed_time", initIntervalSeconds: Long = 300_000L, onInterstitialAdDismissed: () -> Unit) {
            if (adType == AdType.Yandex) {
                yandexInterstitialAd = YandexCustomIntertitialAd(activity)
                yandexInterstitialAd!!.load(yandexUnitID, interstitialShowedTimeTag, initIntervalSeconds) { onInterstitialAdDismissed() }
            } else {
                admobInterstitialAd = AdmobCustomIntertitialAd(activity)
                admobInterstitialAd!!.load(admobUnitID, interstitialShowedTimeTag, initIntervalSeconds) { onInterstitialAdDismissed() }
            }
        }

        /**
         * onAdNotLoaded runs directly when load was never called under the current network, and is
         * otherwise handed to the helper's show.
         */
        fun show(onAdNotLoaded: () -> Unit) {
            if (adType == AdType.Yandex) {
                if (yandexInterstitialAd == null) return onAdNotLoaded.invoke();
                yandexInterstitialAd!!.show { onAdNotLoaded() }
            } else {
                if (admobInterstitialAd == null) return onAdNotLoaded.invoke();
                admobInterstitialAd!!.show { onAdNotLoaded() }

            }
        }
    }
}
