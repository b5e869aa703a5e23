/*
 * Shows a bottom sheet listing an inbox message's call-to-action buttons, which arrive through
 * navigation arguments, and runs the one the user taps. onCreateDialog makes the sheet open
 * half-expanded with a capped top offset, and onViewCreated sizes the content to match.
 * onCreateView builds the Compose list and a single shared pop-up dialog. A tap goes through
 * onActionClicked: API and API_DPOP actions are copied into the @State fields and shown a
 * confirmation, and a positive answer in handleDialogResult replays them through
 * InboxUtil.handleCtaAction, while other types run at once. Any action that InboxUtil cannot
 * handle raises a pop-up offering an app-store update.
 */
package sg.zentanix.sgnotify.fragment

import android.app.Dialog
import android.content.Context
import android.content.res.Configuration
import android.net.Uri
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.verticalScroll
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.saveable.rememberSaveable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.draw.clipToBounds
import androidx.compose.ui.input.nestedscroll.nestedScroll
import androidx.compose.ui.platform.ComposeView
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.LocalLayoutDirection
import androidx.compose.ui.platform.ViewCompositionStrategy
import androidx.compose.ui.platform.rememberNestedScrollInteropConnection
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import androidx.core.view.WindowInsetsCompat
import androidx.navigation.fragment.navArgs

import com.evernote.android.state.State
import com.google.accompanist.themeadapter.material.createMdcTheme
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.google.android.material.bottomsheet.BottomSheetDialogFragment

import kotlin.math.roundToInt

import o.AnalyticsTracker
import o.AppStore as AppStoreLauncher
import app.NdiApplication
import common.CustomTabActivityHelper
import javax.inject.Inject as Injected
import androidx.core.view.OnApplyWindowInsetsListener as InsetsListener
import androidx.core.view.ViewCompat
import common.findNavControllerOrNull
import common.ThemeProvider as ScreenUtil
import common.fitSystemWindowsAllEnabled

import sg.zentanix.core.ui.components.BottomSheetTopPillHandle
import sg.zentanix.core.ui.components.DebouncedClickCallback
import sg.zentanix.core.ui.components.DialogState
import sg.zentanix.core.ui.components.PopUpClickType
import sg.zentanix.core.ui.components.TitleTextPopUpDialog
import sg.zentanix.core.ui.components.rememberDialogState
import sg.zentanix.core.ui.theme.SpmCdiThemeFromMdcAdapter
import sg.zentanix.core.ui.theme.extraColors
import sg.zentanix.core.ui.theme.radius
import sg.zentanix.core.ui.theme.spacing
import sg.zentanix.sgnotify.R
import sg.zentanix.sgnotify.di.component.SgNotifyComponent
import sg.zentanix.sgnotify.model.InboxCtaActionButton
import sg.zentanix.sgnotify.utility.InboxUtil

/**
 * The fragment is its own BrowserCallbacks, so it is passed as the callback argument to
 * InboxUtil.handleCtaAction, and its openUri sends a URI on to InboxUtil.openUrl.
 */
class InboxCtaActionsDialogFragment : BottomSheetDialogFragment(), CustomTabActivityHelper.BrowserCallbacks {
    private val args: InboxCtaActionsDialogFragmentArgs by navArgs()

    // Clears the listener and consumes the insets so no automatic padding is applied
    private val removeAutoPaddingInset =
        InsetsListener { view, _ ->
            view.setOnApplyWindowInsetsListener(null)
            // Returning CONSUMED keeps the insets from reaching the sheet's children. On tablets
            // the container's own inset padding, set in the show listener, is then the only inset
            // handling.
            WindowInsetsCompat.CONSUMED
        }
    /**
     * Takes the second value of the size pair as the height, computed once on first use in
     * onCreateDialog, so an attached activity is needed by then.
     */
    private val screenHeight: Int by lazy {
        ScreenUtil.getScreenSize(requireActivity()).second
    }
    /**
     * Share of the screen height the sheet may fill: on a 2000 px screen the expanded offset is
     * round(2000 × 0.1) = 200 px and the content height is 1800 px.
     */
    private val sheetMaxHeightOffset: Double = 0.9
    /**
     * The half-expanded state shows 60% of the parent's height, which is the state the sheet opens
     * in.
     */
    private val initHalfExpandRatio: Float = 0.6f

