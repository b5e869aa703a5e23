/*
 * Shows a notice as a bottom-sheet dialog. Its scrolling Compose body holds a title, an image,
 * HTML text and an optional acknowledgement checkbox. Its buttons sit in a second ComposeView that
 * is added to the sheet's coordinator container, so they stay pinned at the bottom. onCreateDialog
 * configures the sheet and its show listener, and onCreateView builds the button view that the
 * show listener later attaches. Title, text, image and id live in saveable Compose states, and
 * while resumed, injected flows can refresh that content or force the drawer closed. Every close
 * path ends in finishDrawer, and when navigation leaves this destination, handleDismissDrawer
 * publishes a fragment result Bundle.
 */
package sg.zentanix.fragment

import sg.zentanix.sp.R
import android.app.Dialog
import android.content.SharedPreferences
import android.content.res.Configuration
import android.net.Uri
import android.os.Bundle
import android.os.SystemClock
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import androidx.activity.addCallback
import androidx.annotation.DrawableRes
import androidx.compose.animation.AnimatedContent
import androidx.compose.animation.AnimatedVisibility
import androidx.compose.animation.core.tween
import androidx.compose.animation.fadeIn
import androidx.compose.animation.fadeOut
import androidx.compose.animation.togetherWith
import androidx.compose.foundation.ScrollState
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.heightIn
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.foundation.layout.wrapContentSize
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.verticalScroll
import androidx.compose.material.Checkbox
import androidx.compose.material.CheckboxDefaults
import androidx.compose.material.Divider
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableFloatState
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import androidx.compose.runtime.mutableFloatStateOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.runtime.saveable.rememberSaveable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.draw.clipToBounds
import androidx.compose.ui.input.nestedscroll.nestedScroll
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.layout.onGloballyPositioned
import androidx.compose.ui.layout.positionInParent
import androidx.compose.ui.platform.ComposeView
import androidx.compose.ui.platform.ViewCompositionStrategy
import androidx.compose.ui.platform.rememberNestedScrollInteropConnection
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.semantics.clearAndSetSemantics
import androidx.compose.ui.semantics.contentDescription
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.unit.dp
import androidx.core.os.bundleOf
import androidx.core.view.OnApplyWindowInsetsListener
import androidx.core.view.ViewCompat
import androidx.core.view.WindowInsetsCompat
import androidx.fragment.app.setFragmentResult
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.flowWithLifecycle
import androidx.lifecycle.lifecycleScope
import androidx.navigation.NavController
import androidx.navigation.NavDestination
import androidx.navigation.fragment.findNavController
import androidx.navigation.fragment.navArgs
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.bottomsheet.BottomSheetBehavior.SAVE_ALL
import com.google.android.material.bottomsheet.BottomSheetBehavior.STATE_EXPANDED
import com.google.android.material.bottomsheet.BottomSheetBehavior.STATE_HALF_EXPANDED
import com.google.android.material.bottomsheet.BottomSheetDialog
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject
import kotlin.math.roundToInt
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.debounce
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.launch
import o.Analytics
import app.NdiApplication as AppContext2
import androidx.compose.foundation.layout.navigationBarsPadding
import common.CustomTabActivityHelper
import common.HyperlinkHandler
import common.NavigationEvent
import common.ThemeProvider as DeviceUtils
import common.fitSystemWindowsAllEnabled
import common.navigateTo
import common.trackEvent
import o.FeedbackLabels
import o.LocaleUtils
import timber.log.Timber
import o.StepUpAuthLabels
import sg.zentanix.core.model.NoticeBottomSheetDrawerObject
import sg.zentanix.core.model.NoticeBottomSheetDrawerType
import sg.zentanix.core.ui.components.BottomSheetTopPillHandle
import sg.zentanix.core.ui.components.ComposableStateCallback
import sg.zentanix.core.ui.components.DebouncedClickCallback
import sg.zentanix.core.ui.components.PrimaryButton
import sg.zentanix.core.ui.components.SecondaryButton
import sg.zentanix.core.ui.components.SecondaryPrimaryButtonBar
import sg.zentanix.core.ui.components.TertiaryButton
import sg.zentanix.core.ui.components.TextFromHtml
import sg.zentanix.core.ui.components.UniversalImage
import sg.zentanix.core.ui.theme.Color as ThemeColor
import sg.zentanix.core.ui.theme.ExtraShapes
import sg.zentanix.core.ui.theme.extraColors
import sg.zentanix.core.ui.theme.radius
import sg.zentanix.core.ui.theme.spacing
import sg.zentanix.model.AppState
import sg.zentanix.model.MessageDrawerAppState
import o.AppResources

/**
 * Injected by Hilt. It acts as browser callbacks so openUri can receive links, and as a
 * destination listener so it can tell when the drawer is no longer the current destination.
 */
