/*
 * Shows one photo identity card and, when the navigation arguments include NRIC cards, a
 * collapsible list of them, each bound through the inner MyPhotoCardBindingHelper subclass.
 * onCreate builds the main helper from the arguments, onCreateView inflates and sizes the card
 * views and restores the list from displayingNric, and onViewCreated fills in photos that arrived
 * without image data by observing the view model's person cards. Tapping a card's barcode or QR
 * view navigates to a detail destination with a copy of the card and its masked map. When this
 * destination is current again, the MASKED_ITEM_MAP result listener writes the returned map back
 * into the helper with the matching cardId.
 */
package sg.zentanix.fragment

import timber.log.Timber
import androidx.fragment.app.clearFragmentResult
import androidx.fragment.app.clearFragmentResultListener
import sg.zentanix.sp.R
import android.app.Activity
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.core.view.updateLayoutParams
import androidx.fragment.app.setFragmentResultListener
import androidx.fragment.app.viewModels
import androidx.lifecycle.lifecycleScope
import androidx.navigation.fragment.findNavController
import androidx.navigation.fragment.navArgs
import com.evernote.android.state.State
import o.CardSizeCalculator
import sg.zentanix.sp.R as CoreUiR
import common.FragmentIdentityCardBinding
import common.IdCardBinding
import o.LocalAuthManager
import common.PhotoCardBindingHelper
import common.ThemeProvider
import common.fitSystemWindowsAllEnabled
import common.findNavControllerOrNull
import o.setupToolbar
import common.navigateSafely
import common.trackEvent
import dagger.hilt.android.AndroidEntryPoint
import kotlinx.coroutines.flow.filter
import kotlinx.coroutines.flow.onCompletion
import kotlinx.coroutines.job
import kotlinx.coroutines.launch
import sg.zentanix.core.model.MyInfoPhotoCard
import sg.zentanix.core.ui.components.DebouncedClickCallback
import sg.zentanix.viewModel.MyInfoMainFragmentViewModel

/**
 * Fragment representing the identity card.
 */
@AndroidEntryPoint
class IdentityCardFragment : Hilt_IdentityCardFragment() {

    private val args: IdentityCardFragmentArgs by navArgs()

    private val viewModel: MyInfoMainFragmentViewModel by viewModels()

    private lateinit var binding: FragmentIdentityCardBinding

    /**
     * Starts as the argument's photo card; its photoData is set later when the observed person
     * cards supply it.
     */
    private var mainCard: MyInfoPhotoCard? = null

    /**
     * Assigned in onCreate, so onCreateView, onViewCreated and the result listener can use it
     * without a check.
     */
    private lateinit var mainCardBindingHelper: MyPhotoCardBindingHelper

    /**
     * Null or empty means there is no NRIC list; every use goes through a null-safe call.
     */
    private var nricCards: List<MyInfoPhotoCard>? = null

    /**
     * Holds one helper per inflated NRIC card view, in the order of nricCards. showNricCard
     * rebuilds it, and the photo observer and the masked-map listener search it by cardId.
     */
    val idCardBindingHelperList: MutableList<MyPhotoCardBindingHelper> = mutableListOf()

    @State
    var displayingNric: Boolean = false

    /**
     * -1 means not yet computed. The first card view that is laid out fills it with the first
     * value from CardSizeCalculator, and every later card view and the last-update label reuse
     * that width.
     */
    private var cardWidth: Int = -1

    override val fragmentId: Int get() = R.id.identityCardFragment

    override val currentFeature: LocalAuthManager.Feature
        get() = LocalAuthManager.Feature.IDENTITY_CARD

    override fun notAuthenticatedState() {
        binding.noAuthLayout.root.visibility = View.VISIBLE
    }

    override fun authenticatedState() {
        binding.noAuthLayout.root.visibility = View.GONE
    }

