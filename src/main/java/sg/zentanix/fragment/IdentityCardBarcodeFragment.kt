/*
 * Shows one photo ID card full-screen with a CODE_39 barcode built from the card summary, behind
 * local authentication. onCreateView inflates the binding, hooks the back button, applies window
 * insets and sizes the card to the screen. onViewCreated then builds the card helper, draws or
 * collapses the barcode, fetches a missing photo and observes the last-update label. The
 * authentication callbacks switch the locked overlay and window styling. Back and the close button
 * share one exit path: fade out, send the masked-item map as a fragment result, then navigate up.
 */
package sg.zentanix.fragment

import sg.zentanix.sp.R
import android.app.Activity
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.animation.Animation
import android.view.animation.AnimationUtils
import androidx.activity.addCallback
import androidx.core.view.isVisible
import androidx.core.view.updateLayoutParams
import androidx.fragment.app.setFragmentResult
import androidx.fragment.app.viewModels
import androidx.navigation.fragment.findNavController
import androidx.navigation.fragment.navArgs
import com.google.zxing.BarcodeFormat
import timber.log.Timber
import common.CardDetailUtils
import common.ThemeProvider
import common.fitSystemWindowsAllEnabled
import o.CardSizeCalculator
import common.FragmentBarcodeBinding
import common.IdCardBinding
import o.LocalAuthManager
import common.PhotoCardBindingHelper
import common.UiUtils
import common.WindowUtils
import common.findNavControllerOrNull
import dagger.hilt.android.AndroidEntryPoint
import sg.zentanix.core.model.MyInfoPhotoCard
import sg.zentanix.core.ui.components.DebouncedClickCallback
import sg.zentanix.viewModel.MyInfoMainFragmentViewModel

@AndroidEntryPoint
class IdentityCardBarcodeFragment : Hilt_IdentityCardBarcodeFragment() {

    companion object {

    }

    /**
     * Supplies photoCard, maskedMap, returnFragmentResult, and the card id used for the transition
     * name.
     */
    val args: IdentityCardBarcodeFragmentArgs by navArgs()

    /**
     * File: IdentityCardBarcodeFragment.kt
     *
     * Responsible for:
     * - Displaying a CODE_39 barcode derived from the cardSummary of MyInfoPhotoCard
     * - Providing a full-screen barcode view for scanning
     */

    private var photoCard: MyInfoPhotoCard? = null
    /**
     * Created in onCreateView; the helper's layout getter checks isInitialized, so it returns null
     * rather than throwing if it runs before inflation.
     */
    private lateinit var binding: FragmentBarcodeBinding
    private val viewModel: MyInfoMainFragmentViewModel by viewModels()
    /**
     * Built in onViewCreated and used by the auth callbacks, setListeners and goBack, so those
     * must run after onViewCreated.
     */
    private lateinit var mainCardBindingHelper: MyPhotoCardBindingHelper

    /**
     * Returns the navigation destination id of this fragment.
     */
    override val fragmentId: Int get() = R.id.identityCardBarcodeFragment

    /**
     * Called immediately after onCreateView() has returned.
     *
     * @param savedInstanceState Contains the saved state from the last onSaveInstanceState(Bundle), or null if no state was saved.
     */
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Set photoCard and disable barcode visibility initially
        photoCard = args.photoCard

        // This sets the flag on the argument object itself, so args.photoCard and photoCard see
        // the same change.
        photoCard?.showBarcode = false

        mainCardBindingHelper = MyPhotoCardBindingHelper(
            args.photoCard,
            debouncer,
            layoutBindingGetter = { if (::binding.isInitialized) binding.incIdCard else null })
        // The flag lives in the fragment-scoped view model, so the masked map from the arguments
        // is restored only on the first view creation and not again while that view model
        // survives.
        if (viewModel.isConsentRecorded().not()) {
            args.maskedMap?.let { mainCardBindingHelper.restoreMaskedMap(it) }
            viewModel.markConsentRecorded(true)
        }
        mainCardBindingHelper.startPreLoading()

        mainCardBindingHelper.bindingPendingItems()

        // Bind barcode info if available
        photoCard?.cardSummary?.let { cardSummary ->
            val barcode = cardSummary.barcode
            // A null or blank barcode, e.g. "" or "   ", takes the collapse branch. A null
            // photoCard or cardSummary skips both branches, leaving the layout as inflated.
            if (!barcode.isNullOrBlank()) {
                val barcodeBitmap = CardDetailUtils.generateBarcode(
                    barcode,
                    requireActivity(),
                    resources.getDimensionPixelSize(R.dimen.BARCODE_HEIGHT),
                    null,
                    BarcodeFormat.CODE_39
                )

                binding.ivBarcode.setImageBitmap(barcodeBitmap)
                binding.flBarcodeLayout.visibility = View.VISIBLE
            } else {
                // Hide barcode layout when data is unavailable
                binding.flBarcodeLayout.apply {
                    // INVISIBLE alone would keep its space, so minimum height and layout height
                    // are also zeroed to remove the gap.
                    visibility = View.INVISIBLE
                    minimumHeight = 0
                    layoutParams.height = 0
                }
            }
        }

