/*
 * Lets code that holds an explicit Composer and changed flags call Compose UI. compose and
 * composeValue cast a composable lambda to its (Composer, Int) form and run it inside the given
 * composer, and each Composables member wraps one library composable that way, forwarding only the
 * arguments its body names. Because every call runs in the caller's composer, it must happen
 * during composition, and the remembering wrappers keep their state only while they are called
 * from the same place on each recomposition. CollectEvents restarts its collection whenever the
 * flow or the key changes.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE", "UNCHECKED_CAST", "FunctionName")

package app.compat

import android.content.Context
import android.view.View
import androidx.compose.animation.core.AnimationVector
import androidx.compose.animation.core.FiniteAnimationSpec
import androidx.compose.animation.core.Transition
import androidx.compose.animation.core.TwoWayConverter
import androidx.compose.animation.core.createTransitionAnimation
import androidx.compose.foundation.gestures.FlingBehavior
import androidx.compose.foundation.gestures.ScrollableDefaults
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.lazy.grid.LazyGridScope
import androidx.compose.foundation.lazy.grid.LazyGridState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.State
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.currentComposer
import androidx.compose.runtime.internal.ComposableLambda
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.painter.Painter
import androidx.compose.ui.window.DialogProperties
import androidx.lifecycle.viewmodel.compose.LocalViewModelStoreOwner
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.StateFlow

/** The bridge to composables: runs [content] in this composer as a lowered call would. */
fun Composer.compose(changed: Int = 0, content: @Composable () -> Unit) {
    (content as (Composer, Int) -> Unit)(this, changed)
}

/** The bridge for a composable that returns a value. */
fun <T> Composer.composeValue(changed: Int = 0, content: @Composable () -> T): T =
    (content as (Composer, Int) -> T)(this, changed)

/** The composables that the lowered code calls, each taken with the lowered call's parameters. */
object Composables {
    /** material3's Scaffold (top bar and body given). */
    fun Scaffold(
        modifier: Any?, topBar: Any?, bottomBar: Any?, snackbarHost: Any?, floatingActionButton: Any?, fabPosition: Int,
        containerColor: Long, contentColor: Long, insets: Any?, content: Any, composer: Composer, changed: Int, defaults: Int,
    ) = composer.compose {
        // A null topBar becomes an empty bar; the body runs as a ComposableLambda with the
        // scaffold's padding and changed flags 0.
        androidx.compose.material3.Scaffold(
            topBar = (topBar ?: {}) as @Composable () -> Unit,
            content = { padding -> (content as ComposableLambda).invoke(padding, currentComposer, 0) },
        )
    }

    /** material3's Text, as the Java renderers call it (text; the rest default). */
    @JvmStatic
    fun Text(
        text: String, modifier: Any?, color: Long, fontSize: Long, fontStyle: Any?, fontWeight: Any?, fontFamily: Any?, letterSpacing: Long,
        textDecoration: Any?, textAlign: Any?, lineHeight: Long, overflow: Int, softWrap: Boolean, maxLines: Int, minLines: Int,
        onTextLayout: Any?, style: Any?, composer: Composer, changed: Int, changed1: Int, defaults: Int,
    ) = composer.compose(changed) { androidx.compose.material3.Text(text) }

    /** The lazy grid: the vertical grid of the slots' columns. */
    fun LazyVerticalGrid(
        modifier: Modifier?, state: LazyGridState?, slots: GridSlotCache, padding: PaddingValues?, reversed: Boolean, fling: FlingBehavior?,
        scrollEnabled: Boolean, arrangement: Arrangement.Vertical, spacing: Arrangement.Horizontal, content: (Any?) -> Unit,
        composer: Composer, changed: Int, changed1: Int,
    ) = composer.compose {
        // The columns come from the slot cache's calculation; state, padding and fling are
        // unwrapped with !!, so a null one throws NullPointerException before the grid is built,
        // while a null modifier falls back to Modifier.
        androidx.compose.foundation.lazy.grid.LazyVerticalGrid(
            columns = slots.calculation.cells, modifier = modifier ?: Modifier, state = state!!, contentPadding = padding!!,
            reverseLayout = reversed, verticalArrangement = arrangement, horizontalArrangement = spacing, flingBehavior = fling!!,
            userScrollEnabled = scrollEnabled, content = content as LazyGridScope.() -> Unit,
        )
    }

