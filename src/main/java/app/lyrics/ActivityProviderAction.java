/*
 * Kotlin no-argument function that returns one of an AudioPlayActivity's view model objects,
 * picked by id: 0 returns the default factory, 1 the view model store, and any other id the
 * creation extras.
 */
package app.lyrics;

import com.zallevex.ruturkmenaudios.AudioPlayActivity;

public final class ActivityProviderAction implements kotlin.jvm.functions.Function0<Object> {
    public final int id;
    public final AudioPlayActivity activity;

    public ActivityProviderAction(AudioPlayActivity audioPlayActivity, int id) {
        this.id = id;
        this.activity = audioPlayActivity;
    }

    @Override
    public final Object invoke() {
        switch (this.id) {
            case 0:
                return this.activity.getDefaultViewModelProviderFactory();
            case 1:
                return this.activity.getViewModelStore();
            default:
                return this.activity.getDefaultViewModelCreationExtras();
        }
    }
}
