/*
 * Runs one edit of the store under a per-thread reentrancy flag, set before the update and cleared
 * in finally, so a throwing update still leaves the thread able to edit again.
 */
package app.storage

import h0.b_2
import h0.i_2

class DataStoreEditor(
    private val store: JavaDataStore,
    private val block: (Any?) -> Any?
) {
    suspend fun execute(): b_2 {
        // Guards against nested edit() calls on the same thread.
        if (store.transactionHolder.get() == true) {
            // A nested call on the same thread throws here, before the store is touched.
            throw IllegalStateException("Don't call JavaDataStorage.edit() from within an existing edit() callback.\nThis causes deadlocks, and is generally indicative of a code smell.\nInstead, either pass around the initial `MutablePreferences` instance, or don't do everything in a single callback. ")
        }
        store.transactionHolder.set(true)
        try {
            val dataStore = store.dataStore
            val transformBlock = i_2(EditTransform(block), null)
            return dataStore.a(transformBlock)
        } finally {
            store.transactionHolder.set(false)
        }
    }
}
