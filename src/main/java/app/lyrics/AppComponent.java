package app.lyrics;

import androidx.lifecycle.SavedStateHandle;
import androidx.lifecycle.ViewModel;

import app.onboarding.AppStartViewModel;

import com.google.common.collect.ImmutableMap;

import dagger.hilt.android.components.ViewModelComponent;
import dagger.hilt.android.internal.lifecycle.HiltViewModelFactory;
import dagger.hilt.internal.GeneratedComponent;

import java.util.Collections;
import java.util.Map;

import javax.inject.Provider;

public final class AppComponent implements HiltViewModelFactory.ViewModelFactoriesEntryPoint, ViewModelComponent, GeneratedComponent {
    public final SavedStateHandle lifecycleOwner;

    public final ServiceFactory serviceFactory;

    public final ServiceFactory activityFactory;

    public AppComponent(ApplicationComponent appModule, ActivityComponent activityModule, SavedStateHandle lifecycleOwner) {
        this.lifecycleOwner = lifecycleOwner;
        // Both factories share appModule and this component; only the id, 0 or 1, differs.
        this.serviceFactory = new ServiceFactory(appModule, this, 0);
        this.activityFactory = new ServiceFactory(appModule, this, 1);
    }

    @Override
    @SuppressWarnings("unchecked")
    public final Map<Class<?>, Provider<ViewModel>> getHiltViewModelMap() {
        return ImmutableMap.<Class<?>, Provider<ViewModel>>of(
                LyricsViewModel.class, serviceFactory, AppStartViewModel.class, activityFactory);
    }

    @Override
    public final Map<Class<?>, Object> getHiltViewModelAssistedMap() {
        return Collections.emptyMap();
    }
}
