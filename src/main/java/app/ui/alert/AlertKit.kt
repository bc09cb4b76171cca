/*
 * Builds the app's dialogs from small builder scopes. Each public alert remembers its scope, runs
 * the caller's content lambda on it to fill the title, text and buttons, and passes the result to
 * the private Alert, which wraps Material3's AlertDialog. Field and radio alerts also remember
 * what the user typed or chose, and they give the positive button an action that passes it to
 * onConfirm, leaving the close to the caller. ErrorAlert shows a Throwable through an info alert.
 * The radio scope can take its options from the shared RADIO_GROUP builder.
 */
package app.ui.alert

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.width
import androidx.compose.material3.AlertDialog
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import app.compat.compose
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import com.cyrafen.secretsanta.R

/** Which way an alert's button answers. */
enum class AlertButtonType { POSITIVE, NEGATIVE }


/** A button of an alert; a null onClick only closes the alert. */
data class AlertButton(val text: String, val onClick: (() -> Unit)?, val type: AlertButtonType)

/** What an info alert shows: filled in by its content builder. */
class InfoAlertScope {
    /**
     * Each slot stays null until content sets it, and Alert leaves a null title or button out of
     * the dialog. These are plain vars, not Compose state, so a change shows only once content
     * runs again on a recomposition.
     */
    var title: String? = null
    var message: String? = null
    var positiveButton: AlertButton? = null
    var negativeButton: AlertButton? = null

    /** The single button of a plain info alert. */
    var button: AlertButton?
        get() = positiveButton
        set(value) {
            // Both names write one slot, so setting button and then positiveButton keeps only the
            // last one.
            positiveButton = value
        }

    /**
     * The same as assigning title directly.
     */
    fun title(text: String) {
        title = text
    }
}


/** What a field alert shows: a title, a text field with its hint and label, and two buttons. */
class FieldAlertScope {
    var title: String? = null
    var fieldText: String? = null
    var fieldHint: String? = null
    var positiveButton: AlertButton? = null
    var negativeButton: AlertButton? = null

    /**
     * Falls back to an empty label when no hint was set.
     */
    val label: String get() = fieldHint.orEmpty()
}


/** The options of a radio alert, as its builder declares them. */
class RadioGroupScope {
    /**
     * Filled in declaration order by the radio group builder; internal keeps it out of reach
     * outside this module.
     */
    internal val options = mutableListOf<Radio>()
}


/** What a radio alert shows: a title, its options and two buttons. */
class RadioAlertScope {
    var title: String? = null
    /**
     * Replaced as a whole by the options builder; RadioAlert reads the first entry's id as its
     * starting choice.
     */
    internal var options: List<Radio> = emptyList()
    var positiveButton: AlertButton? = null
    var negativeButton: AlertButton? = null

    companion object {
        /** Fills a scope's options with the home screen's choices (AlertContentFactory.RADIO_GROUP). */
        val optionsBuilder = OptionsBuilder
    }

    object OptionsBuilder {
        @Suppress("UNCHECKED_CAST")
        fun buildOptions(scope: RadioAlertScope, composer: androidx.compose.runtime.Composer, changed: Int) = composer.compose(changed) {
            // The unchecked cast lets the shared RADIO_GROUP content run as a composable on
            // RadioGroupScope. It is applied to this scope through RadioOptionsBuilder inside
            // composer.compose, with the caller's changed flags.
            with(RadioOptionsBuilder()) { scope.buildOptions(app.group4.AlertContentFactory.RADIO_GROUP as @Composable RadioGroupScope.() -> Unit) }
        }
    }
}


/** Which body a themed alert shows. */
enum class AlertVariant { MESSAGE, THEMED }

/**
 * The dialog every alert of the app is: title, body and up to two buttons. A button runs its
 * action and then closes the alert; the positive one of an alert whose answer decides what closes
 * it (dismissOnPositive false) only runs its action.
 */
