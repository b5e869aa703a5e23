/*
 * Provides the Compose pieces of a PIN entry screen. The first is a screen composable that handles
 * digit masking, error reset and a verifying overlay around a constraint-based layout. The others
 * are a text composable that shrinks its font until it fits, and a countdown banner card.
 * PinEntryScreen reads and writes state that the caller owns (keyIndex, digits, showPinKeyPad and
 * the error state), so the caller and the layout lambda it builds see the same values. Each newly
 * typed digit shows in plain text for one second before the entry is masked, and an error on a
 * full PIN hides the continue button and clears the entry after 300 ms. AutoSizeText drives itself
 * through repeated text layouts and keeps its text invisible until it reaches a size that fits or
 * the minimum.
 */
package sg.zentanix.core.ui.components.screens

import android.view.MotionEvent
import androidx.activity.ComponentActivity
import androidx.activity.SystemBarStyle
import androidx.activity.enableEdgeToEdge
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.calculateEndPadding
import androidx.compose.foundation.layout.calculateStartPadding
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Card
import androidx.compose.material.Icon
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Surface
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.snapshots.SnapshotStateList
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.drawWithContent
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.layout.layoutId
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.LocalLayoutDirection
import androidx.compose.ui.platform.LocalSoftwareKeyboardController
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.semantics.SemanticsPropertyReceiver
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.input.PasswordVisualTransformation
import androidx.compose.ui.text.input.VisualTransformation
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.TextUnit
import androidx.compose.ui.unit.dp
import androidx.constraintlayout.compose.ConstraintLayout
import androidx.lifecycle.Lifecycle
import kotlinx.coroutines.delay
import sg.zentanix.sp.R
import timber.log.Timber
import common.findActivity
import sg.zentanix.core.ui.components.OnLifecycleEvent
import sg.zentanix.core.ui.theme.extraColors
import sg.zentanix.core.ui.theme.extraTypography
import sg.zentanix.core.ui.theme.radius
import sg.zentanix.core.ui.theme.spacing

/**
 * Keyed on both state objects, so the same PinScreenErrorState is returned across recompositions
 * until a different MutableState instance is passed for either argument.
 */
@Composable
fun rememberPinScreenErrorState(
    isError: MutableState<Boolean>,
    text: MutableState<String>,
): PinScreenErrorState = remember(isError, text) {
    PinScreenErrorState(isError, text)
}

/**
 * keyIndex and digits are reset together when an error arrives, and keyIndex == digits.size is
 * treated as a complete PIN by both the continue-button seed and the error effect.
 */
