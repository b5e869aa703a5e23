/*
 * Runs the digital-signing consent screen. It checks whether signing is ready and which
 * certificate exists, requests a challenge for the sign reference in the navigation args, shows
 * the consent details or a result drawer in Compose, and sends each outcome to a dialog or another
 * destination. The challenge state in the nav-graph view model decides what DigitalSigningScreen
 * draws. Failure states open tagged dialogs whose button presses come back through
 * handleDialogClick. Revealing user details or confirming goes through gotoPinFingerprintEntry,
 * which tries biometrics and falls back to a PIN screen that answers through fragment results; the
 * pending step is kept in the view model across onStop and onStart so it can resume.
 */
package sg.zentanix.fragment

import timber.log.Timber
import sg.zentanix.sp.R
import android.app.Application
import android.content.SharedPreferences
import android.graphics.Color
import android.graphics.PointF
import android.os.Bundle
import android.os.SystemClock
import android.security.keystore.KeyPermanentlyInvalidatedException
import android.text.TextUtils
import android.util.TypedValue
import android.view.Gravity
import android.view.KeyEvent
import android.view.LayoutInflater
import android.view.View
import android.view.ViewConfiguration
import android.view.ViewGroup
import android.widget.ExpandableListView

import androidx.compose.animation.core.MutableTransitionState
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.material.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.runtime.DisposableEffect
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.ComposeView
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.LocalLayoutDirection
import androidx.compose.ui.platform.ViewCompositionStrategy
import androidx.compose.ui.res.stringResource
import androidx.fragment.app.activityViewModels
import androidx.fragment.app.clearFragmentResult
import androidx.fragment.app.setFragmentResultListener
import androidx.hilt.navigation.fragment.hiltNavGraphViewModels
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import androidx.navigation.fragment.findNavController
import androidx.navigation.fragment.navArgs

import com.google.accompanist.themeadapter.material.createMdcTheme

import dagger.hilt.android.AndroidEntryPoint

import java.lang.reflect.Method

import javax.crypto.Mac
import javax.inject.Inject

import kotlin.coroutines.intrinsics.suspendCoroutineUninterceptedOrReturn
import kotlin.math.sign

import kotlinx.coroutines.runBlocking
import androidx.lifecycle.lifecycleScope
import kotlinx.coroutines.flow.onCompletion
import kotlinx.coroutines.launch

import app.NdiApplication as AppContext
import o.AppLinkChecker
import o.BiometricPromptLauncher
import o.KeyAliasSource
import common.DialogFactory
import o.DispatcherProvider
import o.LocalAuthManager
import common.NavigationEvent
import o.PinEvent
import o.ReflectionCache as ReflectionBridge
import common.ThemeProvider
import common.DateFormatter
import common.withErrorCode
import common.findNavControllerOrNull
import common.trackEvent
import androidx.biometric.BiometricPrompt
import common.navigateSafely
import common.navigateTo
import common.currentLocale

import sg.zentanix.core.ui.components.BasicScreenScaffold
import sg.zentanix.core.ui.components.ComposableStateCallback
import sg.zentanix.core.ui.components.DialogState
import sg.zentanix.core.ui.components.PopUpClickType
import sg.zentanix.core.ui.components.screens.ConsentContentItem
import sg.zentanix.core.ui.components.screens.NotificationDrawerScreen
import sg.zentanix.core.ui.components.screens.TextLabelItem
import sg.zentanix.core.ui.theme.SpmCdiThemeFromMdcAdapter
import sg.zentanix.core.ui.theme.extraColors
import sg.zentanix.core.ui.theme.spacing
import sg.zentanix.model.BaseDSTSTokenPayload
import sg.zentanix.model.DSAuthTokenPayload
import sg.zentanix.viewModel.DSAuthenticationFragmentViewModel
import sg.zentanix.viewModel.DashBoardActivityViewModel

@AndroidEntryPoint
class DSAuthenticationFragment : Hilt_DSAuthenticationFragment() {

    /**
     * Supplies the IO dispatcher that startProcess blocks on while the first certificate call
     * runs.
     */
    @Inject
    lateinit var dispatcherProvider: DispatcherProvider

    /**
     * Scoped to the digital_signing_navigation graph, so the challenge result and authentication
     * detail are shared with that graph's other destinations and outlive this fragment's view
     * while the graph stays on the back stack.
     */
    internal val viewModel: DSAuthenticationFragmentViewModel by hiltNavGraphViewModels(R.id.digital_signing_navigation)
    /**
     * Activity-scoped; it holds the screen-timeout schedule and the user name and photo shown on
     * the consent screen.
     */
    internal val activityViewModel: DashBoardActivityViewModel by activityViewModels()

    private val args: DSAuthenticationFragmentArgs by navArgs()

    /**
     * Captured as the destination id when a PIN result listener is registered, to tell whether
     * this screen is still current when the result arrives.
     */
    override val fragmentId: Int
        get() = R.id.dsAuthenticationFragment

    @Inject lateinit var localAuthManager: LocalAuthManager

    /**
     * Computed once on first use: the sign reference if present, otherwise the fixed fallback key.
     * Scheduling the timeout and matching its emission both use this key, so an emission only
     * closes this screen when it carries the same key.
     */
    internal val screenTimeoutKey: String by lazy { args.signRef ?: "DS_AUTH_TIMEOUT_KEY" }

    /**
     * Set in onStop when the activity is being recreated for a configuration change and cleared in
     * the next onStart, which then skips the expiry check once so a rotation does not hide details
     * the user has revealed.
     */
    var configChanged = false

