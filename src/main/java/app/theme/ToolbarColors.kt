/*
 * Gives toolbar code the icon tint held in the app's colour theme, so both read one value.
 */
package app.theme

object ToolbarColors {
    val iconTint = app.ui.theme.AppColors.iconTint
}
