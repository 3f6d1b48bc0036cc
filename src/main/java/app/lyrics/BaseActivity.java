package app.lyrics;

import android.os.Bundle;

import androidx.lifecycle.ViewModelProvider;

import com.zallevex.ruturkmenaudios.AudioPlayActivity;
import com.zallevex.ruturkmenaudios.SettingsActivity;

public abstract class BaseActivity extends j.m_2 implements S5.b_2 {
    public volatile Q5.b_2 componentHolder;
    public boolean injected;
    public C3.d_2 viewModelHolder;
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
                addOnContextAvailableListener(new j.l_2((SettingsActivity) this, 3));
                return;
            default:
                addOnContextAvailableListener(new j.l_2((AudioPlayActivity) this, 1));
                return;
        }
    }

    private final Q5.b_2 createComponent() {
        // Double-checked locking. The volatile field lets the unlocked check see a fully built
        // holder, and the lock ensures only one holder is created.
        if (componentHolder == null) {
            synchronized(lock) {
                if (componentHolder == null) {
                    componentHolder = new Q5.b_2(this);
                }
            }
        }
        return componentHolder;
    }

    @Override
    public final Object a() {
        return getComponentHolder().a();
    }

    @Override
    public final ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        return android.support.v4.media.session.b_2.k(this, super.getDefaultViewModelProviderFactory());
    }

    public final Q5.b_2 getComponentHolder() {
        return createComponent();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        C3.d_2 viewModelHolder = getComponentHolder().d();
        this.viewModelHolder = viewModelHolder;
        // Creation extras are supplied only when c is still null, after super.onCreate has run.
        if ((q0.b_2) viewModelHolder.c == null) {
            viewModelHolder.n(getDefaultViewModelCreationExtras());
        }
    }

    @Override
    public final void onDestroy() {
        super.onDestroy();
        C3.d_2 viewModelHolder = this.viewModelHolder;
        if (viewModelHolder != null) {
            // Once c is cleared, the null check in a later onCreate supplies extras again.
            viewModelHolder.c = null;
        }
    }
}