    /**
     * Maps a dialog tag and the button pressed to the next step; a null tag or a tag not listed
     * does nothing. Each tag matches one dialog builder below, so a tag string must be changed on
     * both sides.
     */
    internal fun handleDialogClick(tag: String?, clickType: PopUpClickType) {
        tag?.let {
            when (tag) {
                "DS_AUTH_APP_NOT_SETUP_DIAG_FRAG_TAG" -> {
                    if (clickType is PopUpClickType.POSITIVE) {
                        analytics.trackEvent("misc", "event", "android_not_setup_continue_setup")
                        DialogFactory.showLeaveDialog(requireActivity())
                    } else {
                        analytics.trackEvent("misc", "event", "android_not_setup_cancel")
                        DialogFactory.finishActivity(requireActivity())
                    }
                }

                "PROCESS_ERROR_DIALOG_TAG_400" -> {
                    if (clickType is PopUpClickType.POSITIVE) {
                        finishFragment()
                    } else if (clickType is PopUpClickType.NEGATIVE) {
                        gotoContactUs()
                    }
                }
                "PROCESS_ERROR_DIALOG_TAG_500" -> {
                    if (clickType is PopUpClickType.POSITIVE) {
                        startProcess()
                    } else if (clickType is PopUpClickType.NEGATIVE) {
                        gotoContactUs()
                    } else if (clickType is PopUpClickType.NEUTRAL) {
                        finishFragment()
                    }
                }
                "PROCESS_FAIL_DIALOG_TAG" -> {
                    if (clickType is PopUpClickType.POSITIVE) {
                        startProcess()
                    } else if (clickType is PopUpClickType.NEGATIVE) {
                        finishFragment()
                    }
                }

                "NO_NETWORK_DIALOG_TAG" -> {
                    if (clickType is PopUpClickType.POSITIVE) {
                        startProcess()
                    } else if (clickType is PopUpClickType.NEGATIVE) {
                        finishFragment()
                    }
                }
                "NCA_CERT_REVOKED_TAG" -> {
                    if (clickType is PopUpClickType.POSITIVE) {
                        viewModel.startChallenge()
                        findNavController().navigateTo(
                            NavigationEvent.NavigateTo(
                                DialogFactory.dsWelcomeNavOptions { },
                                DSWelcomeFragmentArgs("SIGN_TYPE_DOC_RENEWAL", "")
                            )
                        )
                    } else if (clickType is PopUpClickType.NEGATIVE) {
                        viewModel.startChallenge()

                        if (AppLinkChecker.isAppLink(requireActivity())) {
                            DialogFactory.finishActivity(requireActivity())
                        } else {
                            findNavController().navigateTo(
                                NavigationEvent.Home(
                                    DialogFactory.homeNavOptions { }
                                )
                            )
                        }
                    }
                }
                "PROCESS_EXPIRED_DIALOG_TAG",
                "CHALLENGE_FATAL_FAIL_RESET_DIALOG_TAG",
                "PROCESS_FATAL_FAIL_DIALOG_TAG" -> {
                    finishFragment()
                }
            }
        }
    }

    /**
     * Ignored while a challenge request or its JWT verification is in flight, so back cannot leave
     * mid-request. Otherwise it logs a decline unless the challenge already succeeded, cancels the
     * pending screen timeout and leaves.
     */
    internal fun backPressed() {
        val (challengeState, _) = viewModel.getChallengeResult()
        if (challengeState != DSAuthenticationFragmentViewModel.ChallengeState.CHALLENGE_STARTED &&
            challengeState != DSAuthenticationFragmentViewModel.ChallengeState.CHALLENGE_JWT_VERIFY_STARTED) {
            if (challengeState != DSAuthenticationFragmentViewModel.ChallengeState.CHALLENGE_SUCCESS) {
                analytics.logEvent("dss_no")
            }
            activityViewModel.cancelScreenTimeout()
            finishFragment()
        }
    }

    /**
     * Calls viewModel.startChallenge() before leaving, as the other exit paths do. An app-link
     * launch finishes the whole activity so control returns to the calling app; an in-app launch
     * navigates to Home.
     */
    private fun finishFragment() {
        viewModel.startChallenge()

        if (AppLinkChecker.isAppLink(requireActivity())) {
            DialogFactory.finishActivity(requireActivity())
        } else {
            findNavController().navigateTo(
                NavigationEvent.Home(
                    DialogFactory.homeNavOptions { }
                )
            )
        }
    }

    /**
     * Keeps the entry event from being logged again when onCreateView runs for a recreated view on
     * the same fragment instance.
     */
    var firebaseLogged = false

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {

        // Without a sign reference the flow cannot continue, so the fatal dialog gets no code and
        // uses the generic message. Entry analytics are skipped in that case.
        if (args.signRef == null) {
            processFatalFailDialog()
        } else if (!firebaseLogged) {
            if (AppLinkChecker.isAppLink(requireActivity())) {
                analytics.logEvent("dss_applink")
            } else {
                analytics.logEvent("dss_qr")
            }

            firebaseLogged = true
        }

        val composeView = ComposeView(requireContext()).apply {
            // Ties the composition to the view lifecycle rather than the fragment's, so it is
            // disposed when the view is destroyed while the fragment itself may stay on the back
            // stack.
            setViewCompositionStrategy(
                ViewCompositionStrategy.DisposeOnLifecycleDestroyed(viewLifecycleOwner)
            )

            setContent {
                val context = LocalContext.current
                val layoutDirection = LocalLayoutDirection.current

                // Reads the current MDC theme attributes into Compose colors, typography and
                // shapes so the Compose screen matches the view theme, with dark mode taken from
                // ThemeProvider.
                val (mdcColors, mdcTypography, mdcShapes) = createMdcTheme(
                    context = context,
                    layoutDirection = layoutDirection
                )
                SpmCdiThemeFromMdcAdapter(
                    ThemeProvider.isDarkTheme(context),
                    colors = mdcColors,
                    typography = mdcTypography,
                    shapes = mdcShapes
                ) {
                    DSAuthenticationFragmentContent(this@DSAuthenticationFragment)()
                }
            }
        }

        return composeView
    }

