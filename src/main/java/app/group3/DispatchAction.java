/*
 * A no-argument function that sends one fixed action to the group view model's handleAction,
 * chosen by the type given at construction, and returns Unit.
 */
package app.group3;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class DispatchAction implements Function0 {

    public final GroupViewModel viewModel;
    public final int type;

    public DispatchAction (GroupViewModel viewModel, int type) {
        this.type = type;
        this.viewModel = viewModel;
    }

    @Override
    public final Object invoke() {
        // Types 0, 1 and 2 all send ClearAlerts, 3 sends Start and 4 sends Refresh. Any other
        // value, such as 5 or -1, falls through to RemoveGroup.
        switch (this.type) {
            case 0:
                this.viewModel.handleAction(ClearAlerts.INSTANCE);
                return Unit.INSTANCE;
            case 1:
                this.viewModel.handleAction(ClearAlerts.INSTANCE);
                return Unit.INSTANCE;
            case  2:
                this.viewModel.handleAction(ClearAlerts.INSTANCE);
                return Unit.INSTANCE;
            case 3:
                this.viewModel.handleAction(Start.INSTANCE);
                return Unit.INSTANCE;
            case  4:
                this.viewModel.handleAction(Refresh.INSTANCE);
                return Unit.INSTANCE;
        }
        this.viewModel.handleAction(RemoveGroup.INSTANCE);
        return Unit.INSTANCE;
    }
}
