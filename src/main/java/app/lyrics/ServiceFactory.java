/*
 * Dagger provider for the two injectable view models, chosen by providerId. Id 0 builds a
 * LyricsViewModel from the application Context, the repository, the preferences holder and the
 * view model component's SavedStateHandle. Id 1 builds an AppStartViewModel from the Context.
 * Every get call constructs a new object.
 */
package app.lyrics;

import android.content.Context;

import app.onboarding.AppStartViewModel;

import dagger.hilt.android.internal.modules.ApplicationContextModule_ProvideContextFactory;

public final class ServiceFactory implements dagger.internal.Provider {
    public final ApplicationComponent applicationComponent;

    public final AppComponent viewModelComponent;

    public final int providerId;

    public ServiceFactory(ApplicationComponent applicationComponent, AppComponent viewModelComponent, int providerId) {
        this.applicationComponent = applicationComponent;
        this.viewModelComponent = viewModelComponent;
        this.providerId = providerId;
    }

    @Override
    public final Object get() {
        switch (providerId) {
            case 0: {
                Context context = ApplicationContextModule_ProvideContextFactory.provideContext(applicationComponent.appModule);
                // Follows Dagger's rule that a non-nullable provision must yield a value, so a
                // null Context stops construction with this exception.
                if (context == null) {
                    throw new NullPointerException("Cannot return null from a non-@Nullable @Provides method");
                }
                // Case 0 also takes the saved state handle from the component passed in.
                return new LyricsViewModel(
                    context,
                    (LyricRepository) applicationComponent.repositoryProvider.get(),
                    (DataStoreHolder) applicationComponent.prefsProvider.get(),
                    viewModelComponent.savedStateHandle
                );
            }

            case 1: {
                Context context = ApplicationContextModule_ProvideContextFactory.provideContext(applicationComponent.appModule);
                if (context == null) {
                    throw new NullPointerException("Cannot return null from a non-@Nullable @Provides method");
                }
                return new AppStartViewModel(context);
            }

            default:
                // Only ids 0 and 1 are valid; for example, 2 throws an AssertionError that carries
                // the id.
                throw new AssertionError(providerId);
        }
    }
}
