/*
 * Returns the value under key from the first data snapshot, or -1 when it is absent.
 */
package app.storage

import h0.e_2
import kotlinx.coroutines.flow.first

class DataStoreLongReader(
    private val store: JavaDataStore,
    private val key: e_2<Long>
) {
    suspend fun execute(): Any {
        val value = store.dataStore.data.first()?.c(key) ?: -1L
        return value
    }
}
