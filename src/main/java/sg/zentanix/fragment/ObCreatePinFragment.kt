package sg.zentanix.fragment

import sg.zentanix.sp.R
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.activity.compose.BackHandler
import androidx.compose.runtime.MutableIntState
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableIntStateOf
import androidx.compose.runtime.mutableStateListOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.saveable.rememberSaveable
import androidx.compose.runtime.setValue
import androidx.compose.runtime.snapshots.SnapshotStateList
import androidx.compose.ui.platform.ComposeView
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.LocalLayoutDirection
import androidx.compose.ui.platform.ViewCompositionStrategy
import androidx.hilt.navigation.fragment.hiltNavGraphViewModels
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import androidx.navigation.fragment.findNavController
import com.google.accompanist.themeadapter.material.createMdcTheme
import common.DialogFactory
import common.HumanClickDetectorUseCase
import common.ThemeProvider
import common.navigate
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.launch
import sg.zentanix.core.ui.components.CustomDialog
import sg.zentanix.core.ui.components.DialogState
import sg.zentanix.core.ui.components.screens.PinScreen
import sg.zentanix.core.ui.components.screens.PinScreenErrorState
import sg.zentanix.core.ui.theme.SpmCdiThemeFromMdcAdapter
import sg.zentanix.viewModel.OnboardingProcessViewModel

/**
 * Collects PIN-setup results from the onboarding view model and switches between entering and
 * confirming a PIN.
 */
@AndroidEntryPoint
class ObCreatePinFragment : Hilt_ObCreatePinFragment() {

    /**
     * Scoped to the onboarding navigation graph, so other fragments in that graph share this
     * instance.
     */
    internal val viewModel: OnboardingProcessViewModel by hiltNavGraphViewModels(R.id.onboardingNavGraphId)

    internal var showDialog: MutableState<Boolean>? = null

    internal var dialogState: MutableState<DialogState>? = null

    @Inject
    lateinit var inHumanClickDetectorUseCase: HumanClickDetectorUseCase

    override val fragmentId: Int
        get() = R.id.createPinFragmentId

    internal enum class CreatePinUiStates {
        CREATE_PIN_ENTRY_VIEW, // 0
        CONFIRM_PIN_ENTRY_VIEW // 1
    }


    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {

        viewLifecycleOwner.lifecycleScope.launch {
            // Collection runs only while the view is at least STARTED and restarts on each start.
            // collectLatest cancels an unfinished handler when a newer event arrives.
            viewLifecycleOwner.lifecycle.repeatOnLifecycle(Lifecycle.State.STARTED) {
                // Result codes from the view model: show a dialog, report an unusable PIN or go on to the next step
                viewModel.pinSetupEvents().collectLatest { (bsyType, bsyMsg) ->
                    when (bsyType) {
                        -999 -> {
                            showCustomDialog(DialogFactory.createDialogState(requireContext()))
                        }
                        -121,
                        -120 -> {
                            // A missing message falls back to a fixed code so the failure screen
                            // always gets an argument.
                            navigate(
                                findNavController(),
                                ObCreatePinFragmentDirections.actionObCreatePinFragmentToObFailureUnusableFragment(
                                    bsyMsg ?: "P930", 10
                                ),
                                R.id.failureUnusableFragmentId,
                                DialogFactory.defaultNavOptions()
                            )
                        }

                        121 -> {
                            navigate(
                                findNavController(),
                                ObCreatePinFragmentDirections.actionObCreatePinFragmentToObFingerprintSetupFragment(),
                                R.id.fingerprintSetupFragmentId,
                                DialogFactory.defaultNavOptions()
                            )
                        }

                        122 -> {
                            navigate(
                                findNavController(), ObCreatePinFragmentDirections.actionObCreatePinFragmentToObActivationFragment(), R.id.activationFragmentId,
                                DialogFactory.defaultNavOptions()
                            )
                        }
                    }
                }
            }
        }
        return ComposeView(requireContext()).apply {


            // The composition is tied to the view lifecycle, not the fragment's, so it is disposed
            // when the view is destroyed, even if the fragment itself stays on the back stack.
            setViewCompositionStrategy(ViewCompositionStrategy.DisposeOnLifecycleDestroyed(viewLifecycleOwner))

            setContent {
                val contextMdc = LocalContext.current
                val (colors, typography, shapes) = createMdcTheme(
                    context = contextMdc,
                    layoutDirection = LocalLayoutDirection.current,
                )
                SpmCdiThemeFromMdcAdapter(
                    darkTheme = ThemeProvider.isDarkTheme(contextMdc),
                    colors = colors,
                    typography = typography,
                    shapes = shapes,
                ) {
                    // The shown flag survives recreation because it is saveable, while the dialog
                    // state below is only remembered and reverts to the factory default.
                    val showDialogState = rememberSaveable { mutableStateOf(false) }
                    // These fields point at the current composition's state, so showCustomDialog
                    // does nothing until setContent has run.
                    showDialog = showDialogState
                    remember { mutableStateOf(DialogFactory.createDialogState(contextMdc)) }.apply {
                        dialogState = this
                        if (showDialogState.value) {
                            CustomDialog(
                                dialogState = value,
                                showDialog = showDialogState,
                                onClick = {
                                    // Only the onboarding expiry dialog leaves this screen
                                    if (value.dialogTag == "OB_EXPIRY_DIALOG") {
                                        findNavController().Lf()
                                    }
                                },
                            )
                        }
                    }

                    // These are remembered, not saved, so after recreation the screen starts again
                    // at PIN entry with an empty keypad state.
                    val showPinKeyPad = remember { mutableStateOf(true) }
                    val errorState = remember { PinScreenErrorState() }
                    val digits = remember { mutableStateListOf<String>() }
                    val keyIndex = remember { mutableIntStateOf(0) }
                    var currentViewIndex by remember { mutableStateOf(CreatePinUiStates.CREATE_PIN_ENTRY_VIEW) }

                    // Both the system back gesture and the on-screen back button go through this
                    // one handler.
                    fun handleBackPress() {
                        if (currentViewIndex == CreatePinUiStates.CONFIRM_PIN_ENTRY_VIEW) {
                            // Go back from confirming to entering a new PIN
                            currentViewIndex = CreatePinUiStates.CREATE_PIN_ENTRY_VIEW
                            // Errors and entered digits are cleared so the new PIN starts from
                            // blank.
                            errorState.reset()
                            clearPinUi(digits, keyIndex)
                            showPinKeyPad.value = true
                        } else {
                            findNavController().Lf()
                        }
                    }

                    BackHandler(onBack = ::handleBackPress)
                    PinScreen(
                        digits = digits,
                        keyIndex = keyIndex,
                        errorState = errorState,
                        showPinKeyPad = showPinKeyPad,
                        onBackClick = { handleBackPress() },
                    )
                }
            }
        }
    }

    internal fun showCustomDialog(customDialogState: DialogState) {
        val showDialog = showDialog
        // A request is dropped while a dialog is already showing, so the dialog on screen keeps
        // its content.
        if (showDialog != null && !showDialog.value) {
            dialogState?.value = customDialogState
            showDialog.value = true
        }
    }

    internal fun clearPinUi(
        digits: SnapshotStateList<String>,
        keyIndex: MutableIntState,
    ) {
        // The list keeps its size and every slot is blanked. An empty list stays empty.
        digits.fill("")
        keyIndex.intValue = 0
    }

    override fun onResume() {
        super.onResume()
        // This runs on every resume, including a return from another screen or app.
        viewModel.onPinScreenResumed()
    }
}
