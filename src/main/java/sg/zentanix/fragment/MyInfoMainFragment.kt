/*
 * Shows the MyInfo profile as a Compose screen inside a fragment and turns view-model state and
 * errors into navigation and dialogs. onCreateView logs a visit event once and themes the Compose
 * content from the view theme, and onViewCreated starts a fetch when no person cards have arrived
 * yet. Title-bar menu clicks and category clicks each go to another screen, and the consent
 * screen's answer comes back through a fragment result listener. The error methods fill the shared
 * showDialog and dialogState holders, and handleDialogClick later maps each dialog's tag and
 * button back to a view-model call or a return home.
 */
package sg.zentanix.fragment

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.material.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateListOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.platform.ComposeView
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.LocalLayoutDirection
import androidx.compose.ui.platform.ViewCompositionStrategy
import androidx.fragment.app.clearFragmentResult
import androidx.fragment.app.setFragmentResultListener
import androidx.fragment.app.viewModels
import androidx.navigation.fragment.findNavController
import com.google.accompanist.themeadapter.material.createMdcTheme
import dagger.hilt.android.AndroidEntryPoint
import kotlin.collections.linkedSetOf
import sg.zentanix.core.model.MyInfoCard
import sg.zentanix.core.model.MyInfoCategory
import sg.zentanix.core.ui.components.BasicScreenScaffold
import sg.zentanix.core.ui.components.DialogState
import sg.zentanix.core.ui.components.MenuItem
import sg.zentanix.core.ui.components.PopUpClickType
import sg.zentanix.core.ui.components.screens.MainGridScreen
import sg.zentanix.core.ui.theme.SpmCdiThemeFromMdcAdapter
import sg.zentanix.viewModel.MyInfoMainFragmentViewModel
import o.AppResources
import resources.ResourceIds as CoreResources
import common.MyInfoState
import common.DialogFactory as NavOptionsFactory
import common.NavigationDispatcher
import common.NavigationEvent
import common.ThemeProvider
import common.findNavControllerOrNull
import common.logEvent
import common.navigateSafely
import androidx.navigation.navOptions

/**
 * The screen for the MyInfo main card. Data and loading state come from viewModel, and dialogs are
 * driven only through the showDialog and dialogState holders below.
 */
@AndroidEntryPoint
class MyInfoMainFragment : Hilt_MyInfoMainFragment() {

    /**
     * Whether the custom dialog is up. It stays null until something assigns it, and while it is
     * null showCustomDialog shows nothing.
     */
    internal var showDialog: MutableState<Boolean>? = null
    /**
     * Holds the content of the next dialog. It is written before showDialog is set to true.
     */
    internal var dialogState: MutableState<DialogState>? = null
    /**
     * Set to true once a consent result is handled while this screen is the current destination.
     */
    var refreshingMyinfo = false
    /**
     * Kept on the fragment instance rather than the view, so the visit is logged once even when
     * onCreateView runs again after returning from the back stack.
     */
    var myInfoVisitedEventFired = false
    /*---------------------------------------------------------------------------------------------------------------------
    viewModel initializations
  --------------------------------------------------------------------------------------------------------------------*/
    internal val viewModel: MyInfoMainFragmentViewModel by viewModels()

