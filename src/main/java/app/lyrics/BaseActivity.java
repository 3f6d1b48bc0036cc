/*
 * Base activity that hooks Hilt into an AppCompatActivity. It creates the Hilt component manager
 * on first use and registers an injection listener that runs once the context is available. It
 * wraps the default view model factory and ties the saved state handle holder to onCreate and
 * onDestroy.
 */
package app.lyrics;

import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;
import androidx.lifecycle.ViewModelProvider;

import com.zallevex.ruturkmenaudios.AudioPlayActivity;
import com.zallevex.ruturkmenaudios.SettingsActivity;

import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.internal.managers.ActivityComponentManager;
import dagger.hilt.android.internal.managers.SavedStateHandleHolder;
import dagger.hilt.internal.GeneratedComponentManager;

public abstract class BaseActivity extends AppCompatActivity implements GeneratedComponentManager<Object> {
    /**
     * Volatile so that the double-checked creation in createComponentManager hands other threads a
     * fully built manager.
     */
    public volatile ActivityComponentManager componentManager;
    public boolean injected;
    public SavedStateHandleHolder savedStateHandleHolder;
    // 1 for SettingsActivity, any other value for AudioPlayActivity
    public final int type;
    public final Object lock;

    public BaseActivity(int type) {
        this.type = type;
        lock = new Object();
        injected = false;
        switch (type) {
            case 1:
                // The subclass must be a SettingsActivity when type is 1 and an AudioPlayActivity
                // otherwise, or these casts throw ClassCastException. The listener runs during
                // super.onCreate.
                addOnContextAvailableListener(new ActivityInjectListener((SettingsActivity) this, 3));
                return;
            default:
                addOnContextAvailableListener(new ActivityInjectListener((AudioPlayActivity) this, 1));
                return;
        }
    }

    private final ActivityComponentManager createComponentManager() {
        if (componentManager == null) {
            // The second null check inside the lock stops two threads that both saw null from each
            // creating a manager.
            synchronized(lock) {
                if (componentManager == null) {
                    componentManager = new ActivityComponentManager(this);
                }
            }
        }
        return componentManager;
    }

    @Override
    public final Object generatedComponent() {
        return getComponentManager().generatedComponent();
    }

    @Override
    public final ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        // Wraps the superclass factory, so Hilt view models come from the component and all others
        // fall back to the superclass factory.
        return DefaultViewModelFactories.getActivityFactory(this, super.getDefaultViewModelProviderFactory());
    }

    public final ActivityComponentManager getComponentManager() {
        return createComponentManager();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Kept in a field so that onDestroy clears this same holder.
        SavedStateHandleHolder savedStateHandleHolder = getComponentManager().getSavedStateHandleHolder();
        this.savedStateHandleHolder = savedStateHandleHolder;
        // Creation extras are supplied only when the holder has none, after super.onCreate has run.
        if (savedStateHandleHolder.isInvalid()) {
            savedStateHandleHolder.setExtras(getDefaultViewModelCreationExtras());
        }
    }

    @Override
    public final void onDestroy() {
        super.onDestroy();
        SavedStateHandleHolder savedStateHandleHolder = this.savedStateHandleHolder;
        if (savedStateHandleHolder != null) {
            // Once cleared, the check in a later onCreate supplies extras again.
            savedStateHandleHolder.clear();
        }
    }
}