    /**
     * Only PIN-check request keys get a listener. The nav controller and destination id are
     * captured at registration; with no nav controller no listener is added. A result is cleared
     * only while this fragment is the current destination; once it is, the PIN check's answer is
     * read (DSAuthenticationFragmentResultCollector: 545 goes on to verifying, 546 reveals).
     */
    override fun setFragmentResultListeners() {
        fragmentResultListeners?.forEach { requestKey ->
            if (requestKey.startsWith("KEY_CHECK_PIN")) {
                val destinationId = fragmentId
                val navController = findNavControllerOrNull(this)
                if (navController != null) {
                    setFragmentResultListener(requestKey) { key, bundle ->
                        // Only consume the result while this fragment is the current destination
                        if (navController.currentDestination?.id == destinationId) {
                            clearFragmentResult(key)
                        }
                        // Each result starts a collection on the view lifecycle scope, so it is
                        // cancelled when the view is destroyed. onCompletion passes the error
                        // handler for this request key the cause, which is null on normal
                        // completion.
                        viewLifecycleOwner.lifecycleScope.launch {
                            DSAuthenticationFragmentResultFlow(navController.currentBackStackEntryFlow, destinationId)
                                .onCompletion { cause -> DSAuthenticationFragmentResultErrorHandler(requestKey)(this, cause) }
                                .collect(DSAuthenticationFragmentResultCollector<Unit>(requestKey, key, bundle, this@DSAuthenticationFragment, this, this@DSAuthenticationFragment))
                        }
                    }
                }
            }
        }
    }

    override fun onStart() {
        super.onStart()

        // The readiness checks run only before any challenge exists, so returning from PIN entry,
        // a dialog or a configuration change does not restart the process.
        if (viewModel.getChallengeResult().first == DSAuthenticationFragmentViewModel.ChallengeState.NOT_STARTED) {
            // The availability check is resolved and invoked reflectively
            val availabilityCheck = (ReflectionBridge.loadClass(
                (ExpandableListView.getPackedPositionChild(0L) + 1).toChar(),
                5 - (ViewConfiguration.getLongPressTimeout() shr 16),
                530 - Color.blue(0)
            ) as Class<*>).getField("INSTANCE").get(null)
            // The Method is looked up once and stored in methodCache under a fixed key; later
            // calls skip both the class load and the lookup.
            val isEnabled = try {
                var method = ReflectionBridge.methodCache.get(-291928669)
                if (method == null) {
                    val fraction = TypedValue.complexToFraction(0, 0.0f, 0.0f)
                    method = (ReflectionBridge.loadClass(
                        KeyEvent.normalizeMetaState(0).toChar(),
                        5 - (if (fraction > 0.0f) 1 else if (fraction == 0.0f) 0 else -1),
                        TextUtils.getCapsMode("", 0, 0) + 530
                    ) as Class<*>).getMethod("beG")
                    ReflectionBridge.methodCache.put(-291928669, method)
                }
                (method as Method).invoke(availabilityCheck) as Boolean
            } catch (e: Throwable) {
                // Reflection wraps an exception thrown by the target in InvocationTargetException.
                // Rethrowing its cause surfaces the original exception; e itself is rethrown when
                // there is no cause.
                throw e.cause ?: e
            }

            // When the check returns false nothing is started here, and onStart goes on to the
            // authentication handling below.
            if (isEnabled) {
                // The preferences come from a cached method invoked on securePref; a missing
                // "myinfo" entry reads as false.
                val securePref = this.securePref
                val preferences = try {
                    var method = ReflectionBridge.methodCache.get(791017621)
                    if (method == null) {
                        method = (ReflectionBridge.loadClass(
                            Color.green(0).toChar(),
                            6 - ViewConfiguration.getGlobalActionKeyTimeout().sign,
                            (ViewConfiguration.getWindowTouchSlop() shr 8) + 535
                        ) as Class<*>).getMethod("aBc_")
                        ReflectionBridge.methodCache.put(791017621, method)
                    }
                    (method as Method).invoke(securePref) as SharedPreferences
                } catch (e: Throwable) {
                    throw e.cause ?: e
                }

                // Each failed prerequisite navigates to the unavailable screen with its own code
                // and returns, which skips the authentication handling below: 822-FN000 when the
                // flag is off, 822-FN001 when digital signing is not ready.
                if (!preferences.getBoolean("myinfo", false)) {
                    navigateToDSUnavailable("822-FN000")
                    return
                }
                if (!viewModel.isDigitalSignReady()) {
                    navigateToDSUnavailable("822-FN001")
                    return
                }
                startProcess()
            }
        }

        // Right after a configuration change the flag is consumed and the expiry check is skipped.
        // Otherwise an expired local authentication sets the authentication state to true; the
        // consent screen's user item receives that state as shouldHideInfo, so the details hide
        // again.
        if (configChanged) {
            configChanged = false
        }
        else if (localAuthManager.isAuthenticationExpired()) {
            viewModel.getAuthenticationState().value = true
        }

        // Resumes an authentication that was in progress when the fragment stopped, using the
        // request code stored with it.
        viewModel.getAuthenticationDetail()?.let {
            val (detail, requestCode) = it
            when(detail) {
                LocalAuthManager.AuthDetail.NOT_AUTHENTICATED -> {
                    gotoPinFingerprintEntry(requestCode)
                }
                // The PIN screen is already on the stack, so only its result listener is
                // registered again, and only when the key is not already in
                // fragmentResultListeners.
                LocalAuthManager.AuthDetail.PIN_AUTHENTICATING -> {
                    val verifyKey = PinVerifyFragment.getCheckPinRequestKey(requestCode)
                    fragmentResultListeners?.let {
                        if (!it.contains(verifyKey)) {
                            startFragmentResultListener(verifyKey)
                        }
                    }
                }
                else -> {}
            }
        }
    }

    override fun onStop() {
        super.onStop()

        Timber.d("Debug -- %s (info) -- %s", "config changed", "isChangingConfigurations: ${this.activity?.isChangingConfigurations.toString()}")

        // A configuration change keeps the current state for the next onStart; a real stop calls
        // viewModel.startAuthentication(false).
        if (this.activity?.isChangingConfigurations == true) {
            configChanged = true
        } else {
            viewModel.startAuthentication(false)
        }

        // Finished outcomes are cleared so the next onStart does not act on them again.
        // NOT_AUTHENTICATED and PIN_AUTHENTICATING are kept so onStart can resume them.
        viewModel.getAuthenticationDetail()?.let {
            val (detail, _) = it
            when(detail) {
                LocalAuthManager.AuthDetail.AUTHENTICATED, LocalAuthManager.AuthDetail.AUTHENTICATION_FAIL,
                LocalAuthManager.AuthDetail.AUTHENTICATION_CANCELLED -> {
                    viewModel.setAuthenticationDetail(null)
                }
                else -> {}
            }
        }
    }

