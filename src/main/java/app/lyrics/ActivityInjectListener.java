package app.lyrics;

import android.content.Context;

import androidx.activity.ComponentActivity;
import androidx.activity.contextaware.OnContextAvailableListener;

import app.onboarding.ActivityHostInjector;

import dagger.hilt.internal.GeneratedComponentManager;

/**
 * Injects an activity once its context is available, before its onCreate body runs.
 */
public final class ActivityInjectListener implements OnContextAvailableListener {
    public final int id;
    public final ComponentActivity activity;

    public ActivityInjectListener(ComponentActivity activity, int id) {
        this.id = id;
        this.activity = activity;
    }

    @Override
    public final void onContextAvailable(Context context) {
        Object component = ((GeneratedComponentManager<?>) activity).generatedComponent();
        // Id 1 is the player, 2 the main screen, 3 settings, any other onboarding. Nothing is
        // injected; the component is only checked to be that activity's injector.
        switch (id) {
            case 1:
                ((ActivityInjector) component).getClass();
                return;
            case 2:
                ((ActivityEntryPoint) component).getClass();
                return;
            case 3:
                ((ActivityMembersInjector) component).getClass();
                return;
            default:
                ((ActivityHostInjector) component).getClass();
        }
    }
}
