package listing

import androidx.compose.foundation.interaction.InteractionSource

/** A component's interactions. */
val InteractionSource.events get() = interactions
