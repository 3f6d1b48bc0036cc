/*
 * Runs a supplied callback whenever the observed lifecycle owner reaches the started state. Every
 * other lifecycle event is ignored.
 */
package tj.swallow.components.yandex

import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.LifecycleOwner

class DefaultProcessLifecycleObserver(
    private val onProcessCameForeground: () -> Unit
) : DefaultLifecycleObserver {

    override fun onCreate(owner: LifecycleOwner) {}
    override fun onDestroy(owner: LifecycleOwner) {}
    override fun onPause(owner: LifecycleOwner) {}
    override fun onResume(owner: LifecycleOwner) {}

    /**
     * This fires on every start, not only the first, so the callback runs again each time the
     * owner returns to started.
     */
    override fun onStart(owner: LifecycleOwner) {
        onProcessCameForeground.invoke()
    }

    override fun onStop(owner: LifecycleOwner) {}
}
