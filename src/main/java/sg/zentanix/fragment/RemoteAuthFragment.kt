/*
 * Runs a remote authorization request from start to finish: it fetches the request named by the
 * navigation argument URL, shows consent screens in Compose, and sends an approval or rejection
 * once the user passes a biometric or PIN check. onViewCreated starts the fetch, and
 * RemoteAuthScreens maps the view model's UiState to one of four screens. Error dialogs are raised
 * by writing dialogState and showDialog, and their button clicks come back through
 * handleDialogCallback, which retries or leaves. Progress of the local check is kept as an
 * (AuthDetail, checkPinId) pair in the view model. onStart resumes a pending step from that pair,
 * and onStop clears it once it has reached a final result.
 */
package sg.zentanix.fragment

import timber.log.Timber
import androidx.navigation.fragment.NavHostFragment
import sg.zentanix.sp.R
import android.app.Application
import android.net.Uri
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.os.Process
import android.os.SystemClock
import android.text.TextUtils
import android.util.TypedValue
import android.view.LayoutInflater
import android.view.View
import android.view.ViewConfiguration
import android.view.ViewGroup
import android.widget.ExpandableListView
import androidx.compose.animation.AnimatedContent
import androidx.compose.animation.core.MutableTransitionState
import androidx.compose.animation.fadeIn
import androidx.compose.animation.fadeOut
import androidx.compose.animation.togetherWith
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.ui.platform.ComposeView
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.LocalLayoutDirection
import androidx.compose.ui.platform.ViewCompositionStrategy
import androidx.fragment.app.activityViewModels
import androidx.fragment.app.clearFragmentResultListener
import androidx.fragment.app.setFragmentResultListener
import androidx.fragment.app.viewModels
import androidx.navigation.fragment.navArgs
import com.google.accompanist.themeadapter.material.createMdcTheme
import dagger.hilt.android.AndroidEntryPoint
import java.lang.reflect.Method
import javax.inject.Inject
import androidx.lifecycle.lifecycleScope
import kotlinx.coroutines.launch
import sg.zentanix.core.ui.components.DialogState
import sg.zentanix.core.ui.components.MenuItem
import sg.zentanix.core.ui.components.PopUpClickType
import sg.zentanix.core.ui.theme.SpmCdiThemeFromMdcAdapter
import sg.zentanix.viewModel.DashBoardActivityViewModel
import sg.zentanix.viewModel.RemoteAuthFragmentViewModel
import o.BiometricPromptLauncher
import common.CustomTabActivityHelper
import common.DialogFactory
import common.HyperlinkHandler
import o.LocalAuthManager
import common.findNavControllerOrNull
import o.LocaleUtils
import common.NavigationDispatcher
import common.NavigationEvent
import o.ReflectionCache
import common.ThemeProvider

/**
 * Implements BrowserCallbacks so the custom tab helper can hand a link back to openUri. The
 * Compose tree is built from RemoteAuthContent and RemoteAuthScreensContent, which read and write
 * this fragment's public state.
 */
@AndroidEntryPoint
class RemoteAuthFragment: Hilt_RemoteAuthFragment(), CustomTabActivityHelper.BrowserCallbacks {

    /**
     * The four screens AnimatedContent switches between. LOADING and CONSENT both show
     * CONSENT_DRAWER, and three end states share NOTIFICATION_DRAWER.
     */
    internal enum class RemoteAuthScreens {
        CONSENT_DRAWER,
        CONSENTING_LOADING,
        NOTIFICATION_DRAWER,
        ILLUSTRATION_PAGE,
    }

    companion object {}

    /**
     * Compared with the nav controller's current destination in setFragmentResultListeners, so a
     * result is handled only while this screen is on top.
     */
    override val fragmentId: Int get() = R.id.remote_auth_fragment

    @Inject
    lateinit var localAuthManager: LocalAuthManager

    internal val viewModel: RemoteAuthFragmentViewModel by viewModels()

    /**
     * Stays null until the Compose content sets it. handleBackPress sets its target to false to
     * play the exit, and the ?. call does nothing while it is unset.
     */
    var showAnimation: MutableTransitionState<Boolean>? = null
    /**
     * Set in onStop during a configuration change and consumed by the next onStart, so the
     * prompt-showing flag is not re-read after a rotation.
     */
    var configChanged = false

