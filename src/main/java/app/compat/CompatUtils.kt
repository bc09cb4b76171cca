/*
 * Collects top-level helpers of several kinds: screen functions that resolve a view model through
 * Koin, collect its UI state and wire remembered callbacks into a scaffold and dialogs; a grid
 * wrapper and an animated illustration written directly against the Composer; and helpers for
 * files, streams, handlers, fonts, geometry and navigation. Each composer-driven function starts a
 * restart group, folds parameter comparisons into a dirty mask, and skips when that mask and
 * composer.skipping allow it. Otherwise it resolves defaults between startDefaults and
 * endDefaults, emits content, and hands a restart object to updateScope. Remembered values are
 * read with rememberedValue and replaced only when a relevant input changed or the slot still
 * holds Composer.Empty. No function in this file reads or writes the three global fields.
 */
@file:Suppress("INVISIBLE_REFERENCE", "INVISIBLE_MEMBER")
@file:OptIn(
    androidx.compose.foundation.ExperimentalFoundationApi::class, androidx.compose.runtime.InternalComposeApi::class,
    androidx.compose.ui.ExperimentalComposeUiApi::class, org.koin.core.annotation.KoinInternalApi::class,
)

package app.compat

import android.content.Context
import android.content.res.Resources
import android.net.Uri
import android.os.Build
import android.os.Handler
import android.os.Looper
import android.os.StrictMode
import android.util.Log
import android.view.View
import androidx.compose.ui.platform.LocalContext
import entry.*
import entry.EntryActions
import entry.EntryEventHandler
import loading.FlagRestart
import loading.LoadingContent
import recompose.ParamRestart
import restart.ViewModelRestart
import screen.BodyContent
import screen.ParametersFactory
import screen.TopBarContent
import java.io.Closeable
import java.io.File
import java.io.FileInputStream
import java.io.FileOutputStream
import java.io.IOException
import java.io.InputStream
import java.lang.reflect.InvocationTargetException
import java.nio.MappedByteBuffer
import java.nio.channels.FileChannel
import java.nio.charset.Charset
import java.nio.charset.CharsetEncoder
import java.util.Calendar
import java.util.Collections
import androidx.compose.animation.core.VectorConverter
import androidx.compose.animation.core.tween
import androidx.compose.foundation.background
import androidx.compose.foundation.gestures.FlingBehavior
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.BoxScopeInstance
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.maybeCachedBoxMeasurePolicy
import androidx.compose.foundation.layout.offset
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.lazy.grid.GridCells
import androidx.compose.foundation.lazy.grid.LazyGridState
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.alpha
import androidx.compose.ui.draw.clip
import androidx.compose.ui.draw.rotate
import androidx.compose.ui.draw.scale
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.materialize
import androidx.compose.ui.unit.dp
import androidx.compose.ui.window.DialogProperties
import org.koin.core.parameter.ParametersHolder
import org.koin.viewmodel.defaultExtras
import org.koin.viewmodel.resolveViewModel
import outline.Outlines
import androidx.compose.foundation.lazy.layout.LazyLayoutItemProvider
import androidx.compose.foundation.relocation.BringIntoViewParent
import androidx.compose.foundation.relocation.BringIntoViewResponderNode
import androidx.compose.foundation.relocation.defaultBringIntoViewParent
import androidx.compose.runtime.collection.MutableVector
import androidx.compose.ui.draganddrop.DragAndDropModifierNode
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.geometry.Rect
import androidx.compose.ui.geometry.RoundRect
import androidx.compose.ui.graphics.painter.Painter
import androidx.compose.ui.internal.throwIllegalStateException
import androidx.compose.ui.node.DelegatableNode
import androidx.compose.ui.node.NodeCoordinator
import androidx.compose.ui.node.findNearestAncestor
import androidx.compose.ui.node.requireLayoutCoordinates
import androidx.compose.ui.node.requireLayoutNode
import androidx.compose.ui.platform.NoInspectorInfo
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.SemanticsNode
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.ScrollAxisRange
import androidx.compose.ui.semantics.getOrNull
import androidx.compose.ui.text.font.AndroidFontResolveInterceptor
import androidx.compose.ui.text.font.FontFamily
import androidx.compose.ui.text.font.FontFamilyResolverImpl
import androidx.compose.ui.text.font.FontWeightAdjustmentHelperApi31
import androidx.core.view.autofill.AutofillIdCompat
import androidx.navigation.NavDestination
import androidx.navigation.NavGraph
import androidx.compose.runtime.Composer
import androidx.compose.runtime.Updater
import androidx.compose.ui.node.ComposeUiNode
import androidx.compose.ui.layout.boundsInWindow
import androidx.compose.ui.unit.roundToIntRect
import app.creategroup.CreateGroupViewModel
import app.creategroup.CreateGroupUiState
import app.creategroup.ActionDispatcher
import ui.GroupViewModel
import com.cyrafen.secretsanta.R

/**
 * Process-wide nullable context, exposed to Java as a plain static field; it starts as null.
 */
@JvmField
var appContext: Context? = null

/**
 * Nullable flag, so null can be told apart from a stored false; it starts as null.
 */
@JvmField
var sdkCheckResult: Boolean? = null

/**
 * Nullable global painter slot; it starts as null.
 */
@JvmField
var fontCache: Painter? = null

/**
 * Suspends until the nearest bring-into-view parent has handled rect, given in this node's own
 * layout coordinates; a detached node returns at once and nothing happens. Node must be a
 * Modifier.Node, or the cast throws ClassCastException.
 */
suspend fun dispatchWhenEnabled(node: DelegatableNode, rect: Rect) {
    if ((node as Modifier.Node).node.isAttached) {
        val coordinates = node.requireLayoutCoordinates()
        val parent: BringIntoViewParent? = if (!(node as Modifier.Node).node.isAttached) {
            null
        } else {
            (node.findNearestAncestor(BringIntoViewResponderNode.TraverseKey) as BringIntoViewParent?) ?: node.defaultBringIntoViewParent()
        }
        // The safe call makes a null parent a no-op, which is the result when the node is
        // detached.
        parent?.bringChildIntoView(coordinates, BringIntoViewBounds(1, rect, coordinates))
    }
}

fun singletonSet(element: Any?): Set<Any?> {
    // Collections.singleton returns an immutable set with exactly one element, and null is allowed
    // as that element.
    val set = Collections.singleton(element)
    return set
}

/**
 * Walks the subtree below node depth-first and reports each scrollable node as a
 * ScrollCaptureCandidate. The node itself is never tested, only its descendants. A node is skipped
 * along with its whole subtree when it is unplaced, detached, InvisibleToUser or has empty rounded
 * window bounds. Depth grows only when a candidate is reported. For example, with depth 0, a
 * scrollable child is reported at depth 1, and a scrollable node inside it is reported at depth 2
 * by the recursive call.
 */
