/*
 * A two-argument suspend lambda that swaps the view model's UI state for a copy of
 * GroupDetailUiState. The copy passes true, no error, false, no group, false and no string, with
 * 62 last. It is identical to the SetIdle and SetLoading lambdas except for that number.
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

public final class SetReadyContinuation extends SuspendLambda implements Function2<Object, Object, Object> {

    public final GroupViewModel self;

    public SetReadyContinuation(GroupViewModel owner,
                         Continuation continuation) {
        super(2, continuation);
        this.self = owner;
    }

    @Override
    public final Continuation create(Object p1, Continuation continuation) {
        // p1 is dropped and only the captured view model is carried into the new instance.
        return new SetReadyContinuation(self, continuation);
    }

    @Override
    public final Object invoke(Object p1, Object p2) {
        // Throws if p1 is not a FlowCollector, although create ignores it.
        SetReadyContinuation continuation = (SetReadyContinuation) create((FlowCollector) p1, (Continuation) p2);
        Unit unit = Unit.INSTANCE;
        // The body runs synchronously and its return value is thrown away. invoke returns Unit.
        continuation.invokeSuspend(unit);
        return unit;
    }

    @Override
    public final Object invokeSuspend(final Object obj) {
        // A failure passed in as obj is rethrown before any compare-and-set is attempted.
        ResultKt.throwOnFailure(obj);
        MutableStateFlow uiState= this.self._uiState;
        Object prevValue;
        do {
            // Loops until compareAndSet returns true, rebuilding from each newly read value.
            prevValue = uiState.getValue();
        } while (!uiState.compareAndSet(prevValue, GroupDetailUiState.copy((GroupDetailUiState)prevValue, true, (Throwable)null, false,(Group)null, false, (String)null,62)));

        return Unit.INSTANCE;
    }

}
