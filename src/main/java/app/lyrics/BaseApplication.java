/*
 * Base Application that creates the root ApplicationComponent through Hilt's manager and forces it
 * into existence in onCreate, before super.onCreate runs.
 */
package app.lyrics;

import android.app.Application;

import dagger.hilt.android.internal.managers.ApplicationComponentManager;
import dagger.hilt.android.internal.modules.ApplicationContextModule;
import dagger.hilt.internal.GeneratedComponentManager;

public abstract class BaseApplication extends Application implements GeneratedComponentManager<Object> {

    /**
     * The lambda wraps this Application in an ApplicationContextModule, and the manager calls it
     * when the component is first requested.
     */
    public final ApplicationComponentManager componentManager =
            new ApplicationComponentManager(() -> new ApplicationComponent(new ApplicationContextModule(this)));
    public boolean injected = false;

    @Override
    public final Object generatedComponent() {
        return componentManager.generatedComponent();
    }

    @Override
    public void onCreate() {
        // The flag makes a repeated onCreate call skip this step.
        if (!injected) {
            injected = true;
            AppInjector injector = (AppInjector) componentManager.generatedComponent();
            // nothing is injected; the component is only checked for null
            injector.getClass();
        }
        super.onCreate();
    }
}
