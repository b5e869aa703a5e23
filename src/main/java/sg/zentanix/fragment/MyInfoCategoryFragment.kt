/*
 * Shows one MyInfo category as a Compose screen hosted in a fragment, leaving data loading,
 * consent, masking and refresh to the view model while the fragment handles navigation, dialogs
 * and authentication callbacks. onCreateView binds the custom tabs service, seeds the view model
 * with any cards passed in the navigation arguments and hosts the Compose content; onViewCreated
 * starts a fetch only when no cards were passed and no list header is loaded yet. Child screens
 * report back through fragment results whose keys are registered just before navigating and
 * handled in setFragmentResultListeners. Error methods fill the shared dialogState and showDialog
 * pair, and onDialogButtonClick maps each dialog tag to a retry, a refetch or leaving the screen.
 * The masked-values toggle lives in showingMasked, is mirrored to the view model, and is handed
 * back to the caller on back navigation.
 */
package sg.zentanix.fragment

import sg.zentanix.sp.R
import android.net.Uri
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.foundation.lazy.rememberLazyListState
import androidx.compose.material.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableIntState
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateListOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.platform.ComposeView
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.LocalLayoutDirection
import androidx.compose.ui.platform.ViewCompositionStrategy
import androidx.compose.ui.res.stringResource
import androidx.core.os.bundleOf
import androidx.fragment.app.setFragmentResult
import androidx.fragment.app.viewModels
import androidx.navigation.fragment.findNavController
import androidx.navigation.fragment.navArgs
import com.google.accompanist.themeadapter.material.createMdcTheme
import common.CategoryItem
import sg.zentanix.sp.R as CoreR
import common.CustomTabActivityHelper
import common.HyperlinkHandler
import o.LocalAuthManager
import common.MyInfoState
import common.DialogFactory as NavAnimations
import common.NavigationEvent
import o.NricMasker
import common.ThemeProvider
import common.navigateSafely
import common.navigateSafe
import common.navigateTo
import common.trackEvent
import common.withErrorCode
import dagger.hilt.android.AndroidEntryPoint
import kotlinx.coroutines.launch
import sg.zentanix.core.model.FloatingButton
import sg.zentanix.core.model.MyInfoCard
import sg.zentanix.core.model.MyInfoCardDetail
import sg.zentanix.core.model.MyInfoCategoryData
import sg.zentanix.core.ui.components.BasicScreenScaffold
import sg.zentanix.core.ui.components.DialogState
import sg.zentanix.core.ui.components.MenuItem
import sg.zentanix.core.ui.components.PopUpClickType
import sg.zentanix.core.ui.theme.SpmCdiThemeFromMdcAdapter
import sg.zentanix.viewModel.MyInfoCategoryFragmentViewModel

/**
 * Implements BrowserCallbacks because this fragment is passed as the callbacks object to
 * HyperlinkHandler.openCustomTab in onHyperlinkClick and onViewNotes.
 */
@AndroidEntryPoint
class MyInfoCategoryFragment : Hilt_MyInfoCategoryFragment(), CustomTabActivityHelper.BrowserCallbacks {

    /**
     * When args.cards is non-null the screen shows a list handed to it by onViewNotes or onViewAll
     * instead of fetching, which changes both onViewCreated and goBack.
     */
    internal val args: MyInfoCategoryFragmentArgs by navArgs()

    /**
     * Compose-observable flag written only by the auth callbacks: true in authenticatedState,
     * false in notAuthenticatedState.
     */
    private val localAuthenticated = mutableStateOf(false)

    internal val viewModel: MyInfoCategoryFragmentViewModel by viewModels()

    /**
     * Created on first use in onCreateView; the same instance is bound there and unbound in
     * onDestroyView.
     */
    private val customTabActivityHelper: CustomTabActivityHelper by lazy {
        CustomTabActivityHelper()
    }

    /**
     * Null until assigned; showCustomDialog writes the content here before it flips showDialog.
     */
    internal var dialogState: MutableState<DialogState>? = null

