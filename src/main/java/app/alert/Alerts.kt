package app.alert

typealias FieldAlertScope = app.ui.alert.FieldAlertScope
typealias RadioAlertScope = app.ui.alert.RadioAlertScope
typealias RadioGroupScope = app.ui.alert.RadioGroupScope
