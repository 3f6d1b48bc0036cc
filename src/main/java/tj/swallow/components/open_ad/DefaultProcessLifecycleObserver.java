/*
 * Forwards the lifecycle notification g to a stored callback and ignores the other five
 * notifications, so nothing happens for a, b, c, e or h.
 */
package tj.swallow.components.open_ad;

import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.f_2;

import jb.VoidCallback;

import yc.VoidCallbackImpl;

//进程生命周期观察者，g 回调时调用 callback
public final class DefaultProcessLifecycleObserver implements f_2 {
    /**
     * Set once by the constructor, which takes only a VoidCallbackImpl, and invoked on each g
     * call.
     */
    public final VoidCallback callback;

    public DefaultProcessLifecycleObserver(VoidCallbackImpl callback) {
        this.callback = callback;
    }

    @Override
    public final void a(LifecycleOwner owner) {

    }

    @Override
    public final void b(LifecycleOwner owner) {

    }

    @Override
    public final void c(LifecycleOwner owner) {

    }

    @Override
    public final void e(LifecycleOwner owner) {

    }

    @Override
    public final void g(LifecycleOwner owner) {
        // Runs every time g is delivered; the owner argument is not used.
        this.callback.invoke();
    }

    @Override
    public final void h(LifecycleOwner owner) {

    }
}
