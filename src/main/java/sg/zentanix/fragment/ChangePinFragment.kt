/*
 * Runs a change-PIN flow as a Compose UI inside a Hilt-injected fragment. onCreateView builds a
 * ComposeView that takes its theme from the view-based Material theme and passes the fragment and
 * the view to ChangePinLayoutContent. ChangePinScreen takes one ChangePinUiStates value and shows
 * either the end-state screen or a PinEntryScreen set up with that step's text, keypad visibility
 * and click handlers. The caller owns the digit list and key index, and clearPinUi resets them.
 * Each ChangePinUiStates value is Parcelable and writes exactly one int.
 */
package sg.zentanix.fragment

import javax.inject.Inject
import sg.zentanix.sp.R
import android.os.Bundle
import android.os.Parcel
import android.os.Parcelable
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.compose.animation.AnimatedContent
import androidx.compose.animation.EnterTransition
import androidx.compose.animation.ExitTransition
import androidx.compose.animation.core.MutableTransitionState
import androidx.compose.animation.togetherWith
import androidx.compose.material.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableIntState
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.snapshots.SnapshotStateList
import androidx.compose.ui.platform.ComposeView
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.LocalLayoutDirection
import androidx.compose.ui.platform.ViewCompositionStrategy
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.Dp
import androidx.fragment.app.viewModels
import com.google.accompanist.themeadapter.material.createMdcTheme
import dagger.hilt.android.AndroidEntryPoint
import o.HumanClickDetectorUseCase
import common.ThemeProvider
import sg.zentanix.core.ui.components.screens.PinEntryScreen
import sg.zentanix.core.ui.components.screens.PinScreenErrorState
import sg.zentanix.core.ui.theme.SpmCdiThemeFromMdcAdapter
import sg.zentanix.viewModel.ChangePinFragmentViewModel

/**
 * Change PIN fragment
 *
 * This fragment contains the views that make up the change PIN flow.
 */
@AndroidEntryPoint
class ChangePinFragment : Hilt_ChangePinFragment() {

    /**
     * The view model is scoped to this fragment and created lazily on first access, so it survives
     * configuration changes but not removal of the fragment.
     */
    internal val viewModel: ChangePinFragmentViewModel by viewModels()

    /**
     * Nullable holder for an animation state; no code here reads or assigns it.
     */
    var showAnimation: MutableTransitionState<Boolean>? = null

    /**
     * Resolves to this fragment's navigation destination id on every read; nothing is stored.
     */
    override val fragmentId: Int get() = R.id.changePinFragment

    var closeFragment: Boolean = false

    /**
     * reference to [HumanClickDetectorUseCase]
     */
    @Inject
    lateinit var inHumanClickDetectorUseCase: HumanClickDetectorUseCase

