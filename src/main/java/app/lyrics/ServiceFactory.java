package app.lyrics;

import android.content.Context;

import app.onboarding.AppStartViewModel;

import dagger.hilt.android.internal.modules.ApplicationContextModule_ProvideContextFactory;

/**
 * Builds a new object on each get() call, chosen by providerId. Only ids 0 and 1 are handled; any
 * other id throws AssertionError.
 */
public final class ServiceFactory implements dagger.internal.Provider {
    public final ApplicationComponent appModule;

    public final AppComponent component;

    public final int providerId;

    public ServiceFactory(ApplicationComponent appModule, AppComponent component, int providerId) {
        this.appModule = appModule;
        this.component = component;
        this.providerId = providerId;
    }

    @Override
    public final Object get() {
        switch (providerId) {
            case 0: {
                Context context = ApplicationContextModule_ProvideContextFactory.provideContext(appModule.appModule);
                // A null context throws NullPointerException here and is never passed on to a
                // constructor.
                if (context == null) {
                    throw new NullPointerException("Cannot return null from a non-@Nullable @Provides method");
                }
                // Case 0 also takes the lifecycle owner from the component passed in.
                return new LyricsViewModel(
                    context,
                    (LyricRepository) appModule.providerE.get(),
                    (DataStoreHolder) appModule.providerC.get(),
                    component.lifecycleOwner
                );
            }

            case 1: {
                Context context = ApplicationContextModule_ProvideContextFactory.provideContext(appModule.appModule);
                if (context == null) {
                    throw new NullPointerException("Cannot return null from a non-@Nullable @Provides method");
                }
                return new AppStartViewModel(context);
            }

            default:
                throw new AssertionError(providerId);
        }
    }
}
