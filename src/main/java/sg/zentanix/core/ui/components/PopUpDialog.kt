/*
 * Compose dialogs and a bottom-sheet wrapper, each dialog driven by a caller's
 * MutableState<Boolean> show flag: it composes only while show.value is true, and buttons, picks
 * or dismissals set it to false. PopUpTextDialog builds an AlertDialog with its own button rows,
 * while PopUpDialog puts a Surface inside a Dialog and hands layout to PopUpDialogContent.
 * TitleTextPopUpDialog and RadioButtonCheckBoxPopUpDialog build body content and feed those two.
 * ScreenWithBottomSheetPopupDialogWrapper shows a modal sheet over the screen and floats sticky
 * content at the bottom, feeding its measured height back into the sheet as padding.
 */
package sg.zentanix.core.ui.components

import androidx.annotation.DrawableRes
import androidx.compose.animation.AnimatedVisibility
import androidx.compose.animation.fadeIn
import androidx.compose.animation.fadeOut
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.BoxScope
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ExperimentalLayoutApi
import androidx.compose.foundation.layout.FlowRow
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.heightIn
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.layout.widthIn
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.foundation.lazy.items
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.selection.selectable
import androidx.compose.foundation.selection.selectableGroup
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.verticalScroll
import androidx.compose.material.AlertDialog
import androidx.compose.material.Checkbox
import androidx.compose.material.ExperimentalMaterialApi
import androidx.compose.material.LocalContentColor
import androidx.compose.material.MaterialTheme
import androidx.compose.material.ModalBottomSheetLayout
import androidx.compose.material.ModalBottomSheetState
import androidx.compose.material.ModalBottomSheetValue
import androidx.compose.material.RadioButton
import androidx.compose.material.Surface
import androidx.compose.material.Text
import androidx.compose.material.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import androidx.compose.runtime.mutableIntStateOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.toMutableStateList
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.runtime.saveable.rememberSaveable
import androidx.compose.ui.Alignment
import androidx.compose.ui.ExperimentalComposeUiApi
import androidx.compose.ui.Modifier
import androidx.compose.ui.layout.onGloballyPositioned
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.res.dimensionResource
import androidx.compose.ui.semantics.Role
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import androidx.compose.ui.window.Dialog
import androidx.compose.ui.window.DialogProperties
import androidx.compose.ui.window.SecureFlagPolicy

import kotlinx.coroutines.launch

import kotlin.collections.ArrayList as ItemCollection
import sg.zentanix.sp.R
import androidx.compose.foundation.layout.navigationBarsPadding as edgeToEdgePadding

import sg.zentanix.core.ui.theme.radius

/**
 * Keeps one DialogState across recomposition and saved-state restore; passing a different show
 * object as the key discards it and starts a fresh DialogState().
 */
@Composable
fun rememberDialogState(show: MutableState<Boolean>): MutableState<DialogState> =
    rememberSaveable(show) { mutableStateOf(DialogState()) }

/**
 * AlertDialog whose title, body and buttons are built here; the body lambda runs inside a Box, so
 * it gets BoxScope. Every button click goes to onButtonClick, tagged with the button kind and the
 * current checkbox value, and then hides the dialog when autoDismiss is true.
 */
