package app.lyrics;

public final class EmitContinuation extends e6.c_2 {
    public Object result;
    public int resultState;
    public final d0.t collector;

    public EmitContinuation(d0.t collector, c6.c_2 continuation) {
        super(continuation);
        this.collector = collector;
    }

    @Override
    public final Object invokeSuspend(Object value) {
        this.result = value;
        // Setting the high bit of resultState lets emit tell that this continuation is resuming
        // rather than starting fresh.
        this.resultState |= Integer.MIN_VALUE;
        return this.collector.emit(null, this);
    }
}