    /**
     * Both hold Compose state created during composition and stay null until then, so
     * showConfirmationDialog does nothing before the first composition.
     */
    private var showDialog: MutableState<Boolean>? = null
    private var dialogState: MutableState<DialogState>? = null
    /**
     * One instance is shared by every action item and by the pop-up dialog.
     */
    private val debouncer: DebouncedClickCallback by lazy { DebouncedClickCallback() }
    /**
     * Lazy, so the same helper is bound in onCreateView and unbound in onDestroyView.
     */
    private val customTabActivityHelper: CustomTabActivityHelper by lazy { CustomTabActivityHelper() }

    /**
     * When this is null, the update pop-up's positive button does nothing.
     */
    var appStore: AppStoreLauncher? = null

    /**
     * Filled in onAttach and passed to InboxUtil.buildCtaAttributes for every action.
     */
    @Injected lateinit var analytics: AnalyticsTracker

    /**
     * Set to true when a HYPERLINK action starts and reset to false if the link is invalid or
     * unhandled. onResume cancels the sheet while it is true, so returning from the opened link
     * closes the sheet.
     */
    @State var dismissOnResume = false

    // Confirmation dialog fields
    @State var type: String? = null

    @State var index: Int? = null

    @State var url: String? = null

    @State var name: String? = null

    @State var sender: String? = null

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View {
        val ctaAction = args.CTAACTION
        // The bind here pairs with the unbind in onDestroyView, so both follow the view's
        // lifecycle.
        customTabActivityHelper.bindCustomTabsService(requireActivity())

        return ComposeView(requireContext()).apply {
            // Ties the composition to the fragment's view lifecycle, so it is disposed together
            // with the view that onDestroyView tears down.
            setViewCompositionStrategy(
                ViewCompositionStrategy.DisposeOnLifecycleDestroyed(viewLifecycleOwner),
            )
            setContent {
                val context = LocalContext.current
                val mdcTheme =
                    createMdcTheme(
                        context = context,
                        layoutDirection = LocalLayoutDirection.current,
                    )
                // Dark mode is read from the night bits of uiMode. Colors, typography and shapes
                // are taken by position from the MDC theme result.
                SpmCdiThemeFromMdcAdapter(
                    darkTheme =
                        (context.resources.configuration.uiMode and Configuration.UI_MODE_NIGHT_MASK) ==
                            Configuration.UI_MODE_NIGHT_YES,
                    colors = mdcTheme.component1(),
                    typography = mdcTheme.component2(),
                    shapes = mdcTheme.component3(),
                ) {
                    // rememberSaveable keeps the flag across recreation, and assigning it to the
                    // field lets non-composable methods such as showConfirmationDialog switch the
                    // pop-up on.
                    showDialog = rememberSaveable { mutableStateOf(false) }

                    showDialog?.let {
                        // The field is reassigned on each composition, so showConfirmationDialog
                        // writes into the same state that TitleTextPopUpDialog reads below.
                        dialogState = rememberDialogState(it)
                        val localDialogState = dialogState

                        if (localDialogState != null) {
                            // This single dialog serves both the action confirmation and the
                            // unrecognized-action prompt. The stored dialogTag tells
                            // handleDialogResult which one was answered.
                            TitleTextPopUpDialog(
                                title = localDialogState.value.dialogTitle,
                                bodyText = localDialogState.value.contentText,
                                show = it,
                                positiveButton = localDialogState.value.positiveText,
                                negativeButton = localDialogState.value.negativeText,
                                dismissOnClickOutside = localDialogState.value.dismissOnClickOutside,
                                debouncer = debouncer,
                            ) { clickType ->
                                handleDialogResult(localDialogState.value.dialogTag, clickType)
                            }
                        }
                    }

                    // Only the top corners are rounded. The nested-scroll interop connection lets
                    // the Column's scrolling work together with the View-based sheet dragging.
                    Box(
                        modifier =
                            Modifier
                                .clip(
                                    shape =
                                        RoundedCornerShape(
                                            topStart = MaterialTheme.radius.medium,
                                            topEnd = MaterialTheme.radius.medium,
                                            bottomEnd = 0.dp,
                                            bottomStart = 0.dp,
                                        ),
                                ).nestedScroll(
                                    connection = rememberNestedScrollInteropConnection(),
                                ),
                        contentAlignment = Alignment.TopStart,
                    ) {
                        BottomSheetTopPillHandle(Modifier.clipToBounds())

                        // With no description, only the title and the action list are shown.
                        BasicBottomSheetExplainer(
                            title = stringResource(R.string.inbox_choose_action),
                            description = null,
                            ctaAction,
                        )
                    }
                }
            }
        }
    }

