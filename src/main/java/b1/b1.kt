package b1

import androidx.compose.ui.window.DialogProperties

/** R8's name for DialogProperties' constructor with every default. */
@Suppress("FunctionName")
fun o_2(defaults: Int) = DialogProperties()
