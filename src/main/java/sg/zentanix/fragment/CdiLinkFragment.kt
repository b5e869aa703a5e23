/*
 * Hosts the account-linking flow as a Compose view inside a fragment and picks the screen to show
 * from the CdiLinkState that the view model exposes. The authentication callbacks drive the view
 * model: a failed check pops the fragment, a successful one fetches the link status only while the
 * state is still NotAuth, and the not-authenticated callback calls resetState. During composition
 * the fragment stores the dialog and animation states in fields, so that onError and the
 * navigation actions can open a dialog or start the closing animation. All user-facing strings
 * come from an English-locale context, and each dialog answer is routed by its tag.
 */
package sg.zentanix.fragment

import sg.zentanix.sp.R
import timber.log.Timber
import android.content.res.Configuration
import android.net.Uri
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.activity.compose.BackHandler
import androidx.compose.animation.AnimatedContent
import androidx.compose.animation.core.MutableTransitionState
import androidx.compose.animation.fadeIn
import androidx.compose.animation.fadeOut
import androidx.compose.animation.togetherWith
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.saveable.rememberSaveable
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.ComposeView
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.LocalLayoutDirection
import androidx.compose.ui.platform.ViewCompositionStrategy
import androidx.compose.ui.res.dimensionResource
import androidx.fragment.app.viewModels
import androidx.navigation.fragment.findNavController
import com.google.accompanist.themeadapter.material.createMdcTheme
import o.AnalyticsTracker
import common.CustomTabActivityHelper
import common.DialogFactory
import o.LocalAuthManager
import common.HyperlinkHandler
import common.NavigationDispatcher
import common.NavigationEvent
import common.ThemeProvider
import androidx.appcompat.view.ContextThemeWrapper as ThemedContextWrapper
import androidx.compose.foundation.layout.fillMaxSize
import dagger.hilt.android.AndroidEntryPoint
import java.util.Locale
import sg.zentanix.core.ui.components.ComposableStateCallback
import sg.zentanix.core.ui.components.DialogState
import sg.zentanix.core.ui.components.LargeScreenSupport
import sg.zentanix.core.ui.components.PopUpClickType
import sg.zentanix.core.ui.components.TitleTextPopUpDialog
import sg.zentanix.core.ui.components.rememberDialogState
import sg.zentanix.core.ui.components.screens.IndeterminateLoadingScreen
import sg.zentanix.core.ui.components.screens.LocalAuthenticationLoadingScreen
import sg.zentanix.core.ui.theme.SpmCdiThemeFromMdcAdapter
import sg.zentanix.exception.NoNetworkException
import sg.zentanix.model.CdiLinkException
import sg.zentanix.model.CdiLinkKeyStoreException
import sg.zentanix.model.CdiLinkState
import sg.zentanix.viewModel.CdiLinkFragmentViewModel
import o.AppResources
import resources.ResourceIds

