/*
 * Returns the map from the first data snapshot, or an empty map when there is none.
 */
package app.storage

import kotlinx.coroutines.flow.first

class DataStoreReader(
    private val store: JavaDataStore
) {
    suspend fun execute(): Any {
        val value = store.dataStore.data.first()?.a()
        return value ?: emptyMap<Any, Any>()
    }
}
