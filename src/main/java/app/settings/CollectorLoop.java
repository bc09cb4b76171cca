/*
 * Suspend lambda that, when run, atomically rewrites the view model's EditGroupUiState. The new
 * state has its first copy field set to true and its second set to null, and every other field is
 * kept.
 */
package app.settings;

import app.editgroup.EditGroupUiState;
import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.flow.FlowCollector;
import kotlinx.coroutines.flow.MutableStateFlow;

public final class CollectorLoop extends SuspendLambda implements Function2<Object, Object, Object> { public final DateTimeViewModel viewModel; public CollectorLoop(DateTimeViewModel viewModel, Continuation completion) { super(2, completion); this.viewModel = viewModel; }
    /**
     * create ignores the collector argument, because each run needs only the captured view model.
     */
    @Override public final Continuation create(Object flow, Continuation completion) { return new CollectorLoop(viewModel, completion); }
    @Override public final Object invoke(Object flow, Object continuation) { return ((CollectorLoop) create((FlowCollector) flow, (Continuation) continuation)).invokeSuspend(Unit.INSTANCE); }
    @Override public final Object invokeSuspend(Object result) { ResultKt.throwOnFailure(result);
        MutableStateFlow flow = viewModel.state;
        // Compare-and-set retry loop. If another writer replaces the state between getValue and
        // compareAndSet, the copy is rebuilt from the newer value instead of overwriting it.
        while (true) { Object oldValue = flow.getValue(); EditGroupUiState old = (EditGroupUiState) oldValue; if (flow.compareAndSet(oldValue, old.copy(true, null, old.getName(), old.getPlace(), old.getDateTime(), old.getRange(), old.isUpdateValid(), old.isShowDateTimeAlert()))) break; }
        return Unit.INSTANCE; } }