    /**
     * Authenticates for a request code: 545 goes on to verifying on success and 546 reveals the
     * user details. The pending state is stored first so an interrupted attempt resumes in
     * onStart. With biometrics disabled or unavailable it goes straight to PIN entry; otherwise it
     * shows the biometric prompt, and several error paths fall back to PIN entry.
     */
    internal fun gotoPinFingerprintEntry(requestCode: Int) {

        viewModel.setAuthenticationDetail(LocalAuthManager.AuthDetail.NOT_AUTHENTICATED to requestCode)

        val app = requireActivity().application
        if (!BiometricPromptLauncher.isBiometricEnabled(app) || !BiometricPromptLauncher.canAuthenticate(
                app
            )) {
            val biometricCheck = (ReflectionBridge.loadClass(
                (1 - android.os.Process.getElapsedCpuTime().sign).toChar(),
                6 - SystemClock.elapsedRealtime().sign,
                View.resolveSize(0, 0) + 530
            ) as Class<*>).getField("INSTANCE").get(null)
            // The Boolean from this reflective call on the application is passed to the PIN screen
            // as hasWeakBiometric.
            val biometricChanged = try {
                var method = ReflectionBridge.methodCache.get(709576736)
                if (method == null) {
                    method = (ReflectionBridge.loadClass(
                        (ViewConfiguration.getFadingEdgeLength() shr 16).toChar(),
                        (ViewConfiguration.getMaximumFlingVelocity() shr 16) + 5,
                        530 - View.MeasureSpec.getSize(0)
                    ) as Class<*>).getMethod("aAO_", Application::class.java)
                    ReflectionBridge.methodCache.put(709576736, method)
                }
                (method as Method).invoke(biometricCheck, app) as Boolean
            } catch (e: Throwable) {
                throw e.cause ?: e
            }
            gotoPinEntry(requestCode, hasWeakBiometric = biometricChanged)

            // Only when that result was true is a second cached method invoked with the
            // application on another INSTANCE. This happens after navigation to PIN entry has been
            // requested, so the flag the PIN screen received reflects the state before this call.
            if (biometricChanged) {
                val biometricReset = (ReflectionBridge.loadClass(
                    (ViewConfiguration.getTouchSlop() shr 8).toChar(),
                    (KeyEvent.getMaxKeyCode() shr 16) + 5,
                    TextUtils.getCapsMode("", 0, 0) + 530
                ) as Class<*>).getField("INSTANCE").get(null)
                try {
                    var method = ReflectionBridge.methodCache.get(-1631126456)
                    if (method == null) {
                        method = (ReflectionBridge.loadClass(
                            (ViewConfiguration.getLongPressTimeout() shr 16).toChar(),
                            5 - TextUtils.indexOf("", "", 0),
                            530 - ExpandableListView.getPackedPositionForGroup(0).sign
                        ) as Class<*>).getMethod("aAw_", Application::class.java)
                        ReflectionBridge.methodCache.put(-1631126456, method)
                    }
                    (method as Method).invoke(biometricReset, app)
                } catch (e: Throwable) {
                    throw e.cause ?: e
                }
            }
            // PIN entry has taken over, so the biometric prompt is not shown.
            return
        }
        analytics.logEvent("dss_biometric")

        // A successful prompt is trusted only through its CryptoObject's Mac, which is checked
        // reflectively together with the application. A null CryptoObject or Mac sends the user to
        // PIN entry instead.
        val onAuthenticationSuccess: (BiometricPrompt.CryptoObject?) -> Unit = { cryptoObject ->
                cryptoObject?.mac?.let { mac ->
                    val length = PointF.length(0.0f, 0.0f)
                    val enrollmentCheck = (ReflectionBridge.loadClass(
                        KeyEvent.getDeadChar(0, 0).toChar(),
                        Gravity.getAbsoluteGravity(0, 0) + 5,
                        530 - (if (length > 0.0f) 1 else if (length == 0.0f) 0 else -1)
                    ) as Class<*>).getField("INSTANCE").get(null)
                    val enrollmentChanged = try {
                        var method = ReflectionBridge.methodCache.get(-881808702)
                        if (method == null) {
                            method = (ReflectionBridge.loadClass(
                                (ViewConfiguration.getFadingEdgeLength() shr 16).toChar(),
                                Color.red(0) + 5,
                                (ViewConfiguration.getMaximumFlingVelocity() shr 16) + 530
                            ) as Class<*>).getMethod("aAz_", Application::class.java, Mac::class.java)
                            ReflectionBridge.methodCache.put(-881808702, method)
                        }
                        (method as Method).invoke(enrollmentCheck, app, mac) as Boolean
                    } catch (e: Throwable) {
                        throw e.cause ?: e
                    }

                    // A false result counts as success: the state becomes AUTHENTICATED and the
                    // request code picks the next step, 545 to the verifying screen and 546 to
                    // viewModel.onPinVerified(true); other codes only record the state. A true
                    // result falls back to PIN entry flagged with bioEnrollmentChanged.
                    if (!enrollmentChanged) {
                        viewModel.setAuthenticationDetail(
                            LocalAuthManager.AuthDetail.AUTHENTICATED to requestCode
                        )

                        when (requestCode) {
                            545 -> {
                                gotoVerifying()
                            }
                            546 -> {
                                viewModel.onPinVerified(true)
                            }
                        }
                    } else {
                        gotoPinEntry(requestCode, bioEnrollmentChanged = true)
                    }
                } ?: gotoPinEntry(requestCode)
            }
        // The last-auth time is updated for every request code except 545, the same rule passed to
        // the PIN screen as updateLastAuth.
        BiometricPromptLauncher.authenticate(app, this,
            promptInfo = null,
            updateLastAuth = shouldUpdateLastAuth(requestCode),
            localAuthManager = localAuthManager,
            onAuthFail = {
                viewModel.setAuthenticationDetail(
                    LocalAuthManager.AuthDetail.AUTHENTICATION_FAIL to requestCode
                )
            },
            onAuthSuccess = onAuthenticationSuccess,
            onOtherException = { errString, ex ->
                if (ex is KeyPermanentlyInvalidatedException) {
                    gotoPinEntry(requestCode, bioEnrollmentChanged = true)
                } else {
                    AppContext.showToast("Biometrics: $errString", app, 1)
                    gotoPinEntry(requestCode)
                }
            },
            onAuthCancelled = {
                viewModel.setAuthenticationDetail(
                    LocalAuthManager.AuthDetail.AUTHENTICATION_CANCELLED to requestCode
                )
            },
            onAuthFailOrOnError = {
                gotoPinEntry(requestCode)
            })
    }

