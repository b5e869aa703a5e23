/*
 * Lays out the body of a pop-up dialog as one column: an optional icon, the title, a body supplied
 * by the caller, an optional checkbox row and up to three text buttons. PopUpDialogContent builds
 * the layout and passes the button labels to dialogButtons. dialogButtons wraps each click in the
 * shared debouncer and routes it to neutralAction, negativeAction or positiveAction. The checkbox
 * and the buttons share checkBoxCheckedState: the checkbox writes it through onCheckedChange, and
 * each button reads it when it reports a click. The show state is written here only to hide the
 * dialog after a click, and only when autoDismiss is true.
 */
package sg.zentanix.core.ui.components

import androidx.annotation.DrawableRes
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ExperimentalLayoutApi
import androidx.compose.foundation.layout.FlowRow
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.material.Checkbox
import androidx.compose.material.ContentAlpha
import androidx.compose.material.Icon
import androidx.compose.material.LocalContentAlpha
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Text
import androidx.compose.material.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.runtime.MutableState
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.dimensionResource
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import kotlin.Pair
import resources.ResourceIds.DimenIds
import sg.zentanix.core.ui.theme.spacing

/**
 * Holds no state of its own. The two MutableState arguments belong to the caller; if they were
 * recreated on recomposition, the checkbox would lose its value and dismissal would be undone.
 */
@OptIn(ExperimentalLayoutApi::class)
@Composable
internal fun PopUpDialogContent(
    @DrawableRes titleIcon: Int?,
    title: String,
    titleTextAlign: TextAlign,
    content: @Composable () -> Unit,
    checkBoxTextState: Pair<String, Boolean>?,
    isVerticalButtons: Boolean,
    checkBoxCheckedState: MutableState<Boolean?>,
    debouncer: DebouncedClickCallback,
    neutralButton: String?,
    neutralButtonEnabled: Boolean,
    negativeButton: String?,
    negativeButtonEnabled: Boolean,
    positiveButton: String?,
    positiveButtonEnabled: Boolean,
    onButtonClick: (PopUpClickType) -> Unit,
    autoDismiss: Boolean,
    show: MutableState<Boolean>,
) {
    Column(modifier = Modifier.padding(dimensionResource(DimenIds.dialogPadding))) {
        // The icon and its spacer appear only when a drawable id is given; with null, the title
        // sits directly under the top padding.
        titleIcon?.let {
            // contentDescription is null, so accessibility services treat the icon as decorative
            // and the title carries the meaning.
            Icon(
                painter = painterResource(id = it),
                contentDescription = null,
                modifier = Modifier
                    .size(24.dp)
                    .align(Alignment.CenterHorizontally),
                tint = MaterialTheme.colors.onSurface
            )

            Spacer(
                modifier = Modifier
                    .fillMaxWidth()
                    .height(dimensionResource(DimenIds.titleSpacing))
            )
        }
        Text(
            text = title,
            modifier = Modifier
                .fillMaxWidth(),
            textAlign = titleTextAlign,
            style = MaterialTheme.typography.h3
        )

        Spacer(
            modifier = Modifier
                .fillMaxWidth()
                .height(dimensionResource(DimenIds.titleSpacing))
        )

        // weight(1f, fill = false) lets the body take at most the height left after the title and
        // the checkbox and button area are measured, so a long body shrinks instead of pushing the
        // buttons out of the dialog. Because fill is false, a short body keeps its own height. The
        // Box itself does not scroll.
        Box(
            modifier = Modifier
                .fillMaxWidth()
                .weight(1f, fill = false),
            contentAlignment = Alignment.TopStart,
        ) {
            // Dialog body is drawn with medium content alpha
            CompositionLocalProvider(LocalContentAlpha provides ContentAlpha.medium) {
                content()
            }
        }

        // Read once and reused. The gap between the body and the checkbox and button area is this
        // value twice, once from the spacer below and once from the column's top padding; for
        // example, 16dp spacing gives a 32dp gap.
        val contentSpacing = dimensionResource(id = DimenIds.contentSpacing)
        Spacer(
            modifier = Modifier
                .fillMaxWidth()
                .height(contentSpacing)
        )
        // The start and end padding inset the checkbox and buttons by contentSpacing inside the
        // outer dialog padding; bottom is 0dp, so the outer padding alone sets the bottom edge.
        Column(
            modifier = Modifier
                .fillMaxWidth()
                .padding(
                    top = contentSpacing,
                    start = dimensionResource(id = DimenIds.contentSpacing),
                    end = dimensionResource(id = DimenIds.contentSpacing),
                    bottom = 0.dp
                ),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start
        ) {
            // The row appears only when a pair is given, and its label comes from the pair's first
            // element.
            checkBoxTextState?.let { state ->
                Row(
                    horizontalArrangement = Arrangement.spacedBy(
                        contentSpacing,
                        Alignment.Start
                    ),
                    verticalAlignment = Alignment.CenterVertically,
                ) {
                    // A null state shows as unchecked. The box always shows what the state holds,
                    // so a change the debouncer does not pass on leaves it as it was.
                    Checkbox(
                        checked = checkBoxCheckedState.value ?: false,
                        onCheckedChange = onCheckedChange(debouncer, checkBoxCheckedState)
                    )
                    Text(text = state.first)
                }
            }
            // Both branches call dialogButtons, so the order is always neutral, negative,
            // positive: top to bottom when vertical, start to end in the flow row.
            if (isVerticalButtons) {
                // Buttons stack aligned to the end, with spacing03 between them, which suits
                // labels too long to sit side by side.
                Column(
                    modifier = Modifier
                        .fillMaxWidth(),
                    verticalArrangement = Arrangement.spacedBy(MaterialTheme.spacing.spacing03),
                    horizontalAlignment = Alignment.End
                ){
                    dialogButtons(
                        neutralButton,
                        neutralButtonEnabled,
                        negativeButton,
                        negativeButtonEnabled,
                        positiveButton,
                        positiveButtonEnabled,
                        debouncer,
                        onButtonClick,
                        autoDismiss,
                        show,
                        checkBoxCheckedState
                    )
                }
            } else {
                // FlowRow packs the buttons toward the end of the line and wraps any that do not
                // fit onto a new line, with a gap of contentSpacing between them.
                FlowRow(
                    modifier = Modifier
                        .fillMaxWidth(),
                    horizontalArrangement = Arrangement.spacedBy(
                        dimensionResource(id = DimenIds.contentSpacing),
                        Alignment.End
                    ),
                    verticalArrangement = Arrangement.Top
                ) {
                    dialogButtons(
                        neutralButton,
                        neutralButtonEnabled,
                        negativeButton,
                        negativeButtonEnabled,
                        positiveButton,
                        positiveButtonEnabled,
                        debouncer,
                        onButtonClick,
                        autoDismiss,
                        show,
                        checkBoxCheckedState
                    )
                }
            }
        }
    }
}

