// Stand-in for the Yandex Mobile Ads SDK (not served): a plain ad that loads at once, no network.
package com.yandex.mobile.ads.nativeads;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.widget.ImageView;
import android.widget.RatingBar;
import android.widget.TextView;

/** loadAd hands a plain native ad to the listener at once, on the calling thread. */
public class NativeAdLoader {
    private NativeAdLoadListener listener;

    public NativeAdLoader(Context context) {
    }

    public void setNativeAdLoadListener(NativeAdLoadListener listener) {
        this.listener = listener;
    }

    public void loadAd(NativeAdRequestConfiguration configuration) {
        if (listener != null) {
            listener.onAdLoaded(new PlainNativeAd());
        }
    }

    /** The plain ad: fixed texts, a grey icon, a full rating; views left unbound are skipped. */
    private static final class PlainNativeAd implements NativeAd {
        @Override
        public void bindNativeAd(NativeAdViewBinder binder) {
            setText(binder.ageView, "18+");
            setText(binder.bodyView, "A plain ad.");
            setText(binder.callToActionView, "Open");
            setText(binder.domainView, "ad");
            setText(binder.priceView, "Free");
            setText(binder.reviewCountView, "0");
            setText(binder.sponsoredView, "Ad");
            setText(binder.titleView, "Ad");
            setText(binder.warningView, "");
            setImage(binder.faviconView);
            setImage(binder.iconView);
            if (binder.ratingView instanceof RatingBar) {
                ((RatingBar) binder.ratingView).setRating(5f);
            }
        }

        private static void setText(TextView view, String text) {
            if (view != null) {
                view.setText(text);
            }
        }

        private static void setImage(ImageView view) {
            if (view != null) {
                view.setImageDrawable(new ColorDrawable(Color.GRAY));
            }
        }
    }
}
