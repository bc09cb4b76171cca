/*
 * Provides a closeable coroutine scope for engines. Its coroutine context is built lazily from the
 * IO dispatcher, a supervisor job, an exception handler that ignores failures, and a coroutine
 * name. close sets an atomic flag once and then completes that job.
 */
package engine;

import java.util.concurrent.atomic.AtomicIntegerFieldUpdater;

import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.coroutines.CoroutineContext;
import kotlinx.coroutines.CompletableJob;
import kotlinx.coroutines.Job;

public abstract class BaseEngine implements CloseableScope {
    /**
     * Holds Dispatchers.IO, resolved on first use by EngineContextSupplier kind 0; dispatcherLazy
     * reads it while building the full context.
     */
    public final Lazy contextLazy = LazyKt.lazy(new EngineContextSupplier(this, 0));
    /**
     * Built on first access from contextLazy; getCoroutineContext() returns this value.
     */
    public final Lazy dispatcherLazy = LazyKt.lazy(new EngineContextSupplier(this, 1));

    /**
     * 0 while open and 1 once closed; it changes only through closedUpdater, so exactly one of
     * several concurrent close calls gets past the check.
     */
    private volatile int closed = 0;

    public static final AtomicIntegerFieldUpdater closedUpdater = AtomicIntegerFieldUpdater.newUpdater(BaseEngine.class, "closed");

    @Override
    public CoroutineContext getCoroutineContext() {
        return (CoroutineContext) dispatcherLazy.getValue();
    }

    /**
     * Completes the job of the coroutine context; only the first call has an effect.
     */
    @Override
    public void close() {
        if (!closedUpdater.compareAndSet(this, 0, 1)) {
            return;
        }
        // Reading the context here forces dispatcherLazy, so closing an engine whose context was
        // never used still builds it first. The supervisor job is a CompletableJob, so it gets
        // completed.
        final CoroutineContext.Element element = getCoroutineContext().get(Job.Key);
        CompletableJob job = element instanceof CompletableJob ? (CompletableJob) element : null;
        if (job == null) {
            return;
        }
        job.complete();
    }


}