@OptIn(ExperimentalLayoutApi::class)
@Composable
fun PopUpTextDialog(
    title: String?,
    titleTextAlign: TextAlign = TextAlign.Start,
    show: MutableState<Boolean>,
    positiveButton: String? = null,
    positiveButtonEnabled: Boolean = true,
    negativeButtonEnabled: Boolean = true,
    negativeButton: String? = null,
    neutralButton: String? = null,
    checkBoxTextState: Pair<String, Boolean>? = null,
    autoDismiss: Boolean = true,
    dismissOnBackPress: Boolean = false,
    dismissOnClickOutside: Boolean = false,
    debouncer: DebouncedClickCallback,
    onDismissRequest: (() -> Unit)? = null,
    onButtonClick: ((PopUpClickType) -> Unit),
    isVerticalButtons: Boolean = false,
    content: @Composable (BoxScope.() -> Unit),
) {
    // Everything below, including the remembered checkbox state, exists only while show.value is
    // true. Hiding the dialog drops that state, so the next time it opens the checkbox starts
    // again from checkBoxTextState.second.
    if (show.value) {
        val checkBoxCheckedState = remember {
            mutableStateOf<Boolean?>(null)
        }
        // Seeds the checkbox once from the caller's initial value; after that the null check skips
        // reseeding, so user changes are not overwritten on recomposition. With no checkbox
        // configured the value stays null, and button clicks report null.
        if (checkBoxTextState != null && checkBoxCheckedState.value == null) {
            checkBoxCheckedState.value = checkBoxTextState.second
        }

        // A null or empty title passes null to AlertDialog, so no title slot is laid out rather
        // than an empty Text.
        val titleContent: (@Composable () -> Unit)? = when {
            title.isNullOrEmpty() -> null
            else -> @Composable fun() {
                Text(
                    text = title,
                    modifier = Modifier.fillMaxWidth(),
                    style = MaterialTheme.typography.h4,
                    textAlign = titleTextAlign,
                )
            }
        }

        // Only hides the dialog itself when one of the dismiss options is enabled
        val dismiss = remember(
            onDismissRequest,
            dismissOnClickOutside,
            dismissOnBackPress,
            show,
        ) {
            {
                // The caller's callback runs first on every dismiss request the AlertDialog
                // raises, whether or not the dialog then hides.
                onDismissRequest?.invoke()
                if (dismissOnClickOutside || dismissOnBackPress) {
                    show.value = false
                }
            }
        }

        // Both dismiss flags also go into DialogProperties below, so they decide which gestures
        // raise a dismiss request as well as whether that request hides the dialog.
        AlertDialog(
            onDismissRequest = dismiss,
            buttons = {
                Column(
                    modifier = Modifier
                        .fillMaxWidth()
                        .padding(8.dp),
                    verticalArrangement = Arrangement.Top,
                    horizontalAlignment = Alignment.Start,
                ) {
                    // The optional checkbox row sits above the buttons in the same column and
                    // appears only when checkBoxTextState is given.
                    if (checkBoxTextState != null) {
                        Row(
                            horizontalArrangement = Arrangement.spacedBy(
                                space = dimensionResource(id = R.dimen.dialog_item_spacing),
                                alignment = Alignment.Start,
                            ),
                            verticalAlignment = Alignment.CenterVertically,
                        ) {
                            // The box is drawn unchecked while the state is still null. Toggles
                            // are passed to debouncer.onClick, so the stored value changes only
                            // when that callback runs the action.
                            Checkbox(
                                checked = checkBoxCheckedState.value ?: false,
                                onCheckedChange = { checked ->
                                    debouncer.onClick {
                                        checkBoxCheckedState.value = checked
                                    }
                                },
                            )
                            Text(text = checkBoxTextState.first)
                        }
                    }
                    // The vertical layout stacks positive, negative and neutral from top to
                    // bottom, aligned to the end. The horizontal layout below uses the reverse
                    // order, neutral to positive. Positive is therefore first in the vertical
                    // layout and last, at the end edge, in the horizontal one.
                    if (isVerticalButtons) {
                        Column(
                            modifier = Modifier
                                .fillMaxWidth(),
                            verticalArrangement = Arrangement.spacedBy(dimensionResource(id = R.dimen.dialog_item_spacing)),
                            horizontalAlignment = Alignment.End,
                        ) {
                            // A null or blank label hides the button entirely; the same rule
                            // applies to each button in both layouts.
                            if (!positiveButton.isNullOrBlank()) {
                                TextButton(
                                    onClick = {
                                        debouncer.onClick {
                                            // The callback runs before the dialog hides and
                                            // receives the checkbox value at click time, or null
                                            // when there is no checkbox.
                                            onButtonClick(PopUpClickType.POSITIVE(checkBoxCheckedState.value))
                                            // With autoDismiss false the dialog stays open, and
                                            // the caller must set show.value itself.
                                            if (autoDismiss) {
                                                show.value = false
                                            }
                                        }
                                    },
                                    enabled = positiveButtonEnabled,
                                ) {
                                    PopUpTextDialogPositiveLabel(positiveButton)()
                                }
                            }
                            if (!negativeButton.isNullOrBlank()) {
                                TextButton(
                                    onClick = {
                                        debouncer.onClick {
                                            onButtonClick(PopUpClickType.NEGATIVE(checkBoxCheckedState.value))
                                            if (autoDismiss) {
                                                show.value = false
                                            }
                                        }
                                    },
                                    enabled = negativeButtonEnabled,
                                ) {
                                    PopUpTextDialogNegativeLabel(negativeButton)()
                                }
                            }
                            // The neutral button takes no enabled flag in this dialog, so it is
                            // always clickable when shown.
                            if (!neutralButton.isNullOrBlank()) {
                                TextButton(
                                    onClick = {
                                        debouncer.onClick {
                                            onButtonClick(PopUpClickType.NEUTRAL(checkBoxCheckedState.value))
                                            if (autoDismiss) {
                                                show.value = false
                                            }
                                        }
                                    },
                                ) {
                                    PopUpTextDialogNeutralLabel(neutralButton)()
                                }
                            }
                        }
                    } else {
                        // FlowRow wraps buttons onto further rows when they do not fit the width;
                        // Int.MAX_VALUE lifts the per-row item count limit, so only width decides
                        // the wrapping.
                        FlowRow(
                            modifier = Modifier
                                .fillMaxWidth(),
                            horizontalArrangement = Arrangement.spacedBy(
                                dimensionResource(id = R.dimen.dialog_item_spacing),
                                alignment = Alignment.End,
                            ),
                            verticalArrangement = Arrangement.Top,
                            maxItemsInEachRow = Int.MAX_VALUE,
                        ) {
                            if (!neutralButton.isNullOrBlank()) {
                                TextButton(
                                    onClick = {
                                        debouncer.onClick {
                                            onButtonClick(PopUpClickType.NEUTRAL(checkBoxCheckedState.value))
                                            if (autoDismiss) {
                                                show.value = false
                                            }
                                        }
                                    },
                                ) {
                                    PopUpTextDialogNeutralLabel(neutralButton)()
                                }
                            }
                            if (!negativeButton.isNullOrBlank()) {
                                TextButton(
                                    onClick = {
                                        debouncer.onClick {
                                            onButtonClick(PopUpClickType.NEGATIVE(checkBoxCheckedState.value))
                                            if (autoDismiss) {
                                                show.value = false
                                            }
                                        }
                                    },
                                    enabled = negativeButtonEnabled,
                                ) {
                                    PopUpTextDialogNegativeLabel(negativeButton)()
                                }
                            }
                            if (!positiveButton.isNullOrBlank()) {
                                TextButton(
                                    onClick = {
                                        debouncer.onClick {
                                            onButtonClick(PopUpClickType.POSITIVE(checkBoxCheckedState.value))
                                            if (autoDismiss) {
                                                show.value = false
                                            }
                                        }
                                    },
                                    enabled = positiveButtonEnabled,
                                ) {
                                    PopUpTextDialogPositiveLabel(positiveButton)()
                                }
                            }
                        }
                    }
                }
            },
            title = titleContent,
            text = {
                Box(content = content)
            },
            shape = MaterialTheme.shapes.small,
            properties = DialogProperties(
                dismissOnBackPress = dismissOnBackPress,
                dismissOnClickOutside = dismissOnClickOutside,
                securePolicy = SecureFlagPolicy.Inherit,
                usePlatformDefaultWidth = true,
            ),
        )
    }
}

