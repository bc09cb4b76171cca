/*
 * A two-argument suspend lambda that replaces the view model's UI state with a copy of
 * GroupDetailUiState. The copy passes true, no error, false, no group, false and no string, with
 * 30 as the last argument. invoke makes a fresh instance for the completion and runs its body at
 * once.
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

public final class SetIdleContinuation extends SuspendLambda implements Function2<Object, Object, Object> {

    public final GroupViewModel self;

    public SetIdleContinuation(GroupViewModel owner, Continuation continuation) {
        super(2, continuation);
        this.self = owner;
    }

    @Override
    public final Continuation create(Object p1, Continuation continuation) {
        // Captures only the view model and drops p1, so every created instance behaves the same.
        return new SetIdleContinuation(self, continuation);
    }

    @Override
    public final Object invoke(Object p1, Object p2) {
        // p1 must be a FlowCollector or the cast throws. create ignores it.
        SetIdleContinuation continuation = (SetIdleContinuation) create((FlowCollector) p1, (Continuation) p2);
        Unit unit = Unit.INSTANCE;
        // The body runs synchronously and its result is discarded, so invoke returns Unit unless
        // the body throws.
        continuation.invokeSuspend(unit);
        return unit;
    }

    @Override
    public final Object invokeSuspend(final Object obj) {
        // A failed resume value is rethrown here, before the state is touched.
        ResultKt.throwOnFailure(obj);
        MutableStateFlow uiState= this.self._uiState;
        Object prevValue;
        do {
            // Retries with a fresh read whenever compareAndSet returns false.
            prevValue = uiState.getValue();
        } while (!uiState.compareAndSet(prevValue, GroupDetailUiState.copy((GroupDetailUiState)prevValue, true, (Throwable)null,
                false,(Group)null,false, (String)null,30)));

        return Unit.INSTANCE;
    }
}