fun traverseSemanticsNodes(node: SemanticsNode, depth: Int, onCandidate: (ScrollCaptureCandidate) -> Unit) {
    // The stack starts with size 0; the 16-slot array is only its initial storage.
    val stack = MutableVector(arrayOfNulls<SemanticsNode>(16), 0)
    // Each getChildren call passes false three times, both here and for every later descent.
    var children = node.getChildren(false, false, false)
    outer@ while (true) {
        // Children are appended at the end, so the last child is popped first, while siblings
        // still waiting further down stay on the stack.
        stack.addAll(stack.size, children)

        while (stack.isNotEmpty()) {
            // Popping from the end gives LIFO order, which makes the walk depth-first.
            val child = stack.removeAt(stack.size - 1) as SemanticsNode
            // Children of an unplaced or detached node are never pushed, so its whole subtree is
            // dropped.
            if (child.layoutInfo.isPlaced && child.layoutInfo.isAttached) {
                val config = child.config
                // A node carrying InvisibleToUser is skipped together with its whole subtree.
                if (config.contains(SemanticsProperties.InvisibleToUser)) {
                    continue
                }
                val coordinator = child.findCoordinatorToGetBounds()
                if (coordinator == null) {
                    // A placed, attached node without a coordinator counts as an error; the
                    // explicit throw that follows only closes the branch for the type checker.
                    throwIllegalStateException("Expected semantics node to have a coordinator.")
                    throw KotlinNothingValueException()
                }
                // Window bounds are rounded to ints. A zero-width or zero-height node fails the
                // next check, and its subtree is never visited.
                val bounds = coordinator.boundsInWindow().roundToIntRect()
                if (bounds.left < bounds.right && bounds.top < bounds.bottom) {
                    // A candidate needs both a scroll action and a range whose current value is
                    // above 0. range.maxValue is invoked on each visit.
                    val scrollAction = config.getOrNull(SemanticsActions.ScrollBy) as Function2<*, *, *>?
                    val range = config.getOrNull(SemanticsProperties.VerticalScrollAxisRange) as ScrollAxisRange?
                    if (scrollAction != null && range != null && ((range.maxValue as () -> Any?).invoke() as Number).toFloat() > 0.0f) {
                        // The recursive call reports nested candidates. This continue stops the
                        // candidate's children from also being pushed onto this stack, so no node
                        // is reported twice.
                        val nextDepth = depth + 1
                        onCandidate.invoke(ScrollCaptureCandidate(child, nextDepth, bounds, coordinator))
                        traverseSemanticsNodes(child, nextDepth, onCandidate)
                        continue
                    }
                    // Not scrollable itself: descend into its children instead
                    children = child.getChildren(false, false, false)
                    continue@outer
                }
            }
        }
        // Reached only after the stack is empty and the whole subtree has been walked.
        return
    }
}

/**
 * Builds the create-group screen: a scaffold with top bar and body, then a date picker, a loading
 * dialog and an error alert, all driven by fields of CreateGroupUiState. When defaults are not
 * reused, a CreateGroupViewModel is resolved from the current ViewModelStoreOwner and Koin scope,
 * and the viewModel argument is not used. Events from the view model go to a handler that wraps
 * navigateBack.
 */
fun NavHostScreen(
    viewModel: CreateGroupViewModel?,
    navigateBack: () -> Unit,
    composer: Composer,
    changed: Int
) {
    composer.startRestartGroup(2118550800)
    // When the caller set no bits in 6, the viewModel slot is set to 2 without any comparison. For
    // example, changed = 0 gives dirty = 2, and dirty becomes 34 if navigateBack changed identity
    // or 18 if it did not.
    var dirty = if ((changed and 6) == 0) changed or 2 else changed
    if ((changed and 0x30) == 0) {
        dirty = dirty or (if (composer.changedInstance(navigateBack)) 32 else 16)
    }
    val currentViewModel: CreateGroupViewModel?
    if ((dirty and 0x13) == 18 && composer.skipping) {
        // Reached only when (dirty and 0x13) == 18 and the composer is skipping. With dirty = 18
        // the mask keeps 18, so the body is skipped. With dirty = 34 the mask gives 2, so the body
        // runs again.
        composer.skipToGroupEnd()
        currentViewModel = viewModel
    } else {
        composer.startDefaults()
        val resolvedDirty: Int
        // Bit 1 of changed, with defaults still valid, reuses the caller's viewModel and skips the
        // default group.
        if ((changed and 1) != 0 && !composer.defaultsInvalid) {
            composer.skipToGroupEnd()
            // Clears the viewModel slot bits so later checks see only navigateBack's bits.
            resolvedDirty = dirty and 0xe.inv()
            currentViewModel = viewModel
        } else {
            composer.startReplaceableGroup(-924953623)
            // The screen needs a ViewModelStoreOwner in composition; without one it throws at
            // once.
            val owner = Composables.currentViewModelStoreOwner(composer) ?: throw IllegalStateException("No ViewModelStoreOwner was provided via LocalViewModelStoreOwner")
            val extras = defaultExtras(owner)
            val parentScope = Composables.currentKoinScope(composer)
            // The view model is resolved against owner's viewModelStore, the extras and the
            // current Koin scope, with no parameters.
            val resolved = resolveViewModel(CreateGroupViewModel::class, owner.viewModelStore, null, extras, null, parentScope, null)
            composer.endReplaceGroup()
            currentViewModel = resolved as CreateGroupViewModel
            resolvedDirty = dirty and 0xe.inv()
        }
        composer.endDefaults()
        // On the reuse path a null viewModel argument makes this throw NullPointerException.
        val uiState = Composables.collectAsState(currentViewModel!!.uiState, composer)
        composer.startReplaceGroup(496086018)
        // 32 is the value set when composer.changedInstance reported navigateBack. The event handler is rebuilt
        // only then, or when the slot still holds Composer.Empty.
        val navigateChanged = (resolvedDirty and 0x70) == 32
        // The handler is remembered so its identity stays stable across recompositions;
        // navigateChanged forces a rebuild when navigateBack is a new instance.
        var rememberedEvent = composer.rememberedValue()
        if (navigateChanged || rememberedEvent === Composer.Empty) {
            rememberedEvent = EntryEventHandler(0, navigateBack)
            composer.updateRememberedValue(rememberedEvent)
        }
        val onEvent = rememberedEvent as (Any?) -> Unit
        composer.endReplaceGroup()
        Composables.CollectEvents(currentViewModel.events, null, onEvent, composer, 0)
        // Top bar and body are wrapped under fixed keys; the body captures the view model and the
        // uiState holder, not a snapshot of the state.
        val topBar = Composables.rememberComposableLambda(1750520276, TopBarContent(1, navigateBack), composer)
        val body = Composables.rememberComposableLambda(1578678943, BodyContent(currentViewModel, uiState, 1), composer)
        Composables.Scaffold(null, topBar, null, null, null, 0, 0L, 0L, null, body, composer, 805306416, 509)
        val showDatePicker = (uiState.value as CreateGroupUiState).showDatePicker
        val selectedDate = (uiState.value as CreateGroupUiState).selectedDate
        // When no date is selected, the picker opens at the current time, and that time is read
        // again on each recomposition.
        val dateMillis = selectedDate ?: Calendar.getInstance().timeInMillis
        composer.startReplaceGroup(496270153)
        // The date and dismiss handlers are each rebuilt only when composer.changedInstance
        // reports a different view model instance.
        val dateHandlerChanged = composer.changedInstance(currentViewModel)
        var rememberedDate = composer.rememberedValue()
        if (dateHandlerChanged || rememberedDate === Composer.Empty) {
            rememberedDate = ActionDispatcher(currentViewModel, 0)
            composer.updateRememberedValue(rememberedDate)
        }
        val onDateSelected = rememberedDate as (Any?) -> Unit
        composer.endReplaceGroup()
        composer.startReplaceGroup(496273266)
        val dismissChanged = composer.changedInstance(currentViewModel)
        var rememberedDismiss = composer.rememberedValue()
        if (dismissChanged || rememberedDismiss === Composer.Empty) {
            rememberedDismiss = EntryActions(currentViewModel, 0)
            composer.updateRememberedValue(rememberedDismiss)
        }
        val onDismissDate = rememberedDismiss as () -> Unit
        composer.endReplaceGroup()
        Composables.DateTimeAlert(showDatePicker, dateMillis, onDateSelected, onDismissDate, composer, 0)
        // The loading dialog is shown while the state's loading flag is true.
        ShowIfEnabled((uiState.value as CreateGroupUiState).loading, composer, 0)
        val error = (uiState.value as CreateGroupUiState).error
        composer.startReplaceGroup(496278300)
        val errorHandlerChanged = composer.changedInstance(currentViewModel)
        var rememberedError = composer.rememberedValue()
        if (errorHandlerChanged || rememberedError === Composer.Empty) {
            // Uses the same EntryActions type as the date dismiss handler but with 1 in place of
            // 0.
            rememberedError = EntryActions(currentViewModel, 1)
            composer.updateRememberedValue(rememberedError)
        }
        val onDismissError = rememberedError as () -> Unit
        composer.endReplaceGroup()
        Composables.ErrorAlert(error, onDismissError, composer, 0)
    }
    // endRestartGroup can return null; a restart scope is registered only when one is returned.
    val endRestartGroup = composer.endRestartGroup()
    if (endRestartGroup != null) {
        // The restart captures the original changed value together with the view model actually
        // used, not the argument.
        endRestartGroup.updateScope(ViewModelRestart(changed, 5, currentViewModel, navigateBack))
    }
}