        val fadeInAnimation =
            AnimationUtils.loadAnimation(requireContext(), R.anim.fade_in)

        // Runs whether or not a barcode was drawn; a collapsed layout has no visible effect.
        binding.flBarcodeLayout.startAnimation(fadeInAnimation)
        // The photo is fetched only when the card says it has one but carries no image data.
        photoCard?.takeIf { it.hasPhoto }?.let {
            if (photoCard?.photoData == null) {
                viewModel.refreshCachedData()
                // Runs on every emission while the view exists. Each match overwrites photoData
                // and reloads the photo.
                viewModel.observePersonCards().observe(viewLifecycleOwner) { cards ->
                    if (cards.isNullOrEmpty().not()) {
                        // Picks the group whose cardItemType is 3, then the card in it with the
                        // same cardId as this one. With no match, nothing changes.
                        val cards = cards!!.find { it.cardItemType == 3 }?.cards
                        cards?.find { photoCard?.let { p -> it.cardId == p.cardId } == true }?.let {
                            photoCard?.photoData = it.photoData
                            mainCardBindingHelper.loadPhoto(it.photoData)
                        }
                    }
                }
            }
        }

        viewModel.observeLastUpdatedLabel().observe(viewLifecycleOwner) {
            binding.tvLastUpdate.text = it
        }
    }

    /**
     * Called to have the fragment instantiate its user interface view.
     *
     * @return The root view of the fragment's UI.
     */
    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // Handle back button press
        requireActivity().onBackPressedDispatcher.also {
            // Bound to the view lifecycle, so the callback goes away with the view. A 400 ms
            // debounce keeps repeated back presses from starting several exits.
            it.addCallback(viewLifecycleOwner, true) {
                debouncer.onClick(400) { closeFragment() }
            }
        }

        binding = FragmentBarcodeBinding.inflate(inflater, container, false)
        viewModel.refreshLastUpdatedTime()
        // Only tablets let the content container take system-window insets, and not on the left
        // side.
        if (ThemeProvider.isTablet(requireActivity())) {
            binding.clContent.fitSystemWindowsAllEnabled(
                paddingLeft = false, paddingRight = false, marginLeft = false, consume = false
            )
        }


        // The barcode strip gets side margins from the insets so it clears cutouts and the system
        // bars.
        binding.flBarcodeLayout.fitSystemWindowsAllEnabled(
            paddingLeft = false, paddingTop = false, paddingRight = false, paddingBottom = false,
            marginLeft = true, marginRight = true, consume = false
        )

        // A bottom inset margin keeps the close button above the navigation bar.
        binding.btnClose.fitSystemWindowsAllEnabled(
            paddingLeft = false, paddingTop = false, paddingRight = false, paddingBottom = false,
            marginLeft = false, marginBottom = true, consume = false
        )


        photoCard?.let { PhotoCardBindingHelper.bindCard(binding.incIdCard, it) }

        binding.root.transitionName =
            "testGrp"

        // The name is built from the card id, so a shared-element transition pairs only with a
        // view given the same string.
        binding.incIdCard.cvMyInfoCard.transitionName =
            getString(R.string.card_transition_name, args.photoCard.cardId)
        // Calculate card size for the current screen
        val cardSize = CardSizeCalculator.calculateCardSize(requireActivity())
        // Set the calculated width to the card view
        binding.incIdCard.cvMyInfoCard.updateLayoutParams {
            // The width comes from CardSizeCalculator; the last-update label below reuses it so
            // the two line up.
            width = cardSize.first
        }

        binding.tvLastUpdate.updateLayoutParams {
            width = cardSize.first

        }


        return binding.root
    }


    /**
     * Applies the window style for this fragment.
     */
    override fun setSystemBarColor() {
        UiUtils.applyWindowStyle(requireContext(), requireActivity().window, navigationBarColor = android.R.color.transparent)
    }

    /**
     * Returns the feature type for authentication.
     *
     * @return The feature type.
     */
    override val currentFeature: LocalAuthManager.Feature get() = LocalAuthManager.Feature.IDENTITY_CARD


    /**
     * Handles the authenticated state by updating the details and applying the background.
     */
    override fun authenticatedState() {
        binding.notAuthenticatedLayout.root.visibility = View.GONE
        // Redraws with whatever full or masked state the card already holds; the authenticated
        // argument is only logged.
        mainCardBindingHelper.run { updateDetails(photoCard.showingFullDetails, true) }
        // Dims the window fully (1f). onStop undoes this with -1f and restoreWindow.
        setBackgroundAndStartEntry()
    }

    /**
     * Handles the not authenticated state by updating UI visibility.
     */
    override fun notAuthenticatedState() {
        binding.notAuthenticatedLayout.root.visibility = View.VISIBLE
    }

    /**
     * Handles the authentication failed state by navigating back.
     */
    override fun authenticationFailedState() {
        // Pops back to the auth-failed destination and keeps it on screen. If that destination
        // isn't on the back stack, nothing is popped.
        findNavController().popBackStack(R.id.fragmentAuthFailed, false)
    }

    /**
     * Called when the fragment is resumed. Announces the barcode for accessibility.
     */
    override fun onResume() {
        super.onResume()
        binding.flBarcodeLayout.announceForAccessibility(getString(R.string.barcode_accessibility_message))
    }

    /**
     * Called when the fragment is stopped. Restores the window state.
     */
    override fun onStop() {
        super.onStop()
        requireActivity().window.also {
            // Undoes the background that setBackgroundAndStartEntry applied to the same root view.
            UiUtils.restoreWindow(it!!, binding.root)
            WindowUtils.setWindowDimAmount(it, -1f)
        }
    }

    /**
     * Initializes the fragment's view components and listeners.
     */
    override fun setListeners() {
        super.setListeners()
        mainCardBindingHelper.addListener()
        binding.btnClose.setOnClickListener {
            debouncer.onClick {
                // Disabling the button stops a second tap from starting a second exit while the
                // fade runs.
                binding.btnClose.isEnabled = false

                closeFragment()
            }
        }
    }

    /**
     * Applies the background and window style for the entry.
     */
    private fun setBackgroundAndStartEntry() {

        requireActivity().window.also {
            UiUtils.applyBackground(it!!, binding.root)
            UiUtils.applyWindowStyle(requireContext(), it, lightStatusBar = false)
            WindowUtils.setWindowDimAmount(it, 1f)
        }


    }

    /**
     * Closes the fragment with animation.
     */
    private fun closeFragment() {
        // Only a visible barcode is faded. At the end it is set INVISIBLE so it doesn't reappear
        // while the button is still fading.
        if (binding.flBarcodeLayout.isVisible) {
            with(AnimationUtils.loadAnimation(requireContext(), R.anim.fade_out)) {
                setAnimationListener(object : Animation.AnimationListener {
                    override fun onAnimationStart(p0: Animation) {}
                    override fun onAnimationEnd(p0: Animation) {
                        binding.flBarcodeLayout.visibility = View.INVISIBLE
                    }

                    override fun onAnimationRepeat(p0: Animation) {
                    }
                })
                binding.flBarcodeLayout.startAnimation(this)
            }
        }
        // The barcode fade and this button fade run side by side. Navigation waits only for the
        // button's medium-duration fade to end.
        with(binding) {
            btnClose.animate()
                .alpha(0f)
                .setDuration(requireContext().resources.getInteger(android.R.integer.config_mediumAnimTime).toLong())
                .withEndAction {
                    goBack()
                }
        }
    }


    /**
     * Navigates back to the previous fragment.
     */
    private fun goBack() {
        // Without a nav controller nothing happens, so no result is sent either.
        findNavControllerOrNull()?.let {
            // The map is saved on every exit but sent only when the caller asked for it. It goes
            // out before navigateUp, so the previous screen can read it under "MASKED_ITEM_MAP".
            val bundle = mainCardBindingHelper.saveMaskedMap()
            if (args.returnFragmentResult) {
                setFragmentResult("MASKED_ITEM_MAP", bundle)
            }
            it.navigateUp()
        }
    }

    /**
     * Being inner, its default activity getter reads this fragment's current activity instead of
     * holding a fixed reference.
     */
    inner class MyPhotoCardBindingHelper(
        photoCard: MyInfoPhotoCard,
        debouncer: DebouncedClickCallback,
        activityGetter: () -> Activity? = this@IdentityCardBarcodeFragment::getActivity,
        layoutBindingGetter: () -> IdCardBinding?
    ) : PhotoCardBindingHelper(photoCard, debouncer, activityGetter, layoutBindingGetter) {
        override fun onShowDetailsClicked() {
            Timber.d(
                "Debug -- %s (info) -- %s",
                "onShowDetailsClicked",
                "showingFullDetails=${photoCard.showingFullDetails}"
            )
            // Flips the card between full and masked details using the card's current
            // showingFullDetails flag.
            fillDetails(photoCard.showingFullDetails.not())
        }

        fun updateDetails(fullDetails: Boolean, authenticated: Boolean) {
            Timber.d(
                "Debug -- %s (info) -- %s",
                "updateDetails",
                "fullDetails=$fullDetails authenticated=$authenticated"
            )
            // Only fullDetails affects what is drawn.
            fillDetails(fullDetails)
        }
    }
}
