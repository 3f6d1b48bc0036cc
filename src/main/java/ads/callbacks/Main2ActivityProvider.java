/*
 * Wraps a Main2Activity as a ClickCallback whose invoke runs one of two static activity callbacks
 * and returns its result.
 */
package ads.callbacks;

import functions.ClickCallback;

import tj.swallow.components.Main2Activity;

public final class Main2ActivityProvider implements ClickCallback {
    // Selects which activity callback is run.
    public final int kind;
    public final Main2Activity activity;

    public Main2ActivityProvider(Main2Activity main2Activity, int i) {
        this.kind = i;
        this.activity = main2Activity;
    }

    @Override // functions.ClickCallback
    public final Object invoke() {
        // Only kind 0 selects the primary callback; every other value runs the secondary one.
        switch (this.kind) {
            case 0:
                return Main2Activity.onPrimaryCallback(this.activity);
            default:
                return Main2Activity.onSecondaryCallback(this.activity);
        }
    }
}