    /**
     * While null, showCustomDialog drops every request, so no error dialog can appear before it is
     * assigned.
     */
    internal var showDialog: MutableState<Boolean>? = null

    /**
     * Set when checkTriggerAuth was deferred; onResume consumes it and runs the check once.
     */
    private var shouldCheckTriggerAuthOnResume: Boolean = false
    /**
     * Set by onShowHideCategories before navigating, so the next checkTriggerAuth is postponed to
     * onResume instead of running at once.
     */
    var myinfoShowHideCategoryChanged = false
    /**
     * The current masked toggle; updated by the menu, by a SHOW_MASKED_STATUS result, and by
     * CreateMenu from the view model, and returned to the caller in goBack.
     */
    var showingMasked = false

    /**
     * Only the three keys below get a listener; any other key in fragmentResultListeners is left
     * to the superclass. Consent refetches with the pending state, a show/hide change reloads the
     * person data, and a masked status copies the child's toggle.
     */
    override fun setFragmentResultListeners() {
        super.setFragmentResultListeners()
        fragmentResultListeners?.forEach {
            when (it) {
                "MYINFO_USER_SELECTED_CONSENT" ->
                    setFragmentResultListenerAndClear(it) { _, _ ->
                        viewModel.refetchWithConsent(args.categoryId, args.title, viewModel.isConsentPending())
                    }

                "MYINFO_SHOW_HIDE_CATEGORY_CHANGED" ->
                    setFragmentResultListenerAndClear(it) { _, _ ->
                        viewModel.fetchPersonData(args.categoryId, args.title)
                    }

                "SHOW_MASKED_STATUS" ->
                    setFragmentResultListenerAndClear(it) { _, bundle ->
                        showingMasked = bundle.getBoolean(it)
                        // Bundle.getBoolean returns false when the key is missing, so a result
                        // without the flag turns masking on here and in the view model.
                        viewModel.setMaskedValuesVisible(showingMasked)
                    }
            }
        }
    }

    /**
     * Trace: onShowHideCategories sets the flag; the next call clears it and sets
     * shouldCheckTriggerAuthOnResume; onResume then calls this again, the flag is now false, and
     * the superclass check finally runs.
     */
    override fun checkTriggerAuth() {
        if (myinfoShowHideCategoryChanged) {
            myinfoShowHideCategoryChanged = false
            shouldCheckTriggerAuthOnResume = true
        } else {
            super.checkTriggerAuth()
        }
    }

