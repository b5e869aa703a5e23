/*
 * Shows an identity photo card in condensed form with a QR code built from the card summary, and
 * brightens the screen while the user is authenticated. onCreateView inflates the binding,
 * registers back handling, sizes the card and sets transition names. onViewCreated then builds the
 * inner binding helper, binds the card, draws the QR bitmap and fades it in. If the card reports a
 * photo but has no photo data, the photo is filled from cached person cards. Closing plays a
 * fade-out and then pops the back stack, optionally returning the masked-item map as a fragment
 * result; onStop resets the brightness.
 */
package sg.zentanix.fragment

import timber.log.Timber
import android.app.Activity
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.animation.Animation
import android.view.animation.AnimationUtils

import androidx.activity.addCallback
import androidx.fragment.app.setFragmentResult
import androidx.fragment.app.viewModels
import androidx.navigation.fragment.findNavController
import androidx.navigation.fragment.navArgs

import com.google.zxing.BarcodeFormat

import dagger.hilt.android.AndroidEntryPoint

import o.BiometricPromptLauncher
import common.CardDetailUtils
import o.CardSizeCalculator
import common.IdCardBinding
import common.IdentityCardQrCodeBinding
import o.LocalAuthManager
import common.ThemeProvider
import common.findNavControllerOrNull
import common.fitSystemWindowsAllEnabled
import common.PhotoCardBindingHelper
import sg.zentanix.sp.R

import sg.zentanix.core.model.MyInfoPhotoCard
import sg.zentanix.core.ui.components.DebouncedClickCallback
import sg.zentanix.viewModel.MyInfoMainFragmentViewModel

/**
 * Fragment displaying QR code for identity card verification
 */
@AndroidEntryPoint
class IdentityCardQrCodeFragment : Hilt_IdentityCardQrCodeFragment() {

    val args: IdentityCardQrCodeFragmentArgs by navArgs()
    private lateinit var binding: IdentityCardQrCodeBinding
    private var photoCard: MyInfoPhotoCard? = null

    override val currentFeature: LocalAuthManager.Feature get() = LocalAuthManager.Feature.IDENTITY_CARD

    override val fragmentId: Int get() = R.id.identityCardQrCodeFragment

    /**
     * This is lateinit and is assigned only in onViewCreated, so setListeners and closeFragment
     * throw if they run before that.
     */
    private lateinit var mainCardBindingHelper: MyPhotoCardBindingHelper
    
    private val viewModel: MyInfoMainFragmentViewModel by viewModels()

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        binding.incIdCard.cardFooter.visibility = View.INVISIBLE

        // Setup card detail
        photoCard = args.photoCard
        // The flag is cleared before bindCardViews runs, so the card's own barcode is not shown
        // alongside the QR code.
        photoCard?.showBarcode = false

        // Condensed card binding
        mainCardBindingHelper = MyPhotoCardBindingHelper(
            args.photoCard,
            debouncer,
            layoutBindingGetter = { if (::binding.isInitialized) binding.incIdCard else null }
        )
        // Passing a getter rather than the binding lets the helper ask for the card layout at any
        // time: it gets null until binding is inflated instead of an exception.
        mainCardBindingHelper.isCondensedOnly = true
        
        // Restore the masked items only once
        if (!viewModel.isConsentRecorded()) {
            // The view model's flag gates this restore, so a later onViewCreated on the same view
            // model does not re-apply the passed mask. A null maskedMap still sets the flag.
            args.maskedMap?.let {
                mainCardBindingHelper.restoreMaskedMap(it)
            }
            viewModel.markConsentRecorded(true)
        }
        
        // The order here is preloading, then card view binding, then pending items.
        mainCardBindingHelper.startPreLoading()

        // Init card views
        photoCard?.let {
            PhotoCardBindingHelper.bindCardViews(binding.incIdCard, it)
        }
        
        mainCardBindingHelper.bindingPendingItems()  // First Load

        // Generate and set QR code
        photoCard?.cardSummary?.qrcode?.let { qrcodeData ->
            if (qrcodeData.isNotBlank()) {
                // A null or blank qrcode leaves ivQrCode without an image. Otherwise the bitmap is
                // rendered at the pixel size read from this dimen.
                val qrCodeSize = resources.getDimensionPixelSize(R.dimen.qr_code_size)
                val qrCodeBitmap = CardDetailUtils.generateBarcode(
                    qrcodeData,
                    requireActivity(),
                    qrCodeSize,
                    null,
                    BarcodeFormat.QR_CODE
                )
                binding.ivQrCode.setImageBitmap(qrCodeBitmap)
            }
        }

        // Start QR animation
        val animation = AnimationUtils.loadAnimation(requireContext(), R.anim.qr_fade_in)
        binding.clBottomQr.startAnimation(animation)

        // If photo data is missing, take it from the cached person cards
        if (photoCard?.hasPhoto == true && photoCard?.photoData == null) {
            viewModel.refreshCachedData()
            // The observer is bound to viewLifecycleOwner, so each emission while the view exists
            // reloads the photo.
            viewModel.observePersonCards().observe(viewLifecycleOwner) { personCards ->
                val cachedCard = personCards?.find { it.cardItemType == 3 }
                val freshCard = cachedCard?.cards?.find { item -> item.cardId == photoCard?.cardId }
                if (freshCard != null) {
                    photoCard?.photoData = freshCard.photoData
                    mainCardBindingHelper.loadPhoto(freshCard.photoData)
                }
            }
        }