/**
 * Builds the group screen for groupId. It resolves a GroupViewModel with parameters made from
 * groupId, collects its uiState, and passes the state and the current Context into the scaffold
 * body. The groupFeature argument is used only on the reuse-defaults path.
 */
fun GroupScreen(
    groupId: String,
    groupFeature: GroupViewModel?,
    navigateBack: () -> Unit,
    composer: Composer,
    changed: Int
) {
    composer.startRestartGroup(2120974090)
    // groupId is compared by value: 4 when it changed, 2 when it did not.
    var dirty = if ((changed and 6) == 0) {
        (if (composer.changed(groupId)) 4 else 2) or changed
    } else {
        changed
    }
    // groupFeature is never compared; its slot is always set to 0x10 when the caller left it
    // empty.
    if ((changed and 0x30) == 0) {
        dirty = dirty or 0x10
    }
    if ((changed and 0x180) == 0) {
        dirty = dirty or (if (composer.changedInstance(navigateBack)) 256 else 128)
    }
    val currentFeature: GroupViewModel?
    if ((dirty and 0x93) == 146 && composer.skipping) {
        // Reached when (dirty and 0x93) == 146 and the composer is skipping. For example,
        // unchanged groupId (2), feature (16) and unchanged navigateBack (128) give 146. A changed
        // groupId gives 148, which masks to 144, so the body runs.
        composer.skipToGroupEnd()
        currentFeature = groupFeature
    } else {
        composer.startDefaults()
        if ((changed and 1) != 0 && !composer.defaultsInvalid) {
            composer.skipToGroupEnd()
            currentFeature = groupFeature
        } else {
            composer.startReplaceGroup(109419078)
            // 4 is the value set when composer.changed reported groupId. The parameters factory carries
            // groupId into the view model resolution and is rebuilt only then.
            val groupIdChanged = (dirty and 0xe) == 4
            var rememberedParameters = composer.rememberedValue()
            if (groupIdChanged || rememberedParameters === Composer.Empty) {
                // The factory is remembered so resolveViewModel receives the same parameters
                // lambda until groupId changes.
                rememberedParameters = ParametersFactory(groupId, 3)
                composer.updateRememberedValue(rememberedParameters)
            }
            val parameters = rememberedParameters as () -> ParametersHolder
            composer.endReplaceGroup()
            composer.startReplaceableGroup(-924953623)
            val owner = Composables.currentViewModelStoreOwner(composer) ?: throw IllegalStateException("No ViewModelStoreOwner was provided via LocalViewModelStoreOwner")
            val extras = defaultExtras(owner)
            val parentScope = Composables.currentKoinScope(composer)
            // Unlike the create-group screen, the parameters lambda is passed here, so Koin can
            // supply groupId to the view model.
            val resolved = resolveViewModel(GroupViewModel::class, owner.viewModelStore, null, extras, null, parentScope, parameters)
            composer.endReplaceGroup()
            currentFeature = resolved as GroupViewModel
        }
        composer.endDefaults()
        // The context is read from LocalContext and handed to the body.
        val context = composer.consume(LocalContext) as Context
        // On the reuse path a null groupFeature argument makes this throw NullPointerException.
        val uiState = Composables.collectAsState(currentFeature!!.uiState, composer)
        Composables.Scaffold(
            null, Composables.rememberComposableLambda(-1402548274, TopBarContent(3, navigateBack), composer), null, null, null, 0, 0L, 0L, null,
            Composables.rememberComposableLambda(1903670169, BodyContent(uiState, context, 4), composer), composer, 805306416, 509
        )
    }
    val endRestartGroup = composer.endRestartGroup()
    if (endRestartGroup != null) {
        // The restart captures groupId, the view model actually used, navigateBack and the
        // original changed value.
        endRestartGroup.updateScope(ParamRestart(groupId, currentFeature, navigateBack, changed, 4))
    }
}

/**
 * Wraps Composables.LazyVerticalGrid and remembers a GridSlotCache built from padding, cells and
 * spacing. On the path that resolves defaults, modifier and gridState take defaults only when bits
 * 2 and 4 of defaults ask for them. Padding, fling, reversed and scrollEnabled are set to fixed
 * values whatever the caller passed. Parameter change results are packed into flag slots and
 * passed on to the grid.
 */
