/*
 * Adapts a lambda into a LiveData observer that passes each changed value straight to it.
 */
package app.lyrics

import androidx.lifecycle.Observer

import kotlin.jvm.internal.FunctionAdapter

class FunctionObserver(private val callback: (Any?) -> Unit) : Observer<Any?>, FunctionAdapter {
    override fun onChanged(value: Any?) { callback.invoke(value) }

    override fun getFunctionDelegate(): Function<*> = callback

    /**
     * Two wrappers around the same lambda are equal and share a hash code.
     */
    override fun equals(other: Any?): Boolean {
        if (other is Observer<*> && other is FunctionAdapter) {
            return functionDelegate == other.functionDelegate
        }
        return false
    }

    override fun hashCode(): Int = functionDelegate.hashCode()
}
