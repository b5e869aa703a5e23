/*
 * Shows a Compose PIN-entry screen for a navigation destination, starts the view model with the
 * passed auth object, and reports the outcome to the caller as a fragment result. The result goes
 * under a key built from the request code. The content built by AuthenticationPinContent receives
 * this fragment and calls back into its internal members to check a PIN, clear the entry, log
 * shake attempts, close, or go to the dashboard. Shake-sensor events arrive through the
 * ShakeDetectorCallback overrides, and each one hands off to the view model. Dialogs are driven by
 * two nullable Compose state holders, and while they are null showCustomDialog shows nothing.
 */
package sg.zentanix.fragment

import javax.inject.Inject
import sg.zentanix.sp.R
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.annotation.VisibleForTesting
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableIntState
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.snapshots.SnapshotStateList
import androidx.compose.ui.platform.ComposeView
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.LocalLayoutDirection
import androidx.compose.ui.platform.ViewCompositionStrategy
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import androidx.core.os.bundleOf
import androidx.fragment.app.setFragmentResult
import androidx.fragment.app.viewModels
import androidx.navigation.fragment.findNavController
import androidx.navigation.fragment.navArgs
import com.google.accompanist.themeadapter.material.createMdcTheme
import dagger.hilt.android.AndroidEntryPoint
import o.AccessibilityAnnouncer
import o.AnalyticsTracker
import android.view.inputmethod.InputMethodManager
import timber.log.Timber
import o.BiometricPromptLauncher
import common.DialogFactory
import o.HumanClickDetectorUseCase
import o.LifecycleAwareShakeDetection
import o.LocalAuthManager
import common.NavigationDispatcher
import common.NavigationEvent
import common.ThemeProvider
import sg.zentanix.core.ui.components.DialogState
import sg.zentanix.core.ui.components.PopUpClickType
import androidx.compose.material.Text
import sg.zentanix.core.ui.components.PopUpDialog
import sg.zentanix.core.ui.components.TitleTextPopUpDialog
import sg.zentanix.core.ui.theme.SpmCdiThemeFromMdcAdapter
import sg.zentanix.viewModel.AuthenticationPinFragmentViewModel

@AndroidEntryPoint
class AuthenticationPinFragment() : Hilt_AuthenticationPinFragment(), LifecycleAwareShakeDetection.ShakeDetectorCallback  {

    /**
     * Navigation arguments.
     */
    @get:VisibleForTesting
    val args: AuthenticationPinFragmentArgs by navArgs()

    /**
     * The [viewModel] instance `by viewModels`.
     */
    @get:VisibleForTesting
    internal val viewModel: AuthenticationPinFragmentViewModel by viewModels()

    /**
     * This is lateinit, so any read before injection throws instead of returning null.
     */
    @Inject
    lateinit var localAuthManager: LocalAuthManager

    @Inject
    lateinit var inHumanClickDetectorUseCase: HumanClickDetectorUseCase

    /**
     * The initializer reads viewLifecycleOwner, which throws before a view exists, so the first
     * access has to come after onCreateView.
     */
    private val lifecycleAwareShakeDetection by lazy {
        LifecycleAwareShakeDetection(
            lifecycle = viewLifecycleOwner.lifecycle,
            application = requireActivity().application,
            shakeDetectorCallback = this,
            analytics = analytics
        )
    }

    /**
     * Returns the navigation destination id this fragment occupies.
     */
    override val fragmentId: Int
        get() {
            return R.id.authenticationPinFragment
        }

    /**
     * Stays null until assigned, and while it is null showCustomDialog cannot publish a dialog.
     */
    internal var dialogState: MutableState<DialogState>? = null
    internal var showDialog: MutableState<Boolean>? = null
    var hasShownDialog: Boolean = false

    /**
     * The only state is PIN entry, whose flag tells whether a check is in progress.
     */
    sealed class AuthenticationUiStates {

        data class PIN_ENTRY_VIEW(val verifying: Boolean): AuthenticationUiStates()
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {

        // Starts the view model on the auth object before any UI exists, so its state can be ready
        // for the first composition.
        viewModel.execute(args.authObj)
        // set default result to false first.
        setResult(fragmentResult = false)
        val ctx = requireContext()
        // Every call builds a new ComposeView, so each view the fragment creates gets its own
        // composition.
        val view = ComposeView(ctx).apply {
            // Disposes the composition when the fragment's view lifecycle is destroyed, so it does
            // not outlive the view it draws.
            setViewCompositionStrategy(
                ViewCompositionStrategy.DisposeOnViewTreeLifecycleDestroyed
            )
            setContent {
                val context = LocalContext.current
                val mdcTheme = createMdcTheme(
                    context = context,
                    layoutDirection = LocalLayoutDirection.current
                )
                // Destructures the adapter's result into colors, typography and shapes, which are
                // passed on unchanged.
                val (mdcColors, mdcTypography, mdcShapes) = mdcTheme
                SpmCdiThemeFromMdcAdapter(
                    ThemeProvider.isDarkTheme(context),
                    colors = mdcColors,
                    typography = mdcTypography,
                    shapes = mdcShapes
                ) {
                    // AuthenticationPinContent returns a composable that is invoked at once with
                    // (). The fragment is passed in so the content can reach its internal members.
                    AuthenticationPinContent(fragment = this@AuthenticationPinFragment, composeView = this)()
                }
            }
        }
        return view
    }