        // Observe last updated label
        viewModel.observeLastUpdatedLabel().observe(viewLifecycleOwner) { label ->
            binding.tvLastUpdated.text = label
        }
    }

    override fun notAuthenticatedState() {
        binding.incNotAuthenticated.root.visibility = View.VISIBLE
    }

    override fun authenticatedState() {
        binding.incNotAuthenticated.root.visibility = View.GONE
        val window = requireActivity().window
        // Full brightness is applied only on the authenticated path. onStop resets it with -1f.
        BiometricPromptLauncher.setScreenBrightness(window, 1f)
    }

    override fun authenticationFailedState() {
        // This pops back to myInfoMainFragment and leaves it on the stack (inclusive is false).
        findNavController().popBackStack(R.id.myInfoMainFragment, false)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // Back presses run the animated closeFragment instead of an immediate pop. The callback is
        // tied to the view lifecycle.
        requireActivity().onBackPressedDispatcher.addCallback(viewLifecycleOwner, true) {
            closeFragment()
        }

        this.binding = IdentityCardQrCodeBinding.inflate(inflater, container, false)

        // The refresh is requested here, before onViewCreated starts observing the label.
        viewModel.refreshLastUpdatedTime()

        // Apply window insets
        binding.root.fitSystemWindowsAllEnabled(
            paddingLeft = false, paddingTop = false, paddingRight = false, paddingBottom = true, marginLeft = false, consume = false
        )
        // The root pads only its bottom inset and the QR container pads only its top. Neither
        // consumes the insets.
        binding.clBottomQr.fitSystemWindowsAllEnabled(
            paddingLeft = false, paddingTop = true, paddingRight = false, paddingBottom = false, marginLeft = false, consume = false
        )

        binding.root.transitionName = "testGrp"
        // The transition name is keyed by card id, so a shared-element transition can match this
        // card view.
        binding.incIdCard.cvMyInfoCard.transitionName = getString(R.string.shared_id_card, args.photoCard.cardId)
        
        // Calculate and set card dimensions
        binding.incIdCard.cvMyInfoCard.let { cardView ->
            val layoutParams = cardView.layoutParams
            // The calculated width and height replace the card's layout params. Reassigning the
            // params applies them to the view.
            val (width, height) = CardSizeCalculator.calculateCardSize(requireActivity())
            layoutParams.width = width
            layoutParams.height = height
            cardView.layoutParams = layoutParams
        }
        
        return binding.root
    }

    override fun setListeners() {
        super.setListeners()
        mainCardBindingHelper.addListener()

        // The debouncer guards against repeated taps starting the close animation more than once.
        binding.btnClose.setOnClickListener { debouncer.onClick { closeFragment() } }
    }

    override fun setSystemBarColor() {
        ThemeProvider.applyWindowColor(
            context = requireContext(),
            window = requireActivity().window,
            colorRes = android.R.color.transparent      // Status bar
        )
    }

    override fun onStop() {
        super.onStop()
        // Restore system brightness when leaving the fragment
        val window = requireActivity().window
        // The reset runs on every stop, including when this fragment is left or backgrounded.
        BiometricPromptLauncher.setScreenBrightness(window, -1f)
    }

    private fun closeFragment() {
        // Play fade out animation
        val animation = AnimationUtils.loadAnimation(requireContext(), R.anim.qr_fade_out)
        animation.setAnimationListener(object : Animation.AnimationListener {
            override fun onAnimationStart(animation: Animation?) {}

            // Navigation waits for the fade-out to finish. If no nav controller is found, the QR
            // container is hidden but the fragment stays and no result is set.
            override fun onAnimationEnd(animation: Animation?) {
                binding.clBottomQr.visibility = View.GONE
                val navController = findNavControllerOrNull(this@IdentityCardQrCodeFragment)
                navController?.let { nav ->
                    // Collect masked items and set as fragment result
                    val maskedMap = mainCardBindingHelper.saveMaskedMap()
                    // The masked map is always saved, but it is published under this key only when
                    // the caller asked for a result.
                    if (args.returnFragmentResult) {
                        this@IdentityCardQrCodeFragment.setFragmentResult("MASKED_ITEM_MAP", maskedMap)
                    }
                    nav.popBackStack()
                }
            }

            override fun onAnimationRepeat(animation: Animation?) {}
        })
        binding.clBottomQr.startAnimation(animation)
    }

    // MARK: - MyPhotoCardBindingHelper

    inner class MyPhotoCardBindingHelper(
        photoCard: MyInfoPhotoCard,
        debouncer: DebouncedClickCallback,
        activityGetter: () -> Activity? = { requireActivity() },
        layoutBindingGetter: () -> IdCardBinding?
    ) : PhotoCardBindingHelper(photoCard, debouncer, activityGetter, layoutBindingGetter) {
        // Each tap flips between full and condensed details by passing the inverse of the current
        // showingFullDetails flag to fillDetails.
        override fun onShowDetailsClicked() {
            Timber.d("Debug -- %s (info) -- %s", "onShowDetailsClicked", "showingFullDetails=${photoCard.showingFullDetails}")
            fillDetails(!photoCard.showingFullDetails)
        }
    }
}
