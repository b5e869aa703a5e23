/*
 * Hosts the Compose UI for confirming an unlink and moves between a loading screen, a confirmation
 * drawer and a success drawer according to the view model's state, with a failure dialog on top. A
 * user choice is not acted on at once. The button handlers store it in performUnlink or
 * closeFragment and start the drawer's exit transition. The callback passed to
 * ComposableStateCallback then reads the flag and unlinks, pops or goes home. The fields
 * showAnimation, dialogState and showDialog are assigned during composition, so showCustomDialog
 * and UnlinkFailure depend on the first composition having run.
 */
package sg.zentanix.fragment

import androidx.activity.compose.BackHandler
import sg.zentanix.sp.R
import android.net.Uri
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.compose.animation.AnimatedContent
import androidx.compose.animation.core.MutableTransitionState
import androidx.compose.animation.fadeIn
import androidx.compose.animation.fadeOut
import androidx.compose.animation.togetherWith
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.material.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.runtime.DisposableEffect
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.runtime.saveable.rememberSaveable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.ComposeView
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.LocalLayoutDirection
import androidx.compose.ui.platform.ViewCompositionStrategy
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.dimensionResource
import androidx.fragment.app.viewModels
import androidx.navigation.fragment.findNavController
import androidx.navigation.fragment.navArgs
import com.evernote.android.state.State
import com.google.accompanist.themeadapter.material.createMdcTheme
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.launch
import common.CustomTabActivityHelper
import common.HyperlinkHandler
import common.NavigationDispatcher
import common.NavigationEvent
import common.ThemeProvider
import androidx.appcompat.view.ContextThemeWrapper as ThemedContextWrapper
import common.DialogFactory
import androidx.compose.foundation.layout.fillMaxSize
import sg.zentanix.core.ui.components.ComposableStateCallback
import sg.zentanix.core.ui.components.DebouncedClickCallback
import sg.zentanix.core.ui.components.DialogState
import sg.zentanix.core.ui.components.LargeScreenSupport
import sg.zentanix.core.ui.components.PopUpClickType
import sg.zentanix.core.ui.components.TextFromHtml
import sg.zentanix.core.ui.components.rememberDialogState
import sg.zentanix.core.ui.components.screens.IndeterminateLoadingScreen
import sg.zentanix.core.ui.components.screens.NotificationDrawerScreen
import sg.zentanix.core.ui.theme.SpmCdiThemeFromMdcAdapter
import sg.zentanix.core.ui.theme.extraColors
import sg.zentanix.exception.NoNetworkException
import sg.zentanix.model.CdiUnlinkKeyStoreException
import sg.zentanix.model.CdiUnlinkState
import sg.zentanix.model.UenItem
import sg.zentanix.viewModel.CdiUnlinkConfirmationFragmentViewModel
import o.AppResources

/**
 * Implements BrowserCallbacks so it can be passed to the custom-tab helper in openUrl.
 */
