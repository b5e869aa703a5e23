/*
 * Runs the home dashboard. One RecyclerView shows the banner, MyInfo card and e-service sections
 * through a ConcatAdapter, and LiveData from HomeFragmentViewModel keeps each section current. A
 * collapsing toolbar switches between a transparent and a solid look as the app bar scrolls.
 * Adapter clicks arrive in onHomeItemClick and turn into navigation or view-model calls. Actions
 * that need local authentication store a (state, request code) pair as the view model's page
 * state, try biometrics or PIN entry, and end in handleAuthenticatedState, which clears that pair.
 * Dialog and PIN results come back under fragment-result keys, which are registered before each
 * navigation and matched in setFragmentResultListeners.
 */
package sg.zentanix.fragment

import sg.zentanix.sp.R
import android.animation.Animator
import android.animation.AnimatorSet
import android.animation.ArgbEvaluator
import android.animation.FloatEvaluator
import android.animation.ObjectAnimator
import android.app.Application
import android.content.SharedPreferences
import android.graphics.Color
import android.graphics.ImageFormat
import android.media.AudioTrack
import android.net.Uri
import android.os.Bundle
import android.os.SystemClock
import android.security.keystore.KeyPermanentlyInvalidatedException
import android.text.TextUtils
import android.view.Gravity
import android.view.KeyEvent
import android.view.LayoutInflater
import android.view.Menu
import android.view.View
import android.view.ViewConfiguration
import android.view.ViewGroup
import androidx.appcompat.widget.Toolbar
import androidx.core.app.ActivityCompat
import androidx.core.app.ActivityOptionsCompat
import androidx.core.content.ContextCompat
import androidx.core.graphics.ColorUtils
import androidx.fragment.app.activityViewModels
import androidx.fragment.app.setFragmentResultListener
import androidx.fragment.app.viewModels
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import androidx.navigation.fragment.findNavController
import androidx.recyclerview.widget.ConcatAdapter
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.google.android.material.appbar.AppBarLayout
import dagger.hilt.android.AndroidEntryPoint
import kotlinx.coroutines.launch
import java.lang.reflect.Method
import javax.crypto.Mac
import javax.inject.Inject
import kotlin.math.abs
import o.AccessibilityAnnouncer
import o.AppResetChecker
import o.AppResources
import o.AppStore
import o.BannerAdapter
import o.BiometricPromptLauncher
import o.CardSizeCalculator
import common.CustomTabActivityHelper
import o.CustomTabResources
import common.DialogFactory
import o.EServiceAdapter
import o.HomeBinding
import common.HyperlinkHandler
import o.LocalAuthManager
import timber.log.Timber
import o.MyInfoAdapter
import o.NameMasker
import common.NavigationEvent
import o.ReflectionCache
import resources.ResourceIds
import common.ThemeProvider
import app.NdiApplication
import o.applyScrollPadding
import o.getAppNavController
import o.launchAndRepeatWithViewLifecycle
import common.navigateSafe
import common.navigateTo
import common.navigateSafely
import o.observeNavResults
import common.setOnDebouncedClickListener
import common.fitSystemWindowsAllEnabled
import o.setupToolbar
import o.toStyledTitle
import app.BaseActivity
import sg.zentanix.model.DialogType
import sg.zentanix.core.model.MyInfoCategory
import sg.zentanix.core.model.MyInfoPhotoCard
import sg.zentanix.model.EserviceItem
import sg.zentanix.model.HomeMyInfoSection
import sg.zentanix.model.OnboardingProcess
import sg.zentanix.viewModel.DashBoardActivityViewModel
import sg.zentanix.viewModel.HomeFragmentViewModel

/**
 * Implements the adapter click listener, the MyInfo card listener and the custom-tab browser
 * callbacks. The banner, MyInfo and e-service adapters and the tab helper therefore all call back
 * into this fragment.
 */
