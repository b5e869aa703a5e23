/*
 * Lays out a PIN entry screen inside a caller-owned ConstraintLayoutScope: a scrolling column with
 * header, PIN field, error and description or reset area sits above a fixed-height button slot,
 * and a keypad slides in over the lower part of the screen from a guideline. The class is itself a
 * composable lambda, so it can be passed wherever ConstraintLayout content is expected. Digits,
 * keypad visibility, continue-button visibility and key index live in shared snapshot state, so
 * edits made by KeypadContent recompose the field and the button. Each pass resets the scope,
 * builds refs and the guideline, emits the children, then reports any change in the helper hash
 * code.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package sg.zentanix.core.ui.components.screens

import androidx.compose.animation.AnimatedVisibility
import androidx.compose.animation.fadeIn
import androidx.compose.animation.fadeOut
import androidx.compose.animation.core.LinearOutSlowInEasing
import androidx.compose.animation.core.tween
import androidx.compose.animation.slideInVertically
import androidx.compose.animation.slideOutVertically
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.wrapContentSize
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.snapshots.SnapshotStateList
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.input.VisualTransformation
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.res.dimensionResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.semantics.contentDescription
import androidx.compose.ui.semantics.semantics
import sg.zentanix.core.ui.components.PinEntryTextField
import sg.zentanix.core.ui.components.TertiaryButton
import sg.zentanix.core.ui.theme.extraColors
import sg.zentanix.core.ui.theme.extraTypography
import sg.zentanix.core.ui.theme.spacing
import android.view.MotionEvent
import androidx.constraintlayout.compose.ConstraintLayoutScope
import androidx.constraintlayout.compose.Dimension
import sg.zentanix.sp.R

/**
 * Stateless apart from the state objects it receives: scope, the MutableStates and the digits list
 * are shared with the caller and with the keypad and button content. A non-null resetText selects
 * the banner-and-reset layout; null selects the inline error text layout.
 */
