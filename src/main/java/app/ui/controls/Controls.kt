package app.ui.controls

import androidx.compose.material3.Checkbox
import androidx.compose.material3.CheckboxDefaults
import androidx.compose.material3.RangeSlider
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import app.ui.theme.AppColors

/** The app's checkbox; an error colours its frame. */
@Composable
fun AppCheckbox(checked: Boolean, onCheckedChange: (Boolean) -> Unit, modifier: Modifier = Modifier, isError: Boolean = false) =
    Checkbox(
        checked, onCheckedChange, modifier,
        colors = CheckboxDefaults.colors(checkedColor = AppColors.primary, uncheckedColor = if (isError) AppColors.primary else AppColors.ColorUnselected),
    )

/** The budget's range slider, in fractions of the largest budget. */
@Composable
fun BudgetSlider(range: ClosedFloatingPointRange<Float>, onValueChange: (ClosedFloatingPointRange<Float>) -> Unit) =
    RangeSlider(range, onValueChange)
