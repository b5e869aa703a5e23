/*
 * Hosts the authentication verification screen as a Compose view, starting either a normal method
 * verification or an e-service shortcut login each time the fragment starts. Dialogs are driven
 * through two MutableState fields that exist only once the composition has run, and every dialog
 * click returns through handleDialogCallback. Leaving the screen goes through
 * finishAuthentication: it either hands off to another app and closes, or plays the exit animation
 * first. The showAnimation and closeFragment fields carry that exit between the fragment and the
 * animation callback. A screen timeout from the activity view model and a browser-check fragment
 * result can also end or retry the flow.
 */
package sg.zentanix.fragment

import sg.zentanix.sp.R
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.compose.animation.core.MutableTransitionState
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.platform.ComposeView
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.LocalLayoutDirection
import androidx.compose.ui.platform.ViewCompositionStrategy
import androidx.fragment.app.activityViewModels
import androidx.fragment.app.clearFragmentResult
import androidx.fragment.app.setFragmentResultListener
import androidx.fragment.app.viewModels
import androidx.lifecycle.lifecycleScope
import kotlinx.coroutines.launch
import androidx.navigation.fragment.findNavController
import androidx.navigation.fragment.navArgs
import com.google.accompanist.themeadapter.material.createMdcTheme
import dagger.hilt.android.AndroidEntryPoint
import o.AnalyticsTracker
import o.AppContext
import o.AppLinkChecker
import o.AppLinkLauncher
import o.BrowserLaunchRouter
import common.DialogFactory
import o.EServiceAnalyticsParams
import common.ErrorReporter
import common.findNavControllerOrNull
import common.NavigationDispatcher
import common.NavigationEvent
import common.ThemeProvider
import sg.zentanix.core.ui.components.ComposableStateCallback
import sg.zentanix.core.ui.components.DialogState
import sg.zentanix.core.ui.components.PopUpClickType
import sg.zentanix.core.ui.theme.SpmCdiThemeFromMdcAdapter
import sg.zentanix.model.AuthModeData
import sg.zentanix.model.AuthModeDataFactory
import sg.zentanix.model.EServiceShortcutState
import sg.zentanix.model.EserviceItem
import sg.zentanix.viewModel.AuthenticationVerifyFragmentViewModel
import sg.zentanix.viewModel.DashBoardActivityViewModel
import sg.zentanix.viewModel.EServiceShortcutsFragmentViewModel

@AndroidEntryPoint
class AuthenticationVerifyFragment : Hilt_AuthenticationVerifyFragment() {

    /**
     * The BROWSER_CHECK listener compares this id with the current destination, so it handles
     * results only while this screen is on top.
     */
    override val fragmentId = R.id.authenticationVerifyFragment

    internal val args: AuthenticationVerifyFragmentArgs by navArgs()

    internal val viewModel: AuthenticationVerifyFragmentViewModel by viewModels()

    internal val activityViewModel: DashBoardActivityViewModel by activityViewModels()

    /**
     * Both are assigned only inside the composition in onCreateView, so they stay null until the
     * content first composes.
     */
    internal var showDialog: MutableState<Boolean>? = null
    internal var dialogState: MutableState<DialogState>? = null

    internal val eServiceViewModel: EServiceShortcutsFragmentViewModel by viewModels()

    /**
     * Built from the navigation args on first access and then reused for every verification retry
     * and every invalid-account log.
     */
    internal val authModeData: AuthModeData by lazy {
        AuthModeDataFactory.createAuthModeData(args.authMode, args.authObj.auth_ref, args.authObj.swk_qr_ref)
    }

    /**
     * Holds the screen's transition state from the composition; finishAuthentication and
     * handleBackPress set its targetState to false to play the exit.
     */
    var showAnimation: MutableTransitionState<Boolean>? = null
    /**
     * Read by the animation callback once the exit settles: 1 means call goBack, while 0 or -1
     * means no navigation, and it is reset to -1 after each settled check.
     */
    var closeFragment: Int = -1

    internal fun isAppLink(): Boolean {
        return AppLinkChecker.isAppLink(requireActivity())
    }