/**
 * Plain Dialog with a Surface; PopUpDialogContent lays out the title, optional icon, body,
 * checkbox and buttons. It shares the show flag, checkbox seeding and dismiss handling of
 * PopUpTextDialog, and it also accepts an enabled flag for the neutral button and a body without
 * BoxScope.
 */
@OptIn(ExperimentalComposeUiApi::class)
@Composable
fun PopUpDialog(
    @DrawableRes titleIcon: Int? = null,
    title: String,
    titleTextAlign: TextAlign = TextAlign.Start,
    show: MutableState<Boolean>,
    positiveButton: String? = null,
    negativeButton: String? = null,
    neutralButton: String? = null,
    positiveButtonEnabled: Boolean = true,
    negativeButtonEnabled: Boolean = true,
    neutralButtonEnabled: Boolean = true,
    checkBoxTextState: Pair<String, Boolean>? = null,
    autoDismiss: Boolean = true,
    dismissOnBackPress: Boolean = false,
    dismissOnClickOutside: Boolean = false,
    debouncer: DebouncedClickCallback,
    onDismissRequest: (() -> Unit)? = null,
    onButtonClick: ((PopUpClickType) -> Unit),
    isVerticalButtons: Boolean = false,
    content: @Composable (() -> Unit),
) {
    // As in PopUpTextDialog, the checkbox state lives only while the dialog is shown and is
    // reseeded from checkBoxTextState.second each time it opens.
    if (show.value) {
        val checkBoxCheckedState = remember {
            mutableStateOf<Boolean?>(null)
        }
        if (checkBoxTextState != null && checkBoxCheckedState.value == null) {
            checkBoxCheckedState.value = checkBoxTextState.second
        }

        // Rebuilt whenever a key changes, so the lambda calls the current onDismissRequest. It
        // reports the request and hides the dialog only if one of the gesture-dismiss flags is on.
        val dismiss = remember(
            onDismissRequest,
            dismissOnClickOutside,
            dismissOnBackPress,
            show,
        ) {
            {
                onDismissRequest?.invoke()
                if (dismissOnClickOutside || dismissOnBackPress) {
                    show.value = false
                }
            }
        }

        Dialog(
            onDismissRequest = dismiss,
            properties = DialogProperties(
                dismissOnBackPress = dismissOnBackPress,
                dismissOnClickOutside = dismissOnClickOutside,
                securePolicy = SecureFlagPolicy.Inherit,
                usePlatformDefaultWidth = true,
            ),
        ) {
            // The Surface supplies the background and the medium rounded shape for the dialog
            // body.
            Surface(
                shape = MaterialTheme.shapes.medium,
            ) {
                // Arguments are passed by position, so their order must match PopUpDialogContent's
                // parameters. The remembered checkbox state and the show flag are handed over with
                // them.
                PopUpDialogContent(
                    titleIcon,
                    title,
                    titleTextAlign,
                    content,
                    checkBoxTextState,
                    isVerticalButtons,
                    checkBoxCheckedState,
                    debouncer,
                    neutralButton,
                    neutralButtonEnabled,
                    negativeButton,
                    negativeButtonEnabled,
                    positiveButton,
                    positiveButtonEnabled,
                    onButtonClick,
                    autoDismiss,
                    show,
                )
            }
        }
    }
}