    internal val activityViewModel: DashBoardActivityViewModel by activityViewModels()

    /**
     * Allows one retry after a 500 error. A first 500 offers "try again" and clears this flag; a
     * second 500 shows the final message, and its OK button leaves the screen. Approving in
     * sendConsent sets it back to true.
     */
    var firstTry: Boolean = true

    var notesUrl: String? = null

    private val customTabActivityHelper by lazy { CustomTabActivityHelper() }

    val args: RemoteAuthFragmentArgs by navArgs()

    /**
     * -1 while the screen is open. handleBackPress sets it to 1 when args.backToDashboard is true
     * and to 0 otherwise.
     */
    var closeFragment: Int = -1

    /**
     * Runs on the main looper and posts the delayed biometric prompt. onStop removes everything it
     * has queued.
     */
    private val handler = Handler(Looper.getMainLooper())

    /**
     * Starts true and becomes false once handleBackPress begins leaving the screen.
     */
    var backPressState = true

    /**
     * Null until the user chooses, true for approve and false for reject. Retry paths check it to
     * decide between fetching the request again and resending the consent.
     */
    var giveConsent: Boolean? = null

    /**
     * Both stay null until the Compose content binds them. showCustomDialog writes to them only
     * when showDialog holds false.
     */
    var dialogState: MutableState<DialogState>? = null
    var showDialog: MutableState<Boolean>? = null

    @Volatile
    var bioPrmptButtonPressed = false

    /**
     * Routes dialog button clicks by the tag they were shown with. A tag that matches no branch
     * does nothing.
     */
    internal fun handleDialogCallback(tag: String?, clickType: PopUpClickType?) {
        when (tag) {
            "REMOTE_AUTH_GENERIC_ERROR_DIALOG_TAG", "REMOTE_AUTH_400_DIALOG_TAG", "REMOTE_AUTH_440_DIALOG_TAG" -> {
                // The 400, 440 and generic error dialogs have only an OK button, and it leaves
                // through handleBackPress.
                handleBackPress()
            }

            "CONFIRM_REJECTION_DIALOG_TAG" -> {
                // Cancelling the rejection leaves giveConsent unchanged, so the consent screen
                // stays as it was.
                if(clickType is PopUpClickType.POSITIVE) {
                    giveConsent = false
                    sendConsent()
                }
            }

            "REMOTE_AUTH_500_DIALOG_TAG" -> {
                // Example: the first 500 retries the fetch or the consent and sets firstTry to
                // false. The next 500 dialog is then built with the final text, and its button
                // reaches handleBackPress.
                if (firstTry) {
                    if (giveConsent == null) viewModel.fetchRemoteAuth(args.remoteAuthRequestUrl)
                    else sendConsent()
                    firstTry = false
                } else {
                    handleBackPress()
                }
            }

            "REMOTE_AUTH_NO_NETWORK_DIALOG_TAG" -> {
                // Any click type other than POSITIVE or NEGATIVE does nothing.
                when (clickType) {
                    is PopUpClickType.POSITIVE -> {
                        if (giveConsent == null) viewModel.fetchRemoteAuth(args.remoteAuthRequestUrl)
                        else sendConsent()
                    }

                    is PopUpClickType.NEGATIVE -> {
                        // Before a choice is made, cancelling leaves the screen. After a choice,
                        // only the pending consent is cancelled in the view model.
                        if (giveConsent == null) NavHostFragment.findNavController(this).popBackStack()
                        else viewModel.cancelConsent()
                    }
                    else -> {}
                }
            }

            "REMOTE_AUTH_FATAL_FAIL_RESET" -> {
                handleBackPress()
            }
        }
    }


    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        // Bound here and unbound in onDestroyView, so each created view has one matching bind and
        // unbind.
        customTabActivityHelper.bindCustomTabsService(requireActivity())