    /**
     * Builds the whole UI in code instead of inflating a layout, so the returned view is always a
     * fresh ComposeView tied to this fragment's context.
     */
    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        val view = ComposeView(requireContext()).apply {
            // Disposes the composition when the fragment's view lifecycle is destroyed rather than
            // when the view is detached, so state survives detach and reattach, such as during
            // fragment transactions.
            setViewCompositionStrategy(ViewCompositionStrategy.DisposeOnViewTreeLifecycleDestroyed)
            setContent {
                val context = LocalContext.current
                // Reads the Material Components theme attributes of the current context and turns
                // them into Compose colors, typography and shapes, destructured in that order.
                val (colors, typography, shapes) = createMdcTheme(
                    context = context,
                    layoutDirection = LocalLayoutDirection.current
                )
                // The dark-theme flag comes from ThemeProvider and is not derived from the adapted
                // colors.
                SpmCdiThemeFromMdcAdapter(
                    ThemeProvider.isDarkTheme(context),
                    colors = colors,
                    typography = typography,
                    shapes = shapes
                ) {
                    // The fragment and the ComposeView are passed explicitly because inside
                    // setContent a bare this would refer to the ComposeView.
                    ChangePinLayoutContent(this@ChangePinFragment, this@apply)
                }
            }
        }
        return view
    }

    override fun onResume() {
        super.onResume()
    }

    /**
     * Clear the PIN UI contents entered
     *
     * @param digits mutable list containing each pin entry digit.
     * @param keyIndex index of the digit being entered, reset to the first digit.
     */
    internal fun clearPinUi(
        digits: SnapshotStateList<String>,
        keyIndex: MutableIntState
    ) {
        // Keeps the list's size and blanks every slot, so a four-entry list of "1","2","3","4"
        // becomes four empty strings and the entry boxes stay in place.
        digits.fill("")
        // Moves input back to the first slot so the next digit overwrites index 0.
        keyIndex.intValue = 0
    }

    /**
     * The compose UI for [ChangePinFragment]
     */
    @Composable
    internal fun ChangePinScreen(
        keyIndex: MutableState<Int>,
        digits: SnapshotStateList<String>,
        headerText: String,
        errorState: PinScreenErrorState,
        currentViewIndex: ChangePinUiStates,
        navBarHeight: Dp,
        toolbarHeight: Dp,
        showPinKeyPad: MutableState<Boolean>,
        viewModel: ChangePinFragmentViewModel,
        showAnimation: MutableTransitionState<Boolean>,
        notificationDrawerButtonOnClick: () -> Unit = {},
        onPinEntryEditTextClick: () -> Unit = {},
        onNonDigitPinClick: (String) -> Unit = {},
        onResetAppClick: () -> Unit = {},
        onPinFilling: () -> Unit = {},
        onConfirmButtonClick: (String) -> Unit = {}
    ) {
        // header text, replaced by the header of the PIN screen being shown
        var mutableHeaderText = headerText
        /** switch screens depending on the currently selected view **/
        AnimatedContent(targetState = currentViewIndex, transitionSpec = ChangePinTransitionSpec) { targetScreen ->
            if (targetScreen == ChangePinUiStates.NOTIFICATION_DRAWER_VIEW) {
                // For the end state, only the title, message, showAnimation and drawer-button
                // callback matter; the PIN-entry parameters are ignored.
                ChangePinEndStateScreen(
                    stringResource(id = R.string.change_pin_end_state_title),
                    stringResource(id = R.string.change_pin_end_state_message),
                    debouncer,
                    showAnimation,
                    notificationDrawerButtonOnClick
                )
            } else {
                // Defaults for the case where a step sets no values of its own. NEW_PIN_VIEW
                // leaves secondaryText null and verifying false, and CONFIRM_NEW_PIN_VIEW also
                // leaves description empty.
                var description = ""
                var secondaryText: String? = null
                var verifying = false
                // The else branch only exists to make the when exhaustive, because
                // NOTIFICATION_DRAWER_VIEW is handled above. Since the states are data classes or
                // objects, CURRENT_PIN_VIEW(false) and CURRENT_PIN_VIEW(true) are different
                // targets for AnimatedContent.
                when (targetScreen) {
                    is ChangePinUiStates.CURRENT_PIN_VIEW -> {
                        // Each step replaces the header passed in, so headerText only appears if a
                        // target state matches none of the branches.
                        mutableHeaderText = stringResource(id = R.string.change_pin_current_pin_header)
                        description = stringResource(id = R.string.change_pin_current_pin_description)
                        secondaryText = stringResource(id = R.string.change_pin_current_pin_secondary_text)
                        verifying = targetScreen.verifying
                    }
                    is ChangePinUiStates.NEW_PIN_VIEW -> {
                        mutableHeaderText = stringResource(id = R.string.change_pin_new_pin_header)
                        description = stringResource(id = R.string.change_pin_new_pin_description)
                    }
                    is ChangePinUiStates.CONFIRM_NEW_PIN_VIEW -> {
                        // Unlike the other steps this reads the string through the fragment rather
                        // than stringResource, and it sets no description. For example, confirm
                        // produces an empty descText, because "" maps to null and the list becomes
                        // empty.
                        mutableHeaderText = getString(R.string.change_pin_confirm_pin_header)
                        verifying = targetScreen.changing
                    }
                    else -> {}
                }
                // The keypad is hidden while the current PIN is being verified or the new PIN is
                // being changed. For example, CURRENT_PIN_VIEW(true) sets it to false, and
                // NEW_PIN_VIEW always sets it to true.
                showPinKeyPad.value = !verifying
                // For CURRENT_PIN_VIEW the description and secondary text are joined with a blank
                // line. For NEW_PIN_VIEW only the description remains, because the null secondary
                // text is dropped.
                PinEntryScreen(
                    inHumanClickCheck = ChangePinHumanClickCheck(this@ChangePinFragment),
                    inHumanClickDetected = ChangePinShowMessageAction(this@ChangePinFragment),
                    keyIndex = keyIndex,
                    digits = digits,
                    headerText = mutableHeaderText,
                    errorState = errorState,
                    verifying = verifying,
                    // the description, with the current-PIN step's second line under it
                    descText = listOfNotNull(description.ifEmpty { null }, secondaryText).joinToString("\n\n"),
                    showPinKeyPad = showPinKeyPad,
                    topInsetPadding = toolbarHeight,
                    bottomInsetPadding = navBarHeight,
                    backgroundColor = MaterialTheme.colors.surface,
                    onPinEntryEditTextClick = ChangePinEntryClickHandler(onPinEntryEditTextClick, targetScreen, viewModel),
                    onNonDigitPinClick = ChangePinNonDigitKeyHandler(targetScreen, viewModel, onNonDigitPinClick),
                    onResetAppClick = onResetAppClick,
                    resetText = stringResource(id = R.string.pin_entry_reset_app),
                    continueButtonText = stringResource(R.string.continue_text),
                    onPinFilling = onPinFilling,
                    onConfirmButtonClick = onConfirmButtonClick
                )
            }
        }
    }

    /**
     * Represents the UI state for the "Change PIN" screen.
     *
     * [ChangePinUiStates.NOTIFICATION_DRAWER_VIEW] is the end state screen of the flow.
     * [ChangePinUiStates.CURRENT_PIN_VIEW] is the screen for verifying current PIN
     * [ChangePinUiStates.NEW_PIN_VIEW] is the screen for entering new PIN
     * [ChangePinUiStates.CONFIRM_NEW_PIN_VIEW] is the screen for confirming new PIN
     *
     * Implements [Parcelable] so the screen state can be saved and restored.
     */
    sealed class ChangePinUiStates : Parcelable {
        /**
         * A singleton state. It writes a placeholder int so that every state uses the same one-int
         * layout.
         */
        object NOTIFICATION_DRAWER_VIEW : ChangePinUiStates() {
            /**
             * Returns 0 because no file descriptors are written.
             */
            override fun describeContents(): Int {
                return 0
            }

            override fun writeToParcel(out: Parcel, flags: Int) {
                out.writeInt(1)
            }

            @JvmField
            val CREATOR: android.os.Parcelable.Creator<NOTIFICATION_DRAWER_VIEW> = object :
                android.os.Parcelable.Creator<NOTIFICATION_DRAWER_VIEW> {
                override fun createFromParcel(parcel: Parcel): NOTIFICATION_DRAWER_VIEW {
                    // Consumes the placeholder int so the parcel's read position matches what
                    // writeToParcel wrote, then returns the singleton.
                    parcel.readInt()
                    return NOTIFICATION_DRAWER_VIEW
                }

                override fun newArray(size: Int): Array<NOTIFICATION_DRAWER_VIEW?> {
                    return arrayOfNulls(size)
                }
            }
        }

        /**
         * The verifying flag is the only data this state carries, and it is what ChangePinScreen
         * uses to hide the keypad on this step.
         */
        data class CURRENT_PIN_VIEW(val verifying: Boolean) : ChangePinUiStates() {
            override fun describeContents(): Int {
                return 0
            }

            override fun writeToParcel(out: Parcel, flags: Int) {
                // The Boolean is stored as 1 or 0, because Parcel has no direct Boolean write used
                // here.
                out.writeInt(if (verifying) 1 else 0)
            }

            companion object {
                @JvmField
                val CREATOR: android.os.Parcelable.Creator<CURRENT_PIN_VIEW> = object :
                    android.os.Parcelable.Creator<CURRENT_PIN_VIEW> {
                    override fun createFromParcel(parcel: Parcel): CURRENT_PIN_VIEW {
                        val verifying = parcel.readInt()
                        // Any nonzero int reads back as true, so writing true (1) and reading it
                        // back gives CURRENT_PIN_VIEW(true).
                        return CURRENT_PIN_VIEW(verifying != 0)
                    }

                    override fun newArray(size: Int): Array<CURRENT_PIN_VIEW?> {
                        return arrayOfNulls(size)
                    }
                }
            }
        }

        /**
         * Like NOTIFICATION_DRAWER_VIEW, this singleton writes and reads back a single placeholder
         * int.
         */
        object NEW_PIN_VIEW : ChangePinUiStates() {
            override fun describeContents(): Int {
                return 0
            }

            override fun writeToParcel(out: Parcel, flags: Int) {
                out.writeInt(1)
            }

            @JvmField
            val CREATOR: android.os.Parcelable.Creator<NEW_PIN_VIEW> = object :
                android.os.Parcelable.Creator<NEW_PIN_VIEW> {
                override fun createFromParcel(parcel: Parcel): NEW_PIN_VIEW {
                    // Reads the placeholder int only to advance the parcel position; its value is
                    // ignored.
                    parcel.readInt()
                    return NEW_PIN_VIEW
                }

                override fun newArray(size: Int): Array<NEW_PIN_VIEW?> {
                    return arrayOfNulls(size)
                }
            }
        }

        /**
         * The changing flag works like verifying on the current-PIN step: when true, the keypad is
         * hidden on the confirm screen.
         */
        data class CONFIRM_NEW_PIN_VIEW(val changing: Boolean) : ChangePinUiStates() {
            override fun describeContents(): Int {
                return 0
            }

            override fun writeToParcel(out: Parcel, flags: Int) {
                // Stores the flag as 1 for true and 0 for false.
                out.writeInt(if (changing) 1 else 0)
            }

            companion object {
                @JvmField
                val CREATOR: android.os.Parcelable.Creator<CONFIRM_NEW_PIN_VIEW> = object :
                    android.os.Parcelable.Creator<CONFIRM_NEW_PIN_VIEW> {
                    override fun createFromParcel(parcel: Parcel): CONFIRM_NEW_PIN_VIEW {
                        // The int read here is the changing flag, and nonzero becomes true. For
                        // example, 0 restores CONFIRM_NEW_PIN_VIEW(false), which shows the keypad
                        // again.
                        val showPinPad = parcel.readInt()
                        return CONFIRM_NEW_PIN_VIEW(showPinPad != 0)
                    }

                    // Arrays start filled with nulls, as the Parcelable.Creator contract for typed
                    // arrays requires.
                    override fun newArray(size: Int): Array<CONFIRM_NEW_PIN_VIEW?> {
                        return arrayOfNulls(size)
                    }
                }
            }
        }
    }
}
