/*
 * Draws a collapsible section: a full-width clickable header with a title and a rotating icon, and
 * below it content that slides and fades in or out. The open/closed flag is a caller-owned
 * MutableState<Boolean>. A header click flips that flag and the visibility transition's target
 * together. A LaunchedEffect also copies caller-made changes into the transition. An optional
 * callback runs after the animation settles, but only for clicks, which set a one-shot flag first.
 * rememberExpandableStateList wraps a list of such flags in an ExpandableStateList and keeps it
 * through rememberSaveable with a one-element list saver.
 */
package sg.zentanix.core.ui.components

import androidx.compose.animation.AnimatedVisibility
import androidx.compose.animation.expandVertically
import androidx.compose.animation.fadeIn
import androidx.compose.animation.fadeOut
import androidx.compose.animation.core.MutableTransitionState
import androidx.compose.animation.core.animateFloatAsState
import androidx.compose.animation.core.tween
import androidx.compose.animation.animateContentSize
import androidx.compose.animation.shrinkVertically
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Card
import androidx.compose.material.Divider
import androidx.compose.material.Icon
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.saveable.listSaver
import androidx.compose.runtime.saveable.rememberSaveable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.rotate
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.semantics.clearAndSetSemantics
import androidx.compose.ui.semantics.contentDescription
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.Dp
import sg.zentanix.core.ui.theme.extraColors
import sg.zentanix.core.ui.theme.radius
import sg.zentanix.core.ui.theme.spacing
import sg.zentanix.sp.R
import timber.log.Timber

@Composable
fun ExpandableCard(
    // expandable state
    expandableTitle: String,
    titleColor: Color = MaterialTheme.colors.onSurface,
    titleTextStyle: TextStyle = MaterialTheme.typography.subtitle1,
    titleMaxLines: Int = 1,
    expandableRowPaddingValues: PaddingValues = PaddingValues(
        horizontal = MaterialTheme.spacing.spacing07,
        vertical = MaterialTheme.spacing.spacing05,
    ),
    expandableIconRes: Int = R.drawable.ic_expandable,
    expandableIconSize: Dp = MaterialTheme.spacing.spacing05,
    expandableBackgroundColor: Color = MaterialTheme.colors.surface,
    showTopDivider: Boolean = true,

    // expandable content
    expandableState: MutableState<Boolean>,
    expandableContentPaddingValues: PaddingValues = PaddingValues(
        start = MaterialTheme.spacing.spacing08,
        top = MaterialTheme.spacing.spacing02,
        end = MaterialTheme.spacing.spacing08,
        bottom = MaterialTheme.spacing.spacing05,
    ),

    // functional
    debouncer: DebouncedClickCallback? = null,
    expandAnimationCallback: ((isExpanded: Boolean) -> Unit)? = null,
    expandableContent: @Composable ColumnScope.(expandState: Boolean) -> Unit,
) {
    // The description is rebuilt on every recomposition from the current flag, so screen readers
    // hear the state the header is in now.
    val expandCollapseDescription = if (expandableState.value) {
        stringResource(R.string.cd_expanded, expandableTitle)
    } else {
        stringResource(R.string.cd_collapsed, expandableTitle)
    }

    // The icon angle animates between 0 and 180 degrees over 300 ms. Opening moves it 0 → 180 and
    // closing moves it back. A toggle in mid-animation retargets from the current angle.
    val rotationState = animateFloatAsState(
        targetValue = if (expandableState.value) 180f else 0f,
        animationSpec = tween(300),
        label = "rotationState"
    )

    // remember has no keys, so the enter spec is built once per call site. It grows from the top
    // while fading from 0.3 alpha to 1 over the same 300 ms as the icon.
    val enterTransition = remember {
        expandVertically(
            animationSpec = tween(300),
            expandFrom = Alignment.Top
        ) + fadeIn(
            animationSpec = tween(300),
            initialAlpha = 0.3f
        )
    }

    // This is the mirror of the enter spec: it shrinks toward the top and fades out fully in 300
    // ms, so collapse ends in step with the icon's return to 0.
    val exitTransition = remember {
        shrinkVertically(
            animationSpec = tween(300),
            shrinkTowards = Alignment.Top
        ) + fadeOut(
            animationSpec = tween(300),
        )
    }

    // Seeded once from expandableState. After that its target is kept in step with expandableState,
    // so the content's visibility follows clicks on this header and changes made by the caller.
    val animVisibleState = remember {
        // Because currentState starts equal to the target, content that starts expanded shows at
        // once with no enter animation.
        MutableTransitionState(expandableState.value)
    }
    // After a click, handleExpandableClick has already set this target, so this write changes
    // nothing. When the caller sets expandableState directly, this effect is the only path that
    // moves the transition.
    LaunchedEffect(expandableState.value) {
        animVisibleState.targetState = expandableState.value
    }

    // The effect re-runs whenever the visible state settles, so the callback is guarded
    // to fire only once per user expand/collapse action (click).
    val triggerCallbackOnce = remember { mutableStateOf(false) }
    if (expandAnimationCallback != null) {
        // currentState changes only when an enter or exit animation finishes. Example: a click
        // from collapsed arms the flag and sets the target to true. After about 300 ms
        // currentState becomes true, this effect restarts, and the callback receives true.
        LaunchedEffect(animVisibleState.currentState) {
            // Only fire when a click has armed the trigger, then disarm it.
            if (triggerCallbackOnce.value) {
                triggerCallbackOnce.value = false
                // A change made by the caller leaves the flag unarmed, so it runs no callback even
                // though the animation plays.
                expandAnimationCallback.invoke(expandableState.value)
            }
        }
    }

    Column(
        modifier = Modifier
            .fillMaxWidth()
            .background(color = expandableBackgroundColor),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start,
    ) { // Column body
        // The default indent matches the header's default horizontal padding (spacing07), so the
        // divider lines up with the title text.
        if (showTopDivider) Divider(
            color = MaterialTheme.extraColors.divider,
            startIndent = MaterialTheme.spacing.spacing07
        )

        // header card
        Card(
            modifier = Modifier
                .clickable {
                    // With a debouncer, the toggle is handed to debouncer.onClick as a lambda.
                    // Without one, every click toggles at once.
                    if (debouncer != null) {
                        debouncer.onClick {
                            handleExpandableClick(
                                triggerCallbackOnce,
                                expandableState,
                                animVisibleState,
                            )
                        }
                    } else {
                        handleExpandableClick(
                            triggerCallbackOnce,
                            expandableState,
                            animVisibleState,
                        )
                    }
                }
                .clearAndSetSemantics {
                    // clearAndSetSemantics drops the semantics of the title Text and the icon.
                    // Accessibility services therefore get this one expanded/collapsed description
                    // for the whole header.
                    contentDescription = expandCollapseDescription
                },
            shape = RoundedCornerShape(MaterialTheme.radius.none),
            elevation = MaterialTheme.spacing.spacing00
        ) {
            // row content
            Row(
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(expandableRowPaddingValues),
                horizontalArrangement = Arrangement.SpaceBetween,
                verticalAlignment = Alignment.CenterVertically,
            ) { // header row

                // title
                Text(
                    text = expandableTitle,
                    modifier = Modifier.weight(1f),
                    color = titleColor,
                    overflow = TextOverflow.Ellipsis,
                    maxLines = titleMaxLines,
                    style = titleTextStyle,
                )

                // for safety gap
                Spacer(Modifier.width(MaterialTheme.spacing.spacing05))

                // expand/collapse icon, rotated while expanded
                Icon(
                    painter = painterResource(expandableIconRes),
                    contentDescription = "",
                    modifier = Modifier
                        .size(expandableIconSize)
                        .rotate(rotationState.value),
                )
            } // End header row
        } // End header card

        // Below this, the content should show only either on:
        // (a) expanded, (b) once collapsed -> during collapse animated visibility
        AnimatedVisibility(
            visibleState = animVisibleState,
            enter = enterTransition,
            exit = exitTransition,
        ) {
            // animateContentSize resizes this column over 300 ms when the content's height changes
            // while it is visible. This is separate from the enter and exit transitions.
            Column(
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(expandableContentPaddingValues)
                    // animate content size change, for item height change
                    .animateContentSize(tween(300)),
                verticalArrangement = Arrangement.Top,
                horizontalAlignment = Alignment.Start,
            ) { // content column body
                // The content lambda gets the current flag, so it can draw differently while the
                // section is open or closed.
                expandableContent(expandableState.value)
            } // end content column body
        }
    } // End column
}

