/*
 * Produces a composable that shows one clickable row per option of the captured radioState, each
 * with an indicator and a label. A row is selected when its id equals the int in selectedIdState,
 * and tapping a row writes its id there.
 */
package app.ui.alert

import androidx.compose.animation.animateColorAsState
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableIntState
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp

/**
 * Duplicate ids select together, and an id matching no option leaves every row unselected.
 */
internal fun radioOptionsContent(
    radioState: RadioAlertScope,
    selectedIdState: MutableIntState
): @Composable ColumnScope.(RadioAlertScope) -> Unit = {
    radioState.options.forEach { option ->
        val selected = selectedIdState.intValue == option.id
        // The label color animates between black and ColorUnselected when the row's selection
        // flips.
        val textColor = animateColorAsState(if (selected) Color.Black else ColorUnselected)
        // Null interactionSource and indication give no press ripple; the click lambda is
        // remembered per option.
        Row(
            modifier = Modifier
                .padding(top = 16.dp)
                .fillMaxWidth()
                .clickable(
                    interactionSource = null,
                    indication = null,
                    onClick = remember(option) { { selectedIdState.intValue = option.id } }
                ),
            verticalAlignment = Alignment.CenterVertically
        ) {
            // The end padding puts 16 dp between the indicator and the label.
            RadioIndicator(selected, Modifier.padding(end = 16.dp), false)
            // Reading textColor.value follows the animation frame by frame.
            Text(text = option.value, color = textColor.value, fontSize = 16.sp)
        }
    }
}
