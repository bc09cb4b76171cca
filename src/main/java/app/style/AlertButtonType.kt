package app.style

typealias AlertButtonType = app.ui.alert.AlertButtonType