@Composable
fun PinEntryScreen(
    modifier: Modifier = Modifier,
    inHumanClickCheck: (MotionEvent) -> Boolean,
    inHumanClickDetected: () -> Unit,
    keyIndex: MutableState<Int>,
    digits: SnapshotStateList<String>,
    inPreview: Boolean = false,
    handleStatusBar: Boolean = true,
    headerText: String,
    errorState: PinScreenErrorState,
    verifying: Boolean = false,
    verifyingText: String = "",
    descText: String? = null,
    resetText: String? = null,
    requestExpiresText: String? = null,
    bannerIconResId: Int = R.drawable.pin_banner_icon,
    showPinKeyPad: MutableState<Boolean> = remember { mutableStateOf(false) },
    cdiMode: Boolean = false,
    topInsetPadding: Dp = MaterialTheme.spacing.spacing00,
    bottomInsetPadding: Dp = MaterialTheme.spacing.spacing00,
    backgroundColor: Color = Color.Transparent,
    headerStyle: androidx.compose.ui.text.TextStyle = MaterialTheme.typography.h2,
    constraint: SizeConstraint = SizeConstraint.Height(),
    onPinEntryEditTextClick: () -> Unit = {},
    onNonDigitPinClick: (String) -> Unit = {},
    onResetAppClick: () -> Unit = {},
    continueButtonText: String,
    secondaryButton: (@Composable () -> Unit)? = null,
    onPinFilling: () -> Unit = {},
    onAllPinFilledUp: () -> Unit = {},
    onConfirmButtonClick: (String) -> Unit = {},
) {

    // Runs during composition, so while verifying is true the keypad state is forced back to false
    // on every recomposition, even if something else sets it to true.
    if (verifying) {
        showPinKeyPad.value = false
    }

    // Keyed on keyIndex.value, so every index change creates a fresh state starting at None and
    // the entry is shown unmasked again. For example, going from 2 to 3 digits shows plain text
    // until the effect below swaps in the password mask.
    val visualTransformations = remember(keyIndex.value) {
        mutableStateOf(VisualTransformation.None as VisualTransformation)
    }

    // Remembered without a key, so the initial value survives recompositions; it is true only if
    // the PIN was already complete at first composition. Within this function it is only ever set
    // to false, and only by the error effect.
    val showContinueButton = remember {
        mutableStateOf(keyIndex.value == digits.size)
    }

    // Edge-to-edge setup needs a real activity, which previews do not have; callers that handle
    // the system bars themselves pass handleStatusBar = false.
    if (inPreview.not() && handleStatusBar) {

        val context = LocalContext.current
        val activity = context.findActivity() as ComponentActivity

        // Reapplied on every ON_START so the style is restored whenever the screen comes back to
        // the foreground. Only a status bar style is passed, with transparent scrims for both
        // light and dark themes.
        OnLifecycleEvent { _, event ->
            if (event == Lifecycle.Event.ON_START) {
                Timber.d("Debug -- %s (info) -- %s", "PinEntryScreen", "recomposing")
                activity.enableEdgeToEdge(
                    SystemBarStyle.auto(android.graphics.Color.TRANSPARENT, android.graphics.Color.TRANSPARENT)
                )
            }
        }
    }

    // Index 0 means nothing is typed, so no masking timer is started; resetting to 0 also removes
    // any running one from composition.
    if (keyIndex.value > 0) {
        // Restarted on each index change, which cancels the previous delay. The mask therefore
        // lands only after input pauses for a full second.
        LaunchedEffect(keyIndex.value) {
            delay(1000)

            visualTransformations.value =
                PasswordVisualTransformation()
        }
    }

    val keyboardController = LocalSoftwareKeyboardController.current

    // Control button visibility
    LaunchedEffect(errorState.isError.value) {
        // Runs on first composition and whenever isError changes. The reset applies only when
        // every position is filled and an error is set, e.g. keyIndex 6 with six digits and
        // isError true.
        if (keyIndex.value == digits.size && errorState.isError.value) {

            showContinueButton.value = false

            // If isError changes again during this pause, the effect restarts and the condition is
            // re-checked, so the entry is not cleared once the error is gone.
            delay(300)
            // Clear PIN after a short delay
            digits.fill("")
            // Resetting the index also gives the transformation state a fresh None value, because
            // that state is keyed on the index.
            keyIndex.value = 0
        }

        // hide keyboard
        keyboardController?.hide()
    }


    Surface(
        modifier = Modifier
            .fillMaxSize()
            .then(modifier),
        color = backgroundColor
    ) {
        // Only the top inset is applied here; bottomInsetPadding is passed into the layout lambda
        // instead.
        ConstraintLayout(
            modifier = Modifier
                .fillMaxSize()
                .padding(PaddingValues(top = topInsetPadding)),
        ) {

            // Builds the layout content from this ConstraintLayoutScope and the shared state
            // objects, then invokes the returned function immediately with the trailing ().
            PinEntryScreenConstraintLayoutLambda(
                this,
                {},
                bottomInsetPadding,
                showPinKeyPad,
                headerText,
                headerStyle,
                constraint,
                resetText,
                errorState,
                requestExpiresText,
                descText,
                verifying,
                cdiMode,
                onResetAppClick,
                digits,
                visualTransformations,
                onPinEntryEditTextClick,
                bannerIconResId,
                secondaryButton,
                showContinueButton,
                continueButtonText,
                onConfirmButtonClick,
                inHumanClickCheck,
                inHumanClickDetected,
                keyIndex,
                onAllPinFilledUp,
                onPinFilling,
                onNonDigitPinClick,
            )()
        }

        // Verifying overlay
        if (verifying) {
            // Composed after the layout inside the same Surface, so it stacks on top and its grey
            // at half alpha covers the whole screen while verifying is true.
            Box(
                modifier = Modifier
                    .fillMaxSize()
                    .background(sg.zentanix.core.ui.theme.Color.Grey60.copy(alpha = 0.5f)),
                contentAlignment = Alignment.TopStart
            ) {
                Card(
                    modifier = Modifier.align(Alignment.Center)
                ) {
                    // Verifying Screen
                    VerifyingContent(
                        verifyingTxt = verifyingText
                    )
                }
            }
        }
    }
}

/**
 * Fits text along the one dimension chosen by constraint: Height reacts to vertical overflow,
 * Width to horizontal overflow. With Height, running past maxLines also counts as overflow, so the
 * font shrinks until the text fits in that many lines.
 */
