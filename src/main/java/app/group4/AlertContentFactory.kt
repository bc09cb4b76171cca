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
     * scope must be the scope for the kind and composer the Composer, and flags must be a Number.
     * A wrong type throws ClassCastException.
     */
    override operator fun invoke(scope: Any?, composer: Any?, flags: Any?): Any? {
        when (kind) {
            0 -> {
                scope as RadioGroupScope
                composer as Composer
                (flags as Number).toInt()
                // Radio ids 1 and 2 identify the options. The options are appended, so a second
                // call adds duplicates.
                scope.options.add(Radio(1, UiState.stringResource(R.string.random, composer)))
                scope.options.add(Radio(2, UiState.stringResource(R.string.turn, composer)))
                return Unit
            }
            1 -> {
                scope as RadioAlertScope
                composer as Composer
                val changed = (flags as Number).toInt()
                scope.title = UiState.stringResource(R.string.mode_title, composer)
                // Keeps bits 1 to 3 of changed and sets 0x1B0. For example, changed = 0xF gives 0xE or 0x1B0
                // = 0x1BE.
                RadioAlertScope.optionsBuilder.buildOptions(scope, composer, changed and 0xE or 0x1B0)
                scope.positiveButton = AlertButton(UiState.stringResource(R.string.done, composer), null, AlertButtonType.POSITIVE)
                scope.negativeButton = AlertButton(UiState.stringResource(R.string.undone, composer), null, AlertButtonType.NEGATIVE)
                return Unit
            }
            else -> {
                scope as FieldAlertScope
                composer as Composer
                (flags as Number).toInt()
                scope.title = UiState.stringResource(R.string.name_group, composer)
                scope.fieldText = UiState.stringResource(R.string.name_group_hint, composer)
                scope.fieldHint = UiState.stringResource(R.string.group_name, composer)
                scope.positiveButton = AlertButton(UiState.stringResource(R.string.done, composer), null, AlertButtonType.POSITIVE)
                scope.negativeButton = AlertButton(UiState.stringResource(R.string.undone, composer), null, AlertButtonType.NEGATIVE)
                return Unit
            }
        }
    }
}
