/*
 * Draws the verifying screen's content for the state it is given. In the PIN entry state it shows
 * the PIN entry screen, fed by the keypad state, texts and callbacks captured at construction. In
 * the drawer state it shows the end-state screen with the done title. Each branch opens a
 * replaceable group and closes it inside the same branch, and the whole call is bracketed by trace
 * events while tracing runs. The fragment supplies the touch check, the timeout toast and the
 * click debouncer.
 */
package sg.zentanix.fragment

import sg.zentanix.sp.R
import android.content.Context
import androidx.compose.animation.AnimatedContentScope
import androidx.compose.animation.core.MutableTransitionState
import androidx.compose.material.MaterialTheme
import androidx.compose.runtime.Composer
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.isTraceInProgress
import androidx.compose.runtime.snapshots.SnapshotStateList
import androidx.compose.runtime.traceEventEnd
import androidx.compose.runtime.traceEventStart
import androidx.compose.ui.res.stringResource
import sg.zentanix.core.ui.components.DebouncedClickCallback
import sg.zentanix.core.ui.components.screens.PinEntryScreen
import sg.zentanix.core.ui.components.screens.PinScreenErrorState

/**
 * keyIndex, digits and showPinKeyPad are shared mutable Compose state, so changes made by the PIN
 * screen are seen by whoever owns them. cdiMode switches both the virtual keypad and the
 * forgot-PIN label.
 */
internal class PinVerifyFragmentPinVerifyingScreen2(
    private val keyIndex: MutableState<Int>,
    private val digits: SnapshotStateList<String>,
    private val headerText: String,
    private val errorState: PinScreenErrorState,
    private val configContext: Context,
    private val showPinKeyPad: MutableState<Boolean>,
    private val cdiMode: Boolean,
    private val toolbarHeight: Float,
    private val navBarHeight: Float,
    private val onPinEntryEditTextClick: () -> Unit,
    private val onNonDigitPinClick: (String) -> Unit,
    private val onResetAppClick: () -> Unit,
    private val onPinFilling: () -> Unit,
    private val onAllPinFilledUp: () -> Unit,
    private val onConfirmButtonClick: (String) -> Unit,
    private val verifyText: String?,
    private val fragment: PinVerifyFragment,
    private val descText: String,
    private val showAnimation: MutableTransitionState<Boolean>,
    private val notificationDrawerButtonOnClick: () -> Unit,
) : (AnimatedContentScope, PinVerifyFragment.PinVerifyingUiStates, Composer, Int) -> Unit {
    override fun invoke(
        scope: AnimatedContentScope,
        targetScreen: PinVerifyFragment.PinVerifyingUiStates,
        composer: Composer,
        it: Int,
    ) {
        // The start and end trace calls are both guarded by isTraceInProgress, so they stay
        // paired: either both run or neither does.
        if (isTraceInProgress()) {
            traceEventStart(
                -1406532566,
                it,
                -1,
                "sg.zentanix.fragment.PinVerifyFragment.PinVerifyingScreen.<anonymous> (PinVerifyFragment.kt:828)",
            )
        }
        when (targetScreen) {
            is PinVerifyFragment.PinVerifyingUiStates.PIN_ENTRY_VERIFYING_VIEW -> {
                // Every branch opens exactly one replaceable group and closes it before it leaves,
                // so the composer's group structure matches whichever state is drawn. For the same
                // reason, the else branch opens and closes an empty group.
                composer.startReplaceableGroup(-711529215)
                // inProgress is read from the target state's verifying flag, so the same screen
                // can show progress without a change of state. The three cancel-dialog strings are
                // read from configContext, not from the composable resource lookup.
                PinEntryScreen(
                    onUserBehaviourDetection = PinVerifyFragmentPinVerifyingScreen2_1(fragment),
                    onScreenTimeoutCallback = PinVerifyFragmentPinVerifyingScreen2_2(fragment),
                    keyIndex = keyIndex,
                    digits = digits,
                    textHeader = headerText,
                    errorState = errorState,
                    inProgress = targetScreen.verifying,
                    cancelDialogTitle = configContext.getString(R.string.cancelDialogTitle),
                    cancelDialogBody = configContext.getString(R.string.cancelDialogBody),
                    cancelDialogConfirmButton = configContext.getString(R.string.cancelDialogConfirm),
                    showPinKeyPad = showPinKeyPad,
                    showVirtualKeyPad = cdiMode,
                    toolbarHeight = toolbarHeight,
                    navbarHeight = navBarHeight,
                    backgroundColor = MaterialTheme.colors.surface,
                    onPinEntryEditTextClick = onPinEntryEditTextClick,
                    onNonDigitPinClick = onNonDigitPinClick,
                    onResetAppClick = onResetAppClick,
                    forgotPinButtonText =
                        if (cdiMode) {
                            // The label is read through the composer so it follows the current
                            // composition's resources, and the cdi mode gets its own text.
                            stringResource(id = R.string.forgotPinButtonCdi, composer, 0)
                        } else {
                            stringResource(id = R.string.forgotPinButton, composer, 0)
                        },
                    onPinFilling = onPinFilling,
                    onAllPinFilledUp = onAllPinFilledUp,
                    onConfirm = onConfirmButtonClick,
                    composer = composer,
                    changedVisibleState = PinScreenErrorState.`$stable` shl 24,
                    changed1 = 0,
                    j = 0,
                    i = 70279265,
                )
                composer.endReplaceableGroup()
            }

            PinVerifyFragment.PinVerifyingUiStates.NOTIFICATION_DRAWER_VIEW -> {
                composer.startReplaceableGroup(-711527087)
                // When verifyText is null, the end-state screen is skipped but the group is still
                // closed below, so the drawer state then draws nothing.
                verifyText?.let {
                    val done = configContext.getString(R.string.verifyingDoneTitle)
                    PinVerifyingEndStateScreen(
                        verifyText = verifyText,
                        titleText = done,
                        descText = descText,
                        debouncer = fragment.debouncer,
                        showAnimation = showAnimation,
                        onButtonClick = notificationDrawerButtonOnClick,
                        composer = composer,
                        i = DebouncedClickCallback.`$stable` shl 9 or (MutableTransitionState.`$stable` shl 12),
                        j = 0,
                    )
                }
                composer.endReplaceableGroup()
            }

            else -> {
                composer.startReplaceableGroup(-711526534)
                composer.endReplaceableGroup()
            }
        }
        if (isTraceInProgress()) {
            traceEventEnd()
        }
    }
}