    override fun authenticationFailedState() {
        // Pops back to myInfoMainFragment; inclusive = false keeps that destination on the stack.
        findNavController().popBackStack(R.id.myInfoMainFragment, false)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        mainCard = args.photoCard
        nricCards = args.nricCards.toList()
        // The getter returns null until onCreateView assigns binding, so the helper can exist
        // before any view does.
        mainCardBindingHelper = MyPhotoCardBindingHelper(
            photoCard = args.photoCard,
            debouncer = debouncer,
            layoutBindingGetter = {
                if (::binding.isInitialized) binding.cardBinding else null
            }
        )
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = FragmentIdentityCardBinding.inflate(inflater, container, false)
        viewModel.refreshLastUpdatedTime()
        // In landscape the root also takes system-window insets, leaving top and bottom padding
        // and the left margin off.
        if (ThemeProvider.isLandscape(requireActivity())) {
            binding.flRoot.fitSystemWindowsAllEnabled(paddingTop = false, paddingBottom = false, marginLeft = false)
        }
        binding.scrollView.fitSystemWindowsAllEnabled(
            paddingLeft = false, paddingTop = false, paddingRight = false, marginLeft = false, consume = false
        )
        binding.appBar.root.fitSystemWindowsAllEnabled(
            paddingLeft = false, paddingRight = false, paddingBottom = false, marginLeft = false, consume = false
        )
        binding.appBar.toolbar.setupToolbar(
            title = "",
            iconTintColor = CoreUiR.color.colorOnBackground,
            onBackClick = {
                findNavController().navigateUp()
            },
            debouncer = debouncer
        )

        Timber.d(
            "Debug -- %s (info) -- %s",
            "cardview transitionName = ",
            getString(R.string.card_transition_name, args.photoCard.cardId)
        )
        // The name comes from cardId and the same string resource the NRIC cards use, so each card
        // view gets a distinct transition name.
        binding.cardBinding.cvMyInfoCard.transitionName = getString(R.string.card_transition_name, args.photoCard.cardId)

        binding.cardBinding.cvMyInfoCard.updateLayoutParams {
            if (cardWidth == -1) {
                cardWidth = CardSizeCalculator.calculateCardSize(requireActivity()).first
            }
            width = cardWidth
        }

        // Runs after binding is assigned, so the helper's getter now returns the main card layout.
        mainCardBindingHelper.bindingPendingItems()

        // When the saved state says the list was showing, the card views and button text are
        // rebuilt, with false passed to the toggle's setExpanded instead of the default true.
        if (displayingNric) {
            showNricCard(expanded = false)
        } else {
            // The button is only prepared when the main card is not an ID card and at least one
            // NRIC card exists. For example, idCard == true or an empty nricCards skips this, and
            // setListeners then attaches a click handler only if the button is visible.
            if (mainCard != null && mainCard?.idCard == false && nricCards != null && nricCards?.isNotEmpty() == true) {
                hideNricCard()
            }
        }
        // Gives the last-update label the same width as the cards.
        binding.tvLastUpdate.updateLayoutParams<ViewGroup.LayoutParams> {
            width = cardWidth
        }
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        mainCardBindingHelper.startPreLoading()

        // use live data
        mainCard?.takeIf { it.hasPhoto }?.let {
            // Only a card with hasPhoto but no photoData starts a cache refresh and the observer;
            // a card that already has its photo skips both.
            if (it.photoData == null) {
                viewModel.refreshCachedData()
                viewModel.observePersonCards().observe(viewLifecycleOwner) { result ->
                    if (result == null) return@observe
                    // item type 3 holds the photo cards
                    result.find { card -> card.cardItemType == 3 }
                        ?.cards?.forEach item@{ card ->
                            if (mainCard?.let { it.cardId == card.cardId } == true) {
                                // Writes the photo back into mainCard so the loaded data stays
                                // with the card passed on to the detail screens.
                                mainCard?.photoData = card.photoData
                                mainCardBindingHelper.loadPhoto(card.photoData)
                            }
                            // Updating the NRIC list entries as well means helpers that
                            // showNricCard creates later bind the photo directly.
                            nricCards?.filter { nric -> nric.cardId == card.cardId }
                                ?.forEach { nric -> nric.photoData = card.photoData }
                            // Helpers that already exist have their card updated and reload the
                            // photo in place.
                            idCardBindingHelperList.filter {
                                it.photoCard.cardId == card.cardId
                            }.forEach {
                                it.photoCard.photoData = card.photoData
                                it.loadPhoto(card.photoData)
                            }
                        }
                }
            }
        }
        viewModel.observeLastUpdatedLabel().observe(viewLifecycleOwner) {
            binding.tvLastUpdate.text = it
        }
    }