/**
 * Text-only dialog built on PopUpTextDialog. It builds a scrollable body from bodyText, shown as
 * plain text or through TextFromHtml, and forwards every other option unchanged; here the positive
 * button label is required.
 */
@Composable
fun TitleTextPopUpDialog(
    title: String?,
    titleTextAlign: TextAlign = TextAlign.Start,
    bodyText: String,
    isHtmlText: Boolean = false,
    show: MutableState<Boolean>,
    autoDismiss: Boolean = true,
    positiveButton: String,
    negativeButton: String? = null,
    positiveButtonEnabled: Boolean = true,
    negativeButtonEnabled: Boolean = true,
    neutralButton: String? = null,
    checkBoxTextState: Pair<String, Boolean>? = null,
    dismissOnBackPress: Boolean = false,
    dismissOnClickOutside: Boolean = false,
    debouncer: DebouncedClickCallback,
    onDismissRequest: (() -> Unit)? = null,
    isVerticalButtons: Boolean = false,
    onButtonClick: ((PopUpClickType) -> Unit),
) {
    // The body column scrolls vertically, so text taller than the space the dialog gives it can be
    // scrolled.
    val content: @Composable BoxScope.() -> Unit = {
        Column(
            modifier = Modifier
                .fillMaxWidth()
                .verticalScroll(rememberScrollState()),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start,
        ) {
            if (isHtmlText) {
                // Link taps reach the same onButtonClick as the buttons, wrapped as
                // PopUpClickType.HYPERLINK. Unlike button clicks they do not touch show, so the
                // dialog stays open unless the caller hides it.
                TextFromHtml(
                    textColor = LocalContentColor.current,
                    text = bodyText,
                    style = MaterialTheme.typography.body1,
                    debouncer = debouncer,
                    hyperlinkClick = { link -> onButtonClick(PopUpClickType.HYPERLINK(link)) },
                )
            } else {
                Text(
                    text = bodyText,
                    style = MaterialTheme.typography.body1,
                )
            }
        }
    }

    PopUpTextDialog(
        title = title,
        titleTextAlign = titleTextAlign,
        show = show,
        positiveButton = positiveButton,
        positiveButtonEnabled = positiveButtonEnabled,
        negativeButtonEnabled = negativeButtonEnabled,
        negativeButton = negativeButton,
        neutralButton = neutralButton,
        checkBoxTextState = checkBoxTextState,
        autoDismiss = autoDismiss,
        dismissOnBackPress = dismissOnBackPress,
        dismissOnClickOutside = dismissOnClickOutside,
        debouncer = debouncer,
        onDismissRequest = onDismissRequest,
        onButtonClick = onButtonClick,
        isVerticalButtons = isVerticalButtons,
        content = content,
    )
}

