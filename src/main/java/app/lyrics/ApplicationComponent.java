/*
 * Root Hilt component for the application, built through BaseApplication's component manager. It
 * keeps the ApplicationContextModule that supplies the Context, along with three memoized
 * providers that lower components read. It starts the component chain by building
 * ActivityComponent instances.
 */
package app.lyrics;

import dagger.hilt.android.components.ActivityRetainedComponent;
import dagger.hilt.android.internal.builders.ActivityRetainedComponentBuilder;
import dagger.hilt.android.internal.managers.HiltWrapper_ActivityRetainedComponentManager_ActivityRetainedComponentBuilderEntryPoint;
import dagger.hilt.android.internal.managers.SavedStateHandleHolder;
import dagger.hilt.android.internal.modules.ApplicationContextModule;
import dagger.hilt.internal.GeneratedComponent;
import dagger.internal.DoubleCheck;
import dagger.internal.Provider;

public final class ApplicationComponent implements AppInjector, HiltWrapper_ActivityRetainedComponentManager_ActivityRetainedComponentBuilderEntryPoint, GeneratedComponent {
    /**
     * Self reference read by the anonymous builder in retainedComponentBuilder.
     */
    public final ApplicationComponent component;

    public final ApplicationContextModule appModule;

    public final Provider prefsProvider;

    public final Provider dbHelperProvider;

    public final Provider repositoryProvider;

    public ApplicationComponent(ApplicationContextModule applicationModule) {
        this.component = this;
        this.appModule = applicationModule;
        // Each provider gets this component and its own id.
        this.prefsProvider = DoubleCheck.provider(new LyricsDependencyProvider(this, 0));
        this.dbHelperProvider = DoubleCheck.provider(new LyricsDependencyProvider(this, 2));
        this.repositoryProvider = DoubleCheck.provider(new LyricsDependencyProvider(this, 1));
    }

    @Override
    public final ActivityRetainedComponentBuilder retainedComponentBuilder() {
        return new ActivityRetainedComponentBuilder() {
            @Override
            public ActivityRetainedComponentBuilder savedStateHandleHolder(SavedStateHandleHolder holder) {
                return this;
            }

            @Override
            public ActivityRetainedComponent build() {
                return new ActivityComponent(component);
            }
        };
    }
}