@AndroidEntryPoint
class CdiUnlinkConfirmationFragment : Hilt_CdiUnlinkConfirmationFragment(),
    CustomTabActivityHelper.BrowserCallbacks {
    override val fragmentId: Int
        get() = AppResources.id.cdi_unlink_confirmation_fragment

    /**
     * Supplies the unlink state, runs the unlink and records the tracking events.
     */
    internal val viewModel by viewModels<CdiUnlinkConfirmationFragmentViewModel>()
    private val args by navArgs<CdiUnlinkConfirmationFragmentArgs>()

    /**
     * Read only once, when cdiMode is first computed.
     */
    @Inject
    lateinit var uenStateFlow: StateFlow<UenItem?>

    /**
     * Stays null until the first composition assigns it. Until then, showCustomDialog has nowhere
     * to store a dialog.
     */
    private var dialogState: MutableState<DialogState>? = null
    private lateinit var showDialog: MutableState<Boolean>
    /**
     * A Done tap on the success drawer sets this. The transition callback then clears it and
     * navigates home. It is annotated for the state-saving library.
     */
    @State
    var closeFragment = false
    /**
     * Refers to the same remembered transition state that is passed to the drawer screens, so a
     * button click can set its target to false.
     */
    private var showAnimation: MutableTransitionState<Boolean>? = null
    /**
     * Three states: true means confirm was tapped, false means cancel was tapped, null means no
     * action is pending. The transition callback and the dialog handler clear it back to null.
     */
    @State
    var performUnlink: Boolean? = null

    /**
     * Lazy, so it is fixed at first access. For example, a null UenItem at that moment gives false
     * for the life of the fragment, even if the flow emits later.
     */
    override val cdiMode by lazy {
        uenStateFlow.value != null
    }

    /**
     * Leaves the system bar colours unchanged.
     */
    override fun setSystemBarColor() {
        // This fragment leaves the system bar colors unchanged.
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // In cdiMode the Compose tree is built on a context wrapped in R.style.cdiTheme.
        // createMdcTheme reads its colours and typography from that context.
        val themedContext =
            if (cdiMode) ThemedContextWrapper(
                requireContext(),
                R.style.cdiTheme
            ) else requireContext()

        val composeView =
            ComposeView(themedContext)

        // Ties disposal of the composition to the fragment's view lifecycle, not to the view's
        // window attachment.
        composeView.setViewCompositionStrategy(
            ViewCompositionStrategy.DisposeOnLifecycleDestroyed(viewLifecycleOwner)
        )

        composeView.setContent {
            val context = LocalContext.current
            val layoutDirection = LocalLayoutDirection.current
            val customColorAndTypography = createMdcTheme(context = context, layoutDirection)
            val (colors, typography, shapes) = customColorAndTypography
            SpmCdiThemeFromMdcAdapter(ThemeProvider.isDarkTheme(context), cdiMode, colors, typography, shapes) {
                // Always enabled, so it replaces the default back behaviour. After a successful
                // unlink, back goes home. In every other state it records a cancel event and pops
                // this screen.
                BackHandler(true) {
                    if (viewModel.getState() is CdiUnlinkState.LoadSuccess) {
                        backToPersonalHome()
                    } else {
                        viewModel.trackEvent("unlink_notification_cancel")
                        findNavController().popBackStack()
                    }
                }
                val uiState = viewModel.getState()
                // Create a mutable transition state
                val mutableTransitionState = remember { MutableTransitionState(false) }
                showAnimation = mutableTransitionState
                // rememberSaveable keeps the dialog's open flag across configuration changes.
                showDialog = rememberSaveable { mutableStateOf(false) }
                dialogState = rememberDialogState(show = showDialog)
                val coroutineScope = rememberCoroutineScope()
                dialogState?.let {
                    UnlinkDialogPopUp(
                        dialogState = it,
                        debouncer = debouncer,
                        show = showDialog
                    ) { popUpClickType ->
                        performUnlink = null
                        val dialogTag = it.value.dialogTag
                        when (popUpClickType) {
                            is PopUpClickType.NEGATIVE -> {
                                // The pop runs in a coroutine 300 ms after the negative click.
                                coroutineScope.launch {
                                    delay(300)
                                    findNavController().popBackStack()
                                }
                            }

                            is PopUpClickType.POSITIVE -> {
                                // The tags match those set in UnlinkFailure. The network-error and
                                // generic dialogs retry the unlink, and the keystore dialog leaves
                                // the screen. Any other tag does nothing.
                                when (dialogTag) {
                                    "CDI_UL_DLG_TAG_NETWORK_ERROR" -> {
                                        viewModel.performUnlink()
                                    }

                                    "CDI_UL_DLG_TAG_FAILURE_RESET" -> {
                                        findNavController().popBackStack()
                                    }

                                    "CDI_UL_DLG_TAG_GENERIC" -> {
                                        viewModel.performUnlink()
                                    }
                                }
                            }

                            else -> {}
                        }
                    }
                }
                // The callback receives the transition's current state, and the drawer buttons
                // drive that state towards false. closeFragment is checked before performUnlink.
                // Each flag is reset before it is acted on, so a repeated callback does nothing
                // further.
                ComposableStateCallback(
                    state = mutableTransitionState.currentState,
                    false,
                    callback = {
                        if (closeFragment) {
                            closeFragment = false
                            backToPersonalHome()
                        } else {
                            when (performUnlink) {
                                true -> {
                                    performUnlink = null
                                    onConfirmationUnlinkAction()

                                }

                                false -> {
                                    performUnlink = null
                                    findNavController().popBackStack()
                                }

                                else -> {
                                }
                            }
                        }
                    }
                )
                // A failed unlink shows a dialog. Meanwhile the AnimatedContent below falls to its
                // else branch, so the loading screen stays visible underneath.
                when (uiState) {
                    is CdiUnlinkState.UnlinkingFailed -> UnlinkFailure(uiState.exception)

                    else -> {

                    }
                }

                LargeScreenSupport {
                    // Cross-fades between screens each time uiState changes to a different value.
                    AnimatedContent(
                        label = "acUiState",
                        targetState = uiState,
                        transitionSpec = { fadeIn() togetherWith fadeOut() }
                    ) { targetScreen ->
                        when (targetScreen) {
                            is CdiUnlinkState.Loading -> {
                                IndeterminateLoadingScreen(
                                    modifier = Modifier.fillMaxSize(),
                                    drawableResId = AppResources.drawable.loading_indicator,
                                    loadingText = configContext.getString(AppResources.string.unlink_loading_message),
                                    drawableSize = dimensionResource(R.dimen.loadingScreenDimension)
                                )
                            }

                            is CdiUnlinkState.Awaiting -> {
                                // Confirm and cancel only record the choice. The actual unlink or
                                // pop happens in the transition callback.
                                UnlinkConfirmationScreen(
                                    onConfirmClick = {
                                        performUnlink = true
                                    },

                                    onCancelClick = {
                                        performUnlink = false
                                    },
                                    mutableTransitionState = mutableTransitionState)
                            }


                            is CdiUnlinkState.LoadSuccess -> {
                                // Done only sets the flag. Navigation home waits for the
                                // transition callback.
                                UnlinkSuccessScreen({
                                    closeFragment = true
                                },
                                    mutableTransitionState = mutableTransitionState)
                            }

                            else -> {
                                IndeterminateLoadingScreen(
                                    modifier = Modifier.fillMaxSize(),
                                    drawableResId = AppResources.drawable.loading_indicator,
                                    loadingText = configContext.getString(AppResources.string.unlink_loading_message),
                                    drawableSize = dimensionResource(R.dimen.loadingScreenDimension)
                                )
                            }
                        }
                    }
                }
            }
        }

        return composeView
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The navigation argument lets a caller start the unlink as soon as the view exists,
        // skipping the confirmation drawer.
        if (args.performUnlink) {
            viewModel.performUnlink()
        }
    }

    /**
     * A null uri is ignored. Otherwise the link opens in the in-app web view under the web view
     * title.
     */
    override fun openUri(uri: Uri?) {
        uri?.let {
            // Passes the uri's string form as the web view's file path.
            NavigationDispatcher.dispatch(
                findNavController(),
                NavigationEvent.NavigateTo(
                    args = SimpleWebViewFragmentArgs(
                        filePath = it.toString(),
                        titleText = getString(AppResources.string.web_view_title)
                    )
                )
            )
        }
    }

    /**
     * Opens the link in a custom tab in the primary dark colour. This fragment is passed as the
     * BrowserCallbacks implementation.
     */
    private fun openUrl(url: String) {
        HyperlinkHandler.openCustomTab(requireActivity(), R.color.color_primary_dark, url, this@CdiUnlinkConfirmationFragment)
    }

    /**
     * Records the confirm event before starting the unlink. Retries from the error dialogs call
     * performUnlink without this event.
     */
    internal fun onConfirmationUnlinkAction() {
        viewModel.trackEvent("unlink_notification_confirm")
        viewModel.performUnlink()
    }

    @Composable
    internal fun UnlinkConfirmationScreen(
        onConfirmClick: () -> Unit,
        onCancelClick: () -> Unit,
        mutableTransitionState: MutableTransitionState<Boolean>
    ) {
        // Links in the description open through openUrl. The cancel button records its event
        // before passing the choice to onCancelClick.
        UnlinkDrawerScreen(
            debouncer = debouncer,
            backgroundColorScreen = colorResource(id = R.color.unlink_confirmation_background),
            backgroundIcon = R.drawable.unlink_icon,
            titleText = configContext.getString(AppResources.string.cdi_unlink_confirmation_title),
            description = configContext.getString(AppResources.string.cdi_unlink_confirmation_description),
            hyperlinkClick = {
                openUrl(it)
            },
            buttonText = configContext.getString(AppResources.string.cdi_unlink_confirm_button),
            onPrimaryButtonClicked = onConfirmClick,
            secondaryButtonText = configContext.getString(AppResources.string.cancel),
            mutableTransitionState = mutableTransitionState,
            onSecondaryButtonClicked = {
                viewModel.trackEvent("unlink_notification_cancel")
                onCancelClick()
            }
        )
    }

    @Composable
    internal fun UnlinkSuccessScreen(
        onDoneClicked: () -> Unit,
        mutableTransitionState: MutableTransitionState<Boolean>
    ) {
        // No secondary button and no hyperlink handler are given, so links in the success text do
        // nothing when tapped.
        UnlinkDrawerScreen(
            debouncer = debouncer,
            backgroundColorScreen = MaterialTheme.extraColors.success,
            backgroundIcon = R.drawable.ic_success,
            titleText = configContext.getString(AppResources.string.cdi_unlink_success_title),
            description = configContext.getString(AppResources.string.cdi_unlink_success_description),
            buttonText = configContext.getString(AppResources.string.done),
            onPrimaryButtonClicked = onDoneClicked,
            mutableTransitionState = mutableTransitionState
        )
    }

    internal fun backToPersonalHome() {
        // Pops back to the personal home fragment but keeps it, because inclusive is false, and
        // uses fade-in and fade-out animations.
        val navigationArgs = DialogFactory.buildUponFadeInFadeOutNavOptions {
            popUpTo(AppResources.id.personal_home_fragment) {
                inclusive = false
            }
        }
        NavigationDispatcher.dispatch(
            findNavController(),
            NavigationEvent.Home(navOptions = navigationArgs)
        )

    }

    @Composable
    internal fun UnlinkFailure(exception: Exception? = null) {
        // Only the network dialog uses these two labels. The other dialogs have a single positive
        // button and no negative one.
        val positiveButtonTxt = configContext.getString(AppResources.string.no_network_positive_button)
        val negativeButtonTxt = configContext.getString(AppResources.string.cancel)
        // Chooses the dialog from the exception type. A null exception, or any other type, falls
        // to the generic dialog. The keystore message formats the exception's code into its text.
        when (exception) {
            is NoNetworkException -> {
                showCustomDialog(
                    dialogTitle = configContext.getString(AppResources.string.no_network_title),
                    contentText = configContext.getString(AppResources.string.no_network_message),
                    positiveText = positiveButtonTxt,
                    negativeText = negativeButtonTxt,
                    ownFragmentTag = "CDI_UL_DLG_TAG_NETWORK_ERROR"
                )
            }

            is CdiUnlinkKeyStoreException -> {
                showCustomDialog(
                    dialogTitle = configContext.getString(AppResources.string.unlink_error_title),
                    contentText = configContext.getString(AppResources.string.unlink_keystore_error_message, exception.code),
                    positiveText = configContext.getString(AppResources.string.unlink_error_positive_button),
                    ownFragmentTag = "CDI_UL_DLG_TAG_FAILURE_RESET"
                )
            }

            else -> {
                showCustomDialog(
                    dialogTitle = configContext.getString(AppResources.string.unlink_error_title),
                    contentText = configContext.getString(AppResources.string.unlink_generic_error_message),
                    positiveText = configContext.getString(AppResources.string.unlink_error_positive_button),
                    ownFragmentTag = "CDI_UL_DLG_TAG_GENERIC"
                )
            }

        }
        // Sets the flag that rememberDialogState was given, which opens the dialog just stored in
        // dialogState.
        showDialog.value = true
    }

    /**
     * Only builds the DialogState. Making it visible is done separately through showDialog.
     */
    private fun showCustomDialog(
        dialogTitle: String,
        contentText: String,
        positiveText: String,
        negativeText: String? = null,
        ownFragmentTag: String,
    ) {
        // The tag is read back by the click handler in onCreateView to choose between retrying and
        // popping.
        val dialog = DialogState(
            dialogTitle = dialogTitle,
            contentText = contentText,
            positiveText = positiveText,
            negativeText = negativeText,
            dialogTag = ownFragmentTag
        )
        // If composition has not yet assigned dialogState, nothing is stored and no dialog
        // appears.
        this.dialogState?.value = dialog
    }

    @Composable
    private fun UnlinkDrawerScreen(
        debouncer: DebouncedClickCallback,
        backgroundColorScreen: Color,
        backgroundIcon: Int,
        titleText: String,
        description: String,
        hyperlinkClick: ((String) -> Unit)? = null,
        buttonText: String,
        onPrimaryButtonClicked: () -> Unit,
        secondaryButtonText: String? = null,
        mutableTransitionState: MutableTransitionState<Boolean>,
        onSecondaryButtonClicked: (() -> Unit)? = null
    ) {
        val textColor = MaterialTheme.extraColors.secondaryOnSurface

        // Keyed on Unit, so it runs once each time this drawer enters composition. It sets the
        // transition target to true to start the enter animation. The dispose block is empty.
        DisposableEffect(Unit) {
            mutableTransitionState.targetState = true
            onDispose {
            }
        }

        NotificationDrawerScreen(
            headerText = titleText,
            descContent = {
                TextFromHtml(
                    modifier = Modifier.fillMaxWidth(),
                    style = MaterialTheme.typography.body1,
                    text = description,
                    textColor = textColor,
                    debouncer = debouncer,
                    hyperlinkClick = {
                        hyperlinkClick?.invoke(it)
                    }
                )
            },
            buttonText = buttonText,
            secondaryButtonText = secondaryButtonText,
            mutableTransitionState = mutableTransitionState,
            backgroundColor = backgroundColorScreen,
            animatedVectorDrawable = backgroundIcon,
            debouncer = debouncer,
            buttonOnClick = {
                if (it) {
                    // The primary button first sets the exit target and then calls the handler.
                    // The handler only sets a flag, which the transition callback acts on.
                    showAnimation?.let { state -> state.targetState = false }
                    onPrimaryButtonClicked()
                } else {
                    // Without a secondary handler, as on the success drawer, the secondary click
                    // does nothing and no exit animation starts.
                    onSecondaryButtonClicked?.let { click ->
                        showAnimation?.let { state -> state.targetState = false }
                        click()
                    }
                }
            }
        )
    }
}
