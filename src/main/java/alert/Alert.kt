package alert

typealias ButtonType = app.ui.alert.AlertButtonType
typealias InfoAlertBuilder = app.ui.alert.InfoAlertScope