fun ExpandableContainer(
    cells: GridCells,
    modifier: Modifier?,
    gridState: LazyGridState?,
    padding: PaddingValues?,
    reversed: Boolean,
    arrangement: Arrangement.Vertical,
    spacing: Arrangement.Horizontal,
    fling: FlingBehavior?,
    scrollEnabled: Boolean,
    content: (Any?) -> Unit,
    composer: Composer,
    changed: Int,
    defaults: Int
) {
    composer.startRestartGroup(1485410512)
    // cells is compared by value: 4 when it changed, 2 when it did not.
    var dirty = if ((changed and 6) == 0) {
        (if (composer.changed(cells)) 4 else 2) or changed
    } else {
        changed
    }
    // Bit 2 of defaults means the caller wants the default modifier. Its slot is then set to 0x30
    // and modifier is not compared.
    val modifierDefault = defaults and 2
    var currentModifier = modifier
    if (modifierDefault != 0) {
        dirty = dirty or 0x30
    } else if ((changed and 0x30) == 0) {
        dirty = dirty or (if (composer.changed(modifier)) 32 else 16)
    }
    var currentState = gridState
    if ((changed and 0x180) == 0) {
        // gridState is compared only when the caller supplied it; a defaulted state always counts
        // as unchanged (128).
        val stateFlag = if ((defaults and 4) == 0) {
            if (composer.changed(gridState)) 256 else 128
        } else {
            128
        }
        dirty = dirty or stateFlag
    }
    // The padding and reversed slots get fixed bits here and are never compared against their
    // previous values.
    var flags = dirty or 0x6c00
    if ((changed and 0x30000) == 0) {
        flags = flags or (if (composer.changed(arrangement)) 131072 else 65536)
    }
    if ((0x180000 and changed) == 0) {
        flags = flags or (if (composer.changed(spacing)) 1048576 else 524288)
    }
    // The fling and scrollEnabled slots likewise get fixed bits without comparison.
    var allFlags = (if ((0xc00000 and changed) == 0) flags or 0x400000 else flags) or 0x6000000
    if ((0x30000000 and changed) == 0) {
        // content is compared by instance: 536870912 when it is a new lambda, 268435456 when it is
        // not.
        allFlags = allFlags or (if (composer.changedInstance(content)) 536870912 else 268435456)
    }
    val currentPadding: PaddingValues?
    val currentFling: FlingBehavior?
    var currentReversed = reversed
    var currentScrollEnabled = scrollEnabled
    // Skipping needs bit 0 clear and the second bit of every slot set. For example, a new content
    // lambda sets 0x20000000 but not 0x10000000, so the masked value differs from 306783378 and
    // the grid is emitted again.
    if ((0x12492493 and allFlags) == 306783378 && composer.skipping) {
        composer.skipToGroupEnd()
        currentPadding = padding
        currentFling = fling
    } else {
        composer.startDefaults()
        val resolvedFlags: Int
        if ((changed and 1) != 0 && !composer.defaultsInvalid) {
            composer.skipToGroupEnd()
            // When the defaults are reused, the state slot is cleared if gridState was defaulted,
            // and the fling slot bits (0x1c00000) are always cleared.
            resolvedFlags = (if ((defaults and 4) != 0) allFlags and 0x380.inv() else allFlags) and 0xfe3fffff.toInt()
            currentPadding = padding
            currentFling = fling
        } else {
            currentModifier = if (modifierDefault != 0) Modifier else currentModifier
            if ((defaults and 4) != 0) {
                // A new remembered grid state replaces whatever gridState argument was passed when
                // bit 4 of defaults is set.
                currentState = Composables.rememberLazyGridState(0, composer, 3)
                allFlags = allFlags and 0x380.inv()
            }
            // Zero padding on all sides; together with the next lines, this path always overrides
            // the caller's padding, fling, reversed and scrollEnabled.
            currentPadding = PaddingValues(0.dp, 0.dp, 0.dp, 0.dp)
            val defaultFling = Composables.flingBehavior(composer)
            resolvedFlags = allFlags and 0xfe3fffff.toInt()
            currentFling = defaultFling
            currentReversed = false
            currentScrollEnabled = true
        }
        composer.endDefaults()
        // resolvedFlags shifted right by 3 moves the padding slot (0x1c00) into 0x380 for keyFlags
        // and feeds several fields of the grid's flag word.
        val shifted = resolvedFlags shr 3
        // keyFlags packs the cells slot (0xe), the spacing slot moved down from 0x380000 to 0x70,
        // and the padding slot (0x380) into one int for the remember check.
        val keyFlags = (resolvedFlags and 0xe) or ((resolvedFlags shr 15) and 0x70) or (shifted and 0x380)
        // A slot counts as changed when its bits equal the changed value set above (4 for cells,
        // 32 for spacing), or when the bits are undecided and composer.changed reports a
        // difference. For example, cells bits 2 give 2 xor 6 = 4 and 2 and 6 = 2, so cells adds 0.
        // Padding relies only on the composer.changed comparison.
        val invalid = (if (((keyFlags and 0xe) xor 6) > 4 && composer.changed(cells) || (keyFlags and 6) == 4) 1 else 0) or
            (if (((keyFlags and 0x70) xor 0x30) > 32 && composer.changed(spacing) || (keyFlags and 0x30) == 32) 1 else 0) or
            (if (((keyFlags and 0x380) xor 0x180) > 256 && composer.changed(currentPadding)) 1 else 0)
        var remembered = composer.rememberedValue()
        if (invalid != 0 || remembered === Composer.Empty) {
            // The slot cache is rebuilt only when padding, cells or spacing changed, so the grid
            // keeps one cache instance otherwise.
            remembered = GridSlotCache(GridSlotCalculation(currentPadding, cells, spacing, 0))
            composer.updateRememberedValue(remembered)
        }
        val slots = remembered as GridSlotCache
        val shiftedLeft = resolvedFlags shl 9
        // Slots of resolvedFlags are shifted into the positions the grid call expects, with
        // 0x30000 added as a fixed part; the last argument carries bits taken from above bit 27.
        Composables.LazyVerticalGrid(
            currentModifier, currentState, slots, currentPadding, currentReversed, currentFling, currentScrollEnabled,
            arrangement, spacing, content, composer,
            (shifted and 0xe) or 0x30000 or (shifted and 0x70) or (resolvedFlags and 0x1c00) or (0xe000 and resolvedFlags) or
                (0x1c00000 and shifted) or (0xe000000 and shiftedLeft) or (shiftedLeft and 0x70000000),
            (resolvedFlags shr 27) and 0xe
        )
    }
    val endRestartGroup = composer.endRestartGroup()
    if (endRestartGroup != null) {
        // The restart receives the values actually used, including the overridden padding, fling,
        // reversed and scrollEnabled, along with the original changed and defaults.
        endRestartGroup.updateScope(ExpandableContainerRestart(
            cells, currentModifier, currentState, currentPadding, currentReversed, arrangement, spacing,
            currentFling, currentScrollEnabled, content, changed, defaults
        ))
    }
}

/**
 * Shows a dialog with LoadingContent.dialogContent while enabled is true and shows nothing
 * otherwise; dismiss requests go to a no-op.
 */
