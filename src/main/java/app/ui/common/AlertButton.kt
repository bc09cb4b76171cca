package app.ui.common

typealias AlertButton = app.ui.alert.AlertButton
