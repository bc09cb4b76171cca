package listing

import androidx.compose.foundation.interaction.InteractionSource

/** Where a component's interactions come from. */
typealias EventSource = InteractionSource

val InteractionSource.events get() = interactions