    override fun setFragmentResultListeners() {
        super.setFragmentResultListeners()
        // MASKED_ITEM_MAP is the only key with a handler; any other key in the list is ignored
        // here.
        fragmentResultListeners?.forEach { key ->
            when (key) {
                "MASKED_ITEM_MAP" -> {
                    val requestKey = "MASKED_ITEM_MAP"
                    // Captured once, so the filter below compares each back-stack entry against
                    // this fragment's own destination.
                    val currentDestinationId = fragmentId
                    findNavControllerOrNull()?.let { controller ->
                        setFragmentResultListener(requestKey) { _, bundle ->
                            viewLifecycleOwner.lifecycleScope.launch {
                                // Waits until the current back-stack entry is this destination, so
                                // the result is applied only after the detail screen has been
                                // left.
                                controller.currentBackStackEntryFlow
                                    .filter { entry -> entry.destination.id == currentDestinationId }
                                    .onCompletion {
                                        Timber.d(
                                            "Debug -- %s (info) -- %s",
                                            "setFragmentResultListenerAndClear",
                                            "onCompletion for $requestKey"
                                        )
                                    }
                                    .collect {
                                        Timber.d(
                                            "Debug -- %s (info) -- %s",
                                            "setFragmentResultListenerAndClear",
                                            "collect for $requestKey"
                                        )
                                        // A missing cardId gives -1. That value is looked up in
                                        // the NRIC helpers and gives null unless one of them has
                                        // id -1.
                                        val cardId = bundle.getInt("cardId", -1)
                                        val handlePair: MyPhotoCardBindingHelper? = if (cardId != mainCardBindingHelper.photoCard.cardId) {
                                            idCardBindingHelperList.find {
                                                it.photoCard.cardId == cardId
                                            }
                                        } else {
                                            mainCardBindingHelper
                                        }
                                        // Restores the returned masked map, then redraws the
                                        // details using the card's current showingFullDetails
                                        // flag.
                                        handlePair?.run {
                                            restoreMaskedMap(bundle)
                                            updateDetails(photoCard.showingFullDetails)
                                        }
                                        // Removing the key and clearing both the result and the
                                        // listener stops a repeat delivery.
                                        // onShowBarcodeViewClicked calls
                                        // startFragmentResultListener with this key again before
                                        // each navigation.
                                        fragmentResultListeners?.remove(requestKey)
                                        this@IdentityCardFragment.clearFragmentResult(requestKey)
                                        this@IdentityCardFragment.clearFragmentResultListener(requestKey)
                                        // stop collecting once the result has been handled
                                        this@launch.coroutineContext.job.cancel()
                                    }
                            }
                        }
                    }
                }
            }
        }
    }

    override fun setListeners() {
        super.setListeners()
        mainCardBindingHelper.addListener()
        // The click handler is attached only if the button is visible when this runs.
        if (binding.btnOpenCard.visibility == View.VISIBLE) {
            binding.btnOpenCard.setOnClickListener {
                debouncer.onClick {
                    if (displayingNric) {
                        hideNricCard()
                    } else {
                        showNricCard()
                    }
                }
            }
        }
    }

    /**
     * Sets displayingNric first, so the button toggles in the right direction even when there are
     * no cards to inflate.
     */
    private fun showNricCard(expanded: Boolean = true) {
        displayingNric = true
        val cards = nricCards
        // Views are rebuilt only when their count differs from the card count. For example, with 2
        // cards and a freshly inflated empty container, both are inflated; with 2 cards and 2
        // children, the existing views and helpers are kept.
        if (cards == null || cards.size != binding.nricContainer.childCount) {
            idCardBindingHelperList.clear()
            nricCards?.forEach { card ->
                val cardBinding = IdCardBinding.inflate(layoutInflater, binding.nricContainer, false)
                Timber.d(
                    "Debug -- %s (info) -- %s",
                    "barcode transitionName = ",
                    getString(R.string.card_transition_name, card.cardId)
                )
                cardBinding.cvMyInfoCard.transitionName = getString(R.string.card_transition_name, card.cardId)
                // Shares cardWidth with the main card, computing it here if no view has done so
                // yet.
                cardBinding.cvMyInfoCard.updateLayoutParams {
                    if (cardWidth == -1) {
                        cardWidth = CardSizeCalculator.calculateCardSize(requireActivity()).first
                    }
                    width = cardWidth
                }
                // Each helper's getter returns its own inflated binding, so it can never be null.
                val helper = MyPhotoCardBindingHelper(
                    photoCard = card,
                    debouncer = debouncer,
                    layoutBindingGetter = {
                        cardBinding
                    }
                )
                // The card is bound, preloaded, given its pending items and listeners, and only
                // then recorded and attached to the container.
                PhotoCardBindingHelper.bindCard(cardBinding, card)
                helper.startPreLoading()
                helper.bindingPendingItems()
                helper.addListener()
                idCardBindingHelperList.add(helper)
                binding.nricContainer.addView(cardBinding.root)
            }
        }
        nricCards?.let {
            // One card gives a label naming that card's showCardLabel; two or more give the
            // generic text. The same rule is used in hideNricCard.
            val text = if (it.size == 1) {
                getString(R.string.hide_card_with_label, it[0].showCardLabel)
            } else {
                getString(R.string.hide_cards)
            }
            updateOpenCardButton(text = text, useDownArrow = false)
        }
        // Passes the expanded argument to the toggle, so a restore after recreation can differ
        // from a user tap.
        binding.nricToggle.setExpanded(expanded)
    }