    /**
     * Any click type on this popup calls shakeDetectionCancelled. The message is formatted with
     * viewModel.runForInt() each time it recomposes.
     */
    @Composable
    fun ShakeDetectionPopup(show: MutableState<Boolean>, shakeDetectionCancelled: ()-> Unit) {
        PopUpDialog(
            title = stringResource(id = R.string.shake_detection_title),
            titleTextAlign = TextAlign.Center,
            show = show,
            positiveButton = stringResource(id = R.string.cancel),
            debouncer = debouncer,
            onButtonClick = { shakeDetectionCancelled() }
        ) { Text(stringResource(id = R.string.shake_detection_message, viewModel.runForInt())) }
    }

    /**
     * A POSITIVE click calls retry, and any other click type calls unableToShake.
     */
    @Composable
    fun ShakeDetectionTimeOutPopup(show: MutableState<Boolean>, unableToShake: ()-> Unit, retry: ()->Unit) {
        PopUpDialog(
            title = stringResource(id = R.string.shake_timeout_title),
            show = show,
            titleTextAlign = TextAlign.Center,
            positiveButton = stringResource(id = R.string.shake_timeout_action),
            debouncer = debouncer,
            onButtonClick = { if (it is PopUpClickType.POSITIVE) retry() else unableToShake() }
        ) { Text(stringResource(id = R.string.shake_timeout_message)) }
    }

    /**
     * A POSITIVE click calls proceedAnyway, and any other click type calls cancel.
     */
    @Composable
    fun NoShakeSensorPopup(show: MutableState<Boolean>, cancel: ()-> Unit, proceedAnyway: ()->Unit) {
        PopUpDialog(
            title = stringResource(id = R.string.no_shake_sensor_title),
            show = show,
            titleTextAlign = TextAlign.Center,
            positiveButton = stringResource(id = R.string.cancel),
            debouncer = debouncer,
            onButtonClick = { if (it is PopUpClickType.POSITIVE) proceedAnyway() else cancel() }
        ) { Text(stringResource(id = R.string.no_shake_sensor_message)) }
    }

    /**
     * Every click type calls okay.
     */
    @Composable
    fun UnableToShakeProceedPopUp(show: MutableState<Boolean>, okay: ()-> Unit) {
        TitleTextPopUpDialog(
            title = stringResource(id = R.string.unable_to_shake_proceed_title),
            show = show,
            bodyText = stringResource(id = R.string.okay),
            positiveButton = stringResource(id = R.string.okay),
            onButtonClick = { okay() },
            debouncer = debouncer
        )
    }

    override fun onResume() {
        super.onResume()
        // announce the accessibility label onResume
        AccessibilityAnnouncer.announce(view, getString(R.string.authentication_pin_announcement))

        // Both conditions must hold, so the stored flag is cleared only after this fragment has
        // shown the dialog and the check still reports it as pending. apply() writes
        // asynchronously.
        if (hasShownDialog && BiometricPromptLauncher.shouldShowWeakBiometricDialog(requireActivity().application)) {
            editor.remove("SHOW_WEAK_BIOMETRIC_DIALOG").apply()
        }
    }

    internal fun backPressed() {
        // Leaves without a new result, so the caller keeps whatever result was last set.
        findNavController().navigateUp()
    }

    private fun setResult(fragmentResult: Boolean, deviceShaken: Boolean = false, intrusiveA11yAppsInstalled: Boolean = false) {
        // The last-auth time moves only on success, and only when the caller asked for it through
        // args.updateLastAuth.
        if (fragmentResult && args.updateLastAuth) {
            //update the lastAuth time
            localAuthManager.updateLastAuthTime()
        }
        // For example, requestCode 3 gives "KEY_CHECK_PIN_3", while -1 gives the plain
        // "KEY_CHECK_PIN". The caller must listen under the matching key.
        val requestKey = if (args.requestCode != -1) "KEY_CHECK_PIN_" + args.requestCode else "KEY_CHECK_PIN"
        setFragmentResult(
            requestKey = requestKey,
            bundleOf("FRAGMENT_RESULT" to fragmentResult, "DEVICE_SHAKEN" to deviceShaken,
                "INTRUSIVE_A11Y_APPS_INSTALLED" to intrusiveA11yAppsInstalled)
        )
    }

