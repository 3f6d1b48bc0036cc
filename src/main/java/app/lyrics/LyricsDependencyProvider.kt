/*
 * Builds app objects by integer id: get does no caching itself and returns whatever the matching
 * branch constructs. Id 0 yields the prefs manager from the application context. Id 1 yields a
 * LyricRepository assembled from the component's database-helper and prefs providers. Id 2 yields
 * an AssetDatabaseOpenHelper over the context. Any other id throws AssertionError.
 */
package app.lyrics

import android.content.Context

import com.zallevex.ruturkmenaudios.AssetDatabaseOpenHelper

import dagger.hilt.android.internal.modules.ApplicationContextModule_ProvideContextFactory
import dagger.internal.Provider

class LyricsDependencyProvider(
    private val component: ApplicationComponent,
    private val id: Int
) : Provider<Any> {

    override fun get(): Any {
        when (id) {
            0 -> {
                // A null application context becomes a NullPointerException here, not a null
                // passed downstream.
                val context: Context = ApplicationContextModule_ProvideContextFactory.provideContext(component.appModule)
                    ?: throw NullPointerException("Cannot return null from a non-@Nullable @Provides method")
                return PrefsModule.providePrefsManager(context)
            }
            1 -> {
                // These casts are unchecked, so the component's providers must return exactly
                // these types or get throws ClassCastException.
                val dbHelper = component.dbHelperProvider.get() as AssetDatabaseOpenHelper
                val prefsStorage = component.prefsProvider.get() as DataStoreHolder
                return LyricRepository(dbHelper, prefsStorage)
            }
            2 -> {
                val context: Context = ApplicationContextModule_ProvideContextFactory.provideContext(component.appModule)
                    ?: throw NullPointerException("Cannot return null from a non-@Nullable @Provides method")
                return AssetDatabaseOpenHelper(context)
            }
            else -> throw AssertionError(id)
        }
    }
}
