/*
 * Hosts a Compose screen that takes the user through an app reset in three phases (initial,
 * confirm, done). It also maps the view model's integer resetState to a dialog, the drawer screen
 * or a loading screen. onCreateView builds a ComposeView and stores the showDialog and dialogState
 * holders in fields, so showCustomDialog can open the pop-up from ResetAppScreens. Phase changes
 * work by setting showAgain and animating the screen out; the callback in ResetAppScreens then
 * reads showAgain and either animates back in with the new text or leaves. Dialog button clicks
 * are routed by dialog tag through handleDialogClick.
 */
package sg.zentanix.fragment

import sg.zentanix.sp.R
import timber.log.Timber
import androidx.navigation.fragment.NavHostFragment
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.activity.compose.BackHandler
import androidx.appcompat.view.ContextThemeWrapper
import androidx.compose.animation.core.MutableTransitionState
import androidx.compose.material.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.saveable.rememberSaveable
import androidx.compose.ui.platform.ComposeView
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.LocalLayoutDirection
import androidx.compose.ui.platform.ViewCompositionStrategy
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.dimensionResource
import androidx.fragment.app.viewModels
import androidx.navigation.fragment.navArgs
import com.evernote.android.state.State
import com.google.accompanist.themeadapter.material.createMdcTheme
import common.DialogFactory
import resources.ResourceIds
import common.ThemeProvider
import common.formatWith
import common.logEvent
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject
import kotlinx.coroutines.flow.StateFlow
import sg.zentanix.core.ui.components.ComposableStateCallback
import sg.zentanix.core.ui.components.DialogState
import sg.zentanix.core.ui.components.LargeScreenSupport
import sg.zentanix.core.ui.components.PopUpClickType
import sg.zentanix.core.ui.components.TitleTextPopUpDialog
import sg.zentanix.core.ui.components.rememberDialogState
import sg.zentanix.core.ui.components.screens.IndeterminateLoadingScreen
import sg.zentanix.core.ui.components.screens.NotificationDrawerScreen
import sg.zentanix.core.ui.theme.SpmCdiThemeFromMdcAdapter
import sg.zentanix.core.ui.theme.extraColors
import sg.zentanix.model.ResetAppProperties
import sg.zentanix.model.UenItem
import sg.zentanix.viewModel.ResetAppFragmentViewModel
import o.AppResources

@AndroidEntryPoint
class ResetAppFragment : Hilt_ResetAppFragment() {

    /**
     * Scoped to this fragment; ResetAppScreens reads its resetState and lastError during
     * composition, and this fragment otherwise calls only recoverFromError, clearResetState and
     * restartReset on it.
     */
    private val viewModel: ResetAppFragmentViewModel by viewModels()
    /**
     * args.type picks the analytics event that resetApp logs: 1 and 2 each log one event, and any
     * other value logs none.
     */
    private val args: ResetAppFragmentArgs by navArgs()

    /**
     * Assigned during composition in onCreateView and read by showCustomDialog; while it is still
     * null, showCustomDialog does nothing.
     */
    private var showDialog: MutableState<Boolean>? = null
    /**
     * Holds the content of the single pop-up; showCustomDialog replaces it as a whole before
     * setting showDialog to true, so the dialog opens with the new text.
     */
    private var dialogState: MutableState<DialogState>? = null

    /**
     * Lazy, so it is evaluated once on first access; it is true only if the injected flow holds a
     * non-null item at that moment, and a later emission does not change it.
     */
    override val cdiMode: Boolean by lazy {
        uenStateFlow.value != null
    }

    /**
     * Only its current value is read, by cdiMode; the flow is never collected here.
     */
    @Inject
    lateinit var uenStateFlow: StateFlow<UenItem?>

    /** The app's token-delink state (TOKEN_DELINK_SUBJECT, the state code BaseActivity reads). */
    @Inject
    lateinit var tokenDelinkStateFlow: StateFlow<Int>

