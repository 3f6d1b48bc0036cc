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
    public volatile ActivityComponentManager componentHolder;
    public boolean injected;
    public SavedStateHandleHolder viewModelHolder;
    // 1 for SettingsActivity, any other value for AudioPlayActivity
    public final int type;
    public final Object lock;

    /**
     * Each branch casts this. A subclass must be SettingsActivity when type is 1 and
     * AudioPlayActivity otherwise, or a ClassCastException is thrown.
     */
    public BaseActivity(int type) {
        this.type = type;
        lock = new Object();
        injected = false;
        switch (type) {
            case 1:
                addOnContextAvailableListener(new ActivityInjectListener((SettingsActivity) this, 3));
                return;
            default:
                addOnContextAvailableListener(new ActivityInjectListener((AudioPlayActivity) this, 1));
                return;
        }
    }

    private final ActivityComponentManager createComponent() {
        // Double-checked locking. The volatile field lets the unlocked check see a fully built
        // holder, and the lock ensures only one holder is created.
        if (componentHolder == null) {
            synchronized(lock) {
                if (componentHolder == null) {
                    componentHolder = new ActivityComponentManager(this);
                }
            }
        }
        return componentHolder;
    }

    @Override
    public final Object generatedComponent() {
        return getComponentHolder().generatedComponent();
    }

    @Override
    public final ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        return DefaultViewModelFactories.getActivityFactory(this, super.getDefaultViewModelProviderFactory());
    }

    public final ActivityComponentManager getComponentHolder() {
        return createComponent();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        SavedStateHandleHolder viewModelHolder = getComponentHolder().getSavedStateHandleHolder();
        this.viewModelHolder = viewModelHolder;
        // Creation extras are supplied only when the holder has none, after super.onCreate has run.
        if (viewModelHolder.isInvalid()) {
            viewModelHolder.setExtras(getDefaultViewModelCreationExtras());
        }
    }

    @Override
    public final void onDestroy() {
        super.onDestroy();
        SavedStateHandleHolder viewModelHolder = this.viewModelHolder;
        if (viewModelHolder != null) {
            // Once cleared, the check in a later onCreate supplies extras again.
            viewModelHolder.clear();
        }
    }
}
