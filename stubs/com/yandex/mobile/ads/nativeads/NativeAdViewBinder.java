// Stand-in for the Yandex Mobile Ads SDK (not served): a plain ad that loads at once, no network.
package com.yandex.mobile.ads.nativeads;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

/**
 * The views of a native-ad layout that an ad binds into. Each setter's parameter type is the view
 * class the layout must use: TextView for texts, Button for the call to action, ImageView for
 * favicon, icon and feedback, MediaView for media, any View for the rating (a RatingBar gets a
 * rating).
 */
public final class NativeAdViewBinder {
    final NativeAdView nativeAdView;
    final TextView ageView;
    final TextView bodyView;
    final Button callToActionView;
    final TextView domainView;
    final ImageView faviconView;
    final ImageView feedbackView;
    final ImageView iconView;
    final MediaView mediaView;
    final TextView priceView;
    final View ratingView;
    final TextView reviewCountView;
    final TextView sponsoredView;
    final TextView titleView;
    final TextView warningView;

    private NativeAdViewBinder(Builder b) {
        nativeAdView = b.nativeAdView;
        ageView = b.ageView;
        bodyView = b.bodyView;
        callToActionView = b.callToActionView;
        domainView = b.domainView;
        faviconView = b.faviconView;
        feedbackView = b.feedbackView;
        iconView = b.iconView;
        mediaView = b.mediaView;
        priceView = b.priceView;
        ratingView = b.ratingView;
        reviewCountView = b.reviewCountView;
        sponsoredView = b.sponsoredView;
        titleView = b.titleView;
        warningView = b.warningView;
    }

    public static final class Builder {
        private final NativeAdView nativeAdView;
        private TextView ageView;
        private TextView bodyView;
        private Button callToActionView;
        private TextView domainView;
        private ImageView faviconView;
        private ImageView feedbackView;
        private ImageView iconView;
        private MediaView mediaView;
        private TextView priceView;
        private View ratingView;
        private TextView reviewCountView;
        private TextView sponsoredView;
        private TextView titleView;
        private TextView warningView;

        public Builder(NativeAdView nativeAdView) {
            this.nativeAdView = nativeAdView;
        }

        public Builder setAgeView(TextView view) {
            ageView = view;
            return this;
        }

        public Builder setBodyView(TextView view) {
            bodyView = view;
            return this;
        }

        public Builder setCallToActionView(Button view) {
            callToActionView = view;
            return this;
        }

        public Builder setDomainView(TextView view) {
            domainView = view;
            return this;
        }

        public Builder setFaviconView(ImageView view) {
            faviconView = view;
            return this;
        }

        public Builder setFeedbackView(ImageView view) {
            feedbackView = view;
            return this;
        }

        public Builder setIconView(ImageView view) {
            iconView = view;
            return this;
        }

        public Builder setMediaView(MediaView view) {
            mediaView = view;
            return this;
        }

        public Builder setPriceView(TextView view) {
            priceView = view;
            return this;
        }

        public Builder setRatingView(View view) {
            ratingView = view;
            return this;
        }

        public Builder setReviewCountView(TextView view) {
            reviewCountView = view;
            return this;
        }

        public Builder setSponsoredView(TextView view) {
            sponsoredView = view;
            return this;
        }

        public Builder setTitleView(TextView view) {
            titleView = view;
            return this;
        }

        public Builder setWarningView(TextView view) {
            warningView = view;
            return this;
        }

        public NativeAdViewBinder build() {
            return new NativeAdViewBinder(this);
        }
    }
}
