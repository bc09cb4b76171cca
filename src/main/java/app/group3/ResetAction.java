/*
 * A no-argument function with two paths. For type 0 it hides a state flag and sends TryRemoveGroup
 * to the view model. For any other type it sends a RemoveUserAction built from the state's
 * removeUserId.
 */
package app.group3;

import androidx.compose.runtime.MutableState;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class ResetAction implements Function0 {

    public final MutableState state;
    public final GroupViewModel viewModel;
    public final int type;

    public ResetAction(GroupViewModel viewModel, MutableState state, int type) {
        this.type = type;
        this.viewModel = viewModel;
        this.state = state;
    }

    @Override
    public final Object invoke() {
        switch (this.type) {
            case 0:
                this.state.setValue(false);
                TryRemoveGroup action0 = TryRemoveGroup.INSTANCE;
                this.viewModel.handleAction(action0);
                return Unit.INSTANCE;
        }
        // For types other than 0, the state must hold a GroupDetailUiState or this cast throws
        // ClassCastException.
        GroupDetailUiState uiState = (GroupDetailUiState)state.getValue();
        String removeUserId = uiState.getRemoveUserId();
        // A null removeUserId becomes an empty string, so the action always carries a non-null id.
        String userId = removeUserId == null ? "" : removeUserId;
        RemoveUserAction action = new RemoveUserAction(userId);
        this.viewModel.handleAction(action);
        return Unit.INSTANCE;
    }
}
