package app.lyrics;

public final class StatsProvider implements T5.c_2 {
    @Override
    public final Object get() {
        // Each get() call returns a new instance; nothing is cached here.
        return new P5.g_2();
    }
}