@AndroidEntryPoint
class HomeFragment : Hilt_HomeFragment(),
    OnHomeItemClickListener,
    MyInfoAdapter.Listener,
    CustomTabActivityHelper.BrowserCallbacks {

    /**
     * The destination id used when registering result listeners and nav results. The companion
     * object also uses it as the base for the auth request codes.
     */
    override val fragmentId: Int
        get() = AppResources.NavIds.homeFragment

    /**
     * Each key is matched by exact value, by prefix or by suffix, and a key that matches no branch
     * is ignored. Dialogs and PIN entry in this class call startFragmentResultListener with the
     * same tag just before they navigate.
     */
    override fun setFragmentResultListeners() {
        fragmentResultListeners?.forEach {
            when {
                it == "APP_RESET_REQUIRED_DIAG_FRAG_TAG" -> {
                    // The button chosen and the bundle contents are not read, so every result from
                    // the reset dialog resets the app with code 5 and an empty string.
                    setFragmentResultListenerAndClear("APP_RESET_REQUIRED_DIAG_FRAG_TAG") { _, _ ->
                        (requireActivity() as BaseActivity).resetApp(5, "")
                    }
                }
                // Matches the PIN result keys registered in gotoPinEntry through
                // getCheckPinRequestKey. The PIN screen puts its boolean result under
                // "FRAGMENT_RESULT".
                it.startsWith("KEY_CHECK_PIN") -> {
                    // The request code comes from the view model's page state, not from the
                    // bundle. gotoPinEntry set that state to PIN_AUTHENTICATING, and onStop does
                    // not clear that state, so the code survives the trip to the PIN screen. If
                    // the page state is null, the result is dropped.
                    setFragmentResultListenerAndClear(it) { _, bundle ->
                        homeViewModel.getPageState()?.let { (_, reqCode) ->
                            handleAuthenticatedState(reqCode, bundle.getBoolean("FRAGMENT_RESULT", false), isPin = true)
                        }
                    }
                }
                it == "SWITCH_ACCOUNT" -> {
                    // handleSwitchAccountOnAuth registers this key before it opens the switch
                    // screen. onCreateView also watches the same key through observeNavResults.
                    setFragmentResultListener(it, ResultClearListener(this, findNavController(), fragmentId, it, this))
                }
                // Matches every tag built by noNetworkDialog, e.g. "MYINFO_NO_NETWORK_DLG_TAG".
                // DialogResultListener answers each feature's dialog by its tag and button.
                it.endsWith("_NO_NETWORK_DLG_TAG") -> {
                    setFragmentResultListener(it, DialogResultListener(this, findNavController(), fragmentId, it, this))
                }
                it == "RATE_REVIEW_DIALOG_FRAG_TAG" -> {
                    // begForRatingReviewDialog registers this key, and the review dialog answers
                    // under it.
                    setFragmentResultListener(it, HomeReviewResultListener(this, findNavController(), fragmentId, it, this))
                }
            }
        }
    }

    /**
     * Holds the MyInfo card section's holder. It is set when the chevron is switched on and
     * whenever the adapter creates a holder. handleShowMyCardsOnAuth does nothing while it is
     * null.
     */
    private var idCardViewHolder: MyInfoAdapter.ViewHolder? = null

    /**
     * Built on first access, which is setupToolbar in onCreateView. It returns true for every
     * item, so the toolbar treats each click as handled even when the debouncer drops it.
     */
    private val onMenuItemClickListener by lazy {
        Toolbar.OnMenuItemClickListener { menuItem ->
            debouncer.onClick {
                handleMenuItem(menuItem)
            }
            true
        }
    }

    /**
     * Scoped to this fragment. The next line's view model is shared with the hosting activity, and
     * it provides the always-hide-ID-cards flow used by nameOrMask.
     */
    internal val homeViewModel: HomeFragmentViewModel by viewModels()
    internal val activityViewModel: DashBoardActivityViewModel by activityViewModels()

    /**
     * Assigned in onCreateView. Any method that touches binding before then throws.
     */
    private lateinit var binding: HomeBinding

    private val homeBannerAdapter: BannerAdapter by lazy {
        BannerAdapter(this, debouncer)
    }

    @Inject
    lateinit var localAuthManager: LocalAuthManager

    /**
     * The card size comes from the activity and the card-margin dimension. Because the property is
     * lazy, the size is computed on first use and kept for the life of this fragment instance.
     */
    private val homeMyInfoAdapter: MyInfoAdapter by lazy {
        val cardListener = this as OnHomeItemClickListener
        val debouncer = debouncer
        val itemSize = CardSizeCalculator.calculateCardSize(
            requireActivity(),
            requireActivity().resources.getDimensionPixelSize(ResourceIds.DimenIds.cardMargin)
        )
        MyInfoAdapter(cardListener, debouncer, itemSize, this)
    }

    private val homeEServiceAdapter: EServiceAdapter by lazy {
        EServiceAdapter(this, debouncer)
    }

    /**
     * The order of the three adapters sets the order on screen: banners first, then MyInfo, then
     * e-services.
     */
    private val concatAdapter: ConcatAdapter by lazy {
        ConcatAdapter(homeBannerAdapter, homeMyInfoAdapter, homeEServiceAdapter)
    }

    //region toolbar variables
    private enum class CollapsibleToolbarState {
        /**
         * Derived from the app bar offset in the listener set up by setupToolbarAnimators.
         */
        EXPANDED, COLLAPSED, IN_BETWEEN
    }

    /**
     * Starts as EXPANDED to match an app bar at offset 0, so the first offset-0 callback finds no
     * change and starts no animation.
     */
    private var collapsibleToolBarState: CollapsibleToolbarState = CollapsibleToolbarState.EXPANDED

    /**
     * Both sets are rebuilt by setupToolbarAnimators each time the view is created, so they always
     * target the current binding.
     */
    private lateinit var toolbarCollapsedAnimations: AnimatorSet
    private lateinit var toolbarNotCollapsedAnimations: AnimatorSet
    //endregion

    private val customTabActivityHelper: CustomTabActivityHelper by lazy { CustomTabActivityHelper() }

    /**
     * Injected through its setter and nullable. The review dialog passes appStore?.storeName,
     * which is null when nothing was injected.
     */
    @set:Inject
    var appStore: AppStore? = null

    /**
     * Lets each biometric prompt act on only one outcome. It is reset to false before each prompt.
     * onAuthSuccess and onAuthFailOrOnError set it, and onOtherException only reads it.
     */
    @Volatile
    var bioPrmptButtonPressed = false

    /**
     * onStop removes the extra menu item through this reference when it is not null.
     */
    private var menu: Menu? = null

    /**
     * Stays true until the first onResume. After that, each resume reloads it from the "myinfo"
     * preference, which defaults to false.
     */
    var hasMyInfo = true

    /**
     * Dispatches on the clicked view's id. The exit and reenter transitions are cleared first, so
     * any navigation started here runs without them. Items carry their data in the view tag, and a
     * missing or wrong-typed tag makes the click return without effect.
     */
    override fun onHomeItemClick(view: View) {
        Timber.d("Debug -- %s (info) -- %s", "onHomeItemClick", "Handle click on view: $view")
        setExitTransition(null)
        setReenterTransition(null)
        when (view.id) {
            AppResources.NavIds.photoCardItem, AppResources.NavIds.photoCardImage -> {
                showPhotoCard(view)
            }
            AppResources.NavIds.barcodeButton -> {
                showBarcodePhotoCard(view)
            }
            AppResources.NavIds.myInfoKillSwitchButton -> {
                homeViewModel.setMyInfoKillSwitch()
            }
            AppResources.NavIds.eserviceItem -> {
                val eserviceItem = view.tag as? EserviceItem ?: return
                findNavController().navigateTo(NavigationEvent.EserviceEvent(eserviceItem = eserviceItem))
            }
            AppResources.NavIds.editFavouritesButton -> {
                homeViewModel.logEServiceEvent("fav_entry_dashboard")
                // Uses the app-level nav controller. If getAppNavController returns null, the
                // click does nothing.
                getAppNavController()?.let { nav ->
                    nav.navigateSafely(
                        HomeFragmentDirections.actionHomeFragmentToEServiceEditFavouritesFragment(),
                        AppResources.NavIds.eServiceEditFavouritesFragment,
                        DialogFactory.slideNavOptions()
                    )
                }
            }
            AppResources.NavIds.eServiceRetryButton -> {
                // Restart the network eservices feed enlisting on dashboard
                homeViewModel.restartNetworkEServices()
            }
            AppResources.NavIds.viewAllEServicesButton -> {
                findNavController().navigateSafely(
                    HomeFragmentDirections.actionHomeFragmentToEServiceMainFragment(),
                    AppResources.NavIds.eServiceMainFragment,
                    DialogFactory.slideNavOptions()
                )
            }
            AppResources.NavIds.myInfoCategoryItem -> {
                val category = view.tag as? MyInfoCategory ?: return

                // Two fixed category ids go to the same screens as identityWalletButton and
                // myInfoCardsButton. Every other id opens the generic category screen, with the
                // label passed as both text arguments.
                when (category.categoryID) {
                    99901 -> {
                        findNavController().navigateTo(NavigationEvent.IdentityWalletEvent())
                    }
                    99904 -> {
                        findNavController().navigateTo(NavigationEvent.MyInfoCardsEvent())
                    }
                    else -> {
                        findNavController().navigateTo(NavigationEvent.MyInfoCategory(category.categoryID, category.label, category.label, null))
                    }
                }
            }
            AppResources.NavIds.myInfoDetailsButton -> {
                findNavController().navigateTo(NavigationEvent.MyInfoDetailsEvent())
            }
            AppResources.NavIds.identityWalletButton -> {
                findNavController().navigateTo(NavigationEvent.IdentityWalletEvent())
            }
            AppResources.NavIds.myInfoCardsButton -> {
                findNavController().navigateTo(NavigationEvent.MyInfoCardsEvent())
            }

            AppResources.NavIds.dismissBannerButton -> {
                homeViewModel.dismissHomeBanner()
            }
            AppResources.NavIds.bannerLink -> {
                (view.tag as? String)?.let {
                    // The banner link's URL travels in the view tag as a String. A tag of any
                    // other type is ignored.
                    launchUrl(it)
                }
            }

            AppResources.NavIds.settingsButton -> {
                findNavController().navigateTo(NavigationEvent.NavigateTo(args = SettingsFragmentArgs(false)))
            }
        }
    }
    /**
     * Builds a custom tab intent with the app's toolbar color and starts it with custom enter and
     * exit animations. If the builder returns null, nothing opens and no error is shown. Any
     * exception from building or starting is logged and shown as the open-URL error toast.
     */
    private fun launchUrl(url: String) {
        runCatching {
            val customTabsIntent = HyperlinkHandler.buildCustomTabIntent(url, requireActivity(), CustomTabResources.toolbarColor)
            customTabsIntent?.let {
                val options = ActivityOptionsCompat.makeCustomAnimation(requireContext(), AppResources.AnimIds.customTabEnter, AppResources.AnimIds.customTabExit)
                ActivityCompat.startActivity(requireContext(), customTabsIntent.intent, options.toBundle())
            }
        }.onFailure {
            Timber.d(null as Throwable?, "Debug -- %s failed, message -- %s", "launch url", it.toString())
            NdiApplication.showToast(getString(AppResources.StringIds.openUrlError), requireActivity().application, 0)
        }
    }

    /**
     * Hiding the cards needs no authentication and takes effect at once, with an accessibility
     * announcement. Showing them stores the holder first, so handleShowMyCardsOnAuth can expand it
     * after authentication. When local auth is enabled, showing waits for the result that reaches
     * handleAuthenticatedState.
     */
    override fun onMyInfoIdCardChevronClick(
        isChecked: Boolean,
        viewHolder: MyInfoAdapter.ViewHolder
    ) {
        if (!isChecked) {
            homeViewModel.hideMyInfoCards()
            homeViewModel.setMyInfoShown(false)
            viewHolder.binding.chevron.announceForAccessibility(
                getString(
                    AppResources.StringIds.cardsHiddenAnnouncement
                )
            )
            homeViewModel.logMyInfoEvent("hide cards action")
        } else {
            idCardViewHolder = viewHolder
            if (localAuthManager.isLocalAuthEnabled()) {
                gotoPinFingerprintEntry(AUTH_REQUEST_CODE_SHOW_CARD)
            } else {
                homeViewModel.showMyInfoCards()
                handleShowMyCardsOnAuth()
            }
            homeViewModel.logMyInfoEvent("show cards action")
        }
    }
    override fun onMyInfoIdCardRefreshClick() {
        // The argument true is passed through to the view model unchanged.
        homeViewModel.loadMyInfoCards(true)
    }

    /**
     * Detaching the adapter releases the RecyclerView, which registers itself on the adapter. The
     * adapters are lazy and live as long as the fragment, so an attached adapter would keep the
     * old view tree alive.
     */
    override fun clearLeaks() {
        binding.rvDashboard.adapter = null
    }

    /**
     * Runs once per fragment instance, not once per view. The kill-switch observation therefore
     * starts only once even when the view is recreated.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        requireActivity().window.statusBarColor = ContextCompat.getColor(requireContext(),
            ResourceIds.ColorIds.statusBarColor
        )
        homeViewModel.observeKillSwitch()
    }
    /**
     * Builds two mirror-image sets. Collapsing fades the toolbar background from transparent to
     * the status-bar color while the scrim fades from 1 to 0. Expanding runs both in reverse. An
     * app bar offset listener decides which set to start.
     */
    private fun setupToolbarAnimators() {

        val primaryColor = ContextCompat.getColor(requireContext(),
            ResourceIds.ColorIds.statusBarColor
        )
        // Transparent is the same color with alpha 0, so the ARGB interpolation only fades opacity
        // and never passes through another hue.
        val transparentColor = ColorUtils.setAlphaComponent(primaryColor, 0)

        // Initialize the background anims
        val backgroundAnim1 = ObjectAnimator.ofInt(
            binding.toolbarLayout.toolbar, "backgroundColor", transparentColor, primaryColor
        ).apply {
            duration = 200
            // ofInt alone would interpolate the packed color integers as plain numbers and produce
            // unrelated colors. ArgbEvaluator interpolates each channel separately.
            setEvaluator(ArgbEvaluator())
            // With auto-cancel, starting the other set's animator on the same target and property
            // cancels this one. A quick collapse followed by an expand therefore never leaves both
            // animating backgroundColor.
            setAutoCancel(true)
        }

        val scrimAnim1 = ObjectAnimator.ofFloat(binding.toolbarLayout.toolbarScrim, "alpha", 1f, 0f).apply {
            duration = 200
            setEvaluator(FloatEvaluator())
            setAutoCancel(true)
        }

        toolbarCollapsedAnimations = AnimatorSet().apply {
            play(backgroundAnim1).with(scrimAnim1)
        }

        val backgroundAnim2 = ObjectAnimator.ofInt(
            binding.toolbarLayout.toolbar, "backgroundColor", primaryColor, transparentColor
        ).apply {
            duration = 200
            setEvaluator(ArgbEvaluator())
            setAutoCancel(true)
        }

        val scrimAnim2 = ObjectAnimator.ofFloat(binding.toolbarLayout.toolbarScrim, "alpha", 0f, 1f).apply {
            duration = 200
            setEvaluator(FloatEvaluator())
            setAutoCancel(true)
        }
        toolbarNotCollapsedAnimations = AnimatorSet().apply {
            play(backgroundAnim2).with(scrimAnim2)
        }

        toolbarCollapsedAnimations.addListener(object : Animator.AnimatorListener {
            override fun onAnimationStart(animation: Animator) {
                Timber.d("Debug -- %s (info) -- %s", "toolbarCollapsedAnimations", "start toolbarCollapsedAnimations")
            }

            // When the collapse finishes, the animated color is replaced by the drawable
            // background, elevation is added, and the collapsed toolbar shows the name.
            override fun onAnimationEnd(animation: Animator) {
                Timber.d("Debug -- %s (info) -- %s", "toolbarCollapsedAnimations", "end revealAnimator")
                binding.toolbarLayout.appBarLayout.elevation = resources.getDimension(ResourceIds.DimenIds.toolbarElevation)
                binding.toolbarLayout.toolbar.apply {
                    setBackgroundResource(ResourceIds.DrawableIds.toolbarBackground)
                    ThemeProvider.setToolbarTitle(nameOrMask, toolbar = this)
                }
            }

            override fun onAnimationCancel(animation: Animator) {
                Timber.d("Debug -- %s (info) -- %s", "toolbarCollapsedAnimations", "cancel toolbarCollapsedAnimations")
            }

            override fun onAnimationRepeat(animation: Animator) {
                Timber.d("Debug -- %s (info) -- %s", "toolbarCollapsedAnimations", "repeat toolbarCollapsedAnimations")
            }

        })

        toolbarNotCollapsedAnimations.addListener(object : Animator.AnimatorListener {
            override fun onAnimationStart(animation: Animator) {
                // When expanding starts, elevation is removed and the title is set to a single
                // space. The expanded header shows the name in titleText instead. A space counts
                // as blank, so updateToolbarTitle leaves the toolbar title alone until the next
                // collapse.
                binding.toolbarLayout.appBarLayout.elevation = 0f
                ThemeProvider.setToolbarTitle(" ", toolbar = binding.toolbarLayout.toolbar)
                Timber.d("Debug -- %s (info) -- %s", "toolbarNotCollapsedAnimations", "start toolbarNotCollapsedAnimations")
            }

            override fun onAnimationEnd(animation: Animator) {
                Timber.d("Debug -- %s (info) -- %s", "toolbarNotCollapsedAnimations", "end toolbarNotCollapsedAnimations")
            }

            override fun onAnimationCancel(animation: Animator) {
                Timber.d("Debug -- %s (info) -- %s", "toolbarNotCollapsedAnimations", "cancel toolbarNotCollapsedAnimations")
            }

            override fun onAnimationRepeat(animation: Animator) {
                Timber.d("Debug -- %s (info) -- %s", "toolbarNotCollapsedAnimations", "repeat toolbarNotCollapsedAnimations")
            }

        })

        binding.toolbarLayout.titleText.text = nameOrMask.toStyledTitle()
        // verticalOffset is 0 when fully expanded and minus totalScrollRange when fully collapsed.
        // For example, with a range of 300: -300 gives COLLAPSED, 0 gives EXPANDED and -120 gives
        // IN_BETWEEN. The collapse check runs first, so a range of 0 reports COLLAPSED at offset
        // 0.
        binding.toolbarLayout.appBarLayout.addOnOffsetChangedListener(
            AppBarLayout.OnOffsetChangedListener { appBarLayout, verticalOffset ->
                val newState: CollapsibleToolbarState =
                    if (appBarLayout != null && abs(verticalOffset) == appBarLayout.totalScrollRange) {
                        CollapsibleToolbarState.COLLAPSED
                    } else if (verticalOffset == 0) {
                        CollapsibleToolbarState.EXPANDED
                    } else {
                        CollapsibleToolbarState.IN_BETWEEN
                    }
                if (collapsibleToolBarState == newState) return@OnOffsetChangedListener // state unchanged, nothing to do

                Timber.d("Debug -- %s (info) -- %s", "toolbarstate", "previousState=${collapsibleToolBarState.name}, new state=${newState.name}")

                // Only entering COLLAPSED or leaving it starts an animation. Moving from
                // IN_BETWEEN to EXPANDED, or the reverse without passing through COLLAPSED,
                // changes only the stored state.
                when (newState) {
                    CollapsibleToolbarState.EXPANDED -> {
                        if (collapsibleToolBarState == CollapsibleToolbarState.COLLAPSED) {
                            toolbarNotCollapsedAnimations.start()
                        }
                    }

                    CollapsibleToolbarState.COLLAPSED -> {
                        toolbarCollapsedAnimations.start()
                    }

                    else -> {
                        if (collapsibleToolBarState == CollapsibleToolbarState.COLLAPSED) {
                            toolbarNotCollapsedAnimations.start()
                        }
                    }
                }
                // Saved after the animation choice, so the checks above compare against the
                // previous state.
                collapsibleToolBarState = newState
            })
    }
    /**
     * Steps run in this order: inflate, apply insets, set up the toolbar, build the animators
     * (which need the binding), attach the adapters, then observe. Every observer uses
     * viewLifecycleOwner, so each is removed when the view is destroyed.
     */
    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        Timber.d("Debug -- %s (info) -- %s", "onCreateView", "Creating Home View...")
        binding = HomeBinding.inflate(inflater, container, false)

        // Apply side insets to the root in night mode
        val isNightMode = ThemeProvider.isDarkTheme(requireActivity())
        // In dark theme, the root also takes the remaining system window insets, with every other
        // option switched off as listed.
        if (isNightMode) {
            binding.root.fitSystemWindowsAllEnabled(paddingTop = false, paddingBottom = false, marginLeft = false, consume = false)
        }
        // Apply insets to the recycler
        applyScrollPadding(binding.rvDashboard, true)
        binding.rvDashboard.fitSystemWindowsAllEnabled(paddingLeft = false, paddingTop = false, paddingRight = false, marginLeft = false, consume = false)

        // Apply insets to the toolbar
        binding.toolbarLayout.root.fitSystemWindowsAllEnabled(paddingLeft = false, paddingRight = false, paddingBottom = false, marginLeft = false, consume = false)

        // Set up the toolbar title and menu
        binding.toolbarLayout.toolbar.setupToolbar(
            homeTitle = "",
            accountStringProvider = null,
            menuRes = AppResources.MenuIds.homeMenu,
            menuClickListener = onMenuItemClickListener
        )

        // region init toolbar scroll animations
        setupToolbarAnimators()
        // endregion

        // Init the RecyclerView and connect it with the Adapter(s)
        binding.rvDashboard.run {
            layoutManager = LinearLayoutManager(requireContext())
            isNestedScrollingEnabled = true
            adapter = concatAdapter
            // With no item animator, list changes from submitList appear at once, without the
            // default change animations.
            itemAnimator = null
        }

        homeViewModel.onResume()

        homeViewModel.getBannerSections().observe(viewLifecycleOwner, { list ->
            homeBannerAdapter.submitList(list)
        })

        homeViewModel.myInfoSectionsLive.observe(viewLifecycleOwner, { list ->
            Timber.d("Debug -- %s (info) -- %s", "onCreateView", "Home sections size=${list?.size ?: 0}")
            // Every emission that contains a type-22 section whose errorCode is "error_myinfo"
            // opens the no-network dialog for MYINFO. The list is still submitted after that.
            list?.find { it.type == 22 }?.let {
                if (it.errorCode == "error_myinfo") {
                    noNetworkDialog(NoNetworkForFeature.MYINFO)
                }
            }
            homeMyInfoAdapter.submitList(list)
            // Runs after every MyInfo list update, and again from onStart.
            homeViewModel.syncMyInfoCardVisibility()
        })


        // Goes through nameOrMask rather than the raw value, so a name change respects the masking
        // flag.
        homeViewModel.userPlainNameLive.observe(viewLifecycleOwner) {
            updateToolbarTitle(nameOrMask)
        }

        // Collection starts each time the view reaches STARTED and stops below it. Changing the
        // always-hide flag re-renders the title, masked or plain.
        launchAndRepeatWithViewLifecycle(Lifecycle.State.STARTED) {
            activityViewModel.getAlwaysHideIdCardsFlow().collect {
                updateToolbarTitle(nameOrMask)
            }
        }

        homeViewModel.eServiceSectionsLive.observe(viewLifecycleOwner, { list ->
            list?.find { it.type == 33 }?.let {
                if (it.noNetworkError) {
                    noNetworkDialog(NoNetworkForFeature.ESERVICE)
                }
            }
            homeEServiceAdapter.submitList(list)
        })

        // The observer acts only while the view is RESUMED. A value that arrives while the view is
        // only started is skipped by this observer.
        homeViewModel.reviewActionStateLive.observe(viewLifecycleOwner) { action ->
            if (viewLifecycleOwner.lifecycle.currentState.isAtLeast(Lifecycle.State.RESUMED)) {
                when(action) {
                    HomeFragmentViewModel.ReviewAction.USER_ACTION_ASK_FOR_REVIEW ->
                        viewLifecycleOwner.lifecycleScope.launch {
                            // Launched in the view's lifecycle scope, so the review flow's
                            // coroutine is cancelled when the view is destroyed.
                            launchReviewFlow(action)
                        }
                    HomeFragmentViewModel.ReviewAction.USER_ACTION_ASK_FOR_REVIEW_FALLBACK ->
                        begForRatingReviewDialog()
                    else -> {}
                }
            }
        }

        // States other than the three listed leave the banner's visibility unchanged. Every value
        // is then reported back through updateBannerVisibility, and the !! throws if null is
        // posted.
        homeViewModel.certBannerStateLive.observe(viewLifecycleOwner) {
            when (it) {
                HomeFragmentViewModel.CertBannerState.NO_DISPLAY -> binding.certBanner.root.visibility =
                    View.GONE
                HomeFragmentViewModel.CertBannerState.EXPIRING_AUTH_CERT -> {
                    binding.certBanner.root.visibility = View.VISIBLE
                    binding.certBanner.bannerText.text = getString(AppResources.StringIds.expiringAuthCertBanner)
                }
                HomeFragmentViewModel.CertBannerState.FAILED_SIGN_CERT -> {
                    binding.certBanner.root.visibility = View.VISIBLE
                    binding.certBanner.bannerText.text = getString(AppResources.StringIds.failedSignCertBanner)
                }
                else -> {}
            }
            homeViewModel.updateBannerVisibility(it!!)
        }
        
        // Only true opens the REFRESH_MYINFO dialog. Both false and null are ignored.
        homeViewModel.refreshStateLive.observe(viewLifecycleOwner) {
            if (it == true) {
                noNetworkDialog(NoNetworkForFeature.REFRESH_MYINFO)
            }
        }

        // Bound here for each view and unbound in onDestroyView, so the service connection follows
        // the view's lifetime.
        customTabActivityHelper.bindCustomTabsService(requireActivity())
        // Once the custom tab service connects, the feedback form is warmed up as the page likely
        // opened next. openUri must compare against the same URL to give it the feedback title.
        customTabActivityHelper.setConnectionCallback(object : CustomTabActivityHelper.ConnectionCallback {
                override fun onCustomTabsConnected() {
                    customTabActivityHelper.mayLaunchUrl(
                        Uri.parse("https://feedback.example/app-feedback-form"), null, null
                    )
                }
                override fun onCustomTabsDisconnected() {}
            })


        // A "HANDLE_KEY_MYINFO_REFRESHED" result refreshes MyInfo only when it is the Boolean
        // true. Values that are false or not Boolean are ignored. Any other key, of which only
        // "SWITCH_ACCOUNT" is listed, logs the switch and opens the CDI home with modal nav
        // options.
        findNavController().observeNavResults(
            fragmentId, viewLifecycleOwner, listOf("HANDLE_KEY_MYINFO_REFRESHED", "SWITCH_ACCOUNT")
        ) { key, result ->
            if (key == "HANDLE_KEY_MYINFO_REFRESHED") {
                (result as? Boolean)?.let {
                    if (it) homeViewModel.refreshMyInfo()
                }
            } else {
                homeViewModel.logCdiEvent("switch_sp_to_uen")
                findNavController().navigateTo(
                    NavigationEvent.CdiHome(DialogFactory.modalNavOptions()))
            }
        }
        return binding.root
    }

    /**
     * Registers the result key before navigating, so HomeReviewResultListener receives the answer.
     * The dialog can be dismissed by back or by an outside touch.
     */
    private fun begForRatingReviewDialog() {
        startFragmentResultListener("RATE_REVIEW_DIALOG_FRAG_TAG")
        val diagFragArgs = NavCompCustomDialogFragmentArgs(
            dialogType = DialogType.GENERIC.id,
            dialogTitle = getString(AppResources.StringIds.rateReviewTitle),
            contentText = getString(AppResources.StringIds.rateReviewMessage, appStore?.storeName),
            negativeText = getString(AppResources.StringIds.rateReviewPrimaryButton),
            positiveText = getString(AppResources.StringIds.rateReviewSecondaryButton),
            cancelable = true,
            cancelableOnOutsideTouch = true,
            ownFragmentTag = "RATE_REVIEW_DIALOG_FRAG_TAG",
            fragmentResultApi = true
        )
        findNavController().navigateTo(
            NavigationEvent.ShowDialog(diagFragArgs)
        )
    }

    /**
     * For example, while expanded the toolbar title is " ", so a new name only updates titleText.
     * After a collapse the title holds the name, and later updates replace it.
     */
    internal fun updateToolbarTitle(name: String) {
        // Show user's name on the collapsed toolbar and on the expanded title
        val toolbarTitle = binding.toolbarLayout.toolbar.title
        // Update the toolbar title only if one was set. It is null by default.
        if (!toolbarTitle.isNullOrBlank()) {
            binding.toolbarLayout.toolbar.title = name
        }
        binding.toolbarLayout.titleText.text = name.toStyledTitle()
    }

    /**
     * Runs on every onResume and rebinds the click listener each time. The button is shown only
     * when "CDI_LINKED" is true, and this method never hides it again. A tap needs local
     * authentication first when that is enabled.
     */
    private fun updateAccountButton() {
        val isCDILinked = sharedPreferences.getBoolean("CDI_LINKED", false)
        if (isCDILinked) {
            binding.toolbarLayout.btnSwitchAccount.apply {
                setOnDebouncedClickListener(debouncer = debouncer) {
                    homeViewModel.logCdiEvent("switch_action_sp")
                    if (localAuthManager.isLocalAuthEnabled()) {
                        gotoPinFingerprintEntry(AUTH_REQUEST_CODE_SWITCH_ACCOUNT)
                    } else {
                        handleSwitchAccountOnAuth()
                    }
                }
            }
            binding.toolbarLayout.btnSwitchAccount.visibility = View.VISIBLE
        }
    }

    /**
     * Page state is cleared only after an authentication has finished, whether it succeeded,
     * failed or was cancelled. NOT_AUTHENTICATED and PIN_AUTHENTICATING are kept, so onStart can
     * restart the prompt and a PIN result can still find its request code.
     */
    override fun onStop() {
        super.onStop()
        menu?.removeItem(AppResources.NavIds.extraMenuItem)
        homeViewModel.getPageState()?.let {
            when (it.first) {
                LocalAuthManager.AuthDetail.AUTHENTICATED,
                LocalAuthManager.AuthDetail.AUTHENTICATION_FAIL,
                LocalAuthManager.AuthDetail.AUTHENTICATION_CANCELLED -> homeViewModel.setPageState(null)
                else -> {}
            }
        }
    }

    override fun onResume() {
        super.onResume()
        Timber.d("Debug -- %s (info) -- %s", "HOME FRAGMENT ONRESUME", "ONRESUME CALLED")
        val securePref = securePref
        // The preferences accessor is resolved by reflection and cached
        val preferences = try {
            // The method is cached in ReflectionCache.methodCache under a fixed key, so the class
            // and method are looked up only on the first resume. Any throwable is rethrown as its
            // cause when it has one, which unwraps the reflective invocation wrapper.
            var method = ReflectionCache.methodCache[791017621]
            if (method == null) {
                method = (ReflectionCache.loadClass(
                    (ImageFormat.getBitsPerPixel(0) + 1).toChar(),
                    TextUtils.indexOf("", "", 0) + 5,
                    535 - Gravity.getAbsoluteGravity(0, 0)
                ) as Class<*>).getMethod("aBc_")
                ReflectionCache.methodCache[791017621] = method
            }
            (method as Method).invoke(securePref) as SharedPreferences
        } catch (e: Throwable) {
            throw e.cause ?: e
        }
        // A missing "myinfo" key reads as false.
        hasMyInfo = preferences.getBoolean("myinfo", false)
        updateAccountButton()
        homeViewModel.observeCertStatus()
        // When an app reset is needed, the reset dialog opens and no review is requested during
        // that resume.
        if (AppResetChecker.isAppResetNeeded(preferences))
            appResetNeededDialog()
        else
            homeViewModel.maybeRequestReview()
        homeViewModel.onRefresh()
        DialogFactory.showPendingDialogs(requireActivity(), findNavController())
    }

    override fun onPause() {
        super.onPause()
        homeViewModel.onPauseHome()
    }

    /**
     * If a prompt was requested but never finished, the page state still says NOT_AUTHENTICATED,
     * and it is restarted here with the same request code. Any other state, or no state, does
     * nothing.
     */
    override fun onStart() {
        super.onStart()
        homeViewModel.syncMyInfoCardVisibility()
        val (authDetail, authReqCode) = homeViewModel.getPageState() ?: return
        when (authDetail) {
            LocalAuthManager.AuthDetail.NOT_AUTHENTICATED -> {
                gotoPinFingerprintEntry(authReqCode)
            }
            else -> {}
        }
    }

    /**
     * When the always-hide flag is on, the view model's name goes through NameMasker. Otherwise
     * the plain name is used, or an empty string if it is null.
     */
    internal val nameOrMask: String
        get() = if (activityViewModel.getAlwaysHideIdCardsFlow().value) {
            NameMasker.mask(homeViewModel.userPlainNameLive.value)
        } else {
            homeViewModel.userPlainNameLive.value.orEmpty()
        }

    /**
     * The reset dialog cannot be cancelled by back or by an outside touch, so it closes only
     * through a button. Its result handler resets the app whichever button is pressed.
     */
    private fun appResetNeededDialog() {
        startFragmentResultListener("APP_RESET_REQUIRED_DIAG_FRAG_TAG")
        val diagFragArgs = NavCompCustomDialogFragmentArgs(
            dialogType = DialogType.GENERIC.id,
            dialogTitle = getString(AppResources.StringIds.appResetTitle),
            contentText = getString(AppResources.StringIds.appResetMessage),
            negativeText = getString(AppResources.StringIds.appResetPrimaryButton),
            positiveText = getString(AppResources.StringIds.dialogSecondaryButton),
            cancelable = false,
            cancelableOnOutsideTouch = false,
            ownFragmentTag = "APP_RESET_REQUIRED_DIAG_FRAG_TAG",
            fragmentResultApi = true,
        )
        findNavController().navigateTo(
            NavigationEvent.ShowDialog(diagFragArgs)
        )
    }

    /**
     * The tag comes from the enum name. For example, REFRESH_MYINFO gives
     * "REFRESH_MYINFO_NO_NETWORK_DLG_TAG", which the suffix branch in setFragmentResultListeners
     * matches.
     */
    private fun noNetworkDialog(feature: NoNetworkForFeature) {
        startFragmentResultListener("${feature.name}_NO_NETWORK_DLG_TAG")
        val diagFragArgs = NavCompCustomDialogFragmentArgs(
            dialogType = DialogType.GENERIC.id,
            dialogTitle = getString(AppResources.StringIds.noNetworkTitle),
            contentText = getString(AppResources.StringIds.noNetworkMessage),
            negativeText = getString(AppResources.StringIds.noNetworkPrimaryButton),
            positiveText = getString(AppResources.StringIds.dialogSecondaryButton),
            cancelable = true,
            cancelableOnOutsideTouch = true,
            ownFragmentTag = "${feature.name}_NO_NETWORK_DLG_TAG",
            fragmentResultApi = true
        )
        findNavController().navigateTo(
            NavigationEvent.ShowDialog(diagFragArgs)
        )
    }

    /**
     * A failed signing certificate needs authentication first, under AUTH_REQUEST_CODE_SIGN_CERT.
     * An expiring auth certificate goes straight to renewal. Other states ignore the tap.
     */
    override fun setListeners() {
        super.setListeners()
        binding.certBanner.root.setOnDebouncedClickListener(debouncer = debouncer) {
            when (homeViewModel.certBannerStateLive.value) {
                HomeFragmentViewModel.CertBannerState.FAILED_SIGN_CERT -> {
                    gotoPinFingerprintEntry(AUTH_REQUEST_CODE_SIGN_CERT)
                }
                HomeFragmentViewModel.CertBannerState.EXPIRING_AUTH_CERT -> {
                    findNavController().navigateTo(NavigationEvent.RenewCertificate())
                }
                else -> {}
            }
        }
    }

    /**
     * The card is stored in the view under the photoCardTag key. cardId 99999 opens the identity
     * wallet explainer. Any other card opens the card screen with the clicked card plus every
     * idCard entry from the type-11 section, or an empty array if that section is absent.
     */
    private fun showPhotoCard(view: View) {
        val photoCard = view.getTag(AppResources.NavIds.photoCardTag) as? MyInfoPhotoCard ?: return
        photoCard.cardTitle.let {
            homeViewModel.logMyInfoEvent("open %s".format(it))
        }
        if (photoCard.cardId != 99999) {
            val photoCards = homeMyInfoAdapter.currentList.find {
                it.type == 11
            }?.myInfoCard?.cards?.filter { it.idCard }?.toTypedArray() ?: emptyArray()
            findNavController().navigateSafely(
                HomeFragmentDirections.actionHomeFragmentToIdentityCardFragment(
                    photoCard,
                    photoCards
                ),
                AppResources.NavIds.identityCardFragment,
                DialogFactory.fadeNavOptions()
            )
        } else {
            findNavController().navigateSafely(
                HomeFragmentDirections.actionHomeFragmentToMyInfoIdentityWalletExplainerFragment(),
                AppResources.NavIds.myInfoIdentityWalletExplainerFragment,
                DialogFactory.slideNavOptions()
            )
        }
    }

    /**
     * A QR code takes precedence over a barcode. A card with neither opens nothing.
     */
    private fun showBarcodePhotoCard(view: View) {
        val photoCard = view.getTag(AppResources.NavIds.photoCardTag) as? MyInfoPhotoCard ?: return
        if (!photoCard.cardSummary?.qrcode.isNullOrBlank()){
            findNavController().navigateSafely(
                HomeFragmentDirections.actionHomeFragmentToIdentityCardQrCodeFragment(
                    photoCard
                ),
                AppResources.NavIds.identityCardQrCodeFragment,
                DialogFactory.fadeNavOptions()
            )
        } else if (!photoCard.cardSummary?.barcode.isNullOrBlank()){
            findNavController().navigateSafely(
                HomeFragmentDirections.actionHomeFragmentToIdentityCardBarcodeFragment(
                    photoCard, null
                ),
                AppResources.NavIds.identityCardBarcodeFragment,
                DialogFactory.fadeNavOptions()
            )
        }
    }

    /**
     * The connection callback is cleared before unbinding, so no callback refers to the destroyed
     * view's fragment state.
     */
    override fun onDestroyView() {
        super.onDestroyView()
        customTabActivityHelper.setConnectionCallback(null)
        customTabActivityHelper.unbindCustomTabsService(requireActivity())
    }

    /**
     * Kotlin's toString on a null Uri gives "null", which is then opened as the URL. Only an exact
     * match with the feedback URL gets the feedback title.
     */
    override fun openUri(uri: Uri?) {
       val url =  uri.toString()
        // The feedback URL gets a fixed title. Any other URI opens under the default title.
        val simpleWebViewFragmentArgs = if (url == "https://feedback.example/app-feedback-form") {
            SimpleWebViewFragmentArgs("https://feedback.example/app-feedback-form",
                titleText =getString(AppResources.StringIds.feedbackTitle) )
        } else {
            SimpleWebViewFragmentArgs(url)
        }

        findNavController().navigateTo(NavigationEvent.NavigateTo(args = simpleWebViewFragmentArgs))
    }

    /**
     * The page state is cleared on every path, including failure and unknown request codes. The
     * signing path runs only if the banner still shows FAILED_SIGN_CERT. A failed authentication
     * does nothing except clear the state.
     */
    internal fun handleAuthenticatedState(reqCode: Int, isAuthenticated: Boolean, isPin: Boolean = false) {
        if (isAuthenticated) {
            if (reqCode == AUTH_REQUEST_CODE_SHOW_CARD) {
                homeViewModel.showMyInfoCards()
                if (isPin) {
                    // Back from the PIN screen the list makes a new card holder: the cards are
                    // shown once it is created (see onViewHolderCreated)
                    homeViewModel.markRefreshPending()
                } else {
                    handleShowMyCardsOnAuth()
                }
            } else if (reqCode == AUTH_REQUEST_CODE_SWITCH_ACCOUNT) {
                handleSwitchAccountOnAuth()
            } else if (
                reqCode == AUTH_REQUEST_CODE_SIGN_CERT &&
                (homeViewModel.certBannerStateLive.value == HomeFragmentViewModel.CertBannerState.FAILED_SIGN_CERT)
            ) {
                findNavController().navigateTo(
                    NavigationEvent.NavigateTo(
                        args = DSOnboardingStartFragmentArgs(OnboardingProcess.DIGITAL_SIGNING_OB)
                    )
                )
            }
        }
        homeViewModel.setPageState(null)
    }

    /**
     * After a PIN success, markRefreshPending was set. The holder created on return consumes that
     * flag after 500 ms and shows the cards. The flag is checked inside the delayed block, so a
     * holder created without a pending refresh does nothing.
     */
    override fun onViewHolderCreated(viewHolder: MyInfoAdapter.ViewHolder) {
        idCardViewHolder = viewHolder
        // Show the cards if a refresh after authentication is pending
        binding.rvDashboard.postDelayed({
            if (homeViewModel.shouldRefresh()) {
                homeViewModel.setMyInfoShown(true)
                handleShowMyCardsOnAuth()
                homeViewModel.clearRefreshPending()
            }
        }, 500)
    }
    /**
     * The view may be gone by the time the expansion finishes, so the scroll runs only while a
     * view exists and is at least STARTED. NO_POSITION means the holder is not bound.
     */
    private fun scrollUpToExpandedCard(position: Int) {
            if (view != null && viewLifecycleOwner.lifecycle.currentState.isAtLeast(Lifecycle.State.STARTED)) {
            if (position != RecyclerView.NO_POSITION) {
                binding.rvDashboard.smoothScrollToPosition(position)
            }
        }
    }

    /**
     * Does nothing when no holder has been stored yet. In that case the PIN path relies on
     * onViewHolderCreated instead.
     */
    private fun handleShowMyCardsOnAuth() {
        idCardViewHolder?.let {
            showMyCardsSection(it)
            homeViewModel.setMyInfoShown(true)
        }
    }

    /**
     * The result key is registered before navigating, so the switch screen's answer reaches
     * ResultClearListener.
     */
    private fun handleSwitchAccountOnAuth() {
        startFragmentResultListener("SWITCH_ACCOUNT")
        findNavController().navigateSafe(
            HomeFragmentDirections.actionHomeFragmentToCdiSwitchFragment(true),
            AppResources.NavIds.cdiSwitchFragment
        )
    }

    /**
     * Expands the card with animation and scrolls to it once the expansion listener reports state
     * 3. It also sets the chevron to expanded, updates the content description, announces the
     * change, marks the section shown through the chevron's tag, and shows the content.
     */
    private fun showMyCardsSection(viewHolder: MyInfoAdapter.ViewHolder?) {
        if (viewHolder == null) {
            return
        }

        viewHolder.binding.expandableCard.setOnExpansionUpdateListener { _, state ->
            if (state == 3)
                scrollUpToExpandedCard(viewHolder.bindingAdapterPosition)
        }
        viewHolder.binding.expandableCard.setExpanded(true, true)
        viewHolder.binding.chevron.setImageState(MyInfoAdapter.expandedState(), true)
        viewHolder.binding.chevron.contentDescription =
            getString(AppResources.StringIds.cardsExpandedDescription)
        AccessibilityAnnouncer.announce(
            viewHolder.binding.chevron,
            getString(
                AppResources.StringIds.cardsShownAnnouncement
            )
        )
        (viewHolder.binding.chevron.tag as? HomeMyInfoSection)?.shown = true
        viewHolder.binding.cardContent.visibility = View.VISIBLE
    }
    /**
     * The page state is set to NOT_AUTHENTICATED first, so onStart can restart the prompt if the
     * flow is interrupted. Without biometrics, PIN entry always opens and the method returns
     * before any prompt. With biometrics, every outcome leads to handleAuthenticatedState or
     * gotoPinEntry.
     */
    private fun gotoPinFingerprintEntry(reqCode: Int) {
        homeViewModel.setPageState(Pair(LocalAuthManager.AuthDetail.NOT_AUTHENTICATED, reqCode))
        val application = requireActivity().application
        if (!BiometricPromptLauncher.isBiometricEnabled(application)) {
            // Biometrics unavailable: the helpers below are resolved by reflection and cached
            val pinHelper = (ReflectionCache.loadClass(
                Color.argb(0, 0, 0, 0).toChar(),
                5 - View.combineMeasuredStates(0, 0),
                530 - (ViewConfiguration.getTouchSlop() shr 8)
            ) as Class<*>).getField("INSTANCE").get(null)
            // The method is cached under its own fixed key. Its Boolean result becomes the crypto
            // flag, which gotoPinEntry passes on as hasWeakBiometric.
            val useCrypto = try {
                var method = ReflectionCache.methodCache[709576736]
                if (method == null) {
                    method = (ReflectionCache.loadClass(
                        TextUtils.indexOf("", "", 0, 0).toChar(),
                        5 - (ViewConfiguration.getScrollBarFadeDuration() shr 16),
                        530 - TextUtils.indexOf("", "")
                    ) as Class<*>).getMethod("aAO_", Application::class.java)
                    ReflectionCache.methodCache[709576736] = method
                }
                (method as Method).invoke(pinHelper, application) as Boolean
            } catch (e: Throwable) {
                throw e.cause ?: e
            }
            // PIN entry opens before the second reflective call. When the flag is false, nothing
            // more runs.
            gotoPinEntry(reqCode, crypto = useCrypto)
            if (!useCrypto) {
                return
            }
            val classKey = (android.os.Process.getGidForName("") + 1).toChar()
            val classIndex = Gravity.getAbsoluteGravity(0, 0) + 5
            val minVolume = AudioTrack.getMinVolume()
            val cryptoHelper = (ReflectionCache.loadClass(
                classKey,
                classIndex,
                530 - (if (minVolume > 0.0f) 1 else if (minVolume == 0.0f) 0 else -1)
            ) as Class<*>).getField("INSTANCE").get(null)
            // Also cached under a fixed key. Its return value is not used, and the method returns
            // either way.
            try {
                var method = ReflectionCache.methodCache[-1631126456]
                if (method == null) {
                    method = (ReflectionCache.loadClass(
                        (-1 - TextUtils.indexOf("", '0')).toChar(),
                        (ViewConfiguration.getJumpTapTimeout() shr 16) + 5,
                        android.os.Process.getGidForName("") + 531
                    ) as Class<*>).getMethod("aAw_", Application::class.java)
                    ReflectionCache.methodCache[-1631126456] = method
                }
                (method as Method).invoke(cryptoHelper, application)
                return
            } catch (e: Throwable) {
                throw e.cause ?: e
            }
        }
        // Reset so the new prompt's first outcome is handled.
        bioPrmptButtonPressed = false
        BiometricPromptLauncher
            .authenticate(
                application = application,
                fragment = this,
                promptInfo = null,
                updateLastAuth = shouldUpdateLastAuth(reqCode),
                localAuthManager = localAuthManager,
                onAuthFail = {
                    handleAuthenticatedState(reqCode, false)
                },
                onAuthSuccess = { cryptoObject ->
                    if (!bioPrmptButtonPressed) {
                        // Set before any work, so a second success or failure from the same prompt
                        // is ignored.
                        bioPrmptButtonPressed = true
                        // When the crypto object carries a Mac, the reflective aAz_ check decides
                        // the outcome. False counts as authenticated. True opens PIN entry with
                        // the enrollment-changed flag set. Without a Mac, plain PIN entry opens.
                        val mac = cryptoObject?.mac
                        if (mac != null) {
                            val classKey = (ViewConfiguration.getFadingEdgeLength() shr 16).toChar()
                            val classIndex = -16777211 - Color.rgb(0, 0, 0)
                            val scrollFriction = ViewConfiguration.getScrollFriction()
                            val macVerifier = (ReflectionCache.loadClass(
                                classKey,
                                classIndex,
                                (if (scrollFriction > 0.0f) 1 else if (scrollFriction == 0.0f) 0 else -1) + 529
                            ) as Class<*>).getField("INSTANCE").get(null)
                            val requiresPinEntry = try {
                                var method = ReflectionCache.methodCache[-881808702]
                                if (method == null) {
                                    val elapsedRealtimeNanos = SystemClock.elapsedRealtimeNanos()
                                    method = (ReflectionCache.loadClass(
                                        ((if (elapsedRealtimeNanos < 0L) -1 else if (elapsedRealtimeNanos == 0L) 0 else 1) - 1).toChar(),
                                        5 - TextUtils.getOffsetBefore("", 0),
                                        530 - KeyEvent.normalizeMetaState(0)
                                    ) as Class<*>).getMethod("aAz_", Application::class.java, Mac::class.java)
                                    ReflectionCache.methodCache[-881808702] = method
                                }
                                (method as Method).invoke(macVerifier, application, mac) as Boolean
                            } catch (e: Throwable) {
                                throw e.cause ?: e
                            }
                            if (!requiresPinEntry) {
                                handleAuthenticatedState(reqCode, isAuthenticated = true)
                            } else {
                                gotoPinEntry(reqCode, true)
                            }
                        } else {
                            gotoPinEntry(reqCode)
                        }
                    }
                },
                onOtherException = { errString, e ->
                    if (!bioPrmptButtonPressed) {
                        // A KeyPermanentlyInvalidatedException means the key was invalidated, for
                        // example by a change in biometric enrollment, so PIN entry opens with
                        // that flag. Other errors show a toast with the prompt's message and open
                        // plain PIN entry. This callback does not set bioPrmptButtonPressed.
                        when (e) {
                            is KeyPermanentlyInvalidatedException -> {
                                gotoPinEntry(reqCode, true)
                            }
                            else -> {
                                NdiApplication.showToast(
                                    "Biometrics: $errString",
                                    requireActivity().application,
                                    1
                                )
                                gotoPinEntry(reqCode)
                            }
                        }
                    }
                },
                onAuthCancelled = { handleAuthenticatedState(reqCode, false)},
                onAuthFailOrOnError = {
                    if (!bioPrmptButtonPressed) {
                        // Set first, so only one PIN screen opens even if several failures or
                        // errors are reported.
                        bioPrmptButtonPressed = true
                        gotoPinEntry(reqCode)
                    }
                }
            )
    }

    /**
     * Signing-certificate authentication does not update the last-auth record. Both the biometric
     * prompt and the PIN screen receive this same value.
     */
    private fun shouldUpdateLastAuth(reqCode: Int) =
        reqCode != AUTH_REQUEST_CODE_SIGN_CERT

    private fun gotoPinEntry(reqCode: Int, keyPermanentlyInvalidated: Boolean = false, crypto: Boolean = false) {
        // PIN_AUTHENTICATING stops onStart from restarting the prompt and survives onStop, so the
        // PIN result can still read the request code.
        homeViewModel.setPageState(Pair(LocalAuthManager.AuthDetail.PIN_AUTHENTICATING, reqCode))
        // The key is built from the request code, and the "KEY_CHECK_PIN" prefix branch matches
        // it.
        startFragmentResultListener(PinVerifyFragment.getCheckPinRequestKey(reqCode))
        findNavController().navigateTo(
            NavigationEvent.NavigateTo(
                args = PinVerifyFragmentArgs(
                    purpose = "PURPOSE_CHECK_PIN",
                    verifyText = getString(AppResources.StringIds.pinEntryTitle),
                    requestCode = reqCode,
                    fragmentResultApi = true,
                    updateLastAuth = shouldUpdateLastAuth(reqCode),
                    bioEnrollmentChanged = keyPermanentlyInvalidated,
                    hasWeakBiometric = crypto
                )
            )
        )
    }

    /**
     * All three request codes derive from the home fragment's nav id. For example, a base of 1000
     * gives SHOW_CARD 1000, SWITCH_ACCOUNT 1001 and SIGN_CERT 1002, three distinct values that
     * handleAuthenticatedState compares against.
     */
    companion object {
        private val BASE_AUTH_REQUEST_CODE = AppResources.NavIds.homeFragment
        internal val AUTH_REQUEST_CODE_SWITCH_ACCOUNT = BASE_AUTH_REQUEST_CODE + 1
        internal val AUTH_REQUEST_CODE_SHOW_CARD = AUTH_REQUEST_CODE_SWITCH_ACCOUNT -1
        internal val AUTH_REQUEST_CODE_SIGN_CERT = AUTH_REQUEST_CODE_SWITCH_ACCOUNT + 1

        /**
         * Each name becomes the prefix of a no-network dialog tag in noNetworkDialog.
         */
        enum class NoNetworkForFeature {
            ESERVICE, MYINFO, REFRESH_MYINFO
        }
    }
}