        return ComposeView(requireContext()).apply {
            // Releases the composition when the view's lifecycle is destroyed, even if the
            // fragment itself stays on the back stack.
            setViewCompositionStrategy(
                ViewCompositionStrategy.DisposeOnViewTreeLifecycleDestroyed,
            )
            setContent {
                val cxt = LocalContext.current
                // Reads the Material Components theme of the current context and turns it into
                // Compose colors, typography and shapes.
                val (colors, typography, shapes) = createMdcTheme(
                    context = cxt,
                    layoutDirection = LocalLayoutDirection.current,
                )
                SpmCdiThemeFromMdcAdapter(
                    darkTheme = ThemeProvider.isDarkTheme(cxt),
                    colors = colors,
                    typography = typography,
                    shapes = shapes,
                ) {
                    // The whole screen is drawn by RemoteAuthContent, which receives this fragment
                    // to reach its view models and handlers.
                    RemoteAuthContent(this@RemoteAuthFragment).Content()
                }
            }
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Runs each time the view is created, so coming back to a recreated view fetches the
        // request again.
        viewModel.fetchRemoteAuth(args.remoteAuthRequestUrl)
        // The end state's timeout closes this screen when its key is this request's.
        viewLifecycleOwner.lifecycleScope.launch {
            activityViewModel.screenTimeoutState.collect { key -> key?.let { ScreenTimeoutCheck(it, this@RemoteAuthFragment).execute() } }
        }
    }

    /**
     * Returns a single notes item only when a notes URL exists and the request was fetched
     * successfully. In every other case the menu is empty.
     */
    internal fun createMenu(hasNotesUrl: Boolean): List<sg.zentanix.core.ui.components.MenuItem> = buildList {
        if (hasNotesUrl && RemoteAuthFragmentViewModel.RemoteAuthState.STATE_GETTING_REMOTE_AUTH_SUCCESS == viewModel.getRequestState().first) {
            add(MenuItem.NORMAL("", getString(R.string.remote_auth_menu_title), R.drawable.remote_auth_menu_icon, R.id.remote_auth_menu_item))
        }
    }.toList()

    override fun onStart() {
        super.onStart()
        // After a configuration change the flag is only consumed. Otherwise, a prompt that
        // LocalAuthManager reports as showing is copied into the view model's prompt-showing
        // state.
        if (configChanged) {
            configChanged = false
        } else if (localAuthManager.isPromptShowing()) {
            viewModel.promptShowingState().value = true
        }
        // Resumes an unfinished check. PIN_AUTHENTICATING registers the PIN result listener again
        // if it is missing, NOT_AUTHENTICATED relaunches the prompt, and any other status is left
        // alone.
        viewModel.getAuthDetail()?.let { (status, pin) ->
            when (status) {
                LocalAuthManager.AuthDetail.PIN_AUTHENTICATING -> {
                    val checkPinRequestKey: String = PinVerifyFragment.getCheckPinRequestKey(pin)
                    val activeResultListeners = fragmentResultListeners
                    // When fragmentResultListeners is null, no listener is added.
                    if (activeResultListeners != null && !activeResultListeners.contains(checkPinRequestKey)) {
                        startFragmentResultListener(checkPinRequestKey)
                    }
                }

                LocalAuthManager.AuthDetail.NOT_AUTHENTICATED -> gotoPinFingerprintEntry(pin)

                else -> {}
            }
        }
    }

    override fun onStop() {
        super.onStop()
        // A prompt still waiting to open is dropped here; the state stays NOT_AUTHENTICATED, so
        // onStart requests it again.
        handler.removeCallbacksAndMessages(null)
        Timber.d("Debug -- %s (info) -- %s", "config changed", "isChangingConfigurations: ${activity?.isChangingConfigurations}")
        // A configuration change keeps the prompt state for the recreated fragment. A real stop
        // marks the prompt as no longer showing.
        if (activity?.isChangingConfigurations == true) {
            configChanged = true
        } else {
            viewModel.setPromptShowing(false)
        }
        // Final results are cleared so the next onStart does not act on them. PIN_AUTHENTICATING
        // and NOT_AUTHENTICATED are kept so that onStart can resume them.
        viewModel.getAuthDetail()?.let { (status, _) ->
            when (status) {
                LocalAuthManager.AuthDetail.AUTHENTICATED,
                LocalAuthManager.AuthDetail.AUTHENTICATION_FAIL,
                LocalAuthManager.AuthDetail.AUTHENTICATION_CANCELLED,
                -> {
                    viewModel.setAuthDetail(null)
                }
                else -> {}
            }
        }
    }

