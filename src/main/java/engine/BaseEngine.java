package engine;

import K5.n_2;

import java.util.concurrent.atomic.AtomicIntegerFieldUpdater;

import k6.f0_2;
import k6.i0_2;
import k6.s_2;

public abstract class BaseEngine implements CloseableScope {
    public final n_2 contextLazy = K5.a_2.c(new EngineContextSupplier(this, 0));
    /**
     * Built on first access from contextLazy; b() returns this value.
     */
    public final n_2 dispatcherLazy = K5.a_2.c(new EngineContextSupplier(this, 1));

    private volatile int closed = 0;

    public static final AtomicIntegerFieldUpdater closedUpdater = AtomicIntegerFieldUpdater.newUpdater(BaseEngine.class, "closed");

    @Override
    public O5.h_2 b() {
        return (O5.h_2) dispatcherLazy.getValue();
    }

    /**
     * Completes the job of the coroutine context; only the first call has an effect.
     */
    @Override
    public void close() {
        // The atomic 0-to-1 switch lets only one of several concurrent closes go on.
        if (!closedUpdater.compareAndSet(this, 0, 1)) {
            return;
        }
        final O5.f element = b().get(f0_2.b);
        // If the context holds no job element, closing stops here.
        s_2 job = element instanceof s_2 ? (s_2) element : null;
        if (job == null) {
            return;
        }
        ((i0_2) job).f0();
    }


}
