package dialog

typealias DialogButton = app.ui.alert.AlertButton
