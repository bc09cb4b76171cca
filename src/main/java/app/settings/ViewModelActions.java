/*
 * Zero-argument callback bound to a DateTimeViewModel. On each call, actionId picks which action
 * it dispatches, and it always returns Unit.
 */
package app.settings;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class ViewModelActions implements Function0 { public final DateTimeViewModel viewModel; public final int actionId; public ViewModelActions(DateTimeViewModel viewModel, int actionId) { this.viewModel = viewModel; this.actionId = actionId; }
    @Override public final Object invoke() {
        // Ids 0 and 2 dispatch ShowDateTimeAlert with false and true, id 1 dispatches ClearError,
        // and every other id dispatches Update.
        switch (actionId) {
            case 0: this.viewModel.dispatch(new ShowDateTimeAlert(false)); break;
            case 1: this.viewModel.dispatch(ClearError.instance); break;
            case 2: this.viewModel.dispatch(new ShowDateTimeAlert(true)); break;
            default: this.viewModel.dispatch(Update.instance);
        }
        return Unit.INSTANCE;
    } }