    /**
     * Cross-fades between screens chosen from the current UiState. The when covers every UiState
     * value without an else, so a new value needs its own branch.
     */
    @Composable
    internal fun RemoteAuthScreens(
        values: PaddingValues,
        topAppBarTitle: MutableState<String>,
        scheduledScreenTimeout: MutableState<Boolean>,
        showAnimation: MutableTransitionState<Boolean>,
        updateMenuItems: (List<sg.zentanix.core.ui.components.MenuItem>) -> Unit,
    ) {
        // Schedules the end-state timeout only once per composition state, keyed by this request's
        // URL. The caller-held flag blocks repeat calls on recomposition.
        fun scheduleScreenTimeout() {
            if (!scheduledScreenTimeout.value) {
                activityViewModel.scheduleScreenTimeout(args.remoteAuthRequestUrl)
                scheduledScreenTimeout.value = true
            }
        }

        val uiState = viewModel.getUiState()
        val targetState = when(uiState) {
            RemoteAuthFragmentViewModel.UiState.LOADING, RemoteAuthFragmentViewModel.UiState.CONSENT -> {
                RemoteAuthScreens.CONSENT_DRAWER
            }
            RemoteAuthFragmentViewModel.UiState.SUCCESS, RemoteAuthFragmentViewModel.UiState.REJECT, RemoteAuthFragmentViewModel.UiState.FAILED_FATAL_RESET -> {
                RemoteAuthScreens.NOTIFICATION_DRAWER
            }
            RemoteAuthFragmentViewModel.UiState.FAILED_INELIGIBLE -> {
                RemoteAuthScreens.ILLUSTRATION_PAGE
            }
            RemoteAuthFragmentViewModel.UiState.CONSENTING -> {
                RemoteAuthScreens.CONSENTING_LOADING
            }
        }

        AnimatedContent(
            targetState = targetState,
            transitionSpec = { fadeIn() togetherWith fadeOut() },
            label = "acRemoteAuthUiState",
        ) { status ->
            RemoteAuthScreensContent(
                topAppBarTitle, this@RemoteAuthFragment, updateMenuItems, uiState, values, showAnimation,
                scheduledScreenTimeout, { scheduleScreenTimeout() },
            ).invoke(this, status)
        }
    }

    /**
     * The connection callback is cleared before unbinding, so a late service callback is not
     * delivered to this fragment.
     */
    override fun onDestroyView() {
        super.onDestroyView()
        customTabActivityHelper.setConnectionCallback(null)
        customTabActivityHelper.unbindCustomTabsService(requireActivity())
    }

    /**
     * Acts on the request state. After a sent consent or an accepted rejection, it cancels the
     * timeout, records the destination in closeFragment and animates out. After a fetch with no
     * choice yet, it pops. While a fetch or a send is in progress, it ignores the press. Any other
     * state leaves at once, to home or back.
     */
    internal fun handleBackPress() {
        when (viewModel.getRequestState().first) {
            RemoteAuthFragmentViewModel.RemoteAuthState.STATE_SENDING_CONSENT_SUCCESS, RemoteAuthFragmentViewModel.RemoteAuthState.STATE_REJECT_OK -> {
                activityViewModel.cancelScreenTimeout()
                backPressState = false
                closeFragment = if (args.backToDashboard) 1 else 0
                showAnimation?.targetState = false
            }

            RemoteAuthFragmentViewModel.RemoteAuthState.STATE_GETTING_REMOTE_AUTH_SUCCESS -> {
                NavHostFragment.findNavController(this).popBackStack()
            }

            RemoteAuthFragmentViewModel.RemoteAuthState.STATE_SENDING_CONSENT, RemoteAuthFragmentViewModel.RemoteAuthState.STATE_GETTING_REMOTE_AUTH -> Unit
            else -> {
                backPressState = false
                if (args.backToDashboard) goToHome() else NavHostFragment.findNavController(this).popBackStack()
            }
        }
    }

    /**
     * Does nothing when no nav controller is found. Otherwise it dispatches a Home event with
     * right-in, left-out navigation options.
     */
    internal fun goToHome() {
        findNavControllerOrNull(this)?.let { navController ->
            DialogFactory.buildUponRightInLeftOutNavOptions { }.apply {
                NavigationDispatcher.dispatch(
                    navController,
                    NavigationEvent.Home(this)
                )
            }
        }
    }