@AndroidEntryPoint
class NoticeBottomSheetDrawerFragment : Hilt_NoticeBottomSheetDrawerFragment(),
    CustomTabActivityHelper.BrowserCallbacks, NavController.OnDestinationChangedListener {
    /**
     * The navigation arguments carry one noticeBottomSheetDrawerObject. That object supplies the
     * sheet flags, the initial content, the button texts, the drawer type and the result tag read
     * throughout this class.
     */
    private val args by navArgs<NoticeBottomSheetDrawerFragmentArgs>()
    /**
     * onDestinationChanged compares destination ids against this value. Any other id is treated as
     * the drawer having left the screen.
     */
    private val fragmentId = AppResources.id.notice_bottom_sheet_drawer_fragment

    /**
     * Collected only for MessageDrawer types, in getFirebaseMessageDrawerResponse, to refresh the
     * drawer content.
     */
    @Inject
    lateinit var appStateFlow: StateFlow<AppState>

    /**
     * Emits the drawer object of a newly requested drawer. listenToAuthReqStateFlow compares its
     * drawerId with this drawer's own id.
     */
    @Inject
    lateinit var stepUpAuthReqStateFlow: StateFlow<NoticeBottomSheetDrawerObject?>

    /**
     * Written with null when the requested drawer is this same drawer, which clears the pending
     * request.
     */
    @Inject
    lateinit var mutableStepUpAuthReqStateFlow: MutableStateFlow<NoticeBottomSheetDrawerObject?>

    @Inject
    lateinit var analytics: Analytics

    @Inject
    lateinit var sharedPreferences: SharedPreferences

    @Inject
    lateinit var editor: SharedPreferences.Editor

    /**
     * Holds cross-screen drawer state. It provides messageDrawerState (a pair whose second item is
     * a message id), setDrawerSuperseded and savePendingDrawer.
     */
    @Inject
    lateinit var app: AppContext2

    /**
     * A single debouncer is shared by every button, link and the checkbox row, so rapid taps on
     * any of them are filtered together.
     */
    private val debouncer by lazy {
        DebouncedClickCallback()
    }
    /**
     * The screen height in pixels, taken from the second value of getScreenSize. It is lazy
     * because requireActivity needs an attached fragment, and it is the base for every sheet
     * height below.
     */
    private val screenHeight by lazy {
        val (_, height) = DeviceUtils.getScreenSize(requireActivity())
        height
    }

    // fraction of the screen height the sheet may take at most
    private val sheetMaxHeightOffset = 0.90
    /**
     * Used both as the behaviour's halfExpandedRatio and as the fraction of screen height given to
     * the content's minimum height.
     */
    private val initHalfExpandRatio = 0.6f
    /**
     * For example, a 2000 px screen gives a 1200 px minimum. BasicBottomSheetExplainer converts
     * this to dp for heightIn, so short content still fills the half-expanded sheet.
     */
    private val minimumContentHeight: Float by lazy { screenHeight * initHalfExpandRatio }
    /**
     * Sizes the trailing spacer of the scrolling column through pxToDp, reserving room under the
     * content for the pinned button group.
     */
    private val buttonMeasuredHeight: MutableFloatState = mutableFloatStateOf(0f)
    /**
     * Drives the AnimatedVisibility of the button group. createButtonGroup sets it to false when
     * neither button has text.
     */
    private val buttonGroupVisible: MutableState<Boolean> = mutableStateOf(true)
    /**
     * Built in onCreateView and attached to the sheet's container by the show listener. It stays
     * null when there are no buttons, and then nothing is attached.
     */
    private var buttonGroupComposeView: ComposeView? = null
    /**
     * Installed on the sheet frame on tablets. On the first insets dispatch it clears the view's
     * insets listener and returns CONSUMED, so the frame gets no automatic inset padding from that
     * dispatch.
     */
    private val removeAutoPaddingInset: OnApplyWindowInsetsListener =
        OnApplyWindowInsetsListener { view, _ ->
            view.setOnApplyWindowInsetsListener(null)
            WindowInsetsCompat.CONSUMED
        }
    private var dragDismiss = false
    /**
     * Set once by finishDrawer and never reset, so a fragment instance calls
     * dismissAllowingStateLoss at most once.
     */
    private var hasCalledFinishDrawer = false

    /**
     * Like the other drawer states below, this initial instance is replaced by a rememberSaveable
     * one in onCreateView. The field then points at the composition's state and survives
     * configuration changes.
     */
    private var drawerBackpressed: MutableState<Boolean> = mutableStateOf(false)
    /**
     * null means no button was tapped, true means the positive button and false the negative one.
     * handleDismissDrawer reads it when the destination changes.
     */
    private var drawerIsPositiveClick: MutableState<Boolean?> = mutableStateOf(null)
    /**
     * Three-valued. null means never touched and true means checked. false means unchecked after a
     * toggle, or a positive tap made without checking, and it shows the error colour and error
     * caption.
     */
    private var drawerHasAcknowledge: MutableState<Boolean?> = mutableStateOf(null)


    /**
     * Created in onCreateDialog, registered in onViewCreated, and removed and nulled in
     * onDestroyView.
     */
    private var bottomSheetCallback: BottomSheetBehavior.BottomSheetCallback? = null
    /**
     * Each collector job is cancelled before relaunch on every resume, and again in
     * cancelAllCurrentJob.
     */
    private var messageDrawerCheckJob: Job? = null
    private var stepUpAuthReqCheckJob: Job? = null

    private var isBottomSheetOpened: MutableState<Boolean> = mutableStateOf(false)

    /**
     * Not saveable. Setting it to true from either flow recomposes the root content, which then
     * calls finishDrawer. It also routes the result to "DRAWER_FORCE_DISMISS" and suppresses the
     * per-type tag extras.
     */
    private val forceCloseMessageDrawer: MutableState<Boolean> = mutableStateOf(false)
    /**
     * Assigned during composition and shared with AcknowledgementButtonGroup, so the button bar
     * can scroll the body to the acknowledgement error.
     */
    private var drawerScrollState: ScrollState? = null
    /**
     * The y position, within the body column, of the acknowledgement error caption area. It is
     * refreshed on every layout by onGloballyPositioned and is the scroll target when positive is
     * tapped unacknowledged.
     */
    private val drawerErrorScrollYValue: MutableFloatState = mutableFloatStateOf(0f)

    // elapsed realtime at which the sheet was first shown
    private var timeOfDisplay: Long = -1L

    /**
     * These four holders stay null until onCreateView's composition assigns them, which is why the
     * flow collector writes through safe calls.
     */
    private var drawerId: MutableState<String?>? = null
    private var drawerTitle: MutableState<String?>? = null
    private var drawerText: MutableState<String?>? = null
    private var drawerImage: MutableState<String?>? = null

    companion object {}

    /**
     * Configures the sheet before it shows. The height caps derive from screenHeight, and the
     * wrappedContent flag chooses between fit-to-contents and fixed-height modes. The show
     * listener styles the sheet frame and attaches the pinned button view. The dialog returned by
     * the superclass is cast to BottomSheetDialog, so that superclass must create one.
     */
    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        val dialog =
            super.onCreateDialog(savedInstanceState) as BottomSheetDialog
        Timber.d(
            "Debug -- %s (info) -- %s",
            "onCreateDialog",
            "NoticeBottomSheetDrawerFragment Entered onCreateDialog()"
        )
        dialog.setDismissWithAnimation(true)
        // Dismissal on outside touch, and the stored drag flag, follow the drawer object rather
        // than a fixed setting.
        dialog.setCanceledOnTouchOutside(args.noticeBottomSheetDrawerObject.dismissOnOutsideTouch)
        dragDismiss = args.noticeBottomSheetDrawerObject.dismissOnDrag

        val behavior = (dialog).behavior
        // SAVE_ALL makes the behaviour save and restore its state and size settings across
        // recreation.
        behavior.saveFlags = SAVE_ALL
        // Caps the sheet at 90% of the screen. For example, a 2000 px screen gives a maxHeight of
        // 1800 px.
        behavior.maxHeight =
            (screenHeight * sheetMaxHeightOffset).roundToInt()
        behavior.isDraggable = true
        behavior.isHideable = true
        // With peekHeight 0 and skipCollapsed, a downward drag goes from expanded or half-expanded
        // straight to hidden.
        behavior.skipCollapsed = true

        isCancelable = true
        behavior.peekHeight = 0
        // Wrapped content opens fully expanded and sized to its contents. Otherwise the sheet uses
        // fixed stops: half-expanded at 60% of the screen and expanded up to 90%.
        if (args.noticeBottomSheetDrawerObject.wrappedContent) {
            behavior.state = STATE_EXPANDED
        } else {
            behavior.isFitToContents = false
            // For example, on a 2000 px screen the half-expanded stop shows 1200 px, and
            // expandedOffset leaves a 200 px gap at the top.
            behavior.halfExpandedRatio = initHalfExpandRatio
            // cap the expanded height at sheetMaxHeightOffset of the screen
            behavior.expandedOffset = ((1 - sheetMaxHeightOffset) * screenHeight).roundToInt()
            behavior.state = STATE_HALF_EXPANDED
        }

        // On tablets the width is capped by the tablet_max_width dimension. In landscape it is
        // scaled by 0.95, so an 800 px dimension becomes 760 px.
        activity?.let {
            if (DeviceUtils.isTablet(it)) {
                // maximum sheet width on tablets
                val tabletMaxWidthInPx: Int =
                    resources.getDimensionPixelSize(R.dimen.tablet_max_width)
                // In landscape mode, limit the bottom sheet to 95% of that width.
                behavior.maxWidth =
                    when (resources.configuration.orientation) {
                        Configuration.ORIENTATION_LANDSCAPE -> {
                            (0.95 * tabletMaxWidthInPx).roundToInt()
                        }

                        else -> tabletMaxWidthInPx
                    }
            }
        }

        // Registered with the behaviour in onViewCreated and unregistered in onDestroyView.
        bottomSheetCallback = object : BottomSheetBehavior.BottomSheetCallback() {
            override fun onStateChanged(bottomSheet: View, newState: Int) {
            }

            override fun onSlide(bottomSheet: View, slideOffset: Float) {
            }
        }
        // May run on every show. The opened flag and timeOfDisplay are only set the first time, so
        // the feedback duration counts from the first appearance.
        dialog.setOnShowListener { dialogInterface ->
            activity?.apply {
                if (isBottomSheetOpened.value.not()) {
                    isBottomSheetOpened.value = true
                }
                // timeOfDisplay starts at -1, so only the first show records elapsedRealtime.
                if (timeOfDisplay <= 0) {
                    timeOfDisplay = SystemClock.elapsedRealtime()
                    Timber.d("timeOfDisplay = $timeOfDisplay")
                }
                // Locates the Material sheet frame by its design_bottom_sheet id to replace its
                // background and adjust its height.
                val d = dialogInterface as? BottomSheetDialog
                val bottomSheetContent: FrameLayout? =
                    d?.findViewById<View>(com.google.android.material.R.id.design_bottom_sheet) as? FrameLayout
                bottomSheetContent?.setBackgroundResource(R.drawable.bottom_sheet_background)

                // Only the fixed-height mode gets a minimum height equal to the 90% cap, so the
                // expanded sheet keeps its full height even with short content.
                if (d?.behavior?.isFitToContents == false) {
                    bottomSheetContent?.minimumHeight =
                        (screenHeight * sheetMaxHeightOffset).roundToInt()
                }
                // The coordinator's container frame hosts the pinned button view, outside the
                // draggable and scrolling sheet.
                val coordinatorContainer: FrameLayout? =
                    d?.findViewById<View>(
                        com.google.android.material.R.id.container
                    ) as? FrameLayout

                val hostActivity = requireActivity()
                // On tablets the container takes system-window fitting with left/right padding and
                // left margin disabled. The sheet frame's own inset padding is suppressed by
                // removeAutoPaddingInset.
                if (DeviceUtils.isTablet(hostActivity)) {
                    // adjust the insets padding of the sheet container
                    coordinatorContainer?.let { fl ->
                        fl.fitSystemWindowsAllEnabled(paddingLeft = false, paddingRight = false, marginLeft = false)
                    }
                    // override padding auto applied to design_bottom_sheet
                    bottomSheetContent?.let {
                        ViewCompat.setOnApplyWindowInsetsListener(it, removeAutoPaddingInset)
                    }
                }

                // The button view is added with bottom and centre gravity. Its width is the sheet
                // frame's measured width, so it lines up with a width-capped tablet sheet.
                // MATCH_PARENT is used when the frame is not found.
                buttonGroupComposeView?.let { bgcv ->
                    val widthParam = bottomSheetContent?.measuredWidth ?: ViewGroup.LayoutParams.MATCH_PARENT
                    bgcv.layoutParams = FrameLayout.LayoutParams(
                        widthParam,
                        ViewGroup.LayoutParams.WRAP_CONTENT,
                        Gravity.BOTTOM or Gravity.CENTER_HORIZONTAL
                    )
                    coordinatorContainer?.addView(bgcv)
                }
            }
        }

        return dialog
    }

    /**
     * Shows a full-width primary button for a non-null positiveText and a tertiary button for a
     * non-null negativeText. Each records its choice in drawerIsPositiveClick and then calls
     * finishDrawer. The result itself is published later, from onDestinationChanged.
     */
    @Composable
    private fun PrimaryTertiaryButtonGroup(positiveText: String?, negativeText: String?) {
        Column(
            modifier = Modifier.Companion
                    .fillMaxWidth()
                    .padding(
                        start = MaterialTheme.spacing.spacing07,
                        end = MaterialTheme.spacing.spacing07,
                        bottom = MaterialTheme.spacing.spacing06,
                    )
                .navigationBarsPadding(),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.CenterHorizontally
        ) {
            positiveText?.apply {
                PrimaryButton(
                    modifier = Modifier.fillMaxWidth().padding(bottom = MaterialTheme.spacing.spacing03),
                    buttonText = this,
                    onClick = {
                        drawerIsPositiveClick.value = true
                        finishDrawer()
                    },
                    debouncer = debouncer,
                )
            }
            negativeText?.apply {
                TertiaryButton(
                    modifier = Modifier.fillMaxWidth(),
                    buttonText = this,
                    onClick = {
                        drawerIsPositiveClick.value = false
                        finishDrawer()
                    },
                    debouncer = debouncer,
                )
            }
        }
    }

    /**
     * Uses the two-button bar only when the acknowledgement tag exists and both texts are
     * non-blank. Otherwise it falls back to one secondary button that always reports a positive
     * choice.
     */
    @Composable
    private fun AcknowledgementButtonGroup(
        hasAcknowledgement: Boolean,
        positiveText: String?,
        negativeText: String?,
    ) {
        // The coroutine scope is remembered here for the scroll animation launched from the click
        // handler.
        if (hasAcknowledgement && !positiveText.isNullOrBlank() && !negativeText.isNullOrBlank()) {
            val scope = rememberCoroutineScope()
            SecondaryPrimaryButtonBar(
                modifier = Modifier.Companion
                        .fillMaxWidth()
                        .padding(
                            start = MaterialTheme.spacing.spacing07,
                            end = MaterialTheme.spacing.spacing07,
                            bottom = MaterialTheme.spacing.spacing06,
                        )
                    .navigationBarsPadding(),
                primaryButtonText = positiveText,
                secondaryButtonText = negativeText,
                primaryButtonGradient = if (drawerHasAcknowledge.value == true) {
                    MaterialTheme.extraColors.gradient5060
                } else {
                    MaterialTheme.extraColors.greyGradient5060
                },
                primaryButtonContentDesc = stringResource(id = if (drawerHasAcknowledge.value == true) {
                    AppResources.string.acknowledged_button_label
                } else {
                    AppResources.string.unacknowledged_button_label
                }),
                debouncer = debouncer,
            ) { isPositive ->
                if (isPositive)  {
                    if (drawerHasAcknowledge.value == true) {
                        drawerIsPositiveClick.value = true
                        finishDrawer()
                    } else {
                        // not acknowledged yet: flag it and bring the acknowledgement into view
                        scope.launch {
                            // Setting false rather than leaving null switches the checkbox to the
                            // error colour and reveals the error caption before the scroll starts.
                            drawerHasAcknowledge.value = false
                            drawerScrollState?.animateScrollTo(drawerErrorScrollYValue.floatValue.roundToInt())
                        }
                    }
                } else {
                    // The secondary button always closes with a negative choice, whether or not
                    // the box is checked.
                    drawerIsPositiveClick.value = false
                    finishDrawer()
                }
            }
        } else {
            // Reached when there is no acknowledgement tag or a button text is blank. It shows
            // only positiveText, and a tap counts as positive.
            SecondaryButton(
                modifier = Modifier.Companion
                        .fillMaxWidth()
                        .padding(
                            start = MaterialTheme.spacing.spacing07,
                            end = MaterialTheme.spacing.spacing07,
                            bottom = MaterialTheme.spacing.spacing06,
                        )
                    .navigationBarsPadding(),
                buttonText = positiveText,
                debouncer = debouncer,
                onClick = {
                    drawerIsPositiveClick.value = true
                    finishDrawer()
                }
            )
        }
    }

    /**
     * Builds the scrolling body in a fixed order: top spacer, title, remote image, drawable icon,
     * HTML text, an acknowledgement section for that drawer type, and a spacer the height of the
     * pinned buttons. Blank strings are skipped. If no scroll state is passed, a fresh remembered
     * one is used.
     */
    @Composable
    private fun BasicBottomSheetExplainer(
        drawerTitle: State<String?>?,
        drawerText: State<String?>?,
        drawerImage: State<String?>?,
        @DrawableRes drawableId: Int?,
        scrollState: ScrollState?,
        onHyperlinkClick: (String) -> Unit,
    ) {
        val drawerType = args.noticeBottomSheetDrawerObject.drawerType
        val contentPaddingHeight = MaterialTheme.spacing.spacing00
        // pxToDp may return null. The spacing00 value is then used for both the minimum height and
        // the button spacer.
        val minHeight = DeviceUtils.pxToDp(minimumContentHeight)?.dp ?: contentPaddingHeight
        val buttonSpacerHeight = DeviceUtils.pxToDp(buttonMeasuredHeight.floatValue)?.dp ?: contentPaddingHeight
        Column(
            modifier = Modifier
                .heightIn(min = minHeight)
                .verticalScroll(
                    state = scrollState ?: rememberScrollState(),
                ),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.CenterHorizontally
        ) {
            Spacer(
                modifier = Modifier
                    .height(MaterialTheme.spacing.spacing08)
                    .fillMaxWidth()
            )
            drawerTitle?.value?.apply {
                if (this.isNotBlank()) {
                    Text(
                        text = this,
                        modifier = Modifier.Companion.fillMaxWidth(),
                        color = MaterialTheme.colors.onSurface,
                        style = MaterialTheme.typography.h2,
                    )
                    Spacer(
                        modifier = Modifier.Companion
                            .height(MaterialTheme.spacing.spacing05)
                    )
                }
            }
            drawerImage?.value?.apply {
                if (this.isNotBlank()) {
                    // The remote image takes 30% of the available width on tablets and 50%
                    // elsewhere. It fills that width and wraps its height, with a 64 dp
                    // placeholder while loading.
                    UniversalImage(
                        this,
                        Modifier
                            .fillMaxSize(if (DeviceUtils.isTablet(requireActivity())) 0.3f else 0.5f)
                            .wrapContentHeight()
                            .align(Alignment.CenterHorizontally),
                        imageModifier = Modifier.fillMaxSize(),
                        imageContentScale = ContentScale.FillWidth,
                        imageLoadingModifier = Modifier.width(64.dp).height(64.dp),
                        placeHolderImage = AppResources.drawable.image_placeholder,
                        contentDescription = "",
                    )
                    Spacer(
                        modifier = Modifier.Companion
                            .height(MaterialTheme.spacing.spacing05)
                    )
                }
            }
            // The drawable icon sits on a squircle grey background. Its semantics are cleared, so
            // it is skipped by accessibility services as decorative.
            drawableId?.apply {
                UniversalImage(
                    this,
                    Modifier.Companion
                        .size(MaterialTheme.spacing.spacing11)
                        .background(ThemeColor.Grey10, ExtraShapes.shapes.squircle)
                        .clearAndSetSemantics { },
                    imagePadding = PaddingValues(MaterialTheme.spacing.spacing04),
                    contentDescription = "",
                    loading = false,
                    noAnimatedVisibility = true,
                    noCrossFade = true,
                )
                Spacer(
                    modifier = Modifier.Companion
                        .height(MaterialTheme.spacing.spacing05)
                )
            }
            drawerText?.value?.apply {
                if (this.isNotBlank()) {
                    // Links inside the HTML go through the shared debouncer to onHyperlinkClick,
                    // which is dynamicHyperlinkClick.
                    TextFromHtml(
                        modifier = Modifier.fillMaxWidth(),
                        textColor = MaterialTheme.extraColors.secondaryOnSurface,
                        linkColor = MaterialTheme.extraColors.colorHyperlink,
                        text = this,
                        style = MaterialTheme.typography.body1,
                        debouncer = debouncer,
                        hyperlinkClick = { onHyperlinkClick(it) },
                    )
                }
            }
            // Only AcknowledgementDrawer adds the checkbox section, passing its tag text as the
            // acknowledgement wording.
            when (drawerType) {
                is NoticeBottomSheetDrawerType.AcknowledgementDrawer -> {
                    AcknowledgementSection(drawerType.acknowledgementTag)
                }

                else -> {
                    /** no-op */
                }
            }
            // Keeps the last content above the pinned button view, which overlays the sheet's
            // bottom edge.
            Spacer(
                modifier = Modifier
                    .height(buttonSpacerHeight)
                    .fillMaxWidth()
            )
        }
    }

    /**
     * Renders nothing for a blank tag. Otherwise it draws a divider, a whole-row tap target that
     * toggles the checkbox, and an error caption shown while the state is false. It records the
     * caption's position so the button bar can scroll to it.
     */
    @Composable
    private fun ColumnScope.AcknowledgementSection(acknowledgementText: String?) {
        if (acknowledgementText.isNullOrBlank()) return
        Divider(
            modifier = Modifier
                .fillMaxWidth()
                .padding(
                    top = MaterialTheme.spacing.spacing05,
                    bottom = MaterialTheme.spacing.spacing03
                )
        )

        val acknowledgementContentDescription = stringResource(id = AppResources.string.acknowledgement_content_description)
        // The row, not the checkbox, handles clicks because onCheckedChange is null. The row
        // carries a single content description for accessibility.
        Row(
            modifier = Modifier
                .fillMaxWidth()
                .wrapContentHeight()
                .clickable {
                    debouncer.onClick {
                        // Toggles through the debouncer: null→true, true→false, false→true.
                        // Unchecking a checked box therefore shows the error state.
                        drawerHasAcknowledge.value = drawerHasAcknowledge.value != true
                    }
                }
                .padding(
                    top = MaterialTheme.spacing.spacing03,
                    bottom = MaterialTheme.spacing.spacing03
                )
                .semantics { contentDescription = acknowledgementContentDescription },
            verticalAlignment = Alignment.Top,
            horizontalArrangement = Arrangement.Start,
        ) {
            // The checkbox appears unchecked for both null and false. Only false switches its
            // unchecked colour to the error colour.
            Checkbox(
                checked = drawerHasAcknowledge.value ?: false,
                onCheckedChange = null,
                modifier = Modifier
                    .wrapContentSize()
                    .padding(end = MaterialTheme.spacing.spacing03)
                    .align(Alignment.Top),
                colors = CheckboxDefaults.colors(
                    checkedColor = MaterialTheme.extraColors.success,
                    uncheckedColor = if (drawerHasAcknowledge.value == false) {
                        MaterialTheme.colors.error
                    } else {
                        MaterialTheme.colors.onSurface.copy(alpha = 0.6f)
                    },
                    checkmarkColor = ThemeColor.BrandWhite,
                ),
            )
            TextFromHtml(
                textColor = MaterialTheme.extraColors.secondaryOnSurface,
                text = acknowledgementText,
                style = MaterialTheme.typography.body1,
                hyperlinkClick = null,
            )
        }
        // The position recorded here is relative to the parent column. That matches the scroll
        // offset animateScrollTo expects, since the column is the scrolled content.
        AnimatedContent(
            targetState = drawerHasAcknowledge,
            modifier = Modifier.onGloballyPositioned {
                // remember where the acknowledgement sits so it can be scrolled into view
                drawerErrorScrollYValue.floatValue = it.positionInParent().y
            },
            transitionSpec = { fadeIn() togetherWith fadeOut() },
        ) { hasAcknowledged ->
            if (hasAcknowledged.value == false) {
                Text(
                    text = acknowledgementContentDescription,
                    color = MaterialTheme.colors.error,
                    style = MaterialTheme.typography.caption,
                )
            }
        }
    }

    /**
     * Builds the root content. It registers a back-press handler on the dialog and creates the
     * pinned button view before the dialog is shown. It then composes the body, whose saveable
     * states are written back into this fragment's fields so flows and handlers elsewhere reach
     * the live instances.
     */
    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        Timber.d(
            "Debug -- %s (info) -- %s",
            "onCreateView",
            "NoticeBottomSheetDrawerFragment Entered onCreateView()"
        )
        (dialog as? BottomSheetDialog?)?.onBackPressedDispatcher?.apply {
            // The callback is always enabled, so it consumes every back press. When
            // dismissOnBackpressed is false, back does nothing at all.
            addCallback(viewLifecycleOwner, true) {
                if (args.noticeBottomSheetDrawerObject.dismissOnBackpressed) {
                    finishDrawer()
                }
            }
        }
        buttonGroupComposeView = createButtonGroup()
        return ComposeView(requireContext()).apply {
            composeViewThemeAdapterWrapper(this) {
                // rememberSaveable keeps these states across recreation, and the assignment
                // repoints each field at the composition's instance. Code that runs before the
                // first composition still sees the placeholder instances.
                drawerIsPositiveClick = rememberSaveable { mutableStateOf(null) }
                isBottomSheetOpened = rememberSaveable {  mutableStateOf(false) }
                drawerBackpressed = rememberSaveable {  mutableStateOf(false) }
                drawerScrollState = rememberScrollState()
                args.noticeBottomSheetDrawerObject.apply {
                    // The args are only initial values. After recreation the saved state wins,
                    // including content refreshed by the message flow.
                    this@NoticeBottomSheetDrawerFragment.drawerId = rememberSaveable {  mutableStateOf(drawerId) }
                    this@NoticeBottomSheetDrawerFragment.drawerTitle = rememberSaveable { mutableStateOf(title) }
                    this@NoticeBottomSheetDrawerFragment.drawerText = rememberSaveable {  mutableStateOf(message) }
                    this@NoticeBottomSheetDrawerFragment.drawerImage = rememberSaveable {  mutableStateOf(image) }
                }
                drawerHasAcknowledge = rememberSaveable {  mutableStateOf(null) }
                // Reads forceCloseMessageDrawer.value during composition. That makes this root
                // recompose whenever either flow collector sets it.
                ComposableStateCallback(
                    state = forceCloseMessageDrawer.value,
                    anticipatedState = true
                ) {
                    // if ForceClosedMessageDrawer is true, this call will handle the dismissal of the drawer.
                    finishDrawer()
                }

                // The nested-scroll interop connection lets the column's scrolling cooperate with
                // the sheet's drag behaviour, so scrolling up to the top can hand over to the
                // sheet.
                Box(
                    modifier = Modifier
                        .clip(
                            RoundedCornerShape(
                                topStart = MaterialTheme.radius.medium,
                                topEnd = MaterialTheme.radius.medium,
                            )
                        )
                        .padding(horizontal = MaterialTheme.spacing.spacing07)
                        .nestedScroll(rememberNestedScrollInteropConnection()),
                    contentAlignment = Alignment.TopStart,
                ) {
                    BasicBottomSheetExplainer(
                        drawerTitle,
                        drawerText,
                        drawerImage,
                        args.noticeBottomSheetDrawerObject.imageDrawableId,
                        drawerScrollState,
                    ) { string ->
                        dynamicHyperlinkClick(string)
                    }
                    // Declared after the body, so the handle is drawn above the content in the
                    // top-start corner of the Box.
                    BottomSheetTopPillHandle(modifier = Modifier.clipToBounds())
                }
            }
        }
    }

    /**
     * Both ComposeViews dispose their composition when the view lifecycle is destroyed, not when
     * they detach. This matters because the button view is moved into the dialog container.
     */
    private fun composeViewThemeAdapterWrapper(view: ComposeView, content: @Composable () -> Unit) {
        view.apply {
            setViewCompositionStrategy(
                ViewCompositionStrategy.DisposeOnLifecycleDestroyed(
                    lifecycleOwner = viewLifecycleOwner
                )
            )
            setContent(content)
        }
    }

    /**
     * Registers the sheet callback once the dialog exists. It also registers as a destination
     * listener, which is how drawer results are eventually published.
     */
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        Timber.d(
            "Debug -- %s (info) -- %s",
            "onViewCreated",
            "NoticeBottomSheetDrawerFragment Entered onViewCreated()"
        )
        bottomSheetCallback?.apply {
            (dialog as? BottomSheetDialog?)?.behavior?.addBottomSheetCallback(this)
        }
        findNavController().addOnDestinationChangedListener(
            this
        )
    }

    /**
     * Resolves each button text by taking the non-blank literal text, else the string for its
     * resource id, else the original value, which may be null or blank. For example, a blank
     * positiveText with a resource id uses getString(id). When both end up blank, it hides the
     * group and returns null.
     */
    private fun createButtonGroup(): ComposeView? {
        val positiveText = args.noticeBottomSheetDrawerObject.positiveText.let {
            if (it.isNullOrBlank().not()) {
                it
            } else {
                args.noticeBottomSheetDrawerObject.positiveTextResId?.let { id ->
                    getString(id)
                } ?: it
            }
        }
        val negativeText = args.noticeBottomSheetDrawerObject.negativeText.let {
            if (it.isNullOrBlank().not()) {
                it
            } else {
                args.noticeBottomSheetDrawerObject.negativeTextResId?.let { id ->
                    getString(id)
                } ?: it
            }
        }
        if (positiveText.isNullOrBlank() && negativeText.isNullOrBlank()) {
            buttonGroupVisible.value = false
            return null
        }
        return ComposeView(requireContext()).apply {
            composeViewThemeAdapterWrapper(this) {
                // The group fades in over 500 ms and out over 300 ms when buttonGroupVisible
                // changes.
                AnimatedVisibility(
                    visible = buttonGroupVisible.value,
                    enter = fadeIn(animationSpec = tween(500)),
                    exit = fadeOut(animationSpec = tween(300))
                ) {
                    val drawerType = args.noticeBottomSheetDrawerObject.drawerType
                    // AcknowledgementDrawer gets the acknowledgement bar, which the tag presence
                    // enables. Every other type gets the primary and tertiary pair.
                    if (drawerType is NoticeBottomSheetDrawerType.AcknowledgementDrawer) {
                        AcknowledgementButtonGroup(
                            !drawerType.acknowledgementTag.isNullOrBlank(),
                            positiveText,
                            negativeText
                        )
                    } else {
                        PrimaryTertiaryButtonGroup(positiveText, negativeText)
                    }
                }
            }
        }
    }

    /**
     * Hands the link to HyperlinkHandler with no first argument. The fallback lambda opens a
     * custom tab and passes this fragment as callbacks, so openUri can be invoked from there.
     */
    internal fun dynamicHyperlinkClick(url: String) {
        val hostActivity = requireActivity()
        HyperlinkHandler.handleHyperlink(null, url, hostActivity) {
            val currentActivity = requireActivity()
            HyperlinkHandler.openCustomTab(currentActivity, url = url, callbacks = this)
        }
    }

    /**
     * Ignores a null uri. Otherwise it navigates to the web view destination with the uri string
     * and fixed flags. Because the new destination differs from fragmentId, onDestinationChanged
     * then runs the dismissal path for this drawer.
     */
    override fun openUri(uri: Uri?) {
        uri ?: return
        val args = SimpleWebViewFragmentArgs(uri.toString(), false, true, true, true)
        findNavController().navigateTo(NavigationEvent.NavigateTo(args = args))
    }

    /**
     * Restarts the flow collectors on every resume. Message content refreshing applies only to
     * MessageDrawer, while the supersede check runs for every drawer type.
     */
    override fun onResume() {
        super.onResume()
        Timber.d(
            "Debug -- %s (info) -- %s",
            "onResume",
            "NoticeBottomSheetDrawerFragment Entered onResume()"
        )
        val drawerObject = args.noticeBottomSheetDrawerObject
        if (drawerObject.drawerType is NoticeBottomSheetDrawerType.MessageDrawer) {
            getFirebaseMessageDrawerResponse()
        }
        listenToAuthReqStateFlow()
    }

    /**
     * Any destination other than this fragment means the drawer has left. It removes itself first
     * so this runs once, publishes the result using the last button choice, and calls
     * finishDrawer, which does nothing if the drawer was already dismissed.
     */
    override fun onDestinationChanged(controller: NavController, destination: NavDestination, arguments: Bundle?) {
        if (destination.id != fragmentId) {
            Timber.d(
                "Debug -- %s (info) -- %s",
                "onDestinationChanged",
                "NoticeBottomSheetDrawerFragment had been popBackStack.\nCurrent Fragment = ${destination.label}.\nRemoved listener & handle drawer dismiss actions"
            )
            controller.removeOnDestinationChangedListener(this)
            dragDismiss = true
            handleDismissDrawer(drawerIsPositiveClick.value)
            finishDrawer()
        }
    }

    /**
     * Detaches everything tied to this view before the dialog goes away: the show listener, the
     * destination listener and the sheet callback. It also cancels both flow collectors.
     */
    override fun onDestroyView() {
        super.onDestroyView()
        Timber.d(
            "Debug -- %s (info) -- %s",
            "onDestroyView",
            "NoticeBottomSheetDrawerFragment Entered onDestroyView()"
        )
        val bottomSheetDialog = dialog as? BottomSheetDialog
        dialog?.setOnShowListener(null)
        findNavController().removeOnDestinationChangedListener(this)
        bottomSheetCallback.apply {
            if (this != null) {
                bottomSheetDialog?.behavior?.removeBottomSheetCallback(this)
            }
        }
        bottomSheetCallback = null
        cancelAllCurrentJob()
    }

    /**
     * Cancels both collectors. handleDismissDrawer calls this too, so no flow update can change
     * state while a result is built.
     */
    private fun cancelAllCurrentJob() {
        messageDrawerCheckJob?.cancel()
        stepUpAuthReqCheckJob?.cancel()
    }

    /**
     * Collects app state, debounced by 100 ms, only while the view is at least RESUMED. It picks
     * the message for the current locale's language, and closes the drawer by force when none is
     * found or its message is blank. Otherwise it copies id, title, text and image into the
     * saveable states.
     */
    private fun getFirebaseMessageDrawerResponse() {
        messageDrawerCheckJob?.cancel()
        messageDrawerCheckJob = appStateFlow
            .debounce(100)
            .flowWithLifecycle(viewLifecycleOwner.lifecycle, Lifecycle.State.RESUMED)
            .onEach { appState ->
                appState?.messageDrawerObj?.apply {
                    val locale = LocaleUtils.getLocale(app.resources.configuration).language
                    val messageDrawerInfo = getMessageDrawerInfoByLang(locale, messageContent)
                    // force to close drawer if messageInfo not found or its message is blank.
                    if (messageDrawerInfo?.message.isNullOrBlank()) {
                        forceCloseMessageDrawer.value = true
                    } else if (messageDrawerInfo != null) {
                        appState.messageDrawerObj.apply message@{
                            messageDrawerInfo.apply {
                                // A non-blank id replaces the drawer id and is stored as the
                                // second item of app.messageDrawerState.
                                // handleMessageDrawerDismissal can fall back to it.
                                if (appState.messageDrawerObj.id.isNotBlank()) {
                                    drawerId?.value = appState.messageDrawerObj.id
                                    app.messageDrawerState =
                                        app.messageDrawerState.copy(second = appState.messageDrawerObj.id)
                                }
                                // Each state is written only when the value differs, so an
                                // unchanged emission triggers no recomposition.
                                if (title != drawerTitle?.value) {
                                    drawerTitle?.value = messageDrawerInfo.title
                                }
                                if (message != drawerText?.value) {
                                    drawerText?.value = messageDrawerInfo.message
                                }
                                if (image != drawerImage?.value) {
                                    drawerImage?.value = messageDrawerInfo.image
                                }
                            }
                        }
                    }
                    Timber.d(
                        "Debug -- %s (info) -- %s",
                        "getFirebaseMessageDrawerResponse",
                        "messageDrawerInfo=${messageDrawerInfo}"
                    )
                }
            }.catch {
            }.launchIn(viewLifecycleOwner.lifecycleScope)
    }

    /**
     * Watches for a newly requested drawer while resumed, debounced by 100 ms. A request with this
     * drawer's id is cleared by emitting null. Any other id supersedes this drawer: message
     * updates stop, the app is told it was superseded, and an acknowledgement drawer is saved with
     * the current destination id. Then the drawer is force-closed.
     */
    private fun listenToAuthReqStateFlow() {
        stepUpAuthReqCheckJob?.cancel()
        stepUpAuthReqCheckJob = stepUpAuthReqStateFlow
            .debounce(100)
            .flowWithLifecycle(viewLifecycleOwner.lifecycle, Lifecycle.State.RESUMED)
            .onEach { noticeBottomSheetDrawerObject ->
                noticeBottomSheetDrawerObject?.apply {
                    // Matching ids mean the pending request is this drawer itself. Clearing it
                    // stops the same request from being handled again.
                    if (drawerId == args.noticeBottomSheetDrawerObject.drawerId) {
                        mutableStepUpAuthReqStateFlow.tryEmit(null)
                    } else {
                        messageDrawerCheckJob?.cancel()
                        app.setDrawerSuperseded(true)
                        // Only acknowledgement drawers are handed to savePendingDrawer, paired
                        // with the destination id of the current back stack entry, or null if
                        // there is none.
                        if (args.noticeBottomSheetDrawerObject.drawerType is NoticeBottomSheetDrawerType.AcknowledgementDrawer) {
                            app.savePendingDrawer(
                                Pair(
                                    args.noticeBottomSheetDrawerObject,
                                    this@NoticeBottomSheetDrawerFragment.findNavController()
                                        .currentBackStackEntry?.destination?.id
                                )
                            )
                        }
                        forceCloseMessageDrawer.value = true
                    }
                }
                Timber.d(
                    "Debug -- %s (info) -- %s",
                    "listenToAuthReqStateFlow",
                    "drawerId=${noticeBottomSheetDrawerObject?.drawerId}"
                )
            }
            .catch {
            }
            .launchIn(viewLifecycleOwner.lifecycleScope)
    }

    /**
     * The single exit point for every close path: buttons, back, force close and navigation.
     * dismissAllowingStateLoss still dismisses after the state has been saved.
     */
    internal fun finishDrawer() {
        // guard against dismissing the drawer more than once
        if (hasCalledFinishDrawer) {
            return
        }
        hasCalledFinishDrawer = true
        dismissAllowingStateLoss()
    }

    /**
     * Builds the result Bundle. DRAWER_RESULT defaults to the button choice, or false if none was
     * made. Type-specific extras are added only when not force-closed. The Bundle is published
     * under the drawer's result tag, or an empty key if that tag is null, or under
     * "DRAWER_FORCE_DISMISS" on force close. For example, a negative tap on a tagged StepUpAuthReq
     * gives DRAWER_RESULT=false plus AUTHREQ_DRAWER_RESULT=tag.
     */
    private fun handleDismissDrawer(isPositiveClick: Boolean?) {
        cancelAllCurrentJob()

        var result: Bundle = bundleOf(
            "DRAWER_RESULT" to (isPositiveClick ?: false)
        )
        when (args.noticeBottomSheetDrawerObject.drawerType) {
            is NoticeBottomSheetDrawerType.MessageDrawer -> {
                // A message drawer's Bundle is replaced by the dismissal helper's result. When
                // force-closed, the helper returns null and the default Bundle stays.
                handleMessageDrawerDismissal(
                    isPositiveClick = isPositiveClick,
                    forceClose = forceCloseMessageDrawer.value
                )?.apply {
                    result = this
                }
            }

            is NoticeBottomSheetDrawerType.StepUpAuthReq -> {
                // Only an explicit negative tap is tracked as a dismiss. A close with no button
                // choice (null) sends no event.
                if (isPositiveClick == false) {
                    trackEvent(analytics, "step_up_auth", "step_up_auth", StepUpAuthLabels.dismiss())
                }
                (args.noticeBottomSheetDrawerObject.drawerType as? NoticeBottomSheetDrawerType.StepUpAuthReq)?.apply {
                    val id = this.stepUpAuthTag
                    if (id != null && forceCloseMessageDrawer.value.not()) {
                        result = result.apply {
                            putString("AUTHREQ_DRAWER_RESULT", id)
                        }
                    }
                }
            }

            is NoticeBottomSheetDrawerType.SignV2ConsentDrawer -> {
                if (isPositiveClick == false) {
                    trackEvent(analytics, "sign_v2", "sign_v2", "drawer_sign_v2_dismiss")
                }
                (args.noticeBottomSheetDrawerObject.drawerType as? NoticeBottomSheetDrawerType.SignV2ConsentDrawer)?.apply {
                    val id = this.signV2ConsentTag
                    if (id != null && forceCloseMessageDrawer.value.not()) {
                        result = result.apply {
                            putString("SIGN_V2_DRAWER_RESULT", id)
                        }
                    }
                }
            }
            
            is NoticeBottomSheetDrawerType.InboxMessageDrawer -> {
                (args.noticeBottomSheetDrawerObject.drawerType as? NoticeBottomSheetDrawerType.InboxMessageDrawer)?.apply {
                    val id = inboxMessageTag
                    if (id != null && forceCloseMessageDrawer.value.not()) {
                        result = result.apply {
                            putString("INBOX_MSG_DRAWER_RESULT", id)
                        }
                    }
                }
            }

            else -> {
                // no-op
            }
        }
        if (forceCloseMessageDrawer.value.not()) {
            setFragmentResult(args.noticeBottomSheetDrawerObject.drawerResultTag.orEmpty(), result)
        } else {
            setFragmentResult("DRAWER_FORCE_DISMISS", result)
        }
    }

    /**
     * Picks the message id from the live drawer state, then app.messageDrawerState, then the args.
     * A force close records FORCED_DISMISS and returns null. Otherwise it sends a feedback event
     * with the time since the first show and returns the result and id. For example, shown at
     * 10000 ms and closed at 13500 ms gives 3500 ms.
     */
    private fun handleMessageDrawerDismissal(isPositiveClick: Boolean?, forceClose: Boolean): Bundle? {
        val messageId = drawerId?.value ?: (app.messageDrawerState.second ?: args.noticeBottomSheetDrawerObject.drawerId)
        if (forceClose){
            app.messageDrawerState = Pair(MessageDrawerAppState.FORCED_DISMISS, null)
            return null
        }
        val timeDuration = SystemClock.elapsedRealtime() - timeOfDisplay
        // A close with no button choice counts as true. A negative tap gives false, which is
        // reported as isBackPressed = true in the feedback event.
        val result = if (drawerBackpressed.value || isPositiveClick == null) true else isPositiveClick
        trackEvent(analytics, "user_feedback", "action", FeedbackLabels.messageDrawerFeedback(
                isBackPressed = result.not(),
                timeDuration = timeDuration,
                messageId = messageId)
        )
        return bundleOf(
            "DRAWER_RESULT" to result,
            "MESSAGE_DRAWER_RESULT" to messageId,
        )
    }
}
