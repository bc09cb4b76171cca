/*
 * Exposes the result screen's background color from AppColors in the theme package.
 */
package theme

val ResultBackgroundColor = app.ui.theme.AppColors.ResultBackgroundColor