    /**
     * For example, 545 gives false and 546 gives true.
     */
    private fun shouldUpdateLastAuth(requestCode: Int): Boolean {
        return requestCode != 545
    }

    /**
     * Marks the PIN step as in progress and registers the result listener for this request code
     * before navigating, so a listener exists when PinVerifyFragment posts its answer.
     * networkTransaction is true only for 545.
     */
    private fun gotoPinEntry(requestCode: Int, bioEnrollmentChanged: Boolean = false, hasWeakBiometric: Boolean = false) {
        analytics.logEvent("dss_pin")
        viewModel.setAuthenticationDetail(
            LocalAuthManager.AuthDetail.PIN_AUTHENTICATING to requestCode)

        startFragmentResultListener(PinVerifyFragment.getCheckPinRequestKey(requestCode))

        findNavController().navigateTo(
            NavigationEvent.NavigateTo(
                args = PinVerifyFragmentArgs(
                    "PURPOSE_CHECK_PIN",
                    null,
                    verifyDescText = getString(R.string.ds_auth_pin_subtitle),
                    requestCode = requestCode,
                    fragmentResultApi = true,
                    updateLastAuth = shouldUpdateLastAuth(requestCode),
                    bioEnrollmentChanged = bioEnrollmentChanged,
                    hasWeakBiometric = hasWeakBiometric,
                    networkTransaction = requestCode == 545
                )
            )
        )
    }

    /**
     * navigateSafely is given the verifying destination's id along with the action and default
     * options.
     */
    internal fun gotoVerifying() {
        val dir = DSAuthenticationFragmentDirections.actionDSAuthenticationFragmentToDSVerifyingFragment()

        findNavController().navigateSafely(
            dir, R.id.dsVerifyingFragment, DialogFactory.defaultNavOptions()
        )
    }