    override fun onResume() {
        super.onResume()
        // The flag is cleared before the call so the deferred check runs only once per resume.
        if (shouldCheckTriggerAuthOnResume) {
            shouldCheckTriggerAuthOnResume = false
            checkTriggerAuth()
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // Bound before the content is composed so custom tabs opened from links can use the
        // connection; released in onDestroyView.
        customTabActivityHelper.bindCustomTabsService(requireActivity())

        // Passed cards are handed to the view model before composition so the first frame shows
        // them; when args.cards is null nothing is set.
        args.cards?.let(viewModel::setCategories)

        return ComposeView(requireContext()).apply {
            // Disposes the composition with the fragment's view tree, so a recreated view composes
            // afresh.
            setViewCompositionStrategy(ViewCompositionStrategy.DisposeOnViewTreeLifecycleDestroyed)
            setContent {
                val context = LocalContext.current
                // Material colors, typography and shapes are read from the activity's MDC theme so
                // the Compose screen matches the View theme.
                val (colors, typography, shapes) = createMdcTheme(
                    context = context,
                    layoutDirection = LocalLayoutDirection.current
                )
                SpmCdiThemeFromMdcAdapter(
                    ThemeProvider.isDarkTheme(context),
                    false,
                    colors,
                    typography,
                    shapes
                ) {
                    // The whole screen body is built from this fragment, which supplies the view
                    // model, args and callbacks.
                    MyInfoCategoryComposeContent(this@MyInfoCategoryFragment)
                }
            }
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Fetches only when nothing was passed in and no header is loaded, so returning to an
        // already populated screen does not start another fetch.
        if (args.cards == null && viewModel.currentListHeader() == null) {
            viewModel.startFetchingMyInfoIfDataExpired(args.categoryId, args.title)
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // The callback is cleared before unbinding, so the helper holds no reference to this
        // fragment once the view is gone.
        customTabActivityHelper.setConnectionCallback(null)
        customTabActivityHelper.unbindCustomTabsService(requireActivity())
    }

    override val fragmentId: Int get() = R.id.myInfoCategoryFragment

    /**
     * A null uri is ignored. Otherwise the link opens in the in-app web view.
     */
    override fun openUri(uri: Uri?) {
        uri?.let {
            // The Uri is turned into its string form because SimpleWebViewFragmentArgs takes a
            // String.
            findNavController().navigateTo(
                NavigationEvent.NavigateTo(
                    args = SimpleWebViewFragmentArgs(
                        it.toString()
                    )
                )
            )
        }
    }

    /**
     * Only a nested screen opened with cards and asked to return a result sends its masked toggle
     * back; the caller listens for SHOW_MASKED_STATUS only when the list had masked values.
     */
    private fun goBack() {
        if (args.cards != null && args.returnFragmentResult) {
            setFragmentResult(
                "SHOW_MASKED_STATUS",
                bundleOf("SHOW_MASKED_STATUS" to showingMasked)
            )
        }
        finishOrResetFragment()
    }

    /**
     * The running fetch is cancelled and the consent listener registered before navigating, so the
     * consent screen's result triggers refetchWithConsent here.
     */
    private fun gotoMyInfoConsent() {
        viewModel.cancelFetchJob()
        startFragmentResultListener("MYINFO_USER_SELECTED_CONSENT")
        findNavController().navigateSafe(
            MyInfoCategoryFragmentDirections.actionMyInfoCategoryFragmentToMyInfoConsentFragment(true),
            R.id.myInfoConsentFragment,
            NavAnimations.modalNavOptions()
        )
    }

    /**
     * The listener is registered and the flag set before navigating, so both are in place when the
     * show/hide screen returns and checkTriggerAuth fires.
     */
    internal fun onShowHideCategories() {
        startFragmentResultListener("MYINFO_SHOW_HIDE_CATEGORY_CHANGED")
        myinfoShowHideCategoryChanged = true
        findNavController().navigateSafe(
            MyInfoCategoryFragmentDirections.actionMyInfoCategoryFragmentToMyInfoShowHideCategoryFragment(true),
            R.id.myInfoShowHideCategoryFragment,
            NavAnimations.modalNavOptions()
        )
    }

    /**
     * showCode selects the target: 0 opens the identity card, 1 the barcode and 2 the QR code,
     * each only when the card has that code; any other case shows a photo card failure dialog
     * whose OK refetches. If myInfoCard.cards is null nothing happens.
     */
    internal fun goToCardQrBarCode(myInfoCard: MyInfoCard, cardIndex: Int, showCode: Int) {
        viewModel.cancelFetchJob()

        myInfoCard.cards?.get(cardIndex)?.let { card ->
            val tagName = String.format("fab catid%d %s", args.categoryId, card.cardTitle)
            when {
                showCode == 0 -> {
                    card.cardTitle.let {
                        analytics.trackEvent(
                            "myinfo_feature",
                            "myinfo_feature",
                            String.format("open %s", tagName)
                        )
                    }

                    // Passes the chosen card together with every card marked idCard, so the
                    // identity card screen receives all of them.
                    findNavController().navigateSafe(
                        MyInfoCategoryFragmentDirections.actionMyInfoCategoryFragmentToIdentityCardFragment(
                            card,
                            myInfoCard.cards?.filter { it.idCard }.orEmpty().toTypedArray()
                        ),
                        R.id.identityCardFragment,
                        NavAnimations.modalNavOptions()
                    )
                }

                // A blank or missing barcode skips this branch; e.g. showCode 1 with barcode ""
                // ends in the error dialog.
                showCode == 1 &&
                        !card.cardSummary?.barcode.isNullOrBlank() -> {
                    analytics.trackEvent(
                        "myinfo_feature",
                        "myinfo_feature",
                        String.format("open barcode %s", tagName)
                    )
                    findNavController().navigateSafe(
                        MyInfoCategoryFragmentDirections.actionMyInfoCategoryFragmentToIdentityCardBarcodeFragment(
                            card,
                            null
                        ),
                        R.id.identityCardBarcodeFragment,
                        NavAnimations.modalNavOptions()
                    )
                }

                // Same rule for QR: showCode 2 with a null qrcode falls through to the error
                // dialog.
                showCode == 2 &&
                        !card.cardSummary?.qrcode.isNullOrBlank() -> {
                    analytics.trackEvent(
                        "myinfo_feature",
                        "myinfo_feature",
                        String.format("open qr %s", tagName)
                    )
                    findNavController().navigateSafe(
                        MyInfoCategoryFragmentDirections.actionMyInfoCategoryFragmentToIdentityCardQrCodeFragment(
                            card
                        ),
                        R.id.identityCardQrCodeFragment,
                        NavAnimations.modalNavOptions()
                    )
                }

                else ->
                    errorGenericHttp(code = null, dialogTag = "MYINFO_PHOTO_CARD_FAIL_DIALOGFRAG_TAG")
            }
        }
    }

    /**
     * A null href is ignored; otherwise the URL goes to HyperlinkHandler with a fallback lambda
     * that opens it in a custom tab using this fragment as callbacks.
     */
    internal fun onHyperlinkClick(href: String?) {
        val url = href ?: return
        HyperlinkHandler.handleHyperlink(
            null,
            url,
            requireActivity()
        ) {
            HyperlinkHandler.openCustomTab(
                requireActivity(),
                url = url,
                callbacks = this
            )
        }
    }

    internal fun onCachedDateExplainerClick() {
        // Uses navigateSafely without nav options, unlike the modal and slide transitions used
        // elsewhere.
        findNavController().navigateSafely(
            MyInfoCategoryFragmentDirections.actionMyInfoCategoryFragmentToMyInfoCachedDateExplainerFragment(),
            R.id.myInfoCachedDateExplainerFragment
        )
    }

    // region Auth
    override val currentFeature: LocalAuthManager.Feature get() = LocalAuthManager.Feature.MYINFO_CATEGORY

    /**
     * Only the localAuthenticated flag changes; no navigation happens here.
     */
    override fun notAuthenticatedState() {
        localAuthenticated.value = false
    }

    override fun authenticatedState() {
        localAuthenticated.value = true
    }

    /**
     * popBackStack with inclusive true removes myInfoFragment as well as every screen above it,
     * this one included.
     */
    override fun authenticationFailedState() {
        findNavController().popBackStack(R.id.myInfoFragment, true)
    }
    // endregion

    internal fun onViewNotes(cardDetail: MyInfoCardDetail, card: MyInfoCard, title: String?) {
        // With no nested details, the detail's own link opens in a custom tab; if there is no link
        // either, nothing happens.
        if (cardDetail.valueHyperlinkCardDetails.isNullOrEmpty()) {
            cardDetail.valueHyperlink?.link?.let {
                HyperlinkHandler.openCustomTab(
                    requireActivity(),
                    url = it,
                    callbacks = this
                )
            }
        } else {
            // Masking is on if any nested detail carries a maskedValue. The nested title falls
            // back from the detail label to the card title to the generic notes string.
            val masking = cardDetail.valueHyperlinkCardDetails?.any { it.maskedValue != null } ?: false
            // The nested details are wrapped in a single card; hideable is false here, whereas
            // onViewAll sets it from masking.
            val cardSummary = MyInfoCard(
                null,
                4,
                0,
                null,
                cardDetail.valueHyperlinkCardDetails,
                null,
                null,
                hideable = false
            )
            // Listens for the masked toggle only when there is something to mask, since only then
            // does the nested screen return it.
            if (masking) {
                startFragmentResultListener("SHOW_MASKED_STATUS")
            }
            // Opens this screen again, listing only the notes of the selected detail
            findNavController().navigateSafe(
                MyInfoCategoryFragmentDirections.actionMyInfoCategoryFragmentToMyInfoCategoryFragment(
                    99902,
                    cardDetail.label ?: card.cardTitle ?: getString(R.string.notes),
                    title,
                    arrayOf(
                        MyInfoCategoryData(null, -1, listOf(cardSummary))
                    ),
                    masking
                ),
                R.id.myInfoCategoryFragment,
                NavAnimations.slideNavOptions()
            )
        }
    }

    /**
     * Like onViewNotes but always opens a nested list: it keeps the detail's hidden state, marks
     * the card hideable when any detail is masked, uses subCategoryTitle as the list header and
     * keeps this screen's title.
     */
    internal fun onViewAll(cardDetail: MyInfoCardDetail, card: MyInfoCard, subCategoryTitle: String?) {
        // A null cardDetails gives false, so the nested screen shows no masking toggle and returns
        // no result.
        val masking = cardDetail.cardDetails?.any { it.maskedValue != null } ?: false
        val cardSummary = MyInfoCard(
            null,
            4,
            0,
            null,
            cardDetail.cardDetails,
            null,
            null,
            hidden = cardDetail.hidden,
            hideable = masking
        )
        if (masking) {
            startFragmentResultListener("SHOW_MASKED_STATUS")
        }
        findNavController().navigateSafe(
            MyInfoCategoryFragmentDirections.actionMyInfoCategoryFragmentToMyInfoCategoryFragment(
                99903,
                null,
                args.title,
                arrayOf(
                    MyInfoCategoryData(subCategoryTitle, -1, listOf(cardSummary))
                ),
                masking
            ),
            R.id.myInfoCategoryFragment,
            NavAnimations.slideNavOptions()
        )
    }

    private fun showCustomDialog(
        titleText: String?,
        contentText: String,
        positiveText: String,
        negativeText: String? = null,
        dialogTag: String
    ) {
        // Only one dialog at a time: while one is visible, later requests are dropped, so the
        // first error shown wins.
        showDialog?.let { showDialog ->
            if (showDialog.value.not()) {
                // Content is written before showDialog turns true, so the dialog reads the new
                // state when it appears.
                dialogState?.value = DialogState(titleText, contentText, positiveText, negativeText, dialogTag = dialogTag)
                showDialog.value = true
            }
        }
    }

    /**
     * The dialog tag decides the action; click types other than POSITIVE and NEGATIVE do nothing.
     */
    internal fun onDialogButtonClick(dialogTag: String, popUpClickType: PopUpClickType) {
        when (popUpClickType) {
            is PopUpClickType.POSITIVE -> {
                // Fatal tags leave the screen, load and network failures refetch the person data,
                // a consent network error retries the consent fetch, and photo card errors reload
                // the card. Tags not listed do nothing on OK.
                when (dialogTag) {
                    "MYINFO_FAIL_DIALOGFRAG_TAG",
                    "MYINFO_PHOTO_CARD_NOT_FOUND_ERROR_DIALOGFRAG_TAG",
                    "MYINFO_NOT_FOUND_ERROR_DIALOGFRAG_TAG",
                    "MYINFO_NO_NDI_CERT_DIALOG_TAG" ->
                        finishOrResetFragment()

                    "MYINFO_NETWORK_ERROR_DIALOGFRAG_TAG",
                    "MYINFO_LOAD_FAIL_DIALOGFRAG_TAG",
                    "MYINFO_PHOTO_CARD_FAIL_DIALOGFRAG_TAG" ->
                        viewModel.fetchPersonData(args.categoryId, args.title)

                    "MYINFO_CONSENT_NETWORK_ERROR_DIALOGFRAG_TAG" ->
                        viewModel.refetchWithConsent(args.categoryId, args.title, viewModel.isConsentPending())

                    "MYINFO_PHOTO_CARD_LOAD_FAIL_DIALOGFRAG_TAG",
                    "MYINFO_PHOTO_CARD_NETWORK_ERROR_DIALOGFRAG_TAG" ->
                        viewModel.currentListHeader()?.second?.let {
                            // Reloads using the card index and show code stored in the current
                            // header; with no header nothing is reloaded.
                            viewModel.loadMainCategoryData(it.cardindex, it.showcode)
                        }
                }
            }

            is PopUpClickType.NEGATIVE -> when (dialogTag) {
                "MYINFO_PHOTO_CARD_NOT_FOUND_ERROR_DIALOGFRAG_TAG",
                "MYINFO_PHOTO_CARD_LOAD_FAIL_DIALOGFRAG_TAG",
                "MYINFO_PHOTO_CARD_NETWORK_ERROR_DIALOGFRAG_TAG" ->
                    viewModel.fetchPersonData(args.categoryId, args.title)

                else -> finishOrResetFragment()
            }

            else -> {}
        }
    }

    /**
     * Example: title "T", message "M", code "42" gives ("T", "M (42)"); a blank title gives (null,
     * "M (42)"); a blank message ignores the title and uses the default title and message, with
     * the code formatted in when non-null.
     */
    internal fun errorGenericHttp(
        title: String? = null,
        message: String? = null,
        code: String?,
        dialogTag: String? = null
    ) {
        val pair: Pair<String?, String> =
            if (!title.isNullOrBlank() && !message.isNullOrBlank()) {
                Pair(
                    title,
                    if (code != null) "$message ($code)" else message
                )
            } else if (title.isNullOrBlank() && !message.isNullOrBlank()) {
                Pair(
                    null,
                    if (code != null) "$message ($code)" else message
                )
            } else {
                Pair(
                    getString(R.string.myinfo_error_title),
                    if (code == null) {
                        getString(R.string.myinfo_error_msg)
                    } else {
                        getString(R.string.myinfo_error_msg_with_result_code, code)
                    }
                )
            }
        // Without a tag the dialog uses MYINFO_FAIL_DIALOGFRAG_TAG, whose OK leaves the screen.
        showCustomDialog(
            pair.first,
            pair.second,
            getString(R.string.error_ok),
            dialogTag = dialogTag ?: "MYINFO_FAIL_DIALOGFRAG_TAG"
        )
    }

    /**
     * The positive button is labelled more information, but onDialogButtonClick treats OK on the
     * default load fail tag as a retry of fetchPersonData; cancel leaves the screen.
     */
    internal fun errorLoadFail(dialogTag: String? = null) {
        showCustomDialog(
            getString(R.string.common_alert_actionfail_title),
            getString(R.string.myinfo_shwhlth_actionfail_message),
            getString(R.string.myinfo_shwhlth_more_information),
            getString(R.string.common_cancel),
            dialogTag ?: "MYINFO_LOAD_FAIL_DIALOGFRAG_TAG"
        )
    }

    /**
     * The error code is appended with withErrorCode only when errCode is non-null.
     */
    internal fun errorMyinfoNotFound(dialogTag: String, errCode: String?) {
        showCustomDialog(
            getString(R.string.myinfo_shwhlth_notfound_title),
            getString(R.string.myinfo_shwhlth_notfound_message).let { if (errCode != null) it.withErrorCode(errCode) else it },
            getString(R.string.error_ok),
            dialogTag = dialogTag
        )
    }

    /**
     * Uses the fail tag, so OK and cancel both leave the screen.
     */
    internal fun errorMyinfoNotAvailable(code: String?) {
        showCustomDialog(
            getString(R.string.myinfo_shwhlth_unavailable_title),
            getString(R.string.myinfo_shwhlth_unavailable_message, code),
            getString(R.string.error_ok),
            dialogTag = "MYINFO_FAIL_DIALOGFRAG_TAG"
        )
    }

    /**
     * Same message as errorMyinfoNotAvailable but with the generic error title and a tag the
     * caller can replace.
     */
    internal fun errorMyinfoNdiError(code: String?, dialogTag: String? = null) {
        showCustomDialog(
            getString(R.string.myinfo_error_title),
            getString(R.string.myinfo_shwhlth_unavailable_message, code),
            getString(R.string.error_ok),
            dialogTag = dialogTag ?: "MYINFO_FAIL_DIALOGFRAG_TAG"
        )
    }

    /**
     * Its tag is in the positive leave-screen group, so OK closes this screen.
     */
    internal fun errorNoNdiCert() {
        showCustomDialog(
            getString(R.string.myinfo_error_title),
            getString(R.string.myinfo_error_msg),
            getString(R.string.error_ok),
            dialogTag = "MYINFO_NO_NDI_CERT_DIALOG_TAG"
        )
    }

    /**
     * The tag picks the retry: consent errors call refetchWithConsent, photo card errors reload
     * the card from the header, and anything else, null included, refetches the person data. On
     * cancel only the photo card tag refetches; the others leave.
     */
    internal fun errorNoNetwork(apiError: String?) {
        val tag = when (apiError) {
            "error_consent" ->
                "MYINFO_CONSENT_NETWORK_ERROR_DIALOGFRAG_TAG"

            "error_photo_card" ->
                "MYINFO_PHOTO_CARD_NETWORK_ERROR_DIALOGFRAG_TAG"

            else -> "MYINFO_NETWORK_ERROR_DIALOGFRAG_TAG"
        }
        showCustomDialog(
            getString(R.string.myinfo_shwhlth_nonet_title),
            getString(R.string.myinfo_shwhlth_nonet_message),
            getString(R.string.myinfo_shwhlth_more_information),
            getString(R.string.common_cancel),
            tag
        )
    }

    /**
     * The view model gets navigateUp as a lambda, so this screen's selection is discarded and
     * navigation happens through it.
     */
    internal fun finishOrResetFragment() {
        viewModel.discardSelection {
            findNavController().navigateUp()
        }
    }

    /**
     * Builds the menu only in the three content states; any other state yields an empty list. The
     * refresh group appears only when manual refresh is supported for this category, and the
     * show/hide item only when the view model reports a masked visibility.
     */
    @Composable
    private fun CreateMenu(
        state: MyInfoState,
        myInfoList: List<MyInfoCategoryData>,
        updateMenuItem: (finalList: List<MenuItem>) -> Unit
    ) {
        val menuList: MutableList<MenuItem> = mutableListOf()
        when (state) {
            MyInfoState.ContentState, MyInfoState.ContentRefreshState, MyInfoState.ContentCachedState -> {
                if (NricMasker.supportsManualRefresh(args.categoryId)) {
                    val groupValue = stringResource(id = CoreR.string.menu_more_options)
                    // linkedSetOf keeps insertion order, so the refresh entry stays first in the
                    // group.
                    val menuItems = linkedSetOf(
                        MenuItem.NORMAL(
                            title = stringResource(id = R.string.myinfo_action_refresh),
                            contentDescription = stringResource(id = R.string.myinfo_action_refresh),
                            icon = R.drawable.ic_refresh,
                            menuItemId = R.id.menuRefresh
                        )
                    )
                    menuList.add(
                        MenuItem.GROUP(
                            title = "",
                            contentDescription = groupValue,
                            menuItems = menuItems,
                            icon = CoreR.drawable.ic_more_vertical,
                            menuItemId = R.id.menuGroupMore
                        )
                    )
                }
                viewModel.getMaskedVisibility(myInfoList)?.also { value ->
                    showingMasked = value
                    // When values are shown the item offers hide, otherwise show; e.g.
                    // showingMasked false gives the show text and icon.
                    val (key, menuValue, drawableRes: Int) = when (showingMasked) {
                        true -> Triple(
                            R.string.myinfo_action_hide,
                            R.string.myinfo_action_hide_description,
                            CoreR.drawable.ic_hide
                        )
                        else -> Triple(
                            R.string.myinfo_action_show,
                            R.string.myinfo_action_show_description,
                            CoreR.drawable.ic_show
                        )
                    }
                    menuList.add(
                        MenuItem.NORMAL(
                            title = stringResource(id = key),
                            contentDescription = stringResource(id = menuValue),
                            icon = drawableRes,
                            menuItemId = R.id.menuToggleMasked
                        )
                    )
                }
            }
            else -> {}
        }
        // Called on every composition, so the caller replaces its whole list each time.
        updateMenuItem(menuList)
    }

    @Composable
    internal fun ContentScreenWithTitleBar(
        state: MyInfoState,
        myInfoList: List<CategoryItem>?,
        lastUpdateTime: String?,
        listState: LazyListState,
        stickyHeaderState: MutableState<Boolean>,
        stickyHeaderSizeHeight: MutableIntState,
        floatingButton: FloatingButton? = null,
        fabOnClick: ((Int, Int) -> Unit)? = null
    ) {
        // A separate scroll state from listState. Tapping the title scrolls listState back to the
        // top.
        val childScrollState = rememberLazyListState()
        // Read outside remember because the remember block cannot read composable theme values;
        // the color is captured once and not updated later.
        val background = MaterialTheme.colors.background
        val titleBarBackgroundColor = remember {
            mutableStateOf(background)
        }
        // Used as the top app bar title and also passed to the content, which can update it.
        val searchText = remember { mutableStateOf("") }
        val menuItems = remember {
            mutableStateListOf<MenuItem>()
        }
        // The menu is built from the view model's categories, not from the myInfoList parameter.
        val menuGroupItemData = viewModel.currentCategories().orEmpty()

        // The callback clears and refills menuItems so the state list always matches the latest
        // build.
        CreateMenu(
            state = state,
            myInfoList = menuGroupItemData,
            updateMenuItem = { menuList ->
                menuItems.clear()
                menuItems.addAll(menuList)
            }
        )

        val coroutineScope = rememberCoroutineScope()
        // Toggling flips showingMasked and pushes it to the view model; refresh logs the category
        // id and then clears the cache and refetches.
        val onMenuClick: (MenuItem) -> Unit = { menu ->
            if (menu.menuItemId == R.id.menuToggleMasked) {
                showingMasked = !showingMasked
                viewModel.setMaskedValuesVisible(showingMasked)
            } else if (menu.menuItemId == R.id.menuRefresh) {
                analytics.trackEvent(
                    "myinfo_feature",
                    "myinfo_feature",
                    String.format(
                        "myinfo category manual %d",
                        args.categoryId
                    )
                )
                viewModel.clearCacheAndRefetch(args.categoryId, args.title)
            }
        }

        // Tapping the title scrolls listState back to the first item inside the remembered
        // coroutine scope; the back icon goes through goBack so the masked toggle is returned.
        BasicScreenScaffold(
            debouncer = debouncer,
            topAppBarColor = titleBarBackgroundColor,
            topAppBarTitle = searchText,
            topAppBarBackIcon = CoreR.drawable.ic_back,
            topAppBarClick = {
                coroutineScope.launch {
                    listState.animateScrollToItem(0)
                }
            },
            topAppBarBackIconClick = { goBack() },
            menuItems = menuItems,
            menuItemClick = onMenuClick,
            floatingActionButton = {
                FabContent(
                    state = state,
                    floatingButton = floatingButton,
                    fragment = this,
                    fabOnClick = fabOnClick
                )()
            },
            content = { contentPadding ->
                ContentScreenWithTitleBarContent(
                    state, floatingButton, this,
                    myInfoList, lastUpdateTime, listState, stickyHeaderState, stickyHeaderSizeHeight,
                    coroutineScope, searchText
                )(contentPadding)
            }
        )
    }

    companion object
}
