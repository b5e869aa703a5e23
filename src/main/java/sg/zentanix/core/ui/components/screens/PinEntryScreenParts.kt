package sg.zentanix.core.ui.components.screens

import android.view.MotionEvent
import androidx.compose.animation.AnimatedVisibilityScope
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material.CircularProgressIndicator
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.snapshots.SnapshotStateList
import androidx.compose.ui.Alignment
import androidx.compose.ui.ExperimentalComposeUiApi
import androidx.compose.ui.Modifier
import androidx.compose.ui.input.pointer.pointerInteropFilter
import androidx.compose.ui.text.style.TextAlign
import sg.zentanix.core.ui.theme.extraTypography
import sg.zentanix.core.ui.theme.spacing

// The pieces of PinEntryScreen that its layout names: the continue click, the error text and
// banner, the verifying card and the keypad with its slide offsets.

/** The keypad slides in from, and out to, below its own height. */
internal val KeypadSlideInOffset: (Int) -> Int = { height -> height }

internal val KeypadSlideOutOffset: (Int) -> Int = { height -> height }

/** Hands the entered digits, joined, to the confirm callback. */
internal class ConfirmPinClick(
    private val onConfirmButtonClick: (pin: String) -> Unit,
    private val digits: SnapshotStateList<String>,
) : () -> Unit {
    override fun invoke() {
        onConfirmButtonClick(digits.joinToString(""))
    }
}

/** The inline error under the PIN field. */
internal fun ErrorText(
    errorState: PinScreenErrorState,
): @Composable AnimatedVisibilityScope.() -> Unit = {
    Text(
        text = errorState.text.value,
        modifier = Modifier.fillMaxWidth(),
        color = errorState.textColor,
        style = MaterialTheme.extraTypography.labelBase,
    )
}

/** The banner under the PIN field: the error, else the request's expiry. */
internal fun ErrorBanner(
    errorState: PinScreenErrorState,
    requestExpiresText: String?,
    bannerIconResId: Int,
): @Composable AnimatedVisibilityScope.() -> Unit = {
    CountDownBanner(
        modifier = Modifier.padding(top = MaterialTheme.spacing.spacing05),
        bannerText = errorState.text.value.ifEmpty { requestExpiresText.orEmpty() },
        iconResId = bannerIconResId,
    )
}

/** The card over the dimmed screen while the PIN is checked. */
@Composable
internal fun VerifyingContent(verifyingTxt: String) {
    Column(
        modifier = Modifier.padding(MaterialTheme.spacing.spacing07),
        horizontalAlignment = Alignment.CenterHorizontally,
    ) {
        CircularProgressIndicator()
        Text(
            text = verifyingTxt,
            modifier = Modifier.padding(top = MaterialTheme.spacing.spacing05),
            textAlign = TextAlign.Center,
        )
    }
}

/**
 * The number pad: a digit fills the next empty slot (the last one puts the pad down, shows the
 * continue button under it and reports the PIN filled up), backspace clears the last filled slot,
 * and the hide key closes the pad. Each touch is first given to the in-human click check; a touch
 * it flags is reported and not used.
 */
internal fun KeypadContent(
    inHumanClickCheck: (MotionEvent) -> Boolean,
    inHumanClickDetected: () -> Unit,
    showPinKeyPad: MutableState<Boolean>,
    digits: SnapshotStateList<String>,
    keyIndex: MutableState<Int>,
    onAllPinFilledUp: () -> Unit,
    onPinFilling: () -> Unit,
    onNonDigitPinClick: (keyName: String) -> Unit,
    showContinueButton: MutableState<Boolean>,
): @Composable AnimatedVisibilityScope.() -> Unit {
    val keypad = Keypad(
        inHumanClickCheck, inHumanClickDetected, showPinKeyPad, digits, keyIndex, onAllPinFilledUp, onPinFilling,
        onNonDigitPinClick, showContinueButton,
    )
    return { keypad.Content() }
}

private class Keypad(
    private val inHumanClickCheck: (MotionEvent) -> Boolean,
    private val inHumanClickDetected: () -> Unit,
    private val showPinKeyPad: MutableState<Boolean>,
    private val digits: SnapshotStateList<String>,
    private val keyIndex: MutableState<Int>,
    private val onAllPinFilledUp: () -> Unit,
    private val onPinFilling: () -> Unit,
    private val onNonDigitPinClick: (keyName: String) -> Unit,
    private val showContinueButton: MutableState<Boolean>,
) {

    // The in-human check's verdict on the touch that began the current tap.
    private var lastTouchInHuman = false

    private fun onKey(key: String) {
        when (key) {
            KEY_BACKSPACE -> {
                if (keyIndex.value > 0) {
                    keyIndex.value -= 1
                    digits[keyIndex.value] = ""
                    showContinueButton.value = false
                }
                onNonDigitPinClick(key)
            }
            KEY_HIDE_KEYBOARD -> {
                showPinKeyPad.value = false
                onNonDigitPinClick(key)
            }
            else -> if (keyIndex.value < digits.size) {
                digits[keyIndex.value] = key
                keyIndex.value += 1
                if (keyIndex.value == digits.size) {
                    showPinKeyPad.value = false
                    showContinueButton.value = true
                    onAllPinFilledUp()
                } else {
                    onPinFilling()
                }
            }
        }
    }

    @OptIn(ExperimentalComposeUiApi::class)
    @Composable
    fun Content() {
        Column(
            modifier = Modifier
                .fillMaxSize()
                .background(MaterialTheme.colors.surface),
            verticalArrangement = Arrangement.SpaceEvenly,
        ) {
            KEYS.forEach { row ->
                Row(modifier = Modifier.fillMaxWidth().weight(1f), horizontalArrangement = Arrangement.SpaceEvenly) {
                    row.forEach { key ->
                        Box(
                            modifier = Modifier
                                .weight(1f)
                                .fillMaxHeight()
                                .pointerInteropFilter { event ->
                                    if (event.actionMasked == MotionEvent.ACTION_DOWN) lastTouchInHuman = inHumanClickCheck(event)
                                    false
                                }
                                .clickable { if (lastTouchInHuman) inHumanClickDetected() else onKey(key) }
                                .padding(MaterialTheme.spacing.spacing05),
                            contentAlignment = Alignment.Center,
                        ) {
                            Text(
                                text = when (key) {
                                    KEY_BACKSPACE -> "\u232B"
                                    KEY_HIDE_KEYBOARD -> "\u2304"
                                    else -> key
                                },
                                style = MaterialTheme.typography.h5,
                            )
                        }
                    }
                }
            }
        }
    }

    private companion object {
        const val KEY_BACKSPACE = "KEY_BACKSPACE"
        const val KEY_HIDE_KEYBOARD = "KEY_HIDE_KEYBOARD"
        val KEYS = listOf(
            listOf("1", "2", "3"),
            listOf("4", "5", "6"),
            listOf("7", "8", "9"),
            listOf(KEY_HIDE_KEYBOARD, "0", KEY_BACKSPACE),
        )
    }
}
