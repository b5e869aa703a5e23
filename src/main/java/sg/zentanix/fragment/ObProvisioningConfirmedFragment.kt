/*
 * Shows the onboarding success screen as an animated notification drawer. Once its button is
 * pressed and the drawer has closed, it navigates to activation or PIN creation depending on the
 * shared onboarding view model. A coroutine tied to the view lifecycle watches the view model's
 * dialog results and can raise a pop-up dialog. The fragment holds references to the Compose state
 * that sets that dialog's visibility and content. One transition state drives both the opening
 * animation and the closing step that triggers navigation, while back presses are swallowed.
 */
package sg.zentanix.fragment

import sg.zentanix.sp.R
import timber.log.Timber
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.activity.compose.BackHandler
import androidx.compose.animation.core.MutableTransitionState
import androidx.compose.material.MaterialTheme
import androidx.compose.runtime.DisposableEffect
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.saveable.rememberSaveable
import androidx.compose.ui.platform.ComposeView
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.LocalLayoutDirection
import androidx.compose.ui.platform.ViewCompositionStrategy
import androidx.compose.ui.res.stringResource

import androidx.hilt.navigation.fragment.hiltNavGraphViewModels
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import androidx.navigation.fragment.findNavController

import com.evernote.android.state.State
import com.google.accompanist.themeadapter.material.createMdcTheme

import dagger.hilt.android.AndroidEntryPoint

import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.launch

import common.DialogFactory
import common.ThemeProvider
import common.safeNavigate

import sg.zentanix.core.ui.components.ComposableStateCallback
import sg.zentanix.core.ui.components.DialogState
import sg.zentanix.core.ui.components.LargeScreenSupport
import sg.zentanix.core.ui.components.rememberDialogState
import sg.zentanix.core.ui.components.TitleTextPopUpDialog
import sg.zentanix.core.ui.components.screens.NotificationDrawerScreen
import sg.zentanix.core.ui.theme.SpmCdiThemeFromMdcAdapter
import sg.zentanix.core.ui.theme.extraColors
import sg.zentanix.viewModel.OnboardingProcessViewModel

@AndroidEntryPoint
class ObProvisioningConfirmedFragment : Hilt_ObProvisioningConfirmedFragment() {
    override val fragmentId: Int
        get() = R.id.obProvisioningConfirmedFragment

    // Set when the drawer is dismissed; the state callback navigates on and resets it
    @State
    var navigateToCreatePin = false
    /**
     * hiltNavGraphViewModels scopes one instance to the onboarding navigation graph, so the flags,
     * name and id read here come from whatever the earlier onboarding destinations in that graph
     * stored.
     */
    private val viewModel: OnboardingProcessViewModel by hiltNavGraphViewModels(R.id.onboardingNavGraph)

    // State for the TitleTextPopUpDialog
    private var showDialog: MutableState<Boolean>? = null
    /**
     * Both fields are assigned only during composition, so showCustomDialog has no effect until
     * setContent has composed at least once; they hold Compose state, so writing them recomposes
     * the dialog.
     */
    private var dialogState: MutableState<DialogState>? = null
    override fun setSystemBarColor() {
        // Intentionally does nothing.
    }


    /**
     * Determines the description text based on provision confirmation and expiration status.
     */
    private val description: String
        get() = if (viewModel.isProvisionConfirmed) {
            // Expired text appears only when provisioning is confirmed and also expired; for
            // example isProvisionConfirmed false with isExpired true still yields
            // descriptionDefault.
            if (viewModel.isExpired) {
                getString(R.string.descriptionExpired)
            } else {
                getString(R.string.descriptionDefault)
            }
        } else {
            getString(R.string.descriptionDefault)
        }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // Launched in the view's lifecycle scope so collection ends with the view, and
        // repeatOnLifecycle stops it below STARTED and restarts it on each return to STARTED.
        viewLifecycleOwner.lifecycleScope.launch {
            viewLifecycleOwner.repeatOnLifecycle(Lifecycle.State.STARTED) {
                // collectLatest cancels a handler still running when a newer result arrives; only
                // the first component of each result is read.
                viewModel.dialogResults.collectLatest { (id, _) ->
                    if (viewModel.isExpiryDialogPending && id == -999) {
                        // Both conditions must hold, and showCustomDialog further ignores the
                        // request while a dialog is already visible.
                        showCustomDialog(DialogFactory.createDialogState(requireContext()))
                    }
                }
            }
        }