fun ShowIfEnabled(enabled: Boolean, composer: Composer, changed: Int) {
    composer.startRestartGroup(18607637)
    // enabled is compared by value: 4 when it changed, 2 when it did not.
    val dirty = if ((changed and 6) == 0) {
        (if (composer.changed(enabled)) 4 else 2) or changed
    } else {
        changed
    }
    if ((dirty and 3) == 2 && composer.skipping) {
        composer.skipToGroupEnd()
    } else {
        if (!enabled) {
            // The disabled path closes the restart group early and must return here, so the group
            // is not ended twice below.
            val endRestartGroup = composer.endRestartGroup()
            if (endRestartGroup != null) {
                // The two exits register FlagRestart with different second arguments, 0 here and 1
                // below.
                endRestartGroup.updateScope(FlagRestart(changed, 0, enabled))
            }
            return
        }
        composer.startReplaceGroup(1399011818)
        var remembered = composer.rememberedValue()
        // The no-op is stored only when the slot is empty, so the same lambda instance is passed
        // to Dialog on every recomposition.
        if (remembered === Composer.Empty) {
            remembered = {}
            composer.updateRememberedValue(remembered)
        }
        val onDismiss = remembered as () -> Unit
        composer.endReplaceGroup()
        Composables.Dialog(onDismiss, DialogProperties(), LoadingContent.dialogContent, composer, 438)
    }
    val endRestartGroup = composer.endRestartGroup()
    if (endRestartGroup != null) {
        endRestartGroup.updateScope(FlagRestart(changed, 1, enabled))
    }
}

/**
 * Runs one boolean transition and derives seven float animations from it, then lays out a 240dp
 * box with a white 100dp circle. Inside it, a second box holds four images that fade, scale and
 * rotate out, and a 180dp box holds two circles and a gift image that fade in. Each animation
 * reads its start from transition.currentState and its end from targetState. When active flips to
 * true, the face and parts shrink and fade over 300 to 400 ms while the gift and circles appear
 * after delays of 180 to 230 ms.
 */
