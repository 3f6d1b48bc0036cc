/*
 * Coroutine continuation for LyricRepository.loadLyrics. invokeSuspend stores the resumed value,
 * sets the top bit of resultState, and calls loadLyrics again with null and itself.
 */
package app.lyrics;

public final class SuspendContinuation extends kotlin.coroutines.jvm.internal.ContinuationImpl {
    public Object result;
    public int resultState;
    public LyricRepository source;
    public String tag;
    public final LyricRepository repository;

    public SuspendContinuation(LyricRepository repository, kotlin.coroutines.jvm.internal.ContinuationImpl continuation) {
        super(continuation);
        this.repository = repository;
    }

    @Override
    public final Object invokeSuspend(Object value) {
        this.result = value;
        this.resultState |= Integer.MIN_VALUE;
        return this.repository.loadLyrics(null, this);
    }
}
