package a0

import androidx.compose.ui.platform.NoInspectorInfo

/** R8's name for NoInspectorInfo. */
object n_2 {
    val a = NoInspectorInfo
}