fun AnimatedRudolfTransition(active: Boolean, composer: Composer, changed: Int) {
    composer.startRestartGroup(-240978343)
    val dirty = if ((changed and 6) == 0) {
        (if (composer.changed(active)) 4 else 2) or changed
    } else {
        changed
    }
    if ((dirty and 3) == 2 && composer.skipping) {
        composer.skipToGroupEnd()
    } else {
        // The transition is labelled "rudolfTransition" and receives active's dirty bits along
        // with 0x30.
        val transition = Composables.updateTransition(active, "rudolfTransition", composer, (dirty and 0xe) or 0x30, 0)
        val converter = Float.VectorConverter

        val sparkleCurrent = transition.currentState as Boolean
        composer.startReplaceGroup(-1224110552)
        val one = 1.0f
        // Sparkle goes from 1 while inactive to 0 while active, using tween(400 ms, no delay).
        val sparkleStart = if (sparkleCurrent) 0.0f else 1.0f
        composer.endReplaceGroup()
        val sparkleTarget = transition.targetState as Boolean
        composer.startReplaceGroup(-1224110552)
        val sparkleEnd = if (sparkleTarget) 0.0f else 1.0f
        composer.endReplaceGroup()
        composer.startReplaceGroup(-1908739859)
        val sparkleSpec = tween<Float>(400, 0)
        composer.endReplaceGroup()
        val sparkleAlpha = Composables.createTransitionAnimation(transition, sparkleStart, sparkleEnd, sparkleSpec, converter, composer, 196608)

        val bodyCurrent = transition.currentState as Boolean
        composer.startReplaceGroup(-1931448755)
        // Body alpha follows the same 1 to 0 mapping as the sparkle, also over 400 ms.
        val bodyStart = if (bodyCurrent) 0.0f else 1.0f
        composer.endReplaceGroup()
        val bodyTarget = transition.targetState as Boolean
        composer.startReplaceGroup(-1931448755)
        val bodyEnd = if (bodyTarget) 0.0f else 1.0f
        composer.endReplaceGroup()
        composer.startReplaceGroup(-1680120792)
        val bodySpec = tween<Float>(400, 0)
        composer.endReplaceGroup()
        val bodyAlpha = Composables.createTransitionAnimation(transition, bodyStart, bodyEnd, bodySpec, converter, composer, 196608)

        val rotationCurrent = transition.currentState as Boolean
        composer.startReplaceGroup(-247957654)
        // Rotation goes from 0 to 45 degrees when active, over 350 ms.
        val rotationStart = if (rotationCurrent) 45.0f else 0.0f
        composer.endReplaceGroup()
        val rotationTarget = transition.targetState as Boolean
        composer.startReplaceGroup(-247957654)
        val rotationEnd = if (!rotationTarget) 0.0f else 45.0f
        composer.endReplaceGroup()
        composer.startReplaceGroup(760046213)
        val rotationSpec = tween<Float>(350, 0)
        composer.endReplaceGroup()
        val rotation = Composables.createTransitionAnimation(transition, rotationStart, rotationEnd, rotationSpec, converter, composer, 196608)

        val scaleCurrent = transition.currentState as Boolean
        composer.startReplaceGroup(-94239344)
        // Scale for the face and nose goes from 1 to 0 when active, over 300 ms.
        val scaleStart = if (scaleCurrent) 0.0f else 1.0f
        composer.endReplaceGroup()
        val scaleTarget = transition.targetState as Boolean
        composer.startReplaceGroup(-94239344)
        val scaleEnd = if (scaleTarget) 0.0f else 1.0f
        composer.endReplaceGroup()
        composer.startReplaceGroup(-778868651)
        val scaleSpec = tween<Float>(300, 0)
        composer.endReplaceGroup()
        val partsScale = Composables.createTransitionAnimation(transition, scaleStart, scaleEnd, scaleSpec, converter, composer, 196608)

        val iconCurrent = transition.currentState as Boolean
        composer.startReplaceGroup(-1802328283)
        // The gift image goes the other way, from 0 to 1 when active, over 300 ms after a 180 ms
        // delay.
        val iconStart = if (iconCurrent) 1.0f else 0.0f
        composer.endReplaceGroup()
        val iconTarget = transition.targetState as Boolean
        composer.startReplaceGroup(-1802328283)
        val iconEnd = if (iconTarget) 1.0f else 0.0f
        composer.endReplaceGroup()
        composer.startReplaceGroup(1777817536)
        val iconSpec = tween<Float>(300, 180)
        composer.endReplaceGroup()
        val iconReveal = Composables.createTransitionAnimation(transition, iconStart, iconEnd, iconSpec, converter, composer, 196608)

        val innerCurrent = transition.currentState as Boolean
        composer.startReplaceGroup(1528114445)
        // The inner circle fades in from 0 to 1 over 350 ms after a 230 ms delay.
        val innerStart = if (innerCurrent) 1.0f else 0.0f
        composer.endReplaceGroup()
        val innerTarget = transition.targetState as Boolean
        composer.startReplaceGroup(1528114445)
        val innerEnd = if (innerTarget) 1.0f else 0.0f
        composer.endReplaceGroup()
        composer.startReplaceGroup(-915300974)
        val innerSpec = tween<Float>(350, 230)
        composer.endReplaceGroup()
        val innerCircleAlpha = Composables.createTransitionAnimation(transition, innerStart, innerEnd, innerSpec, converter, composer, 196608)

        val outerCurrent = transition.currentState as Boolean
        composer.startReplaceGroup(-1808758495)
        val outerStart = if (outerCurrent) 1.0f else 0.0f
        composer.endReplaceGroup()
        val outerTarget = transition.targetState as Boolean
        composer.startReplaceGroup(-1808758495)
        // one is 1.0f, so this has the same 0 to 1 mapping as the other fade-ins; the outer circle
        // starts 200 ms in.
        val outerEnd = if (!outerTarget) 0.0f else one
        composer.endReplaceGroup()
        composer.startReplaceGroup(-245225156)
        val outerSpec = tween<Float>(350, 200)
        composer.endReplaceGroup()
        val outerCircleAlpha = Composables.createTransitionAnimation(transition, outerStart, outerEnd, outerSpec, converter, composer, 196608)

        val modifierBase = Modifier
        val outerSize = 240f
        val outerModifier = modifierBase.size(outerSize.dp)
        val boxAlignment = Alignment.TopStart
        // TopStart is the default child alignment; most children override it with align.
        val measurePolicy = maybeCachedBoxMeasurePolicy(boxAlignment, false)
        val keyHash = composer.compoundKeyHash
        val localMap = composer.currentCompositionLocalMap
        val materialized = composer.materialize(outerModifier)
        val nodeFactory = ComposeUiNode.Constructor
        // A node is created only while inserting; on recomposition the existing node is reused,
        // and only its policy, locals and modifier are updated.
        composer.startReusableNode()
        if (composer.inserting) {
            composer.createNode(nodeFactory)
        } else {
            composer.useNode()
        }
        val setMeasurePolicy = ComposeUiNode.SetMeasurePolicy
        Updater<ComposeUiNode>(composer).set(measurePolicy, setMeasurePolicy)
        val setLocals = ComposeUiNode.SetResolvedCompositionLocals
        Updater<ComposeUiNode>(composer).set(localMap, setLocals)
        val setKeyHash = ComposeUiNode.SetCompositeKeyHash
        // The composite key hash is written only on insertion or when the remembered value differs
        // from the current hash.
        if (composer.inserting || composer.rememberedValue() != keyHash) {
            Outlines.updateCompositeKeyHash(keyHash, composer, keyHash, setKeyHash)
        }
        val setModifier = ComposeUiNode.SetModifier
        Updater<ComposeUiNode>(composer).set(materialized, setModifier)
        val boxScope = BoxScopeInstance
        val circleModifier = modifierBase.size(100f.dp)
        val clipShape = CircleShape
        val clipped = circleModifier.clip(clipShape)
        val backgroundColor = Color.White
        val backgroundShape = RectangleShape
        val circleBackground = clipped.background(backgroundColor, backgroundShape)
        val childAlignment = Alignment.Center
        // A fixed white 100dp circle, centred, that does not animate.
        Composables.Box(with(boxScope) { circleBackground.align(childAlignment) }, composer, 0)

        val partsModifier = modifierBase.size(outerSize.dp)
        val partsPolicy = maybeCachedBoxMeasurePolicy(boxAlignment, false)
        val partsKeyHash = composer.compoundKeyHash
        val partsLocals = composer.currentCompositionLocalMap
        val partsMaterialized = composer.materialize(partsModifier)
        composer.startReusableNode()
        if (composer.inserting) {
            composer.createNode(nodeFactory)
        } else {
            composer.useNode()
        }
        Updater<ComposeUiNode>(composer).set(partsPolicy, setMeasurePolicy)
        Updater<ComposeUiNode>(composer).set(partsLocals, setLocals)
        if (composer.inserting || composer.rememberedValue() != partsKeyHash) {
            Outlines.updateCompositeKeyHash(partsKeyHash, composer, partsKeyHash, setKeyHash)
        }
        Updater<ComposeUiNode>(composer).set(partsMaterialized, setModifier)
        // The face takes its alpha from bodyAlpha and its scale from partsScale.
        Composables.Image(
            Composables.painterResource(R.drawable.rudolf_face, composer),
            with(boxScope) { modifierBase.size(110f.dp).align(childAlignment) }
                .alpha((bodyAlpha.value as Number).toFloat())
                .scale((partsScale.value as Number).toFloat()),
            composer, 48, 120
        )
        // The nose both rotates and shrinks with partsScale.
        Composables.Image(
            Composables.painterResource(R.drawable.rudolf_nose, composer),
            with(boxScope) { modifierBase.size(160f.dp).align(childAlignment) }
                .rotate((rotation.value as Number).toFloat())
                .scale((partsScale.value as Number).toFloat()),
            composer, 48, 120
        )
        // The sparkle uses sparkleAlpha for both alpha and scale, so it fades and shrinks
        // together, anchored bottom-centre and shifted 15dp left and 28dp up.
        Composables.Image(
            Composables.painterResource(R.drawable.rudolf_sparkle, composer),
            with(boxScope) { modifierBase.size(80f.dp).align(Alignment.BottomCenter) }
                .offset((-15f).dp, (-28f).dp)
                .alpha((sparkleAlpha.value as Number).toFloat())
                .scale((sparkleAlpha.value as Number).toFloat()),
            composer, 48, 120
        )
        // The antlers share the sparkle animation and sit at top-start, offset 65dp right and 60dp
        // down.
        Composables.Image(
            Composables.painterResource(R.drawable.rudolf_antlers, composer),
            with(boxScope) { modifierBase.size(40f.dp).align(boxAlignment) }
                .offset(65f.dp, 60f.dp)
                .alpha((sparkleAlpha.value as Number).toFloat())
                .scale((sparkleAlpha.value as Number).toFloat()),
            composer, 48, 120
        )
        // Closes the parts box; the ring box that follows is a sibling inside the outer box.
        composer.endNode()

        val ringSize = 180f
        val ringModifier = with(boxScope) { modifierBase.size(ringSize.dp).align(childAlignment) }
        val ringPolicy = maybeCachedBoxMeasurePolicy(boxAlignment, false)
        val ringKeyHash = composer.compoundKeyHash
        val ringLocals = composer.currentCompositionLocalMap
        val ringMaterialized = composer.materialize(ringModifier)
        composer.startReusableNode()
        if (composer.inserting) {
            composer.createNode(nodeFactory)
        } else {
            composer.useNode()
        }
        Updater<ComposeUiNode>(composer).set(ringPolicy, setMeasurePolicy)
        Updater<ComposeUiNode>(composer).set(ringLocals, setLocals)
        if (composer.inserting || composer.rememberedValue() != ringKeyHash) {
            Outlines.updateCompositeKeyHash(ringKeyHash, composer, ringKeyHash, setKeyHash)
        }
        Updater<ComposeUiNode>(composer).set(ringMaterialized, setModifier)
        // The outer circle has no align call but is as large as its 180dp box, and it is drawn at
        // 0.3 scale.
        Composables.Box(
            modifierBase.size(ringSize.dp)
                .alpha((outerCircleAlpha.value as Number).toFloat())
                .clip(clipShape)
                .scale(0.3f)
                .background(backgroundColor, backgroundShape),
            composer, 0
        )
        Composables.Box(
            with(boxScope) {
                modifierBase.size(140f.dp)
                    .scale(0.3f)
                    .alpha((innerCircleAlpha.value as Number).toFloat())
                    .clip(clipShape)
                    .background(backgroundColor, backgroundShape)
                    .align(childAlignment)
            },
            composer, 0
        )
        // The gift image has no size modifier; it fades and scales in with iconReveal.
        Composables.Image(
            Composables.painterResource(R.drawable.rudolf_gift, composer),
            with(boxScope) { modifierBase.align(childAlignment) }
                .alpha((iconReveal.value as Number).toFloat())
                .scale((iconReveal.value as Number).toFloat()),
            composer, 48, 120
        )
        // Closes the ring box and then the outer box, matching the order in which they were
        // opened.
        composer.endNode()
        composer.endNode()
    }
    val endRestartGroup = composer.endRestartGroup()
    if (endRestartGroup != null) {
        endRestartGroup.updateScope(FlagRestart(changed, 2, active))
    }
}