    /**
     * Renders the screen from the challenge state, reference and payload triple. Failure states
     * open dialogs during composition; showCustomDialog ignores repeats while a dialog is visible,
     * so recomposing in the same state does not stack dialogs.
     */
    @Composable
    fun DigitalSigningScreen (
        processState: Triple<DSAuthenticationFragmentViewModel.ChallengeState, String?, BaseDSTSTokenPayload?>
    ) {
        // Starts as (true, null) and becomes (false, payload) only on CHALLENGE_SUCCESS; the
        // content composable receives this pair.
        var consentState by remember {
            mutableStateOf(
                Pair<Boolean, DSAuthTokenPayload?>(true, null)
            )
        }
        val showNotificationDrawer = remember {
            MutableTransitionState(
                false )
        }

        // The reference shown in error messages. When the challenge result has none, a tag built
        // by the Document type from "A999" is used instead.
        var sSRef = processState.second

        if (sSRef == null) {
            sSRef = DSAuthenticationFragmentViewModel.DocumentType.Document.buildTag(
                "A999"
            )
        }

        val sessionTimeoutState by activityViewModel.screenTimeoutState
            .collectAsStateWithLifecycle(null)


        // Restarts whenever the activity's timeout emission changes. Only an emission equal to
        // this screen's key sets closeFragment and slides the drawer out, after which the drawer
        // finishes the fragment.
        LaunchedEffect(sessionTimeoutState) {
            if (sessionTimeoutState == screenTimeoutKey) {
                closeFragment = true
                showNotificationDrawer.targetState = false
            }
        }

        // Remembered across recompositions so the timeout is scheduled at most once while this
        // screen stays composed.
        val donePingSS = remember{
            mutableStateOf(
                false
            )
        }

        when(processState.first) {
            DSAuthenticationFragmentViewModel.ChallengeState.NOT_STARTED,
            DSAuthenticationFragmentViewModel.ChallengeState.CHALLENGE_STARTED,
            DSAuthenticationFragmentViewModel.ChallengeState.CHALLENGE_JWT_VERIFY_STARTED,
            DSAuthenticationFragmentViewModel.ChallengeState.CHALLENGE_JWT_VERIFY_SUCCESS -> {
                consentState = Pair(true, null)
            }

            DSAuthenticationFragmentViewModel.ChallengeState.CHALLENGE_SUCCESS -> {
                // The payload is cast with as?, so any other BaseDSTSTokenPayload subtype leaves
                // the payload null and the consent list empty.
                consentState = Pair(false, processState.third as? DSAuthTokenPayload)
            }

            DSAuthenticationFragmentViewModel.ChallengeState.CHALLENGE_NCA_CERT_REVOKED -> {
                invalidAccountDialog(sSRef)
            }

            DSAuthenticationFragmentViewModel.ChallengeState.CHALLENGE_EXPIRED -> {
                docSignChallengeExpired()
            }

            // 401 and 400 share one dialog and its button actions.
            DSAuthenticationFragmentViewModel.ChallengeState.CHALLENGE_FAILED_401,
            DSAuthenticationFragmentViewModel.ChallengeState.CHALLENGE_FAILED_400 -> {

                process400FailDialog(sSRef)
            }

            DSAuthenticationFragmentViewModel.ChallengeState.CHALLENGE_FAILED_500 -> {

                process500FailDialog(sSRef)
            }
            DSAuthenticationFragmentViewModel.ChallengeState.CHALLENGE_NO_NETWORK -> {
                noNetworkDialog()
            }
            DSAuthenticationFragmentViewModel.ChallengeState.CHALLENGE_FAILED -> {

                processFailDialog(sSRef)
            }
            DSAuthenticationFragmentViewModel.ChallengeState.CHALLENGE_FAILED_FATAL_RESET -> {
                challengeFatalResetDialog(sSRef)
            }

            DSAuthenticationFragmentViewModel.ChallengeState.PROCESS_FATAL -> {

                processFatalFailDialog(sSRef)
            }

            // After cancellation the drawer replaces the consent screen: the timeout is scheduled
            // once, and the early return skips the scaffold below.
            DSAuthenticationFragmentViewModel.ChallengeState.USER_CANCELED -> {
                scheduleScreenTimeoutOnce(
                    donePingSS,
                    this
                )

                ConsentNotificationDrawerScreen(
                    stringResource(R.string.ds_auth_cancelled_title),
                    viewModel.getSignTimestamp(),
                    showNotificationDrawer,
                )
                return
            }

            else -> {}
        }

        // Null until CHALLENGE_SUCCESS supplies a DSAuthTokenPayload, so the items below are built
        // only after success.
        val docSignPayload = consentState.second

        var list: List<ConsentContentItem>? = null
        // Builds the consent items in display order; a missing client name, challenge code or
        // document name shows as an empty string.
        docSignPayload?.let {
            list = listOf(
                ConsentContentItem.SpacerItem(modifier =
                Modifier.fillMaxWidth().height(MaterialTheme.spacing.spacing03)
                    .background(MaterialTheme.colors.background)
                ),
                ConsentContentItem.LogoItem(
                    logo = R.drawable.ic_logo,
                    logoPlaceHolder = R.drawable.ic_logo
                ),
                ConsentContentItem.SpacerItem(modifier =
                Modifier.fillMaxWidth().height(MaterialTheme.spacing.spacing05)
                    .background(MaterialTheme.colors.background)
                ),
                ConsentContentItem.ServiceNameItem(it.client_name.orEmpty()),
                ConsentContentItem.SpacerItem(modifier =
                Modifier.fillMaxWidth().height(MaterialTheme.spacing.spacing07)
                    .background(MaterialTheme.colors.background)
                ),
                ConsentContentItem.SpacerItem(modifier =
                Modifier.height(MaterialTheme.spacing.spacing07)
                ),
                ConsentContentItem.HeaderItem(stringResource(R.string.ds_auth_consent_header)),
                ConsentContentItem.SpacerItem(),
                ConsentContentItem.ReferenceNumberItem(
                    stringResource(R.string.ds_auth_reference_label),
                    it.challenge_code.orEmpty()
                ),
                ConsentContentItem.SpacerItem(),
                ConsentContentItem.DomainItem(
                    stringResource(R.string.ds_auth_domain_label),
                    it.client_fqdn
                ),
                ConsentContentItem.SpacerItem(),
                ConsentContentItem.UserItem(
                    stringResource(R.string.ds_auth_user_label),
                    userPhoto = activityViewModel.photoOrDefault,
                    userName = activityViewModel.userName,
                    shouldMaskInfo = activityViewModel.getAlwaysHideIdCardsFlow(),
                    shouldHideInfo = viewModel.getAuthenticationState(),
                    eyeIconClick = {
                    if (it) {
                        // A true click argument hides the details at once, with no authentication
                        // needed.
                        viewModel.getAuthenticationState().value = true
                    } else {
                        // Revealing asks for fresh authentication only when
                        // localAuthManager.shouldAuthenticate says so. It uses request code 546,
                        // whose success calls viewModel.onPinVerified(true); otherwise the details
                        // are shown directly.
                        if (localAuthManager.shouldAuthenticate(viewModel.isDigitalSignReady())) {
                            gotoPinFingerprintEntry(546)
                        } else {
                            viewModel.getAuthenticationState().value = false
                        }
                    }
                }),
                ConsentContentItem.SpacerItem(),
                ConsentContentItem.IndexedListItem(
                    stringResource(R.string.ds_auth_document_label),
                    listOf(TextLabelItem(
                        it.doc_name.orEmpty(),
                        true
                    )
                    )
                ),
                ConsentContentItem.SpacerItem(modifier =
                Modifier.height(MaterialTheme.spacing.spacing09)
                )
            )
        }

        // With no payload the scaffold shows an empty item list.
        val finalContent = list ?: emptyList()

        // The remembered state holder is reused across recompositions while its value is
        // overwritten with the latest consentState each time, so the content always reads one
        // stable holder.
        BasicScreenScaffold(
            debouncer = debouncer,
            topAppBarTitle = remember {
                mutableStateOf(
                    getString(
                        R.string.ds_auth_screen_title
                    )
                )
            },
            topAppBarColor = remember {
                mutableStateOf(
                    androidx.compose.ui.graphics.Color.Transparent
                )
            },
        ) { paddingValues ->

            DSAuthenticationDigitalSigningScreenContent(remember { mutableStateOf(consentState) }.also { it.value = consentState }, this, finalContent)(paddingValues)
        }

    }

    /**
     * The flag is remembered by the caller, so repeated recompositions in USER_CANCELED schedule
     * the timeout for screenTimeoutKey only the first time.
     */
    private fun scheduleScreenTimeoutOnce(donePingSS: MutableState<Boolean>, dSAuthenticationFragment: DSAuthenticationFragment) {
        if (!donePingSS.value) {
            dSAuthenticationFragment.activityViewModel.scheduleScreenTimeout(
                dSAuthenticationFragment.screenTimeoutKey
            )
            donePingSS.value = true
        }
    }

    /**
     * Calls startChallenge first, as the exit paths do; the error code passed on is the second
     * element of the challenge result, read after that call.
     */
    private fun gotoContactUs() {
        viewModel.startChallenge()

        findNavController().navigateTo(
            NavigationEvent.ContactUs(
                DialogFactory.contactUsNavOptions { },
                ContactUsFragmentArgs(
                    errorCode = viewModel.getChallengeResult().second
                )
            )
        )
    }

