/*
 * Reaches internals of animation-core's Transition and SeekableTransitionState: factories for the
 * inner DeferredAnimation and TransitionAnimationState classes, removal of a deferred animation,
 * reflection for a deferred animation's outer transition, and the step that releases a waiting
 * seek.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package animation

import androidx.compose.animation.core.TwoWayConverter
import androidx.compose.runtime.snapshots.SnapshotStateObserver
import kotlin.coroutines.resume
import kotlinx.coroutines.sync.withLock
import androidx.compose.animation.core.AnimationVector
import androidx.compose.animation.core.Transition
import androidx.compose.animation.core.SeekableTransitionState

// animation-core's inner classes as AnimationHelpers builds them: each takes its transition first.
typealias DeferredAnimation<T, V, S> = androidx.compose.animation.core.Transition<S>.DeferredAnimation<T, V>
typealias TransitionAnimationState<T, V, S> = androidx.compose.animation.core.Transition<S>.TransitionAnimationState<T, V>

/**
 * Built on the transition instance, since the inner class needs it as its outer object.
 */
fun <T, V : AnimationVector, S> DeferredAnimation(transition: Transition<S>, typeConverter: TwoWayConverter<T, V>, label: String) =
    transition.DeferredAnimation(typeConverter, label)

/**
 * The label is always the fixed string TransitionAnimationState.
 */
fun <T, V : AnimationVector, S> TransitionAnimationState(transition: Transition<S>, initialValue: T, velocity: V, typeConverter: TwoWayConverter<T, V>) =
    transition.TransitionAnimationState(initialValue, velocity, typeConverter, "TransitionAnimationState")

fun <S> Transition<S>.removeDeferredAnimation(animation: DeferredAnimation<*, *, S>) = removeAnimation(animation)

/** The transition a deferred animation belongs to (the inner class's outer instance). */
@Suppress("UNCHECKED_CAST")
val <T, V : AnimationVector, S> DeferredAnimation<T, V, S>.transition: Transition<S>
    get() = javaClass.getDeclaredField("this$0").apply { isAccessible = true }.get(this) as Transition<S>

/** Hands the composed target state to a seek or animation waiting for it. */
suspend fun <S> SeekableTransitionState<S>.syncTransition() {
    observeTotalDuration()
    // The lock keeps the target write and the resume together, so a resumed waiter already sees
    // composedTargetState set.
    compositionContinuationMutex.withLock {
        composedTargetState = targetState
        compositionContinuation?.resume(targetState)
        // Cleared after resuming, so a second call resumes nothing; a continuation may be resumed
        // only once.
        compositionContinuation = null
    }
}

/** The lazy observer of seekable transitions' snapshot reads, started on first use. */
object LazyInitializers {
    /**
     * Each call of this lambda builds and starts a new observer that runs change callbacks at once
     * on the calling thread, so callers keep the one they get.
     */
    val initializer = { SnapshotStateObserver { it() }.apply { start() } }
}
