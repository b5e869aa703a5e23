/*
 * Shows the screens for unlinking CDI UEN items behind local authentication and sends the user on
 * to a confirmation step. Authentication callbacks from the base class drive the view model:
 * losing authentication resets it to loading, gaining it fetches the UEN list unless one is
 * already loaded, and a failed check pops this fragment. onCreateView builds a ComposeView, themed
 * by cdiMode, that renders UnlinkScreenContent for this fragment. The composables below are the
 * pieces for the list, success, no-UEN, already-unlinked and failure states. Failures are reported
 * by writing dialogState and showDialog, so both must be assigned before UnlinkFailure runs.
 */
package sg.zentanix.fragment

import androidx.navigation.fragment.NavHostFragment
import javax.inject.Inject
import sg.zentanix.sp.R
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.view.ContextThemeWrapper
import androidx.compose.animation.core.MutableTransitionState
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.BoxScope
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.items
import androidx.compose.material.Button
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.DisposableEffect
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.ComposeView
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.LocalLayoutDirection
import androidx.compose.ui.platform.ViewCompositionStrategy
import androidx.compose.ui.res.dimensionResource
import androidx.compose.ui.res.stringResource
import androidx.fragment.app.viewModels
import com.google.accompanist.themeadapter.material.createMdcTheme
import dagger.hilt.android.AndroidEntryPoint
import kotlinx.coroutines.flow.StateFlow
import common.navigateSafely
import common.DialogFactory
import o.LocalAuthManager
import common.NavigationDispatcher
import common.NavigationEvent
import common.ThemeProvider
import sg.zentanix.core.ui.components.BasicScreenScaffold
import sg.zentanix.core.ui.components.DialogState
import sg.zentanix.core.ui.components.screens.ConsentContentLazyColumnWrapper
import sg.zentanix.core.ui.components.screens.NotificationDrawerScreen
import sg.zentanix.core.ui.theme.SpmCdiThemeFromMdcAdapter
import sg.zentanix.core.ui.theme.extraColors
import sg.zentanix.core.ui.theme.extraTypography
import sg.zentanix.exception.NoNetworkException
import sg.zentanix.model.CdiLinkKeyStoreException
import sg.zentanix.model.CdiUnlinkState
import sg.zentanix.model.UenItem
import sg.zentanix.viewModel.CdiUnlinkFragmentViewModel

@AndroidEntryPoint
class CdiUnlinkFragment : Hilt_CdiUnlinkFragment() {

    /**
     * The view model is scoped to this fragment by viewModels(), so it and its state survive
     * configuration changes while the fragment lives.
     */
    internal val viewModel: CdiUnlinkFragmentViewModel by viewModels()

    /**
     * lateinit, so reading or writing it before assignment throws
     * UninitializedPropertyAccessException, as UnlinkFailure does when it sets it to true.
     */
    internal lateinit var showDialog: MutableState<Boolean>
    /**
     * While this is null, showCustomDialog's safe-call assignment does nothing and no dialog
     * content is stored.
     */
    internal var dialogState: MutableState<DialogState>? = null

    /**
     * Only the value this flow holds when cdiMode is first read matters here.
     */
    @Inject
    lateinit var uenStateFlow: StateFlow<UenItem?>

    // CDI mode applies when a UEN has been provided
    override val cdiMode: Boolean by lazy {
        // Because this is lazy, it is evaluated once, so later emissions of the flow change
        // neither the mode nor the theme chosen in onCreateView.
        uenStateFlow.value != null
    }

    override val fragmentId: Int
        get() = R.id.cdiUnlinkFragment

    override val currentFeature: LocalAuthManager.Feature
        get() = LocalAuthManager.Feature.CDI

    override fun notAuthenticatedState() {
        // Any state other than LoadSuccess makes the next authenticatedState call fetch again.
        viewModel.resetToLoading()
    }

    override fun authenticatedState() {
        // A list that is already loaded is kept, so authenticating again does not repeat the
        // request; a loading, error or any other state starts a fetch.
        if (viewModel.state !is CdiUnlinkState.LoadSuccess) {
            viewModel.fetchUenList()
        }
    }

