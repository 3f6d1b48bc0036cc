/*
 * Loads AdMob banner and native ads and puts them on screen. The banner helper sizes an AdView
 * from the screen through getAdSize. It inserts the AdView into the caller's container only once
 * an ad loads. Native ads arrive through the configureAdmobNativeAd callback. A caller can pass
 * one to showAdmobNativeAdInDialog, which inflates the ad layout, fills it through
 * populateAdmobNativeAdView and shows it in a dialog. The only state kept between calls is the
 * process-wide request configuration that is set before each native load.
 */
package tj.swallow.components.admob

import android.app.Activity
import android.app.Dialog
import android.content.Context
import android.content.res.Resources
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Build
import android.util.DisplayMetrics
import android.util.Log
import android.view.View
import android.view.ViewGroup
import android.view.Window
import android.widget.Button
import android.widget.ImageView
import android.widget.RatingBar
import android.widget.TextView

import androidx.cardview.widget.CardView

import com.google.android.gms.ads.AdListener
import com.google.android.gms.ads.AdLoader
import com.google.android.gms.ads.AdRequest
import com.google.android.gms.ads.AdSize
import com.google.android.gms.ads.AdView
import com.google.android.gms.ads.LoadAdError
import com.google.android.gms.ads.MobileAds
import com.google.android.gms.ads.RequestConfiguration
import com.google.android.gms.ads.nativead.NativeAd
import com.google.android.gms.ads.nativead.NativeAdOptions
import com.google.android.gms.ads.nativead.NativeAdView

import tj.swallow.R

/**
 * The container changes only when a banner loads. Until then it keeps its own views and
 * visibility, and a failed load only writes a debug log.
 */
fun Context.configureAdmobBannerView(unitId: String, frameLayout: ViewGroup) {
    val mAdView = AdView(this)
    mAdView.adUnitId = unitId
    mAdView.setAdSize(getAdSize(this))
    val adRequest = AdRequest.Builder().build()
    mAdView.loadAd(adRequest)
    mAdView.adListener = object : AdListener() {
        override fun onAdLoaded() {
            // Clearing the container first means a banner from a later call replaces the previous
            // one instead of stacking beside it.
            frameLayout.removeAllViews()
            frameLayout.addView(mAdView)
            frameLayout.visibility = View.VISIBLE
        }

        override fun onAdImpression() {}

        override fun onAdOpened() {}

        override fun onAdClicked() {}

        override fun onAdClosed() {}

        override fun onAdFailedToLoad(adError: LoadAdError) {
            Log.d("TAGTEST","Banner onAdFailedToLoad: ${adError.message}")
        }

        override fun onAdSwipeGestureClicked() {}
    }
}

/**
 * The callback runs for each native ad the loader returns and hands the NativeAd to the caller,
 * for example for showAdmobNativeAdInDialog. Load failures reach no callback here.
 */
fun Context.configureAdmobNativeAd(unitID: String, onNativeAdLoaded: (NativeAd) -> Unit) {
    val adLoaderBuilder = AdLoader.Builder(this, unitID)

    // Native ad listener
    adLoaderBuilder.forNativeAd { nativeAd -> onNativeAdLoaded.invoke(nativeAd) }

    // Native ad options
    adLoaderBuilder.withNativeAdOptions(NativeAdOptions.Builder().build())

    val adLoader = adLoaderBuilder.build()

    // Request with the test device registered
    val requestBuilder = RequestConfiguration.Builder()
    // setRequestConfiguration applies to the whole process, so this test device list also affects
    // banner requests made after this call.
    MobileAds.setRequestConfiguration(requestBuilder.setTestDeviceIds(listOf("B3EEABB8EE11C2BE770B684D95219ECB")).build())
    val adRequest = AdRequest.Builder().build()

    adLoader.loadAd(adRequest)
}

/** Helper for getting an AdSize based on device width and screen orientation. */
private fun getAdSize(ctx: Context): AdSize {
    val display = ctx.resources.displayMetrics
    val adWidthPixels = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R && ctx is Activity) {
        // API 30+: width of the activity's current window; other contexts use the display's
        ctx.windowManager.currentWindowMetrics.bounds.width()
    } else {
        display.widthPixels
    }

    // Pixels divided by density gives dp, truncated by toInt. For example, 1080 px at density 2.75
    // is 392.7, so 392.
    val adWidth = (adWidthPixels / display.density).toInt()

    val context = ctx.applicationContext ?: ctx

    val resources: Resources ?= context.resources
    val metrics: DisplayMetrics ?= resources?.displayMetrics

    // A height of -1 means the metrics are missing and selects AdSize.INVALID instead of a computed size.
    val height = if (resources == null || metrics == null || resources.configuration == null) {
        -1
    } else {
        Math.round(metrics.heightPixels / metrics.density)
    }

    return if (height == -1) {
        AdSize.INVALID
    } else {
        // The height is capped at 15% of the screen height in dp and at 90, then raised to at
        // least 50. Example: a screen 360 dp wide and 780 dp tall gives a cap of min(90, 117) = 90
        // and takes the last branch, round(360 / 320 * 50) = 56, so the size is 360 x 56. On a
        // screen 300 dp tall the cap is 45, and the floor lifts the height to 50.
        val maxAdBannerHeightOffset = Math.min(90, Math.round(height * 0.15f))
        val adHeight = when {
            // Wide bands scale the height with width at the 728:90, 468:60 or 320:50 ratio, and
            // the bands in between use the fixed heights 81 and 68.
            adWidth > 655 -> Math.round(adWidth / 728.0f * 90.0f)
            adWidth > 632 -> 81
            adWidth > 526 -> Math.round(adWidth / 468.0f * 60.0f)
            adWidth > 432 -> 68
            else -> Math.round(adWidth / 320.0f * 50.0f)
        }
        AdSize(adWidth, Math.max(Math.min(adHeight, maxAdBannerHeightOffset), 50))
    }
}
/**
 * Populates a [NativeAdView] object with data from a given [NativeAd].
 *
 * @param nativeAd the object containing the ad's assets
 * @param adView the view to be populated
 */
