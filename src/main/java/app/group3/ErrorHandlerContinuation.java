/*
 * A three-argument suspend function that records a Throwable into the group view model's UI state.
 * invoke builds a fresh instance that holds the throwable and the completion, then runs
 * invokeSuspend at once. invokeSuspend swaps the state flow's value for a copy of
 * GroupDetailUiState that carries the throwable, and it retries the compare-and-set until no other
 * writer has changed the value in between. The flags value chooses the last argument passed to
 * copy.
 */
package app.group3;

import app.model.Group;
import kotlinx.coroutines.flow.MutableStateFlow;
import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function3;

public final class ErrorHandlerContinuation extends SuspendLambda implements Function3<Object, Object, Object, Object> {

    /**
     * invoke sets this on the new instance before invokeSuspend runs, and it is the value that
     * ends up in the copied state.
     */
    public Throwable throwable;
    public final GroupViewModel self;
    /**
     * Fixed at construction, it selects the branch in both invoke and invokeSuspend.
     */
    public final int flags;

    public ErrorHandlerContinuation(GroupViewModel owner, Continuation completion, int arity) {
        // Arity 3 matches the Function3 signature this lambda implements.
        super(3, completion);
        this.self = owner;
        this.flags = arity;
    }

    @Override
    public final Object invoke(Object p1, Object p2, Object p3) {
        // Each case builds a new instance, so this one's throwable field is never overwritten. Any
        // flags outside 0 to 2 is rebuilt as 3. p1 is ignored, and p3 must be an Continuation.
        int flags = this.flags;
        // A p2 that is not a Throwable throws ClassCastException. A null p2 passes through and is
        // stored as the throwable.
        Throwable throwable = (Throwable) p2;
        Continuation completion = (Continuation) p3;
        switch (flags) {
            case 0: {
                ErrorHandlerContinuation continuation = new ErrorHandlerContinuation(self, completion, 0);
                continuation.throwable = throwable;
                Unit unit = Unit.INSTANCE;
                // invokeSuspend runs synchronously here and its return value is dropped, so invoke
                // returns Unit unless the body throws.
                continuation.invokeSuspend(unit);
                return unit;
            }
            case 1: {
                ErrorHandlerContinuation continuation = new ErrorHandlerContinuation(self, completion, 1);
                continuation.throwable = throwable;
                Unit unit = Unit.INSTANCE;
                continuation.invokeSuspend(unit);
                return unit;
            }
            case 2: {
                ErrorHandlerContinuation continuation = new ErrorHandlerContinuation(self, completion, 2);
                continuation.throwable = throwable;
                Unit unit = Unit.INSTANCE;
                continuation.invokeSuspend(unit);
                return unit;
            }
            default: {
                ErrorHandlerContinuation continuation = new ErrorHandlerContinuation(self, completion, 3);
                continuation.throwable = throwable;
                Unit unit = Unit.INSTANCE;
                continuation.invokeSuspend(unit);
                return unit;
            }
        }
    }

    @Override
    public final Object invokeSuspend(final Object obj) {
        switch (this.flags) {
            case 0: {
                // Rethrows if obj carries a failure, so a failed resumption never writes to the
                // state.
                ResultKt.throwOnFailure(obj);
                Throwable throwable = this.throwable;

                // update UI state
                final MutableStateFlow uiState = this.self._uiState;
                Object prevValue;
                // compareAndSet fails if another writer replaced the value after getValue. The
                // loop then re-reads and rebuilds the copy from the newer state, so a concurrent
                // update is not overwritten by a stale copy.
                do {
                    prevValue = uiState.getValue();
                } while (!uiState.compareAndSet(prevValue, GroupDetailUiState.copy((GroupDetailUiState)prevValue,
                        false, throwable, false,  (Group)null,
                        false, null,57)));
                return Unit.INSTANCE;
            }
            // Case 1 differs from case 0 only in passing 60 instead of 57 as copy's last argument.
            // Case 2 and the default case match case 1.
            case 1: {
                ResultKt.throwOnFailure(obj);
                Throwable throwable = this.throwable;

                // update UI state
                final MutableStateFlow uiState = this.self._uiState;
                Object prevValue;
                do {
                    prevValue = uiState.getValue();
                } while (!uiState.compareAndSet(prevValue, GroupDetailUiState.copy((GroupDetailUiState)prevValue,
                        false, throwable, false,  (Group)null,
                        false, null,60)));
                return Unit.INSTANCE;
            }
            case 2: {
                ResultKt.throwOnFailure(obj);
                Throwable throwable = this.throwable;

                // update UI state
                final MutableStateFlow uiState = this.self._uiState;
                Object prevValue;
                do {
                    prevValue = uiState.getValue();
                } while (!uiState.compareAndSet(prevValue, GroupDetailUiState.copy((GroupDetailUiState)prevValue,
                        false,  throwable, false,
                            (Group)null, false, null,60)));
                return Unit.INSTANCE;
            }
            default: {
                ResultKt.throwOnFailure(obj);
                Throwable throwable = this.throwable;

                // update UI state
                final MutableStateFlow uiState = this.self._uiState;
                Object prevValue;
                do {
                    prevValue = uiState.getValue();
                } while (!uiState.compareAndSet(prevValue,
                        GroupDetailUiState.copy((GroupDetailUiState)prevValue,
                        false, throwable, false,(Group)null,
                        false, null, 60)));
                return Unit.INSTANCE;
            }
        }
    }

}
