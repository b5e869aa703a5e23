/*
 * Runs an identity verification flow inside a Compose-hosted fragment. It switches between
 * consent, loading and result screens according to the view model's UiState, puts a PIN or
 * biometric check in front of the flow, and turns error cases into dialogs whose button clicks
 * decide where navigation goes. onViewCreated initializes the nav-graph view model only while it
 * is still in its initial state. onStart checks an availability flag and a stored preference, then
 * starts or resumes authentication. onStop records whether the activity is changing configuration,
 * so the next onStart can tell a rotation from a return to the app. Authentication results pass
 * through updateAuthState, keyed by request code 1102 or 1103. Compose states held in fields let
 * ordinary methods drive the dialog, the exit animation and back handling.
 */
package sg.zentanix.fragment

import androidx.activity.compose.BackHandler
import sg.zentanix.sp.R
import androidx.fragment.app.setFragmentResultListener
import androidx.navigation.fragment.NavHostFragment
import android.app.Application
import android.content.Context
import android.content.SharedPreferences
import android.graphics.Color
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.os.Process
import android.os.SystemClock
import android.text.AndroidCharacter
import android.text.TextUtils
import android.util.TypedValue
import android.view.Gravity
import android.view.KeyEvent
import android.view.LayoutInflater
import android.view.MotionEvent
import android.view.View
import android.view.ViewConfiguration
import android.view.ViewGroup

import androidx.compose.animation.AnimatedContent
import androidx.compose.animation.ExperimentalAnimationApi
import androidx.compose.animation.core.MutableTransitionState
import androidx.compose.animation.core.tween
import androidx.compose.animation.slideInHorizontally
import androidx.compose.animation.slideOutHorizontally
import androidx.compose.animation.togetherWith as with
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.material.Scaffold
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.platform.ComposeView
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.LocalLayoutDirection
import androidx.compose.ui.platform.ViewCompositionStrategy
import androidx.fragment.app.activityViewModels
import androidx.hilt.navigation.fragment.hiltNavGraphViewModels
import androidx.navigation.fragment.navArgs

import com.google.accompanist.themeadapter.material.createMdcTheme

import java.lang.reflect.Method

import o.AnalyticsTracker
import o.AppLinkChecker
import o.BiometricPromptLauncher
import common.DialogFactory
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import common.findNavControllerOrNull
import common.navigateSafely
import javax.inject.Inject as Injected
import o.LocaleUtils
import o.LocalAuthManager
import o.LocalAuthManager.AuthDetail
import timber.log.Timber
import common.NavigationDispatcher
import common.NavigationEvent
import o.PinVerifier
import o.ReflectionCache
import resources.ResourceIds.MessageIds
import common.ThemeProvider

import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material.MaterialTheme
import androidx.compose.runtime.DisposableEffect
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import o.AppResources
import sg.zentanix.core.ui.components.ConsentButtonsBar
import sg.zentanix.core.ui.components.DebouncedClickCallback
import sg.zentanix.core.ui.components.screens.ConsentContentItem
import sg.zentanix.core.ui.components.screens.NotificationDrawerScreen
import sg.zentanix.core.ui.components.screens.StickyHeaderConsentScreen
import sg.zentanix.core.ui.components.screens.consentScreenContent
import sg.zentanix.core.ui.theme.extraColors
import sg.zentanix.core.ui.components.ComposableStateCallback
import sg.zentanix.core.ui.components.DialogState
import sg.zentanix.core.ui.components.PopUpClickType
import sg.zentanix.core.ui.theme.SpmCdiThemeFromMdcAdapter
import sg.zentanix.viewModel.DashBoardActivityViewModel
import sg.zentanix.viewModel.SgVerifyFragmentViewModel
import sg.zentanix.viewModel.SgVerifyFragmentViewModel.ScreenState
import sg.zentanix.viewModel.SgVerifyFragmentViewModel.UiState
import o.AppResources.NavIds
import o.AppResources.StringIds

/**
 * The overridden members fragmentId, setSystemBarColor and setFragmentResultListeners are declared
 * by the base class.
 */
class SgVerifyFragment : Hilt_SgVerifyFragment() {

    /**
     * Used for the biometric prompt and for the isAuthenticated check in onStart. Being lateinit,
     * it must not be read before injection has run.
     */
    @Injected
    lateinit var localAuthManager: LocalAuthManager

    /**
     * Scoped to the sgVerify navigation graph, so its state outlives this fragment's view and
     * configuration changes. onViewCreated therefore initializes it only while screenState is
     * still the initial state.
     */
    internal val viewModel: SgVerifyFragmentViewModel by hiltNavGraphViewModels(NavIds.sgVerifyNavGraph)
    /**
     * Activity-scoped view model that schedules and cancels the screen timeout and emits the key
     * of whichever timeout fired.
     */
    internal val activityViewModel: DashBoardActivityViewModel by activityViewModels()
    /**
     * Read by BackHandler during composition. handleBackPress sets it to false as it leaves, so
     * the handler stops intercepting further back presses.
     */
    private var backPressEnabled = mutableStateOf(true)
    private val args: SgVerifyFragmentArgs by navArgs()
    /**
     * Set in onStop when the activity is changing configuration. Read and cleared in the next
     * onStart, which then only re-prompts if the user is not authenticated.
     */
    var configChanged = false
    /**
     * Holds the last consent choice so that a retry from the consent network dialog resubmits the
     * same value.
     */
    var currentConsent = false
    internal var dialogState: MutableState<DialogState>? = null
    /**
     * Reassigned from a remembered state during composition, so it stays null until content is
     * first composed. While it is null, showCustomDialog does nothing.
     */
    internal var showDialog: MutableState<Boolean>? = null
    /**
     * Points at the remembered transition state from onCreateView. goBackDashboard sets its target
     * to false to play the exit animation.
     */
    var showAnimation: MutableTransitionState<Boolean>? = null
    /**
     * The QR payload when one was passed, otherwise a fixed fallback key. The same key is used
     * both to schedule the timeout and to recognize this screen's own timeout emission. It is lazy
     * because the navigation arguments are read from the fragment's arguments bundle.
     */
    internal val screenTimeoutKey by lazy { args.qrPayload ?: "SG_VERIFY_TIMEOUT_KEY" }
    /**
     * Records events already logged, so each event value is sent at most once per fragment
     * instance. It is not saved, so a recreated fragment can log the same event again.
     */
    private val firebaseMap = HashMap<String, Boolean>()
    /**
     * Main-thread handler that delays the biometric prompt. onStop clears all of its pending
     * callbacks.
     */
    private val handler = Handler(Looper.getMainLooper())
    /**
     * Stays -1 until goBackDashboard sets it to 1. The state callback in onCreateView then pops
     * the back stack.
     */
    var closeFragment = -1
    /**
     * Lazy because requireActivity only succeeds once the fragment is attached.
     */
    internal val isAppLinkMode by lazy { AppLinkChecker.isAppLink(requireActivity()) }

