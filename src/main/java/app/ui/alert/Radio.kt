package app.ui.alert

/**
 * A selectable radio option.
 */
internal data class Radio(val id: Int, val value: String)