    /**
     * Same pattern as goToHome, with an inbox list event instead.
     */
    internal fun goToInboxMainList() {
        findNavControllerOrNull(this)?.let { navController ->
            DialogFactory.buildUponRightInLeftOutNavOptions { }.apply {
                NavigationDispatcher.dispatch(
                    navController,
                    NavigationEvent.NavigateToInboxMainList(this)
                )
            }
        }
    }

    /**
     * Approving resets firstTry so a 500 on the consent call gets its own retry. A giveConsent of
     * false or null rejects.
     */
    internal fun sendConsent() {
        if(giveConsent == true) {
            firstTry = true
            if(giveConsent != null) viewModel.approveConsent()
        } else {
            viewModel.rejectConsent()
        }
    }

    override fun setSystemBarColor() {}

    override fun setFragmentResultListeners() {
        val keys = fragmentResultListeners
        if (keys != null) {
            for (key in keys) {
                // Only PIN-check request keys get a listener here; the PIN check's answer goes to
                // collectResult (a pass approves and sends the consent, a failure drops it).
                if (key.startsWith("KEY_CHECK_PIN")) {
                    val fragmentId = this.fragmentId
                    findNavControllerOrNull(this)?.let { navController ->
                        setFragmentResultListener(key) { requestKey, bundle ->
                            if (navController.currentDestination?.id == fragmentId) {
                                clearFragmentResultListener(requestKey)
                                viewLifecycleOwner.lifecycleScope.launch { collectResult(bundle.getBoolean("FRAGMENT_RESULT", false)) }
                            }
                        }
                    }
                }
            }
        }
    }

    /**
     * Records NOT_AUTHENTICATED first, so if the screen stops before a prompt appears, the pending
     * step is still known. Without biometrics, it goes straight to PIN entry and may call a
     * follow-up helper. With biometrics, it posts the prompt after 500 ms.
     */
    internal fun gotoPinFingerprintEntry(checkPinId: Int) {
        viewModel.setAuthDetail(Pair(LocalAuthManager.AuthDetail.NOT_AUTHENTICATED, checkPinId))
        val application = requireActivity().application
        if (!BiometricPromptLauncher.isBiometricEnabled(application)) {
            // The PIN helpers are resolved reflectively through the class cache
            val currentThreadTimeMillis = SystemClock.currentThreadTimeMillis()
            val packedPositionForChild = ExpandableListView.getPackedPositionForChild(0, 0)
            // Reads the static INSTANCE field of the loaded class, which is how a Kotlin object's
            // single instance is reached.
            val pinEntryHelper = (ReflectionCache.loadClass(
                (1 - currentThreadTimeMillis.compareTo(-1L)).toChar(),
                5 - (ViewConfiguration.getKeyRepeatDelay() shr 16),
                packedPositionForChild.compareTo(0L) + 531,
            ) as Class<*>).getField("INSTANCE").get(null)
            val fallbackFromBio: Boolean
            try {
                // The Method is looked up once and stored in methodCache under a fixed key, so
                // later calls skip the getMethod lookup.
                var method = ReflectionCache.methodCache.get(709576736)
                if (method == null) {
                    val complexToFloat = TypedValue.complexToFloat(0)
                    method = (ReflectionCache.loadClass(
                        (ViewConfiguration.getMinimumFlingVelocity() shr 16).toChar(),
                        4 - ExpandableListView.getPackedPositionChild(0L),
                        (if (complexToFloat > 0f) 1 else if (complexToFloat == 0f) 0 else -1) + 530,
                    ) as Class<*>).getMethod("aAO_", Application::class.java)
                    ReflectionCache.methodCache.put(709576736, method)
                }
                // The invoked method's Boolean result becomes fallbackFromBio, which is passed to
                // gotoPinEntry and decides whether the follow-up call runs.
                fallbackFromBio = (method as Method).invoke(pinEntryHelper, application) as Boolean
            } catch (e: Throwable) {
                // Method.invoke wraps an exception thrown by the target in
                // InvocationTargetException. Rethrowing its cause surfaces the original exception,
                // or the Throwable itself when it has no cause.
                throw e.cause ?: e
            }
            gotoPinEntry(checkPinId, fallbackFromBio = fallbackFromBio)
            // When fallbackFromBio is false, PIN entry is the only step taken.
            if (!fallbackFromBio) return
            val pinEntryFollowUp = (ReflectionCache.loadClass(
                (ViewConfiguration.getEdgeSlop() shr 16).toChar(),
                ExpandableListView.getPackedPositionChild(0L) + 6,
                ((Process.getThreadPriority(0) + 20) shr 6) + 530,
            ) as Class<*>).getField("INSTANCE").get(null)
            try {
                // Cached the same way as the first method, under its own key.
                var method = ReflectionCache.methodCache.get(-1631126456)
                if (method == null) {
                    val indexChar = (-1 - TextUtils.indexOf("", '0', 0)).toChar()
                    val packedPositionForGroup = ExpandableListView.getPackedPositionForGroup(0)
                    method = (ReflectionCache.loadClass(
                        indexChar,
                        packedPositionForGroup.compareTo(0L) + 5,
                        530 - (ViewConfiguration.getFadingEdgeLength() shr 16),
                    ) as Class<*>).getMethod("aAw_", Application::class.java)
                    ReflectionCache.methodCache.put(-1631126456, method)
                }
                (method as Method).invoke(pinEntryFollowUp, application)
            } catch (e: Throwable) {
                throw e.cause ?: e
            }
            return
        }
        // onStop removes this callback if it has not run yet. The auth detail stays
        // NOT_AUTHENTICATED in that case.
        handler.postDelayed({
            bioPrmptButtonPressed = false
            // False only for the one checkPinId that shouldUpdateLastAuth excludes.
            val lastAuth = shouldUpdateLastAuth(checkPinId)
            // Success records AUTHENTICATED, and error and failure record FAIL and CANCELLED;
            // onStop clears all three. A crypto success clears the detail and goes to PIN entry,
            // and closing the prompt also falls back to PIN entry.
            BiometricPromptLauncher.showBiometricPrompt(
                application, this,
                subText = null,
                shouldUpdateLastAuthTime = lastAuth,
                authManager = localAuthManager,
                successCallback = {
                    viewModel.setAuthDetail(Pair(LocalAuthManager.AuthDetail.AUTHENTICATED, checkPinId))
                },
                authSucceedWithCryptoCallback = { _ ->
                    viewModel.setAuthDetail(null)
                    gotoPinEntry(checkPinId)
                },
                errorCallback = { _, _ ->
                    viewModel.setAuthDetail(Pair(LocalAuthManager.AuthDetail.AUTHENTICATION_FAIL, checkPinId))
                },
                failureCallback = {
                    viewModel.setAuthDetail(Pair(LocalAuthManager.AuthDetail.AUTHENTICATION_CANCELLED, checkPinId))
                },
                onBioCloseClickedCallback = {
                    gotoPinEntry(checkPinId, fallbackFromBio = true)
                }
            )
        }, 500L)
    }

