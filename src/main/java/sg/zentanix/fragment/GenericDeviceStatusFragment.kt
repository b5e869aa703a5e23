/*
 * Shows a full-screen status page in Compose inside a fragment: an image, an optional title and
 * HTML message, and bottom buttons whose behaviour comes from navigation arguments. onCreateView
 * turns the buttonAction and linkAction argument strings into enums, falling back to NOOP. Those
 * enums then drive the primary-button, tertiary-button and back-press handlers. For
 * MANDATORY_MAINTENANCE, every onResume restarts a collector on the injected app-state flow. The
 * collector copies the localized drawer title and message into Compose state, or raises
 * forceCloseFullScreen. A long click followed by a countdown of clicks can mark maintenance as
 * skipped, and message links open through the hyperlink handler or a custom tab.
 */
package sg.zentanix.fragment

import timber.log.Timber
import sg.zentanix.sp.R
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.os.Vibrator
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import androidx.annotation.DrawableRes
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Surface
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.State
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.ComposeView
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.LocalLayoutDirection
import androidx.compose.ui.platform.ViewCompositionStrategy
import androidx.compose.ui.unit.dp
import androidx.core.content.ContextCompat
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.flowWithLifecycle
import androidx.lifecycle.lifecycleScope
import androidx.navigation.fragment.findNavController
import androidx.navigation.fragment.navArgs
import com.google.accompanist.themeadapter.material.createMdcTheme
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.debounce
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import o.AnalyticsTracker
import app.NdiApplication as AppContext
import o.AppStore
import sg.zentanix.sp.R as CoreR
import common.CustomTabActivityHelper
import common.DialogFactory
import common.HyperlinkHandler
import o.LocaleUtils
import o.MaintenanceSettings
import common.NavigationDispatcher
import common.NavigationEvent
import common.NotificationHelper
import common.ThemeProvider
import app.VibrationUtils
import sg.zentanix.core.ui.components.SurfaceBottomGradient
import sg.zentanix.core.ui.components.SurfaceTopGradient
import sg.zentanix.core.ui.components.TextFromHtml
import sg.zentanix.core.ui.components.UniversalImage
import sg.zentanix.core.ui.theme.SpmCdiThemeFromMdcAdapter
import sg.zentanix.core.ui.theme.getExtraColors
import sg.zentanix.core.ui.theme.getSpacing
import sg.zentanix.model.AppState

