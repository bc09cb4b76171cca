/*
 * Builds the two lazy values of BaseEngine, chosen by kind. Kind 0 returns Dispatchers.IO. Any
 * other kind joins a new SupervisorJob, a handler that ignores exceptions, the dispatcher from
 * contextLazy and a name into one context.
 */
package engine;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlinx.coroutines.CompletableJob;
import kotlinx.coroutines.CoroutineDispatcher;
import kotlinx.coroutines.CoroutineExceptionHandlerKt;
import kotlinx.coroutines.CoroutineName;
import kotlinx.coroutines.Dispatchers;
import kotlinx.coroutines.SupervisorKt;

public final class EngineContextSupplier implements Function0 {
    public final int kind;
    public final BaseEngine source;

    @Override
    public final Object invoke() {
        BaseEngine source = this.source;
        switch (this.kind) {
            case 0:
                return Dispatchers.getIO();
            default:
                // With no parent, this job belongs to the engine alone, and a failing child does
                // not cancel its siblings.
                CompletableJob job = SupervisorKt.SupervisorJob(null);
                return job.plus(CoroutineExceptionHandlerKt.CoroutineExceptionHandler((context, cause) -> Unit.INSTANCE))
                        .plus((CoroutineDispatcher) source.contextLazy.getValue()).plus(new CoroutineName("ktor-okhttp-context"));
        }
    }

    public EngineContextSupplier(final BaseEngine baseEngine, final int n) {
        this.kind = n;
        this.source = baseEngine;
    }
}