@Composable
fun AutoSizeText(
    text: String,
    padding: PaddingValues = PaddingValues(0.dp, 0.dp),
    layoutId: Any? = null,
    textStyle: TextStyle,
    textAlign: TextAlign? = null,
    maxLines: Int,
    constraint: SizeConstraint,
    properties: (SemanticsPropertyReceiver.() -> Unit)? = null
) {

    // Remembered without keys, so style and padding are seeded once from the arguments; later
    // changes to textStyle or padding are not picked up.
    val localStyle = remember {
        mutableStateOf(textStyle)
    }

    // Starts false and is set to true once a fitting or minimum size is found; nothing in this
    // function sets it back to false.
    val readyToDraw = remember {
        mutableStateOf(false)
    }

    val localPadding = remember {
        mutableStateOf(padding)
    }

    val layoutDirection = LocalLayoutDirection.current

    // Shrinks font size and padding by 10%, not going below the constraint's minimum font size
    fun constrain() {
        // Stops shrinking once the minimum is reached. Without a minimum (Unspecified), the text
        // keeps shrinking by 10% per layout pass until it fits.
        if (constraint.min != TextUnit.Unspecified && localStyle.value.fontSize <= constraint.min) {
            readyToDraw.value = true
            return
        }
        // For example, 20.sp with a 16.sp minimum goes to 18, then 16.2, then 14.58, which is
        // clamped to 16. A further overflow then hits the check above and simply shows the text.
        val reducedSize = localStyle.value.fontSize * 0.9f
        localStyle.value =
            if (constraint.min != TextUnit.Unspecified && reducedSize <= constraint.min) {
                localStyle.value.copy(fontSize = constraint.min)
            } else {
                localStyle.value.copy(fontSize = reducedSize)
            }

        // Padding shrinks by the same 10% per pass. It is resolved against the current layout
        // direction so that start and end stay correct in right-to-left layouts.
        localPadding.value = PaddingValues(
            start = localPadding.value.calculateStartPadding(layoutDirection) * 0.9f,
            end = localPadding.value.calculateEndPadding(layoutDirection) * 0.9f,
            top = localPadding.value.calculateTopPadding() * 0.9f,
            bottom = localPadding.value.calculateBottomPadding() * 0.9f
        )
    }

    val modifier = Modifier
        .fillMaxWidth()
        .semantics(mergeDescendants = false) {
            properties?.invoke(this)
        }
        .drawWithContent {
            // Skipping drawContent hides the intermediate oversized passes, so only the final size
            // is ever drawn; the text still takes layout space while hidden.
            if (readyToDraw.value) {
                drawContent()
            }
        }.then(
            if (layoutId != null) {
                Modifier
                    .layoutId(layoutId)
                    .padding(localPadding.value)
            } else {
                Modifier
                    .padding(localPadding.value)
            }
        )

    Text(
        text = text,
        modifier = modifier,
        textAlign = textAlign,
        maxLines = maxLines,
        onTextLayout = { textLayoutResult ->
            when (constraint) {

                is SizeConstraint.Height -> {
                    // Calling constrain changes the style and padding state, which triggers
                    // another layout and another call here until the text fits or reaches the minimum size.
                    if (textLayoutResult.didOverflowHeight) constrain()
                    else readyToDraw.value = true
                }

                is SizeConstraint.Width -> {
                    if (textLayoutResult.didOverflowWidth) constrain()
                    else readyToDraw.value = true
                }
            }
        },
        style = localStyle.value

    )
}

/**
 * Displays whatever bannerText it is given and keeps no timer of its own, so the caller has to
 * recompose it with new text for the countdown to advance.
 */
@Composable
fun CountDownBanner(
    modifier: Modifier = Modifier,
    bannerText: String,
    iconResId: Int,
    backgroundColor: Color = MaterialTheme.extraColors.surfaceOnSurface,
) {


    val bannerShape = RoundedCornerShape(MaterialTheme.radius.small)
    val elevation = MaterialTheme.spacing.spacing00

    // Banner Card
    Card(
        modifier = modifier.fillMaxWidth(),
        shape = bannerShape,
        backgroundColor = backgroundColor,
        elevation = elevation
    ) {
        // mergeDescendants = true with an empty block makes the icon and text one accessibility
        // node, so the banner is announced as a single item.
        Row(
            modifier = Modifier
                .padding(MaterialTheme.spacing.spacing04)
                .semantics(mergeDescendants = true) {
                },
            verticalAlignment = Alignment.CenterVertically,
            horizontalArrangement = Arrangement.Start
        ) {
            // A null contentDescription marks the icon as decorative, leaving the text as the only
            // spoken content.
            Icon(
                painter = painterResource(id = iconResId),
                contentDescription = null,
                modifier = Modifier
                    .layoutId("bannerIcon")

            )

            // Timer Text
            Column(
                modifier = Modifier
                    .padding(start = MaterialTheme.spacing.spacing03)
                    .align(Alignment.CenterVertically),
                verticalArrangement = Arrangement.Top,
                horizontalAlignment = Alignment.Start
            ) {
                Text(
                    text = bannerText,
                    style = MaterialTheme.extraTypography.labelBase
                )
            }
        }
    }
}