    /**
     * While showDialog is null, showCustomDialog does nothing, so no dialog opens.
     */
    internal var showDialog: MutableState<Boolean>? = null
    internal var dialogState: MutableState<DialogState>? = null
    /**
     * Set by a matching screen timeout or by the drawer's button; the drawer's state callback
     * finishes the fragment only once it is set.
     */
    var closeFragment = false

    /**
     * The new content is stored before showDialog becomes true so the dialog opens with it; a
     * request while a dialog is already visible is dropped, not queued.
     */
    internal fun showCustomDialog(customDialogState: DialogState) {
        val showDialog = this.showDialog
        if (showDialog != null && !showDialog.value) {
            this.dialogState?.value = customDialogState
            showDialog.value = true
        }
    }

    /**
     * Buttons map to try again, which reruns startProcess, and cancel, which leaves.
     */
    private fun noNetworkDialog() {
        showCustomDialog(
            DialogState(
                getString(R.string.no_network_title),
                getString(R.string.no_network_message),
                getString(R.string.button_try_again),
                getString(R.string.button_cancel),
                dialogTag = "NO_NETWORK_DIALOG_TAG"
            )
        )
    }

    /**
     * The reference is attached to the message with withErrorCode; handleDialogClick maps OK to
     * leaving and the second button to Contact Us.
     */
    private fun process400FailDialog(errorString: String) {
        showCustomDialog(
            DialogState(
                getString(R.string.ds_auth_error_title),
                getString(R.string.ds_auth_error_400_message).withErrorCode(errorString),
                getString(R.string.button_ok),
                getString(R.string.button_contact_us),
                dialogTag = "PROCESS_ERROR_DIALOG_TAG_400"
            )
        )
    }

    /**
     * Three buttons in positive, negative and neutral order; handleDialogClick maps them to
     * startProcess, Contact Us and leaving.
     */
    private fun process500FailDialog(errorString: String) {
        showCustomDialog(
            DialogState(
                getString(R.string.ds_auth_error_title),
                getString(R.string.ds_auth_error_500_message, errorString),
                getString(R.string.button_ok),
                getString(R.string.button_contact_us),
                getString(R.string.button_cancel),
                dialogTag = "PROCESS_ERROR_DIALOG_TAG_500"
            )
        )
    }

    /**
     * Renew leads to the welcome screen in renewal mode; cancel leaves.
     */
    private fun invalidAccountDialog(errorString: String) {
        showCustomDialog(
            DialogState(
                getString(R.string.ds_cert_revoked_title),
                getString(R.string.ds_cert_revoked_message, errorString),
                getString(R.string.button_renew),
                getString(R.string.button_cancel),
                dialogTag = "NCA_CERT_REVOKED_TAG"
            )
        )
    }

    private fun processFailDialog(errorString: String) {
        showCustomDialog(
            DialogState(
                getString(R.string.process_failed_title),
                getString(R.string.process_failed_message, errorString),
                getString(R.string.button_try_again),
                getString(R.string.button_cancel),
                dialogTag = "PROCESS_FAIL_DIALOG_TAG"
            )
        )
    }

    /**
     * A single button; any click leaves the flow.
     */
    private fun docSignChallengeExpired() {
        showCustomDialog(
            DialogState(
                getString(R.string.ds_auth_expired_title),
                getString(R.string.ds_auth_expired_message),
                getString(R.string.button_ok),
                dialogTag = "PROCESS_EXPIRED_DIALOG_TAG"
            )
        )
    }

    /**
     * A null or blank reference, such as null from onCreateView or "  ", picks the generic
     * message; otherwise the reference is formatted into the standard failure message. The only
     * button is cancel.
     */
    private fun processFatalFailDialog(errorString: String? = null) {
        val title = getString(R.string.process_failed_title)
        val message = if (errorString != null && !errorString.isBlank()) {
            getString(R.string.process_failed_message, errorString)
        } else {
            getString(R.string.process_failed_generic_message)
        }
        showCustomDialog(
            DialogState(
                title,
                message,
                getString(R.string.button_cancel),
                dialogTag = "PROCESS_FATAL_FAIL_DIALOG_TAG"
            )
        )
    }

    /**
     * A single OK button; handleDialogClick leaves the flow for this tag on any click.
     */
    private fun challengeFatalResetDialog(errorString: String) {
        showCustomDialog(
            DialogState(
                getString(R.string.process_failed_title),
                getString(R.string.challenge_reset_message).withErrorCode(errorString),
                getString(R.string.button_ok),
                dialogTag = "CHALLENGE_FATAL_FAIL_RESET_DIALOG_TAG"
            )
        )
    }

