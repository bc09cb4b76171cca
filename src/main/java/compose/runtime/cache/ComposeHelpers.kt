@file:Suppress("INVISIBLE_REFERENCE", "INVISIBLE_MEMBER")
@file:OptIn(ExperimentalStdlibApi::class)

package compose.runtime.cache

import D0.J0_2
import O5.h_2
import R.l_2
import R.p_2
import R.x_2
import android.content.Context
import android.os.Looper
import androidx.compose.ui.platform.LocalContext
import k6.C_2
import k6.E_2
import k6.Dispatchers
import k6.y_2
import l6.d_2
import p6.m_2
import r2.g_2
import R.*
import k6.b
import k6.c
import p6.*
import r2.*

/** The immediate main dispatcher, or [Dispatchers.b] when the main dispatcher can't be loaded. */
val uiDispatcher: y_2 =
    try {
        val immediate = m_2.a.g
        if (immediate.f) {
            // Looper comparison whose result is not used.
            Looper.myLooper() == immediate.d.looper
        }
        immediate
    } catch (e: Throwable) {
        // Any Throwable while reading m_2.a.g lands here, so uiDispatcher always gets a
        // dispatcher.
        Dispatchers.b
    }

/**
 * Remembers a scope on the composition's coroutine context that dispatches on the context's
 * immediate dispatcher or [uiDispatcher], or on [Dispatchers.b] while [J0_2.a] is true.
 */
fun rememberCoroutineScope(composer: p_2): C_2 {
    val empty = l_2.a
    var rememberedScope = composer.G()
    // On the first composition this stores a holder built from R.d_2.z(composer); later passes
    // reuse the stored holder.
    if (rememberedScope === empty) {
        val producerHolder = x_2(R.d_2.z(composer))
        composer.a0(producerHolder)
        rememberedScope = producerHolder
    }
    val parentCoroutineContext = (rememberedScope as x_2).b
    val applyPlatform = composer.k(J0_2.a) as Boolean
    // Using or instead of || calls both f and g on every pass, whatever the first one returns.
    val shouldRemember = composer.f(parentCoroutineContext) or composer.g(applyPlatform)
    var scope = composer.G()
    // The scope is rebuilt when the parent context or the J0_2.a flag changes, and on the first
    // composition.
    if (shouldRemember || scope === empty) {
        val context: h_2 = parentCoroutineContext.b
        val scopeContext: h_2 = if (applyPlatform) {
            context.plus(Dispatchers.b)
        } else {
            val ui = context.get(y_2.c) as y_2?
            val dispatcher: y_2 = if (ui is d_2) {
                // If ui.g throws UnsupportedOperationException, uiDispatcher is used instead.
                try {
                    ui.g
                } catch (e: UnsupportedOperationException) {
                    uiDispatcher
                }
            } else {
                uiDispatcher
            }
            context.plus(dispatcher)
        }
        scope = E_2.c(scopeContext)
        composer.a0(scope)
    }
    return scope as C_2
}

/**
 * Returns [value] if it's already a [g_2], or builds one from the composition
 * [android.content.Context] via [r2.d_2] with [value] set on the builder.
 */
fun rememberImageLoader(value: Any?, composer: p_2): g_2 {
    composer.Q(1319639034)
    // A value that is already a g_2 is returned without storing anything, with the same two
    // p(false) calls as the other path.
    if (value is g_2) {
        composer.Q(-72322677)
        composer.p(false)
        composer.p(false)
        return value
    }

    composer.Q(-72283431)
    val context = composer.k(LocalContext) as Context
    // Both f calls always run, and a new loader is built when the context or the value changes.
    val shouldRemember = composer.f(context) or composer.f(value)
    var newLoader = composer.G()
    if (shouldRemember || newLoader === l_2.a) {
        val builder = r2.d_2(context)
        builder.c = value
        newLoader = builder.a()
        composer.a0(newLoader)
    }
    val loader = newLoader as g_2
    composer.p(false)
    composer.p(false)
    return loader
}