    /** Dialog(onDismissRequest, properties, content) */
    fun Dialog(onDismiss: () -> Unit, properties: DialogProperties, content: Any, composer: Composer, changed: Int) =
        composer.compose { androidx.compose.ui.window.Dialog(onDismiss, properties, content as @Composable () -> Unit) }

    // The state is remembered by the composition, so firstVisibleItemIndex only seeds it on the
    // first composition.
    fun rememberLazyGridState(firstVisibleItemIndex: Int, composer: Composer, defaults: Int): LazyGridState =
        composer.composeValue { androidx.compose.foundation.lazy.grid.rememberLazyGridState(firstVisibleItemIndex) }

    /** LocalViewModelStoreOwner.current */
    fun currentViewModelStoreOwner(composer: Composer) = composer.composeValue { LocalViewModelStoreOwner.current }

    // Reads Koin's scope from the current composition.
    fun currentKoinScope(composer: Composer) = composer.composeValue { org.koin.compose.currentKoinScope() }

    // Passes true as the tracked flag, so the lambda records the recompose scopes that read it.
    fun rememberComposableLambda(key: Int, block: Any, composer: Composer) =
        composer.composeValue { androidx.compose.runtime.internal.rememberComposableLambda(key, true, block) }

    /** A StateFlow collected as State. */
    fun <T> collectAsState(flow: StateFlow<T>, composer: Composer): State<T> = composer.composeValue { flow.collectAsState() }

    // @JvmStatic so that Java renderers can call it statically.
    @JvmStatic
    fun painterResource(id: Int, composer: Composer) = composer.composeValue { androidx.compose.ui.res.painterResource(id) }

    /** The date-and-time alert: shown while [show], starting at [millis]. */
    fun DateTimeAlert(show: Boolean, millis: Long, onDateSelected: (Any?) -> Unit, onDismiss: () -> Unit, composer: Composer, changed: Int) =
        composer.compose { app.ui.alert.DateTimeAlert(show, millis, { onDateSelected(it) }, onDismiss) }

    /** The error alert: shown while [error] is not null. */
    fun ErrorAlert(error: Throwable?, onDismiss: () -> Unit, composer: Composer, changed: Int) = composer.compose { app.ui.alert.ErrorAlert(error, onDismiss) }

    // The label names the transition; a changed target on a later composition starts its
    // animations toward it.
    fun <S> updateTransition(target: S, label: String, composer: Composer, changed: Int, defaults: Int): Transition<S> =
        composer.composeValue { androidx.compose.animation.core.updateTransition(target, label) }

    // The animation's label is always FloatAnimation; initial, target and spec come straight from
    // the caller.
    fun <S, T, V : AnimationVector> createTransitionAnimation(
        transition: Transition<S>, initial: T, target: T, spec: FiniteAnimationSpec<T>, converter: TwoWayConverter<T, V>,
        composer: Composer, changed: Int,
    ): State<T> = composer.composeValue { transition.createTransitionAnimation(initial, target, spec, converter, "FloatAnimation") }

    /** Image(painter, contentDescription = null, modifier) */
    fun Image(painter: Painter, modifier: Modifier, composer: Composer, changed: Int, defaults: Int) =
        composer.compose { androidx.compose.foundation.Image(painter, null, modifier) }

    /** ScrollableDefaults.flingBehavior() */
    fun flingBehavior(composer: Composer) = composer.composeValue { ScrollableDefaults.flingBehavior() }

    /** Hands each value of [flow] to [onEvent] while the caller is composed. */
    fun CollectEvents(flow: Flow<Any?>, key: Any?, onEvent: (Any?) -> Unit, composer: Composer, changed: Int) =
        composer.compose { LaunchedEffect(flow, key) { flow.collect { onEvent(it) } } }

    /** Box(modifier) */
    fun Box(modifier: Modifier, composer: Composer, changed: Int) =
        composer.compose(changed) { androidx.compose.foundation.layout.Box(modifier) }

    /** AndroidView(factory, modifier, update) */
    fun AndroidView(factory: (Any?) -> Any?, modifier: Modifier?, update: (Any?) -> Any?, composer: Composer, changed: Int) =
        composer.compose(changed) {
            // The casts hold whatever the types are, so a factory that returns no View, or an
            // update that takes another type, fails with ClassCastException only when the view is
            // created or updated.
            androidx.compose.ui.viewinterop.AndroidView(factory as (Context) -> View, modifier ?: Modifier, update as (View) -> Unit)
        }
}
