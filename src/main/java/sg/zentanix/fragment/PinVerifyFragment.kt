/*
 * Shows a PIN entry screen inside a Hilt fragment and defines a composable success screen that
 * animates in when first shown. The fragment builds a ComposeView and themes it from the MDC theme
 * of its context and the dark-mode flag. It keeps the typed key index, the digits, keypad
 * visibility and error state as remembered Compose state and passes them to PinEntryScreen, which
 * can change them. When every digit is filled, the screen calls viewModel.runPinCheck(). The
 * companion object holds the string keys and builds one result key per request code.
 */
package sg.zentanix.fragment

import sg.zentanix.sp.R
import androidx.compose.animation.core.MutableTransitionState
import androidx.compose.material.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.runtime.DisposableEffect
import androidx.compose.runtime.remember
import sg.zentanix.core.ui.components.DebouncedClickCallback
import sg.zentanix.core.ui.components.screens.NotificationDrawerScreen
import sg.zentanix.core.ui.theme.extraColors
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.compose.runtime.mutableStateListOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.ui.platform.ComposeView
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.LocalLayoutDirection
import androidx.compose.ui.platform.ViewCompositionStrategy
import androidx.compose.ui.res.stringResource
import androidx.fragment.app.viewModels
import com.google.accompanist.themeadapter.material.createMdcTheme
import common.ThemeProvider
import javax.inject.Inject
import javax.inject.Named
import kotlinx.coroutines.flow.StateFlow
import o.HumanClickDetectorUseCase
import o.LocalAuthManager
import sg.zentanix.core.ui.components.LargeScreenSupport
import sg.zentanix.core.ui.components.screens.PinEntryScreen
import sg.zentanix.core.ui.components.screens.rememberPinScreenErrorState
import sg.zentanix.core.ui.theme.SpmCdiThemeFromMdcAdapter
import sg.zentanix.model.UenItem
import sg.zentanix.viewModel.PinVerifyFragmentViewModel

@Composable
internal fun PinVerifyingEndStateScreen(
    headerText: String,
    buttonText: String,
    descText: String? = null,
    debouncer: DebouncedClickCallback,
    showAnimation: MutableTransitionState<Boolean>,
    buttonClick: () -> Unit
) {
    // Keyed on Unit, so this runs once when the screen enters composition and not on
    // recompositions. Setting targetState to true starts the caller-owned transition, for example
    // from an initial false to visible. Disposal does not set it back.
    DisposableEffect(Unit) {
        showAnimation.targetState = true
        onDispose {}
    }
    // A null descText is passed on as an empty string.
    NotificationDrawerScreen(
        headerText = headerText,
        descText = descText ?: "",
        buttonText = buttonText,
        mutableTransitionState = showAnimation,
        backgroundColor = MaterialTheme.extraColors.successBackground,
        debouncer = debouncer,
        // The drawer reports a Boolean on click, which is not needed here
        buttonOnClick = remember(buttonClick) { { _: Boolean -> buttonClick() } })
}

/**
 * The PIN verification screen. Callers listen for its result under
 * [getCheckPinRequestKey] of their request code.
 */
class PinVerifyFragment : Hilt_PinVerifyFragment() {
    /**
     * getCheckPinRequestKey(3) returns "KEY_CHECK_PIN_3", so each request code gets its own key.
     */
    companion object {
        const val RESULT_KEY_SUCCESS = "RESULT_KEY_SUCCESS"
        const val PIN_LEFT_BUTTON_CLICK = "PIN_LEFT_BUTTON_CLICK"
        const val PIN_ENTRY_STRING = "PIN_ENTRY_STRING"

        /** The fragment-result key for one request code; every key starts with "KEY_CHECK_PIN". */
        @JvmStatic
        fun getCheckPinRequestKey(appModes: Int): String = "KEY_CHECK_PIN_$appModes"
    }

    /**
     * Returns the resource id R.id.pinVerifyFragment for the base class.
     */
    override val fragmentId: Int get() = R.id.pinVerifyFragment

    /**
     * Set by Hilt through the Hilt_ base class. As a lateinit property, reading it before
     * injection throws UninitializedPropertyAccessException.
     */
    @Inject
    lateinit var inHumanClickDetectorUseCase: HumanClickDetectorUseCase

    @Inject
    @Named("UEN_STATE_FLOW")
    lateinit var uenStateFlow: StateFlow<UenItem?>

    @Inject
    lateinit var localAuthManager: LocalAuthManager

    var closeFragment: Int = 0
    var fromEService: String? = null
    var hasShownDialog: Boolean = false
    var purpose: String? = null

    /**
     * Created lazily on first access and scoped to this fragment, so it outlives configuration
     * changes.
     */
    internal val viewModel: PinVerifyFragmentViewModel by viewModels()

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View =
        ComposeView(requireContext()).apply {
            // Disposes the composition when the view tree's lifecycle owner is destroyed. This
            // ties the composition to the fragment's view rather than to window detachment.
            setViewCompositionStrategy(ViewCompositionStrategy.DisposeOnViewTreeLifecycleDestroyed)
            setContent {
                val context = LocalContext.current
                // createMdcTheme reads the MDC theme attributes from the context, and the result
                // is destructured into colors, typography and shapes.
                val (colors, typography, shapes) =
                    createMdcTheme(context = context, layoutDirection = LocalLayoutDirection.current)
                SpmCdiThemeFromMdcAdapter(ThemeProvider.isDarkTheme(context), colors = colors, typography = typography, shapes = shapes) {
                    LargeScreenSupport {
                        // Plain remember keeps these values across recompositions only. A new view
                        // starts again at key index 0 with fresh digits and keypad state.
                        val keyIndex = remember { mutableStateOf(0) }
                        val digits = remember(calculation = DigitsInitializer)
                        val showPinKeyPad = remember(calculation = PinShowPinStateFactory)
                        // The error flag starts at false and the message starts empty.
                        val errorState = rememberPinScreenErrorState(
                            remember { mutableStateOf(false) },
                            remember { mutableStateOf("") }
                        )
                        // Inside apply, this refers to the ComposeView, so this@PinVerifyFragment
                        // is needed to pass the fragment itself.
                        PinEntryScreen(
                            inHumanClickCheck = PinVerifyFragmentPinVerifyingScreen2_1(this@PinVerifyFragment),
                            inHumanClickDetected = PinVerifyFragmentPinVerifyingScreen2_2(this@PinVerifyFragment),
                            keyIndex = keyIndex,
                            digits = digits,
                            headerText = stringResource(R.string.check_pin_title),
                            errorState = errorState,
                            showPinKeyPad = showPinKeyPad,
                            onPinEntryEditTextClick = PinVerifyEnableKeypadAction(showPinKeyPad),
                            continueButtonText = stringResource(R.string.continue_text),
                            // Forgot PIN: the reset screen, as the screen's reset action leads.
                            resetText = stringResource(
                                if (arguments?.getBoolean("cdiMode") == true) R.string.forgotPinButtonCdi else R.string.forgotPinButton
                            ),
                            onResetAppClick = PinVerifyNavigateAction(this@PinVerifyFragment),
                            onAllPinFilledUp = { viewModel.runPinCheck() }
                        )
                    }
                }
            }
        }
}
