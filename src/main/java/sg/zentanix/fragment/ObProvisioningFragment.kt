/*
 * Runs a provisioning step inside the onboarding navigation graph and reacts to its progress. On
 * creation it starts two view-lifecycle coroutines. One collects status pairs from the shared view
 * model and sends negative codes to the failure screen, 111 or 112 to the confirmation screen, and
 * -999 to a pop-up dialog. The other starts provisioning each time the view resumes, with the kind
 * of provisioning chosen by the navigation argument's process type. The returned Compose view
 * draws a loading screen and the dialog, and its composition fills the holders that
 * showCustomDialog writes into.
 */
package sg.zentanix.fragment

import sg.zentanix.sp.R
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.saveable.rememberSaveable
import androidx.compose.ui.platform.ComposeView
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.LocalLayoutDirection
import androidx.compose.ui.platform.ViewCompositionStrategy
import androidx.hilt.navigation.fragment.hiltNavGraphViewModels
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import androidx.navigation.fragment.findNavController
import androidx.navigation.fragment.navArgs
import com.google.accompanist.themeadapter.material.createMdcTheme
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.launch
import androidx.activity.compose.BackHandler
import common.DialogFactory
import timber.log.Timber
import common.ThemeProvider
import common.safeNavigate
import sg.zentanix.core.ui.components.DialogState
import sg.zentanix.core.ui.components.LargeScreenSupport
import sg.zentanix.core.ui.components.TitleTextPopUpDialog
import sg.zentanix.core.ui.components.rememberDialogState
import sg.zentanix.core.ui.theme.SpmCdiThemeFromMdcAdapter
import sg.zentanix.model.OnboardingProcess
import sg.zentanix.viewModel.OnboardingProcessViewModel

class ObProvisioningFragment : Hilt_ObProvisioningFragment() {

    /**
     * Scoped to the onboarding graph, so the same view model instance is shared with the other
     * fragments of that graph while the graph stays on the back stack.
     */
    private val viewModel: OnboardingProcessViewModel by hiltNavGraphViewModels(R.id.onboardingNavGraph)

    private val args: ObProvisioningFragmentArgs by navArgs()

    /**
     * Both holders are set from inside setContent and stay null until the first composition. The
     * coroutine side reaches the dialog only through them.
     */
    private var showDialog: MutableState<Boolean>? = null
    private var dialogState : MutableState<DialogState>? = null

    override val fragmentId get() = R.id.obProvisioningFragment

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {

        viewLifecycleOwner.lifecycleScope.launch {
            viewLifecycleOwner.lifecycle.repeatOnLifecycle(Lifecycle.State.STARTED) {
                // collectLatest cancels the handling of an older pair when a newer one arrives.
                // Collection stops below STARTED and restarts when the view is started again.
                viewModel.processStatusFlow().collectLatest { (processStatus, errorCode) ->
                    Timber.d("Debug -- %s (info) -- %s", "ObProvisioningFragment", "processStatus: $processStatus")
                    // Branch order matters. -999 is also negative, so it must be tested before the
                    // processStatus < 0 case, or it would go to the failure screen instead of
                    // showing a dialog. Values that match no branch change nothing.
                    when {
                        processStatus == -999 -> {
                            if(viewModel.shouldShowDialog()){
                                // The dialog is requested only when the view model allows it.
                                // showCustomDialog also ignores the request while a dialog is
                                // already visible.
                                showCustomDialog(DialogFactory.createDialogState(requireContext()))
                            }
                        }
                        processStatus < 0 -> {
                            // A missing error code falls back to P990, and the second argument is
                            // 7 or 10 depending on isAlternateFailure.
                            findNavController().safeNavigate(
                                ObProvisioningFragmentDirections.actionObProvisioningFragmentToObFailureUnusableFragment(
                                    errorCode ?: "P990"   ,
                                    if(viewModel.isAlternateFailure()) 7 else 10),
                                R.id.action_obProvisioningFragment_to_obFailureUnusableFragment, DialogFactory.modalNavOptions()
                            )
                        }
                        processStatus == 111 || processStatus == 112 -> {
                            findNavController().safeNavigate(
                                ObProvisioningFragmentDirections.actionObProvisioningFragmentToObProvisioningConfirmedFragment(),
                                R.id.action_obProvisioningFragment_to_obProvisioningConfirmedFragment, DialogFactory.defaultNavOptions()
                            )
                        }
                    }
                }
            }
        }

        viewLifecycleOwner.lifecycleScope.launch {
            // The block runs again each time the view moves into RESUMED, so returning to this
            // screen repeats the provisioning call.
            viewLifecycleOwner.lifecycle.repeatOnLifecycle(Lifecycle.State.RESUMED) {
                // Process types other than the three listed start no provisioning.
                when(args.process){
                    OnboardingProcess.NEW_USER_OB,  OnboardingProcess.FACIAL_VERIFICATION_OB -> {
                        viewModel.provision(args.regObj, args.timeStarted)
                    }
                    OnboardingProcess.AUTH_RENEWAL_OB -> {
                        viewModel.provisionRenewal(args.regObj)
                    }
                    else -> {}
                }
            }
        }

        return ComposeView(requireContext()).apply {
            setViewCompositionStrategy(ViewCompositionStrategy.DisposeOnViewTreeLifecycleDestroyed)
            setContent {
                val context = LocalContext.current
                val layoutDirection = LocalLayoutDirection.current
                // Material component theme values are read from the context and passed into the
                // app theme, so Compose colours, type and shapes follow the View theme.
                val (colorScheme, typography, shapes) = createMdcTheme(context = context, layoutDirection = layoutDirection)

                val selectedTheme = ThemeProvider.isDarkTheme(context)


                SpmCdiThemeFromMdcAdapter(
                    darkTheme = selectedTheme,
                    colors = colorScheme,
                    typography = typography,
                    shapes = shapes
                ) {

                    // rememberSaveable keeps the visible flag across configuration changes. The
                    // field is reassigned on each recomposition with the same remembered state.
                    showDialog = rememberSaveable{ mutableStateOf(false) }
                    showDialog?.let { show->
                        dialogState = rememberDialogState(show = show)
                        dialogState?.let { dialog ->
                            TitleTextPopUpDialog(
                                title = dialog.value.dialogTitle,
                                bodyText = dialog.value.contentText,
                                show = show,
                                positiveButton = dialog.value.positiveText,
                                negativeButton = dialog.value.negativeText,
                                dismissOnClickOutside = dialog.value.dismissOnClickOutside,
                                debouncer = debouncer,
                                onButtonClick = {
                                    if(dialog.value.dialogTag == "OB_EXPIRY_DIALOG"){
                                        findNavController().navigateUp()
                                    }
                                }
                            )
                        }
                    }

                    // Consumes system back presses. Leaving this screen happens through the status
                    // handler or the expiry dialog.
                    BackHandler(enabled = true) { /* do nth*/ }

                    LargeScreenSupport(content = ComposableSingletonsObProvisioningFragment.provisioningLoadingScreen)

                }

            }
        }
    }


    /**
     * The content is set before the flag is flipped, so the dialog never composes with old text. A
     * call made while a dialog is showing, or before composition has created the holders, is
     * dropped.
     */
    private fun showCustomDialog(customDialog: DialogState){
        showDialog?.let {
            if(!it.value){
                dialogState?.value = customDialog
                it.value = true
            }
            
        }
    }
}
