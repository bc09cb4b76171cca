/*
 * Renders one lazy list or grid item for the given index, with variant choosing among three
 * branches. Variants 0 and 2 treat the scope as a grid item, build a TopStart box layout node and
 * show an AvatarOption. It is selected when the item id equals the id held in state (AvatarUiState
 * or PickerUiState), and its click handler is a ClickHandler over the target view model. Variant 1
 * treats the scope as a list item and shows an EntryRow for a ListEntry, using a SelectedCheck
 * over state and a ClickHandler over the target function. Each branch first folds scope and index
 * changes into dirty bits, then either composes its content inside matched start/end calls or
 * skips to the group end.
 */
@file:OptIn(androidx.compose.runtime.InternalComposeApi::class, androidx.compose.ui.ExperimentalComposeUiApi::class)
@file:Suppress("INVISIBLE_REFERENCE", "INVISIBLE_MEMBER")

package app.avatar

import components.AvatarOption
import components.EntryRow
import handlers.ClickHandler
import kotlin.jvm.internal.Lambda
import listing.ListEntry
import model.AvatarItem
import outline.Outlines
import picker.PickerUiState
import picker.PickerViewModel
import selection.SelectedCheck
import androidx.compose.runtime.Composer
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.Updater
import androidx.compose.ui.node.ComposeUiNode
import androidx.compose.foundation.layout.maybeCachedBoxMeasurePolicy
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.foundation.lazy.grid.LazyGridItemScope
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.materialize

