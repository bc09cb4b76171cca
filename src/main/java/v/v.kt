package v

/** R8's name for FlingBehavior. */
typealias O_2 = androidx.compose.foundation.gestures.FlingBehavior
