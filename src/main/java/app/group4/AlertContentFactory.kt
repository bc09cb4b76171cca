package app.group4

import androidx.compose.runtime.Composer
import app.ui.alert.Radio
import app.ui.UiState
import com.cyrafen.secretsanta.R
import app.ui.alert.AlertButton
import app.ui.alert.AlertButtonType
import app.ui.alert.FieldAlertScope
import app.ui.alert.RadioAlertScope
import app.ui.alert.RadioGroupScope

// Builds alert content; kind selects the mode radio group, the mode alert or the group name alert.
class AlertContentFactory(val kind: Int) : Function3<Any?, Any?, Any?, Any?> {

    /**
     * The three shared instances cover every kind. Any kind other than 0 or 1 builds the group
     * name field alert.
     */
    companion object {
        @JvmField
        val RADIO_GROUP: AlertContentFactory = AlertContentFactory(0)
        @JvmField
        val RADIO_ALERT: AlertContentFactory = AlertContentFactory(1)
        @JvmField
        val FIELD_ALERT: AlertContentFactory = AlertContentFactory(2)
    }

    /**
     * p1 must be the scope for the kind and p2 the Composer, and p3 must be a Number. A wrong type
     * throws ClassCastException.
     */
    override operator fun invoke(p1: Any?, p2: Any?, p3: Any?): Any? {
        when (kind) {
            0 -> {
                p1 as RadioGroupScope
                p2 as Composer
                (p3 as Number).toInt()
                // Radio ids 1 and 2 identify the options. The options are appended, so a second
                // call adds duplicates.
                p1.options.add(Radio(1, UiState.stringResource(R.string.random, p2)))
                p1.options.add(Radio(2, UiState.stringResource(R.string.turn, p2)))
                return Unit
            }
            1 -> {
                p1 as RadioAlertScope
                p2 as Composer
                val changed = (p3 as Number).toInt()
                p1.title = UiState.stringResource(R.string.mode_title, p2)
                // Keeps bits 1 to 3 of changed and sets 0x1B0. For example, changed = 0xF gives 0xE or 0x1B0
                // = 0x1BE.
                RadioAlertScope.optionsBuilder.buildOptions(p1, p2, changed and 0xE or 0x1B0)
                p1.positiveButton = AlertButton(UiState.stringResource(R.string.done, p2), null, AlertButtonType.POSITIVE)
                p1.negativeButton = AlertButton(UiState.stringResource(R.string.undone, p2), null, AlertButtonType.NEGATIVE)
                return Unit
            }
            else -> {
                p1 as FieldAlertScope
                p2 as Composer
                (p3 as Number).toInt()
                p1.title = UiState.stringResource(R.string.name_group, p2)
                p1.fieldText = UiState.stringResource(R.string.name_group_hint, p2)
                p1.fieldHint = UiState.stringResource(R.string.group_name, p2)
                p1.positiveButton = AlertButton(UiState.stringResource(R.string.done, p2), null, AlertButtonType.POSITIVE)
                p1.negativeButton = AlertButton(UiState.stringResource(R.string.undone, p2), null, AlertButtonType.NEGATIVE)
                return Unit
            }
        }
    }
}