@AndroidEntryPoint
class GenericDeviceStatusFragment :
    Hilt_GenericDeviceStatusFragment(),
    CustomTabActivityHelper.BrowserCallbacks {

    /**
     * Injected app-state stream, read only by getFirebaseFullScreenMessageResponse. That method
     * collects it in viewLifecycleOwner scope, so it may only be started while a view exists.
     */
    @Inject lateinit var appStateFlow: @JvmSuppressWildcards StateFlow<AppState>

    @Inject lateinit var app: AppContext

    /**
     * Set by setAppStore during injection. goToAppStore uses a safe call, so it silently does
     * nothing while this is null.
     */
    private var appStore: AppStore? = null

    override val fragmentId: Int
        get() = R.id.genericDeviceStatus

    /**
     * Assigned in onCreateView and read by the click handlers, back handler and onResume. Reading
     * it before onCreateView throws UninitializedPropertyAccessException.
     */
    private lateinit var buttonAction: ButtonAction
    private lateinit var linkAction: LinkAction
    /**
     * Keeps the running collector so each onResume can cancel the previous one first, leaving at
     * most one collector active.
     */
    var messageDrawerCheckJob: Job? = null
    /**
     * The collector writes to these only through safe calls, so while they are null its title and
     * message updates are dropped.
     */
    var messageDrawerTitle: MutableState<String>? = null
    var messageDrawerText: MutableState<String>? = null
    /**
     * handleMaintenanceSkip counts clicks only while this is true.
     */
    var maintenanceLongClicked = mutableStateOf(false)

    /**
     * Counts down across clicks while the long-click flag is set. From 7, seven clicks bring it to
     * 0, and the eighth click triggers the skip. It is never reset, so every later click triggers
     * the skip again.
     */
    private var maintenanceClickCountDown = 7
    /**
     * Set to true by the collector when the drawer should not be shown; nothing in this class sets
     * it back to false.
     */
    val forceCloseFullScreen = mutableStateOf(false)

    /**
     * Lazy, so requireContext runs only on first vibration, after attach. The cast throws if the
     * service lookup returns null.
     */
    private val vibrator by lazy {
        ContextCompat.getSystemService(requireContext(), Vibrator::class.java) as Vibrator
    }

    /**
     * Built once, on the first successful maintenance skip.
     */
    private val waveform by lazy { genericDeviceStatusWaveform() }
    /**
     * Registered in a field initializer because result launchers must be registered before the
     * fragment reaches STARTED. On return from the settings screen, the activity finishes with a
     * fade only if notifications are now enabled. Otherwise the page stays.
     */
    private val getNotificationResult: ActivityResultLauncher<Intent> =
        registerForActivityResult(ActivityResultContracts.StartActivityForResult()) {
            if (NotificationHelper.areNotificationsEnabled(app)) {
                requireActivity().run {
                    overridePendingTransition(android.R.anim.fade_in, R.anim.exit)
                    finish()
                }
            }
        }
    /**
     * Lazily reads the fragment's arguments bundle through the navigation-generated args class.
     */
    internal val args: GenericDeviceStatusFragmentArgs by navArgs()

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // valueOf is case-sensitive, so "GO_BACK" maps to GO_BACK. Values such as "go_back", a
        // blank string or a missing argument all end as NOOP instead of throwing.
        buttonAction = args.buttonAction
            ?.takeIf { it.isNotBlank() }
            ?.let {
                try {
                    ButtonAction.valueOf(it)
                } catch (expect: IllegalArgumentException) {
                    null
                }
            } ?: ButtonAction.NOOP

        // Same parsing as buttonAction; anything other than exactly "BACK_TO_DASHBOARD" becomes
        // NOOP.
        linkAction = args.linkAction
            ?.takeIf { it.isNotBlank() }
            ?.let {
                try {
                    LinkAction.valueOf(it)
                } catch (expect: IllegalArgumentException) {
                    null
                }
            } ?: LinkAction.NOOP

        // Stays the empty Modifier here and is passed unchanged to the content composable.
        var skipMaintenanceImgModifier: Modifier = Modifier

        return ComposeView(requireContext()).apply {
            // Disposes the composition with the view lifecycle, so a view recreated from the back
            // stack gets a fresh composition instead of a leaked one.
            setViewCompositionStrategy(
                ViewCompositionStrategy.DisposeOnLifecycleDestroyed(viewLifecycleOwner),
            )
            setContent {
                val context = LocalContext.current
                // Reads the Material Components theme attributes of the current context and
                // converts them to Compose colors, typography and shapes for the theme adapter.
                val (colors, typography, shapes) = createMdcTheme(
                    context = context,
                    layoutDirection = LocalLayoutDirection.current,
                )
                SpmCdiThemeFromMdcAdapter(
                    darkTheme = ThemeProvider.isDarkTheme(context),
                    colors = colors,
                    typography = typography,
                    shapes = shapes,
                ) {
                    this@GenericDeviceStatusFragment.GenericDeviceStatusContent(skipMaintenanceImgModifier)
                }
            }
        }
    }

    /**
     * Restarts the app-state collector on every resume, but only for the maintenance action; other
     * actions never observe app state.
     */
    override fun onResume() {
        super.onResume()
        if (buttonAction == ButtonAction.MANDATORY_MAINTENANCE) {
            getFirebaseFullScreenMessageResponse()
        }
    }

    /**
     * Lays out a fixed 327×246 dp image, then a scrolling text area that takes all remaining
     * height, then the button surface. Title and message are skipped when null or blank. Reading
     * their .value inside composition makes collector updates recompose the screen.
     */
    @Composable
    internal fun GenericDeviceStatusScreen(
        scaffoldPaddingValues: PaddingValues,
        imageExtraModifier: Modifier = Modifier,
        @DrawableRes imageResId: Int,
        titleText: State<String>?,
        messageText: State<String>?,
        primaryBtnText: String? = null,
        tertiaryBtnText: String? = null,
    ) {
        Column(
            modifier = Modifier
                .fillMaxSize()
                .padding(scaffoldPaddingValues),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.CenterHorizontally,
        ) {
            UniversalImage(
                imageResId,
                modifier = Modifier
                    .padding(
                        horizontal = MaterialTheme.getSpacing().spacing07,
                    )
                    .size(width = 327.dp, height = 246.dp)
                    .then(imageExtraModifier),
                contentDescription = "",
            )

            // weight(1f) gives this box only the space left after the image and buttons, so a long
            // message scrolls instead of pushing the buttons off screen.
            Box(
                modifier = Modifier
                    .weight(1f)
                    .background(MaterialTheme.colors.surface),
                contentAlignment = Alignment.TopStart,
            ) {
                Column(
                    modifier = Modifier
                        .verticalScroll(rememberScrollState())
                        .padding(
                            MaterialTheme.getSpacing().spacing07,
                        ),
                    verticalArrangement = Arrangement.Top,
                    horizontalAlignment = Alignment.Start,
                ) {
                    titleText?.value?.takeIf { it.isNotBlank() }?.let {
                        Text(
                            text = it,
                            color = MaterialTheme.colors.onSurface,
                            style = MaterialTheme.typography.h2,
                        )
                        Spacer(
                            modifier = Modifier.height(
                                MaterialTheme.getSpacing().spacing03,
                            ),
                        )
                    }
                    messageText?.value?.takeIf { it.isNotBlank() }?.let {
                        // Renders the message as HTML. Link taps go through the shared debouncer
                        // to dynamicHyperlinkClick.
                        TextFromHtml(
                            textColor = MaterialTheme.getExtraColors().secondaryOnSurface,
                            linkColor = MaterialTheme.getExtraColors().colorHyperlink,
                            text = it,
                            style = MaterialTheme.typography.body1,
                            debouncer = debouncer,
                            hyperlinkClick = ::dynamicHyperlinkClick,
                        )
                    }
                }
                // Drawn after the scrolling column so the gradients overlay the top and bottom
                // edges of the scrolled text.
                SurfaceTopGradient(modifier = Modifier.align(Alignment.TopStart))
                SurfaceBottomGradient(modifier = Modifier.align(Alignment.BottomStart))
            }
            Surface(
                modifier = Modifier.fillMaxWidth(),
                content = surfaceContent(primaryBtnText, tertiaryBtnText),
            )
        }
    }

    /**
     * Dispatches on the parsed buttonAction. Both app-store actions make the same default
     * goToAppStore call. MANDATORY_MAINTENANCE and NOOP fall to the empty branch, so the primary
     * button does nothing for them.
     */
    internal fun handlePrimaryButtonClick() {
        when (buttonAction) {
            ButtonAction.RESTART_APP -> {
                DialogFactory.showLeaveDialog(requireActivity())
                // The analytics event fires only when the message argument exactly equals the
                // localized not-set-up string; any other message just shows the dialog.
                if (args.message == getString(R.string.notSetupMessage)) {
                    AnalyticsTracker.logEvent(
                        this@GenericDeviceStatusFragment.analytics,
                        "misc",
                        "event",
                        "android_not_setup_continue_setup",
                    )
                }
            }
            ButtonAction.GOTO_NOTIFICATION_SETTINGS -> {
                gotoNotificationSettings()
            }
            ButtonAction.GOTO_APP_STORE -> {
                goToAppStore()
            }
            ButtonAction.GOTO_APP_STORE_NORESTART -> {
                goToAppStore()
            }
            ButtonAction.CLOSE_APP -> {
                DialogFactory.showCloseDialog(requireActivity(), close = closeAppHandler)
            }
            ButtonAction.BACK_TO_DASHBOARD -> {
                DialogFactory.showLeaveDialog(requireActivity(), back = backToDashboardHandler)
            }
            ButtonAction.GO_BACK -> {
                goBack()
            }
            else -> {
                // do nothing
            }
        }
    }

    /**
     * Only BACK_TO_DASHBOARD does anything. It logs the cancel event for the not-set-up message
     * first, then shows the leave dialog.
     */
    internal fun handleTertiaryButtonClick() {
        when (linkAction) {
            LinkAction.BACK_TO_DASHBOARD -> {
                if (args.message == getString(R.string.notSetupMessage)) {
                    AnalyticsTracker.logEvent(
                        this@GenericDeviceStatusFragment.analytics,
                        "misc",
                        "event",
                        "android_not_setup_cancel",
                    )
                }
                DialogFactory.showLeaveDialog(requireActivity())
            }
            else -> {
                // do nothing
            }
        }
    }

    /**
     * Hands the tapped link to the hyperlink handler. The supplied fallback opens it in a custom
     * tab tinted with the hyperlink color, with this fragment as browser callbacks.
     */
    private fun dynamicHyperlinkClick(link: String) {
        HyperlinkHandler.handleHyperlink(
            null,
            link,
            requireActivity(),
            handler = {
                HyperlinkHandler.openCustomTab(
                    activity = requireActivity(),
                    colorRes = CoreR.color.hyperlink,
                    url = link,
                    callbacks = this,
                )
            },
        )
    }

    /**
     * Browser callback: a null URI is ignored. Otherwise it navigates to the simple web view
     * fragment, passing the URI string as its file path.
     */
    override fun openUri(uri: Uri?) {
        uri?.run {
            val arg = SimpleWebViewFragmentArgs(filePath = this.toString())
            NavigationDispatcher.dispatch(
                findNavController(),
                NavigationEvent.NavigateTo(args = arg),
            )
        }
    }

    // After a long click, a countdown of further clicks skips the maintenance screen.
    internal fun handleMaintenanceSkip() {
        // A skip needs the long-click flag set and the countdown at 0. It then persists the skip
        // flag, vibrates and shows the leave dialog.
        if (maintenanceLongClicked.value) {
            if (maintenanceClickCountDown == 0) {
                MaintenanceSettings.instance.isSkipped = true
                Timber.d("skip maintenance = " + MaintenanceSettings.instance.isSkipped)
                VibrationUtils.vibrate(vibrator, waveform)
                DialogFactory.showLeaveDialog(requireActivity())
            } else {
                maintenanceClickCountDown--
            }
        } else {
            maintenanceLongClicked.value = false
        }
    }

    /**
     * Does nothing when no settings intent is available. Launching through the registered launcher
     * ensures the result callback re-checks notification permission.
     */
    private fun gotoNotificationSettings() {
        NotificationHelper.getNotificationSettingsIntent(requireContext())
            ?.run {
                getNotificationResult.launch(this)
            }
    }

    /**
     * By default it opens the store page for this app's own package. The request code is passed
     * only when withRequestCode is true, otherwise null.
     */
    internal fun goToAppStore(
        withRequestCode: Boolean = true,
        packageStr: String = requireContext().packageName,
    ) {
        @Suppress("MagicNumber")
        val requestCode = if (withRequestCode) 12345 else null
        appStore?.launchStore(requireActivity(), packageStr, requestCode)
    }

    /**
     * With no previous back-stack entry this fragment is the graph's root, so popping would leave
     * an empty host. The activity and its task are closed instead.
     */
    private fun goBack() {
        findNavController().apply {
            if (previousBackStackEntry == null) {
                requireActivity().finishAndRemoveTask()
            } else {
                popBackStack()
            }
        }
    }

    /**
     * Only GO_BACK navigates directly; every other action, including NOOP, asks through the back
     * dialog.
     */
    @Suppress("ComplexMethod")
    internal fun handleBackPress() {
        when (buttonAction) {
            ButtonAction.GO_BACK -> goBack()
            else -> {
                DialogFactory.showBackDialog(requireActivity())
            }
        }
    }

    private fun getFirebaseFullScreenMessageResponse() {
        // Cancelling first keeps repeated resumes from stacking collectors on the same flow.
        messageDrawerCheckJob?.cancel()

        // debounce(100) keeps only the last of emissions arriving within 100 ms. flowWithLifecycle
        // pauses collection below RESUMED. catch handles upstream errors, and launchIn ties the
        // job to the view lifecycle so it ends when the view is destroyed.
        messageDrawerCheckJob = appStateFlow
            .debounce(100)
            .flowWithLifecycle(
                viewLifecycleOwner.lifecycle,
                Lifecycle.State.RESUMED,
            )
            .onEach { state ->
                @Suppress("NestedBlockDepth")
                state?.messageDrawerObj?.let { firebaseObj ->
                    if (!firebaseObj.showFullscreen) {
                        forceCloseFullScreen.value = true
                        Timber.d(
                            "Debug -- %s (info) -- %s",
                            "getFirebaseFullScreenMessageResponse",
                            "showFullscreen=${firebaseObj.showFullscreen}",
                        )
                    } else {
                        // The app configuration's locale language picks which localized drawer
                        // entry is used.
                        val languageCode = LocaleUtils.getLocale(app.resources.configuration).language
                        val messageDrawerInfo = firebaseObj.getMessageDrawerInfoByLang(
                            languageCode,
                            firebaseObj.messageContent,
                        )
                        // A missing entry or a blank message closes the screen rather than showing
                        // empty text.
                        if (messageDrawerInfo?.message.isNullOrBlank()) {
                            forceCloseFullScreen.value = true
                        } else {
                            messageDrawerInfo?.let {
                                // Writes only values that differ from the current state.
                                if (it.title != messageDrawerTitle?.value) {
                                    messageDrawerTitle?.value = it.title
                                }

                                if (it.message != messageDrawerText?.value) {
                                    messageDrawerText?.value = it.message
                                }
                            }
                        }
                        Timber.d(
                            "Debug -- %s (info) -- %s",
                            "getFirebaseFullScreenMessageResponse",
                            "messageDrawerInfo=$messageDrawerInfo",
                        )
                    }
                }
            }
            .catch(firebaseFullScreenMessageErrorHandler())
            .launchIn(viewLifecycleOwner.lifecycleScope)
    }

    /**
     * Method injection: Hilt calls this while injecting the fragment, filling the nullable
     * appStore field.
     */
    @Inject
    fun setAppStore(sps: AppStore) {
        this.appStore = sps
    }

    /**
     * Constant names must match the buttonAction argument string exactly; any unmatched string
     * resolves to NOOP.
     */
    enum class ButtonAction {
        RESTART_APP,
        GOTO_NOTIFICATION_SETTINGS,
        GOTO_APP_STORE,
        GOTO_APP_STORE_NORESTART,
        CLOSE_APP,
        BACK_TO_DASHBOARD,
        MANDATORY_MAINTENANCE,
        GO_BACK,
        NOOP,
    }

    /**
     * Only BACK_TO_DASHBOARD has tertiary-button behaviour; NOOP is the fallback for blank or
     * unknown argument strings.
     */
    enum class LinkAction {
        BACK_TO_DASHBOARD,
        NOOP,
    }
}