    /**
     * Tri-state signal for the end of the exit animation: true shows the screen again with new
     * properties, false leaves the screen, and null means no pending action. It is marked with
     * State so it can be kept in the saved instance state.
     */
    @State
    var showAgain: Boolean? = null

    @State
    var isWaitingForPin = false

    /**
     * Wraps the context in the CDI style only when cdiMode is true, so createMdcTheme below reads
     * that style's theme attributes.
     */
    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val context = if (cdiMode) ContextThemeWrapper(requireContext(), ResourceIds.StyleIds.cdiTheme) else requireContext()

        return ComposeView(context).apply {
            val composeView = this
            // Disposes the composition when the view lifecycle is destroyed rather than on window
            // detach, so the Compose state lives as long as the fragment's view.
            composeView.setViewCompositionStrategy(
                ViewCompositionStrategy.DisposeOnLifecycleDestroyed(viewLifecycleOwner),
            )

            setContent {
                val context = LocalContext.current
                val layoutDirection = LocalLayoutDirection.current

                // Builds Material colors, typography and shapes from the context's MDC theme, so
                // the Compose theme follows whichever theme the wrapper above applied.
                val (colors, type, shapes) = createMdcTheme(
                    context = context,
                    layoutDirection = layoutDirection,
                )

                SpmCdiThemeFromMdcAdapter(
                    ThemeProvider.isDarkTheme(context),
                    colors = colors,
                    typography = type,
                    shapes = shapes,
                ) {
                    // rememberSaveable keeps the dialog's visibility across recreation; the holder
                    // is also copied into the field so showCustomDialog can open the dialog.
                    showDialog = rememberSaveable { mutableStateOf(false) }
                    showDialog?.let { showDialogState ->
                        dialogState = rememberDialogState(showDialogState)

                        // Each button click passes the shown dialog's tag, so handleDialogClick
                        // chooses the action by which dialog was open, not by its text.
                        dialogState?.apply {
                            TitleTextPopUpDialog(
                                title = value.dialogTitle,
                                bodyText = value.contentText,
                                show = showDialogState,
                                positiveButton = value.positiveText,
                                negativeButton = value.negativeText,
                                dismissOnClickOutside = value.dismissOnClickOutside,
                                debouncer = debouncer,
                                onButtonClick = { clickType ->
                                    handleDialogClick(value.dialogTag, clickType)
                                },
                            )
                        }
                    }

                    // Shared by BackHandler, the drawer screen and the callback in
                    // ResetAppScreens: false is hidden and true is shown. It starts hidden, and
                    // the LaunchedEffect below animates it in.
                    val screenAnimation = remember {
                        MutableTransitionState(false)
                    }

                    // Back always takes the exit path: it sets showAgain to false, and it starts
                    // the exit only when the screen is fully shown and not animating. The pending
                    // false is then handled by the callback in ResetAppScreens.
                    BackHandler(true) {
                        showAgain = false
                        if (screenAnimation.isIdle && screenAnimation.currentState) {
                            screenAnimation.targetState = false
                        }
                    }

                    LargeScreenSupport {
                        ResetAppScreens(screenAnimation)
                    }

                    // The Unit key runs this once for the composition's lifetime, starting the
                    // enter animation from the initial false state.
                    LaunchedEffect(Unit) {
                        screenAnimation.targetState = true
                    }
                }
            }
        }
    }

    /**
     * Chooses the dialog and the body for the current resetState and drives the phase sequence
     * INITIAL, CONFIRM_RESET, RESETTED through button clicks.
     */
    @Composable
    private fun ResetAppScreens(
        screenAnimation: MutableTransitionState<Boolean>,
    ) {
        // Initial reset properties
        val initialProperties = ResetAppProperties(
            headerText = configContext.getString(AppResources.StringIds.resetAppHeader),
            descText = configContext.getString(AppResources.StringIds.resetAppDescription),
            primaryButtonText = configContext.getString(AppResources.StringIds.resetAppPrimaryButton),
            secondaryButtonText = configContext.getString(AppResources.StringIds.resetAppSecondaryButton),
            animatedVectorDrawable = ResourceIds.DrawableIds.resetAnimation,
            resetPhase = ResetAppProperties.ResetPhase.INITIAL,
        )
        // remember keeps only the first initialProperties, so later recompositions rebuild that
        // object but keep the phase set by clicks. It is not saveable, so recreating the view
        // starts again at INITIAL.
        val resetProperties = remember {
            mutableStateOf(initialProperties)
        }

        // The handler acts on showAgain and then sets it back to null, so each pending action runs
        // at most once; a null value does nothing.
        ComposableStateCallback(screenAnimation.currentState, false) {
            when (showAgain) {
                true -> {
                    // The properties were already swapped before the exit, so animating back in
                    // reveals the next phase's text.
                    screenAnimation.targetState = true
                    showAgain = null
                }

                false -> {
                    // States 31 and 32 go to DialogFactory instead of NavHostFragment.findNavController(this).popBackStack(), so leaving
                    // in those states shows that dialog.
                    if (viewModel.resetState != 31 && viewModel.resetState != 32) {
                        NavHostFragment.findNavController(this@ResetAppFragment).popBackStack()
                    } else {
                        DialogFactory.showLeaveDialog(requireActivity())
                    }

                    // Cleared on both branches so a later recomposition of the callback does not
                    // pop or show the leave dialog a second time.
                    showAgain = null
                }

                else -> {}
            }
        }

        // The cases are checked in order, so -33 is caught before the general negative case.
        // Example: -5 opens the no-network dialog; 1200 opens the reset error dialog under
        // NO_NETWORK_DIALOG_TAG, so its buttons also retry or cancel. Other values from 0 to 999,
        // apart from 31, open no dialog.
        val resetState = viewModel.resetState
        when {
            // Fills lastError into the message with formatWith and offers only a positive button,
            // which clears the state and leaves in handleDialogClick.
            resetState == -33 -> {
                showCustomDialog(
                    dialogTitle = configContext.getString(AppResources.StringIds.fatalResetErrorTitle),
                    contentText = configContext.getString(
                        AppResources.StringIds.fatalResetErrorMessage,
                    ).formatWith(viewModel.lastError),
                    positiveText = configContext.getString(AppResources.StringIds.fatalResetErrorButton),
                    ownFragmentTag = FATAL_FAIL_RESET_DIALOG_TAG,
                )
            }

            resetState < 0 -> {
                showCustomDialog(
                    dialogTitle = configContext.getString(AppResources.StringIds.noNetworkTitle),
                    contentText = configContext.getString(AppResources.StringIds.noNetworkMessage),
                    positiveText = configContext.getString(AppResources.StringIds.retryButton),
                    negativeText = configContext.getString(AppResources.StringIds.cancelButton),
                    ownFragmentTag = NO_NETWORK_DIALOG_TAG,
                )
            }

            resetState == 31 -> {
                // Runs during composition, so the leave dialog is requested again on each
                // recomposition while resetState stays 31.
                DialogFactory.showLeaveDialog(requireActivity())
            }

            resetState >= 1000 -> {
                showCustomDialog(
                    dialogTitle = configContext.getString(AppResources.StringIds.resetErrorTitle),
                    contentText = configContext.getString(AppResources.StringIds.resetErrorMessage),
                    positiveText = configContext.getString(AppResources.StringIds.retryButton),
                    negativeText = configContext.getString(AppResources.StringIds.cancelButton),
                    ownFragmentTag = NO_NETWORK_DIALOG_TAG,
                )
            }
        }

        // States 30 and 31 and states outside 0..999 show the loading screen
        if (resetState != 30 && resetState != 31 && resetState < 1000 && resetState >= 0) {
            // Example: resetState 32 shows this drawer with the success background, while 0 shows
            // it with the regular drawer icon color.
            NotificationDrawerScreen(
                headerText = resetProperties.value.headerText,
                descText = resetProperties.value.descText,
                buttonText = resetProperties.value.primaryButtonText,
                secondaryButtonText = resetProperties.value.secondaryButtonText,
                mutableTransitionState = screenAnimation,
                backgroundColor = if (resetState == 32) {
                    MaterialTheme.extraColors.success
                } else {
                    colorResource(ResourceIds.ColorIds.drawerIconColor)
                },
                animatedVectorDrawable = resetProperties.value.animatedVectorDrawable,
                debouncer = debouncer,
                buttonOnClick = { isPrimary ->
                    if (isPrimary) {
                        // Each primary click swaps in the next phase's text first, then sets
                        // showAgain and hides the screen. The callback then animates the screen
                        // back in, showing the new content.
                        when (resetProperties.value.resetPhase) {
                            ResetAppProperties.ResetPhase.INITIAL -> {
                                resetProperties.value =
                                    ResetAppProperties(
                                        headerText = configContext.getString(
                                            AppResources.StringIds.confirmResetHeader,
                                        ),
                                        descText = configContext.getString(
                                            AppResources.StringIds.confirmResetDescription,
                                        ),
                                        primaryButtonText = configContext.getString(
                                            AppResources.StringIds.confirmResetButton,
                                        ),
                                        secondaryButtonText = configContext.getString(
                                            AppResources.StringIds.cancelButton,
                                        ),
                                        animatedVectorDrawable = ResourceIds.DrawableIds.resetAnimation,
                                        resetPhase = ResetAppProperties.ResetPhase.CONFIRM_RESET,
                                    )
                                showAgain = true
                                screenAnimation.targetState = false
                            }

                            ResetAppProperties.ResetPhase.CONFIRM_RESET -> {
                                // Starts the reset before the done text is shown; resetApp only
                                // logs an event and calls recoverFromError, so the outcome comes
                                // back through resetState and the checks above.
                                resetApp()
                                resetProperties.value =
                                    ResetAppProperties(
                                        headerText = configContext.getString(
                                            AppResources.StringIds.resetDoneHeader,
                                        ),
                                        descText = configContext.getString(
                                            AppResources.StringIds.resetDoneDescription,
                                        ),
                                        primaryButtonText = configContext.getString(
                                            AppResources.StringIds.resetDoneButton,
                                        ),
                                        secondaryButtonText = null,
                                        animatedVectorDrawable = ResourceIds.DrawableIds.resetDoneAnimation,
                                        resetPhase = ResetAppProperties.ResetPhase.RESETTED,
                                    )
                                showAgain = true
                                screenAnimation.targetState = false
                            }

                            // The done button leaves through the false branch of the callback
                            // instead of showing another phase.
                            ResetAppProperties.ResetPhase.RESETTED -> {
                                showAgain = false
                                screenAnimation.targetState = false
                            }
                        }
                    } else {
                        // The secondary button leaves in whichever phase is shown, the same as
                        // back.
                        showAgain = false
                        screenAnimation.targetState = false
                    }
                },
            )
        } else {
            // Shown for 30, 31, negative values and values of 1000 or more, so an error dialog
            // from the checks above appears over this loading screen.
            IndeterminateLoadingScreen(
                drawableResId = R.drawable.ic_reset_loading,
                loadingTextColor = colorResource(AppResources.ColorIds.loadingColor),
                loadingText = configContext.getString(AppResources.StringIds.resetLoadingText),
                drawableSize = dimensionResource(id = ResourceIds.DimenIds.loadingSize),
            )
        }
    }

    /**
     * Logs an event chosen by args.type, then asks the view model to recover. It runs both for the
     * confirmed reset and for the retry button of the NO_NETWORK_DIALOG_TAG dialog.
     */
    private fun resetApp() {
        when (args.type) {
            1 -> {
                analytics.logEvent("reset_app")
            }

            2 -> {
                analytics.logEvent("deactivate_app")
            }
        }

        Timber.d("Debug -- %s (info) -- %s", "resetApp", "Resetting based on ${args.type}")
        viewModel.recoverFromError()
    }

    /**
     * Called during composition, so it can run on every recomposition. The showDialog check keeps
     * an open dialog from being rebuilt, while a closed dialog reopens as long as resetState still
     * selects it.
     */
    private fun showCustomDialog(
        dialogTitle: String,
        contentText: String,
        positiveText: String,
        negativeText: String? = null,
        neutralText: String? = null,
        dismissOnClickOutside: Boolean = false,
        ownFragmentTag: String,
    ) {
        // Copying the field into a local allows the smart cast to non-null, since the mutable
        // field itself cannot be smart cast.
        val showDialog = this.showDialog
        if (showDialog != null && showDialog.value.not()) {
            dialogState?.value =
                DialogState(
                    dialogTitle = dialogTitle,
                    contentText = contentText,
                    positiveText = positiveText,
                    negativeText = negativeText,
                    neutralText = neutralText,
                    dismissOnClickOutside = dismissOnClickOutside,
                    dialogTag = ownFragmentTag,
                )
            // Set only after the content is replaced, so the dialog never shows the previous
            // dialog's text.
            showDialog.value = true
        }
    }

    /**
     * Overridden with an empty body, so opening this screen leaves the system bar color as it is.
     */
    override fun setSystemBarColor() {
        // no-op
    }

    /**
     * Gives this fragment the navigation id of the reset screen.
     */
    override val fragmentId: Int
        get() = AppResources.NavIds.resetAppFragment

    /**
     * Routes a click by the tag stored in DialogState; unmatched tags and click types do nothing.
     * Every path that leaves calls clearResetState before popBackStack.
     */
    private fun handleDialogClick(
        dialogTag: String?,
        clickType: PopUpClickType?
    )
    {
        when (dialogTag) {
            NO_NETWORK_DIALOG_TAG -> {
                when (clickType) {
                    is PopUpClickType.POSITIVE -> {
                        // retry the reset
                        resetApp()
                    }

                    is PopUpClickType.NEGATIVE -> {
                        // The error is cleared before NavHostFragment.findNavController(this).popBackStack() is called.
                        viewModel.clearResetState()
                        NavHostFragment.findNavController(this).popBackStack()
                    }

                    else -> {}
                }
            }

            // The fatal dialog has only a positive button, and it leaves the screen rather than
            // retrying.
            FATAL_FAIL_RESET_DIALOG_TAG -> {
                when (clickType) {
                    is PopUpClickType.POSITIVE -> {
                        viewModel.clearResetState()
                        NavHostFragment.findNavController(this).popBackStack()
                    }

                    else -> {}
                }
            }

            // The positive button logs the deactivate event and calls restartReset instead of
            // resetApp, so recoverFromError is not called on this path.
            PROCESS_ERROR_DIALOG_TAG -> {
                when (clickType) {
                    is PopUpClickType.POSITIVE -> {
                        analytics.logEvent("deactivate_app")
                        viewModel.restartReset()
                    }

                    is PopUpClickType.NEGATIVE -> {
                        viewModel.clearResetState()
                        NavHostFragment.findNavController(this).popBackStack()
                    }

                    else -> {}
                }
            }
        }
    }

    /**
     * Tags stored in DialogState.dialogTag and matched in handleDialogClick; they only need to be
     * distinct from each other.
     */
    companion object {
        const val FATAL_FAIL_RESET_DIALOG_TAG = "FATAL_FAIL_RESET_DIALOG_TAG"
        const val NO_NETWORK_DIALOG_TAG = "NO_NETWORK_DIALOG_TAG"
        const val PROCESS_ERROR_DIALOG_TAG = "PROCESS_ERROR_DIALOG_TAG_500"
    }
}