    override fun authenticationFailedState() {
        // Leaves this screen when authentication fails rather than showing any unlink content.
        NavHostFragment.findNavController(this).popBackStack()
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View = ComposeView(if (cdiMode) ContextThemeWrapper(requireContext(), R.style.cdiTheme) else requireContext()).apply {
        // The composition is disposed when the view lifecycle is destroyed, not when the view is
        // detached, so a recreated fragment view gets a fresh composition.
        setViewCompositionStrategy(
            ViewCompositionStrategy.DisposeOnLifecycleDestroyed(
                viewLifecycleOwner,
            ),
        )
        setContent {
            val context = LocalContext.current
            // createMdcTheme builds colors, typography and shapes from the context's theme, so the
            // result follows the wrapper chosen above.
            val (colors, typography, shapes) = createMdcTheme(context = context, layoutDirection = LocalLayoutDirection.current)

            SpmCdiThemeFromMdcAdapter(
                ThemeProvider.isDarkTheme(context),
                cdiMode,
                colors,
                typography,
                shapes,
            ) {
                // UnlinkScreenContent is given this fragment, and the composable it returns is
                // called at once inside the theme.
                UnlinkScreenContent(this@CdiUnlinkFragment)()
            }
        }
    }

    /**
     * hasUenList only picks the title string. performUnlinkOnclick is not used here and is handed
     * on to onUnlinkClicked when the button is pressed.
     */
    @Composable
    internal fun UnlinkScreen(
        hasUenList: Boolean = false,
        performUnlinkOnclick: Boolean = false,
        uenListContent: @Composable BoxScope.() -> Unit,
    ) {
        val background = MaterialTheme.colors.background
        // remember keeps the first background color, so a later theme change in this composition
        // does not recolor the top app bar.
        val backgroundColor = remember { mutableStateOf(background) }
        val title = if (hasUenList) {
            // Strings come from configContext.getString rather than stringResource, unlike
            // UenListItem.
            configContext.getString(R.string.cdi_unlink_title_with_uen)
        } else {
            configContext.getString(R.string.cdi_unlink_title)
        }
        val description = configContext.getString(R.string.cdi_unlink_description)
        val buttonTitle = configContext.getString(R.string.cdi_unlink_confirm_button)
        BasicScreenScaffold(
            debouncer = debouncer,
            topAppBarColor = backgroundColor,
            topAppBarBackIconClick = {
                viewModel.logUnlinkAction("unlink_back")
                NavHostFragment.findNavController(this@CdiUnlinkFragment).popBackStack()
            },
        ) {
            Column {
                Text(text = title)
                Text(text = description)
                Box {
                    uenListContent()
                }
                Button(onClick = { onUnlinkClicked(performUnlinkOnclick) }) {
                    Text(text = buttonTitle)
                }
            }
        }
    }

    @Composable
    internal fun UnlinkSuccessScreen(uenList: List<UenItem>?) {
        // The list size is the format argument, with 0 when the list is null; for three items the
        // title is formatted with 3.
        DrawerConsent(
            titleText = configContext.getString(R.string.cdi_unlink_success_title, uenList?.size ?: 0),
            uenList = uenList,
        )
    }

    @Composable
    internal fun UnlinkNoUenScreen() {
        // Only a description is passed, so this drawer has no title and no list.
        DrawerConsent(
            descriptionText = configContext.getString(R.string.cdi_unlink_no_uen_description),
        )
    }

    /**
     * Every section is optional and shown only when its argument is non-null, always in the order
     * title, UEN rows, description.
     */
    @Composable
    private fun DrawerConsent(
        titleText: String? = null,
        descriptionText: String? = null,
        uenList: List<UenItem>? = null,
    ) {
        val topPadding = dimensionResource(id = R.dimen.cdi_unlink_padding_top)
        ConsentContentLazyColumnWrapper(
            modifier = Modifier.padding(
                start = dimensionResource(id = R.dimen.cdi_unlink_padding_horizontal),
                end = dimensionResource(id = R.dimen.cdi_unlink_padding_horizontal),
            ),
        ) {
            if (titleText != null) {
                item {
                    Text(
                        text = titleText,
                        modifier = Modifier.padding(top = topPadding),
                        style = MaterialTheme.typography.h6,
                    )
                }
            }

            if (uenList != null) {
                // Adds one lazy row per item; an empty list adds no rows, but the title and
                // description still appear.
                items(uenList) { uenItem ->
                    UenListItem(uenItem = uenItem)
                }
            }

            if (descriptionText != null) {
                item {
                    Text(text = descriptionText)
                }
            }
        }
    }

    @Composable
    internal fun UenListItem(uenItem: UenItem) {
        Column(
            modifier = Modifier.padding(vertical = dimensionResource(id = R.dimen.cdi_unlink_padding_vertical)),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start,
        ) {
            Text(
                text = stringResource(id = R.string.cdi_uen_number_label, uenItem.uen_no),
                style = MaterialTheme.extraTypography.labelBase,
            )

            Text(
                text = uenItem.uen_name,
                style = MaterialTheme.typography.h6,
            )
        }
    }

    @Composable
    internal fun AlreadyUnlinkScreen(
        mutableTransitionState: MutableTransitionState<Boolean>,
    ) {
        val title: String = configContext.getString(R.string.cdi_already_unlinked_title)

        val description = configContext.getString(R.string.cdi_already_unlinked_description)
        val button = configContext.getString(R.string.cdi_already_unlinked_button)

        // With Unit as key, the effect runs once on entering composition and sets the drawer's
        // target state to true. onDispose sets it back to false when the screen leaves
        // composition.
        DisposableEffect(Unit) {
            mutableTransitionState.targetState = true

            onDispose {
                mutableTransitionState.targetState = false
            }
        }

        NotificationDrawerScreen(
            mutableTransitionState = mutableTransitionState,
            headerText = title,
            descText = description,
            buttonText = button,
            backgroundColor = MaterialTheme.extraColors.success,
            animatedVectorDrawable = R.drawable.ic_success,
            debouncer = debouncer,
            buttonOnClick = {
                if (it) {
                    backToPersonalHome()
                    // The drawer's target state is cleared after navigation has been dispatched.
                    mutableTransitionState.targetState = false
                }
            },
        )
    }

    internal fun backToPersonalHome() {
        // Sends a Home event with the default nav options through the shared dispatcher rather
        // than navigating directly.
        NavigationDispatcher.dispatch(
            NavHostFragment.findNavController(this),
            NavigationEvent.Home(DialogFactory.defaultNavOptions()),
        )
    }

    @Composable
    internal fun UnlinkFailure(exception: Exception? = null) {
        val commonQueryText = configContext.getString(R.string.common_query)
        val commonCloseButtonText = configContext.getString(R.string.common_close)
        // The exception type picks the dialog. A network error and any other exception, including
        // null, get a query button and a close button. A keystore error gets only a reset button,
        // and its message includes exception.code.
        when (exception) {
            is NoNetworkException -> {
                // Network Error
                showCustomDialog(
                    dialogTitle = configContext.getString(R.string.network_error_title),
                    contentText = configContext.getString(R.string.network_error_message),
                    positiveText = commonQueryText,
                    negativeText = commonCloseButtonText,
                    ownFragmentTag = "CDI_UL_DLG_TAG_NETWORK_ERROR",
                )
            }
            is CdiLinkKeyStoreException -> {
                // Keystore exception
                showCustomDialog(
                    dialogTitle = configContext.getString(R.string.error_title),
                    contentText = configContext.getString(R.string.cdi_keystore_error_message, exception.code),
                    positiveText = configContext.getString(R.string.cdi_reset),
                    ownFragmentTag = "CDI_UL_DLG_TAG_FAILURE_RESET",
                )
            }
            else -> {
                // Generic error
                showCustomDialog(
                    dialogTitle = configContext.getString(R.string.error_title),
                    contentText = configContext.getString(R.string.cdi_unlink_error_message),
                    positiveText = commonQueryText,
                    negativeText = commonCloseButtonText,
                    ownFragmentTag = "CDI_UL_DLG_TAG_GENERIC",
                )
            }
        }
        // The flag is raised after dialogState has been written, so the content is already in
        // place when the dialog is shown.
        showDialog.value = true
    }

    internal fun onUnlinkClicked(performUnlink: Boolean) {
        // The confirmation fragment's id is passed along with the generated action, and
        // performUnlink is carried as the action's argument.
        navigateSafely(
            NavHostFragment.findNavController(this),
            CdiUnlinkFragmentDirections.actionCdiUnlinkFragmentToCdiUnlinkConfirmationFragment(
                performUnlink,
            ),
            R.id.cdiUnlinkConfirmationFragment,
            DialogFactory.defaultNavOptions(),
        )
    }

    private fun showCustomDialog(
        dialogTitle: String,
        contentText: String,
        positiveText: String,
        negativeText: String? = null,
        ownFragmentTag: String,
    ) {
        // The whole DialogState is replaced on each call. The tag tells the three failure dialogs
        // apart, and a null negativeText means the dialog has no second button.
        dialogState?.value = DialogState(
            dialogTitle,
            contentText,
            positiveText,
            negativeText,
            dialogTag = ownFragmentTag,
        )
    }
}