    /**
     * Target states for AnimatedContent. Several UiState values map to one drawer, so the slide
     * animation only runs when the drawer itself changes.
     */
    internal enum class SgVerifyScreens { CONSENT_DRAWER, VERIFY_LOADING, NOTIFICATION_DRAWER }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        return ComposeView(requireContext()).apply {
            // Disposes the composition when the view's lifecycle owner is destroyed, which ties
            // the Compose content to the fragment's view rather than to the fragment.
            setViewCompositionStrategy(ViewCompositionStrategy.DisposeOnViewTreeLifecycleDestroyed)
            setContent {
                val context = LocalContext.current
                // Reads the Material Components theme attributes from the context and turns them
                // into Compose colors, typography and shapes for the theme adapter below.
                val (colors, typography, shapes) = createMdcTheme(
                    context = context,
                    layoutDirection = LocalLayoutDirection.current
                )

                // Starts at false, so the screens' entry effect (setting the target to true) plays
                // an entry animation. remember keeps the same object across recompositions.
                val state = remember { MutableTransitionState(false) }
                // Exposes the transition state to goBackDashboard, which runs outside composition.
                showAnimation = state
                // The callback body does nothing unless goBackDashboard has set closeFragment to 1
                // beforehand. Only then does it pop this fragment.
                ComposableStateCallback(state.currentState, false) {
                    if (closeFragment == 1) {
                        NavHostFragment.findNavController(this@SgVerifyFragment).popBackStack()
                    }
                }
                // While enabled, the back press is consumed and passed to handleBackPress. In
                // states that method does not handle, back does nothing.
                BackHandler(backPressEnabled.value) { handleBackPress() }
                // Starts as null until the activity view model emits a timeout key. Collection
                // follows the lifecycle, so it pauses while the view is stopped.
                val screenTimeout =
                    activityViewModel.screenTimeoutState.collectAsStateWithLifecycle(null).value
                // Keyed on the emitted value, so it reruns on each new key. A key scheduled by
                // another flow fails the equality check and is ignored.
                LaunchedEffect(screenTimeout) {
                    if (screenTimeout != null && screenTimeout == screenTimeoutKey) {
                        handleBackPress()
                    }
                }

                SpmCdiThemeFromMdcAdapter(
                    ThemeProvider.isDarkTheme(context),
                    colors = colors,
                    typography = typography,
                    shapes = shapes,
                ) {
                    // Delegated read of the view model's state, so every UiState change recomposes
                    // this block.
                    val uiState: UiState? by viewModel.uiState
                    // Shared with the child screens so each one can set the title text.
                    val topAppBarTitle = remember { mutableStateOf("") }
                    // Remembered in this composition, so it resets when the view is recreated and
                    // the timeout can be scheduled again.
                    val scheduledScreenTimeoutState = remember { mutableStateOf(false) }
                    showDialog = remember { mutableStateOf(false) }
                    Scaffold { padding ->
                        SgVerifyScreens(
                            uiState,
                            padding,
                            topAppBarTitle,
                            scheduledScreenTimeoutState,
                            state,
                        )
                    }
                    // Composed after the Scaffold, so any dialog it shows draws above the screens.
                    SgVerifyDialogHost()
                }
            }
        }
    }

    @OptIn(ExperimentalAnimationApi::class)
    @Composable
    internal fun SgVerifyScreens(
        uiState: UiState?,
        padding: PaddingValues,
        topAppBarTitle: MutableState<String>,
        scheduledScreenTimeoutState: MutableState<Boolean>,
        showAnimation: MutableTransitionState<Boolean>
    ) {
        // Schedules the screen timeout only once per screen
        fun scheduleScreenTimeout() {
            // The flag stops scheduling from repeating when the consent drawer re-enters
            // composition, for example after the animation runs again.
            if (!scheduledScreenTimeoutState.value) {
                activityViewModel.scheduleScreenTimeout(screenTimeoutKey)
                scheduledScreenTimeoutState.value = true
            }
        }

        // Maps UiState to a drawer. For example, LOADING gives CONSENT_DRAWER with isLoading true,
        // SUCCESS gives NOTIFICATION_DRAWER, and a null state falls into else and gives
        // VERIFY_LOADING.
        val screenDrawer = when (uiState) {
            UiState.LOADING, UiState.CONSENT -> {
                SgVerifyScreens.CONSENT_DRAWER
            }

            UiState.VERIFYING -> {
                SgVerifyScreens.VERIFY_LOADING
            }

            UiState.SUCCESS, UiState.FAILED, UiState.REJECTED -> SgVerifyScreens.NOTIFICATION_DRAWER
            else -> {
                SgVerifyScreens.VERIFY_LOADING
            }
        }

        // The new drawer slides in from the right edge while the old one slides out to the left,
        // each over 1000 ms.
        AnimatedContent(
            targetState = screenDrawer,
            transitionSpec = {
                slideInHorizontally(
                    initialOffsetX = { it },
                    animationSpec = tween(1000)
                ) with slideOutHorizontally(
                    targetOffsetX = { -it },
                    animationSpec = tween(1000)
                )
            },
        ) { drawer ->
            when (drawer) {
                SgVerifyScreens.CONSENT_DRAWER -> {
                    // Runs each time the consent drawer enters composition. The flag inside
                    // scheduleScreenTimeout keeps it to one call.
                    LaunchedEffect(Unit) { scheduleScreenTimeout() }
                    // The consent value is stored before submission, so the network retry dialog
                    // can resend it if the call fails.
                    SgVerifyConsentFragmentContent(
                        isLoading = uiState == UiState.LOADING,
                        padding = padding,
                        topAppBarTitle = topAppBarTitle,
                        showAnimation = showAnimation,
                        onConsentClick = { consent ->
                            currentConsent = consent
                            viewModel.submitConsent(consent)
                        },
                        onCancelClick = {
                            goBackDashboard()
                        },
                    )
                }

                // Always shows its spinner. isAppLinkMode is passed so the loading screen can vary
                // by entry mode.
                SgVerifyScreens.VERIFY_LOADING ->
                    SgVerifyLoadingFragmentContent(
                        isLoading = true,
                        padding = padding,
                        topAppBarTitle = topAppBarTitle,
                        showAnimation = showAnimation,
                        isAppLinkMode = isAppLinkMode,
                    )

                // Shown for SUCCESS, FAILED and REJECTED. The OK button goes through
                // goBackDashboard, which plays the exit animation only in terminal screen states.
                SgVerifyScreens.NOTIFICATION_DRAWER ->
                    SgVerifyStatusFragmentContent(
                        viewModel = viewModel,
                        uiState = uiState,
                        padding = padding,
                        topAppBarTitle = topAppBarTitle,
                        showAnimation = showAnimation,
                        onOkButtonClick = {
                            goBackDashboard()
                        },
                        isAppLinkMode = isAppLinkMode
                    )
            }
        }

    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Guarding on the initial state keeps a returning or recreated view from reinitializing a
        // session the view model already holds.
        if (viewModel.screenState() == ScreenState.SGVERIFY_INITIAL_STATE) {
            // Don't parse universal uri if qrPayload exist
            val qrPayload = if (args.qrPayload.isNullOrBlank()) {
                // With no intent data, a null value is passed here.
                requireActivity().intent.data?.toString()
            } else {
                null
            }
            val isProbablyApplink: Boolean = AppLinkChecker.isProbablyAppLink(requireActivity())

            // The args, the intent-derived payload (or null) and the early app-link guess all go
            // to the view model together.
            viewModel.initialize(args, qrPayload, isProbablyApplink)
        }

        // Picks one of four event names. Pushed data gives v2 and other flows give v1; app-link
        // mode gives tapped and scanning gives scanned. For example, pushed data opened from an
        // app link logs sg_verify_tapped_v2.
        if (viewModel.isPushedData()) {
            logFirebaseEvent(if (isAppLinkMode) "sg_verify_tapped_v2" else "sg_verify_scanned_v2")
        } else {
            logFirebaseEvent(if (isAppLinkMode) "sg_verify_tapped_v1" else "sg_verify_scanned_v1")
        }
    }

    override fun onStart() {
        super.onStart()

        // The availability flag and the secure preferences are resolved reflectively
        val sgVerifyInstance = (ReflectionCache.loadClass(
            (ViewConfiguration.getMaximumDrawingCacheSize() shr 24).toChar(),
            KeyEvent.getModifierMetaStateMask().toByte() + 6,
            529 - TextUtils.lastIndexOf("", '0', 0)
        ) as Class<*>).getField("INSTANCE").get(null)
        // Looks up a no-argument method once and caches it in ReflectionCache.methodCache under a
        // fixed integer key, then invokes it on the loaded class's INSTANCE. Any exception is
        // rethrown as its cause when it has one, so callers see the invoked method's own exception
        // rather than the reflection wrapper.
        val isSgVerifyEnabled = try {
            var method = ReflectionCache.methodCache.get(-291928669)
            if (method == null) {
                method = (ReflectionCache.loadClass(
                    View.getDefaultSize(0, 0).toChar(),
                    Gravity.getAbsoluteGravity(0, 0) + 5,
                    ((Process.getThreadPriority(0) + 20) shr 6) + 530
                ) as Class<*>).getMethod("beG")
                ReflectionCache.methodCache.put(-291928669, method)
            }
            (method as Method).invoke(sgVerifyInstance) as Boolean
        } catch (e: Throwable) {
            // For an InvocationTargetException, the cause is the exception the invoked method
            // threw. Other failures, such as a missing method, are rethrown unchanged.
            throw e.cause ?: e
        }
        // A false flag ends onStart here, so none of the authentication steps below run.
        if (!isSgVerifyEnabled) {
            return
        }

        // Same lookup-cache-invoke pattern as above. Here the cached method is invoked on
        // securePref and its result is cast to SharedPreferences.
        val preferences = try {
            var method = ReflectionCache.methodCache.get(791017621)
            if (method == null) {
                val c = Color.red(0).toChar()
                val i = View.MeasureSpec.makeMeasureSpec(0, 0) + 5
                val complexToFloat = TypedValue.complexToFloat(0)
                method = (ReflectionCache.loadClass(
                    c,
                    i,
                    535 - (if (complexToFloat > 0.0f) 1 else if (complexToFloat == 0.0f) 0 else -1)
                ) as Class<*>).getMethod("aBc_")
                ReflectionCache.methodCache.put(791017621, method)
            }
            (method as Method).invoke(securePref) as SharedPreferences
        } catch (e: Throwable) {
            throw e.cause ?: e
        }

        // A missing key counts as false, because getBoolean returns the default given here. Both
        // cases lead to the unavailable screen and skip authentication.
        if (!preferences.getBoolean("myinfo", false)) {
            goToSgVerifyUnavailable()
            return
        }

        // After a rotation, the flag is consumed and only an unauthenticated state reopens the
        // prompt. A PIN screen already in progress is left alone.
        if (configChanged) {
            configChanged = false
            if (viewModel.authState() == AuthDetail.NOT_AUTHENTICATED) {
                gotoPinFingerprintEntry(1102)
            }
        } else {
            // On a normal start, the prompt opens only if authentication is required, no 1103
            // request is pending, and the PIN screen is not already open for 1102.
            if (viewModel.isAuthRequired() && viewModel.pendingAuth() == null) {
                if (viewModel.authState() != AuthDetail.PIN_AUTHENTICATING) {
                    gotoPinFingerprintEntry(1102)
                }
            }

            // Reflects an authentication that was already valid into the view model's
            // authenticated state.
            if (localAuthManager.isAuthenticated()) {
                viewModel.authenticatedState().value = true
            }
        }

        // Resumes a pending 1103 request. NOT_AUTHENTICATED opens the prompt again.
        // PIN_AUTHENTICATING re-registers the result listener when its key is missing from
        // fragmentResultListeners. If that list is null, nothing is registered.
        viewModel.pendingAuth()?.let { (authDetail, requestCode) ->
            when (authDetail) {
                AuthDetail.NOT_AUTHENTICATED -> {
                    gotoPinFingerprintEntry(requestCode)
                }
                AuthDetail.PIN_AUTHENTICATING -> {
                    val fragRequestKey = PinVerifyFragment.getCheckPinRequestKey(requestCode)
                    fragmentResultListeners?.let {
                        if (!it.contains(fragRequestKey)) {
                            startFragmentResultListener(fragRequestKey)
                        }
                    }
                }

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
        // A configuration change only sets the flag and keeps the session active, so the next
        // onStart takes the lighter rotation path.
        if (activity?.isChangingConfigurations == true) {
            configChanged = true
        } else {
            // A real stop marks the session inactive. Finished or not-yet-needed attempts are
            // reset to NOT_AUTHENTICATED, so they count as unauthenticated on return.
            viewModel.setActive(false)

            viewModel.authState().run {
                if (this == AuthDetail.NOT_REQUIRED_YET || this == AuthDetail.AUTHENTICATION_FAIL || this == AuthDetail.AUTHENTICATION_CANCELLED) {
                    viewModel.setAuthState(AuthDetail.NOT_AUTHENTICATED)
                }
            }
        }

        // Pending 1103 requests that have ended (failed, cancelled or succeeded) are cleared.
        // NOT_AUTHENTICATED and PIN_AUTHENTICATING are kept so onStart can resume them.
        viewModel.pendingAuth()?.let { (state, _) ->
            when (state) {
                AuthDetail.AUTHENTICATION_FAIL,
                AuthDetail.AUTHENTICATION_CANCELLED,
                AuthDetail.AUTHENTICATED -> {
                    viewModel.setPendingAuth(null)
                }

                else -> {}
            }
        }

    }

    /**
     * Compared with the nav controller's current destination in the result listeners. This drops
     * PIN results that arrive while another destination is on top.
     */
    override val fragmentId: Int get() = NavIds.sgVerifyFragment

    /**
     * Left empty, so this screen does not change the system bar colors.
     */
    override fun setSystemBarColor() {}

    /**
     * In the five terminal screen states, this plays the exit animation and the state callback in
     * onCreateView then pops the fragment. In any other state it cancels the session and navigates
     * home at once.
     */
    internal fun goBackDashboard() {
        if (viewModel.screenState() == ScreenState.SGVERIFY_V2_CONSENT_TRUE_SUCCESS ||
            viewModel.screenState() == ScreenState.SGVERIFY_V2_CONSENT_FALSE_SUCCESS ||
            viewModel.screenState() == ScreenState.SGVERIFY_V2_CONSENT_FALSE_FAIL ||
            viewModel.screenState() == ScreenState.SGVERIFY_PUSH_DATA_SUCCESS ||
            viewModel.screenState() == ScreenState.SGVERIFY_PUSH_DATA_CANCEL
        ){
            // Must be set before the target changes, so the callback sees 1 when the transition
            // settles.
            closeFragment = 1
            showAnimation?.targetState = false
        } else {
            viewModel.cancelSession()
            NavigationDispatcher.dispatch(
                NavHostFragment.findNavController(this),
                NavigationEvent.Home(DialogFactory.homeNavOptions { })
            )
        }
    }

    /**
     * Navigates to the unavailable screen, popping back to the graph's pop-up target with default
     * navigation options.
     */
    private fun goToSgVerifyUnavailable() {
        navigateSafely(
            NavHostFragment.findNavController(this),
            SgVerifyFragmentDirections.actionSgVerifyFragmentToSgVerifyUnavailableFragment(),
            NavIds.sgVerifyUnavailablePopUpTarget,
            DialogFactory.defaultNavOptions()
        )
    }

    internal fun goBackToScan() {
        viewModel.cancelSession()
        // Pops the whole sgVerify graph inclusively, leaving the back stack as it was before the
        // flow began.
        NavHostFragment.findNavController(this).popBackStack(NavIds.sgVerifyNavGraph, true)
    }

    internal fun gotoPinFingerprintEntry(requestCode: Int) {
        // The state is recorded before any prompt opens. If the fragment stops before the delayed
        // prompt runs, onStart still sees NOT_AUTHENTICATED and asks again.
        updateAuthState(AuthDetail.NOT_AUTHENTICATED, requestCode)
        val application = requireActivity().application
        // Without biometrics, a reflectively invoked check with the application decides whether
        // this is a fallback case. The PIN screen opens either way. Only in the fallback case is a
        // second reflective method then invoked with the application.
        if (!PinVerifier.isBiometricEnabled(application)) {
            // The PIN entry helpers are resolved reflectively
            val pinEntryInstance = (ReflectionCache.loadClass(
                AndroidCharacter.getMirror('0') - 48,
                4 - MotionEvent.axisFromString(""),
                TextUtils.getTrimmedLength("") + 530
            ) as Class<*>).getField("INSTANCE").get(null)
            // Same lookup-cache-invoke pattern as onStart, this time with a method that takes an
            // Application parameter and returns a Boolean.
            val fromFallback = try {
                var method = ReflectionCache.methodCache.get(709576736)
                if (method == null) {
                    method = (ReflectionCache.loadClass(
                        TextUtils.getOffsetBefore("", 0).toChar(),
                        5 - View.MeasureSpec.makeMeasureSpec(0, 0),
                        530 - (ViewConfiguration.getScrollBarFadeDuration() shr 16)
                    ) as Class<*>).getMethod("aAO_", Application::class.java)
                    ReflectionCache.methodCache.put(709576736, method)
                }
                (method as Method).invoke(pinEntryInstance, application) as Boolean
            } catch (e: Throwable) {
                throw e.cause ?: e
            }
            // Navigation to the PIN screen is dispatched before the fallback method is invoked
            // below.
            gotoPinEntry(requestCode, fromFallback = fromFallback)
            if (!fromFallback) {
                return
            }
            val globalActionKeyTimeout = ViewConfiguration.getGlobalActionKeyTimeout()
            val elapsedRealtimeNanos = SystemClock.elapsedRealtimeNanos()
            val fallbackInstance = (ReflectionCache.loadClass(
                ((if (globalActionKeyTimeout < 0L) -1 else if (globalActionKeyTimeout == 0L) 0 else 1) - 1).toChar(),
                (if (elapsedRealtimeNanos < 0L) -1 else if (elapsedRealtimeNanos == 0L) 0 else 1) + 4,
                530 - (ViewConfiguration.getEdgeSlop() shr 16)
            ) as Class<*>).getField("INSTANCE").get(null)
            // Its return value is not used; it is invoked only for its effect. As elsewhere,
            // failures are rethrown as their cause.
            try {
                var method = ReflectionCache.methodCache.get(-1631126456)
                if (method == null) {
                    val c = Color.green(0).toChar()
                    val scrollFriction = ViewConfiguration.getScrollFriction()
                    method = (ReflectionCache.loadClass(
                        c,
                        6 - (if (scrollFriction > 0.0f) 1 else if (scrollFriction == 0.0f) 0 else -1),
                        530 - TextUtils.indexOf("", "", 0)
                    ) as Class<*>).getMethod("aAw_", Application::class.java)
                    ReflectionCache.methodCache.put(-1631126456, method)
                }
                (method as Method).invoke(fallbackInstance, application)
            } catch (e: Throwable) {
                throw e.cause ?: e
            }
            return
        }
        // The prompt opens after 500 ms. Success marks the request authenticated and a failure
        // marks it cancelled. The crypto-success, error and close callbacks all fall back to the
        // PIN screen with bioEnrollmentChanged set.
        handler.postDelayed({
            BiometricPromptLauncher.showBiometricPrompt(
                activity = application,
                launcher = this,
                subText = null,
                shouldUpdateLastAuthTime = shouldUpdateLastAuth(requestCode),
                authManager = localAuthManager,
                successCallback = {
                    updateAuthState(AuthDetail.AUTHENTICATED, requestCode)
                },
                authSucceedWithCryptoCallback = { _ ->
                    gotoPinEntry(requestCode, fromBiometric = true)
                },
                errorCallback = { _, _ ->
                    gotoPinEntry(requestCode, fromBiometric = true)
                },
                failureCallback = {
                    updateAuthState(AuthDetail.AUTHENTICATION_CANCELLED, requestCode)
                },
                onBioCloseClickedCallback = {
                    gotoPinEntry(requestCode, fromBiometric = true)
                },
            )
        }, 500L)
    }

    /**
     * Sets the state to PIN_AUTHENTICATING and registers the result listener before navigating, so
     * the PIN screen's result has a receiver when it returns. If no nav controller is found, the
     * state and listener are still set but no navigation happens.
     */
    internal fun gotoPinEntry(
        requestCode: Int,
        fromBiometric: Boolean = false,
        fromFallback: Boolean = false
    ) {
        updateAuthState(AuthDetail.PIN_AUTHENTICATING, requestCode)
        startFragmentResultListener(PinVerifyFragment.getCheckPinRequestKey(requestCode))

        findNavControllerOrNull(this)?.let { navController ->
            NavigationDispatcher.dispatch(
                navController,
                NavigationEvent.NavigateTo(
                    args = PinVerifyFragmentArgs(
                        purpose = "PURPOSE_CHECK_PIN",
                        verifyText = null,
                        verifyDescText = getString(StringIds.pinVerifyDoWhat),
                        requestCode = requestCode,
                        fragmentResultApi = true,
                        updateLastAuth = shouldUpdateLastAuth(requestCode),
                        bioEnrollmentChanged = fromBiometric,
                        hasWeakBiometric = fromFallback,
                        networkTransaction = true
                    )
                )
            )
        }
    }

    /**
     * Routes a state by request code. 1102 sets the view model's main auth state, and 1103 stores
     * a pending pair; for example, (PIN_AUTHENTICATING, 1103) becomes Pair(PIN_AUTHENTICATING,
     * 1103). Any other code is ignored.
     */
    internal fun updateAuthState(state: AuthDetail, requestCode: Int) {
        when (requestCode) {
            1102 -> viewModel.setAuthState(state)
            1103 -> viewModel.setPendingAuth(Pair(state, requestCode))
        }
    }

    /**
     * Shows a dialog only when none is showing, so a second error raised while a dialog is open is
     * dropped. When dialogState is null, the flag is still set.
     */
    internal fun showCustomDialog(state: DialogState) {
        val showDialog = showDialog
        if (showDialog != null && !showDialog.value) {
            dialogState?.value = state
            showDialog.value = true
        }
    }

    internal fun genericErrorDialog(isNetworkError: Boolean, isRetry: Boolean = false) {
        //  Status Text Value
        val statusText = when {
            // Title examples: a network error with retry gives networkRetryTitle, a network error
            // without retry gives retryableErrorTitle, and a non-network error gives the generic
            // message in its app-link variant where that applies.
            isNetworkError && isRetry -> {
                getString(StringIds.networkRetryTitle)
            }

            isNetworkError && !isRetry -> {
                getString(StringIds.retryableErrorTitle)
            }

            else -> {
                // Checks app-link mode directly from the activity here, rather than through the
                // lazy isAppLinkMode field.
                getMessage(context = requireContext(), AppLinkChecker.isAppLink(requireActivity()), MessageIds.genericErrorMessage)
            }
        }

        //  Dialog Message Value
        val message = if (isNetworkError && isRetry) {
            getString(StringIds.networkRetryMessage)
        } else if (isNetworkError && !isRetry) {
            getString(StringIds.genericErrorMessage)
        } else {
            getString(StringIds.genericErrorMessage)
        }

        //  Button 1 Label
        val button1Text = getString(StringIds.okButton)

        //  Pass Value inside showCustomDialog
        showCustomDialog(
            state = DialogState(
                dialogTitle = statusText,
                contentText = message,
                positiveText = button1Text,
                dialogTag = "SGVERIFY_GENERIC_FAILED_DIAG_FRAG_TAG"
            )
        )
    }

    internal fun failResetErrorDialog(urlStatus: String) {
        //  Status Text value
        val statusText = getString(StringIds.failResetTitle)
        //  Message Text Value
        val getMessageRes = getString(StringIds.failResetMessage)
        // Inserts urlStatus into the localized failure-reset template to build the body text.
        val message = LocaleUtils.formatMessage(getMessageRes, urlStatus)
        //  Button 1 Label
        val button1Text = getString(StringIds.okButton)

        //  Pass Value inside showCustomDialog
        showCustomDialog(
            state = DialogState(
                dialogTitle = statusText,
                contentText = message,
                positiveText = button1Text,
                dialogTag = "SGVERIFY_FAILED_RESET_DIAG_FRAG_TAG"
            )
        )
    }

    internal fun unusableQrErrorDialog() {
        //  Status Text Value
        val statusText = getMessage(context = requireContext(), viewModel.isAppLink(), MessageIds.genericErrorMessage)
        //  Dialog Message Value
        val message = getMessage(context = requireContext(), viewModel.isAppLink(), MessageIds.unusableQrMessage)
        //  Button 1 Label
        val button1Text = getString(StringIds.okButton)
        // The second button is contact us. In handleDialogClick, any non-positive click on this
        // dialog cancels the session and opens contact us.
        val button2Text = getString(StringIds.contactUsButton)

        //  Pass Value inside showCustomDialog
        showCustomDialog(
            state = DialogState(
                dialogTitle = statusText,
                contentText = message,
                positiveText = button1Text,
                negativeText = button2Text,
                dialogTag = "SGVERIFY_UNUSABLE_DIAG_FRAG_TAG"
            )
        )
    }

    // App link mode has its own variant of each message
    private fun getMessage(
        context: Context,
        isAppLinkMode: Boolean,
        messageId: Int
    ): String {
        // Outside app-link mode, the given id is returned as is. In app-link mode, each known id
        // maps to its app-link variant, and any unlisted id falls back to the generic app-link
        // message rather than its own text.
        if (!isAppLinkMode) {
            return context.getString(messageId)
        }
        return when (messageId) {
            MessageIds.helpdeskMessage -> context.getString(MessageIds.helpdeskMessageAppLink)
            MessageIds.accessDeniedMessage -> context.getString(MessageIds.accessDeniedMessageAppLink)
            MessageIds.unusableQrMessage -> context.getString(MessageIds.unusableQrMessageAppLink)
            MessageIds.notFoundMessage -> context.getString(MessageIds.notFoundMessageAppLink)
            MessageIds.timeoutMessage -> context.getString(MessageIds.timeoutMessageAppLink)
            MessageIds.genericErrorMessage -> context.getString(MessageIds.genericErrorMessageAppLink)
            else -> context.getString(MessageIds.genericErrorMessageAppLink)
        }
    }

    internal fun helpDeskErrorDialog(isRetryable: Boolean) {
        // A retryable error gets retryableErrorTitle and any other gets failedToVerifyTitle. The
        // body is always the help desk message for the current mode.
        val statusText = getString(if (isRetryable) StringIds.retryableErrorTitle else StringIds.failedToVerifyTitle)
        val message = getMessage(context = requireContext(), AppLinkChecker.isAppLink(requireActivity()), MessageIds.helpdeskMessage)
        // App-link mode shows Close, because a positive click there closes the app link. Otherwise
        // it shows Scan again, which returns to the scanner.
        val button1Text = getString(if (isAppLinkMode) StringIds.closeButton else StringIds.scanAgainButton)
        val button2Text = getString(StringIds.contactUsButton)
        showCustomDialog(
            state = DialogState(
                dialogTitle = statusText,
                contentText = message,
                positiveText = button1Text,
                negativeText = button2Text,
                dialogTag = "SGVERIFY_FAILED_CALL_HELPDESK_DIAG_FRAG_TAG"
            )
        )
    }

    internal fun scanAgainErrorDialog(getScopes: Boolean, errorCode: Int?) {
        //  Status Text Value
        val statusText = when {
            // Title examples: getScopes with 404 gives notFoundTitle, getScopes with 504 gives
            // timeoutTitle, and no getScopes with 401 gives failedToVerifyTitle. A null errorCode
            // or an unlisted pair falls to else.
            getScopes && errorCode == 403 -> {
                getString(StringIds.retryableErrorTitle)
            }

            getScopes && errorCode == 404 -> {
                getString(StringIds.notFoundTitle)
            }

            getScopes && errorCode == 504 -> {
                getString(StringIds.timeoutTitle)
            }

            !getScopes && errorCode == 401 -> {
                getString(StringIds.failedToVerifyTitle)
            }

            !getScopes && errorCode == 403 -> {
                getMessage(context = requireContext(), viewModel.isAppLink(), MessageIds.genericErrorMessage)
            }

            else -> {
                getString(StringIds.failedToVerifyTitle)
            }
        }

        //  Message Text Value
        val message = when {
            // Message examples: getScopes with 404 gives the not-found message, and no getScopes
            // with 401 gives the help desk message. Every other listed or unlisted case gives the
            // access-denied message, each resolved for app-link mode.
            getScopes && errorCode == 403 -> {
                getMessage(context = requireContext(), viewModel.isAppLink(), MessageIds.accessDeniedMessage)
            }

            getScopes && errorCode == 404 -> {
                getMessage(context = requireContext(), viewModel.isAppLink(), MessageIds.notFoundMessage)
            }

            getScopes && errorCode == 504 -> {
                getMessage(context = requireContext(), viewModel.isAppLink(), MessageIds.timeoutMessage)
            }

            !getScopes && errorCode == 401 -> {
                getMessage(context = requireContext(), viewModel.isAppLink(), MessageIds.helpdeskMessage)
            }

            !getScopes && errorCode == 403 -> {
                getMessage(context = requireContext(), viewModel.isAppLink(), MessageIds.accessDeniedMessage)
            }

            else -> {
                getMessage(context = requireContext(), viewModel.isAppLink(), MessageIds.accessDeniedMessage)
            }

        }

        //  Button 1 Label
        val button1Text = getString(if (isAppLinkMode) StringIds.closeButton else StringIds.scanAgainButton)

        //  Pass Value inside showCustomDialog
        showCustomDialog(
            state = DialogState(
                dialogTitle = statusText,
                contentText = message,
                positiveText = button1Text,
                dialogTag = "SGVERIFY_FAILED_SCAN_AGAIN_DIAG_FRAG_TAG"
            )
        )
    }

    internal fun sgVerifyStartNetworkFailDialog(isConsent: Boolean = false) {
        //  Status Text Value
        val statusText = getString(StringIds.networkFailTitle)
        //  Dialog Message Value
        val message = getString(StringIds.networkFailMessage)
        //  Button 1 Label
        val button1Text = getString(StringIds.tryAgainButton)
        val button2Text = getString(StringIds.cancelButton)

        // The tag decides the retry path in handleDialogClick. The consent tag resubmits consent,
        // and the start tag calls retryStart.
        val resultListenerTag = when {
            isConsent -> {
                "SGVERIFY_CONSENT_NETWORK_DIALOG_TAG"
            }
            else -> {
                "SGVERIFY_START_NETWORK_DIALOG_TAG"
            }
        }

        //  Pass Value inside showCustomDialog
        showCustomDialog(
            state = DialogState(
                dialogTitle = statusText,
                contentText = message,
                positiveText = button1Text,
                negativeText = button2Text,
                dialogTag = resultListenerTag
            )
        )
    }

    internal fun logFirebaseEvent(eventValue: String) {
        // A missing entry reads as null, which is not true, so the first call for each value logs
        // it and marks it. Later calls with the same value are skipped.
        if(firebaseMap[eventValue] != true) {
            AnalyticsTracker.logEvent(analytics, eventValue)
            firebaseMap[eventValue] = true
        }
    }

    internal fun handleBackPress() {
        // In terminal states, this cancels the screen timeout and closes the app link or leaves
        // through goBackDashboard. In scope-success and authorise-success states, it closes the
        // app link or pops one entry without cancelling the timeout. Every other state ignores the
        // press.
        when(viewModel.screenState()) {
            ScreenState.SGVERIFY_V2_CONSENT_FALSE_SUCCESS,
            ScreenState.SGVERIFY_V2_CONSENT_FALSE_FAIL,
            ScreenState.SGVERIFY_V2_CONSENT_TRUE_SUCCESS,
            ScreenState.SGVERIFY_PUSH_DATA_SUCCESS,
            ScreenState.SGVERIFY_PUSH_DATA_CANCEL -> {
                activityViewModel.cancelScreenTimeout()
                // Disabling before navigating stops a repeated back press from running the exit
                // path twice.
                backPressEnabled.value = false
                if (AppLinkChecker.isAppLink(requireActivity())) {
                    DialogFactory.closeAppLink(requireActivity())
                } else {
                    goBackDashboard()
                }
            }

            ScreenState.SGVERIFY_GET_SCOPES_SUCCESS,
            ScreenState.SGVERIFY_V2_AUTHORISE_SUCCESS -> {
                backPressEnabled.value = false
                if (AppLinkChecker.isAppLink(requireActivity())) {
                    DialogFactory.closeAppLink(requireActivity())
                } else {
                    NavHostFragment.findNavController(this).popBackStack()
                }
            }
            else -> {}
        }
    }

    override fun setFragmentResultListeners() {
        // Results are ignored unless this fragment is the current destination. A true value under
        // "FRAGMENT_RESULT" (the PIN screen's result key) gives AUTHENTICATED. A false or absent value gives AUTHENTICATION_FAIL,
        // because Bundle.getBoolean defaults to false.
        fragmentResultListeners?.forEach { fragRequestKey ->
            when (fragRequestKey) {
                // The branches for 1102 and 1103 differ only in the key and request code. Each
                // captures the nav controller at registration time, and if none is found no
                // listener is added.
                PinVerifyFragment.getCheckPinRequestKey(1102) -> {
                    val checkPinRequestKey = PinVerifyFragment.getCheckPinRequestKey(1102)
                    val fragmentId = fragmentId
                    val navController = findNavControllerOrNull(this)
                    if (navController != null) {
                        this.setFragmentResultListener(checkPinRequestKey) { _, bundle ->
                            if (navController.currentDestination?.id == fragmentId) {
                                updateAuthState(
                                    if (bundle.getBoolean("FRAGMENT_RESULT")) AuthDetail.AUTHENTICATED else AuthDetail.AUTHENTICATION_FAIL,
                                    1102
                                )
                            }
                        }
                    }
                }

                PinVerifyFragment.getCheckPinRequestKey(1103) -> {
                    val checkPinRequestKey = PinVerifyFragment.getCheckPinRequestKey(1103)
                    val fragmentId = fragmentId
                    val navController = findNavControllerOrNull(this)
                    if (navController != null) {
                        this.setFragmentResultListener(checkPinRequestKey) { _, bundle ->
                            if (navController.currentDestination?.id == fragmentId) {
                                updateAuthState(
                                    if (bundle.getBoolean("FRAGMENT_RESULT")) AuthDetail.AUTHENTICATED else AuthDetail.AUTHENTICATION_FAIL,
                                    1103
                                )
                            }
                        }
                    }
                }
            }
        }
    }

    /**
     * Only 1102 skips updating the last-authentication time. Other codes, such as 1103, ask both
     * the PIN screen and the biometric prompt to update it.
     */
    private fun shouldUpdateLastAuth(requestCode: Int) = run {
        requestCode != 1102
    }

    /**
     * Routes dialog clicks by tag, and an unknown tag is ignored. Network-failure positives retry
     * only while the matching failure state is still current; otherwise they leave the flow as a
     * cancel would.
     */
    internal fun handleDialogClick(tag: String?, clickType: PopUpClickType) {
        when (tag) {
            "SGVERIFY_CONSENT_NETWORK_DIALOG_TAG" -> {
                when (clickType) {
                    is PopUpClickType.POSITIVE -> {
                        if (viewModel.screenState() == ScreenState.SGVERIFY_PUSH_DATA_NETWORK_FAIL ||
                            viewModel.screenState() == ScreenState.SGVERIFY_V2_CONSENT_NETWORK_FAIL) {
                            // Resends the choice stored by onConsentClick. If no consent was made
                            // yet, currentConsent is still its initial false.
                            viewModel.submitConsent(currentConsent)
                        } else {
                            if (isAppLinkMode) {
                                DialogFactory.closeAppLink(requireActivity())
                            } else {
                                goBackToScan()
                            }
                        }
                    }

                    is PopUpClickType.NEGATIVE -> {
                        if (isAppLinkMode) {
                            DialogFactory.closeAppLink(requireActivity())
                        } else {
                            goBackDashboard()
                        }
                    }
                    else -> {}
                }
            }

            "SGVERIFY_UNUSABLE_DIAG_FRAG_TAG" -> {
                when (clickType) {
                    is PopUpClickType.POSITIVE -> {
                        if (isAppLinkMode) {
                            DialogFactory.closeAppLink(requireActivity())
                        } else {
                            goBackDashboard()
                        }
                    }
                    else -> {
                        // Cancels the session before opening contact us. The help desk branch
                        // below opens contact us with the view model's errorCode and does not
                        // cancel first.
                        viewModel.cancelSession()
                        NavigationDispatcher.dispatch(
                            NavHostFragment.findNavController(this),
                            NavigationEvent.ContactUs(DialogFactory.contactUsNavOptions { })
                        )
                    }
                }
            }

            "SGVERIFY_FAILED_CALL_HELPDESK_DIAG_FRAG_TAG" -> {
                when (clickType) {
                    is PopUpClickType.POSITIVE -> {
                        if (AppLinkChecker.isAppLink(requireActivity())) {
                            DialogFactory.closeAppLink(requireActivity())
                        } else {
                            goBackToScan()
                        }
                    }

                    else -> {
                        NavigationDispatcher.dispatch(
                            NavHostFragment.findNavController(this),
                            NavigationEvent.NavigateTo(
                                DialogFactory.contactUsNavOptions { },
                                ContactUsFragmentArgs(errorCode = viewModel.errorCode)
                            )
                        )
                    }
                }
            }

            "SGVERIFY_FAILED_RESET_DIAG_FRAG_TAG",
            "SGVERIFY_GENERIC_FAILED_DIAG_FRAG_TAG" -> {
                // Both dialogs share this handling, and only a positive click acts. A negative
                // click on these dialogs is ignored.
                if (clickType is PopUpClickType.POSITIVE) {
                    if (isAppLinkMode) {
                        DialogFactory.closeAppLink(requireActivity())
                    } else {
                        goBackDashboard()
                    }
                }
            }

            "SGVERIFY_APP_NOT_SETUP_DIAG_FRAG_TAG" -> {
                when (clickType) {
                    is PopUpClickType.POSITIVE -> {
                        // Each choice logs its own analytics event under the misc event before
                        // acting. Continuing shows the leave dialog, and cancelling closes the app
                        // link.
                        AnalyticsTracker.logEvent(analytics, "misc", "event", "android_not_setup_continue_setup")
                        DialogFactory.showLeaveDialog(requireActivity())
                    }
                    else -> {
                        AnalyticsTracker.logEvent(analytics, "misc", "event", "android_not_setup_cancel")
                        DialogFactory.closeAppLink(requireActivity())
                    }
                }
            }

            "SGVERIFY_START_NETWORK_DIALOG_TAG" -> {
                when (clickType) {
                    is PopUpClickType.POSITIVE -> {
                        // retryStart is called only if the start call's network failure is still
                        // the current state. Otherwise the positive button exits the flow.
                        if (viewModel.screenState() == ScreenState.SGVERIFY_GET_SCOPES_NETWORK_FAIL
                            || viewModel.screenState() == ScreenState.SGVERIFY_V2_AUTHORISE_NETWORK_FAIL) {
                            viewModel.retryStart()
                        } else {
                            if (isAppLinkMode) {
                                DialogFactory.closeAppLink(requireActivity())
                            } else {
                                goBackToScan()
                            }
                        }
                    }

                    is PopUpClickType.NEGATIVE -> {
                        if (isAppLinkMode) {
                            DialogFactory.closeAppLink(requireActivity())
                        } else {
                            goBackDashboard()
                        }
                    }
                    else -> {}
                }
            }

            "SGVERIFY_FAILED_SCAN_AGAIN_DIAG_FRAG_TAG" -> {
                // Only the positive button acts. App-link mode closes the app link; otherwise the
                // graph is popped back to the scanner.
                if (clickType is PopUpClickType.POSITIVE) {
                    if (AppLinkChecker.isAppLink(requireActivity())) {
                        DialogFactory.closeAppLink(requireActivity())
                    } else {
                        goBackToScan()
                    }
                }
            }
        }
    }

    companion object
}

/**
 * Applies only the top inset from the Scaffold padding. The bottom button bar is left empty while
 * loading, so no choice can be made before content is ready.
 */
@Composable
internal fun SgVerifyConsentLoadingScreen(
    padding: PaddingValues,
    loadingState: Boolean,
    listOfContentItem: List<ConsentContentItem>,
    debouncer: DebouncedClickCallback,
    buttonClick: (Boolean) -> Unit,
) {
    StickyHeaderConsentScreen(
        modifier = Modifier.padding(top = padding.calculateTopPadding()),
        loading = loadingState,
        bottomButtonBarContent = {
            // The consent buttons stay hidden while loading
            if (!loadingState) {
                // The debouncer is passed through so rapid taps on either button are filtered
                // before buttonClick receives the true or false choice.
                ConsentButtonsBar(
                    modifier = Modifier.fillMaxWidth(),
                    positiveButtonText = stringResource(R.string.consentPrimaryButton),
                    positiveButtonIconResId = AppResources.DrawableIds.consentPrimaryButtonIcon,
                    negativeButtonText = stringResource(R.string.consentSecondaryButton),
                    negativeButtonIconResId = AppResources.DrawableIds.consentSecondaryButtonIcon,
                    debouncer = debouncer,
                    buttonOnClick = { buttonClick(it) },
                )
            }
        },
        content = { consentScreenContent(listOfContentItem) },
    )
}

/**
 * Sets the shared transition target to true once on first composition, which plays the entry
 * animation. It chooses success or failure text, colours and image, then returns the same
 * transition state it was given.
 */
@Composable
internal fun sgVerifyEndStateScreen(
    consentFlowCompleted: Boolean,
    isSecondaryUser: Boolean,
    userName: String? = null,
    loaderCode: String,
    actionButtonText: String,
    onConsentFragmentLifecycleEvent: DebouncedClickCallback,
    showAnimation: MutableTransitionState<Boolean>,
    buttonClick: () -> Unit,
): MutableTransitionState<Boolean> {
    // Starts the entry animation once the screen is shown
    DisposableEffect(Unit) {
        showAnimation.targetState = true
        onDispose { }
    }
    var title = stringResource(R.string.sgVerifySuccessTitle)
    // A non-blank userName is inserted into the success message. A null or blank name uses the
    // plain message.
    var message = if (!userName.isNullOrBlank()) {
        stringResource(R.string.sgVerifySuccessMessageWithName, userName)
    } else {
        stringResource(R.string.sgVerifySuccessMessage)
    }
    var closeScreenBackgroundColour = MaterialTheme.extraColors.successBackground
    var closeScreenOverlayImageRes = R.drawable.img_success
    // Failure examples: a secondary user gets the secondary failure title and an empty message,
    // and any other user gets the standard failure title and message. Both use the error
    // background and error image.
    if (!consentFlowCompleted) {
        if (isSecondaryUser) {
            title = stringResource(R.string.sgVerifySecondaryUserFailureTitle)
            message = ""
        } else {
            title = stringResource(R.string.sgVerifyFailureTitle)
            message = stringResource(R.string.sgVerifyFailureMessage)
        }
        closeScreenBackgroundColour = MaterialTheme.extraColors.errorBackground
        closeScreenOverlayImageRes = R.drawable.img_error
    }
    // loaderCode is shown in the date-time slot, and the debouncer filters repeated taps on the
    // action button.
    NotificationDrawerScreen(
        headerText = title,
        descText = message,
        buttonText = actionButtonText,
        dateTimeText = loaderCode,
        mutableTransitionState = showAnimation,
        backgroundColor = closeScreenBackgroundColour,
        animatedVectorDrawable = closeScreenOverlayImageRes,
        debouncer = onConsentFragmentLifecycleEvent,
        buttonOnClick = { buttonClick() },
    )
    return showAnimation
}
