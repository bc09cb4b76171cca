@file:Suppress("INVISIBLE_REFERENCE", "INVISIBLE_MEMBER")

package s

import R.composeValue
import androidx.compose.animation.core.Easing
import androidx.compose.animation.core.FastOutSlowInEasing
import androidx.compose.animation.core.FiniteAnimationSpec
import androidx.compose.animation.core.Transition
import androidx.compose.animation.core.TwoWayConverter
import androidx.compose.animation.core.AnimationVector
import androidx.compose.animation.core.createTransitionAnimation
import androidx.compose.animation.core.tween
import androidx.compose.animation.core.updateTransition
import androidx.compose.runtime.Composer
import androidx.compose.runtime.State

// R8's names for androidx.compose.animation.core: the transition, its animations and tween.

object z0 {
    fun <S> d(target: S, label: String, composer: Composer, changed: Int, defaults: Int): Transition<S> =
        composer.composeValue { updateTransition(target, label) }

    fun <S, T, V : AnimationVector> b(
        transition: Transition<S>, initial: T, target: T, spec: FiniteAnimationSpec<T>, converter: TwoWayConverter<T, V>,
        composer: Composer, changed: Int,
    ): State<T> = composer.composeValue { transition.createTransitionAnimation(initial, target, spec, converter, "FloatAnimation") }
}

object d_2 {
    /** tween with its defaults where [defaults] says so */
    fun p(duration: Int, delay: Int, easing: Easing?, defaults: Int) = tween<Float>(duration, delay, easing ?: FastOutSlowInEasing)
}

/** The transition itself as its state holder, its current value and its target. */
val <S> Transition<S>.a: Transition<S> get() = this
fun <S> Transition<S>.w(): S = currentState
val <S> Transition<S>.d: State<S> get() = object : State<S> {
    override val value: S get() = targetState
}

/** An animation's value state. */
val <T> State<T>.k: State<T> get() = this