/**
 * List dialog of checkbox or radio rows built on PopUpDialog, where checkBoxPopUpDialogType picks
 * the buttons and the result callback. Multi-select collects labels until the positive or negative
 * button is pressed. Both single-choice types close and report as soon as a new label is selected.
 * Selected labels live in checkedItems, and each row also keeps its own checked state.
 */
@Composable
fun RadioButtonCheckBoxPopUpDialog(
    title: String,
    bodyText: String? = null,
    checkBoxPopUpDialogType: CheckBoxPopUpDialogType,
    radioBtnCheckBoxes: List<sg.zentanix.core.ui.components.RadioBtnCheckBoxDialogItem>,
    show: MutableState<Boolean>,
    checkBoxTextState: Pair<String, Boolean>? = null,
    dismissOnBackPress: Boolean = false,
    dismissOnClickOutside: Boolean = false,
    debouncer: DebouncedClickCallback,
    onDismissRequest: ((CheckBoxPopUpResultType?) -> Unit)? = null,
) {
    // Scope for the coroutine that hides the dialog and reports a single-choice pick from inside
    // the row callback.
    val coroutineScope = rememberCoroutineScope()
    // Labels of the items passed in as selected; for example, items A(true), B(false) and C(true)
    // give [A, C].
    val initialCheckedItems = radioBtnCheckBoxes.filter { it.selectedChecked }.map { it.itemName }
    // Seeded once on first composition, so later changes to radioBtnCheckBoxes do not reset it.
    // ItemCollection is the ArrayList import alias, sized here to the initial count.
    val checkedItems = remember {
        ItemCollection<String>(initialCheckedItems.size).apply { addAll(initialCheckedItems) }
    }

    // remember is called once per item inside map, so each row's state is tied to its position in
    // the list. It starts from item.selectedChecked and after that is changed by the row
    // composables.
    val checkBoxList = radioBtnCheckBoxes.map { item ->
        val itemState: MutableState<Boolean> = remember {
            mutableStateOf(item.selectedChecked)
        }
        sg.zentanix.core.ui.components._RadioBtnCheckBoxDialogItem(item.itemName, itemState, item.enabled)
    }

    // The type decides which buttons appear and where their results go. Only MULTI_SELECT has a
    // positive button, and any other type gets no buttons and no button callback.
    val buttonClick: ((CheckBoxPopUpResultType) -> Unit)?
    val positiveButton: String?
    val negativeButton: String?
    when (checkBoxPopUpDialogType) {
        is CheckBoxPopUpDialogType.MULTI_SELECT -> {
            positiveButton = checkBoxPopUpDialogType.positiveButton
            negativeButton = checkBoxPopUpDialogType.negativeButton
            buttonClick = checkBoxPopUpDialogType.buttonClick
        }

        is CheckBoxPopUpDialogType.SINGLE_CHOICE -> {
            positiveButton = null
            buttonClick = checkBoxPopUpDialogType.buttonClick
            negativeButton = checkBoxPopUpDialogType.negativeButton
        }

        is CheckBoxPopUpDialogType.SINGLE_CHOICE_RADIO -> {
            positiveButton = null
            buttonClick = checkBoxPopUpDialogType.buttonClick
            negativeButton = checkBoxPopUpDialogType.negativeButton
        }

        else -> {
            positiveButton = null
            negativeButton = null
            buttonClick = null
        }
    }
    // On a dismiss request, both single-choice types report the current pick: the first label in
    // checkedItems, or null when none is selected. Multi-select reports null, because its
    // selections are reported only through the positive button.
    val dismiss: () -> Unit = {
        when (checkBoxPopUpDialogType) {
            is CheckBoxPopUpDialogType.SINGLE_CHOICE -> {
                onDismissRequest?.invoke(
                    CheckBoxPopUpResultType.SINGLE_CHOICE_DISMISS(checkedItems.firstOrNull()),
                )
            }

            is CheckBoxPopUpDialogType.SINGLE_CHOICE_RADIO -> {
                onDismissRequest?.invoke(
                    CheckBoxPopUpResultType.SINGLE_CHOICE_DISMISS(checkedItems.firstOrNull()),
                )
            }

            is CheckBoxPopUpDialogType.MULTI_SELECT -> {
                onDismissRequest?.invoke(null)
            }

            else -> Unit
        }
    }
    // Maps buttons to results. Negative gives MULTI_SELECT_NEGATIVE for any type with a button
    // callback. Positive gives the selected labels copied into a snapshot state list. Neutral and
    // other click kinds are ignored.
    val onPopUpClick: (PopUpClickType) -> Unit = {
        when (it) {
            is PopUpClickType.NEGATIVE -> {
                buttonClick?.invoke(CheckBoxPopUpResultType.MULTI_SELECT_NEGATIVE)
            }

            is PopUpClickType.POSITIVE -> {
                buttonClick?.invoke(CheckBoxPopUpResultType.MULTI_SELECT_POSITIVE(checkedItems.toMutableStateList()))
            }

            else -> Unit
        }
    }

    // selectableGroup is added only for the radio type; it marks the rows as one group of choices
    // for accessibility.
    val content: @Composable () -> Unit = {
        LazyColumn(
            modifier = Modifier
                .fillMaxWidth()
                .then(
                    if (checkBoxPopUpDialogType is CheckBoxPopUpDialogType.SINGLE_CHOICE_RADIO) {
                        Modifier.selectableGroup()
                    } else {
                        Modifier
                    },
                ),
        ) {
            // Update selection for the button group
            val selectedChange: (String, Boolean) -> Unit = { label, selected ->
                if (selected) {
                    // Multi-select adds a label only when it is absent, so checkedItems holds no
                    // duplicates.
                    if (checkBoxPopUpDialogType is CheckBoxPopUpDialogType.MULTI_SELECT) {
                        if (checkedItems.none { it == label }) {
                            checkedItems.add(label)
                        }
                    } else {
                        // Single choice replaces the whole list with the new label, then hides the
                        // dialog and reports the label. For example, with checkedItems [A],
                        // selecting B makes the list [B], turns show false and sends
                        // SINGLE_CHOICE_DISMISS(B) to onDismissRequest. Selecting a label already
                        // in the list does nothing here.
                        if (checkedItems.none { it == label }) {
                            checkedItems.clear()
                            checkedItems.add(label)
                            coroutineScope.launch {
                                show.value = false
                                onDismissRequest?.invoke(
                                    CheckBoxPopUpResultType.SINGLE_CHOICE_DISMISS(label),
                                )
                            }
                        }
                    }
                } else {
                    // Deselecting removes the label in every mode. In single choice this happens
                    // when the selected row is tapped again, because both row kinds toggle on
                    // click, and checkedItems is then left empty.
                    checkedItems.remove(label)
                }
            }
            // Radio rows are used only for SINGLE_CHOICE_RADIO; every other type, SINGLE_CHOICE
            // included, shows checkboxes.
            if (checkBoxPopUpDialogType is CheckBoxPopUpDialogType.SINGLE_CHOICE_RADIO) {
                popUpDialogRadioButtonContent(bodyText, checkBoxList, this, selectedChange)
            } else {
                popUpDialogCheckboxContent(bodyText, checkBoxList, this, selectedChange)
            }
        }
    }

    // neutralButton is fixed to null and autoDismiss to true. The dismiss lambda above becomes the
    // dialog's dismiss callback, so the enabled dismiss gestures report a result.
    PopUpDialog(
        title = title,
        checkBoxTextState = checkBoxTextState,
        neutralButton = null,
        onDismissRequest = dismiss,
        show = show,
        negativeButton = negativeButton,
        positiveButton = positiveButton,
        onButtonClick = onPopUpClick,
        autoDismiss = true,
        dismissOnBackPress = dismissOnBackPress,
        dismissOnClickOutside = dismissOnClickOutside,
        debouncer = debouncer,
        content = content,
    )
}