// Packs the raw bits of the first value into the high half and the second into the low half
fun packFloats(first: Float, second: Float): Long {
    // Masking with 0xffffffffL stops a negative second value from spreading its sign bits into the
    // high half after toLong.
    val low = java.lang.Float.floatToRawIntBits(second).toLong() and 0xffffffffL
    // For example, packFloats(1f, 0f) gives 0x3F80000000000000, since the raw bits of 1f are
    // 0x3F800000.
    return (java.lang.Float.floatToRawIntBits(first).toLong() shl 32) or low
}

fun isPointInsideLayout(node: DragAndDropModifierNode, position: Long): Boolean {
    val attached = (node as Modifier.Node).node.isAttached
    var inside = false
    // A detached node, or one whose coordinator's tail is detached, is always reported as outside.
    if (attached) {
        // The inner coordinator of the node's layout node supplies both the size and the root
        // offset.
        val coordinator = node.requireLayoutNode().nodes.innerCoordinator as NodeCoordinator
        if (coordinator.tail.isAttached) {
            // Width is taken from the high 32 bits of the packed size and height from the low 32
            // bits.
            val size = coordinator.size.packedValue
            // The origin is in root coordinates, so position must also be in root coordinates for
            // the comparison to hold.
            val origin = coordinator.localToRoot(Offset.Zero)
            val left = origin.x
            val top = origin.y
            val bottom = top + (size.toInt())
            val x = Offset(position).x
            // All four edges count as inside. For example, with origin (10, 20) and size 100 by
            // 50, the point (110, 70) is inside and (111, 70) is not.
            if (left <= x && x <= left + (size shr 32).toInt()) {
                val y = Offset(position).y
                if (top <= y && y <= bottom) {
                    inside = true
                }
            }
        }
    }
    return inside
}

fun resetIfEmpty(builder: SetBuilder): SetBuilder {
    val backing = builder.backing
    // build() runs before size is read, so the empty check sees the size after building.
    backing.build()
    // When backing.size is 0 or less after backing.build(), SetBuilder.Empty is returned in place
    // of builder.
    return if (backing.size <= 0) SetBuilder.Empty else builder
}

/**
 * With no pending cause, any exception from close propagates. With a cause, close failures are
 * added to it as suppressed exceptions, so the caller can rethrow the original. A null closeable
 * does nothing.
 */
fun closeAutoSuppressed(closeable: AutoCloseable?, cause: Throwable?) {
    if (closeable != null) {
        if (cause == null) {
            closeable.close()
        } else {
            try {
                closeable.close()
            } catch (throwable: Throwable) {
                cause.addSuppressed(throwable)
            }
        }
    }
}

/**
 * Same rules as closeAutoSuppressed, for Closeable.
 */
fun closeSuppressed(closeable: Closeable?, cause: Throwable?) {
    if (closeable != null) {
        if (cause == null) {
            closeable.close()
        } else {
            try {
                closeable.close()
            } catch (throwable: Throwable) {
                cause.addSuppressed(throwable)
            }
        }
    }
}

/**
 * Only IOException from close is swallowed; runtime exceptions still propagate. Null does nothing.
 */
fun closeQuietly(closeable: Closeable?) {
    if (closeable != null) {
        try {
            closeable.close()
        } catch (error: IOException) {
        }
    }
}

fun rectContains(rect: Rect, x: Float, y: Float): Boolean {
    val left = rect.left
    // All edges are inclusive; for Rect(0, 0, 10, 10) the point (10, 10) counts as inside. A NaN
    // coordinate always gives false.
    return x <= rect.right && left <= x && y <= rect.bottom && rect.top <= y
}

fun copyResourceToFile(file: File, resources: Resources, id: Int): Boolean {
    var inputStream: InputStream? = null
    return try {
        // openRawResource throws Resources.NotFoundException for an unknown id; the finally block
        // still runs, and closeQuietly accepts the null stream.
        inputStream = resources.openRawResource(id)
        copyStreamToFile(file, inputStream)
    } finally {
        // The resource stream is closed here whether the copy succeeds, returns false or throws.
        closeQuietly(inputStream)
    }
}

/**
 * Copies the whole stream into file and returns true, or logs and returns false on IOException.
 * The caller's stream is left open.
 */
fun copyStreamToFile(file: File, stream: InputStream): Boolean {
    // Disk writes are allowed on this thread for the copy; the previous policy is returned and
    // restored in the finally block.
    val threadPolicy: StrictMode.ThreadPolicy = StrictMode.allowThreadDiskWrites()
    var fileOutputStream: FileOutputStream? = null
    try {
        // false means the file is truncated, not appended to. After a failure partway through, the
        // file keeps whatever was written up to that point.
        val output = FileOutputStream(file, false)
        fileOutputStream = output
        val buffer = ByteArray(1024)

        // Read from the given InputStream and write to the file
        while (true) {
            // read returns -1 only at end of stream; a read of 0 bytes just loops again.
            val readCount: Int = stream.read(buffer)
            if (readCount == -1) {
                break
            } else {
                output.write(buffer, 0, readCount)
            }
        }
        return true
    } catch (error: IOException) {
        Log.e("TypefaceCompatUtil", "Error copying resource contents to temp file: " + error.message)
        return false
    } finally {
        // The output is closed before the thread policy is restored, so the close also runs under
        // the relaxed policy.
        closeQuietly(fileOutputStream)
        StrictMode.setThreadPolicy(threadPolicy)
    }
}

/**
 * Returns a Handler whose messages are asynchronous where that can be arranged. If the constructor
 * cannot be found, accessed or instantiated, it falls back to a plain Handler.
 */
