/*
 * Hosts the onboarding step where the user types a new PIN and then types it again to confirm it,
 * all drawn in Compose inside the view that onCreateView returns. While that view is at least
 * started, a collector turns result codes from the view model shared across the onboarding graph
 * into a dialog or a navigation. The Compose tree owns the step, digit, keypad and error states,
 * and stores its two dialog states in fields so that showCustomDialog can reach the dialog from
 * outside composition. System back and the top bar icon share one handler.
 */
package sg.zentanix.fragment

import sg.zentanix.sp.R
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.activity.compose.BackHandler
import androidx.compose.animation.AnimatedContent
import androidx.compose.foundation.layout.WindowInsets
import androidx.compose.foundation.layout.safeDrawing
import androidx.compose.material.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableIntState
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableIntStateOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.saveable.rememberSaveable
import androidx.compose.runtime.snapshots.SnapshotStateList
import androidx.compose.ui.platform.ComposeView
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.platform.LocalLayoutDirection
import androidx.compose.ui.platform.ViewCompositionStrategy
import androidx.compose.ui.res.stringResource
import androidx.hilt.navigation.fragment.hiltNavGraphViewModels
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import androidx.navigation.fragment.findNavController
import com.google.accompanist.themeadapter.material.createMdcTheme
import common.DialogFactory
import o.HumanClickDetectorUseCase
import common.ThemeProvider
import common.navigateTo
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.launch
import sg.zentanix.core.ui.components.BasicScreenScaffold
import sg.zentanix.core.ui.components.TitleTextPopUpDialog
import sg.zentanix.core.ui.components.DialogState
import sg.zentanix.core.ui.components.screens.PinEntryScreen
import sg.zentanix.core.ui.components.screens.PinScreenErrorState
import sg.zentanix.core.ui.components.screens.rememberPinScreenErrorState
import sg.zentanix.core.ui.theme.SpmCdiThemeFromMdcAdapter
import sg.zentanix.viewModel.OnboardingProcessViewModel
import o.AppResources

@AndroidEntryPoint
class ObCreatePinFragment : Hilt_ObCreatePinFragment() {

    /**
     * Scoped to the onboarding navigation graph, so the same instance is shared with the other
     * fragments in that graph and outlives this fragment while the graph is on the back stack.
     */
    internal val viewModel: OnboardingProcessViewModel by hiltNavGraphViewModels(AppResources.NavIds.onboardingNavGraphId)

    internal var showDialog: MutableState<Boolean>? = null

    /**
     * Assigned in composition next to showDialog; it holds the content that the pop-up dialog
     * renders.
     */
    internal var dialogState: MutableState<DialogState>? = null

    @Inject
    lateinit var inHumanClickDetectorUseCase: HumanClickDetectorUseCase

    override val fragmentId: Int
        get() = AppResources.NavIds.createPinFragmentId

