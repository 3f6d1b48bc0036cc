/*
 * Coroutine continuation for a suspending emit. invokeSuspend stores the resumed value, sets the
 * top bit of resultState, and calls collector.emit again with itself, passing null as the value.
 */
package app.lyrics;

public final class EmitContinuation extends kotlin.coroutines.jvm.internal.ContinuationImpl {
    public Object result;
    public int resultState;
    public final kotlinx.coroutines.flow.FlowCollector collector;

    public EmitContinuation(kotlinx.coroutines.flow.FlowCollector collector, kotlin.coroutines.Continuation continuation) {
        super(continuation);
        this.collector = collector;
    }

    @Override
    public final Object invokeSuspend(Object value) {
        this.result = value;
        this.resultState |= Integer.MIN_VALUE;
        return this.collector.emit(null, this);
    }
}
