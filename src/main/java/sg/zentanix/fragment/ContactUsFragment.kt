/*
 * Shows a contact screen with one tab per helpdesk topic, each with a description, image, phone
 * number, email address and operating hours. Phone and email taps, long-press copies and FAQ links
 * are logged through the view model. An email tap may first require a biometric or PIN check. The
 * view model then prepares a feedback email, which the composition launches through an
 * activity-result launcher and reports with a dialog. The auth progress is stored in the view
 * model as a stage-and-request-code pair, so onStart can resume an unfinished check and onStop can
 * clear a finished one.
 */
package sg.zentanix.fragment

import sg.zentanix.sp.R
import android.app.Activity
import android.content.ActivityNotFoundException
import android.content.ClipData
import android.content.ClipboardManager
import android.net.Uri
import android.os.Bundle
import android.security.keystore.KeyPermanentlyInvalidatedException
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.view.ContextThemeWrapper
import androidx.compose.foundation.ExperimentalFoundationApi
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.WindowInsets
import androidx.compose.foundation.layout.WindowInsetsSides
import androidx.compose.foundation.layout.asPaddingValues
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.only
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.safeDrawing
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.pager.PagerState
import androidx.compose.foundation.pager.rememberPagerState
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Surface
import androidx.compose.material.Text
import androidx.compose.material.rememberScaffoldState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.ComposeView
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.LocalLayoutDirection
import androidx.compose.ui.platform.ViewCompositionStrategy
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import androidx.core.content.ContextCompat
import androidx.core.os.bundleOf
import androidx.fragment.app.setFragmentResultListener
import androidx.fragment.app.viewModels
import androidx.navigation.fragment.findNavController
import androidx.navigation.fragment.navArgs
import com.google.accompanist.themeadapter.material.createMdcTheme
import app.NdiApplication as AppLogger
import androidx.activity.result.contract.ActivityResultContracts
import androidx.compose.runtime.saveable.rememberSaveable
import common.BiometricBondLocalCrypto
import o.BiometricPromptLauncher
import sg.zentanix.sp.R as CoreR
import common.CustomTabActivityHelper
import common.HyperlinkHandler
import o.LocalAuthManager
import common.NavigationDispatcher
import common.NavigationEvent
import common.ThemeProvider
import common.findNavControllerOrNull
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject
import kotlinx.coroutines.flow.StateFlow
import me.onebone.toolbar.CollapsingToolbarScaffold
import me.onebone.toolbar.CollapsingToolbarScaffoldState
import me.onebone.toolbar.ScrollStrategy
import me.onebone.toolbar.rememberCollapsingToolbarScaffoldState
import sg.zentanix.core.ui.components.DialogState
import sg.zentanix.core.ui.components.TabItem
import sg.zentanix.core.ui.components.TitleTextPopUpDialog
import sg.zentanix.core.ui.components.rememberDialogState
import sg.zentanix.core.ui.theme.SpmCdiThemeFromMdcAdapter
import sg.zentanix.core.ui.theme.extraTypography
import sg.zentanix.core.ui.theme.spacing
import sg.zentanix.model.UenItem
import sg.zentanix.viewModel.ContactUsFragmentViewModel
import timber.log.Timber

/**
 * Hilt injects uenStateFlow and localAuthManager before onCreateView runs. The fragment also acts
 * as the browser callback for custom tabs, so openUri receives links the tab cannot show.
 */
