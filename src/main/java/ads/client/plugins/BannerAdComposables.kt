package ads.client.plugins

import C0.i

import R.d0_2
import R.l_2
import R.p_2

import Z4.f

import combinator.q_2

import y.o_2
import R.*
import d0.*

/**
 * Hosts a banner view inside a box and applies the box's measured size to the view
 * as an inline [BannerAdSize][com.yandex.mobile.ads.banner.BannerAdSize].
 *
 * @param modifier The modifier to be applied to the layout
 * @param factory Creates the banner view
 * @param update Passed along with [factory] to the view's creation callback
 */
fun BannerAdLayout(
    modifier: q_2,
    factory: () -> Any?,
    update: (Any?) -> Any?,
    composer: p_2,
    changed: Int,
) {
    composer.S(412382236)
    var dirty = changed
    // Each parameter's bits in changed are computed here only when they are zero: 4/2 for
    // modifier, 32/16 for factory, 256/128 for update.
    if ((changed and 6) == 0) {
        dirty = (if (composer.f(modifier)) 4 else 2) or changed
    }
    if ((changed and 0x30) == 0) {
        dirty = dirty or if (composer.h(factory)) 32 else 16
    }
    if ((changed and 0x180) == 0) {
        dirty = dirty or if (composer.h(update)) 256 else 128
    }
    // The body is skipped only when all three parameters carry their unchanged values (2 | 16 |
    // 128 = 146), bit 0 is clear, and x() returns true.
    if ((dirty and 0x93) == 146 && composer.x()) {
        composer.L()
    } else {
        val empty = l_2.a
        composer.Q(-959992414)
        // The width and height states start at 0 and are kept across passes; both
        // BannerSizeHandler instances share them.
        var widthState = composer.G()
        if (widthState === empty) {
            widthState = R.d_2.K(0)
            composer.a0(widthState)
        }
        val width = widthState as d0_2
        composer.p(false)
        composer.Q(-959990622)
        var heightState = composer.G()
        if (heightState === empty) {
            heightState = R.d_2.K(0)
            composer.a0(heightState)
        }
        val height = heightState as d0_2
        composer.p(false)
        val sizedModifier = androidx.compose.foundation.layout.c_2.c(
            modifier.l(androidx.compose.foundation.layout.c_2.a),
            62,
        )
        composer.Q(-959985402)
        var positionedCallback = composer.G()
        // This callback is created once, because it only writes into the remembered states.
        if (positionedCallback === empty) {
            positionedCallback = BannerSizeHandler(width, height, 0)
            composer.a0(positionedCallback)
        }
        val onPositioned = positionedCallback as (Any?) -> Any?
        composer.p(false)
        val boxModifier = androidx.compose.ui.layout.a_2.d(sizedModifier, onPositioned)

        // Box node: measure policy, composition locals, key hash and modifier.
        val measurePolicy = o_2.e(d0.b_2.b, false)
        val keyHash = composer.P
        val locals = composer.m()
        val materialized = d0.a_2.d(composer, boxModifier)
        val constructor = i.b
        composer.U()
        if (composer.O) {
            composer.l(constructor)
        } else {
            composer.d0()
        }
        R.d_2.S(composer, i.e, measurePolicy)
        R.d_2.S(composer, i.d, locals)
        val setKeyHash = i.f
        // The key hash is written when O is true or the stored value differs from P.
        if (composer.O || composer.G() != keyHash) {
            S4.b_2.v(keyHash, composer, keyHash, setKeyHash)
        }
        R.d_2.S(composer, i.c, materialized)

        composer.Q(1093343431)
        // The factory wrapper is rebuilt when update (256) or factory (32) has changed, or on the
        // first run.
        val callbacksChanged = ((dirty and 0x380) == 256) or ((dirty and 0x70) == 32)
        var viewFactory = composer.G()
        if (callbacksChanged || viewFactory === empty) {
            viewFactory = f(3, update, factory)
            composer.a0(viewFactory)
        }
        val finalFactory = viewFactory as (Any?) -> Any?
        composer.p(false)
        composer.Q(1093380398)
        var sizeUpdater = composer.G()
        if (sizeUpdater === empty) {
            sizeUpdater = BannerSizeHandler(width, height, 1)
            composer.a0(sizeUpdater)
        }
        val onUpdate = sizeUpdater as (Any?) -> Any?
        composer.p(false)
        androidx.compose.ui.viewinterop.a_2.a(finalFactory, null, onUpdate, composer, 0)
        composer.p(true)
    }
    val scope = composer.r()
    // The restart block gets the original changed flags, not dirty.
    if (scope != null) {
        scope.d = ComposableRestartBlock(modifier, factory, update, changed, 0)
    }
}
