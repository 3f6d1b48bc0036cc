/*
 * Routes an SDK initialization status to one of four static handlers on ComboAdManager or
 * ConsentManager, passing along the stored callback; the kind code fixed at construction picks the
 * handler.
 */
package ads.callbacks;

import functions.ClickCallback;

import tj.swallow.components.ComboAdManager;
import tj.swallow.components.admob.ConsentManager;

public final class AdConsentCallback {
    // Selects which manager callback receives the status.
    public final int kind;
    public final ClickCallback callback;

    public AdConsentCallback(int kind, ClickCallback callback) {
        this.kind = kind;
        this.callback = callback;
    }

    public final void dispatch(sdk.InitStatus initializationStatus) {
        int i = this.kind;
        ClickCallback clickCallback = this.callback;
        // Kind 0 goes to ComboAdManager; 1 and 2 go to the gather and privacy-check handlers; any
        // other value, negatives included, falls to invokeOnInitialized.
        switch (i) {
            case 0:
                ComboAdManager.notifyInitialized(clickCallback, initializationStatus);
                break;
            case 1:
                ConsentManager.invokeAfterGather(clickCallback, initializationStatus);
                break;
            case 2:
                ConsentManager.invokeAfterPrivacyCheck(clickCallback, initializationStatus);
                break;
            default:
                ConsentManager.invokeOnInitialized(clickCallback, initializationStatus);
                break;
        }
    }
}