    /**
     * Chooses the next step from two reflective calls given the Signing alias. A false first
     * result opens the welcome screen in app-link mode. A true first result with a true second
     * result opens it in renewal mode. Otherwise a challenge token is requested for args.signRef,
     * which must be non-null here.
     */
    private fun startProcess() {
        // The certificate checks are resolved and invoked reflectively
        val hasSignCert = runBlocking(dispatcherProvider.io()) {
            // runBlocking blocks the calling thread until the call on the IO dispatcher finishes.
            // The continuation is passed as the last array element; the invoked method's return
            // value is returned directly, and if it is the suspension marker the coroutine waits
            // until the continuation is resumed.
            suspendCoroutineUninterceptedOrReturn<Boolean> { continuation ->
                val callArgs = arrayOfNulls<Any>(4)
                val certificateCheck = (ReflectionBridge.loadClass(
                    (ViewConfiguration.getEdgeSlop() shr 16).toChar(),
                    KeyEvent.getDeadChar(0, 0) + 5,
                    ViewConfiguration.getGlobalActionKeyTimeout().sign + 529
                ) as Class<*>).getField("INSTANCE").get(null)
                callArgs[0] = certificateCheck
                callArgs[1] = requireActivity().application
                callArgs[2] = KeyAliasSource.AliasHolder.Signing
                callArgs[3] = continuation
                // The instance's identity hash is passed along with two fixed integers; the second
                // check uses the same calling pattern.
                val identity = Class.forName("java.lang.System")
                    .getMethod("identityHashCode", Any::class.java)
                    .invoke(null, certificateCheck) as Int
                try {
                    var method = ReflectionBridge.methodCache.get(-727353020)
                    if (method == null) {
                        method = (ReflectionBridge.loadClass(
                            (ViewConfiguration.getDoubleTapTimeout() shr 16).toChar(),
                            5 - ExpandableListView.getPackedPositionType(0L),
                            530 - (ViewConfiguration.getScrollBarSize() shr 8)
                        ) as Class<*>).getMethod(
                            "c",
                            Array<Any>::class.java,
                            Int::class.javaPrimitiveType,
                            Int::class.javaPrimitiveType,
                            Int::class.javaPrimitiveType
                        )
                        ReflectionBridge.methodCache.put(-727353020, method)
                    }
                    (method as Method).invoke(null, callArgs, -543967538, 543967542, identity)
                } catch (e: Throwable) {
                    throw e.cause ?: e
                }
            }
        }

        if (hasSignCert) {
            val certificateCheck = (ReflectionBridge.loadClass(
                View.resolveSizeAndState(0, 0, 0).toChar(),
                5 - ExpandableListView.getPackedPositionType(0L),
                Color.argb(0, 0, 0, 0) + 530
            ) as Class<*>).getField("INSTANCE").get(null)
            val callArgs = arrayOf<Any?>(certificateCheck, KeyAliasSource.AliasHolder.Signing)
            val identity = Class.forName("java.lang.System")
                .getMethod("identityHashCode", Any::class.java)
                .invoke(null, certificateCheck) as Int
            val isSignCertGen1 = try {
                var method = ReflectionBridge.methodCache.get(-727353020)
                if (method == null) {
                    method = (ReflectionBridge.loadClass(
                        (ViewConfiguration.getScrollDefaultDelay() shr 16).toChar(),
                        6 - android.os.Process.getElapsedCpuTime().sign,
                        529 - TextUtils.indexOf("", '0', 0)
                    ) as Class<*>).getMethod(
                        "c",
                        Array<Any>::class.java,
                        Int::class.javaPrimitiveType,
                        Int::class.javaPrimitiveType,
                        Int::class.javaPrimitiveType
                    )
                    ReflectionBridge.methodCache.put(-727353020, method)
                }
                (method as Method).invoke(null, callArgs, -1912363714, 1912363727, identity)
            } catch (e: Throwable) {
                throw e.cause ?: e
            }

            // The result is cast to Boolean here, so any other return type throws
            // ClassCastException.
            if (isSignCertGen1 as Boolean) {
                navigateToDsWelcome(true)
            } else {
                viewModel.requestChallengeToken(args.signRef!!, DSAuthenticationFragmentViewModel.DocumentType.Document)
            }
        } else {
            navigateToDsWelcome(false)
        }
    }

    /**
     * The error code reaches the unavailable screen through the generated directions.
     */
    private fun navigateToDSUnavailable(errorType: String) {
        findNavController().navigateSafely(
            DSAuthenticationFragmentDirections.actionDSAuthenticationFragmentToDigitalSigningUnavailable(errorType),
            R.id.digitalSigningUnavailableFragment,
            DialogFactory.defaultNavOptions()
        )
    }

    /**
     * true maps to SIGN_TYPE_DOC_RENEWAL and false to SIGN_TYPE_DOC_APPLINK; the sign reference is
     * passed in both cases.
     */
    private fun navigateToDsWelcome(isSignCertGen1: Boolean) {
        findNavController().navigateTo(
            NavigationEvent.NavigateTo(
                DialogFactory.dsWelcomeNavOptions { },
                DSWelcomeFragmentArgs(
                    if (isSignCertGen1) "SIGN_TYPE_DOC_RENEWAL" else "SIGN_TYPE_DOC_APPLINK",
                    args.signRef
                )
            )
        )
    }

    /**
     * Consent notification drawer
     * @param titleText      Title shown in the drawer
     * @param currentTime    Timestamp shown as the signing time
     * @param showAnimation  Transition state controlling the drawer's visibility
     */
    @Composable
    private fun ConsentNotificationDrawerScreen(
        titleText: String,
        currentTime: Long,
        showAnimation: MutableTransitionState<Boolean>
    ) {
        // Keyed on Unit, so it runs once when the drawer enters composition and sets the target to
        // true to slide it in; nothing is undone on dispose.
        DisposableEffect(Unit) {
            showAnimation.targetState = true
            onDispose {
            }
        }
        // The block leaves the flow only when closeFragment is set, so drawer state changes before
        // a close request have no effect.
        ComposableStateCallback(showAnimation.currentState, false) {
            if (closeFragment) {

                finishFragment()
            }
        }
        // Formats currentTime with a pattern from string resources and the configuration's current
        // locale; a new SimpleDateFormat is created on each recomposition.
        val signedAt = java.text.SimpleDateFormat(
            stringResource(R.string.signed_at_format),
            LocalContext.current.resources.configuration.currentLocale()
        ).format(java.util.Date(currentTime))

        // The button reads "return to app" for app-link launches and "done" otherwise.
        NotificationDrawerScreen (
            headerText = titleText,
            dateTimeText = signedAt,
            buttonText = stringResource(
                if (AppLinkChecker.isAppLink(requireActivity())) R.string.button_return_to_app
                else R.string.button_done),
            mutableTransitionState = showAnimation,
            backgroundColor = MaterialTheme.extraColors.errorBackground,
            debouncer = debouncer,
        ) {
            // The flag is set before the drawer is hidden so the state callback above finishes the
            // fragment once the drawer settles; the pending timeout is cancelled so it cannot fire
            // afterwards.
            closeFragment = true
            showAnimation.targetState = false
            activityViewModel.cancelScreenTimeout()
        }
    }

    companion object
}
