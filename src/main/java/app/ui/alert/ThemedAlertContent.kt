package app.ui.alert

import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.DatePickerState
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.TimePicker
import androidx.compose.material3.TimePickerDefaults
import androidx.compose.material3.TimePickerLayoutType
import androidx.compose.material3.TimePickerState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.dp

/**
 * Alert content that shows either the message content or a time picker, depending on the variant.
 */
@OptIn(ExperimentalMaterial3Api::class)
fun themedAlertContent(
    messageState: DatePickerState,
    timePickerState: TimePickerState,
    variant: MutableState<AlertVariant>
): @Composable ColumnScope.(InfoAlertScope) -> Unit = {
    when (variant.value) {
        // Reading variant.value here means changing the variant swaps between message and picker
        // content.
        AlertVariant.MESSAGE -> MessageContent(messageState)
        AlertVariant.THEMED -> {
            // Start from the default colors so the copy keeps every other picker color and changes
            // only the dial and container.
            val colors = TimePickerDefaults.colors()
            // timePickerState comes from the caller, so the picked time is kept when the variant
            // switches away and back.
            TimePicker(
                state = timePickerState,
                modifier = Modifier.fillMaxWidth().padding(top = 24.dp),
                // The clock dial takes the picker's container color; the container gets a fixed color.
                colors = colors.copy(clockDialColor = colors.containerColor, containerColor = Color.White),
                layoutType = TimePickerLayoutType.Horizontal
            )
        }
    }
}
