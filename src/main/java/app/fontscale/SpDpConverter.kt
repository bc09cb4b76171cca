package app.fontscale

/** Converts between sp and dp along a font-scale curve. */
typealias SpDpConverter = androidx.compose.ui.unit.fontscaling.FontScaleConverter
