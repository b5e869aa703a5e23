package sg.zentanix.fragment

import android.app.Dialog
import android.content.DialogInterface
import android.content.res.Configuration
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.ViewTreeObserver
import android.widget.FrameLayout
import androidx.core.graphics.Insets
import androidx.core.os.bundleOf
import androidx.core.view.OnApplyWindowInsetsListener
import androidx.core.view.ViewCompat
import androidx.core.view.WindowInsetsCompat
import androidx.fragment.app.setFragmentResult
import androidx.navigation.fragment.findNavController
import androidx.navigation.fragment.navArgs
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import common.FragmentExplainerBinding
import common.ThemeProvider
import common.fitSystemWindowsAllEnabled
import common.setOnDebouncedClickListener
import kotlin.math.roundToInt
import sg.zentanix.core.ui.components.DebouncedClickCallback
import sg.zentanix.sp.R
import resources.ResourceIds

class ExplainerFragment : BottomSheetDialogFragment() {

    private val args: ExplainerFragmentArgs by navArgs()

    private var _binding: FragmentExplainerBinding? = null
    private lateinit var bottomSheetBehavior: BottomSheetBehavior<*>
    private var bottomSheetCallback: BottomSheetBehavior.BottomSheetCallback? = null

    // Removes itself from the view and keeps only the bottom inset of the applied type
    private val removeAutoPaddingInset: OnApplyWindowInsetsListener =
        OnApplyWindowInsetsListener { v: View, insets: WindowInsetsCompat ->
            v.setOnApplyWindowInsetsListener(null)
            val params = Insets.of(
                0,
                0,
                0,
                insets.getInsets(WindowInsetsCompat.Type.systemBars()).bottom,
            )
            WindowInsetsCompat.Builder(insets)
                .setInsets(WindowInsetsCompat.Type.systemBars(), params)
                .build()
        }

    private val screenHeight: Int by lazy {
        ThemeProvider.getScreenSize(requireActivity()).second
    }

    // Share of the screen height a wrapped sheet may take at most
    private val sheetMaxHeightOffset = 0.9
    /**
     * Example: a 2000 px screen gives a 1200 px minimum, 1800 px maximum sheet height (0.9) and a
     * 200 px top offset.
     */
    private val minimumContentHeight: Float by lazy { screenHeight * 0.6f }
    // BottomSheet offset from top, 10% of the screen height
    private val offset: Int by lazy { (screenHeight * 0.1).roundToInt() }

    private val debouncer by lazy { DebouncedClickCallback() }

    // Fragment result handed back when the sheet is dismissed
    internal var fragmentResultBundle = bundleOf(
        "EXPLAINER_FRAGMENT_CLOSE" to true,
    )

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        _binding = FragmentExplainerBinding.inflate(inflater, container, false)

        _binding?.btnDismiss?.setOnDebouncedClickListener(debouncer = debouncer) {
            findNavController().navigateUp()
        }

        // Store the tapped link in the fragment result and close the sheet
        _binding?.tvContent?.setOnClickATagListener { widget, link, url ->
            debouncer.onClick {
                // The URL rides in the same bundle as the close flag, so onDismiss returns it with
                // that flag.
                fragmentResultBundle.putString("EXPLAINER_FRAGMENT_RESULT", url)
                findNavController().navigateUp()
            }
            true
        }

        _binding?.contentContainer?.minimumHeight = if (args.wrappedContent) {
            minimumContentHeight.roundToInt()
        } else screenHeight