/**
 * Adds rows to an existing LazyListScope instead of composing them, so it must be called from
 * inside a LazyColumn content block. A non-blank bodyText adds a first item with the text and a
 * spacer below it. Each entry then becomes a CheckBoxItem bound to that entry's own state.
 */
private fun popUpDialogCheckboxContent(
    bodyText: String?,
    checkBoxes: List<_RadioBtnCheckBoxDialogItem>,
    lazyListScope: LazyListScope,
    checkedChanged: (String, Boolean) -> Unit,
) {
    if (!bodyText.isNullOrBlank()) {
        lazyListScope.item {
            Column {
                Text(
                    text = bodyText,
                    modifier = Modifier.fillMaxWidth(),
                    color = MaterialTheme.colors.onSurface,
                    style = MaterialTheme.typography.body1,
                )
                Spacer(
                    modifier = Modifier
                        .fillMaxWidth()
                        .height(dimensionResource(id = R.dimen.dialog_item_spacing)),
                )
            }
        }
    }
    lazyListScope.items(checkBoxes) { item ->
        CheckBoxItem(
            label = item.itemName,
            checked = item.selectedChecked,
            enabled = item.enabled,
            checkedChange = { label, checked -> checkedChanged(label, checked) },
        )
    }
}

/**
 * One checkbox row, with the label taking the leftover width and the checkbox at the end. A tap on
 * the row and a tap on the Checkbox both write the shared state first and then report the new
 * value, so checkedChange always sees the state after the change.
 */