        return ComposeView(requireContext()).apply {
            // Ties disposal to the fragment's view lifecycle, so the composition lives exactly as
            // long as the view this method returns.
            setViewCompositionStrategy(ViewCompositionStrategy.DisposeOnLifecycleDestroyed(viewLifecycleOwner))
            setContent {
                val context = LocalContext.current
                val layoutDirection = LocalLayoutDirection.current
                // Reads the context's Material Components theme so Compose colours, typography and
                // shapes match the XML theme.
                val (colors, typography, shapes) = createMdcTheme(
                    context = context,
                    layoutDirection = layoutDirection
                )
                SpmCdiThemeFromMdcAdapter(
                    ThemeProvider.isDarkTheme(context),
                    colors = colors,
                    typography = typography,
                    shapes = shapes
                ) {
                    // Starts hidden (false); the DisposableEffect at the end flips the target to
                    // true, which opens the drawer. remember keeps it across recompositions but
                    // not across view recreation.
                    val state = remember { MutableTransitionState(false) }
                    // The flag check means a false state reached without the button press leads
                    // nowhere; only a close begun by the button navigates.
                    ComposableStateCallback(state = state.currentState, anticipatedState = false) {
                        if (navigateToCreatePin) {
                            // Cleared before navigating so a repeated callback cannot navigate
                            // twice.
                            navigateToCreatePin = false
                            Timber.d("Debug -- %s (info) -- %s", "NotificationDrawerScreenAnimationListener", "expected state happened and handled")

                            // Activation is inserted first when the view model requires it;
                            // otherwise the flow goes straight to PIN creation.
                            if (viewModel.isActivationRequired) {
                                val action = ObProvisioningConfirmedFragmentDirections.actionObProvisioningConfirmedFragmentToObActivationFragment()
                                this@ObProvisioningConfirmedFragment.findNavController().safeNavigate(action, R.id.obActivationFragment, DialogFactory.defaultNavOptions())
                            } else {
                                val action = ObProvisioningConfirmedFragmentDirections.actionObProvisioningConfirmedFragmentToObCreatePinFragment()
                                this@ObProvisioningConfirmedFragment.findNavController().safeNavigate(action, R.id.obCreatePinFragment, DialogFactory.defaultNavOptions())
                            }
                        }
                    }

                    // Visibility of the TitleTextPopUpDialog, kept across recreation
                    showDialog = rememberSaveable { mutableStateOf(false) }

                    // TitleTextPopUpDialog implementation
                    showDialog?.let { dialogVisible ->
                        dialogState = rememberDialogState(dialogVisible)

                        // The dialog reads its title, body and buttons from the latest
                        // DialogState, so content written by showCustomDialog appears on the next
                        // recomposition.
                        dialogState?.let { state ->
                            val currentDialog = state.value
                            TitleTextPopUpDialog(
                                title = currentDialog.dialogTitle,
                                bodyText = currentDialog.contentText,
                                show = dialogVisible,
                                debouncer = debouncer,
                                positiveButton = currentDialog.positiveText,
                                negativeButton = currentDialog.negativeText,
                                dismissOnClickOutside = currentDialog.dismissOnClickOutside
                            ) {
                                // Only the expiry dialog pops this screen off the back stack; any
                                // other dialog tag leaves navigation alone.
                                if (state.value.dialogTag == "OB_EXPIRY_DIALOG") {
                                    this@ObProvisioningConfirmedFragment.findNavController().popBackStack()
                                }
                            }
                        }
                    }

                    // Enabled for as long as this content is composed, it consumes system back
                    // presses, so leaving happens only through the button or the expiry dialog.
                    BackHandler(enabled = true) {
                        // No action.
                    }
                    LargeScreenSupport {
                        val successBackground = MaterialTheme.extraColors.successBackground

                        // The button sets the flag and then sets the target to false, closing the
                        // drawer; navigation is left to the state callback above, so the close
                        // animation plays before the screen changes.
                        NotificationDrawerScreen(
                            headerText = stringResource(R.string.successTitle),
                            descText = stringResource(R.string.successSubtitle),
                            buttonText = stringResource(R.string.provisioningConfirmedButton),
                            debouncer = debouncer,
                            mutableTransitionState = state,
                            backgroundColor = successBackground,
                            buttonOnClick = {
                                navigateToCreatePin = true
                                state.targetState = false
                            },
                            descContent = {
                                // The registered person: their name and id, as the registration
                                // returned them.
                                OnboardSuccessContent(
                                    fullName = viewModel.fullName(),
                                    nric = viewModel.nric(),
                                    myInfoStatus = viewModel.shouldShowMyInfoMessage(),
                                    description = description
                                )
                            }
                        )
                    }

                    // The Unit key makes this run once when the content enters composition, not on
                    // every recomposition.
                    DisposableEffect(Unit) {
                        // At first composition currentState is false, so the target becomes true
                        // and the drawer animates open.
                        state.targetState = !state.currentState
                        onDispose { }
                    }
                }
            }
        }
    }

    // Function to show custom dialog
    private fun showCustomDialog(dialog: DialogState) {
        // A local copy is needed because the field is a mutable property; the null check and the
        // reads then refer to one object.
        val showDialog = showDialog
        // Does nothing before composition has created the state or while a dialog is already
        // showing, so a visible dialog's content is never replaced.
        if (showDialog != null && !showDialog.value) {
            dialogState?.value = dialog
            // Content is written before visibility so the dialog never shows with the previous
            // DialogState.
            showDialog.value = true
        }
    }
}
