package uikit

typealias UiKitToolbarScope = app.uikit.ToolbarScope