    /**
     * Records PIN_AUTHENTICATING, then calls startFragmentResultListener with the key derived from
     * checkPinId, then navigates to PIN verification. pinLastAuth and fallbackFromBio are passed
     * on as bioEnrollmentChanged and hasWeakBiometric.
     */
    internal fun gotoPinEntry(checkPinId: Int, pinLastAuth: Boolean = false, fallbackFromBio: Boolean = false) {
        viewModel.setAuthDetail(Pair(LocalAuthManager.AuthDetail.PIN_AUTHENTICATING, checkPinId))
        startFragmentResultListener(PinVerifyFragment.getCheckPinRequestKey(checkPinId))
        NavigationEvent.NavigateTo(
            args = PinVerifyFragmentArgs(
                purpose = "PURPOSE_CHECK_PIN",
                verifyText = getString(R.string.remote_auth_pin_title),
                requestCode = checkPinId,
                fragmentResultApi = true,
                updateLastAuth = shouldUpdateLastAuth(checkPinId),
                bioEnrollmentChanged = pinLastAuth,
                hasWeakBiometric = fallbackFromBio,
                networkTransaction = true,
            )
        ).apply {
            NavigationDispatcher.dispatch(NavHostFragment.findNavController(this@RemoteAuthFragment), this)
        }
    }

    /**
     * Returns true for every checkPinId except 1203.
     */
    private fun shouldUpdateLastAuth(checkPinId: Int): Boolean {
        return checkPinId != 1203
    }

