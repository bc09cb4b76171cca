/*
 * Builds the Compose body for one of several app screens behind a single Function3 object, so a
 * screen host can hold it as an ordinary three-argument function. invoke picks a private
 * composable by index and runs it with the receiver, composer and change flags it was handed.
 * Every body reads its UI state from the shared MutableState, casting state.value to that screen's
 * UiState on each read. Each body sends user input to the object in data after casting it to the
 * matching view model or Context. These casts run during composition, so a mismatched index, data
 * or state fails while rendering rather than on the first click.
 */
package app.avatar

import android.content.Context
import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.imePadding
import androidx.compose.foundation.layout.navigationBarsPadding
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.lazy.grid.GridCells
import androidx.compose.foundation.lazy.grid.LazyVerticalGrid
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.foundation.verticalScroll
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.LinkAnnotation
import androidx.compose.ui.text.SpanStyle
import androidx.compose.ui.text.TextLinkStyles
import androidx.compose.ui.text.buildAnnotatedString
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.input.ImeAction
import androidx.compose.ui.text.input.KeyboardCapitalization
import androidx.compose.ui.text.input.KeyboardType
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import app.creategroup.CreateGroupFormParts
import app.creategroup.CreateGroupScreenParts
import app.creategroup.CreateGroupUiState
import app.creategroup.CreateGroupViewModel
import app.editgroup.EditGroupFormParts
import app.editgroup.EditGroupScreenParts
import app.editgroup.EditGroupUiState
import app.group3.GroupViewModel
import app.groupavatar.GroupAvatarParts
import app.groupavatar.groupAvatarItems
import app.login.LoginFormParts
import app.login.LoginScreenParts
import app.profile.ProfileParts
import app.profile.ProfileUiState
import app.profile.onNameIconClick
import app.profile.onProfileButtonClick
import app.text.formatAmount
import app.ui.alert.AlertButtonType
import app.ui.alert.InfoAlertScope
import app.ui.components.AppButton
import app.ui.components.AppTextField
import app.ui.components.WordButton
import app.ui.controls.AppCheckbox
import app.ui.controls.BudgetSlider
import app.ui.fields.DateField
import app.ui.theme.AppColors
import app.util.formatDate
import app.wish.WishFormParts
import app.wish.WishScreenParts
import coil3.compose.AsyncImage
import java.util.Date
import app.creategroup.*
import app.editgroup.*
import app.groupavatar.*
import app.login.*
import app.wish.*
import app.settings.DateTimeViewModel
import picker.PickerUiState
import picker.PickerViewModel
import app.gift.login.LoginGiftUiState
import app.gift.login.LoginGiftViewModel
import login.LoginNameUiState
import login.LoginNameViewModel
import app.ui.alert.AlertButton
import com.cyrafen.secretsanta.presentation.activity.main.MainActivity
import app.util.DateStyle
import com.cyrafen.secretsanta.R

/**
 * Renders one of eight screen bodies, chosen by index. The type of data depends on index: 0
 * AvatarViewModel, 1 CreateGroupViewModel, 2 GroupViewModel, 3 DateTimeViewModel, 4 a Context, 5
 * PickerViewModel, 6 LoginGiftViewModel, and any other value LoginNameViewModel. The value held in
 * state must be the matching UiState. A mismatch fails with ClassCastException on the first cast
 * inside the body.
 */
