/*
 * Renders the PIN keypad and turns key presses into edits of a shared digit list. keyIndex marks
 * the next slot to fill: a digit key writes there and advances it, and backspace steps back and
 * clears a slot. Every press then recomputes showContinueButton, which is true only when all slots
 * are filled. Filling the last slot disables the pad and calls onAllPinFilledUp. Touches flagged
 * by inHumanClickCheck never reach the pad.
 */
package sg.zentanix.core.ui.components.screens

import android.text.TextUtils
import android.view.MotionEvent
import androidx.compose.animation.AnimatedVisibilityScope
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.widthIn
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.remember
import androidx.compose.runtime.snapshots.SnapshotStateList
import androidx.compose.ui.ExperimentalComposeUiApi
import androidx.compose.ui.Modifier
import androidx.compose.ui.input.pointer.pointerInteropFilter
import androidx.compose.ui.unit.dp
import sg.zentanix.core.ui.components.PinPad

internal class PinPadContent(
    private val inHumanClickCheck: (event: MotionEvent) -> Boolean,
    private val inHumanClickDetected: () -> Unit,
    private val showPinKeyPad: MutableState<Boolean>,
    private val digits: SnapshotStateList<String>,
    private val keyIndex: MutableState<Int>,
    private val onAllPinFilledUp: () -> Unit,
    private val onPinFilling: () -> Unit,
    private val onNonDigitPinClick: (key: String) -> Unit,
    private val showContinueButton: MutableState<Boolean>,
) {

    @OptIn(ExperimentalComposeUiApi::class)
    @Composable
    operator fun invoke(scope: AnimatedVisibilityScope) {

        val modifier = Modifier.widthIn(max = 480.dp).fillMaxSize()
        PinPad(
            // Touches flagged as non-human are consumed before reaching the pad
            modifier = modifier.pointerInteropFilter(
                onTouchEvent = remember(inHumanClickCheck, inHumanClickDetected) {
                    { event: MotionEvent ->
                        if (inHumanClickCheck(event)) {
                            inHumanClickDetected()
                            // Returning true consumes the event, so PinPad sees nothing. Returning
                            // false lets the touch through.
                            true
                        } else {
                            false
                        }
                    }
                }
            ),
            enabled = showPinKeyPad.value,
            onPinPress = remember(
                digits, keyIndex, showPinKeyPad,
                onAllPinFilledUp, onPinFilling, onNonDigitPinClick
            ) {
                { key: String ->
                    if (TextUtils.isDigitsOnly(key)) {
                        run {
                            // After the last slot is filled, keyIndex equals digits.size, so a
                            // further digit is ignored here rather than written out of range.
                            if (keyIndex.value in digits.indices) {
                                // This is a post-increment. With four slots and keyIndex 2, the
                                // digit goes into slot 2 and keyIndex becomes 3.
                                digits[keyIndex.value++] = key
                                if (keyIndex.value == digits.size) {
                                    showPinKeyPad.value = false
                                    onAllPinFilledUp()
                                } else {
                                    onPinFilling()
                                }
                            }
                        }
                    } else {
                        if (key == "KEY_BACKSPACE") {
                            // From keyIndex 3, backspace moves the index to 2 and clears slot 2,
                            // which holds the most recent digit.
                            if (keyIndex.value in 1..digits.size) {
                                --keyIndex.value
                                digits[keyIndex.value] = ""
                            } else {
                                // Reached at keyIndex 0: the index stays put and slot 0 is
                                // cleared.
                                digits[keyIndex.value] = ""
                            }
                        }
                        // Every non-digit key, backspace included, is reported after any edit
                        // above has been made.
                        onNonDigitPinClick(key)
                    }
                    // This runs for every key, so a backspace after a full entry hides the
                    // continue button again. For example, keyIndex 4 of 4 drops to 3.
                    showContinueButton.value = keyIndex.value == digits.size
                }
            }
        )
    }

}
