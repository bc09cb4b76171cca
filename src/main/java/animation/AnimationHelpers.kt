/*
 * Composable helpers that tie animations to a Compose Transition. Each helper remembers its object
 * per transition or transition state, updates it during composition and uses a DisposableEffect to
 * unregister or dispose it when it leaves composition. While the transition is seeking, the
 * deferred and per-value helpers replace both the initial and target values so the animation
 * tracks the seek; otherwise only the target changes. The file-level suppression lets these
 * helpers call animation library members that are not otherwise visible from this package.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package animation

import androidx.compose.runtime.Composable
import androidx.compose.runtime.DisposableEffect
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.remember
import androidx.compose.animation.core.TransitionState
import androidx.compose.animation.core.AnimationVector
import androidx.compose.animation.core.Transition
import androidx.compose.animation.core.TwoWayConverter
import androidx.compose.animation.core.FiniteAnimationSpec
import androidx.compose.animation.core.MutableTransitionState
import androidx.compose.animation.core.SeekableTransitionState

object AnimationHelpers {

    /**
     * Built with LazyThreadSafetyMode.NONE, so first access is unsynchronized and should happen on
     * a single thread.
     */
    @JvmField
    val lazyValue = lazy(LazyThreadSafetyMode.NONE, LazyInitializers.initializer)

    @Composable
    @JvmStatic
    fun <S, T, V : AnimationVector> rememberDeferredAnimation(
        transition: Transition<S>,
        typeConverter: TwoWayConverter<T, V>,
        label: String = "DeferredAnimation"
    ): DeferredAnimation<T, V, S> {
        // Keyed only on the transition, so a different typeConverter or label passed on
        // recomposition is ignored until the transition itself changes.
        val animation = remember(transition) { DeferredAnimation(transition, typeConverter, label) }
        DisposableEffect(animation) {
            onDispose { transition.removeDeferredAnimation(animation) }
        }
        // While seeking, the running animation follows the current segment directly
        if (transition.isSeeking) {
            // When data is null there is nothing to update yet, and the animation is returned
            // unchanged.
            val data = animation.data
            if (data != null) {
                // Both ends come from mapping the current segment's states through
                // targetValueByState, and the spec is chosen for that same segment; a segment from
                // state A to B yields the values for A and B.
                val initialValue = data.targetValueByState.invoke(animation.transition.segment.initialState)
                val targetValue = data.targetValueByState.invoke(animation.transition.segment.targetState)
                val animationSpec = data.transitionSpec.invoke(animation.transition.segment)
                data.animation.updateInitialAndTargetValue(initialValue, targetValue, animationSpec)
            }
        }
        return animation
    }

    @Composable
    @JvmStatic
    fun <S, T, V : AnimationVector> rememberTransition(
        transition: Transition<S>,
        initialValue: T,
        targetValue: T,
        animationSpec: FiniteAnimationSpec<T>,
        typeConverter: TwoWayConverter<T, V>
    ): TransitionAnimationState<T, V, S> {
        // Created once per transition; the velocity vector takes the shape of the target value and
        // is zeroed by reset, so the animation starts at rest.
        val animationState = remember(transition) {
            val velocityVector = typeConverter.convertToVector(targetValue)
            velocityVector.reset()
            TransitionAnimationState(transition, initialValue, velocityVector, typeConverter)
        }
        // A seek position is interpolated between both ends, so both must be replaced; in normal
        // running only the target moves and the current value carries on from where it is.
        if (transition.isSeeking) {
            animationState.updateInitialAndTargetValue(initialValue, targetValue, animationSpec)
        } else {
            animationState.updateTargetValue(targetValue, animationSpec)
        }
        // Keyed on the state object, so the add and remove pair runs once for each remembered
        // state rather than on every recomposition.
        DisposableEffect(animationState) {
            transition.addAnimation(animationState) // the transition runs the animations added to it
            onDispose { transition.removeAnimation(animationState) }
        }
        return animationState
    }

    @Composable
    @JvmStatic
    fun <S> rememberTransitionFrom(
        transitionState: TransitionState<S>,
        label: String?
    ): Transition<S> {
        // The label is fixed when the transition is first created, and the null parent makes this
        // a top-level transition.
        val transition = remember(transitionState) { Transition(transitionState, null, label) }
        // A seekable state drives the transition itself, rerunning syncTransition whenever its
        // current or target state changes; any other state simply asks the transition to animate
        // to its target on each composition.
        if (transitionState is SeekableTransitionState) {
            LaunchedEffect(transitionState.currentState, transitionState.targetState) {
                transitionState.syncTransition()
            }
        } else {
            transition.animateTo(transitionState.targetState)
        }
        DisposableEffect(transition) {
            onDispose { transition.onDisposed() }
        }
        return transition
    }

    @Composable
    @JvmStatic
    fun <T> rememberStaticTransition(targetState: T, label: String? = null): Transition<T> {
        // Without a remember key, the MutableTransitionState keeps the first targetState, and
        // later values reach the transition only through animateTo below.
        val transition = remember { Transition(MutableTransitionState(targetState), null, label) }
        transition.animateTo(targetState)
        DisposableEffect(transition) {
            onDispose { transition.onDisposed() }
        }
        return transition
    }
}