@Composable
private fun Alert(
    onDismiss: () -> Unit,
    title: String?,
    positive: AlertButton?,
    negative: AlertButton?,
    dismissOnPositive: Boolean = true,
    body: (@Composable () -> Unit)?,
) = AlertDialog(
    onDismissRequest = onDismiss,
    confirmButton = { positive?.let { TextButton({ it.onClick?.invoke(); if (dismissOnPositive) onDismiss() }) { Text(it.text) } } },
    dismissButton = negative?.let { { TextButton({ it.onClick?.invoke(); onDismiss() }) { Text(it.text) } } },
    title = title?.let { { Text(it) } },
    text = body,
)

/** An alert with a title, a message and up to two buttons, built by [content]. */
@Composable
fun InfoAlert(onDismiss: () -> Unit, content: @Composable InfoAlertScope.() -> Unit) {
    // One scope survives recompositions; content refills it on each pass, so the last values
    // assigned win.
    val scope = remember { InfoAlertScope() }
    scope.content()
    // The message becomes the body only when set; with none, the dialog's text slot stays empty.
    Alert(onDismiss, scope.title, scope.positiveButton, scope.negativeButton, body = scope.message?.let { { Text(it) } })
}

/** An alert with a text field: the positive button gets the text typed. */
@Composable
fun FieldAlert(
    onDismiss: () -> Unit,
    onConfirm: (String) -> Unit,
    content: @Composable FieldAlertScope.() -> Unit,
) {
    val scope = remember { FieldAlertScope() }
    scope.content()
    // The typed text starts empty and lives only while the alert stays in composition, so
    // reopening the alert starts over.
    val text = remember { androidx.compose.runtime.mutableStateOf("") }
    // copy keeps the caller's button text and type but drops its onClick, so the positive button
    // always hands the current text to onConfirm. Without a positive button in the scope, nothing
    // confirms.
    val positive = scope.positiveButton?.copy(onClick = { onConfirm(text.value) })
    // The dialog's window wraps its content and is measured at more than one width: a field as wide as the
    // width offered would be laid out anew at each and never settle, so the body keeps the narrowest dialog's width.
    Alert(onDismiss, scope.title, positive, scope.negativeButton, dismissOnPositive = false) {
        Column(Modifier.width(232.dp)) {
            scope.fieldText?.let { Text(it) }
            Spacer(Modifier.height(8.dp))
            // Gives alertMessageContent the remembered text state and draws what it returns in
            // this column, with the scope.
            alertMessageContent(text)(this, scope)
        }
    }
}

/** An alert with radio options: the positive button gets the id chosen. */
@Composable
fun RadioAlert(
    onDismiss: () -> Unit,
    onConfirm: (Int) -> Unit,
    content: @Composable RadioAlertScope.() -> Unit,
) {
    val scope = remember { RadioAlertScope() }
    scope.content()
    // Computed once, when first remembered. With options of ids 3, 5 and 7 the choice starts at 3;
    // with no options it starts at 0; options filled in later do not move it.
    val selected = remember { androidx.compose.runtime.mutableIntStateOf(scope.options.firstOrNull()?.id ?: 0) }
    // As in FieldAlert, the scope's button keeps its text but confirms with the currently chosen
    // id.
    val positive = scope.positiveButton?.copy(onClick = { onConfirm(selected.intValue) })
    Alert(onDismiss, scope.title, positive, scope.negativeButton, dismissOnPositive = false) {
        // Hands the scope and the selected state to radioOptionsContent and draws its result in
        // this column.
        Column { radioOptionsContent(scope, selected)(this, scope) }
    }
}

/** The error alert: the error's message, shown while [error] is not null. */
@Composable
fun ErrorAlert(error: Throwable?, onDismiss: () -> Unit) {
    // Nothing is composed for a null error, so clearing the error in onDismiss is what hides the
    // alert.
    if (error == null) return
    // A Throwable without a message is passed as an empty string; the title and the OK word come
    // from resources.
    InfoAlert(onDismiss, infoAlertContent(stringResource(R.string.error_title), error.message.orEmpty(), stringResource(R.string.alert_ok), error))
}