class ScreenContentLambda(
    val state: MutableState<*>,
    val data: Any,
    val index: Int,
) : Function3<Any, Any, Any, Unit> {

    /**
     * Lets the main activity itself serve as data; with index 4 the profile body casts it to
     * Context for its button callbacks. The arguments are reordered because the primary
     * constructor takes state first.
     */
    constructor(activity: MainActivity, state: MutableState<*>, index: Int) : this(state, activity, index)

    /**
     * p1 is the receiver handed to the chosen body. It must be PaddingValues for every index
     * except 2, which needs an InfoAlertScope. The content lambda is rebuilt on each call, but
     * index is a val, so the same body is chosen every time for one instance.
     */
    override fun invoke(p1: Any, p2: Any, p3: Any) {
        // Each index is one screen body; p2 and p3 carry the composer and the change flags.
        val content: @Composable (Any) -> Unit = when (index) {
            0 -> { receiver -> renderAvatarGrid(receiver as PaddingValues) }
            1 -> { receiver -> renderCreateGroupForm(receiver as PaddingValues) }
            // Index 2 emits no layout of its own: it fills in the fields of the alert scope it
            // receives, so the host must pass an InfoAlertScope as p1.
            2 -> { receiver -> (receiver as InfoAlertScope).renderConfirmAlert() }
            3 -> { receiver -> renderEditGroupForm(receiver as PaddingValues) }
            4 -> { receiver -> renderProfile(receiver as PaddingValues) }
            5 -> { receiver -> renderGroupAvatarGrid(receiver as PaddingValues) }
            // Index 6 is the last explicit case; 7 and any other value, negatives included, fall
            // through to the login form.
            6 -> { receiver -> renderWishForm(receiver as PaddingValues) }
            else -> { receiver -> renderLoginForm(receiver as PaddingValues) }
        }
        // A one-argument @Composable lambda is called with the composer and change flags as two
        // trailing arguments: a ComposableLambda, invoked in its three-argument form.
        (content as androidx.compose.runtime.internal.ComposableLambda).invoke(p1, p2 as androidx.compose.runtime.Composer, p3 as Int)
    }

    /**
     * Lays out a fixed five-column picker grid with a submit button below it. The host's padding
     * is applied first and then 16dp of inset on the sides and top, so the content clears whatever
     * the host reserved. The button is enabled by AvatarUiState.canSubmit, and a click calls
     * onSubmit on the view model taken from data.
     */
    @Composable
    private fun renderAvatarGrid(padding: PaddingValues) {
        Column(
            Modifier.fillMaxSize()
                .padding(padding)
                .padding(horizontal = 16.dp)
                .padding(top = 16.dp),
        ) {
            val viewModel = data as AvatarViewModel
            LazyVerticalGrid(
                columns = GridCells.Fixed(5),
                verticalArrangement = Arrangement.spacedBy(16.dp),
                horizontalArrangement = Arrangement.spacedBy(7.dp),
            ) {
                // Grid items are produced by avatarItems, which is given the same state holder and
                // view model that this screen uses.
                avatarItems(state, viewModel)
            }
            Spacer(Modifier.height(24.dp))
            AppButton(
                { viewModel.onSubmit() },
                AvatarParts.submitButtonContent,
                Modifier.fillMaxWidth(),
                (state.value as AvatarUiState).canSubmit,
            )
        }
    }

    /**
     * Shows the new-group form in a scrolling column: name, date, description, a budget pair and a
     * budget slider. The submit button sits in a separate box pinned to the bottom of the outer
     * Box. Every field is controlled: it shows only what CreateGroupUiState holds and reports
     * edits to CreateGroupViewModel, so typed text appears only once the view model writes it back
     * into state.
     */
    @Composable
    private fun renderCreateGroupForm(padding: PaddingValues) {
        // navigationBarsPadding and imePadding sit on the outer Box, so both the column and the
        // bottom-aligned button are lifted above the system bar and the on-screen keyboard.
        Box(Modifier.navigationBarsPadding().imePadding()) {
            // verticalScroll is the last modifier, so the host padding and the 16dp insets stay
            // outside the scrolling area instead of scrolling with the fields.
            Column(
                Modifier.fillMaxSize()
                    .padding(padding)
                    .padding(horizontal = 16.dp)
                    .padding(top = 16.dp)
                    .verticalScroll(rememberScrollState()),
            ) {
                val viewModel = data as CreateGroupViewModel
                // A null name shows as an empty field. Each keystroke goes straight to
                // onNameChange, and no text is kept locally.
                AppTextField(
                    value = (state.value as CreateGroupUiState).name ?: "",
                    onValueChange = { viewModel.onNameChange(it) },
                    modifier = Modifier.fillMaxWidth(),
                    label = CreateGroupFormParts.nameLabel,
                    keyboardOptions = KeyboardOptions(
                        capitalization = KeyboardCapitalization.Sentences,
                        autoCorrectEnabled = true,
                        keyboardType = KeyboardType.Text,
                        imeAction = ImeAction.Done,
                    ),
                    singleLine = true,
                )
                Spacer(Modifier.height(8.dp))
                // The date from state goes to the java.util.Date constructor and is formatted with
                // DateStyle.DEFAULT; a null date shows as an empty string.
                val date = (state.value as CreateGroupUiState).date
                // The date text is derived only from state. The one action wired here is
                // onDateClick, which runs when the field is tapped.
                DateField(
                    date?.let { formatDate(Date(it), DateStyle.DEFAULT) } ?: "",
                    null,
                    false,
                    { viewModel.onDateClick() },
                    CreateGroupFormParts.dateLabel,
                )
                Spacer(Modifier.height(8.dp))
                AppTextField(
                    value = (state.value as CreateGroupUiState).description ?: "",
                    onValueChange = { viewModel.onDescriptionChange(it) },
                    modifier = Modifier.fillMaxWidth(),
                    label = CreateGroupFormParts.descriptionLabel,
                    keyboardOptions = KeyboardOptions(
                        capitalization = KeyboardCapitalization.Sentences,
                        autoCorrectEnabled = true,
                        keyboardType = KeyboardType.Text,
                        imeAction = ImeAction.Next,
                    ),
                    singleLine = true,
                )
                Spacer(Modifier.height(16.dp))
                Text(stringResource(R.string.create_group_price_title), fontSize = 18.sp, fontWeight = FontWeight.Bold)
                Spacer(Modifier.height(8.dp))
                // Both budget fields take weight 1f, so they split the row width equally. Each
                // shows its half of the pair through formatAmount and passes the typed text to the
                // view model unparsed.
                Row {
                    AppTextField(
                        value = formatAmount((state.value as CreateGroupUiState).budget.first),
                        onValueChange = { viewModel.onMinBudgetChange(it) },
                        modifier = Modifier.weight(1f),
                        label = CreateGroupFormParts.minBudgetLabel,
                        keyboardOptions = KeyboardOptions(keyboardType = KeyboardType.Number, imeAction = ImeAction.Next),
                        singleLine = true,
                    )
                    AppTextField(
                        value = formatAmount((state.value as CreateGroupUiState).budget.second),
                        onValueChange = { viewModel.onMaxBudgetChange(it) },
                        modifier = Modifier.weight(1f),
                        label = CreateGroupFormParts.maxBudgetLabel,
                        keyboardOptions = KeyboardOptions(keyboardType = KeyboardType.Number, imeAction = ImeAction.Done),
                        singleLine = true,
                    )
                }
                Spacer(Modifier.height(16.dp))
                // The slider works on fractions of the largest budget, 100000.
                val budget = (state.value as CreateGroupUiState).budget
                // Each bound is clamped to 1..100000 before scaling. A budget of (500, 2000)
                // becomes 0.005..0.02, while (0, 250000) clamps to 1..100000 and becomes
                // 0.00001..1.0. The clamped values feed only the slider; the pair in state is left
                // as it was.
                val min = budget.first.coerceIn(1, 100000)
                val max = budget.second.coerceIn(1, 100000)
                // The slider position is recomputed from state on each composition, so the handles
                // move only as the budget held in state changes; drags are reported to
                // onBudgetRangeChange.
                BudgetSlider(min / 100000f..max / 100000f, { viewModel.onBudgetRangeChange(it) })
            }
            // The button is aligned in the outer Box, not in the Column. That keeps it fixed at
            // the bottom and lets it overlap the fields as they scroll.
            Box(Modifier.padding(16.dp).fillMaxWidth().align(Alignment.BottomCenter)) {
                // The local viewModel belongs to the Column's lambda and is out of scope here, so
                // the helper casts data again.
                AppButton(
                    { viewModel().onSubmit() },
                    CreateGroupScreenParts.submitButtonContent,
                    Modifier.fillMaxWidth(),
                    (state.value as CreateGroupUiState).canSubmit,
                )
            }
        }
    }

    /**
     * Casts data on every call and throws ClassCastException unless data is a
     * CreateGroupViewModel.
     */
    private fun viewModel(): CreateGroupViewModel = data as CreateGroupViewModel

    /**
     * Fills the alert scope with the remove-group title and message and two buttons. The cancel
     * label goes in the POSITIVE slot with null as its second argument. The remove label goes in
     * the NEGATIVE slot with a lambda that hands the shared state to
     * GroupViewModel.onAlertConfirm.
     */
    @Composable
    private fun InfoAlertScope.renderConfirmAlert() {
        title = stringResource(R.string.remove_group_title)
        message = stringResource(R.string.remove_group_message)
        positiveButton = AlertButton(stringResource(R.string.alert_cancel), null, AlertButtonType.POSITIVE)
        val negativeText = stringResource(R.string.alert_remove)
        // Casting outside the click lambda makes a wrong data type fail when the alert is composed
        // rather than when the remove button is pressed.
        val viewModel = data as GroupViewModel
        negativeButton = AlertButton(negativeText, { viewModel.onAlertConfirm(state) }, AlertButtonType.NEGATIVE)
    }

    /**
     * Follows the same layout, clamping and controlled-field rules as the create-group form, but
     * it reads EditGroupUiState and sends every event to a DateTimeViewModel. The view model is
     * declared at Box level, so the pinned submit button can use it directly without a helper.
     */
    @Composable
    private fun renderEditGroupForm(padding: PaddingValues) {
        Box(Modifier.navigationBarsPadding().imePadding()) {
            val viewModel = data as DateTimeViewModel
            Column(
                Modifier.fillMaxSize()
                    .padding(padding)
                    .padding(horizontal = 16.dp)
                    .padding(top = 16.dp)
                    .verticalScroll(rememberScrollState()),
            ) {
                AppTextField(
                    value = (state.value as EditGroupUiState).name ?: "",
                    onValueChange = { viewModel.onNameChange(it) },
                    modifier = Modifier.fillMaxWidth(),
                    label = EditGroupFormParts.nameLabel,
                    keyboardOptions = KeyboardOptions(
                        capitalization = KeyboardCapitalization.Sentences,
                        autoCorrectEnabled = true,
                        keyboardType = KeyboardType.Text,
                        imeAction = ImeAction.Done,
                    ),
                    singleLine = true,
                )
                Spacer(Modifier.height(8.dp))
                // As in the create form, a null date shows as an empty string, and a set one is
                // passed to java.util.Date and formatted with DateStyle.DEFAULT.
                val date = (state.value as EditGroupUiState).date
                DateField(
                    date?.let { formatDate(Date(it), DateStyle.DEFAULT) } ?: "",
                    null,
                    false,
                    { viewModel.onDateClick() },
                    EditGroupFormParts.dateLabel,
                )
                Spacer(Modifier.height(8.dp))
                AppTextField(
                    value = (state.value as EditGroupUiState).description ?: "",
                    onValueChange = { viewModel.onDescriptionChange(it) },
                    modifier = Modifier.fillMaxWidth(),
                    label = EditGroupFormParts.descriptionLabel,
                    keyboardOptions = KeyboardOptions(
                        capitalization = KeyboardCapitalization.Sentences,
                        autoCorrectEnabled = true,
                        keyboardType = KeyboardType.Text,
                        imeAction = ImeAction.Next,
                    ),
                    singleLine = true,
                )
                Spacer(Modifier.height(16.dp))
                Text(stringResource(R.string.edit_group_price_title), fontSize = 18.sp, fontWeight = FontWeight.Bold)
                Spacer(Modifier.height(8.dp))
                Row {
                    AppTextField(
                        value = formatAmount((state.value as EditGroupUiState).budget.first),
                        onValueChange = { viewModel.onMinBudgetChange(it) },
                        modifier = Modifier.weight(1f),
                        label = EditGroupFormParts.minBudgetLabel,
                        keyboardOptions = KeyboardOptions(keyboardType = KeyboardType.Number, imeAction = ImeAction.Next),
                        singleLine = true,
                    )
                    AppTextField(
                        value = formatAmount((state.value as EditGroupUiState).budget.second),
                        onValueChange = { viewModel.onMaxBudgetChange(it) },
                        modifier = Modifier.weight(1f),
                        label = EditGroupFormParts.maxBudgetLabel,
                        keyboardOptions = KeyboardOptions(keyboardType = KeyboardType.Number, imeAction = ImeAction.Done),
                        singleLine = true,
                    )
                }
                Spacer(Modifier.height(16.dp))
                // The slider works on fractions of the largest budget, 100000.
                val budget = (state.value as EditGroupUiState).budget
                // Same clamping as the create form: a minimum of 0 is drawn at 0.00001, and a
                // maximum above 100000 pins the upper handle at 1.0.
                val min = budget.first.coerceIn(1, 100000)
                val max = budget.second.coerceIn(1, 100000)
                BudgetSlider(min / 100000f..max / 100000f, { viewModel.onBudgetRangeChange(it) })
            }
            // The button is pinned to the bottom of the outer Box, outside the scrolling column,
            // so it stays put while the fields scroll.
            Box(Modifier.padding(16.dp).fillMaxWidth().align(Alignment.BottomCenter)) {
                AppButton(
                    { viewModel.onSubmit() },
                    EditGroupScreenParts.submitButtonContent,
                    Modifier.fillMaxWidth(),
                    (state.value as EditGroupUiState).canSubmit,
                )
            }
        }
    }

    /**
     * Shows a framed avatar, the invite code title, the name with a copy button, a hint and a
     * bottom button. data is used as a Context, and it is passed together with the shared state to
     * onNameIconClick and onProfileButtonClick.
     */
    @Composable
    private fun renderProfile(padding: PaddingValues) {
        Column(Modifier.fillMaxSize().padding(padding).verticalScroll(rememberScrollState())) {
            // A Box draws later children on top. The frame image, which fills the 190dp box, is
            // therefore drawn over the 150dp avatar anchored at its bottom centre.
            Box(Modifier.fillMaxWidth().height(190.dp)) {
                // avatarUrl from ProfileUiState is given to Coil's AsyncImage as its model. The
                // result is cropped to fill the 150dp square.
                AsyncImage(
                    model = (state.value as ProfileUiState).avatarUrl,
                    contentDescription = null,
                    modifier = Modifier.size(150.dp).align(Alignment.BottomCenter),
                    contentScale = ContentScale.Crop,
                )
                Image(painterResource(R.drawable.invite_frame), null, Modifier.fillMaxSize())
            }
            Spacer(Modifier.height(32.dp))
            Text(
                stringResource(R.string.invite_code_title),
                Modifier.fillMaxWidth(),
                color = AppColors.primary,
                textAlign = TextAlign.Center,
            )
            Spacer(Modifier.height(8.dp))
            val context = data as Context
            Row(
                Modifier.fillMaxWidth(),
                horizontalArrangement = Arrangement.Center,
                verticalAlignment = Alignment.CenterVertically,
            ) {
                // A null name shows as empty text. The row centres the name and the copy button as
                // one group.
                Text(
                    (state.value as ProfileUiState).name ?: "",
                    color = AppColors.primary,
                    fontSize = 32.sp,
                    fontWeight = FontWeight.Bold,
                )
                WordButton({ onNameIconClick(context, state) }, R.drawable.ic_copy, R.string.copy, tint = AppColors.secondary)
            }
            Spacer(Modifier.height(32.dp))
            Text(
                stringResource(R.string.invite_hint),
                Modifier.fillMaxWidth().padding(horizontal = 16.dp),
                color = AppColors.secondary,
                fontSize = 16.sp,
                textAlign = TextAlign.Center,
            )
            Spacer(Modifier.weight(1f))
            Box(Modifier.padding(16.dp).fillMaxWidth()) {
                // No enabled flag is passed here, unlike the submit buttons on the other screens,
                // so the enabled state is left to AppButton itself.
                AppButton(
                    { onProfileButtonClick(context, state) },
                    ProfileParts.buttonContent,
                    Modifier.fillMaxWidth(),
                )
            }
        }
    }

    /**
     * Uses the same grid-and-button layout as the avatar picker, but it is driven by
     * PickerViewModel and PickerUiState, takes its items from groupAvatarItems, and ends with a
     * footer image.
     */
    @Composable
    private fun renderGroupAvatarGrid(padding: PaddingValues) {
        Column(
            Modifier.fillMaxSize()
                .padding(padding)
                .padding(horizontal = 16.dp)
                .padding(top = 16.dp),
        ) {
            val viewModel = data as PickerViewModel
            LazyVerticalGrid(
                columns = GridCells.Fixed(5),
                verticalArrangement = Arrangement.spacedBy(16.dp),
                horizontalArrangement = Arrangement.spacedBy(7.dp),
            ) {
                groupAvatarItems(state, viewModel)
            }
            Spacer(Modifier.height(24.dp))
            AppButton(
                { viewModel.onSubmit() },
                GroupAvatarParts.submitButtonContent,
                Modifier.fillMaxWidth(),
                (state.value as PickerUiState).canSubmit,
            )
            // The weighted spacer takes up the leftover height, so the footer image sits at the
            // bottom of this non-scrolling column.
            Spacer(Modifier.weight(1f))
            Image(painterResource(R.drawable.login_footer), null, Modifier.align(Alignment.CenterHorizontally))
        }
    }

    /**
     * Shows a single-line text field bound to LoginGiftUiState.text and a submit button enabled by
     * canSubmit. Both send their events to LoginGiftViewModel; a null text shows as an empty
     * field.
     */
    @Composable
    private fun renderWishForm(padding: PaddingValues) {
        Column(
            Modifier.fillMaxSize()
                .padding(padding)
                .padding(horizontal = 16.dp)
                .padding(top = 16.dp),
        ) {
            val viewModel = data as LoginGiftViewModel
            AppTextField(
                value = (state.value as LoginGiftUiState).text ?: "",
                onValueChange = { viewModel.onTextChange(it) },
                modifier = Modifier.fillMaxWidth(),
                label = WishFormParts.textLabel,
                keyboardOptions = KeyboardOptions(
                    capitalization = KeyboardCapitalization.Sentences,
                    autoCorrectEnabled = true,
                    keyboardType = KeyboardType.Text,
                    imeAction = ImeAction.Done,
                ),
                singleLine = true,
            )
            Spacer(Modifier.height(24.dp))
            AppButton(
                { viewModel.onSubmit() },
                WishScreenParts.submitButtonContent,
                Modifier.fillMaxWidth(),
                (state.value as LoginGiftUiState).canSubmit,
            )
        }
    }

    /**
     * Shows name and details fields, a submit button, and then a consent checkbox beside the
     * policy text, with a footer image pushed to the bottom. Name uses the Next action and details
     * uses Done, matching their order on screen.
     */
    @Composable
    private fun renderLoginForm(padding: PaddingValues) {
        Column(
            Modifier.fillMaxSize()
                .padding(padding)
                .padding(horizontal = 16.dp)
                .padding(top = 16.dp),
        ) {
            val viewModel = data as LoginNameViewModel
            AppTextField(
                value = (state.value as LoginNameUiState).name ?: "",
                onValueChange = { viewModel.onNameChange(it) },
                modifier = Modifier.fillMaxWidth(),
                label = LoginFormParts.nameLabel,
                keyboardOptions = KeyboardOptions(
                    capitalization = KeyboardCapitalization.Sentences,
                    autoCorrectEnabled = true,
                    keyboardType = KeyboardType.Text,
                    imeAction = ImeAction.Next,
                ),
                singleLine = true,
            )
            Spacer(Modifier.height(8.dp))
            AppTextField(
                value = (state.value as LoginNameUiState).details ?: "",
                onValueChange = { viewModel.onDetailsChange(it) },
                modifier = Modifier.fillMaxWidth(),
                label = LoginFormParts.detailsLabel,
                keyboardOptions = KeyboardOptions(
                    capitalization = KeyboardCapitalization.Sentences,
                    autoCorrectEnabled = true,
                    keyboardType = KeyboardType.Text,
                    imeAction = ImeAction.Done,
                ),
                singleLine = true,
            )
            Spacer(Modifier.height(24.dp))
            AppButton(
                { viewModel.onSubmit() },
                LoginScreenParts.submitButtonContent,
                Modifier.fillMaxWidth(),
                (state.value as LoginNameUiState).canSubmit,
            )
            Spacer(Modifier.height(16.dp))
            Row(verticalAlignment = Alignment.CenterVertically) {
                // The checkbox is controlled: it shows consentChecked from state and reports
                // toggles to onConsentChange, so it flips only after the view model updates state.
                AppCheckbox(
                    (state.value as LoginNameUiState).consentChecked,
                    { viewModel.onConsentChange(it) },
                    Modifier.padding(top = 16.dp, end = 16.dp, bottom = 16.dp),
                    false,
                )
                Text(
                    buildAnnotatedString {
                        // The full policy string is appended first, so the link range below
                        // indexes into this exact text.
                        val policyText = stringResource(R.string.login_policy)
                        append(policyText)
                        // The link starts at a fixed offset inside the localized text.
                        addLink(
                            LinkAnnotation.Url(
                                "https://gifts.example/privacy_policy",
                                TextLinkStyles(SpanStyle(color = AppColors.primary)),
                            ),
                            12,
                            policyText.length,
                        )
                    },
                )
            }
            // As on the group avatar screen, the weighted spacer pushes the footer image to the
            // bottom of the column.
            Spacer(Modifier.weight(1f))
            Image(painterResource(R.drawable.login_footer), null, Modifier.align(Alignment.CenterHorizontally))
        }
    }
}
