/*
 * Gives JavaDataStore two callbacks from one class, each casting its single argument to the type
 * its branch expects.
 */
package app.storage

import android.content.Context
import android.os.Process
import android.util.Log
import androidx.datastore.core.CorruptionException
import d1.f_2
import g0.k
import h0.b_2

// type 0 handles a corrupted store file, any other type is called with a Context.
class DataStoreInitializer(
    private val store: JavaDataStore,
    private val type: Int,
) : (Any) -> Any {
    override fun invoke(p: Any): Any {
        if (type == 0) {
            val TAG = JavaDataStore::class.simpleName
            // Logs with the tag "JavaDataStore", along with the store's file name and the current
            // process id, and attaches the exception as the throwable.
            Log.w(TAG, "CorruptionException in ${store.fileName} DataStore running in process ${Process.myPid()}", p as CorruptionException)
            return b_2(true)
        } else {
            val context = (p as Context)
            val name = store.fileName
            // The file is found from the context and the same fileName the store was created with.
            val create = k.a(context, name)
            return f_2.U(create)
        }
    }

}