@AndroidEntryPoint
class CdiLinkFragment :
    Hilt_CdiLinkFragment(),
    CustomTabActivityHelper.BrowserCallbacks {
    override val fragmentId: Int get() = AppResources.NavIds.cdiLinkFragment

    private val viewModel: CdiLinkFragmentViewModel by viewModels()

    override val currentFeature: LocalAuthManager.Feature
        get() = LocalAuthManager.Feature.CDI

    override fun notAuthenticatedState() {
        viewModel.resetState()
    }

    /**
     * Repeat success callbacks that arrive after the state has left NotAuth (Loading, a result
     * screen or Failure) do not trigger a second fetch.
     */
    override fun authenticatedState() {
        // Only start authentication if we're in NotAuth state
        if (viewModel.stateFlow is CdiLinkState.NotAuth) {
            viewModel.fetchLinkStatus()
        }
    }

    override fun authenticationFailedState() {
        // A failed authentication leaves this screen by popping it off the back stack.
        findNavController().popBackStack()
    }

    override fun setSystemBarColor() {
    }

    override val cdiMode: Boolean = true

    /**
     * These three holders are assigned inside setContent on each composition and stay null until
     * the first composition. While they are null, showCustomDialog and the success screen's home
     * action do nothing.
     */
    private var dialogState: MutableState<DialogState>? = null
    private var showDialog: MutableState<Boolean>? = null
    private var showAnimation: MutableTransitionState<Boolean>? = null
    /**
     * Set by the success screen's home action and cleared by the animation callback just before it
     * navigates. It is public so the state saver can write it to the Bundle and read it back.
     */
    var closeFragment = false

    /**
     * Built once, on first use, from a copy of the current configuration with the locale forced to
     * English. Every getString through it therefore returns English resources whatever the device
     * language. It needs an attached fragment because it calls requireContext.
     */
    private val enContext by lazy {
        val configuration = Configuration(requireContext().resources.configuration)
        configuration.setLocale(Locale.ENGLISH)
        requireContext().createConfigurationContext(configuration)
    }

    private val customTabActivityHelper: CustomTabActivityHelper by lazy {
        CustomTabActivityHelper()
    }

    /**
     * Opens the link in the in-app web view screen.
     */
    override fun openUri(uri: Uri?) {
        val uri = uri.toString()
        // The full URI text is passed as the web view screen's filePath argument.
        val args =
            SimpleWebViewFragmentArgs(
                filePath = uri,
            )
        NavigationDispatcher.dispatch(findNavController(), NavigationEvent.NavigateTo(args = args))
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View {
        // This bind runs on every view creation and is paired with the unbind in onDestroyView.
        customTabActivityHelper.bindCustomTabsService(requireActivity())
        // Wrapping the context in the CDI theme lets createMdcTheme below read that theme's
        // colours, typography and shapes through LocalContext.
        val contextWrapper = ThemedContextWrapper(requireContext(), ResourceIds.ThemeIds.cdiTheme)
        return ComposeView(contextWrapper).apply {
            // The composition is disposed when the view tree's lifecycle owner is destroyed, not
            // when the ComposeView is detached.
            setViewCompositionStrategy(
                ViewCompositionStrategy.DisposeOnViewTreeLifecycleDestroyed,
            )
            setContent {
                val context = LocalContext.current
                val layoutDirection = LocalLayoutDirection.current
                val (colors, typography, shapes) =
                    createMdcTheme(
                        context = context,
                        layoutDirection = layoutDirection,
                    )
                SpmCdiThemeFromMdcAdapter(
                    darkTheme = ThemeProvider.isDarkTheme(context),
                    cdiMode = true,
                    colors = colors,
                    typography = typography,
                    shapes = shapes,
                ) {
                    val uiState = viewModel.stateFlow
                    // remember keeps this transition state across recompositions. It is copied
                    // into showAnimation so that the success screen's home lambda can set its
                    // target.
                    val showAnim = remember { MutableTransitionState(false) }
                    showAnimation = showAnim
                    ComposableStateCallback(
                        showAnim.currentState,
                        false,
                    ) {
                        // Navigation happens only after the success screen has set closeFragment.
                        // The flag is cleared first, so a later run of this lambda does not
                        // navigate a second time.
                        if (closeFragment) {
                            closeFragment = false
                            Timber.d(
                                "Debug -- %s (info) -- %s",
                                "NotificationDrawerScreenAnimationListener",
                                "expected state happened and handled",
                            )
                            val navController = this@CdiLinkFragment.findNavController()
                            val navOptions =
                                DialogFactory.buildUponFadeInFadeOutNavOptions {
                                    // Pops up to and including the home destination, with fade
                                    // transitions rather than the slide used by backToHome.
                                    popUpTo(AppResources.NavIds.homeFragment) { inclusive = true }
                                }
                            NavigationDispatcher.dispatch(
                                navController,
                                NavigationEvent.Home(navOptions = navOptions),
                            )
                        }
                    }
                    // rememberSaveable keeps the open or closed flag of the dialog across
                    // configuration changes.
                    showDialog = rememberSaveable { mutableStateOf(false) }
                    showDialog?.let {
                        dialogState = rememberDialogState(show = it)
                        dialogState?.let { dialogState ->
                            TitleTextPopUpDialog(
                                title = dialogState.value.dialogTitle,
                                bodyText = dialogState.value.contentText,
                                show = it,
                                positiveButton = dialogState.value.positiveText,
                                negativeButton = dialogState.value.negativeText,
                                debouncer = debouncer,
                            ) { popUpClickType: PopUpClickType ->
                                handleDialogCallback(dialogState.value.dialogTag, popUpClickType)
                            }
                        }
                    }
                    // Every back press goes through handleBackButtonPress, which may log an
                    // analytics event before navigating up.
                    BackHandler(enabled = true, onBack = { handleBackButtonPress() })

                    // onError is called from composition, so it runs again on each recomposition
                    // while the state is Failure. showCustomDialog ignores those calls while a
                    // dialog is already open.
                    if (uiState is CdiLinkState.Failure) {
                        onError(uiState.exception)
                    }

                    LargeScreenSupport {
                        // Each state change cross-fades between screens. The lambda's own uiState
                        // is the state being drawn, which during a transition can differ from the
                        // outer one.
                        AnimatedContent(
                            targetState = uiState,
                            transitionSpec = { fadeIn() togetherWith fadeOut() },
                            label = "acUiState",
                        ) { uiState ->
                            when (uiState) {
                                is CdiLinkState.NotAuth -> {
                                    LocalAuthenticationLoadingScreen(modifier = Modifier.fillMaxSize())
                                }

                                is CdiLinkState.Loading -> {
                                    IndeterminateLoadingScreen(
                                        modifier = Modifier.fillMaxSize(),
                                        drawableResId = R.drawable.loading_indicator,
                                        loadingText = enContext.getString(AppResources.StringIds.loadingText),
                                        drawableSize = dimensionResource(ResourceIds.DimenIds.loadingSize),
                                    )
                                }

                                is CdiLinkState.NoUen -> {
                                    NoUenScreen(
                                        enContext = enContext,
                                        backToHome = ::backToHome,
                                        onLinkClicked = ::onLinkClicked,
                                        debouncer = debouncer,
                                    )
                                }

                                is CdiLinkState.LinkedHaveUen -> {
                                    LinkedHaveUenScreen(
                                        enContext = enContext,
                                        backToHome = ::backToHome,
                                        debouncer = debouncer,
                                    )
                                }

                                is CdiLinkState.NotLinkedHaveUen -> {
                                    // This screen's back action only pops the back stack and skips
                                    // the analytics logged by handleBackButtonPress.
                                    val navController = this@CdiLinkFragment.findNavController()
                                    NotLinkedHaveUenScreen(
                                        enContext = enContext,
                                        uenList = uiState.uenList,
                                        onBackPressed = { navController.popBackStack() },
                                        backToSettings = ::backToSettings,
                                        linkAccount = { viewModel.linkAccount() },
                                        analytics = analytics,
                                        debouncer = debouncer,
                                    )
                                }

                                is CdiLinkState.EstablishLinkSuccess -> {
                                    // Going home from here takes two steps. The action sets
                                    // closeFragment and moves the animation target to false, and
                                    // the navigation itself happens later in the
                                    // ComposableStateCallback lambda above.
                                    EstablishLinkSuccessScreen(
                                        enContext = enContext,
                                        uenList = uiState.uenList,
                                        backToHome = {
                                            closeFragment = true
                                            showAnimation?.targetState = false
                                        },
                                        debouncer = debouncer,
                                        showAnimation = showAnim,
                                    )
                                }

                                else -> {
                                }
                            }
                        }
                    }
                }
            }
        }
    }

    /**
     * Returns to home with slide transitions and pops up to and including the home destination.
     */
    private fun backToHome() {
        val navController = findNavController()
        val navOptions = DialogFactory.buildUponLeftInRightOutNavOptions {
            popUpTo(AppResources.NavIds.homeFragment) { inclusive = true }
        }
        NavigationDispatcher.dispatch(
            navController,
            NavigationEvent.Home(navOptions = navOptions),
        )
    }

    /**
     * Opens settings with fromTutorial set to false and pops up to and including any existing
     * settings entry first.
     */
    private fun backToSettings() {
        val navController = findNavController()
        val navOptions = DialogFactory.buildUponLeftInRightOutNavOptions {
            popUpTo(AppResources.NavIds.settingsFragment) { inclusive = true }
        }
        val args = SettingsFragmentArgs(fromTutorial = false)
        NavigationDispatcher.dispatch(
            navController,
            NavigationEvent.NavigateTo(navOptions = navOptions, args = args),
        )
    }

    private fun handleBackButtonPress() {
        val state = viewModel.stateFlow
        // Only the three result screens have event names. Every other state maps to an empty
        // string, which the check below uses to skip logging. For example, NotLinkedHaveUen logs
        // link_uen_list_back under cdi_feature.
        val analyticsEventName =
            when (state) {
                is CdiLinkState.NoUen -> "link_not_authorised_back"

                is CdiLinkState.LinkedHaveUen -> "link_previously_linked_back"

                is CdiLinkState.NotLinkedHaveUen -> "link_uen_list_back"

                else -> ""
            }
        if (analyticsEventName.isNotEmpty()) {
            AnalyticsTracker.logEvent(
                analytics,
                "cdi_feature",
                "cdi_feature",
                analyticsEventName,
            )
        }
        // Navigates up in every state, whether or not an event was logged.
        findNavController().navigateUp()
    }

    /**
     * Passes this fragment as the callbacks, so any openUri call from the helper opens the in-app
     * web view screen.
     */
    private fun onLinkClicked(url: String) =
        HyperlinkHandler.openCustomTab(activity = requireActivity(), url = url, callbacks = this)

    private fun handleDialogCallback(
        tag: String,
        clickType: PopUpClickType,
    ) {
        // The action depends on the tag stored when the dialog was opened. For generic error and
        // no-network dialogs, positive calls viewModel.onLinkClicked and negative clears the state
        // and pops. For the reset dialog, only the positive click is handled. Unknown tags and
        // other click types do nothing.
        when (tag) {
            CDI_ERROR_TAG, DIALOG_TAG_NO_NETWORK -> {
                if (clickType is PopUpClickType.POSITIVE) {
                    viewModel.onLinkClicked()
                } else if (clickType is PopUpClickType.NEGATIVE) {
                    viewModel.clearState()
                    findNavController().popBackStack()
                }
            }

            CDI_ERROR_TAG_RESET -> {
                if (clickType is PopUpClickType.POSITIVE) {
                    viewModel.clearState()
                    findNavController().popBackStack()
                }
            }
        }
    }

    private fun onError(exception: Exception) {
        // Maps a failure to one of three dialogs. A missing network offers retry or leave, a key
        // store error offers reset, and any other exception shows the generic error dialog with a
        // code.
        when (exception) {
            is NoNetworkException -> {
                showNoNetworkDialog()
            }
            is CdiLinkKeyStoreException -> {
                showErrorResetDialog(exception.code)
            }
            is CdiLinkException -> {
                showErrorDialog(exception.code)
            }
            else -> {
                // For exceptions outside the known types, the message text fills the error-code
                // slot, or a fixed code when the message is null.
                showErrorDialog(exception.message ?: "890-G001")
            }
        }
    }

    private fun showNoNetworkDialog() {
        showCustomDialog(
            title = enContext.getString(AppResources.StringIds.noNetworkTitle),
            content = enContext.getString(AppResources.StringIds.noNetworkMessage),
            positiveText = enContext.getString(AppResources.StringIds.positiveText),
            negativeText = enContext.getString(AppResources.StringIds.negativeText),
            dialogTag = DIALOG_TAG_NO_NETWORK,
        )
    }

    private fun showErrorDialog(errorCode: String) {
        showCustomDialog(
            title = enContext.getString(AppResources.StringIds.errorTitle),
            content = enContext.getString(AppResources.StringIds.errorMessage, errorCode),
            positiveText = enContext.getString(AppResources.StringIds.positiveText),
            negativeText = enContext.getString(AppResources.StringIds.negativeText),
            dialogTag = CDI_ERROR_TAG,
        )
    }

    /**
     * negativeText is null here, and handleDialogCallback reacts only to the positive click for
     * this tag.
     */
    private fun showErrorResetDialog(errorCode: String) {
        val title = enContext.getString(AppResources.StringIds.errorTitle)
        val formattedMessage = enContext.getString(AppResources.StringIds.keyStoreErrorFormat, errorCode)

        showCustomDialog(
            title = title,
            content = formattedMessage,
            positiveText = enContext.getString(AppResources.StringIds.resetText),
            negativeText = null,
            dialogTag = CDI_ERROR_TAG_RESET,
        )
    }

    /**
     * Fills the shared dialog state and opens the dialog only when none is showing, so a second
     * error that arrives while a dialog is open is dropped. Before the first composition
     * showDialog is null and the call does nothing.
     */
    private fun showCustomDialog(
        title: String,
        content: String,
        positiveText: String,
        negativeText: String?,
        dialogTag: String,
    ) {
        showDialog?.let { dialogShown ->
            if (!dialogShown.value) {
                val state = DialogState(
                    dialogTitle = title,
                    contentText = content,
                    positiveText = positiveText,
                    negativeText = negativeText,
                    dialogTag = dialogTag,
                )
                dialogState?.let {
                    it.value = state
                }
                dialogShown.value = true
            }
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Clears the connection callback, then unbinds the service that onCreateView bound.
        customTabActivityHelper.setConnectionCallback(null)
        customTabActivityHelper.unbindCustomTabsService(requireActivity())
    }

    /**
     * These tags link each dialog to its branch in handleDialogCallback, so their values must stay
     * distinct.
     */
    companion object {
        private const val DIALOG_TAG_NO_NETWORK = "DIALOG_TAG_NO_NETWORK"
        private const val CDI_ERROR_TAG = "CDI_ERROR"
        private const val CDI_ERROR_TAG_RESET = "CDI_ERROR_RESET"
    }
}