    private fun hideNricCard() {
        // Only resets the flag, the button and the toggle; the inflated views and helpers stay for
        // the next showNricCard.
        displayingNric = false
        nricCards?.let {
            val text = if (it.size == 1) {
                getString(R.string.show_card_with_label, it[0].showCardLabel)
            } else {
                getString(R.string.show_cards)
            }
            updateOpenCardButton(text = text, useDownArrow = true)
        }
        binding.nricToggle.collapse()
    }

    /**
     * Each call makes the button visible and fades it in from alpha 0, so every toggle animates
     * the new label.
     */
    private fun updateOpenCardButton(text: String, useDownArrow: Boolean) {
        binding.btnOpenCard.text = text
        binding.btnOpenCard.visibility = View.VISIBLE
        binding.btnOpenCard.alpha = 0f
        binding.btnOpenCard.animate().alpha(1f)
        // A down arrow goes with the "show" text and an up arrow with the "hide" text; a drawable
        // that can't be loaded leaves the icon unchanged.
        ContextCompat.getDrawable(
            requireContext(),
            if (useDownArrow) {
                R.drawable.ic_arrow_down
            } else {
                R.drawable.ic_arrow_up
            }
        )?.apply {
            ThemeProvider.tintDrawable(
                this,
                ContextCompat.getColor(requireContext(), CoreUiR.color.colorOnBackground)
            )
            // Sets only the start-side (left) drawable and clears the other three.
            binding.btnOpenCard.setCompoundDrawablesWithIntrinsicBounds(this, null, null, null)
        }
    }

    /**
     * Is an inner class so its overrides can reach the fragment's binding, navigation, analytics
     * and result-listener setup. By default it gets the activity through the fragment's
     * getActivity.
     */
    inner class MyPhotoCardBindingHelper(
        photoCard: MyInfoPhotoCard,
        debouncer: DebouncedClickCallback,
        activityGetter: () -> Activity? = this@IdentityCardFragment::getActivity,
        layoutBindingGetter: () -> IdCardBinding?
    ) : PhotoCardBindingHelper(
        photoCard,
        debouncer,
        activityGetter,
        layoutBindingGetter
    ) {
        /**
         * Flips the card's showingFullDetails state by filling details with its inverse.
         */
        override fun onShowDetailsClicked() {
            fillDetails(!photoCard.showingFullDetails)
        }

        override fun onShowBarcodeViewClicked(
            photoCard: MyInfoPhotoCard?,
            view: View?,
            hasBarcode: Boolean,
            isQr: Boolean
        ) {
            // Does nothing unless both the card and the tapped view are present.
            photoCard?.let { card ->
                view?.run {
                    Timber.d("Transition name: $transitionName")
                    // Registers the result listener before navigating, so the masked map returned
                    // by the detail screen is handled on return.
                    startFragmentResultListener("MASKED_ITEM_MAP")
                    // The detail screen gets a deepCopy of the card together with the current
                    // masked map; a QR card goes to the QR destination and any other card to the
                    // barcode destination.
                    val action = if (isQr) {
                        IdentityCardFragmentDirections.actionIdentityCardFragmentToIdentityCardQrCodeFragment(
                            card.deepCopy(),
                            saveMaskedMap(),
                            true
                        )
                    } else {
                        IdentityCardFragmentDirections.actionIdentityCardFragmentToIdentityCardBarcodeFragment(
                            card.deepCopy(),
                            saveMaskedMap(),
                            true
                        )
                    }
                    // A card with a barcode logs "open barcode" even when isQr is true; "open qr"
                    // is logged only without a barcode, and a card with neither logs nothing.
                    if (hasBarcode) {
                        analytics.trackEvent("myinfo_feature", "myinfo_feature",
                            String.format("open barcode %s", card.cardTitle)
                        )
                    } else if (isQr) {
                        analytics.trackEvent("myinfo_feature", "myinfo_feature",
                            String.format("open qr %s", card.cardTitle)
                        )
                    }
                    // Navigation starts at once when the scroll view is already at the top.
                    // Otherwise it scrolls smoothly to the top and navigates 150 ms later.
                    if (binding.scrollView.scrollY == 0) {
                        findNavController().navigateSafely(action, if (isQr) { R.id.identityCardQrCodeFragment } else { R.id.identityCardBarcodeFragment })
                    } else {
                        binding.scrollView.smoothScrollTo(0, 0)
                        binding.scrollView.postDelayed ({
                            findNavController().navigateSafely(action, if (isQr) { R.id.identityCardQrCodeFragment } else { R.id.identityCardBarcodeFragment })
                        }, 150L)
                    }
                }
            }
        }

        /**
         * Public entry point the masked-map result listener uses to redraw details after restoring
         * the map.
         */
        fun updateDetails(showDetails: Boolean) {
            fillDetails(showDetails)
        }
    }
}