    /*---------------------------------------------------------------------------------------------------------------------
    Fragment overrides
  --------------------------------------------------------------------------------------------------------------------*/
    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {

        // Log the visit event only once per fragment instance.
        if (!myInfoVisitedEventFired) {
            analytics.logEvent("myinfo_profile_visited")
            myInfoVisitedEventFired = true
        }

        // requireActivity throws if the fragment is not attached, and the ComposeView is built on
        // the activity as its context.
        val activity = requireActivity()
        return ComposeView(activity).apply {
            // Dispose of the Composition when the view's LifecycleOwner
            // is destroyed
            setViewCompositionStrategy(
                ViewCompositionStrategy.DisposeOnViewTreeLifecycleDestroyed
            )
            // createMdcTheme reads the Material view theme from the context and returns colors,
            // typography and shapes, so the Compose screen matches the XML theme.
            setContent {
                val context = LocalContext.current
                val layoutDirection = LocalLayoutDirection.current
                val (colors, typography, shapes) = createMdcTheme(
                    context = context,
                    layoutDirection = layoutDirection
                )
                SpmCdiThemeFromMdcAdapter(
                    ThemeProvider.isDarkTheme(context),
                    true,
                    colors,
                    typography,
                    shapes
                ) {
                    // MyInfoMainFragmentContent(this) yields a composable lambda, and the trailing
                    // () invokes it inside the theme.
                    MyInfoMainFragmentContent(this@MyInfoMainFragment)()
                }
            }
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The fetch starts only when the person-card value is still null. A view recreated after
        // data has arrived does not ask again.
        if (viewModel.observePersonCards().value == null) {
            viewModel.startFetchingIfExpired()
        }
    }

    /**
     * Walks the keys in fragmentResultListeners, which may be null, and then nothing is
     * registered. Only the consent key is acted on, and any other key is skipped.
     */
    override fun setFragmentResultListeners() {
        fragmentResultListeners?.forEach {
            when (it) {
                "MYINFO_USER_SELECTED_CONSENT" -> {
                    // Captured so the listener acts only while this fragment is the current
                    // destination. A result arriving while another screen is on top is left alone.
                    val id = fragmentId
                    // If no NavController can be found, the consent listener is not registered at
                    // all.
                    val navController = findNavControllerOrNull()
                    if (navController != null) {
                        setFragmentResultListener("MYINFO_USER_SELECTED_CONSENT") { requestKey, bundle ->
                            // fires when the user returns from the consent screen with a result
                            if (navController.currentDestination?.id == id) {
                                refreshingMyinfo = true
                                // Clears the stored result under this key so the same answer is
                                // not handled a second time.
                                clearFragmentResult(requestKey)
                                // The user's answer is sent to MyInfo (kept for the retry of its
                                // no-network dialog) and the main category fetched again.
                                viewModel.updateConsentAndReFetch(bundle.getBoolean(requestKey))
                            }
                        }
                    }
                }
            }
        }
    }

    override val fragmentId: Int
        get() = AppResources.NavIds.FRAGMENT_ID

    /* =========================================================================================================================
    Functions
  =========================================================================================================================== */

    private fun gotoConsent() {
        // Clears the exit and re-enter transitions before leaving for consent, so no animation
        // plays between this screen and the consent screen in either direction.
        this.exitTransition = null
        this.reenterTransition = null
        // The consent key is registered before navigating, so the answer is expected when the user
        // comes back and is then handled in setFragmentResultListeners.
        startFragmentResultListener("MYINFO_USER_SELECTED_CONSENT")
        val action = MyInfoMainFragmentDirections.actionMyInfoMainFragmentToMyInfoConsentFragment()
        findNavController().navigateSafely(action, AppResources.NavIds.CONSENT_DESTINATION, NavOptionsFactory.defaultNavOptions())
    }

    // Builds the title bar menu; it is only offered while the content is shown
    private fun createMenu(): List<MenuItem> {
        // Only these two states get a menu. If getCurrentState() returns null, state is null,
        // which is not in the list, so an empty menu results.
        val validateState = listOf(MyInfoState.ContentState, MyInfoState.ContentRefreshState)
        val state = viewModel.getCurrentState()?.first
        return when {
            state in validateState -> {
                // One group entry with an empty title and only a content description. linkedSetOf
                // keeps the order Refresh, Consent, Show/Hide, Explainer, and each menuItemId is
                // matched in menuItemClick below.
                val menu = MenuItem.GROUP(
                    title = "",
                    contentDescription = getString(CoreResources.StringIds.MYINFO_GROUP_TITLE),
                    icon = CoreResources.ColorIds.GROUP_ICON_COLOR,
                    menuItemId = AppResources.NavIds.MENU_GROUP,
                    menuItems = linkedSetOf(
                        MenuItem.NORMAL(
                            title = getString(AppResources.StringIds.REFRESH_LABEL),
                            contentDescription = getString(AppResources.StringIds.REFRESH_LABEL),
                            icon = AppResources.ColorIds.ICON_COLOR,
                            menuItemId = AppResources.NavIds.MENU_REFRESH
                        ),
                        MenuItem.NORMAL(
                            title = getString(AppResources.StringIds.CONSENT_LABEL),
                            contentDescription = getString(AppResources.StringIds.CONSENT_LABEL),
                            icon = AppResources.ColorIds.ICON_COLOR,
                            menuItemId = AppResources.NavIds.MENU_CONSENT
                        ),
                        MenuItem.NORMAL(
                            title = getString(AppResources.StringIds.SHOW_HIDE_LABEL),
                            contentDescription = getString(AppResources.StringIds.SHOW_HIDE_LABEL),
                            icon = CoreResources.ColorIds.MENU_ICON_COLOR,
                            menuItemId = AppResources.NavIds.MENU_SHOW_HIDE
                        ),
                        MenuItem.NORMAL(
                            title = getString(AppResources.StringIds.EXPLAINER_LABEL),
                            contentDescription = getString(AppResources.StringIds.EXPLAINER_LABEL),
                            icon = CoreResources.ColorIds.MENU_ICON_COLOR,
                            menuItemId = AppResources.NavIds.MENU_EXPLAINER
                        )
                    )
                )
                listOf(
                    menu
                )
            }
            else -> {
                // During loading or error states the title bar shows no menu.
                emptyList()
            }
        }
    }

    /**
     * Wraps the state-driven content in the screen scaffold with a title bar. A null stateAndKey
     * is passed on as LoadingState with a null key, so the content always gets a state.
     */
    @Composable
    internal fun MyInfoContentScreenWithTitlebar(
        stateAndKey: Pair<MyInfoState, String?>?,
        myInfo: MyInfoCard?,
    ) {
        val background = MaterialTheme.colors.background
        // remember has no key here, so the first background colour is kept for the life of this
        // composition.
        val backgroundColor = remember { mutableStateOf(background) }
        // Rebuilt when the state changes, so a menu that started empty fills in once the content
        // is shown.
        val menuList = remember(stateAndKey?.first) { mutableStateListOf<MenuItem>().also { it.addAll(createMenu()) } }
        // Menu clicks are routed by menuItemId. Back calls navigateUp. The debouncer comes from
        // the base fragment.
        BasicScreenScaffold(
            debouncer = debouncer,
            topAppBarColor = backgroundColor,
            menuItems = menuList,
            menuItemClick = {
                when (it.menuItemId) {
                    // Refresh uses the same loadCategoryList call as the retry button of the
                    // load-error dialogs.
                    AppResources.NavIds.MENU_REFRESH -> {
                        viewModel.loadCategoryList()
                    }
                    // Consent goes through gotoConsent so that the result key and the transitions
                    // are set up before leaving.
                    AppResources.NavIds.MENU_CONSENT -> {
                        gotoConsent()
                    }
                    AppResources.NavIds.MENU_SHOW_HIDE -> {
                        val action = MyInfoMainFragmentDirections.actionMyInfoMainFragmentToMyInfoShowHideCategoryFragment()
                        findNavController().navigateSafely(action, AppResources.NavIds.SHOW_HIDE_DESTINATION, NavOptionsFactory.defaultNavOptions())
                    }
                    AppResources.NavIds.MENU_EXPLAINER -> {
                        val action = MyInfoMainFragmentDirections.actionMyInfoMainFragmentToMyInfoExplainerFragment()
                        // Only the explainer opens with modal navigation options. Show/Hide and
                        // consent use the default options.
                        findNavController().navigateSafely(action, AppResources.NavIds.EXPLAINER_DESTINATION, NavOptionsFactory.modalNavOptions())
                    }
                }
            },
            topAppBarBackIconClick = {
                findNavController().navigateUp()
            },
            statusBarColor = colorResource(CoreResources.ColorIds.TITLE_BAR_COLOR),
            content = MyInfoMainFragmentStateContent(stateAndKey ?: (MyInfoState.LoadingState to null), myInfo, this)
        ) // end Scaffold composable
    }

    @Composable
    internal fun MainCardScreen(
        card: MyInfoCard,
        padding: PaddingValues
    ) {
        // The comparison with true covers both cases: null categories and an empty list both draw
        // nothing, with no grid and no toolbar.
        if (card.categories?.isNotEmpty() == true) {
            MainGridScreen(
                padding,
                MyInfoMainFragmentMainCardToolbar(card),
                MyInfoMainFragmentMainCardGrid(card, this@MyInfoMainFragment),
            )
        }
    }

    /**
     * Two specific category IDs open their own destinations. Every other category opens the
     * generic category screen, with its ID, its label passed twice, and null.
     */
    internal fun onCategoryClicked(category: MyInfoCategory) {
        when (category.categoryID) {
            99901 -> {
                NavigationDispatcher.dispatch(findNavController(), NavigationEvent.IdentityWalletEvent())
            }
            99904 -> {
                NavigationDispatcher.dispatch(findNavController(), NavigationEvent.MyInfoCardsEvent())
            }
            else -> {
                NavigationDispatcher.dispatch(findNavController(), NavigationEvent.MyInfoCategory(
                    category.categoryID, category.label , category.label, null))
            }
        }
    }

    // Common click handlers for custom dialogs
    internal fun handleDialogClick(tag: String?, clickType: PopUpClickType) {
        // the tag tells which error the dialog was shown for
        tag?.let {
            // The three load-error tags behave alike: positive reloads the category list and
            // negative falls back to refreshCachedData. Neutral or any other click type does
            // nothing. An unknown tag or a null tag does nothing either.
            when(it) {
                "MYINFO_NETWORK_ERROR_DIALOGFRAG_TAG" -> {
                    when (clickType) {
                        is PopUpClickType.POSITIVE -> {
                            viewModel.loadCategoryList()
                        }
                        is PopUpClickType.NEGATIVE -> {
                            viewModel.refreshCachedData()
                        }
                        else -> {}
                    }
                }
                "MYINFO_LOAD_FAIL_DIALOGFRAG_TAG" -> {
                    when (clickType) {
                        is PopUpClickType.POSITIVE -> {
                            viewModel.loadCategoryList()
                        }
                        is PopUpClickType.NEGATIVE -> {
                            viewModel.refreshCachedData()
                        }
                        else -> {}
                    }
                }
                "MYINFO_FAIL_DIALOGFRAG_TAG" -> {
                    when (clickType) {
                        is PopUpClickType.POSITIVE -> {
                            viewModel.loadCategoryList()
                        }
                        is PopUpClickType.NEGATIVE -> {
                            viewModel.refreshCachedData()
                        }
                        else -> {}
                    }
                }
                "MYINFO_CONSENT_NETWORK_ERROR_DIALOGFRAG_TAG" -> {
                    when (clickType) {
                        is PopUpClickType.POSITIVE -> {
                            // A retry after a consent network error resends the consent answer
                            // held by the view model, instead of a plain reload.
                            viewModel.updateConsentAndReFetch(viewModel.isConsentPending())
                        }
                        is PopUpClickType.NEGATIVE -> {
                            viewModel.refreshCachedData()
                        }
                        else -> {}
                    }
                }
                "MYINFO_NO_NDI_CERT_DIALOG_TAG" -> {
                    // The two close-only dialogs return home whatever button was pressed.
                    goBackToHome()
                }
                "MYINFO_NOT_FOUND_ERROR_DIALOGFRAG_TAG" -> {
                    goBackToHome()
                }
            }
        }
    }

    /**
     * Shows a dialog only when showDialog is non-null and false. If one dialog is already up, a
     * second error is dropped, not queued. If showDialog is null, isShowing is null, which is not
     * false, so nothing happens.
     */
    private fun showCustomDialog(
        title: String?,
        message: String,
        posButtonLabel: String,
        negButtonLabel: String? = null,
        neutralButtonLabel: String? = null,
        isCancellable: Boolean = false,
        dialogTag: String,
    ) {
        showDialog?.value.let { isShowing ->
            if (isShowing == false) {
                // The state is written before showDialog is flipped, so the dialog reads the new
                // texts and tag as soon as it appears.
                dialogState?.value = DialogState(
                    dialogTitle = title,
                    contentText = message,
                    positiveText = posButtonLabel,
                    negativeText = negButtonLabel,
                    neutralText = neutralButtonLabel,
                    dismissOnClickOutside = isCancellable,
                    dialogTag = dialogTag
                )
                showDialog?.value = true
            }
        }
    }

    /**
     * Decides the title and message. With title "A", message "B" and status "500", the dialog
     * shows "A" with "B (500)". A blank title with message "B" and a null status gives no title
     * and "B". A blank message, even with a title, falls to both fallback strings.
     */
    internal fun errorGenericHttp (title: String?, message: String?, statusCode: String?) {

        // get title then message
        val (resolvedTitle, resolvedMessage) = when {
            !title.isNullOrBlank() && !message.isNullOrBlank() -> {
                // The status code is added in parentheses only when it is non-null.
                val msg = statusCode?.let { "$message ($it)" } ?: message
                title to msg
            }

            title.isNullOrBlank() && !message.isNullOrBlank() -> {
                val msg = statusCode?.let { "$message ($it)" } ?: message
                null to msg
            }

            else -> {
                // The fallback message includes the status code when there is one and uses the
                // generic text otherwise.
                val titleFallback = getString(AppResources.StringIds.ERROR_TITLE)
                val messageFallback =
                    statusCode?.let { getString(AppResources.StringIds.ERROR_MESSAGE_WITH_CODE, it) }
                            ?: getString(AppResources.StringIds.ERROR_MESSAGE_GENERIC)
                titleFallback to messageFallback
            }
        }
        val posButtonLabel = getString(AppResources.StringIds.POSITIVE_BUTTON)
        val negButtonLabel = getString(AppResources.StringIds.NEGATIVE_BUTTON)
        // The FAIL tag gives this dialog the retry and cached-data choices in handleDialogClick.
        showCustomDialog(
            title = resolvedTitle,
            message = resolvedMessage,
            posButtonLabel = posButtonLabel,
            negButtonLabel = negButtonLabel,
            dialogTag = "MYINFO_FAIL_DIALOGFRAG_TAG",
        )
    }

    /**
     * Uses fixed load-failure texts. Its tag has the same two-button handling as the other load
     * errors.
     */
    internal fun errorLoadFail() {
        val loadFailTitle = getString(AppResources.StringIds.LOAD_FAIL_TITLE)
        val loadFailMessage = getString(AppResources.StringIds.LOAD_FAIL_MESSAGE)
        val posButtonLabel = getString(AppResources.StringIds.POSITIVE_BUTTON)
        val negButtonLabel = getString(AppResources.StringIds.NEGATIVE_BUTTON)
        showCustomDialog(
            title = loadFailTitle,
            message = loadFailMessage,
            posButtonLabel = posButtonLabel,
            negButtonLabel = negButtonLabel,
            dialogTag = "MYINFO_LOAD_FAIL_DIALOGFRAG_TAG",
        )
    }

    /**
     * Has a single close button. Its tag sends the user home from handleDialogClick.
     */
    internal fun errorMyinfoNotFound(casePart2: String?) {
        val title = getString(AppResources.StringIds.NOT_FOUND_TITLE)
        val message =
            String.format(getString(AppResources.StringIds.NOT_FOUND_MESSAGE_FORMAT), casePart2)
        val okButtonLabel = getString(AppResources.StringIds.CLOSE_BUTTON)
        showCustomDialog(
            title = title,
            message = message,
            posButtonLabel = okButtonLabel,
            dialogTag = "MYINFO_NOT_FOUND_ERROR_DIALOGFRAG_TAG",
        )
    }

    /**
     * Shares the FAIL tag with errorGenericHttp, so retry and cancel behave the same. casePart2 is
     * inserted into the formatted message.
     */
    internal fun errorMyinfoNotAvailable(casePart2: String?) {
        val title = getString(AppResources.StringIds.NOT_AVAILABLE_TITLE)
        val message =
            getString(AppResources.StringIds.NDI_ERROR_MESSAGE_FORMAT, casePart2)
        val posButtonLabel = getString(AppResources.StringIds.POSITIVE_BUTTON)
        val negButtonLabel = getString(AppResources.StringIds.NEGATIVE_BUTTON)
        showCustomDialog(
            title = title,
            message = message,
            posButtonLabel = posButtonLabel,
            negButtonLabel = negButtonLabel,
            dialogTag = "MYINFO_FAIL_DIALOGFRAG_TAG",
        )
    }

    /**
     * Matches errorMyinfoNotAvailable except for the generic error title.
     */
    internal fun errorMyinfoNdiError(casePart2: String?) {
        val title = getString(AppResources.StringIds.ERROR_TITLE)
        val message =
            getString(AppResources.StringIds.NDI_ERROR_MESSAGE_FORMAT, casePart2)
        val posButtonLabel = getString(AppResources.StringIds.POSITIVE_BUTTON)
        val negButtonLabel = getString(AppResources.StringIds.NEGATIVE_BUTTON)
        showCustomDialog(
            title = title,
            message = message,
            posButtonLabel = posButtonLabel,
            negButtonLabel = negButtonLabel,
            dialogTag = "MYINFO_FAIL_DIALOGFRAG_TAG",
        )
    }

    /**
     * Only the exact status "error_consent" selects the consent tag. A null status or any other
     * value gives the plain network tag, whose retry reloads the categories.
     */
    internal fun errorNoNetwork(fetchStatus: String?) {
        // Need to differentiate between custom dialog instance for consent vs normal (load data), so that a retry
        // from the consent dialog goes through the consent update again.
        val tag =
            if ((fetchStatus == "error_consent")) "MYINFO_CONSENT_NETWORK_ERROR_DIALOGFRAG_TAG" else "MYINFO_NETWORK_ERROR_DIALOGFRAG_TAG"

        val title = getString(AppResources.StringIds.NO_NETWORK_TITLE)
        val message = getString(AppResources.StringIds.NO_NETWORK_MESSAGE)
        val posButtonLabel = getString(AppResources.StringIds.POSITIVE_BUTTON)
        val negButtonLabel = getString(AppResources.StringIds.NEGATIVE_BUTTON)
        showCustomDialog(
            title = title,
            message = message,
            posButtonLabel = posButtonLabel,
            negButtonLabel = negButtonLabel,
            dialogTag = tag,
        )
    }

    /**
     * Shows a close-only dialog with generic texts. Its tag makes handleDialogClick return home.
     */
    internal fun errorNoNdiCert() {
        val title = getString(AppResources.StringIds.ERROR_TITLE)
        val message = getString(AppResources.StringIds.ERROR_MESSAGE_GENERIC)
        val posButtonLabel = getString(AppResources.StringIds.CLOSE_BUTTON)
        showCustomDialog(
            title = title,
            message = message,
            posButtonLabel = posButtonLabel,
            dialogTag = "MYINFO_NO_NDI_CERT_DIALOG_TAG",
        )
    }

    private fun goBackToHome() {
        // clear the viewmodel state before leaving
        viewModel.clearViewState()
        val navController = findNavController()
        // launchSingleTop keeps a second home destination from being stacked when home is already
        // on top.
        val navOptions = navOptions { launchSingleTop = true }
        NavigationDispatcher.dispatch(
            navController,
            NavigationEvent.Home(navOptions)
        )
    }

    companion object
}
