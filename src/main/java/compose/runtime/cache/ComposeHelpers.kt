@file:Suppress("INVISIBLE_REFERENCE", "INVISIBLE_MEMBER")
@file:OptIn(ExperimentalStdlibApi::class, androidx.compose.runtime.InternalComposeApi::class)

package compose.runtime.cache

import android.content.Context
import android.os.Handler
import android.os.Looper
import androidx.compose.runtime.Composer
import androidx.compose.runtime.CompositionScopedCoroutineScopeCanceller
import androidx.compose.runtime.createCompositionCoroutineScope
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.LocalInspectionMode
import coil3.request.ImageRequest
import kotlin.coroutines.CoroutineContext
import kotlin.coroutines.EmptyCoroutineContext
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.MainCoroutineDispatcher

/** Whether the main dispatcher runs at once when already on its thread, and the handler it posts to. */
private val MainCoroutineDispatcher.invokeImmediately: Boolean get() = this === immediate
private val MainCoroutineDispatcher.handler: Handler get() = Handler(Looper.getMainLooper())

/** The immediate main dispatcher, or [Dispatchers.Unconfined] when the main dispatcher can't be loaded. */
val uiDispatcher: CoroutineDispatcher =
    try {
        val immediate = Dispatchers.Main.immediate
        if (immediate.invokeImmediately) {
            // Looper comparison whose result is not used.
            Looper.myLooper() == immediate.handler.looper
        }
        immediate
    } catch (e: Throwable) {
        // Any Throwable while reading Dispatchers.Main.immediate lands here, so uiDispatcher always gets a
        // dispatcher.
        Dispatchers.Unconfined
    }

/**
 * Remembers a scope on the composition's coroutine context that dispatches on the context's
 * immediate dispatcher or [uiDispatcher], or on [Dispatchers.Unconfined] while [LocalInspectionMode] is true.
 */
fun rememberCoroutineScope(composer: Composer): CoroutineScope {
    val empty = Composer.Empty
    var rememberedScope = composer.rememberedValue()
    // On the first composition this stores a holder built from createCompositionCoroutineScope; later passes
    // reuse the stored holder.
    if (rememberedScope === empty) {
        val producerHolder = CompositionScopedCoroutineScopeCanceller(createCompositionCoroutineScope(EmptyCoroutineContext, composer))
        composer.updateRememberedValue(producerHolder)
        rememberedScope = producerHolder
    }
    val parentCoroutineContext = (rememberedScope as CompositionScopedCoroutineScopeCanceller).coroutineScope
    val applyPlatform = composer.consume(LocalInspectionMode) as Boolean
    // Using or instead of || calls both changed checks on every pass, whatever the first one returns.
    val shouldRemember = composer.changed(parentCoroutineContext) or composer.changed(applyPlatform)
    var scope = composer.rememberedValue()
    // The scope is rebuilt when the parent context or the LocalInspectionMode flag changes, and on the first
    // composition.
    if (shouldRemember || scope === empty) {
        val context: CoroutineContext = parentCoroutineContext.coroutineContext
        val scopeContext: CoroutineContext = if (applyPlatform) {
            context.plus(Dispatchers.Unconfined)
        } else {
            val ui = context.get(CoroutineDispatcher.Key) as CoroutineDispatcher?
            val dispatcher: CoroutineDispatcher = if (ui is MainCoroutineDispatcher) {
                // If ui.immediate throws UnsupportedOperationException, uiDispatcher is used instead.
                try {
                    ui.immediate
                } catch (e: UnsupportedOperationException) {
                    uiDispatcher
                }
            } else {
                uiDispatcher
            }
            context.plus(dispatcher)
        }
        scope = CoroutineScope(scopeContext)
        composer.updateRememberedValue(scope)
    }
    return scope as CoroutineScope
}

/**
 * Returns [value] if it's already an [ImageRequest], or builds one from the composition
 * [android.content.Context] via [ImageRequest.Builder] with [value] set as its data.
 */
fun rememberImageRequest(value: Any?, composer: Composer): ImageRequest {
    composer.startReplaceGroup(1319639034)
    // A value that is already an ImageRequest is returned without storing anything, with the same two
    // endReplaceGroup calls as the other path.
    if (value is ImageRequest) {
        composer.startReplaceGroup(-72322677)
        composer.endReplaceGroup()
        composer.endReplaceGroup()
        return value
    }

    composer.startReplaceGroup(-72283431)
    val context = composer.consume(LocalContext) as Context
    // Both changed calls always run, and a new request is built when the context or the value changes.
    val shouldRemember = composer.changed(context) or composer.changed(value)
    var newLoader = composer.rememberedValue()
    if (shouldRemember || newLoader === Composer.Empty) {
        val builder = ImageRequest.Builder(context)
        builder.data(value)
        newLoader = builder.build()
        composer.updateRememberedValue(newLoader)
    }
    val loader = newLoader as ImageRequest
    composer.endReplaceGroup()
    composer.endReplaceGroup()
    return loader
}
