/*
 * Dagger provider that returns a new RetainedLifecycleImpl on each get call.
 */
package app.lyrics;

public final class StatsProvider implements dagger.internal.Provider {
    @Override
    public final Object get() {
        return new dagger.hilt.android.internal.lifecycle.RetainedLifecycleImpl();
    }
}