private fun populateAdmobNativeAdView(nativeAd: NativeAd, adView: NativeAdView) {
    // Set the media view.
    adView.mediaView = adView.findViewById(R.id.ad_media)
    // Set other ad assets.
    adView.headlineView = adView.findViewById(R.id.ad_headline)
    // Every asset view is assigned before setNativeAd at the end registers them with the SDK. The
    // casts below throw if ad_unified gives these ids other view types.
    adView.bodyView = adView.findViewById(R.id.ad_body)
    adView.callToActionView = adView.findViewById(R.id.ad_call_to_action)
    adView.iconView = adView.findViewById(R.id.ad_app_icon)
    adView.priceView = adView.findViewById(R.id.ad_price)
    adView.starRatingView = adView.findViewById(R.id.ad_stars)
    adView.storeView = adView.findViewById(R.id.ad_store)
    adView.advertiserView = adView.findViewById(R.id.ad_advertiser)

    (adView.headlineView as TextView).text = nativeAd.headline

    nativeAd.mediaContent?.let { adView.mediaView?.setMediaContent(it) }

    // A missing body, icon, star rating or advertiser uses INVISIBLE, so its space stays in the
    // layout. A missing price or store uses GONE and collapses.
    if (nativeAd.body == null) {
        adView.bodyView?.visibility = View.INVISIBLE
    } else {
        (adView.bodyView as TextView).text = nativeAd.body
    }

    (adView.callToActionView as Button).text = nativeAd.callToAction

    if (nativeAd.icon == null) {
        adView.iconView?.visibility = View.INVISIBLE
    } else {
        (adView.iconView as ImageView).setImageDrawable(
            nativeAd.icon!!.drawable
        )
        adView.iconView?.visibility = View.VISIBLE
    }

    if (nativeAd.price == null) {
        adView.priceView?.visibility = View.GONE
    } else {
        adView.priceView?.visibility = View.VISIBLE
        (adView.priceView as TextView).text = nativeAd.price
    }

    if (nativeAd.store == null) {
        adView.storeView?.visibility = View.GONE
    } else {
        adView.storeView?.visibility = View.VISIBLE
        (adView.storeView as TextView).text = nativeAd.store
    }

    if (nativeAd.starRating == null) {
        adView.starRatingView?.visibility = View.INVISIBLE
    } else {
        (adView.starRatingView as RatingBar).rating = nativeAd.starRating!!.toFloat()
        adView.starRatingView?.visibility = View.VISIBLE
    }

    if (nativeAd.advertiser == null) {
        adView.advertiserView?.visibility = View.INVISIBLE
    } else {
        (adView.advertiserView as TextView).text = nativeAd.advertiser
        adView.advertiserView?.visibility = View.VISIBLE
    }

    // Register the native ad with the populated view.
    adView.setNativeAd(nativeAd)
}

/**
 * Shows the native ad in a dialog; [onDialogClosed] runs when the close button is tapped.
 */

fun Activity.showAdmobNativeAdInDialog(nativeAd: NativeAd, onDialogClosed: () -> Unit) {
    val inflater = layoutInflater
    // The view is inflated without a parent and is attached later to the dialog's main_ad_place
    // card.
    val adView =
        inflater.inflate(R.layout.ad_unified, null) as NativeAdView
    populateAdmobNativeAdView(nativeAd, adView)


    val nativeDialog = Dialog(this)
    nativeDialog.requestWindowFeature(Window.FEATURE_NO_TITLE)
    // The transparent background leaves only the drawn content of dialog_layout visible around the
    // ad.
    if (nativeDialog.window != null) {
        nativeDialog.window!!.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
    }

    // The content view must be set before the findViewById calls below, or they find nothing and
    // the listener setup fails.
    nativeDialog.setContentView(R.layout.dialog_layout)
    val nativeAdClose = nativeDialog.findViewById<View>(R.id.interClose)
    val nativeAdCloseIcon = nativeDialog.findViewById<View>(R.id.interCloseIcon)
    nativeAdClose.setOnClickListener {
        nativeDialog.dismiss()
        onDialogClosed.invoke()
    }

    // Unlike interClose, tapping this view dismisses the dialog without running onDialogClosed.
    nativeAdCloseIcon.setOnClickListener { nativeDialog.dismiss() }

    val frameLayout = nativeDialog.findViewById<CardView>(
        R.id.main_ad_place
    )
    frameLayout.addView(adView)
    nativeDialog.show()
}
