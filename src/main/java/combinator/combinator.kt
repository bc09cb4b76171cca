package combinator

/** R8's name for Modifier. */
typealias q_2 = androidx.compose.ui.Modifier