    /**
     * The body is empty, so this screen leaves the system bar colors as they are.
     */
    override fun setSystemBarColor() {}

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?
    ): View {
        // The args go into the view model before the view is built, so later verification and
        // analytics calls already see them.
        viewModel.setAuthEntryPointAnalytic(args.authEntryPointAnalytic)
        viewModel.setDeviceShaken(args.deviceShaken)
        viewModel.setIntrusiveA11yAppsInstalled(args.intrusiveA11yAppsInstalled)
        return ComposeView(requireContext()).apply {
            // The composition is disposed with the view lifecycle, which drops the remembered
            // states; the next composition creates new ones and reassigns the fields.
            setViewCompositionStrategy(ViewCompositionStrategy.DisposeOnLifecycleDestroyed(viewLifecycleOwner))
            setContent {
                val context = LocalContext.current
                val layoutDirection = LocalLayoutDirection.current
                val outcome = createMdcTheme(
                    context, layoutDirection
                )
                val (colors, typography, shapes) = outcome
                val mState = remember { MutableTransitionState(false) }
                showAnimation = mState
                // The lambda acts only when the transition has settled hidden. Example:
                // finishAuthentication sets closeFragment to 1 and targetState to false; once the
                // transition is idle with currentState false, goBack runs and closeFragment
                // returns to -1.
                ComposableStateCallback(mState.currentState, false) {
                    showAnimation?.let { animation ->
                        if (!animation.currentState && animation.isIdle) {
                            if (closeFragment == 1)
                                goBack()
                            closeFragment = -1
                        }
                    }
                }
                SpmCdiThemeFromMdcAdapter(
                    ThemeProvider.isDarkTheme(context),
                    colors = colors,
                    typography = typography,
                    shapes = shapes
                ) {
                    // The fields are reassigned every time this block runs, so showCustomDialog
                    // always writes into the states the UI is reading.
                    showDialog = remember { mutableStateOf(false) }
                    dialogState = remember {
                        mutableStateOf(
                            DialogState(
                                dialogTitle = "",
                                contentText = "",
                                positiveText = "",
                                negativeText = null,
                                dialogTag = ""
                            )
                        )
                    }

                    // The click is handled before the dialog is hidden; while showDialog is still
                    // true, any showCustomDialog call made during the handler is skipped.
                    AuthenticationFragmentUI(dialogState!!, showDialog!!) { tag, clickedType ->
                        handleDialogCallback(tag, clickedType)
                        showDialog?.value = false
                    }
                }
            }
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The consent's screen timeout (scheduled under this login's refData) ends the login.
        viewLifecycleOwner.lifecycleScope.launch {
            // Collection lasts until the view lifecycle is destroyed; null keys are ignored and
            // each non-null key goes to finishIfScreenTimeoutMatches.
            activityViewModel.screenTimeoutState.collect { key -> key?.let { finishIfScreenTimeoutMatches(it) } }
        }
    }

    override fun onStart() {
        super.onStart()
        // onStart runs on every return to the screen, so each path is guarded so that work already
        // under way is not started again.
        if (!args.doLoginShortcut) {
            // Verification only starts while no authentication has run yet.
            if (viewModel.authState == AuthenticationVerifyFragmentViewModel.AuthState.NOT_AUTHENTICATING) {
                viewModel.verifyAuthenticationMethod(args.authObj, authModeData)
            }
        }else{
            // Only a NOT_STARTED state, the first element of the pair, starts a login; a null
            // pair, any other state or a null client_identifier does nothing.
            val startedEServiceState = eServiceViewModel.currentPairState()?.first
            if(startedEServiceState == EServiceShortcutState.NOT_STARTED){
                val webPageUrl = args.authObj.client_identifier
                webPageUrl?.let { identifier ->
                    eServiceViewModel.startEServiceLogin(
                        EserviceItem(
                            args.authObj.getDisplayName(""),
                            identifier
                        ), args.userAuthMethod
                    )
                }
            }
        }
    }

    override fun onPause() {
        super.onPause()
        (activity as? AppContext)?.onFragmentPaused()
    }

    internal fun handleDialogCallback(tag: String?, clickedType: PopUpClickType) {
        // Positive clicks are routed by dialog tag, and unknown tags are ignored. A negative click
        // exits the app when it was opened by an app link and otherwise ends authentication in
        // place.
        when (clickedType) {
            is PopUpClickType.POSITIVE -> {
                when (tag) {
                    "NO_NETWORK_FRAG_TAG" -> {
                        if (args.doLoginShortcut) {
                            // If an attempt has already run, the shortcut state is cleared and
                            // authState is reset before the retry, so the new login starts clean.
                            args.authObj.client_identifier?.let { identifier ->
                                if (viewModel.authState != AuthenticationVerifyFragmentViewModel.AuthState.NOT_AUTHENTICATING) {
                                    eServiceViewModel.clearState()
                                    viewModel.authState = AuthenticationVerifyFragmentViewModel.AuthState.NOT_AUTHENTICATING
                                }
                                eServiceViewModel.startEServiceLogin(
                                    EserviceItem(
                                        args.authObj.getDisplayName(""),
                                        identifier
                                    ), args.userAuthMethod
                                )
                            }
                        } else {
                            viewModel.verifyAuthenticationMethod(args.authObj, authModeData)
                        }
                    }

                    "NCA_CERT_REVOKED_TAG" -> {
                        // The deactivation is reported first, then navigation goes to the
                        // permanent reset screen with the delinked reason.
                        ErrorReporter.errorAppDeactivate("NCA_CERT_REVOKED")
                        NavigationDispatcher.dispatch(findNavController(), NavigationEvent.NavigateTo(args = AppPermanentResetFragmentArgs(
                            AppPermanentResetFragment.AppResetReason.REASON_DELINKED.name, null)))
                    }
                }
            }

            else -> {
                // Click types other than POSITIVE and NEGATIVE do nothing.
                if (clickedType is PopUpClickType.NEGATIVE) {
                    if (isAppLink()) {
                        DialogFactory.closeApp(requireActivity())
                    } else {
                        finishAuthentication(false);
                    }
                }
            }
        }
    }

    /**
     * The tag routes Retry to the retry branch of handleDialogCallback and Exit to its negative
     * branch.
     */
    internal fun noNetworkDialog() {
        showCustomDialog(
            title = getString(R.string.no_network_connection_title),
            message = getString(R.string.no_network_connection_msg),
            positiveBtnText = getString(R.string.retry),
            negativeBtnText = getString(R.string.exit),
            fragKey = "NO_NETWORK_FRAG_TAG"
        )
    }

    /**
     * The message is logged against authModeData before the dialog shows; the single button leads
     * to the revoked-certificate reset.
     */
    internal fun invalidAccountDialog(msg: String) {
        viewModel.logInvalidAccount(authModeData, msg)
        showCustomDialog(
            title = getString(R.string.system_security_sdk_error),
            message = getString(R.string.system_security_sdk_error_msg_params, msg),
            positiveBtnText = getString(R.string.back_to_app),
            negativeBtnText = null,
            fragKey = "NCA_CERT_REVOKED_TAG"
        )
    }

    private fun showCustomDialog(
        title: String,
        message: String,
        positiveBtnText: String,
        negativeBtnText: String? = null,
        fragKey: String
    ) {
        // Nothing is shown before the composition has created the state, or while another dialog
        // is visible, so the dialog already on screen stays.
        val dialogShowing = showDialog ?: return
        if (!dialogShowing.value) {
            val newDialogState = DialogState(title, message, positiveBtnText, negativeBtnText, dialogTag = fragKey)
            dialogState?.value = newDialogState
            dialogShowing.value = true
        }
    }

    /**
     * When goToAnotherApp is true the app closes, opening the auth object's launch URL first
     * unless this is a QR scan shortcut. Otherwise the view model is told that authentication
     * closed and the screen leaves.
     */
    internal fun finishAuthentication(goToAnotherApp: Boolean,callback: (() -> Unit)? = null){
        if (goToAnotherApp) {
            if (args.isQrScanShortcut) {
                DialogFactory.closeApp(requireActivity())
            } else {
                AppLinkLauncher.openAppLaunchUrl(args.authObj.app_launch_url,requireActivity(),callback)
                DialogFactory.closeApp(requireActivity())
            }
        } else {
            viewModel.onAuthenticationClosed()
            // While the content is visible, leaving waits for the exit animation; closeFragment 1
            // makes the callback call goBack after it settles.
            if (showAnimation?.currentState == true) {
                closeFragment = 1
                showAnimation?.targetState = false
            } else {
                goBack()
            }
        }
    }

    internal fun goBack() {
        // The pending screen timeout is cancelled first, so it cannot act after this screen has
        // gone.
        activityViewModel.cancelScreenTimeout()
        // If no nav controller is found, nothing happens.
        findNavControllerOrNull()?.let { navCtrl ->
            val currentDest = navCtrl.currentBackStackEntry?.destination
            // From the authentication screen this just pops. From anywhere else it exits the app.
            if (currentDest?.id == R.id.authenticationFragment) {
                navCtrl.popBackStack()
            } else {
                DialogFactory.closeApp(requireActivity())
            }
        }
    }

    override fun setFragmentResultListeners() {
        // Only keys listed in fragmentResultListeners get a listener, and only BROWSER_CHECK is
        // handled.
        fragmentResultListeners?.forEach { key ->
            when (key) {
                "BROWSER_CHECK" -> {
                    val fragmentId = fragmentId
                    val navController = findNavControllerOrNull() ?: return@forEach
                    setFragmentResultListener("BROWSER_CHECK") { s, b ->
                        // Only handled while this fragment is the current destination; the result is cleared afterwards.
                        if (navController.currentDestination?.id == fragmentId) {
                            clearFragmentResult(s)
                            if (b.containsKey(NoBrowserFragment.BUNDLED_BROWSER)) {
                                val launchBrowser =
                                    b.getBoolean(NoBrowserFragment.BUNDLED_BROWSER)
                                // A false flag acts like pressing Retry on the no-network dialog;
                                // a true flag or a missing key does nothing.
                                if (!launchBrowser) {
                                    handleDialogCallback(
                                        "NO_NETWORK_FRAG_TAG",
                                        PopUpClickType.POSITIVE()
                                    )
                                }
                            }
                        }
                    }
                }

            }
        }
    }

    internal fun tryOpenEServiceWebpage() {
        // The view model is notified before the launch, and the router's result string then picks
        // the next step.
        eServiceViewModel.onOpenEServiceWebpage()
        when (BrowserLaunchRouter.launchBrowser(
            eServiceViewModel.getEServiceUrl(),
            fragment = this
        )) {
            "LAUNCH_BROWSER_SUCCESS" -> {
                // The eservice analytics event is logged only while the launched flag is false,
                // and it needs a client identifier. handleBackPress clears the flag again. After
                // that the flow finishes, handing off to another app only when it was opened by an
                // app link.
                if(!viewModel.isEServiceLaunched()){
                    args.authObj.client_identifier?.let {
                        viewModel.setEServiceLaunched(true)
                        AnalyticsTracker.logEvent(
                            analytics,
                            "eservice",
                            "eservice",
                            EServiceAnalyticsParams.buildParams(it)
                        )
                    }
                }
                finishAuthentication(isAppLink())
            }

            "W002" -> {
                // The BROWSER_CHECK listener is started before navigating to the no-browser
                // screen, so that screen's result reaches it.
                startFragmentResultListener("BROWSER_CHECK")
                NavigationDispatcher.dispatch(
                    findNavController(),
                    NavigationEvent.NavigateTo(
                        args = NoBrowserFragmentArgs(1, true)
                    )
                )
            }

            "B099", "W001" -> {
                // These results restart verification with the same auth object and mode data; any
                // other result is ignored.
                viewModel.verifyAuthenticationMethod(args.authObj, authModeData)
            }

            else -> {}
        }
    }

    /**
     * Closes the screen once authentication has reached a terminal state.
     */
    internal fun handleBackPress() {
        // On success the flow finishes, leaving for another app if an app link opened it. On a
        // threat or a failure the exit animation plays with closeFragment set to 0, so the
        // callback only resets the flag and does not call goBack. Without an animation state,
        // nothing more happens.
        when (viewModel.authState) {
            AuthenticationVerifyFragmentViewModel.AuthState.AUTHENTICATION_SUCCESS -> {
                viewModel.setEServiceLaunched(false)
                finishAuthentication(goToAnotherApp = AppLinkChecker.isAppLink(requireActivity()))
            }
            AuthenticationVerifyFragmentViewModel.AuthState.THREAT_DETECTED,
            AuthenticationVerifyFragmentViewModel.AuthState.AUTHENTICATION_FAIL -> {
                viewModel.setEServiceLaunched(false)
                closeFragment = 0
                showAnimation?.let { it.targetState = false } ?: return
            }
            else -> {
                // Not a terminal state, nothing to do
            }
        }
    }

    companion object

}
