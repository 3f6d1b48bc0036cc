/*
 * Applies a ReadLongTransform for the key and value to the store, but unlike DataStoreEditor it
 * sets no reentrancy flag.
 */
package app.storage

import h0.b_2
import h0.e_2
import h0.i_2

class DataStoreUpdater(
    private val store: JavaDataStore,
    private val key: e_2<Long>,
    private val value: Long?
) {
    suspend fun execute(): b_2 {
        val dataStore = store.dataStore
        val transformBlock = i_2(ReadLongTransform(key, value), null)
        return dataStore.a(transformBlock)
    }
}
