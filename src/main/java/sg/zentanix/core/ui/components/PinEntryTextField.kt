/*
 * Draws a row of equal-width, read-only boxes, one for each entry in digits, to show a PIN typed
 * in some other way. The system text input service is withheld and the software keyboard is
 * hidden, so touching a box only reports the tap through onPinEntryEditTextClick. Callers change
 * what is shown by updating digits and visualTransformations. The box width comes from the
 * measured row width. Colours are chosen from isError first, then from enabled.
 */
package sg.zentanix.core.ui.components

import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.layout.BoxWithConstraints
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.text.BasicTextField
import androidx.compose.material.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableFloatStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.snapshots.SnapshotStateList
import androidx.compose.ui.Alignment
import androidx.compose.ui.ExperimentalComposeUiApi
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.focus.FocusRequester
import androidx.compose.ui.focus.focusRequester
import androidx.compose.ui.focus.onFocusChanged
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.SolidColor
import androidx.compose.ui.platform.LocalFocusManager
import androidx.compose.ui.platform.LocalSoftwareKeyboardController
import androidx.compose.ui.platform.LocalTextInputService
import androidx.compose.ui.res.dimensionResource
import androidx.compose.ui.text.PlatformTextStyle
import androidx.compose.ui.text.input.PasswordVisualTransformation
import androidx.compose.ui.text.input.VisualTransformation
import androidx.compose.ui.text.style.LineHeightStyle
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp

import resources.ResourceIds

import sg.zentanix.core.ui.theme.extraColors
import sg.zentanix.core.ui.theme.radius

@OptIn(ExperimentalComposeUiApi::class)
@Composable
fun PinEntryTextField(
    modifier: Modifier,
    isError: Boolean = false,
    enabled: Boolean = true,
    isPassCode: Boolean = false,
    digits :SnapshotStateList<String>,
    textFieldPadding: Float = 8f,
    visualTransformations: MutableState<VisualTransformation>,
    onPinEntryEditTextClick : () -> Unit = {},
) {

    // The number of boxes comes from digits.size, but the focus requesters are remembered only
    // once, so the list length is expected to stay the same across recompositions.
    val focusRequest = remember { List(digits.size) { FocusRequester() } }
    val focusManager = LocalFocusManager.current
    focusManager.clearFocus()
    val keyboard = LocalSoftwareKeyboardController.current
    val width = remember { mutableFloatStateOf(0f) }

    // With Unit as its key, this effect runs once when the composable enters composition, and
    // hides any keyboard left open by the previous screen.
    LaunchedEffect(key1 = Unit) {
        keyboard?.hide()
    }
    BoxWithConstraints {
        // maxWidth is in dp, so value holds the plain dp count used in the arithmetic below.
        width.floatValue = maxWidth.value
        // The gaps between boxes are subtracted and the rest is split evenly. For example, with a
        // width of 320, padding of 8 and four digits, (320 - 8 * 3) / 4 gives 74 dp per box.
        val margins = (width.floatValue - textFieldPadding * (digits.size - 1)) / digits.size
        val widt = Dp(margins)
        Row(
            verticalAlignment = Alignment.Top,
            modifier = Modifier
                .fillMaxWidth()
                .then(modifier)
        ) {

            val shape = RoundedCornerShape(MaterialTheme.radius.small)
            for (digit in digits.indices) {
                // With no text input service provided, the field never opens an input session, so
                // the keyboard stays closed even while a box has focus.
                CompositionLocalProvider(LocalTextInputService provides null) {
                    // onValueChange ignores edits and readOnly is set, so the shown value changes
                    // only when the caller updates digits.
                    BasicTextField(
                        value = digits[digit],
                        onValueChange = {},
                        modifier = Modifier
                            .padding(
                                start = dimensionResource(id = if (digit == 0) ResourceIds.DimenIds.firstPinFieldPadding else ResourceIds.DimenIds.pinFieldPadding)
                            )
                            .width(widt)
                            .clip(shape)
                            .background(
                                if (isError)
                                    MaterialTheme.extraColors.errorTextFieldBackground
                                else {
                                    // An error background takes priority over the enabled state.
                                    // Disabled boxes use the onBackground colour.
                                    if (enabled)
                                        MaterialTheme.extraColors.secondaryButton
                                    else
                                        MaterialTheme.colors.onBackground
                                }
                            )
                            .border(
                                1.dp,
                                when {
                                    // The error state gets a visible border in the error colour.
                                    isError -> MaterialTheme.colors.error
                                    enabled -> {
                                        // Enabled boxes still get a border, but at alpha 0 it is
                                        // invisible, which keeps the same shape and size as the
                                        // other states.
                                        MaterialTheme.extraColors.secondaryButton.copy(
                                            alpha = 0f
                                        )
                                    }

                                    else -> MaterialTheme.colors.onBackground

                                },
                                shape
                            )
                            .focusRequester(focusRequest[digit])
                            .onFocusChanged { focusState ->
                                if (focusState.hasFocus) {
                                    // The tap is reported before the keyboard is hidden, so the
                                    // callback runs even though no typing follows.
                                    onPinEntryEditTextClick()
                                    keyboard?.hide()
                                }
                            },
                        enabled = enabled,
                        readOnly = true,
                        textStyle = MaterialTheme.typography.h1.copy(
                            color = MaterialTheme.colors.onSurface,
                            textAlign = TextAlign.Center,
                            platformStyle = PlatformTextStyle(
                                includeFontPadding = false
                            ),
                            lineHeightStyle = LineHeightStyle(
                                alignment = LineHeightStyle.Alignment.Center,
                                trim = LineHeightStyle.Trim.None
                            ),
                        ),
                        singleLine = true,
                        visualTransformation = if (isPassCode && digit < digits.size - 1 && digits[digit + 1] != "") {
                            // A box is masked only when the box after it already holds text. With
                            // ["1", "2", "", ""], box 0 is masked while box 1 still shows its
                            // digit. The last box is never masked by this rule.
                            PasswordVisualTransformation()
                        } else {
                            // Otherwise the caller's transformation applies, which also covers
                            // every box when isPassCode is false.
                            visualTransformations.value
                        },
                        cursorBrush = SolidColor(Color.Unspecified),
                        decorationBox = { innerTextField -> innerTextField() }
                    )
                }
            }

        }
    }
}