// Shows a text button for each label that is not null or blank
@Composable
private fun dialogButtons(
    neutralButton: String?,
    neutralButtonEnabled: Boolean,
    negativeButton: String?,
    negativeButtonEnabled: Boolean,
    positiveButton: String?,
    positiveButtonEnabled: Boolean,
    debouncer: DebouncedClickCallback,
    onButtonClick: (PopUpClickType) -> Unit,
    autoDismiss: Boolean,
    show: MutableState<Boolean>,
    checkBoxCheckedState: MutableState<Boolean?>
) {
    // isNullOrBlank also drops labels such as "  ", so a blank label hides the button entirely,
    // while the enabled flag only disables a button that is shown.
    if (!neutralButton.isNullOrBlank()) {
        TextButton(
            onClick = {
                debouncer.onClick {
                    // Whether and when the action runs is left to DebouncedClickCallback; a
                    // disabled button produces no click at all.
                    neutralAction(
                        onButtonClick,
                        autoDismiss,
                        show,
                        checkBoxCheckedState
                    )
                }
            },
            enabled = neutralButtonEnabled,
        ) {
            // The label is upper-cased with Kotlin's locale-invariant uppercase(), so "Cancel"
            // becomes "CANCEL".
            Text(
                text = neutralButton.uppercase(),
                textAlign = TextAlign.End,
                style = MaterialTheme.typography.button
            )
        }
    }
    if (!negativeButton.isNullOrBlank()) {
        TextButton(
            onClick = {
                debouncer.onClick {
                    negativeAction(onButtonClick, autoDismiss, show, checkBoxCheckedState)
                }
            },
            enabled = negativeButtonEnabled,
        ) {
            Text(
                text = negativeButton.uppercase(),
                textAlign = TextAlign.End,
                style = MaterialTheme.typography.button
            )
        }
    }
    // Added last, so the positive button ends up at the end of the row or at the bottom of the
    // column.
    if (!positiveButton.isNullOrBlank()) {
        TextButton(
            onClick = {
                debouncer.onClick {
                    positiveAction(onButtonClick, autoDismiss, show, checkBoxCheckedState)
                }
            },
            enabled = positiveButtonEnabled,
        ) {
            Text(
                text = positiveButton.uppercase(),
                textAlign = TextAlign.End,
                style = MaterialTheme.typography.button
            )
        }
    }
}

// The checkbox click goes through the debouncer, like the buttons.
private fun onCheckedChange(
    debouncer: DebouncedClickCallback,
    checkBoxCheckedState: MutableState<Boolean?>
): (Boolean) -> Unit = { checked ->
    debouncer.onClick { checkBoxCheckedState.value = checked }
}

// Each button reports its click with the checkbox state first, then hides the dialog when
// autoDismiss is true.
private fun neutralAction(
    onButtonClick: (PopUpClickType) -> Unit,
    autoDismiss: Boolean,
    show: MutableState<Boolean>,
    checkBoxCheckedState: MutableState<Boolean?>
) {
    // The reported value is null when the caller started the state at null and nothing has set it
    // since, for example when no checkbox is shown.
    onButtonClick(PopUpClickType.NEUTRAL(checkBoxCheckedState.value))
    // Dismissal comes after the callback, so onButtonClick still sees show as true; if the
    // callback throws, show is never set to false and the dialog stays shown.
    if (autoDismiss) show.value = false
}

private fun negativeAction(
    onButtonClick: (PopUpClickType) -> Unit,
    autoDismiss: Boolean,
    show: MutableState<Boolean>,
    checkBoxCheckedState: MutableState<Boolean?>
) {
    // Same order as neutralAction, reported as NEGATIVE.
    onButtonClick(PopUpClickType.NEGATIVE(checkBoxCheckedState.value))
    if (autoDismiss) show.value = false
}

private fun positiveAction(
    onButtonClick: (PopUpClickType) -> Unit,
    autoDismiss: Boolean,
    show: MutableState<Boolean>,
    checkBoxCheckedState: MutableState<Boolean?>
) {
    // Reported as POSITIVE with the checkbox value, so a ticked box yields POSITIVE(true).
    onButtonClick(PopUpClickType.POSITIVE(checkBoxCheckedState.value))
    // With autoDismiss false, the dialog stays open and the caller has to set show itself.
    if (autoDismiss) show.value = false
}