        // Use the string resources when given, otherwise the title and text passed directly
        if (args.textResId != -1 && args.textTitleResId != -1) {
            _binding?.tvTitle?.text = getString(args.textTitleResId)
            _binding?.tvContent?.setHtml(getString(args.textResId).replace("\n", "<br />"))
        } else if (!args.text.isNullOrBlank() && !args.title.isNullOrBlank()) {
            _binding?.tvTitle?.text = args.title
            args.text?.let {
                _binding?.tvContent?.setHtml(
                    it.replace(
                        "\n",
                        "<br />"
                    )
                )
            }
        }
        return _binding?.root
    }

    override fun onCreateDialog(savedInstanceState: Bundle?) = super.onCreateDialog(savedInstanceState).apply {
        // BottomSheetDialogFragment builds a BottomSheetDialog. The behavior must be stored here
        // before the layout listener reads it.
        val bottomSheetDialog = this as BottomSheetDialog

        // Extract behaviour merely for our use later
        bottomSheetBehavior = bottomSheetDialog.behavior

        // setCanceledOnTouchOutside - set dismissable on touching the areas outside of sheet
        // setDismissWithAnimation - animate the sheet out when it is dismissed
        setCanceledOnTouchOutside(true)
        setDismissWithAnimation(true)

        with(bottomSheetBehavior) {
            // Save every configurable flag with the instance state
            saveFlags = BottomSheetBehavior.SAVE_ALL
            // Can drag in BottomSheet to collapse/expand modes
            isDraggable = true
            // Can swipe down to hide the BottomSheet
            isHideable = true
            // BottomSheet should "hop" from collapsed (bottom) to fully expanded (top ~ offset)
            skipCollapsed = true
            //The height of the sheet when collapsed
            peekHeight = 0
            // Start collapsed, the final state is set once the layout is computed
            state = BottomSheetBehavior.STATE_COLLAPSED
            //Adaptive bottom sheet height
            if (args.wrappedContent) {
                maxHeight = (screenHeight.times(sheetMaxHeightOffset)).roundToInt()
            } else {
                //BottomSheet will takes maximum offset height when expanded
                isFitToContents = false
                // Matches the 0.6 share used for the wrapped minimum content height.
                halfExpandedRatio = 0.6f
                //Adaptive dialog height
                expandedOffset = offset
            }
        }
        (activity)?.let {
            if (ThemeProvider.isTablet(it)) {
                val sheetWidth = resources.getDimensionPixelSize(ResourceIds.Dimens.sheet_max_width)
                bottomSheetBehavior.maxWidth =
                    if (resources.configuration.orientation == Configuration.ORIENTATION_LANDSCAPE) (sheetWidth * 0.95).roundToInt() else sheetWidth
            }
        }

        //Set callback
        //BottomSheetCallback will be added in onViewCreated
        bottomSheetCallback = object : BottomSheetBehavior.BottomSheetCallback() {
            //This callback is called whenever there is a statechange
            override fun onStateChanged(bottomSheet: View, newState: Int) {
                calculateY(bottomSheet)
            }

            //This callback is called while the bottomsheet slides
            override fun onSlide(bottomSheet: View, slideOffset: Float) {
                calculateY(bottomSheet)
            }
        }

        //Adjust any layout preference if needed
        setOnShowListener {
            val dialog = it as? BottomSheetDialog
            val bottomSheetView: FrameLayout? =
                dialog?.findViewById(com.google.android.material.R.id.design_bottom_sheet)
            // Apply the sheet background
            bottomSheetView?.setBackgroundResource(ResourceIds.Colors.sheet_background)

            //Apply height to view to the expanded offset
            val behavior = dialog?.behavior
            if (behavior != null) {
                // Only non-wrapped sheets are stretched to the full screen height, so dragging up
                // can reach the expanded offset.
                if (!behavior.isFitToContents && bottomSheetView != null) {
                    bottomSheetView.minimumHeight = screenHeight //Full screen height
                }
            }

            val containerView: FrameLayout? =
                dialog?.findViewById(com.google.android.material.R.id.container)
            // On tablets, adjust the container insets and strip the automatic padding from the sheet
            if (ThemeProvider.isTablet(requireActivity())) {
                containerView?.fitSystemWindowsAllEnabled(paddingLeft = false, paddingRight = false, marginLeft = false)

                // Passed to the sheet so its own inset padding keeps only the bottom value on
                // tablets.
                bottomSheetView?.let { sheet ->
                    ViewCompat.setOnApplyWindowInsetsListener(sheet, removeAutoPaddingInset)
                }
            }

            // Apply the window insets to the dismiss button
            _binding?.btnDismiss?.fitSystemWindowsAllEnabled(paddingLeft = false, consume = false)
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) =
        super.onViewCreated(view, savedInstanceState).apply {
            //Attached the BottomSheetCallback to the behaviour
            dialog?.let { bottomDialog ->
                bottomSheetCallback?.let {
                    //Ensure the behaviour is instantiated
                    (bottomDialog as? BottomSheetDialog)?.behavior?.let { sheetBehaviour ->
                        sheetBehaviour.addBottomSheetCallback(it)
                    }
                }
            }

            //Show and hide the bottom sheet right after the layout is computed
            val globalLayoutListener = object : ViewTreeObserver.OnGlobalLayoutListener {
                // Runs once: the listener is removed first, so resizing the spacer below cannot
                // trigger it again.
                override fun onGlobalLayout() {
                    val listener = this
                    _binding?.apply {
                        flBtnContainer.viewTreeObserver.removeOnGlobalLayoutListener(listener)

                        val rootHeight = flBtnContainer.height

                        // Size the spacer from the button container height
                        spBtnSpacer.layoutParams!!.let {
                            // The spacer takes the scaled container height so the content can
                            // scroll clear of the pinned buttons. A null from scaleHeight leaves
                            // the height at 0.
                            it.height = rootHeight
                                .toFloat()
                                .let { height ->
                                    ThemeProvider.scaleHeight(
                                        height
                                    )?.roundToInt()
                                } ?: 0
                            //Apply to the layout
                            spBtnSpacer.layoutParams = it
                        }

                        //Show the bottom sheet
                        if (args.wrappedContent) {
                            //Adaptive Wrap height
                            //Expand bottom sheet
                            if (bottomSheetBehavior.state != BottomSheetBehavior.STATE_EXPANDED) {
                                bottomSheetBehavior.state = BottomSheetBehavior.STATE_EXPANDED
                                // Returning here skips the collapse toggle below, which only runs
                                // when the sheet is already in its target state.
                                return
                            }
                        }
                        if (!args.wrappedContent) {
                            //Half expanded
                            if (bottomSheetBehavior.state != BottomSheetBehavior.STATE_HALF_EXPANDED) {
                                bottomSheetBehavior.state = BottomSheetBehavior.STATE_HALF_EXPANDED
                                return
                            }
                        }

                        // Toggle through collapsed so the sheet settles in its target state
                        bottomSheetBehavior.state = BottomSheetBehavior.STATE_COLLAPSED
                        bottomSheetBehavior.state =
                            if (args.wrappedContent) BottomSheetBehavior.STATE_EXPANDED
                            else BottomSheetBehavior.STATE_HALF_EXPANDED
                    }
                }
            }
            _binding?.flBtnContainer?.viewTreeObserver?.addOnGlobalLayoutListener(globalLayoutListener)

        }


    override fun onDismiss(dialog: DialogInterface) {
        super.onDismiss(dialog)
        //Pass the result back to the calling fragment
        if (args.returnFragmentResult) {
            // Sent on every dismiss when requested. The bundle holds the URL only if a link was
            // tapped.
            setFragmentResult("EXPLAINER_FRAGMENT_CLOSE", fragmentResultBundle)
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()

        //Free up the bottomsheetcallback
        bottomSheetCallback?.let { bottomCallback ->
            //Remove from the behavior
            (dialog as? BottomSheetDialog)?.behavior?.removeBottomSheetCallback(bottomCallback)
            // Cleared so a later onDestroyView call does nothing.
            bottomSheetCallback = null
        }
    }

    override fun getTheme() = ResourceIds.Styles.ExplainerBottomSheetDialog

    /**
     * Pins the button container to the visible bottom edge of the sheet while it moves. Example:
     * parent 2000 px, sheet top 800 px, container 150 px gives y = 1050.
     */
    private fun calculateY(bottomSheet: View?) {
        bottomSheet?.let { sheet ->
            _binding?.let { binding ->
                binding.flBtnContainer.y =
                    ((sheet.parent as View).height - sheet.top - binding.flBtnContainer.height).toFloat()
            }
        }
    }

    companion object
}