/**
 * Every click runs three steps in a fixed order. First it arms the callback flag, then it flips
 * the caller's state, then it points the transition at the new value. Because the flag is armed
 * before the animation can settle, the settle effect sees it set.
 */
private fun handleExpandableClick(
    triggerCallbackOnce: MutableState<Boolean>,
    expandableState: MutableState<Boolean>,
    animVisibleState: MutableTransitionState<Boolean>
) {
    triggerCallbackOnce.value = true
    expandableState.value = !expandableState.value
    // The target is set here directly rather than waiting for the LaunchedEffect. That way the
    // animation starts in the same click handling, not after the next recomposition.
    animVisibleState.targetState = expandableState.value
}

/**
 * initListOfExpandableState is read only on first composition. After that the remembered or
 * restored ExpandableStateList is returned, even if a different list is passed.
 */
@Composable
fun rememberExpandableStateList(
    initListOfExpandableState: List<MutableState<Boolean>>
): ExpandableStateList {
    // The saver stores listOfExpandedState as the single element of a list. Restore rebuilds the
    // ExpandableStateList from element 0, and the Timber lines log the initial and the restored
    // lists.
    return rememberSaveable(
        saver = listSaver(
            save = { state ->
                listOf(state.listOfExpandedState)
            },
            restore = { list ->
                Timber.d("restoring expandable state list: ${list[0]}")
                ExpandableStateList(list[0])
            }
        ),
        init = {
            Timber.d("initial list: $initListOfExpandableState")
            ExpandableStateList(initListOfExpandableState)
        }
    )
}
