/*
 * Fixed colours read across the UI: brand, secondary, toolbar icon, unselected and result
 * background, plus the nine COLOR_ entries of the group palette.
 */
package app.ui.theme

import androidx.compose.ui.graphics.Color

/** The app's colours: brand, toolbar icons, the group palette and the result background. */
object AppColors {
    /**
     * Plain constants, so they do not change with dark mode or the system's dynamic colours.
     */
    val primary = Color(0xFFC62828)
    val secondary = Color(0xFF2E7D32)
    val iconTint = Color(0xFF212121)
    val ColorUnselected = Color(0xFF9E9E9E)
    val ResultBackgroundColor = Color(0xFF0D47A1)

    val COLOR_1 = Color(0xFFE57373)
    val COLOR_2 = Color(0xFF81C784)
    val COLOR_3 = Color(0xFF64B5F6)
    val COLOR_4 = Color(0xFFFFB74D)
    val COLOR_5 = Color(0xFFBA68C8)
    val COLOR_6 = Color(0xFF4DB6AC)
    val COLOR_7 = Color(0xFFF06292)
    val COLOR_8 = Color(0xFFA1887F)
    val COLOR_9 = Color(0xFF90A4AE)
}