    /**
     * Shows the title only when it is not blank and the description only when it is neither null
     * nor blank. It then adds one CtaActionItem per button, and the button's array position
     * becomes the index passed to onActionClicked and to analytics.
     */
    @Composable
    private fun BasicBottomSheetExplainer(
        title: String,
        description: String?,
        actionButtonList: Array<InboxCtaActionButton>,
    ) {
        val scrollState = rememberScrollState()

        Column(
            modifier = Modifier.verticalScroll(state = scrollState),
            horizontalAlignment = Alignment.CenterHorizontally,
            verticalArrangement = Arrangement.Top,
        ) {
            Spacer(modifier = Modifier.height(MaterialTheme.spacing.spacing08).fillMaxWidth())

            if (title.isNotBlank()) {
                Text(
                    text = title,
                    modifier = Modifier.fillMaxWidth().padding(horizontal = MaterialTheme.spacing.spacing07),
                    color = MaterialTheme.colors.onSurface,
                    style = MaterialTheme.typography.h2,
                )

                Spacer(modifier = Modifier.height(MaterialTheme.spacing.spacing05))
            }

            if (!description.isNullOrBlank()) {
                Text(
                    text = description,
                    modifier = Modifier.fillMaxWidth().padding(horizontal = MaterialTheme.spacing.spacing07),
                    color = MaterialTheme.extraColors.secondaryOnSurface,
                    style = MaterialTheme.typography.body1,
                )
            }

            // The hyperlink styling matches only the exact, case-sensitive type "HYPERLINK".
            actionButtonList.forEachIndexed { index, item ->
                CtaActionItem(
                    debouncer = debouncer,
                    hyperlink = item.type == "HYPERLINK",
                    heading = item.name,
                ) { onActionClicked(index, item) }
            }

            Spacer(modifier = Modifier.height(MaterialTheme.spacing.spacing07))
        }
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog =
        super.onCreateDialog(savedInstanceState).apply {
            // The cast holds because BottomSheetDialogFragment creates a BottomSheetDialog, and it
            // gives access to behavior below.
            this as BottomSheetDialog

            setCanceledOnTouchOutside(true)
            setDismissWithAnimation(true)

            behavior.apply {
                // SAVE_ALL keeps peek height, fit-to-contents, hideable and skip-collapsed across
                // state restoration.
                saveFlags = BottomSheetBehavior.SAVE_ALL

                isDraggable = true
                isHideable = true
                // With skipCollapsed and a zero peek height, dragging down hides the sheet instead
                // of stopping at an invisible collapsed state.
                skipCollapsed = true
                isCancelable = true

                peekHeight = 0

                // Turning off fit-to-contents enables the half-expanded state and lets
                // expandedOffset take effect, and both are used just below.
                isFitToContents = false

                halfExpandedRatio = initHalfExpandRatio
                // Example: 2000 px × (1.0 − 0.9) = 200 px gap above the fully expanded sheet.
                expandedOffset = (screenHeight * (1.0 - sheetMaxHeightOffset)).roundToInt()

                state = BottomSheetBehavior.STATE_HALF_EXPANDED

                val hostActivity = activity
                // On tablets the sheet width is capped, and in landscape the cap is 95% of the
                // dimension, for example 640 px becomes 608 px.
                if (hostActivity != null && ScreenUtil.isTablet(hostActivity)) {
                    val maxWidthPortrait = resources.getDimensionPixelSize(R.dimen.mdc_bottomsheet_maxWidth)

                    maxWidth =
                        if (resources.configuration.orientation == Configuration.ORIENTATION_LANDSCAPE) {
                            (maxWidthPortrait * 0.95).roundToInt()
                        } else {
                            maxWidthPortrait
                        }
                }
            }

            // The sheet and container views are looked up by their material library ids once the
            // dialog is shown, since they exist by then.
            setOnShowListener {
                val bottomSheet =
                    (it as? BottomSheetDialog)?.findViewById(
                        com.google.android.material.R.id.design_bottom_sheet,
                    ) as? FrameLayout
                val container =
                    (it as? BottomSheetDialog)?.findViewById(
                        com.google.android.material.R.id.container,
                    ) as? FrameLayout
                bottomSheet?.setBackgroundResource(R.drawable.bottom_sheet_background)

                // On tablets the container takes the top and bottom flags of
                // fitSystemWindowsAllEnabled. The sheet's own insets are consumed by
                // removeAutoPaddingInset so they do not add padding on top.
                if (ScreenUtil.isTablet(requireActivity())) {
                    container?.fitSystemWindowsAllEnabled(
                        paddingLeft = false,
                        paddingTop = true,
                        paddingRight = false,
                        paddingBottom = true,
                        marginLeft = false,
                    )
                    bottomSheet?.let { ViewCompat.setOnApplyWindowInsetsListener(it, removeAutoPaddingInset) }
                }
            }
        }

    override fun onViewCreated(
        view: View,
        savedInstanceState: Bundle?,
    ) {
        super.onViewCreated(view, savedInstanceState)
        (view.layoutParams as? FrameLayout.LayoutParams)?.let {
            // Fixes the content height to 90% of the screen, for example 1800 px of 2000 px, to
            // match the 200 px expanded offset. It only applies when the parent uses FrameLayout
            // parameters.
            it.height = (screenHeight * sheetMaxHeightOffset).roundToInt()
            view.layoutParams = it
        }
    }

    override fun onResume() {
        super.onResume()

        if (dismissOnResume) {
            // Closes the sheet when the user comes back after a HYPERLINK action started.
            dialog?.cancel()
        }
    }

    override fun getTheme(): Int = R.style.SgNotifyRoundedBottomSheetDialog

    override fun onAttach(context: Context) {
        // Injection runs before super.onAttach, so analytics is set before the rest of the
        // lifecycle begins.
        SgNotifyComponent.getComponent(context).inject(this)
        super.onAttach(context)
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // The callback is cleared and the service unbound on each view teardown, and the show
        // listener is dropped so the dialog keeps no lambda referring to this fragment.
        customTabActivityHelper.connectionCallback = null
        customTabActivityHelper.unbindCustomTabsService(requireActivity())
        dialog?.setOnShowListener(null)
    }

    override fun openUri(uri: Uri?) {
        // A null or blank URI is ignored. A missing NavController is passed on as null.
        val urlString = uri?.toString()?.takeIf { it.isNotBlank() }

        if (urlString != null) {
            InboxUtil.openUrl(
                urlString,
                findNavControllerOrNull(this),
                requireContext(),
            )
        }
    }

    // region CTA action
    private fun onActionClicked(
        index: Int,
        item: InboxCtaActionButton,
    ) {
        val itemUrl = item.url
        val itemType = item.type
        val itemName = item.name
        val itemPrompt = item.prompt
        val itemSender = item.sender

        // A null or blank url, or a blank type, only shows a toast and stops.
        if (itemUrl.isNullOrBlank() || itemType.isBlank()) {
            NdiApplication.showToast(
                "Actions is invalid",
                requireActivity().application,
            )
            return
        }

        // Set before the action runs so the following onResume closes the sheet. The failure
        // branches below set it back to false.
        if (itemType == "HYPERLINK") {
            dismissOnResume = true
        }

        // Built here for the immediate path. For API types these attributes are not used, and
        // handleDialogResult builds them again from the saved fields.
        val attr =
            InboxUtil.buildCtaAttributes(
                args.CATEGORY,
                requireContext(),
                analytics,
                itemType,
                index,
                itemName,
                itemSender,
            )

        // API and API_DPOP actions always ask for confirmation first and run only from
        // handleDialogResult.
        if (itemType == "API" || itemType == "API_DPOP") {
            type = itemType
            url = itemUrl
            this@InboxCtaActionsDialogFragment.index = index
            name = itemName
            sender = itemSender

            // The prompt wins when present. Otherwise the name is put into the template, for
            // example name "Pay" gives the templated text with "Pay". If both are blank, the
            // generic no-text message is used.
            val message =
                if (itemPrompt.isNullOrBlank()) {
                    if (itemName.isNullOrBlank()) {
                        getString(R.string.txt_inbox_cta_confirmation_no_text)
                    } else {
                        getString(R.string.txt_inbox_cta_confirmation_text, itemName)
                    }
                } else {
                    itemPrompt
                }

            showConfirmationDialog(
                title = getString(R.string.txt_inbox_cta_confirmation_title),
                text = message,
                positiveText = getString(R.string.txt_inbox_cta_confirmation_positive),
                negativeText = getString(R.string.txt_inbox_cta_confirmation_negative),
                dismissOnOutside = true,
                tag = CONFIRMATION_DIALOG_FRAG_TAG,
            )
            return
        }

        if (InboxUtil.isInvalidLink(itemType, itemUrl)) {
            dismissOnResume = false
            NdiApplication.showToast(
                getString(R.string.inbox_invalid_link_generic_message),
                requireActivity().application,
            )
            return
        }

        // A false result means InboxUtil could not handle the type, which leads to the update
        // prompt.
        val success =
            InboxUtil.handleCtaAction(itemType, itemUrl, this@InboxCtaActionsDialogFragment, attr, null)

        if (!success) {
            dismissOnResume = false
            showUnrecognizedCtaDialog()
            return
        }
    }

    /**
     * Dispatches on the tag stored with the shown DialogState. Unknown tags, and any click other
     * than POSITIVE, do nothing.
     */
    private fun handleDialogResult(
        tag: String?,
        clickType: PopUpClickType,
    ) {
        when (tag) {
            CONFIRMATION_DIALOG_FRAG_TAG -> {
                if (clickType !is PopUpClickType.POSITIVE) return

                val localType = type
                val localIndex = index
                val localUrl = url
                val localName = name
                val localSender = sender

                // If the saved fields were never set or were lost, the confirmed action is dropped
                // without feedback.
                if (localType.isNullOrBlank() || localUrl.isNullOrBlank() || localIndex == null) return

                val attrs =
                    InboxUtil.buildCtaAttributes(
                        args.CATEGORY,
                        requireContext(),
                        analytics,
                        localType,
                        localIndex,
                        localName,
                        localSender,
                    )

                val success =
                    InboxUtil.handleCtaAction(
                        localType,
                        localUrl,
                        this@InboxCtaActionsDialogFragment,
                        attrs,
                        null,
                    )

                if (!success) {
                    showUnrecognizedCtaDialog()
                }
            }

            DIALOG_TAG_UNRECOGNIZED_CTA -> {
                // A positive answer opens this app's own store page through appStore, if one is
                // set.
                if (clickType is PopUpClickType.POSITIVE) {
                    appStore?.launchStore(
                        requireActivity(),
                        requireContext().packageName,
                        null,
                    )
                }
            }
        }
    }

    private fun showUnrecognizedCtaDialog() {
        showConfirmationDialog(
            getString(R.string.title_message_nonnative_layout),
            getString(R.string.message_nonnative_layout),
            getString(R.string.btn_update_now),
            getString(R.string.dialog_not_now),
            dismissOnOutside = true,
            tag = DIALOG_TAG_UNRECOGNIZED_CTA,
        )
    }

    /**
     * Writes the new content before setting the show flag, so the dialog composes with it. The
     * request is dropped when a pop-up is already showing or before the first composition.
     */
    private fun showConfirmationDialog(
        title: String,
        text: String,
        positiveText: String,
        negativeText: String?,
        dismissOnOutside: Boolean,
        tag: String,
    ) {
        showDialog?.let {
            if (!it.value) {
                dialogState?.value =
                    DialogState(
                        dialogTitle = title,
                        contentText = text,
                        positiveText = positiveText,
                        negativeText = negativeText,
                        dismissOnClickOutside = dismissOnOutside,
                        dialogTag = tag,
                    )
                it.value = true
            }
        }
    }

    // endregion CTA action

    companion object {
        /**
         * These tags are stored in DialogState.dialogTag and matched in handleDialogResult.
         */
        private const val CONFIRMATION_DIALOG_FRAG_TAG = "CONFIRMATION_DIALOG_FRAG_TAG"
        private const val DIALOG_TAG_UNRECOGNIZED_CTA = "DIALOG_TAG_UNRECOGNIZED_CTA"
    }
}
