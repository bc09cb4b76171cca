/*
 * A two-argument suspend lambda that writes a copy of GroupDetailUiState into the view model's UI
 * state. The copy passes true, no error, false, no group, false and no string, with 46 last. It
 * differs from SetIdleContinuation and SetReadyContinuation only in that final number.
 */
package app.group3;

import app.model.Group;
import kotlinx.coroutines.flow.MutableStateFlow;
import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.flow.FlowCollector;

public final class SetLoadingContinuation extends SuspendLambda implements Function2<Object, Object, Object> {
    public final GroupViewModel self;

    public SetLoadingContinuation (GroupViewModel owner, Continuation continuation) {
        super (2, continuation);
        this.self = owner;
    }

    @Override
    public final Continuation create(Object p1, Continuation continuation) {
        // Keeps only the view model. p1 is not stored, so each new instance is equivalent.
        return new SetLoadingContinuation(self, continuation);
    }

    @Override
    public final Object invoke(Object p1, Object p2) {
        // Throws unless p1 is a FlowCollector, even though create ignores p1.
        SetLoadingContinuation continuation = (SetLoadingContinuation) create((FlowCollector) p1, (Continuation) p2);
        Unit unit = Unit.INSTANCE;
        // Runs the body immediately and ignores what it returns, so the caller always gets Unit
        // unless the body throws.
        continuation.invokeSuspend(unit);
        return unit;
    }

    @Override
    public final Object invokeSuspend(final Object obj) {
        // Rethrows a failure result so no state write happens for it.
        ResultKt.throwOnFailure(obj);
        MutableStateFlow uiState= this.self._uiState;
        Object prevValue;
        do {
            // Retries while compareAndSet returns false, recomputing copy from each fresh read.
            prevValue = uiState.getValue();
        } while (!uiState.compareAndSet(prevValue, GroupDetailUiState.copy((GroupDetailUiState)prevValue, true,
                (Throwable)null,false,(Group)null,false,(String)null,46)));

        return Unit.INSTANCE;
    }
}