// Lazy list item content shared by three screens; variant picks the screen.
class AvatarItemContent(
    private val items: List<*>,
    private val target: Any?,
    private val state: MutableState<*>,
    private val variant: Int,
) : Lambda<Unit>(4), Function4<Any?, Int, Composer, Int, Unit> {
    override operator fun invoke(itemScope: Any?, index: Int, composer: Composer, changed: Int) {
        // variant must match what items, target and state actually hold, because each branch casts
        // them and a mismatch throws ClassCastException.
        when (variant) {
            0 -> {
                val scope = itemScope as LazyGridItemScope
                var dirty = changed
                // Bits 1–2 of changed carry the caller's knowledge about the scope; when both are
                // zero the composer compares it itself, setting 0b0100 if it changed and 0b0010 if
                // it did not.
                if ((changed and 0b0110) == 0) {
                    dirty = (if (composer.changed(scope)) 0b0100 else 0b0010) or changed
                }
                // Bits 4–5 do the same for index: 0b00100000 means changed and 0b00010000 means
                // unchanged.
                if ((changed and 0b00110000) == 0) {
                    dirty = dirty or (if (composer.changed(index)) 0b00100000 else 0b00010000)
                }
                // With changed = 0 and nothing changed, dirty becomes 0b00010010, which does not
                // match 0b10010010, so the body runs. With changed = 0b10000000 and nothing
                // changed, dirty becomes 0b10010010, so the body is skipped if the composer is
                // skipping.
                if ((dirty and 0b10010011) != 0b10010010 || !composer.skipping) {
            // index comes from the lazy container, and one outside items throws.
            val item = items[index] as AvatarItem
            // This group stays open until the last endReplaceGroup of the branch, after endNode.
            composer.startReplaceGroup(-1964431277)
            val modifier = Modifier
            val measurePolicy = maybeCachedBoxMeasurePolicy(Alignment.TopStart, false)
            val compositeKeyHash = composer.compoundKeyHash
            val localMap = composer.currentCompositionLocalMap
            val materialized = composer.materialize(modifier)
            val factory = ComposeUiNode.Constructor
            // Pairs with endNode below. On first insertion a new node is created from the factory,
            // otherwise the existing node is reused.
            composer.startReusableNode()
            if (composer.inserting) {
                composer.createNode(factory)
            } else {
                composer.useNode()
            }
            Updater<ComposeUiNode>(composer).set(measurePolicy, ComposeUiNode.SetMeasurePolicy)
            Updater<ComposeUiNode>(composer).set(localMap, ComposeUiNode.SetResolvedCompositionLocals)
            val setCompositeKeyHash = ComposeUiNode.SetCompositeKeyHash
            // The key hash is written when composer.inserting is set or when the value read back differs
            // from compositeKeyHash.
            if (composer.inserting || composer.rememberedValue() != compositeKeyHash) {
                Outlines.updateCompositeKeyHash(compositeKeyHash, composer, compositeKeyHash, setCompositeKeyHash)
            }
            // The modifier is set after the measure policy, locals and key hash.
            Updater<ComposeUiNode>(composer).set(materialized, ComposeUiNode.SetModifier)
            // Reading state.value during composition makes this item recompose when that state
            // changes.
            val selected = item.id == (state.value as AvatarUiState).avatarId
            composer.startReplaceGroup(-346995529)
            val viewModel = target as AvatarViewModel
            // Uses or rather than || so both checks run and both record their current values.
            val invalid = composer.changedInstance(viewModel) or composer.changed(item)
            var onClick = composer.rememberedValue()
            // A new ClickHandler is built and stored only when a check reports a change or the
            // read value is Composer.Empty. Otherwise the stored handler is reused.
            if (invalid || onClick === Composer.Empty) {
                onClick = ClickHandler(1, viewModel, item)
                composer.updateRememberedValue(onClick)
            }
            @Suppress("UNCHECKED_CAST")
            val onClickAction = onClick as () -> Unit
            composer.endReplaceGroup()
            AvatarOption(item, selected, onClickAction, 0f, 0f, composer, 0, 0b00011000)
            composer.endNode()
            composer.endReplaceGroup()
                } else {
                    // Leaves the previously composed content in place when scope and index are
                    // unchanged.
                    composer.skipToGroupEnd()
                }
            }
            1 -> {
                val scope = itemScope as LazyItemScope
                var dirty = changed
                if ((changed and 0b0110) == 0) {
                    dirty = (if (composer.changed(scope)) 0b0100 else 0b0010) or changed
                }
                if ((changed and 0b00110000) == 0) {
                    dirty = dirty or (if (composer.changed(index)) 0b00100000 else 0b00010000)
                }
                if ((dirty and 0b10010011) != 0b10010010 || !composer.skipping) {
            val entry = items[index] as ListEntry
            composer.startReplaceGroup(-2094280614)
            // A new SelectedCheck is built on every composition, since it is not remembered.
            val selectedCheck = SelectedCheck(1, entry, state)
            composer.startReplaceGroup(209543395)
            // In this branch target is a click function rather than a view model.
            val onEntryClick = target as Function1<*, *>
            val invalid = composer.changed(onEntryClick) or composer.changedInstance(entry)
            var onClick = composer.rememberedValue()
            if (invalid || onClick === Composer.Empty) {
                onClick = ClickHandler(2, onEntryClick, entry)
                composer.updateRememberedValue(onClick)
            }
            @Suppress("UNCHECKED_CAST")
            val onClickAction = onClick as () -> Unit
            composer.endReplaceGroup()
            // EntryRow is called without a wrapping layout node, so this branch has no
            // startReusableNode/endNode pair.
            EntryRow(entry, selectedCheck, onClickAction, composer, 0)
            composer.endReplaceGroup()
                } else {
                    composer.skipToGroupEnd()
                }
            }
            else -> {
                // Mirrors variant 0, but reads selectedId from PickerUiState and builds its
                // ClickHandler over a PickerViewModel with first argument 3.
                val scope = itemScope as LazyGridItemScope
                var dirty = changed
                if ((changed and 0b0110) == 0) {
                    dirty = (if (composer.changed(scope)) 0b0100 else 0b0010) or changed
                }
                if ((changed and 0b00110000) == 0) {
                    dirty = dirty or (if (composer.changed(index)) 0b00100000 else 0b00010000)
                }
                if ((dirty and 0b10010011) != 0b10010010 || !composer.skipping) {
            val item = items[index] as AvatarItem
            composer.startReplaceGroup(184093925)
            val modifier = Modifier
            val measurePolicy = maybeCachedBoxMeasurePolicy(Alignment.TopStart, false)
            val compositeKeyHash = composer.compoundKeyHash
            val localMap = composer.currentCompositionLocalMap
            val materialized = composer.materialize(modifier)
            val factory = ComposeUiNode.Constructor
            composer.startReusableNode()
            if (composer.inserting) {
                composer.createNode(factory)
            } else {
                composer.useNode()
            }
            Updater<ComposeUiNode>(composer).set(measurePolicy, ComposeUiNode.SetMeasurePolicy)
            Updater<ComposeUiNode>(composer).set(localMap, ComposeUiNode.SetResolvedCompositionLocals)
            val setCompositeKeyHash = ComposeUiNode.SetCompositeKeyHash
            // Same key hash check as in variant 0.
            if (composer.inserting || composer.rememberedValue() != compositeKeyHash) {
                Outlines.updateCompositeKeyHash(compositeKeyHash, composer, compositeKeyHash, setCompositeKeyHash)
            }
            Updater<ComposeUiNode>(composer).set(materialized, ComposeUiNode.SetModifier)
            // Selection compares against PickerUiState.selectedId instead of
            // AvatarUiState.avatarId.
            val selected = item.id == (state.value as PickerUiState).selectedId
            composer.startReplaceGroup(-1902632859)
            val viewModel = target as PickerViewModel
            val invalid = composer.changedInstance(viewModel) or composer.changed(item)
            var onClick = composer.rememberedValue()
            if (invalid || onClick === Composer.Empty) {
                // Rebuilt only when the view model instance or item changed, or nothing was stored
                // yet.
                onClick = ClickHandler(3, viewModel, item)
                composer.updateRememberedValue(onClick)
            }
            @Suppress("UNCHECKED_CAST")
            val onClickAction = onClick as () -> Unit
            composer.endReplaceGroup()
            AvatarOption(item, selected, onClickAction, 0f, 0f, composer, 0, 0b00011000)
            composer.endNode()
            composer.endReplaceGroup()
                } else {
                    composer.skipToGroupEnd()
                }
            }
        }
    }
}