class PinEntryScreenConstraintLayoutLambda(
    private val scope: ConstraintLayoutScope,
    private val onHelpersChanged: () -> Unit,
    private val bottomInsetPadding: Dp,
    private val showPinKeyPad: MutableState<Boolean>,
    private val headerText: String,
    private val headerStyle: TextStyle,
    private val constraint: SizeConstraint,
    private val resetText: String?,
    private val errorState: PinScreenErrorState,
    private val requestExpiresText: String?,
    private val descText: String?,
    private val verifying: Boolean,
    private val cdiMode: Boolean,
    private val onResetAppClick: () -> Unit,
    private val digits: SnapshotStateList<String>,
    private val visualTransformations: MutableState<VisualTransformation>,
    private val onPinEntryEditTextClick: () -> Unit,
    private val bannerIconResId: Int,
    private val secondaryButton: @Composable (() -> Unit)?,
    private val showContinueButton: MutableState<Boolean>,
    private val continueButtonText: String,
    private val onConfirmButtonClick: (String) -> Unit,
    private val inHumanClickCheck: (MotionEvent) -> Boolean,
    private val inHumanClickDetected: () -> Unit,
    private val keyIndex: MutableState<Int>,
    private val onAllPinFilledUp: () -> Unit,
    private val onPinFilling: () -> Unit,
    private val onNonDigitPinClick: (keyName: String) -> Unit,
) : @Composable () -> Unit {
    @Composable
    override fun invoke() {
        // The scope is read once into a local so every constraint block below refers to the same
        // instance.
        val layoutScope = scope
        // Captured before reset so it can be compared with the hash after this pass has created
        // its refs and guideline.
        val previousHelpersHashCode = layoutScope.helpersHashCode
        // Clearing the scope first makes createRefs and the guideline start from a fresh state on
        // every recomposition, so reference ids stay stable across passes.
        layoutScope.reset()
        // Destructuring order fixes the roles: first the scrolling column, then the keypad, then
        // the bottom button slot.
        val (columnRef, keypadRef, buttonRef) = layoutScope.createRefs()
        // Keypad top anchor at 55% of the parent height; in an 800dp tall layout it sits 440dp
        // from the top.
        val keypadGuideline = layoutScope.createGuidelineFromTop(0.55F)
        Column(
            modifier =
                with(layoutScope) {
                    Modifier
                        .verticalScroll(state = rememberScrollState())
                        .fillMaxSize()
                        .padding(
                            start = MaterialTheme.spacing.spacing07,
                            end = MaterialTheme.spacing.spacing07,
                            bottom = MaterialTheme.spacing.spacing03, // bottom VS [Continue] button
                        )
                        .constrainAs(columnRef) {
                            top.linkTo(anchor = parent.top)
                            start.linkTo(anchor = parent.start)
                            end.linkTo(anchor = parent.end)
                            bottom.linkTo(buttonRef.top)
                            // fillToConstraints makes the column exactly as tall as the gap
                            // between those two anchors, which gives verticalScroll a finite
                            // height to scroll within.
                            height = Dimension.fillToConstraints
                        }
                },
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start,
        ) {
            Spacer(modifier = Modifier.height(MaterialTheme.spacing.spacing08))
            // The header text is fitted to the given size constraint and capped at three lines.
            AutoSizeText(
                text = headerText,
                textStyle = headerStyle,
                constraint = constraint,
                maxLines = 3,
            )
            Spacer(
                modifier =
                    Modifier
                        .fillMaxWidth()
                        .height(MaterialTheme.spacing.spacing08),
            )
            Box(
                modifier = Modifier,
                contentAlignment = Alignment.TopStart,
            ) {
                // isError is read from state here, so a change to the error flag recomposes only
                // this field's inputs; input is disabled while verifying.
                PinEntryTextField(
                    modifier = Modifier,
                    isError = errorState.isError.value,
                    enabled = !verifying, // On PIN Verify in Progress, disable field.
                    digits = digits,
                    visualTransformations = visualTransformations,
                    onPinEntryEditTextClick = onPinEntryEditTextClick,
                )
            }
            // With a reset label the screen shows a banner, an optional two-line description and a
            // reset button; without one it shows only inline error text and a three-line
            // description.
            if (resetText != null) {
                // The banner appears when there is either an error message or a request-expiry
                // message; with both null it animates out.
                AnimatedVisibility(
                    modifier = Modifier.wrapContentSize(),
                    visible = errorState.text.value != null || requestExpiresText != null,
                    content = ErrorBanner(errorState, requestExpiresText, bannerIconResId),
                )
                Spacer(modifier = Modifier.height(MaterialTheme.spacing.spacing09))
                if (descText != null) {
                    Text(
                        text = descText,
                        modifier = Modifier.fillMaxWidth(),
                        color = MaterialTheme.extraColors.secondaryOnSurface,
                        style = MaterialTheme.typography.subtitle1,
                        maxLines = 2,
                    )
                }
                // Resolved here because stringResource is composable and cannot be called inside
                // the semantics block.
                val resetAppDescription = stringResource(R.string.power_operations_btn_reset_app)
                TertiaryButton(
                    modifier =
                        Modifier
                            .wrapContentSize()
                            .semantics {
                                contentDescription = resetAppDescription
                            },
                    buttonText = resetText,
                    enabled = !verifying,
                    cdiMode = cdiMode,
                    onClick = onResetAppClick,
                )
            } else {
                // A smaller gap precedes the inline error than the spacing used below the banner
                // in the other branch.
                Spacer(modifier = Modifier.height(MaterialTheme.spacing.spacing03))
                AnimatedVisibility(
                    modifier = Modifier.fillMaxWidth(),
                    visible = errorState.text.value != null,
                    content = ErrorText(errorState),
                )
                if (descText != null) {
                    Text(
                        text = descText,
                        modifier = Modifier.fillMaxWidth(),
                        color = MaterialTheme.extraColors.secondaryOnSurface,
                        style = MaterialTheme.extraTypography.labelLarge,
                        maxLines = 3,
                    )
                }
            }
        }

        // The app bar height dimension also fixes the height of the bottom button slot.
        val appBarHeight = dimensionResource(R.dimen.pin_appbar_height)
        Box(
            modifier =
                with(layoutScope) {
                    Modifier
                        .wrapContentSize()
                        .padding(bottom = bottomInsetPadding)
                        .constrainAs(buttonRef) {
                            start.linkTo(anchor = parent.start)
                            end.linkTo(anchor = parent.end)
                            bottom.linkTo(anchor = parent.bottom)
                            // A fixed height keeps the column's bottom anchor steady whether or
                            // not the button inside is visible.
                            height = Dimension.value(appBarHeight)
                        }
                },
            contentAlignment = Alignment.TopStart,
        ) {
            // Shown whenever a secondary button is supplied; otherwise it follows
            // showContinueButton, which the keypad content also receives. ContinueButtonContent
            // returns content that is called with this AnimatedVisibilityScope as its receiver.
            AnimatedVisibility(
                visible = (secondaryButton != null) || showContinueButton.value,
                enter = fadeIn() + slideInVertically(),
                exit = fadeOut() + slideOutVertically(),
                content = {
                    ContinueButtonContent(
                        secondaryButton = secondaryButton,
                        continueButtonText = continueButtonText,
                        onConfirmButtonClick = onConfirmButtonClick,
                        digits = digits,
                        showContinueButton = showContinueButton,
                    )(this)
                },
            )
        }
        // The keypad enters and exits with a 300ms slide after a 100ms delay, so the whole
        // movement takes 400ms. The start and end offsets come from KeypadSlideInOffset and
        // KeypadSlideOutOffset.
        AnimatedVisibility(
            visible = showPinKeyPad.value,
            enter =
                slideInVertically(
                    animationSpec =
                        tween(
                            durationMillis = 300,
                            easing = LinearOutSlowInEasing,
                            delayMillis = 100,
                        ),
                    initialOffsetY = KeypadSlideInOffset,
                ),
            exit =
                slideOutVertically(
                    animationSpec =
                        tween(
                            durationMillis = 300,
                            easing = LinearOutSlowInEasing,
                            delayMillis = 100,
                        ),
                    targetOffsetY = KeypadSlideOutOffset,
                ),
            modifier =
                with(layoutScope) {
                    Modifier
                        .fillMaxWidth()
                        .padding(bottom = bottomInsetPadding)
                        .constrainAs(keypadRef) {
                            // The keypad spans from the 55% guideline to the parent bottom. It is
                            // emitted last, so where it overlaps the column and the button slot it
                            // is drawn above them.
                            top.linkTo(anchor = keypadGuideline)
                            bottom.linkTo(anchor = parent.bottom)
                            height = Dimension.fillToConstraints
                        }
                },
            content =
                KeypadContent(
                    inHumanClickCheck = inHumanClickCheck,
                    inHumanClickDetected = inHumanClickDetected,
                    showPinKeyPad = showPinKeyPad,
                    digits = digits,
                    keyIndex = keyIndex,
                    onAllPinFilledUp = onAllPinFilledUp,
                    onPinFilling = onPinFilling,
                    onNonDigitPinClick = onNonDigitPinClick,
                    showContinueButton = showContinueButton,
                ),
        )
        // onHelpersChanged runs only when this pass's helpers, here the guideline, hash
        // differently from the previous pass, so the caller can re-measure.
        if (previousHelpersHashCode != layoutScope.helpersHashCode) onHelpersChanged()
    }
}
