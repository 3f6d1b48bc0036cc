/*
 * Hilt view model component that MainComponent's builder creates with a SavedStateHandle. It maps
 * each injectable view model class to a ServiceFactory, which builds that view model from the
 * application component and this component's handle.
 */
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
    public final SavedStateHandle savedStateHandle;

    public final ServiceFactory lyricsViewModelProvider;

    public final ServiceFactory appStartViewModelProvider;

    public AppComponent(ApplicationComponent applicationComponent, ActivityComponent activityComponent, SavedStateHandle savedStateHandle) {
        this.savedStateHandle = savedStateHandle;
        // Both factories share the application component and this one; only the id, 0 or 1, differs.
        this.lyricsViewModelProvider = new ServiceFactory(applicationComponent, this, 0);
        this.appStartViewModelProvider = new ServiceFactory(applicationComponent, this, 1);
    }

    @Override
    @SuppressWarnings("unchecked")
    public final Map<Class<?>, Provider<ViewModel>> getHiltViewModelMap() {
        // A new map is built on each call. The factories are not memoized, so each get on them
        // constructs a fresh view model.
        return ImmutableMap.<Class<?>, Provider<ViewModel>>of(
                LyricsViewModel.class, lyricsViewModelProvider, AppStartViewModel.class, appStartViewModelProvider);
    }

    @Override
    public final Map<Class<?>, Object> getHiltViewModelAssistedMap() {
        // Empty, so no view model is looked up through an assisted factory.
        return Collections.emptyMap();
    }
}