@Composable
private fun CheckBoxItem(
    label: String,
    checked: MutableState<Boolean>,
    enabled: Boolean,
    checkedChange: (String, Boolean) -> Unit,
) {
    // With enabled false, the row ignores taps, matching the disabled Checkbox.
    Row(
        modifier = Modifier.clickable(enabled = enabled) {
            checked.value = !checked.value
            checkedChange(label, checked.value)
        },
        verticalAlignment = Alignment.CenterVertically,
    ) {
        Text(
            text = label,
            modifier = Modifier
                .weight(1f)
                .padding(start = dimensionResource(id = R.dimen.dialog_item_spacing)),
            color = MaterialTheme.colors.onSurface,
            style = MaterialTheme.typography.body1,
        )
        Checkbox(
            checked = checked.value,
            onCheckedChange = {
                checked.value = it
                checkedChange(label, it)
            },
            enabled = enabled,
        )
    }
}

/**
 * Radio version of popUpDialogCheckboxContent, with the same optional body header. Each entry
 * becomes a RadioButtonItem bound to its own state.
 */
private fun popUpDialogRadioButtonContent(
    bodyText: String?,
    radioButtons: List<_RadioBtnCheckBoxDialogItem>,
    lazyListScope: LazyListScope,
    selectedChange: (String, Boolean) -> Unit,
) {
    if (!bodyText.isNullOrBlank()) {
        lazyListScope.item {
            Column {
                Text(
                    text = bodyText,
                    modifier = Modifier.fillMaxWidth(),
                    color = MaterialTheme.colors.onSurface,
                    style = MaterialTheme.typography.body1,
                )
                Spacer(
                    modifier = Modifier
                        .fillMaxWidth()
                        .height(dimensionResource(id = R.dimen.dialog_item_spacing)),
                )
            }
        }
    }
    lazyListScope.items(radioButtons) { item ->
        RadioButtonItem(
            label = item.itemName,
            checked = item.selectedChecked,
            enabled = item.enabled,
            checkedChange = { label, selected -> selectedChange(label, selected) },
        )
    }
}

/**
 * One radio row in which the whole row is the touch target with the RadioButton role. A tap
 * toggles the state, so tapping a selected row deselects it, and then reports the new value.
 */
@Composable
private fun RadioButtonItem(
    label: String,
    checked: MutableState<Boolean>,
    enabled: Boolean,
    checkedChange: (String, Boolean) -> Unit,
) {
    Row(
        modifier = Modifier
            .selectable(
                selected = checked.value,
                enabled = enabled,
                role = Role.RadioButton,
                onClick = {
                    checked.value = !checked.value
                    checkedChange(label, checked.value)
                },
            )
            .padding(
                top = dimensionResource(id = R.dimen.dialog_item_spacing),
                bottom = dimensionResource(id = R.dimen.dialog_item_spacing),
            ),
        verticalAlignment = Alignment.CenterVertically,
    ) {
        // onClick null leaves the RadioButton display-only, so the row's selectable modifier
        // handles each tap once.
        RadioButton(
            selected = checked.value,
            onClick = null,
            enabled = enabled,
        )
        Spacer(modifier = Modifier.width(dimensionResource(id = R.dimen.dialog_item_spacing)))
        // The label gets dialog_text_padding on top of the spacer before it, and weight(1f) lets
        // it fill the rest of the row.
        Text(
            text = label,
            modifier = Modifier
                .weight(1f)
                .padding(start = dimensionResource(id = R.dimen.dialog_text_padding)),
            color = MaterialTheme.colors.onSurface,
            style = MaterialTheme.typography.body1,
        )
    }
}

/**
 * Places mainContent under a modal bottom sheet and floats optional sticky content over the bottom
 * of the screen, outside the sheet. The sticky block records its measured height in
 * bottomSheetBottomPadding, which the sheet turns into bottom padding for its content. The sheet
 * content receives PaddingValues for its inner spacing, and the pill handle and top gradient are
 * drawn over it.
 */
