/*
 * Composes a full-width, 62 dp tall box that hosts a banner view and feeds the box's measured size
 * back into that view. Two remembered int states carry the size. A BannerSizeHandler of kind 0,
 * attached through onGloballyPositioned, writes the box's pixel width and height into them. A
 * second BannerSizeHandler of kind 1, passed as the AndroidView update callback, reads them and
 * sets an inline ad size on the view. The body is written directly against the Composer API, so
 * every start call for a group or node must be matched by its end call in the same order.
 */
@file:OptIn(androidx.compose.runtime.InternalComposeApi::class, androidx.compose.ui.ExperimentalComposeUiApi::class)
@file:Suppress("INVISIBLE_REFERENCE", "INVISIBLE_MEMBER")

package ads.client.plugins

import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.maybeCachedBoxMeasurePolicy
import androidx.compose.runtime.Composer
import androidx.compose.runtime.MutableIntState
import androidx.compose.runtime.Updater
import androidx.compose.runtime.mutableIntStateOf
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.layout.LayoutCoordinates
import androidx.compose.ui.layout.onGloballyPositioned
import androidx.compose.ui.materialize
import androidx.compose.ui.node.ComposeUiNode
import androidx.compose.ui.unit.dp
import app.compat.Composables
import outline.Outlines

/**
 * Hosts a banner view inside a box and applies the box's measured size to the view
 * as an inline [BannerAdSize][com.yandex.mobile.ads.banner.BannerAdSize].
 *
 * @param modifier The modifier to be applied to the layout
 * @param factory Creates the banner view
 * @param update Passed along with [factory] to the view's creation callback
 */
fun BannerAdLayout(
    modifier: Modifier,
    factory: () -> Any?,
    update: (Any?) -> Any?,
    composer: Composer,
    changed: Int,
) {
    // The scope returned by the matching endRestartGroup lets the runtime rerun this function on
    // its own.
    composer.startRestartGroup(412382236)
    var dirty = changed
    // The low bits of changed carry the modifier's state. When the caller left them at 0
    // (unknown), the composer compares the modifier itself and records 4 for changed or 2 for
    // same.
    if ((changed and 6) == 0) {
        dirty = (if (composer.changed(modifier)) 4 else 2) or changed
    }
    // The same scheme applies to factory in bits 0x30: 32 means changed, 16 means same.
    if ((changed and 0x30) == 0) {
        dirty = dirty or if (composer.changedInstance(factory)) 32 else 16
    }
    // The same scheme applies to update in bits 0x180: 256 means changed, 128 means same.
    if ((changed and 0x180) == 0) {
        dirty = dirty or if (composer.changedInstance(update)) 256 else 128
    }
    // Mask 0x93 keeps the three "same" bits plus bit 0. The result is 146 (2 + 16 + 128) only when
    // all three arguments compared equal and no forced recomposition is flagged. Only then may the
    // whole body be skipped.
    if ((dirty and 0x93) == 146 && composer.skipping) {
        composer.skipToGroupEnd()
    } else {
        val empty = Composer.Empty
        composer.startReplaceGroup(-959992414)
        // rememberedValue hands out slots in call order, so these remember blocks must keep their
        // order on every composition.
        var widthState = composer.rememberedValue()
        if (widthState === empty) {
            // The state holds 0 until the first layout pass reports a size.
            widthState = mutableIntStateOf(0)
            composer.updateRememberedValue(widthState)
        }
        val width = widthState as MutableIntState
        composer.endReplaceGroup()
        composer.startReplaceGroup(-959990622)
        var heightState = composer.rememberedValue()
        if (heightState === empty) {
            heightState = mutableIntStateOf(0)
            composer.updateRememberedValue(heightState)
        }
        val height = heightState as MutableIntState
        composer.endReplaceGroup()
        // Width fills the available space and height is 62 dp; both are appended after the
        // caller's modifier.
        val sizedModifier = modifier.fillMaxWidth().height(62.dp)
        composer.startReplaceGroup(-959985402)
        var positionedCallback = composer.rememberedValue()
        if (positionedCallback === empty) {
            // This is remembered once with no keys because it closes only over the two state
            // objects, which are themselves remembered.
            positionedCallback = BannerSizeHandler(width, height, 0)
            composer.updateRememberedValue(positionedCallback)
        }
        val onPositioned = positionedCallback as (Any?) -> Any?
        composer.endReplaceGroup()
        val boxModifier = sizedModifier.onGloballyPositioned(onPositioned as (LayoutCoordinates) -> Unit)

        // Box node: measure policy, composition locals, key hash and modifier.
        val measurePolicy = maybeCachedBoxMeasurePolicy(Alignment.TopStart, false)
        val keyHash = composer.compoundKeyHash
        val locals = composer.currentCompositionLocalMap
        val materialized = composer.materialize(boxModifier)
        val constructor = ComposeUiNode.Constructor
        // The node is created on first insertion, otherwise the existing one is reused. The
        // endNode call closes it after the AndroidView child is emitted inside it.
        composer.startReusableNode()
        if (composer.inserting) {
            composer.createNode(constructor)
        } else {
            composer.useNode()
        }
        // Updater.set writes a property only when the node is new or the stored value differs.
        Updater<ComposeUiNode>(composer).set(measurePolicy, ComposeUiNode.SetMeasurePolicy)
        Updater<ComposeUiNode>(composer).set(locals, ComposeUiNode.SetResolvedCompositionLocals)
        val setKeyHash = ComposeUiNode.SetCompositeKeyHash
        // The key hash is written when composer.inserting is true or the stored value differs from
        // compoundKeyHash.
        if (composer.inserting || composer.rememberedValue() != keyHash) {
            Outlines.updateCompositeKeyHash(keyHash, composer, keyHash, setKeyHash)
        }
        Updater<ComposeUiNode>(composer).set(materialized, ComposeUiNode.SetModifier)

        composer.startReplaceGroup(1093343431)
        // A masked value of 256 means update compared as changed, and 32 means factory did. Either
        // one rebuilds the remembered view factory so that it holds the current lambdas.
        val callbacksChanged = ((dirty and 0x380) == 256) or ((dirty and 0x70) == 32)
        var viewFactory = composer.rememberedValue()
        if (callbacksChanged || viewFactory === empty) {
            viewFactory = BannerViewFactory(3, update, factory)
            composer.updateRememberedValue(viewFactory)
        }
        val finalFactory = viewFactory as (Any?) -> Any?
        composer.endReplaceGroup()
        composer.startReplaceGroup(1093380398)
        var sizeUpdater = composer.rememberedValue()
        if (sizeUpdater === empty) {
            // Before the first layout report both states are still 0, so the first size applied is
            // inline 0 by 0.
            sizeUpdater = BannerSizeHandler(width, height, 1)
            composer.updateRememberedValue(sizeUpdater)
        }
        val onUpdate = sizeUpdater as (Any?) -> Any?
        composer.endReplaceGroup()
        Composables.AndroidView(finalFactory, null, onUpdate, composer, 0)
        composer.endNode()
    }
    val scope = composer.endRestartGroup()
    if (scope != null) {
        // The restart block captures the original arguments and changed flags, so a recomposition
        // of only this scope calls the function again with them.
        scope.updateScope(ComposableRestartBlock(modifier, factory, update, changed, 0))
    }
}
