/*
 * Adapts the stored callback to ClickCallback, so invoking it runs one of four
 * ComboAdManager.CustomInterstitialAd handlers, picked by the kind code set at construction, and
 * returns that handler's result.
 */
package ads.callbacks;

import functions.ClickCallback;

import tj.swallow.components.ComboAdManager;

public final class CustomInterstitialAdProvider implements ClickCallback {
    // Selects which interstitial event is reported.
    public final int kind;
    public final ClickCallback callback;

    public CustomInterstitialAdProvider(int kind, ClickCallback callback) {
        this.kind = kind;
        this.callback = callback;
    }

    @Override // functions.ClickCallback
    public final Object invoke() {
        int i = this.kind;
        ClickCallback clickCallback = this.callback;
        // Kind 0 reports a dismissed show, 1 a failed show, 2 a successful load, and any other
        // value a failed load.
        switch (i) {
            case 0:
                return ComboAdManager.CustomInterstitialAd.runShowDismissed(clickCallback);
            case 1:
                return ComboAdManager.CustomInterstitialAd.runShowFailed(clickCallback);
            case 2:
                return ComboAdManager.CustomInterstitialAd.runLoadSucceeded(clickCallback);
            default:
                return ComboAdManager.CustomInterstitialAd.runLoadFailed(clickCallback);
        }
    }
}
