package app.format

typealias DateStyle = app.util.DateStyle
