package app.button

typealias AlertButton = app.ui.alert.AlertButton