    /**
     * This [goToDashboard] function pops back when the previous destination
     * is the commu dashboard and otherwise navigates to the dashboard.
     */
    internal fun goToDashboard() {
        // Compares only the previous destination's id; a null entry or destination counts as not
        // being on the dashboard.
        val currentBackStackCommuDashboard: Boolean =
            findNavController().previousBackStackEntry?.destination?.id == R.id.commuDashboardFragment
        // The dashboard lies beneath, so popping returns to it without pushing a second copy.
        if (currentBackStackCommuDashboard) {
            findNavController().popBackStack()
        } else {
            // Builds the transition options with an empty configuration block and carries them in
            // the Home event.
            val action = DialogFactory.buildUponRightInLeftOutNavOptions { }
            NavigationDispatcher.dispatch(
                navController = findNavController(),
                event = NavigationEvent.Home(
                    navOptions = action
                )
            )
        }
    }

    /**
     * Keeps the list's size and blanks every slot, then moves the cursor back to the first slot.
     */
    private fun clearPinUi(pin: SnapshotStateList<String>, pinIndex: MutableIntState) {
        //clear the PIN UI
        pin.fill("")
        pinIndex.intValue = 0
    }

    /**
     * A single-button dialog whose tag lets the dialog handler tell it apart from the other
     * dialogs.
     */
    fun showBiometricChangeDialog() {
        val title = getString(R.string.biometric_change_title)
        val message = getString(R.string.biometric_change_message)
        val positiveButton = getString(R.string.okay)
        showCustomDialog(
            title = title,
            message = message,
            primaryText = positiveButton,
            tag = "DIALOG_TAG_BIOMETRIC_CHANGE"
        )
    }

    /**
     * Adds a secondary (cancel) button beside the action button, under its own tag.
     */
    fun showBiometricNotSupportedDialog() {
        val title = getString(R.string.biometric_not_supported_title)
        val message = getString(R.string.biometric_not_supported_message)
        val positiveButton = getString(R.string.biometric_not_supported_action)
        val secondary = getString(R.string.cancel)
        showCustomDialog(
            title = title,
            message = message,
            primaryText = positiveButton,
            secondaryText = secondary,
            tag = "DIALOG_TAG_BIOMETRIC_NOT_SUPPORTED"
        )
    }

    private fun showCustomDialog(
        title: String,
        message: String,
        primaryText: String,
        tertiaryText: String? = null,
        secondaryText: String? = null,
        tag: String
    ) {
        // Runs only when the flag exists and is false. A request made while a dialog is showing,
        // or before the state holders are set, is dropped.
        if (showDialog?.value == false) {
            val state = DialogState(
                dialogTitle = title,
                contentText = message,
                positiveText = primaryText,
                negativeText = secondaryText,
                neutralText = tertiaryText,
                dialogTag = tag
            )
            // The content is written before the flag flips, so the dialog composes with the new
            // state.
            dialogState?.value = state
            showDialog?.value = true
        }
    }

    // The members the screen's content calls.

    /** Hands a full PIN to the view model's check. */
    internal fun checkEnteredPIN(pin: String) {
        viewModel.checkPin(pin)
    }

    /** Leaves for the landing page (the dashboard). */
    internal fun gotoLandingPage() {
        goToDashboard()
    }

    /** Logs how the shake check ended; a failure names its cause. */
    internal fun recordShakeDetectionAttempt(success: Boolean, result: Result<Unit>) {
        // Logs one of two action labels, chosen only by success.
        AnalyticsTracker.logEvent(
            analytics, "user_feedback", "action",
            if (success) "shake_device_success" else "shake_device_failed"
        )
        // Only a failed result carries an exception, which is logged at debug level. A successful
        // result logs nothing here.
        result.exceptionOrNull()?.let { Timber.d(it, "shake detection failed") }
    }

    /**
     * The user could not shake the device: that is logged and the screen closes with its default
     * result (not passed), as the check was not met.
     */
    internal fun recordWeakBiometricCheck() {
        AnalyticsTracker.logEvent(analytics, "user_feedback", "action", "unable_to_shake_proceed")
        backPressed()
    }

    /** Hides the soft keyboard, if one is up. */
    internal fun hideKeyboard() {
        // Without a view there is no window token, so the call returns early.
        val view = view ?: return
        // getSystemService may return null, and then nothing happens.
        requireContext().getSystemService(InputMethodManager::class.java)?.hideSoftInputFromWindow(view.windowToken, 0)
    }

    /**
     * A detected shake moves straight on to the view model's authentication.
     */
    override fun shakeFelt() {
        viewModel.runAuthentication()
    }

    override fun noShakeSensors() {
        // handled by the view model's static entry point, keyed by the view model's identity hash
        val model = viewModel
        // Passes the view model in a one-element array, along with fixed integers and its identity
        // hash, to the static dispatch.
        AuthenticationPinFragmentViewModel.dispatch(
            arrayOf<Any?>(model), 959538162, -959538158, System.identityHashCode(model)
        )
    }

    override fun shakeOnPause() {

        // Pausing the shake detection hands control to this view model step.
        viewModel.runStateMachine2()

    }

    /**
     * An empty companion with no members.
     */
    companion object
}
