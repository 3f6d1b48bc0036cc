/*
 * Wraps one named datastore, built at construction from the file name, a corruption handler and a
 * context-based file producer. edit blocks the calling thread until DataStoreEditor finishes.
 */
package app.storage

import a.a_2
import android.content.Context
import com.google.firebase.messaging.o_2
import d0.h_2
import h0.b_2
import kotlin.reflect.KProperty
import kotlinx.coroutines.runBlocking

class JavaDataStore(
    context: Context,
    name: String
) {
    @JvmField
    val fileName: String = name

    /**
     * This per-thread flag is read and set by DataStoreEditor, and it starts null, which does not
     * count as true.
     */
    @JvmField
    val transactionHolder: ThreadLocal<Boolean> = ThreadLocal()

    @JvmField
    val dataStore: h_2<b_2> = a_2.u(
        fileName,
        o_2(DataStoreInitializer(this, 0)),
        DataStoreInitializer(this, 1),
        8
    ).getValue(context, PROPERTIES[0])

    fun edit(block: (Any?) -> Any?) {
        // runBlocking holds the calling thread until the edit completes, including when it is
        // called from a coroutine's thread.
        runBlocking { DataStoreEditor(this@JavaDataStore, block).execute() }
    }

    companion object {
        /**
         * The property reference is passed to getValue as the delegated property.
         */
        @JvmField
        val PROPERTIES = arrayOf<KProperty<*>>(JavaDataStore::dataStore)
    }
}