@AndroidEntryPoint
class ContactUsFragment : Hilt_ContactUsFragment(),
    CustomTabActivityHelper.BrowserCallbacks {

    /**
     * The request code reuses this destination's id, so the PIN result key and the destination
     * check in setFragmentResultListeners both come from the same value.
     */
    companion object {

        /** Pin PurposeRequestCode for Email check */
        internal val AUTH_REQUEST_CODE_EMAIL = R.id.contactUsFragment
    }

    /**
     * Compared with the nav controller's current destination before a PIN result is handled.
     */
    override val fragmentId: Int get() = R.id.contactUsFragment

    val viewModel: ContactUsFragmentViewModel by viewModels()

    /**
     * Lazy because requireContext() only works once the fragment is attached. The value is null
     * when the service is not available, and a copy then does nothing.
     */
    private val clipboardManager: ClipboardManager? by lazy {
        ContextCompat.getSystemService(requireContext(), ClipboardManager::class.java)
    }

    val args by navArgs<ContactUsFragmentArgs>()

    /**
     * Its value is read only once, by cdiMode.
     */
    @Inject
    final lateinit var uenStateFlow: StateFlow<UenItem?>

    /**
     * Read once, on first use in onCreateView. A UEN that appears or disappears later does not
     * switch the theme while this instance lives.
     */
    override val cdiMode: Boolean by lazy {
        uenStateFlow.value != null
    }

    /**
     * Set true when a feedback email is requested and set back to false when the view model's
     * send-logs result arrives.
     */
    val showProgressDialog: MutableState<Boolean> by lazy {
        mutableStateOf(false)
    }

    /**
     * Bound in onCreateView and unbound in onDestroyView, so the service lives only as long as the
     * view.
     */
    private val customTabActivityHelper: CustomTabActivityHelper by lazy {
        CustomTabActivityHelper()
    }

    @Inject
    final lateinit var localAuthManager: LocalAuthManager

    /**
     * The topic whose email is waiting for a biometric check. The success path clears it after
     * sending.
     */
    var contactUsIssueTopicSelected: ContactUsIssueTopic? = null
    /**
     * Passed to shouldAuthenticate so a check passed once is not asked again. onStop resets it
     * unless the activity is only changing configuration.
     */
    var emailAuthenticated: Boolean = false

    /**
     * Both are reassigned on every composition and stay null until the first one. Before that,
     * showCustomDialog has nothing to write to.
     */
    internal var showDialog: MutableState<Boolean>? = null
    internal var dialogState: MutableState<DialogState>? = null

    /**
     * Registered as a field initializer so the launcher exists before the fragment is created,
     * which registerForActivityResult requires. RESULT_OK from the mail app opens a confirmation
     * dialog; any other code is only logged.
     */
    val getSendLogs =
        registerForActivityResult(ActivityResultContracts.StartActivityForResult()) { result ->
            if (result.resultCode == Activity.RESULT_OK) {
                // email has been sent -> report this to users
                val selectedTopic =
                    ContactUsIssueTopic.values()[if (viewModel.getSelectedIndex() > 0) viewModel.getSelectedIndex() else 0]

                // A selected index of zero or less falls back to 0, so -1 resolves to the first
                // declared topic.
                val topicName = when (selectedTopic) {
                    ContactUsIssueTopic.HELPDESK_SINGPASS -> configContext.getString(R.string.topic_singpass)
                    ContactUsIssueTopic.HELPDESK_MYINFO -> configContext.getString(R.string.topic_myinfo)
                    ContactUsIssueTopic.HELPDESK_CORPPASS -> configContext.getString(R.string.topic_corppass)
                }

                val dialogTitle = configContext.getString(R.string.logs_sent_title)
                val contentText = configContext.getString(R.string.logs_sent_message, topicName)
                val positiveText = configContext.getString(R.string.logs_sent_positive)

                // Only takes effect if no dialog is already showing.
                this.showCustomDialog(
                    dialogTitle = dialogTitle,
                    contentText = contentText,
                    positiveText = positiveText,
                    ownFragmentTag = "LOGS_SENT_DIALOG_FRAG_TAG"
                )
            } else {
                // user may cancel sending email or encounter error
                Timber.d("Debug -- %s (info) -- %s", "sendingLogs", "Trouble shootings email sending cancelled.")
            }
        }

    /**
     * Builds the themed context, binds the custom-tab service with a prefetch, and returns a
     * ComposeView. The whole screen and its dialogs are composed inside that view.
     */
    @OptIn(ExperimentalFoundationApi::class)
    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // With cdiMode true, the cdiTheme style is wrapped around the context so the Compose view
        // and the MDC theme adapter read the cdi attributes.
        val ctx = if (this.cdiMode) {
            ContextThemeWrapper(requireContext(), CoreR.style.cdiTheme)
        } else {
            requireContext()
        }

        // Binding must come before setConnectionCallback's callback can fire. The callback
        // prefetches the two links onBrowseTopicClick can open.
        this.customTabActivityHelper.bindCustomTabsService(requireActivity())
        this.customTabActivityHelper.setConnectionCallback(object :
            CustomTabActivityHelper.ConnectionCallback {
            override fun onCustomTabsConnected() {
                // The first link is passed as the likely URL. The second travels in a bundle under
                // the other-URLs key, so both pages can be warmed up.
                val uri = Uri.parse("https://go.gov.sg/singpass-faq")
                val customTabsSession =
                    bundleOf(Pair("android.support.customtabs.otherurls.URL", "https://go.gov.sg/spcorpfeatures/"))
                customTabActivityHelper.mayLaunchUrl(
                    uri, null, listOf(customTabsSession)
                )
            }

            override fun onCustomTabsDisconnected() {}
        })

        // Disposed with the view lifecycle rather than the fragment, so a back-stack view destroy
        // frees the composition while the fragment survives.
        return ComposeView(ctx).apply {
            setViewCompositionStrategy(
                ViewCompositionStrategy.DisposeOnLifecycleDestroyed(
                    viewLifecycleOwner
                )
            )
            setContent {
                val context = LocalContext.current
                val layoutDirection = LocalLayoutDirection.current
                // Reads colours, typography and shapes from the current MDC theme, so the cdi
                // wrapper chosen above also reaches Compose.
                val (mdcColors, mdcTypography, mdcShapes) =
                    createMdcTheme(context = context, layoutDirection = layoutDirection)
                SpmCdiThemeFromMdcAdapter(
                    darkTheme = ThemeProvider.isDarkTheme(context),
                    cdiMode = cdiMode,
                    colors = mdcColors,
                    typography = mdcTypography,
                    shapes = mdcShapes
                ) {
                    val state = rememberCollapsingToolbarScaffoldState()

                    // The custom dialog of the screen (logs sent, send errors).
                    showDialog = rememberSaveable { mutableStateOf(false) }
                    // showDialog is saveable, so an open dialog survives rotation. The title, text
                    // and buttons come from rememberDialogState. The button callback is empty, so
                    // closing relies on the dialog's own handling of show.
                    showDialog?.let { show ->
                        dialogState = rememberDialogState(show)
                        dialogState?.let {
                            TitleTextPopUpDialog(
                                title = it.value.dialogTitle,
                                show = show,
                                positiveButton = it.value.positiveText,
                                negativeButton = it.value.negativeText,
                                bodyText = it.value.contentText,
                                debouncer = debouncer,
                            ) { }
                        }
                    }

                    // The feedback email that sendFeedback prepared: launched once, then cleared.
                    val sendLogState = viewModel.sendLogsState()
                    // The pair holds either a ready intent or a failure. With neither, only the
                    // progress indicator is hidden.
                    sendLogState.value?.let { (intent, throwable) ->
                        showProgressDialog.value = false
                        // An ActivityNotFoundException gets its own message, for when no app can
                        // handle the email. Every other throwable shows the generic message.
                        if (intent != null) {
                            getSendLogs.launch(intent)
                        } else if (throwable != null) {
                            showCustomDialog(
                                dialogTitle = configContext.getString(R.string.SEND_LOGS_ERROR_TITLE),
                                contentText = configContext.getString(
                                    if (throwable is ActivityNotFoundException) R.string.SEND_LOGS_NOT_FOUND_MESSAGE
                                    else R.string.SEND_LOGS_GENERIC_MESSAGE
                                ),
                                positiveText = configContext.getString(R.string.DIALOG_OK),
                                ownFragmentTag = "SEND_LOGS_ERROR_DIALOG_FRAG_TAG"
                            )
                        }
                        // Clearing after handling keeps a recomposition from launching the same
                        // intent or dialog again.
                        viewModel.clearSendLogsState()
                    }

                    // Tab index equals the enum ordinal, which lets the pager's initial page be
                    // taken straight from args.issueTopic.ordinal.
                    val tabItems: List<TabItem> = ContactUsIssueTopic.values().map { topic ->
                        TabItem(
                            index = topic.ordinal,
                            tabText = configContext.getString(topicTitle(topic)),
                            tabContent = { ContactUsTopicPage(topic) }
                        )
                    }
                    // The page count follows tabItems, which is three, one per
                    // ContactUsIssueTopic; the screen opens on the topic it was asked for.
                    val tabPagerState = rememberPagerState(initialPage = args.issueTopic.ordinal) { tabItems.size }
                    // The scaffold factory is built with the fragment, toolbar state, pager and
                    // tabs, then invoked as a composable.
                    ContactUsScaffoldLambda(this@ContactUsFragment, state, tabPagerState, tabItems)()
                }
            }
        }
    }

    /**
     * Resumes an auth check cut short by the fragment stopping. NOT_AUTHENTICATED restarts the
     * whole prompt with the saved request code. PIN_AUTHENTICATING only re-registers the result
     * listener for that code if it is missing. This assumes the PIN screen itself is still on the
     * back stack.
     */
    override fun onStart() {
        super.onStart()
        viewModel.getAuthenticationDetail()?.run {
            when (first) {
                LocalAuthManager.AuthDetail.NOT_AUTHENTICATED -> {
                    gotoPinFingerprintEntry(second)
                }
                // When fragmentResultListeners is null, nothing is registered.
                LocalAuthManager.AuthDetail.PIN_AUTHENTICATING -> {
                    val resultKey = PinVerifyFragment.getCheckPinRequestKey(second)
                    val listeners = this@ContactUsFragment.fragmentResultListeners
                    if (listeners != null) {
                        if (!listeners.contains(resultKey)) {
                            this@ContactUsFragment.startFragmentResultListener(resultKey)
                        }
                    }
                }
                // Finished states are left for onStop to clear.
                LocalAuthManager.AuthDetail.AUTHENTICATED -> {}
                LocalAuthManager.AuthDetail.AUTHENTICATION_FAIL -> {}
                LocalAuthManager.AuthDetail.AUTHENTICATION_CANCELLED -> {}
                else -> {}
            }
        }
    }

    /**
     * Clears the auth flag and any finished auth state, so a later visit starts fresh. Rotation
     * keeps both.
     */
    override fun onStop() {
        super.onStop()
        Timber.d(
            "Debug -- %s (info) -- %s",
            "screen rotated",
            "isChangingConfigurations: ${this.activity?.isChangingConfigurations}"
        )
        // A null activity counts as not changing configuration, so the flag is cleared then too.
        if (this.activity?.isChangingConfigurations != true) {
            this.emailAuthenticated = false
        }
        // AUTHENTICATED, AUTHENTICATION_FAIL and AUTHENTICATION_CANCELLED are reset to null. The
        // two in-progress states are kept so onStart can resume them.
        viewModel.getAuthenticationDetail()?.run {
            when (first) {
                LocalAuthManager.AuthDetail.NOT_AUTHENTICATED -> {}
                LocalAuthManager.AuthDetail.PIN_AUTHENTICATING -> {}
                LocalAuthManager.AuthDetail.AUTHENTICATED -> {
                    viewModel.setAuthenticationDetail(null)
                }
                LocalAuthManager.AuthDetail.AUTHENTICATION_FAIL -> {
                    viewModel.setAuthenticationDetail(null)
                }
                LocalAuthManager.AuthDetail.AUTHENTICATION_CANCELLED -> {
                    viewModel.setAuthenticationDetail(null)
                }
                else -> {}
            }
        }
    }

    /**
     * Removing the callback before unbinding stops a late connection event from prefetching into a
     * helper that is being torn down.
     */
    override fun onDestroyView() {
        super.onDestroyView()
        this.customTabActivityHelper.setConnectionCallback(null)
        this.customTabActivityHelper.unbindCustomTabsService(requireActivity())
    }

    /**
     * Logs the click first, so every tap is counted whether or not a check follows.
     */
    fun openEmailOrTriggerAuthentication(topic: ContactUsIssueTopic) {
        viewModel.logFeedbackAction(
            action = "_email",
            topic = topic,
            method = "_click"
        )

        // A check is needed only when all three conditions hold. In that case the topic is parked
        // and the method returns before any email is prepared. In every other case the email is
        // prepared at once.
        if (localAuthManager.shouldAuthenticate(emailAuthenticated)) {
            if (localAuthManager.isLocalAuthEnabled() && viewModel.isAlwaysHideIdCards()) {
                contactUsIssueTopicSelected = topic
                gotoPinFingerprintEntry(AUTH_REQUEST_CODE_EMAIL)
                return
            }
        }

        // Also reached from the biometric success path with the parked topic.
        emailAddrOnClick(topic)
    }

    /**
     * The toolbar holds only the title, and it collapses fully on scroll because of
     * ExitUntilCollapsed. The tab content below is built by ContactUsScreenTabsContent and run in
     * the scaffold's body scope.
     */
    @OptIn(ExperimentalFoundationApi::class)
    @Composable
    fun ContactUsScreen(
        collapsingToolbarScaffoldState: CollapsingToolbarScaffoldState,
        modifier: Modifier,
        tabPagerState: PagerState,
        scaffoldPadding: PaddingValues,
        tabItemList: List<TabItem>
    ) {

        val tabBarBgColor = MaterialTheme.colors.background
        val onBackgroundColor = MaterialTheme.colors.onBackground

        // Only the top of scaffoldPadding is applied. The bottom inset is handled per page by
        // ContactUsContent's content padding.
        CollapsingToolbarScaffold(
            modifier = Modifier
                .fillMaxSize()
                .padding(top = scaffoldPadding.calculateTopPadding()),
            state = collapsingToolbarScaffoldState,
            scrollStrategy = ScrollStrategy.ExitUntilCollapsed,
            toolbarModifier = Modifier
                .background(tabBarBgColor)
                .then(modifier),
            toolbar = {
                Spacer(
                    modifier = Modifier
                        .fillMaxWidth()
                        .height(MaterialTheme.spacing.spacing00)
                )
                Column(
                    modifier = Modifier
                        .fillMaxWidth()
                        .padding(
                            start = MaterialTheme.spacing.spacing07,
                            top = MaterialTheme.spacing.spacing07,
                            end = MaterialTheme.spacing.spacing07,
                            bottom = MaterialTheme.spacing.spacing06
                        )
                        .parallax(1f)
                ) {
                    // parallax(1f) on the enclosing column makes the title scroll at the same rate
                    // as the toolbar while it collapses.
                    Text(
                        text = configContext.getString(R.string.contact_us_title),
                        color = onBackgroundColor,
                        style = MaterialTheme.typography.h2,
                    )
                }
            }
        ) {

            // The factory returns a function of the scaffold body scope, which is why it is called
            // with this.
            ContactUsScreenTabsContent(modifier = modifier, tabItemList = tabItemList, tabPagerState = tabPagerState)(this)
        }
    }


    /**
     * This function uses separate Table Cell for each column with width configuration of corresponding weight
     *
     * For exceptional case, when content in Left column has longer string on translation, the left column might be
     * under composed, if the right column's content is shorter, because the left table cell will fill the remaining space
     * of the row.
     */

    @Composable
    private fun RowScope.TableCell(
        textString: String, weight: Float, startPadding: Dp = 0.dp
    ) {
        // The weight is taken from the row's width and the start padding is then taken from inside
        // that share. In a 300dp row, the time cell gets 210dp, of which its text keeps 210dp
        // minus spacing03.
        Text(
            text = textString, modifier = Modifier
                .weight(weight)
                .padding(start = startPadding),
            color = MaterialTheme.colors.onSurface,
            style = MaterialTheme.extraTypography.labelBase,
        )
    }

    @Composable
    fun OperatingHoursRow(dayString: String, timeString: String) {
        // Accessibility services read the day and time of this row together, as one item.
        Row(
            modifier = Modifier
                .fillMaxWidth()
                .semantics(mergeDescendants = true) {},
            horizontalArrangement = Arrangement.Start,
            verticalAlignment = Alignment.Top,
        ) {
            // The day gets 30% of the row and the time 70%. This happens whatever the text lengths
            // are.
            TableCell(dayString, 0.3f)
            TableCell(timeString, 0.7f, MaterialTheme.spacing.spacing03)
        }
    }

    @Composable
    fun ContactUsContent(
        modifier: Modifier = Modifier,
        descString: String,
        contentImgRes: Int,
        phoneNumber: String,
        emailAddr: String,
        contactUsIssueTopic: ContactUsIssueTopic
    ) {

        // The topic name is resolved here and passed to the list items together with the other
        // fields.
        Surface(modifier = modifier.fillMaxSize()) {

            val topicName = when (contactUsIssueTopic) {
                ContactUsIssueTopic.HELPDESK_SINGPASS -> configContext.getString(R.string.topic_singpass)
                ContactUsIssueTopic.HELPDESK_MYINFO -> configContext.getString(R.string.topic_myinfo)
                ContactUsIssueTopic.HELPDESK_CORPPASS -> configContext.getString(R.string.topic_corppass)
            }

            // The bottom safe-drawing inset becomes content padding, so the last item can scroll
            // clear of the system bars instead of being clipped under them.
            LazyColumn(
                modifier = Modifier
                    .fillMaxSize()
                    .padding(
                        horizontal = MaterialTheme.spacing.spacing07
                    ),
                contentPadding = WindowInsets.safeDrawing.only(WindowInsetsSides.Bottom)
                    .asPaddingValues()
            ) {

                // The item factory receives the fragment so its items can call back into the click
                // and long-press handlers.
                ContactUsContentItems(
                    this@ContactUsFragment, topicName, contentImgRes, descString, contactUsIssueTopic, phoneNumber, emailAddr
                )(this)
            }
        }
    }

    /** The tab title of a helpdesk topic. */
    private fun topicTitle(topic: ContactUsIssueTopic): Int = when (topic) {
        ContactUsIssueTopic.HELPDESK_SINGPASS -> R.string.topic_singpass
        ContactUsIssueTopic.HELPDESK_MYINFO -> R.string.topic_myinfo
        ContactUsIssueTopic.HELPDESK_CORPPASS -> R.string.topic_corppass
    }

    /** One topic's page: its helpdesk's description, picture, phone number and email address. */
    @Composable
    fun ContactUsTopicPage(topic: ContactUsIssueTopic) {
        // Each topic picks its own description and phone strings. All three share one image, and
        // the email address comes from the view model.
        val (desc, phone) = when (topic) {
            ContactUsIssueTopic.HELPDESK_SINGPASS -> R.string.contact_us_desc_singpass to R.string.contact_us_phone_singpass
            ContactUsIssueTopic.HELPDESK_MYINFO -> R.string.contact_us_desc_myinfo to R.string.contact_us_phone_myinfo
            ContactUsIssueTopic.HELPDESK_CORPPASS -> R.string.contact_us_desc_corppass to R.string.contact_us_phone_corppass
        }
        ContactUsContent(
            descString = configContext.getString(desc),
            contentImgRes = R.drawable.contact_us_helpdesk,
            phoneNumber = configContext.getString(phone),
            emailAddr = viewModel.helpdeskAddress(topic),
            contactUsIssueTopic = topic
        )
    }

    /** The helpdesks' operating hours, a row a day range. */
    @Composable
    fun ContactUsHoursItem() {
        // The label comes first, then weekdays, then Saturday. Each row uses the 30/70 split of
        // OperatingHoursRow.
        Column(modifier = Modifier.fillMaxWidth().padding(top = MaterialTheme.spacing.spacing07)) {
            Text(
                text = configContext.getString(R.string.contact_us_hours_label),
                color = MaterialTheme.colors.onSurface,
                style = MaterialTheme.extraTypography.labelBase,
            )
            OperatingHoursRow(
                configContext.getString(R.string.contact_us_hours_weekdays),
                configContext.getString(R.string.contact_us_hours_weekdays_time)
            )
            OperatingHoursRow(
                configContext.getString(R.string.contact_us_hours_saturday),
                configContext.getString(R.string.contact_us_hours_saturday_time)
            )
        }
    }

    /** The note under the hours: when the helpdesks are closed. */
    @Composable
    fun ContactUsFooterItem() {
        Text(
            text = configContext.getString(R.string.contact_us_hours_closed),
            modifier = Modifier.padding(top = MaterialTheme.spacing.spacing03),
            color = MaterialTheme.colors.onSurface,
            style = MaterialTheme.typography.body2,
        )
    }

    /**
     * The PIN check's result for [requestKey]: handled once this screen ([actionRequestKey]) is
     * the current destination again, by the screen's result listener.
     */
    private fun handleCheckPinResult(bundle: Bundle, actionRequestKey: Int, requestKey: String) =
        ContactUsResultListener(this, findNavController(), actionRequestKey, requestKey, this)(requestKey, bundle)

    /**
     * Writes the dialog content before raising showDialog, so the dialog never shows with stale
     * text. The tag is stored in DialogState. If a dialog is already up, or the composition has
     * not run yet, the call is dropped.
     */
    internal fun showCustomDialog(
        dialogTitle: String,
        contentText: String,
        positiveText: String,
        negativeText: String? = null,
        ownFragmentTag: String
    ) {


        // A null showDialog makes this check false, so nothing is written.
        if (showDialog?.value == false) {

            dialogState?.value = DialogState(
                dialogTitle = dialogTitle,
                contentText = contentText,
                positiveText = positiveText,
                negativeText = negativeText,
                dialogTag = ownFragmentTag,
            )

            showDialog?.value = true
        }
    }

    /**
     * The copied text is also used as the clip label. The toast and the analytics event fire even
     * if the clipboard manager is null.
     */
    fun copyToClipBoardOnLongClick(
        content: String, topic: ContactUsIssueTopic, actionParamValue: String
    ) {

        val clipData = ClipData.newPlainText(content, content)

        clipboardManager?.setPrimaryClip(clipData)

        AppLogger.showToast(
            configContext.getString(R.string.copied_to_clipboard),
            this.requireActivity().application
        )

        viewModel.logFeedbackAction(
            action = actionParamValue,
            topic = topic,
            method = "_longpress"
        )
    }

    /**
     * Hands a tel: URI to HyperlinkHandler, then logs the call.
     */
    fun callUsOnClick(phoneNumber: String, topic: ContactUsIssueTopic) {

        HyperlinkHandler.handleHyperlink(null, "tel:$phoneNumber", this.requireActivity(), handler = null)

        viewModel.logFeedbackAction(
            action = "_call",
            topic = topic,
            method = "_click"
        )
    }

    /**
     * The second analytics event is logged only when isAlwaysHideIdCards holds, the same condition
     * that gates the check in openEmailOrTriggerAuthentication.
     */
    fun emailAddrOnClick(topic: ContactUsIssueTopic) {


        if (viewModel.isAlwaysHideIdCards()) {
            viewModel.logFeedbackAction(
                action = "_email",
                topic = topic,
                method = "_authenticated"
            )
        }

        // Cleared when sendLogsState delivers its result in the composition.
        this.showProgressDialog.value = true

        // The nav args give the onboarding type, user name and error code for the email. The
        // finished intent or error comes back through viewModel.sendLogsState().
        viewModel.sendFeedback(
            ndiObType = args.ndiObType,
            fullName = args.userName,
            topic = topic,
            errorCode = args.errorCode
        )

    }


    /**
     * The Corppass topic opens the second prefetched link. Singpass and MyInfo both open the
     * first.
     */
    fun onBrowseTopicClick(topic: ContactUsIssueTopic) {

        val url = if (topic == ContactUsIssueTopic.HELPDESK_CORPPASS) {
            "https://go.gov.sg/spcorpfeatures/"
        } else {
            "https://go.gov.sg/singpass-faq"
        }
        HyperlinkHandler.openCustomTab(this.requireActivity(), url = url, callbacks = this)

        viewModel.logFeedbackAction(
            action = "_faqs", topic = when (topic) {
                ContactUsIssueTopic.HELPDESK_MYINFO -> ContactUsIssueTopic.HELPDESK_SINGPASS
                else -> topic
            }, method = "_click"
        )
    }

    /**
     * Called through BrowserCallbacks, which this fragment hands to openCustomTab. The URI is
     * shown in the in-app web view instead.
     */
    override fun openUri(uri: Uri) {
        val args = SimpleWebViewFragmentArgs(
            filePath = uri.toString(),
            useUrlAsTitle = true
        )

        // Opens the given URI in the app's own web view screen, titled by the page's address.
        NavigationDispatcher.dispatch(findNavController(), NavigationEvent.NavigateTo(args = args))
    }

    /**
     * Records NOT_AUTHENTICATED before anything else, so a stop during the prompt lets onStart
     * restart it. Biometrics are used only when enabled and available. Every biometric failure
     * path except cancel and plain failure falls through to gotoPinEntry with the same request
     * code.
     */
    private fun gotoPinFingerprintEntry(requestCode: Int) {

        viewModel.setAuthenticationDetail(Pair(LocalAuthManager.AuthDetail.NOT_AUTHENTICATED, requestCode))

        val application = requireActivity().application

        Timber.d("Debug -- %s (info) -- %s", "gotoPinFingerprintEntry", "start")

        // Both checks must pass. Otherwise the else branch goes straight to PIN entry.
        val canAuthenticate = BiometricPromptLauncher.isBiometricEnabled(application) &&
                BiometricPromptLauncher.canAuthenticate(application)

        if (canAuthenticate) {
            // updateLastAuth is true and the injected localAuthManager is passed along with it.
            // Fail and cancel only record the stage, which onStop later clears.
            BiometricPromptLauncher.authenticate(
                application,
                this,
                promptInfo = null,
                updateLastAuth = true,
                localAuthManager = this.localAuthManager,
                onAuthFail = {
                    viewModel.setAuthenticationDetail(Pair(LocalAuthManager.AuthDetail.AUTHENTICATION_FAIL, requestCode))
                },
                onAuthSuccess = { result ->
                    val mac = result?.mac

                    if (mac != null) {

                        // With a MAC present, a false result from aAz_ marks the check as passed
                        // and sends any parked topic's email. A true result goes to PIN entry with
                        // bioEnrollmentChanged set.
                        if (BiometricBondLocalCrypto.aAz_(application, mac).not()) {
                            viewModel.setAuthenticationDetail(Pair(LocalAuthManager.AuthDetail.AUTHENTICATED, requestCode))
                            emailAuthenticated = true
                            contactUsIssueTopicSelected?.run {
                                emailAddrOnClick(this)
                                contactUsIssueTopicSelected = null
                            } ?: this.gotoPinEntry(requestCode = requestCode) // no pending topic: fall back to PIN entry
                        } else {
                            this.gotoPinEntry(
                                requestCode = requestCode, bioEnrollmentChanged = true
                            )
                        }
                    } else {
                        // A success without a MAC is not accepted, and PIN entry is required
                        // instead.
                        this.gotoPinEntry(requestCode = requestCode)
                    }
                },
                onOtherException = { errString, throwable ->

                    if (throwable is KeyPermanentlyInvalidatedException) {
                        // biometric enrolment changed
                        this.gotoPinEntry(requestCode = requestCode, bioEnrollmentChanged = true)
                    } else {
                        // fall back to require manual authentication by user
                        AppLogger.showToast(
                            "Biometrics: $errString",
                            application
                        )
                        this.gotoPinEntry(requestCode = requestCode)
                    }
                },
                onAuthCancelled = {
                    viewModel.setAuthenticationDetail(Pair(LocalAuthManager.AuthDetail.AUTHENTICATION_CANCELLED, requestCode))
                },
                onAuthFailOrOnError = {
                    this.gotoPinEntry(requestCode = requestCode)
                })
        } else {
            // do not have fingerprint authentication and/or rest of device-auth
            val hasWeakBiometric = BiometricBondLocalCrypto.aAO_(application)
            // PIN entry is dispatched first, and aAw_ runs only when aAO_ reported true.
            this.gotoPinEntry(
                requestCode = requestCode, hasWeakBiometric = hasWeakBiometric
            )
            if (hasWeakBiometric) {
                BiometricBondLocalCrypto.aAw_(application)
            }
        }
    }

    /**
     * Records PIN_AUTHENTICATING and registers the result listener before navigating, so the PIN
     * screen's result has a listener waiting. The two flags are passed on unchanged to the PIN
     * screen's args.
     */
    private fun gotoPinEntry(
        requestCode: Int, bioEnrollmentChanged: Boolean = false, hasWeakBiometric: Boolean = false
    ) {

        viewModel.setAuthenticationDetail(Pair(LocalAuthManager.AuthDetail.PIN_AUTHENTICATING, requestCode))

        // The key is derived from the request code. setFragmentResultListeners and onStart derive
        // the same key, so all three agree on it.
        startFragmentResultListener(PinVerifyFragment.getCheckPinRequestKey(requestCode))

        val navController = findNavController()

        // fragmentResultApi is true, so the outcome returns as a fragment result under the key
        // registered above and not as a navigation result.
        val checkPinDestination = PinVerifyFragmentArgs(
            purpose = "PURPOSE_CHECK_PIN",
            verifyDescText = getString(R.string.pin_verify_title),
            requestCode = requestCode,
            fragmentResultApi = true,
            bioEnrollmentChanged = bioEnrollmentChanged,
            hasWeakBiometric = hasWeakBiometric
        )

        NavigationDispatcher.dispatch(
            navController,
            NavigationEvent.NavigateTo(args = checkPinDestination)
        )
    }


    /**
     * Goes through the recorded result keys. Only the key for AUTH_REQUEST_CODE_EMAIL gets a
     * listener; any other key is ignored.
     */
    override fun setFragmentResultListeners() {

        this.fragmentResultListeners?.run {

            for (resultKey in this) {

                when (resultKey) {

                    PinVerifyFragment.getCheckPinRequestKey(AUTH_REQUEST_CODE_EMAIL) -> {

                        val fragmentId = this@ContactUsFragment.fragmentId
                        val navController = this@ContactUsFragment.findNavControllerOrNull()
                        // Without a nav controller no listener is set, so a result arriving then
                        // is not handled here.
                        if (navController != null) {
                            setFragmentResultListener(resultKey) { requestKey, bundle ->
                                // only handle the result while this screen is the current destination
                                if (navController.currentDestination?.id == fragmentId) {
                                    // A result that arrives while another destination is on top is
                                    // not handled by this listener.
                                    handleCheckPinResult(bundle = bundle, actionRequestKey = fragmentId, requestKey = requestKey)
                                }
                            }
                        }
                    }
                }
            }
        }
    }

}
