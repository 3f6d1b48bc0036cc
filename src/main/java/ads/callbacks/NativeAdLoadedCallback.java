/*
 * Adapts a loaded native ad to the stored NativeAdCallback by passing both to ComboAdManager; the
 * kind code decides which SDK's ad type the untyped argument is cast to.
 */
package ads.callbacks;

import com.yandex.mobile.ads.nativeads.NativeAd;

import functions.NativeAdCallback;

import tj.swallow.components.ComboAdManager;

public final class NativeAdLoadedCallback implements NativeAdCallback {
    // 0 handles a Yandex native ad, anything else an AdMob native ad.
    public final int kind;
    public final NativeAdCallback callback;

    public NativeAdLoadedCallback(NativeAdCallback callback, int kind) {
        this.kind = kind;
        this.callback = callback;
    }

    @Override // functions.NativeAdCallback
    public final Object invoke(Object obj) {
        int i = this.kind;
        NativeAdCallback nativeAdCallback = this.callback;
        // A non-null obj of the other SDK's class makes the cast throw ClassCastException, so kind
        // must match the ad actually delivered.
        switch (i) {
            case 0:
                return ComboAdManager.notifyYandexNativeAdLoaded(nativeAdCallback, (NativeAd) obj);
            default:
                return ComboAdManager.notifyAdmobNativeAdLoaded(nativeAdCallback, (com.google.android.gms.ads.nativead.NativeAd) obj);
        }
    }
}