@OptIn(ExperimentalMaterialApi::class)
@Composable
fun ScreenWithBottomSheetPopupDialogWrapper(
    bottomSheetState: ModalBottomSheetState,
    bottomSheetContentHeightRange: Pair<Dp, Dp>? = null,
    bottomSheetContent: @Composable (BoxScope.(PaddingValues) -> Unit),
    bottomSheetStickyContent: (@Composable BoxScope.() -> Unit)? = null,
    bottomSheetStickyAlwaysVisibleState: State<Boolean>? = null,
    mainContent: @Composable () -> Unit,
) {
    val largeRadius = MaterialTheme.radius.large
    // Only the top corners are rounded, because the sheet rises from the bottom edge.
    val sheetShape = RoundedCornerShape(
        topStart = largeRadius,
        topEnd = largeRadius,
        bottomEnd = 0.dp,
        bottomStart = 0.dp,
    )
    // Height of the sticky content, reserved as bottom padding inside the sheet
    val bottomSheetBottomPadding = remember { mutableIntStateOf(0) }
    // A single padding value is used for the sheet sides, the content insets and the sticky box.
    val defaultPaddings = dimensionResource(id = R.dimen.bottom_sheet_padding)

    Box {
        ModalBottomSheetLayout(
            sheetContent = {
                val heightModifier = if (bottomSheetContentHeightRange == null) {
                    // With no range, the sheet content is sized to 90% of the maximum height; a
                    // range clamps it between its first and second Dp values.
                    Modifier.fillMaxHeight(0.9f)
                } else {
                    Modifier.heightIn(bottomSheetContentHeightRange.first, bottomSheetContentHeightRange.second)
                }
                val bottomPadding = with(LocalDensity.current) { bottomSheetBottomPadding.intValue.toDp() }
                Box(
                    modifier = heightModifier.padding(
                        start = defaultPaddings,
                        top = 0.dp,
                        end = defaultPaddings,
                        bottom = bottomPadding,
                    ),
                ) {
                    // The content gets double padding at the top and single padding at the bottom;
                    // for example, a 16.dp resource would give top 32.dp and bottom 16.dp.
                    bottomSheetContent(
                        PaddingValues(
                            top = defaultPaddings + defaultPaddings,
                            bottom = defaultPaddings,
                        ),
                    )
                    // These are composed after the content, so the handle and gradient are drawn
                    // on top of it in this Box.
                    BottomSheetTopPillHandle()
                    SurfaceTopGradient(Modifier.align(Alignment.TopCenter))
                }
            },
            sheetState = bottomSheetState,
            sheetShape = sheetShape,
            sheetElevation = 0.dp,
            content = mainContent,
        )

        // targetValue changes as soon as the sheet starts animating, so the sticky block fades in
        // while the sheet is still opening and fades out when it starts to close. While the sheet
        // is hidden, the block shows only if the always-visible state is true, and it stays hidden
        // when no state is given.
        val stickyVisible = when (bottomSheetState.targetValue) {
            ModalBottomSheetValue.Expanded, ModalBottomSheetValue.HalfExpanded -> true
            else -> bottomSheetStickyAlwaysVisibleState?.value ?: false
        }
        AnimatedVisibility(
            visible = stickyVisible,
            modifier = Modifier.align(Alignment.BottomCenter),
            enter = fadeIn(),
            exit = fadeOut(),
        ) {
            // Width is capped at 640.dp, and the BottomCenter alignment above centres the column.
            Column(modifier = Modifier.widthIn(max = 640.dp)) {
                SurfaceBottomGradient()
                // onGloballyPositioned comes first in the modifier chain, so the height it records
                // includes the background, the navigation bar inset from edgeToEdgePadding
                // (navigationBarsPadding) and the inner padding. For example, 120 px measured at
                // density 2.0 becomes 60.dp of bottom padding in the sheet.
                Box(
                    modifier = Modifier
                        .onGloballyPositioned { coordinates ->
                            bottomSheetBottomPadding.intValue = coordinates.size.height
                        }
                        .background(MaterialTheme.colors.surface)
                        .edgeToEdgePadding()
                        .padding(defaultPaddings),
                ) {
                    // With no sticky content, the box still shows its background and padding and
                    // still reports that height.
                    if (bottomSheetStickyContent != null) {
                        bottomSheetStickyContent()
                    }
                }
            }
        }
    }
}