    /**
     * The two steps of the screen; currentViewIndex holds the current one and AnimatedContent
     * slides between them.
     */
    internal enum class CreatePinUiStates {
        CREATE_PIN_ENTRY_VIEW, // 0
        CONFIRM_PIN_ENTRY_VIEW // 1
    }


    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {

        // The collector is bound to the view's lifecycle rather than the fragment's, so it stops
        // when the view is destroyed and restarts each time the view returns to STARTED.
        viewLifecycleOwner.lifecycleScope.launch {
            viewLifecycleOwner.lifecycle.repeatOnLifecycle(Lifecycle.State.STARTED) {
                // Result codes from the view model: show a dialog, report an unusable PIN or go on to the next step
                viewModel.pinSetupEvents().collectLatest { (bsyType, bsyMsg) ->
                    when (bsyType) {
                        -999 -> {
                            // Builds the dialog from the same factory as the default content, then
                            // hands it to showCustomDialog.
                            showCustomDialog(DialogFactory.createDialogState(requireContext()))
                        }
                        -121,
                        -120 -> {
                            // Both negative codes lead to the failure screen; when the message is
                            // null, the fixed code string is passed instead, together with 10.
                            findNavController().navigateTo(
                                ObCreatePinFragmentDirections.actionObCreatePinFragmentToObFailureUnusableFragment(
                                    bsyMsg ?: "P930", 10
                                ),
                                AppResources.NavIds.failureUnusableFragmentId,
                                DialogFactory.defaultNavOptions()
                            )
                        }

                        // Codes not listed in this when, such as 0, are ignored and the screen
                        // stays as it is.
                        121 -> {
                            findNavController().navigateTo(
                                ObCreatePinFragmentDirections.actionObCreatePinFragmentToObFingerprintSetupFragment(),
                                AppResources.NavIds.fingerprintSetupFragmentId,
                                DialogFactory.defaultNavOptions()
                            )
                        }

                        122 -> {
                            findNavController().navigateTo(
                                ObCreatePinFragmentDirections.actionObCreatePinFragmentToObActivationFragment(), AppResources.NavIds.activationFragmentId,
                                DialogFactory.defaultNavOptions()
                            )
                        }
                    }
                }
            }
        }
        // The whole UI is a ComposeView, so the fragment has no layout XML to inflate.
        return ComposeView(requireContext()).apply {


            // Keeps the composition until the fragment's view lifecycle is destroyed, instead of
            // disposing it whenever the view is detached from the window.
            setViewCompositionStrategy(ViewCompositionStrategy.DisposeOnLifecycleDestroyed(viewLifecycleOwner))

            setContent {
                val contextMdc = LocalContext.current
                // Reads the colors, typography and shapes of the context's Material Components
                // theme so that the Compose theme matches the rest of the app.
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
                    val showDialogState = rememberSaveable { mutableStateOf(false) }
                    // Reassigned on every recomposition so the field always points at the live
                    // state object.
                    showDialog = showDialogState
                    remember { mutableStateOf(DialogFactory.createDialogState(contextMdc)) }.apply {
                        dialogState = this
                        // The dialog is in the tree only while the flag is true; it also receives
                        // the flag itself as show.
                        if (showDialogState.value) {
                            TitleTextPopUpDialog(
                                title = value.dialogTitle,
                                bodyText = value.contentText,
                                show = showDialogState,
                                positiveButton = value.positiveText,
                                negativeButton = value.negativeText,
                                dismissOnClickOutside = value.dismissOnClickOutside,
                                debouncer = debouncer,
                                onButtonClick = {
                                    // Only the onboarding expiry dialog leaves this screen
                                    if (value.dialogTag == "OB_EXPIRY_DIALOG") {
                                        findNavController().popBackStack()
                                    }
                                },
                            )
                        }
                    }

                    // Starts true, so the keypad is visible when the screen opens; handleBackPress
                    // sets it true again.
                    val showPinKeyPad = remember { mutableStateOf(true) }
                    val errorState = rememberPinScreenErrorState(remember { mutableStateOf(false) }, remember { mutableStateOf("") })
                    // The digit slots come from DigitsInitializer and are kept across
                    // recompositions; clearPinUi blanks them in place.
                    val digits = remember(calculation = DigitsInitializer)
                    val keyIndex = remember { mutableIntStateOf(0) }
                    // Starts on the create step; only handleBackPress and the confirm handler
                    // change it.
                    val currentViewIndex = remember { mutableStateOf(CreatePinUiStates.CREATE_PIN_ENTRY_VIEW) }

                    // Used by both the system back press and the top bar back icon, so both behave
                    // the same.
                    fun handleBackPress() {
                        if (currentViewIndex.value == CreatePinUiStates.CONFIRM_PIN_ENTRY_VIEW) {
                            // Go back from confirming to entering a new PIN
                            currentViewIndex.value = CreatePinUiStates.CREATE_PIN_ENTRY_VIEW
                            // Builds the clear-error action and invokes it at once, reusing the
                            // same reset that onPinFilling uses.
                            CreatePinClearErrorAction(errorState)()
                            // Without this, the digits typed on the confirm step would still show
                            // on the create step.
                            clearPinUi(digits, keyIndex)
                            showPinKeyPad.value = true
                        } else {
                            findNavController().popBackStack()
                        }
                    }

                    // While this screen is composed, system back is routed here instead of
                    // straight to the navigation back stack.
                    BackHandler(onBack = ::handleBackPress)
                    PinScreen(
                        digits = digits,
                        keyIndex = keyIndex,
                        errorState = errorState,
                        showPinKeyPad = showPinKeyPad,
                        currentViewIndex = currentViewIndex,
                        onBackClick = { handleBackPress() },
                    )
                }
            }
        }
    }

    /**
     * The PIN entry of the create and confirm steps, sliding between them, under a scaffold whose
     * back icon shows on the confirm step. A complete first PIN that passes the rules moves to the
     * confirm step; a matching confirmation is submitted to the onboarding process.
     */
    @Composable
    private fun PinScreen(
        digits: SnapshotStateList<String>,
        keyIndex: MutableIntState,
        errorState: PinScreenErrorState,
        showPinKeyPad: MutableState<Boolean>,
        currentViewIndex: MutableState<CreatePinUiStates>,
        onBackClick: () -> Unit,
    ) {
        // Keyed on the current step, so a new state is created each time the step changes; it is
        // true only on the confirm step, which hides the back icon on the create step.
        val showBackIcon = remember(currentViewIndex.value) {
            mutableStateOf(currentViewIndex.value == CreatePinUiStates.CONFIRM_PIN_ENTRY_VIEW)
        }
        BasicScreenScaffold(
            debouncer = debouncer,
            showTopAppBarBackIcon = showBackIcon,
            topAppBarBackIconClick = onBackClick,
        ) { contentPadding ->
            AnimatedContent(targetState = currentViewIndex.value, transitionSpec = CreatePinTransitionSpec) { createPinUiState ->
                val headerText = stringResource(
                    if (createPinUiState == CreatePinUiStates.CREATE_PIN_ENTRY_VIEW) R.string.createPinHeader else R.string.confirmPinHeader
                )
                // The confirm step has no description.
                val descText = if (createPinUiState == CreatePinUiStates.CREATE_PIN_ENTRY_VIEW) stringResource(R.string.createPinDescription) else null
                // The bottom safe-drawing inset is read in pixels and converted to dp with the
                // current density.
                val bottomInsetPadding = with(LocalDensity.current) { WindowInsets.safeDrawing.getBottom(this).toDp() }
                // The handlers passed here are new objects on each recomposition, except
                // onNonDigitPinClick, which is remembered and rebuilt only when showPinKeyPad
                // changes.
                PinEntryScreen(
                    inHumanClickCheck = CreatePinHumanClickCheck(this@ObCreatePinFragment),
                    inHumanClickDetected = CreatePinShowMessageAction(this@ObCreatePinFragment),
                    keyIndex = keyIndex,
                    digits = digits,
                    handleStatusBar = false,
                    headerText = headerText,
                    errorState = errorState,
                    descText = descText,
                    showPinKeyPad = showPinKeyPad,
                    topInsetPadding = contentPadding.calculateTopPadding(),
                    bottomInsetPadding = bottomInsetPadding,
                    backgroundColor = MaterialTheme.colors.surface,
                    onPinEntryEditTextClick = CreatePinResetAction(errorState, showPinKeyPad),
                    onNonDigitPinClick = remember(showPinKeyPad) { CreatePinKeyHandler(showPinKeyPad) },
                    continueButtonText = stringResource(R.string.pinEntryLabel),
                    onPinFilling = CreatePinClearErrorAction(errorState),
                    // Each page acts for its own step while the transition shows both.
                    onConfirmButtonClick = CreatePinDigitsHandler(
                        createPinUiState, this@ObCreatePinFragment, showPinKeyPad, digits, keyIndex, errorState, currentViewIndex,
                    ),
                )
            }
        }
    }

    /**
     * Shows a dialog only if composition has already assigned the fields and no dialog is visible;
     * otherwise the request is dropped.
     */
    internal fun showCustomDialog(customDialogState: DialogState) {
        // Copied to a local val because a mutable property cannot be smart-cast after the null
        // check.
        val showDialog = showDialog
        if (showDialog != null && !showDialog.value) {
            // The content is set before the flag so the dialog composes with the new content on
            // its first frame.
            dialogState?.value = customDialogState
            showDialog.value = true
        }
    }

    internal fun clearPinUi(
        digits: SnapshotStateList<String>,
        keyIndex: MutableIntState,
    ) {
        // Replaces each slot with an empty string instead of clearing the list, so its size stays
        // the same.
        digits.fill("")
        keyIndex.intValue = 0
    }

    override fun onResume() {
        super.onResume()
        // Runs on every resume, including a return from another screen or from the background.
        viewModel.onPinScreenResumed()
    }
}