    /**
     * Opens the given URI in the in-app web view destination instead of a custom tab.
     */
    override fun openUri(uri: Uri?) {
        NavigationEvent.NavigateTo(
            args = SimpleWebViewFragmentArgs(
                filePath = uri.toString(),
            )
        ).apply {
            NavigationDispatcher.dispatch(NavHostFragment.findNavController(this@RemoteAuthFragment), this)
        }
    }

    internal fun openUrl(url: String?) {
        Timber.d("Debug -- %s (info) -- %s", "openUrl", "Handling link click: $url")
        // Null or blank URLs are ignored. This fragment is passed as the callback that receives
        // the link back if needed.
        if (!url.isNullOrBlank()) {
            HyperlinkHandler.openCustomTab(requireActivity(), R.color.custom_tab_toolbar, url, this)
        }
    }

    internal fun confirmRejection() {
        showCustomDialog(
            title = getString(R.string.remote_auth_confirm_rejection_title),
            message = getString(R.string.remote_auth_confirm_rejection_message),
            positiveButton = getString(R.string.button_reject),
            negativeButton = getString(R.string.button_cancel),
            tag = "CONFIRM_REJECTION_DIALOG_TAG",
        )
    }

    internal fun noNetworkErrorDialog() {
        showCustomDialog(
            title = getString(R.string.remote_auth_no_network_title),
            message = getString(R.string.remote_auth_no_network_message),
            positiveButton = getString(R.string.button_retry),
            negativeButton = getString(R.string.button_cancel),
            tag = "REMOTE_AUTH_NO_NETWORK_DIALOG_TAG",
        )
    }

    /**
     * A null message falls back to the view model's generic error text. The 400 tag makes the OK
     * button leave the screen.
     */
    internal fun remoteAuthGenericErrorDialog(message: String?) {
        showCustomDialog(
            title = getString(R.string.remote_auth_error_title),
            message = message ?: RemoteAuthFragmentViewModel.getErrorMessage(requireContext(), null, false),
            positiveButton = getString(R.string.button_ok),
            tag = "REMOTE_AUTH_400_DIALOG_TAG",
        )
    }

    /**
     * A null message falls back to the built-in 440 text.
     */
    internal fun remoteAuth440ErrorDialog(message: String?) {
        showCustomDialog(
            title = getString(R.string.remote_auth_440_title),
            message = message ?: getString(R.string.remote_auth_440_message),
            positiveButton = getString(R.string.button_ok),
            tag = "REMOTE_AUTH_440_DIALOG_TAG",
        )
    }

    /**
     * firstTry selects the retry texts or the final texts. A server message replaces only the
     * body, while the title and button still follow firstTry.
     */
    internal fun remoteAuth500ErrorDialog(message: String?) {
        var title = getString(R.string.remote_auth_500_title)
        var label = getString(R.string.remote_auth_500_message)
        var action = getString(R.string.button_try_again)
        if (!firstTry) {
            title = getString(R.string.remote_auth_error_title)
            label = getString(R.string.remote_auth_500_final_message)
            action = getString(R.string.button_ok)
        }
        showCustomDialog(
            title = title,
            message = message ?: label,
            positiveButton = action,
            tag = "REMOTE_AUTH_500_DIALOG_TAG",
        )
    }

    /**
     * The server message is inserted into the reset template through LocaleUtils, so the template
     * is used even when message is null.
     */
    internal fun remoteAuthFatalFailResetDialog(message: String?) {
        showCustomDialog(
            title = getString(R.string.remote_auth_fatal_reset_title),
            message = LocaleUtils.formatMessage(getString(R.string.remote_auth_fatal_reset_message), message),
            positiveButton = getString(R.string.button_ok),
            tag = "REMOTE_AUTH_FATAL_FAIL_RESET",
        )
    }

    /**
     * Shows a dialog only when showDialog holds false. A request made while another dialog is
     * open, or before the state is bound, is dropped. Null strings become empty, but negativeText
     * stays null to mean there is no second button.
     */
    private fun showCustomDialog(
        title: String?,
        message: String?,
        positiveButton: String?,
        negativeButton: String? = null,
        tag: String?,
    ) {
        if (showDialog?.value == false) {
            dialogState?.value = DialogState(
                dialogTitle = title,
                contentText = message.orEmpty(),
                positiveText = positiveButton.orEmpty(),
                negativeText = negativeButton,
                dialogTag = tag.orEmpty(),
            )
            showDialog?.value = true
        }
    }
}
