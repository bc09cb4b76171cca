/*
 * A two-argument suspend lambda that replaces the view model's UI state with a copy of
 * GroupDetailUiState. The copy passes false, no error, true, no group, false and no string, with
 * 59 last. Unlike the SetIdle, SetLoading and SetReady lambdas, its first flag is false and its
 * third is true.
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

public final class StateResetContinuation extends SuspendLambda implements Function2<Object, Object, Object> {

    public final GroupViewModel self;

    public StateResetContinuation(GroupViewModel self, Continuation continuation) {
        super(2, continuation);
        this.self = self;
    }

    @Override
    public final Continuation create(Object p1, Continuation continuation) {
        // Only the view model is carried over, and p1 plays no part in the new instance.
        return new StateResetContinuation(self, continuation);
    }

    @Override
    public final Object invoke(Object p1, Object p2) {
        // p1 must be a FlowCollector or this cast throws, even though create ignores p1.
        StateResetContinuation continuation = (StateResetContinuation) create((FlowCollector) p1, (Continuation) p2);
        Unit unit = Unit.INSTANCE;
        // The body runs at once and its result is dropped, so invoke returns Unit unless the body
        // throws.
        continuation.invokeSuspend(unit);
        return unit;
    }

    @Override
    public final Object invokeSuspend(final Object obj) {
        // A failure result is rethrown here, before any state write.
        ResultKt.throwOnFailure(obj);
        MutableStateFlow uiState = this.self._uiState;
        Object prevValue;
        // Re-reads and rebuilds the copy each time compareAndSet returns false, so copy may run more than
        // once.
        do {
            prevValue = uiState.getValue();
        } while (!uiState.compareAndSet(prevValue, GroupDetailUiState.copy((GroupDetailUiState) prevValue, false, (Throwable) null, true,(Group) null, false, (String) null, 59)));
        return Unit.INSTANCE;
    }

}
