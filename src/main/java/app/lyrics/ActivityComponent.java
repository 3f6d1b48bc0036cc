/*
 * Hilt's activity-retained component. ApplicationComponent's builder creates it, it creates a
 * MainComponent for each activity, and it hands out one retained lifecycle. The builder and the
 * lifecycle both read fields set in the constructor, so every MainComponent it builds shares the
 * same application component.
 */
package app.lyrics;

import android.app.Activity;

import dagger.hilt.android.ActivityRetainedLifecycle;
import dagger.hilt.android.components.ActivityRetainedComponent;
import dagger.hilt.android.internal.builders.ActivityComponentBuilder;
import dagger.hilt.android.internal.lifecycle.RetainedLifecycleImpl;
import dagger.hilt.android.internal.managers.ActivityComponentManager;
import dagger.hilt.android.internal.managers.HiltWrapper_ActivityRetainedComponentManager_ActivityRetainedLifecycleEntryPoint;
import dagger.hilt.internal.GeneratedComponent;
import dagger.internal.DoubleCheck;
import dagger.internal.Provider;

public final class ActivityComponent implements ActivityComponentManager.ActivityComponentBuilderEntryPoint,
        HiltWrapper_ActivityRetainedComponentManager_ActivityRetainedLifecycleEntryPoint, ActivityRetainedComponent, GeneratedComponent {
    public final ApplicationComponent applicationComponent;

    public final ActivityComponent component;

    public final Provider lifecycleProvider;

    public ActivityComponent(ApplicationComponent applicationComponent) {
        this.applicationComponent = applicationComponent;
        // Self reference that the anonymous builder passes to each MainComponent.
        this.component = this;
        // DoubleCheck memoizes StatsProvider, so the first get creates the RetainedLifecycleImpl
        // and later calls return that same object.
        this.lifecycleProvider = DoubleCheck.provider(new StatsProvider());
    }

    @Override
    public final ActivityComponentBuilder activityComponentBuilder() {
        return new ActivityComponentBuilder() {
            @Override
            public ActivityComponentBuilder activity(Activity activity) {
                return this;
            }

            @Override
            public dagger.hilt.android.components.ActivityComponent build() {
                // Each build call makes a new MainComponent.
                return new MainComponent(applicationComponent, component);
            }
        };
    }

    @Override
    public final ActivityRetainedLifecycle getActivityRetainedLifecycle() {
        return (RetainedLifecycleImpl) lifecycleProvider.get();
    }
}