fun createHandler(looper: Looper): Handler {
    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
        // From API 28, Handler.createAsync gives this directly.
        return Handler.createAsync(looper)
    }
    return try {
        val parameterTypes = arrayOf<Class<*>>(Looper::class.java, Handler.Callback::class.java, Boolean::class.javaPrimitiveType!!)
        // Below API 28, the (Looper, Callback, boolean) constructor is looked up by reflection and
        // called with a null callback and TRUE.
        val handler = Handler::class.java.getDeclaredConstructor(*parameterTypes).newInstance(looper, null, java.lang.Boolean.TRUE) as Handler
        handler
    } catch (illegalAccessException: IllegalAccessException) {
        Log.w("HandlerCompat", "Unable to invoke Handler(Looper, Callback, boolean) constructor", illegalAccessException)
        Handler(looper)
    } catch (instantiationException: InstantiationException) {
        Log.w("HandlerCompat", "Unable to invoke Handler(Looper, Callback, boolean) constructor", instantiationException)
        Handler(looper)
    } catch (noSuchMethodException: NoSuchMethodException) {
        Log.w("HandlerCompat", "Unable to invoke Handler(Looper, Callback, boolean) constructor", noSuchMethodException)
        Handler(looper)
    } catch (invocationTargetException: InvocationTargetException) {
        // An exception thrown inside the constructor is rethrown unwrapped when it is a
        // RuntimeException or Error, and wrapped in a RuntimeException otherwise.
        val cause: Throwable? = invocationTargetException.cause
        if (cause is RuntimeException) {
            throw cause
        }
        if (cause is Error) {
            throw cause
        }
        throw RuntimeException(cause)
    }
}

fun createTypefaceResolver(context: Context): FontFamily.Resolver {
    val loader = NoFontLoader(19)
    // The result of applicationContext is not used.
    context.applicationContext
    // Font weight adjustment is read from the context only on API 31 and above, and is 0 below
    // that.
    val weightAdjustment = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) FontWeightAdjustmentHelperApi31.fontWeightAdjustment(context) else 0
    return FontFamilyResolverImpl(loader, AndroidFontResolveInterceptor(weightAdjustment))
}

fun encodeSubstring(encoder: CharsetEncoder, input: String, start: Int, end: Int): ByteArray {
    // When the range covers the whole string, no substring copy is made.
    if (start == 0 && end == input.length) {
        // The encoder only supplies its charset; its own settings are not applied, because
        // String.toByteArray does the encoding.
        return input.toByteArray(encoder.charset())
    }
    // substring throws for an out-of-range or reversed range. For example, "hello" with 1 and 3
    // encodes "el".
    val substring: String = input.substring(start, end)
    return substring.toByteArray(encoder.charset())
}

/**
 * item is treated as a key. The index is kept when the key at that index still matches; otherwise
 * the key's current position is looked up. For example, a key that moved from index 3 to 5 returns
 * 5.
 */
fun findIndexOf(index: Int, items: LazyLayoutItemProvider, item: Any?): Int {
    // Returns index unchanged when item is null, when items.itemCount is 0, or when
    // items.getIndex(item) returns -1.
    return if (item == null || items.itemCount == 0) {
        index
    } else if (index < items.itemCount && item == items.getKey(index)) {
        // An index at or past itemCount skips this fast check and goes to the lookup.
        index
    } else {
        val found = items.getIndex(item)
        if (found == -1) {
            index
        } else {
            found
        }
    }
}

fun lastItem(start: NavGraph): NavDestination {
    // Follows start destinations from start through nested graphs. The sequence ends at the first
    // non-graph destination, or at a graph whose start destination cannot be found.
    val iterator = generateSequence<NavDestination>(start) { if (it is NavGraph) it.findNode(it.startDestinationId) else null }.iterator()
    if (!iterator.hasNext()) {
        throw NoSuchElementException("Sequence is empty.")
    }
    // The walk keeps only the last element. For example, root graph to nested graph B to
    // destination C returns C, and a graph with a missing start returns that graph.
    var next = iterator.next()
    while (iterator.hasNext()) {
        next = iterator.next()
    }
    return next
}

fun createAutofillNode(view: View): AutofillIdCompat? {
    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
        // Autofill ids exist from API 26; older devices get null.
        return AutofillIdCompat.toAutofillIdCompat(view.autofillId)
    }
    return null
}

fun charsetName(charset: Charset): String {
    // Returns the charset's canonical name.
    return charset.name()
}

fun createTempFontFile(context: Context): File? {
    // Returns null when there is no cache directory.
    val cacheDir: File = context.cacheDir ?: return null
    // The file name is this prefix plus the attempt index 0 to 99, so different processes and
    // threads do not try the same names.
    val prefix = ".font" + android.os.Process.myPid() + "-" + android.os.Process.myTid() + "-"
    for (attempt in 0 until 100) {
        val file = File(cacheDir, prefix + attempt)
        try {
            // createNewFile creates the file only when it does not exist yet; false or an
            // IOException moves on to the next index.
            if (file.createNewFile()) {
                return file
            }
        } catch (error: IOException) {
        }
    }
    // Null after all 100 names failed.
    return null
}

fun hasUniformCornerRadii(rect: RoundRect): Boolean {
    val firstCorner = rect.topLeftCornerRadius
    // True only when the x and y radii of all four corners equal the first corner's x radius.
    if (rect.topLeftCornerRadius.x == firstCorner.y) {
        val secondCorner = rect.topRightCornerRadius
        // For example, four corners of CornerRadius(8, 8) pass, but one corner of (8, 4) fails.
        if (firstCorner.x == secondCorner.x && firstCorner.x == secondCorner.y) {
            val thirdCorner = rect.bottomRightCornerRadius
            if (firstCorner.x == thirdCorner.x && firstCorner.x == thirdCorner.y) {
                val fourthCorner = rect.bottomLeftCornerRadius
                if (firstCorner.x == fourthCorner.x && firstCorner.x == fourthCorner.y) {
                    return true
                }
            }
        }
    }
    return false
}

fun createLazyNode(block: (Any?, Any?) -> Any?, factory: (Any?) -> Any?): NodeElementHolder {
    // Wraps block in a NodeElement and pairs it with factory in the returned holder, together with
    // 17 and false.
    val element = NodeElement(block)
    val inspectorInfo = NoInspectorInfo
    return NodeElementHolder(17, element, factory, false)
}

fun mapUriToBuffer(context: Context, uri: Uri): MappedByteBuffer? {
    val resolver = context.contentResolver
    return try {
        // The descriptor is opened read-only and closed by use, even when the null check below
        // returns early.
        resolver.openFileDescriptor(uri, "r", null).use { descriptor ->
            if (descriptor == null) {
                // A null descriptor gives a null result.
                return null
            }
            FileInputStream(descriptor.fileDescriptor).use { input ->
                val channel = input.channel
                val size = channel.size()
                // Maps the whole file read-only; the mapping stays valid after the channel and
                // descriptor are closed.
                channel.map(FileChannel.MapMode.READ_ONLY, 0L, size)
            }
        }
    } catch (error: IOException) {
        // Any IOException gives null, including FileNotFoundException from openFileDescriptor;
        // other exceptions propagate.
        null
    }
}

fun parametersOf(vararg objects: Any?): ParametersHolder {
    // The varargs are copied into a new mutable list in their given order.
    return ParametersHolder(objects.toMutableList())
}
