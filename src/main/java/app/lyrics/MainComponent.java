/*
 * Hilt activity component that ActivityComponent builds for each activity. It lists the view
 * models that can be injected and supplies the builder Hilt uses to create an AppComponent, the
 * view model component. Each AppComponent shares the application and activity-retained components
 * held here.
 */
package app.lyrics;

import androidx.lifecycle.SavedStateHandle;

import com.google.common.collect.ImmutableMap;

import dagger.hilt.android.ViewModelLifecycle;
import dagger.hilt.android.components.ViewModelComponent;
import dagger.hilt.android.internal.builders.ViewModelComponentBuilder;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories_InternalFactoryFactory_Factory;
import dagger.hilt.internal.GeneratedComponent;
import dagger.internal.LazyClassKeyMap;

import java.util.Map;

public final class MainComponent implements ActivityInjector, ActivityEntryPoint, ActivityMembersInjector, app.onboarding.ActivityHostInjector,
        DefaultViewModelFactories.ActivityEntryPoint, dagger.hilt.android.components.ActivityComponent, GeneratedComponent {
    public final ApplicationComponent applicationComponent;

    public final ActivityComponent activityComponent;

    public final MainComponent component;

    public MainComponent(ApplicationComponent applicationComponent, ActivityComponent activityComponent) {
        this.applicationComponent = applicationComponent;
        this.activityComponent = activityComponent;
        this.component = this;
    }

    // keys of the view models that this component can create
    @Override
    public final DefaultViewModelFactories.InternalFactoryFactory getHiltInternalFactoryFactory() {
        // Keys are the view models' class names, each mapped to Boolean.TRUE.
        Map<String, Boolean> keyMap = ImmutableMap.of(
            "app.lyrics.LyricsViewModel", Boolean.TRUE,
            "app.onboarding.AppStartViewModel", Boolean.TRUE
        );
        // LazyClassKeyMap lets Hilt look up the string-keyed map by Class, matching on the class
        // name.
        Map<Class<?>, Boolean> keySet = LazyClassKeyMap.of(keyMap);
        // A new builder is made on every call; nothing is cached.
        ViewModelComponentBuilder builder = new ViewModelComponentBuilder() {
            // Set by savedStateHandle. build passes whatever was last set, or null if it was never
            // called.
            private SavedStateHandle savedStateHandle;

            @Override
            public ViewModelComponentBuilder savedStateHandle(SavedStateHandle handle) {
                savedStateHandle = handle;
                return this;
            }

            // The lifecycle is accepted for chaining but not kept.
            @Override
            public ViewModelComponentBuilder viewModelLifecycle(ViewModelLifecycle lifecycle) {
                return this;
            }

            @Override
            public ViewModelComponent build() {
                // Each build call makes a new AppComponent with its own pair of ServiceFactory
                // instances.
                return new AppComponent(applicationComponent, activityComponent, savedStateHandle);
            }
        };
        // The key map and the builder go to Hilt's internal factory, which uses the builder to
        // make the view model component for the keyed classes.
        return DefaultViewModelFactories_InternalFactoryFactory_Factory.newInstance(keySet, builder);
    }
}
