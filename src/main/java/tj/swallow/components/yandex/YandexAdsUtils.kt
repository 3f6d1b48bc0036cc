/*
 * Builds Yandex ad displays. A sticky banner fills the screen width and is placed into its
 * container only after it loads. A native-ad loader passes the loaded ad to a callback, and a
 * dialog binds a native ad into an inflated template and shows it. The native path is two steps in
 * order: configureYandexNativeAd supplies the NativeAd that showYandexNativeAdInDialog later
 * binds. A banner load failure is only logged, and a native load failure is ignored.
 */
package tj.swallow.components.yandex

import android.app.Activity
import android.app.Dialog
import android.content.Context
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.util.Log
import android.view.View
import android.view.ViewGroup
import android.view.Window

import androidx.cardview.widget.CardView

import com.yandex.mobile.ads.banner.BannerAdEventListener
import com.yandex.mobile.ads.banner.BannerAdSize
import com.yandex.mobile.ads.banner.BannerAdView
import com.yandex.mobile.ads.common.AdRequest
import com.yandex.mobile.ads.common.AdRequestError
import com.yandex.mobile.ads.common.AdTheme
import com.yandex.mobile.ads.common.ImpressionData
import com.yandex.mobile.ads.nativeads.NativeAd
import com.yandex.mobile.ads.nativeads.NativeAdException
import com.yandex.mobile.ads.nativeads.NativeAdLoadListener
import com.yandex.mobile.ads.nativeads.NativeAdLoader
import com.yandex.mobile.ads.nativeads.NativeAdRequestConfiguration
import com.yandex.mobile.ads.nativeads.NativeAdView
import com.yandex.mobile.ads.nativeads.NativeAdViewBinder

import tj.swallow.R
import tj.swallow.components.isDarkTheme

fun Context.configureYandexBannerView(
    unitID: String,
    frameLayout: ViewGroup
) {
    // The width comes from the current configuration's screenWidthDp, and stickySize derives the
    // banner size from that width.
    val banner = BannerAdView(this).apply {
        setAdUnitId(unitID)
        val screenWidthDp = this@configureYandexBannerView.resources.configuration.screenWidthDp
        setAdSize(BannerAdSize.stickySize(
            this@configureYandexBannerView, screenWidthDp
        ))
    }
    // The preferred theme is fixed when the request is built, from isDarkTheme at that moment.
    banner.loadAd(
        AdRequest.Builder()
            .setPreferredTheme(
                if (isDarkTheme(this)) AdTheme.DARK else AdTheme.LIGHT
            )
            .build()
    )
    banner.setBannerAdEventListener(object : BannerAdEventListener {
        override fun onAdClicked() {}
        override fun onAdFailedToLoad(adRequestError: AdRequestError) {
            Log.d(TAG, "onAdFailedToLoad banner: ${adRequestError.description}")
        }
        // The container is cleared first so the banner never stacks on earlier children. Because
        // the container is made visible only here, a failed load leaves it as it was.
        override fun onAdLoaded() {
            frameLayout.apply {
                removeAllViews()
                addView(banner)
                visibility = View.VISIBLE
            }
        }
        override fun onImpression(data: ImpressionData?) {}
        override fun onLeftApplication() {}
        override fun onReturnedToApplication() {}
    })
}

/**
 * onNativeAdLoaded is called only on success. On failure nothing is called, so a caller must not
 * wait on it.
 */
fun Activity.configureYandexNativeAd(
    unitID: String,
    onNativeAdLoaded: (NativeAd) -> Unit
) {
    val loader = NativeAdLoader(this)
    val configuration = NativeAdRequestConfiguration.Builder(unitID)

    loader.setNativeAdLoadListener(object : NativeAdLoadListener {
        override fun onAdLoaded(nativeAd: NativeAd) {
            onNativeAdLoaded.invoke(nativeAd)
        }
        override fun onAdFailedToLoad(adRequestError: AdRequestError) {}
    })
    loader.loadAd(configuration.build())
}

fun Activity.showYandexNativeAdInDialog(
    yandexNativeAd: NativeAd,
    onDialogClosed: () -> Unit
) {
    // The template is inflated with no parent, and its root must be a NativeAdView for the cast to
    // succeed.
    val nativeAdView = layoutInflater.inflate(R.layout.native_ad_template, null) as NativeAdView
    // Each asset view is looked up by id in the inflated template and registered with the binder,
    // which fills them from the ad.
    val binder: NativeAdViewBinder = NativeAdViewBinder.Builder(nativeAdView)
        .setAgeView(nativeAdView.findViewById(R.id.age_yandex))
        .setBodyView(nativeAdView.findViewById(R.id.text_ad))
        .setCallToActionView(nativeAdView.findViewById(R.id.call_to_action))
        .setDomainView(nativeAdView.findViewById(R.id.domain))
        .setFaviconView(nativeAdView.findViewById(R.id.favicon))
        .setFeedbackView(nativeAdView.findViewById(R.id.feedback))
        .setIconView(nativeAdView.findViewById(R.id.app_icon_yandex))
        .setMediaView(nativeAdView.findViewById(R.id.media_view))
        .setPriceView(nativeAdView.findViewById(R.id.price))
        .setRatingView(nativeAdView.findViewById(R.id.rating))
        .setReviewCountView(nativeAdView.findViewById(R.id.review_count))
        .setSponsoredView(nativeAdView.findViewById(R.id.sponsored))
        .setTitleView(nativeAdView.findViewById(R.id.title_ad))
        .setWarningView(nativeAdView.findViewById(R.id.warning))
        .build()
    // If bindNativeAd throws NativeAdException, no dialog is built and onDialogClosed is never
    // called.
    try {
        yandexNativeAd.bindNativeAd(binder)
        nativeAdView.visibility = View.VISIBLE

        Dialog(this).apply {
            // Window features must be requested before setContentView, so this order is required.
            requestWindowFeature(Window.FEATURE_NO_TITLE)
            window?.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
            setContentView(R.layout.ad_alert_dialog)
            // Only this close button calls onDialogClosed. The dismiss button below closes the
            // dialog without notifying the caller.
            findViewById<View>(R.id.close_ad_dialog).setOnClickListener {
                dismiss()
                onDialogClosed.invoke()
            }
            findViewById<View>(R.id.btn_dismiss_native_ad_template).setOnClickListener {
                dismiss()
            }
            // This works only after setContentView, because the card is looked up in the dialog's
            // own layout.
            findViewById<CardView>(R.id.native_ad_container_dialog).addView(nativeAdView)
            show()
        }

    } catch (e: NativeAdException) {
        Log.d("TAGTAG", "exception: ${e.message}")
    }
}

/**
 * The banner failure log uses this tag, while the native bind failure logs under a different one.
 */
const val TAG = "SWALLOW_YANDEX_AD_LOG"
