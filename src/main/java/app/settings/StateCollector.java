/*
 * Collects flows for DateTimeViewModel, with collectorId choosing the handling. Id 0 copies a
 * received Group into the view model's editable fields. Any other id updates the UI state and then
 * forwards SettingsBack through the view model's collector.
 */
package app.settings;

import app.editgroup.EditGroupUiState;
import app.model.Group;

import java.util.Date;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlinx.coroutines.flow.FlowCollector;
import kotlinx.coroutines.flow.MutableStateFlow;

public final class StateCollector implements FlowCollector { public final DateTimeViewModel viewModel; public final int collectorId; public StateCollector(DateTimeViewModel viewModel, int collectorId) { this.viewModel = viewModel; this.collectorId = collectorId; }
    @Override public final Object emit(Object value, Continuation continuation) {
        switch (collectorId) {
            // Each field falls back when the group or the field is null. Example: a null group
            // sets title and description to "", the date to the current epoch milliseconds, and
            // from and to to 0.
            case 0: {
                Group group = (Group) value;
                DateTimeViewModel model = viewModel;
                String title = (group != null) ? group.getName() : null;
                if (title == null) title = "";
                model.setTitle(title);
                String description = (group != null) ? group.getPlace() : null;
                if (description == null) description = "";
                model.setDescription(description);
                Date createdAt = group != null ? group.getDate() : null;
                if (createdAt == null) createdAt = new Date();
                model.setDate(createdAt.getTime());
                int from = 0;
                if (group != null) { from = group.getPriceMin(); }
                model.setFromValue(from);
                int to = 0;
                if (group != null) { to = group.getPriceMax(); }
                model.setToValue(to);
                return Unit.INSTANCE;
            }
            default: {
                Group item = (Group) value;
                MutableStateFlow flow = viewModel.state;
                while (true) {
                    Object oldValue = flow.getValue();
                    // Retries until compareAndSet wins, so a concurrent update is not overwritten.
                    // The copy sets the first field to false and the second to null.
                    EditGroupUiState old = (EditGroupUiState) oldValue; if (flow.compareAndSet(oldValue, old.copy(false, null, old.getName(), old.getPlace(), old.getDateTime(), old.getRange(), old.isUpdateValid(), old.isShowDateTimeAlert()))) break;
                }
                Object result = viewModel.collector.emit(SettingsBack.INSTANCE, continuation);
                // If the forwarded emit suspended, the suspension marker is passed up so the
                // caller suspends as well. Otherwise Unit is returned.
                return result != CoroutineSingletons.COROUTINE_SUSPENDED ? Unit.INSTANCE : result;
            }
        }
    } }
