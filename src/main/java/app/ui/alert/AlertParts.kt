/*
 * Building blocks that the alerts and the home screen draw with: a radio dot, a text field
 * passthrough, the date picker body, a two-step date-and-time dialog, and the home list of groups
 * with an optional banner. DateTimeAlert keeps its step in remembered state: the confirm button
 * first moves from the date to the time, and only the second press joins both into one instant.
 * HomeContent reads everything it shows from uiState and reports a tapped group through onDismiss.
 */
package app.ui.alert

import ads.client.plugins.BannerAdLayout
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.items
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.AlertDialog
import androidx.compose.material3.DatePicker
import androidx.compose.material3.DatePickerState
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.material3.rememberDatePickerState
import androidx.compose.material3.rememberTimePickerState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import app.ui.theme.AppColors
import com.cyrafen.secretsanta.R
import com.yandex.mobile.ads.banner.BannerAdView
import java.util.Calendar
import app.group4.HomeUiState

/**
 * Taken from the theme, so radio dots and checkboxes share one unselected colour.
 */
val ColorUnselected = AppColors.ColorUnselected

/** The banner's state: 0 while no ad is shown. */
data class AdState(val status: Int)

/** The radio dot of an option. */
@Composable
fun RadioIndicator(selected: Boolean, modifier: Modifier, enabled: Boolean) {
    /**
     * A fixed 16 dp circle placed after the caller's modifier, filled with the primary colour when
     * selected and the unselected colour otherwise.
     */
    Box(modifier.size(16.dp).background(if (selected) AppColors.primary else ColorUnselected, CircleShape))
}

/**
 * Passes every argument to AppTextField unchanged.
 */
@Composable
fun UiKitTextField(
    value: String,
    onValueChange: (String) -> Unit,
    modifier: Modifier,
    label: @Composable () -> Unit,
    keyboardOptions: androidx.compose.foundation.text.KeyboardOptions,
    singleLine: Boolean,
) = app.ui.components.AppTextField(value, onValueChange, modifier, label, keyboardOptions, singleLine)

/** The date part of the date-and-time alert. */
@OptIn(ExperimentalMaterial3Api::class)
@Composable
fun MessageContent(messageState: DatePickerState) = DatePicker(messageState, showModeToggle = false)

/** The date-and-time alert: the date first, then the time; the choice goes to [onDateSelected] and the alert closes. */
@OptIn(ExperimentalMaterial3Api::class)
@Composable
fun DateTimeAlert(show: Boolean, millis: Long, onDateSelected: (Long) -> Unit, onDismiss: () -> Unit) {
    // Returning early drops the alert from composition, so the remembered states below start over
    // each time it is shown, beginning at the date step.
    if (!show) return
    // Rebuilt only when millis changes; it gives the start hour and minute in the device's time
    // zone.
    val start = remember(millis) { Calendar.getInstance().apply { timeInMillis = millis } }
    // Its initial date is taken when the state is first created.
    val dateState = rememberDatePickerState(initialSelectedDateMillis = millis)
    // The final true asks for a 24-hour clock.
    val timeState = rememberTimePickerState(start.get(Calendar.HOUR_OF_DAY), start.get(Calendar.MINUTE), true)
    // MESSAGE marks the date step and THEMED the time step, as the confirm button moves between
    // them.
    val variant = remember { mutableStateOf(AlertVariant.MESSAGE) }
    AlertDialog(
        onDismissRequest = onDismiss,
        confirmButton = {
            TextButton({
                // The first press only moves on to the time step; the dialog stays open.
                if (variant.value == AlertVariant.MESSAGE) {
                    variant.value = AlertVariant.THEMED
                } else {
                    // Falls back to millis when no date is selected.
                    val day = Calendar.getInstance().apply { timeInMillis = dateState.selectedDateMillis ?: millis }
                    val chosen = Calendar.getInstance().apply {
                        // clear() zeroes the seconds and milliseconds, so the result carries only
                        // the picked day, hour and minute. For example, a day with hour 18 and
                        // minute 30 gives that day at 18:30:00.000 local time.
                        clear()
                        set(day.get(Calendar.YEAR), day.get(Calendar.MONTH), day.get(Calendar.DAY_OF_MONTH), timeState.hour, timeState.minute)
                    }
                    // The choice is reported before the dialog closes.
                    onDateSelected(chosen.timeInMillis)
                    onDismiss()
                }
            }) { Text(stringResource(R.string.done)) }
        },
        dismissButton = { TextButton(onDismiss) { Text(stringResource(R.string.undone)) } },
        text = { Column { themedAlertContent(dateState, timeState, variant)(this, InfoAlertScope()) } },
    )
}

/** The home list: the user's groups, each in its palette colour, and the banner below. */
@Composable
fun HomeContent(uiState: MutableState<HomeUiState>, onDismiss: (Any) -> Unit, showAdState: MutableState<Boolean>) {
    // The whole screen state is read once per composition; a new value in uiState recomposes it.
    val state = uiState.value
    val context = LocalContext.current
    Column(Modifier.fillMaxSize()) {
        // The name row appears only when a username is set.
        state.username?.let { Text(it, Modifier.padding(16.dp), fontSize = 24.sp) }
        // weight(1f) gives the list the height left over, so the banner stays at the bottom.
        LazyColumn(Modifier.weight(1f).fillMaxWidth(), verticalArrangement = Arrangement.spacedBy(8.dp)) {
            // Items are keyed by group id, which must be unique because lazy list keys must be
            // distinct. A group without an entry in groupColors gets light grey. The tap area is
            // the coloured box with its inner padding, since clickable sits between the outer and
            // inner padding.
            items(state.groups, key = { it.id }) { group ->
                Text(
                    group.name,
                    Modifier.fillMaxWidth().padding(horizontal = 16.dp)
                        .background(state.groupColors[group.id] ?: Color.LightGray, RoundedCornerShape(12.dp))
                        .clickable { onDismiss(group) }.padding(16.dp).testTag("group"),
                    color = Color.Black,
                    fontSize = 18.sp,
                )
            }
        }
        // The banner is composed only while showAdState is true; turning it off drops the view.
        if (showAdState.value) {
            // The factory makes a new BannerAdView from the current context, and the second lambda
            // returns the view as it is.
            BannerAdLayout(Modifier.fillMaxWidth(), { BannerAdView(context) }, { view -> view }, androidx.compose.runtime.currentComposer, 0)
        }
    }
}
