/*
 * Shows one inbox message whose id and trigger come from the fragment arguments. It asks the view
 * model to load the message and observes its status pairs, switching the layout between shimmer
 * placeholders, the rendered message and error dialogs. The body is rendered in a WebView, as HTML
 * in a text view, or as plain text, depending on the display's body type, and an optional hero
 * image is fetched with Glide. Every dialog is opened as a navigation destination carrying a tag,
 * and the result listener registered in onCreateView uses that tag, together with the CTA fields
 * copied from the clicked button's view tags, to open a link, delete the message or navigate up. A
 * single action button is wired directly, while several actions switch on bottom-sheet mode, where
 * the button opens an actions dialog instead.
 */
package sg.zentanix.sgnotify.fragment

import android.content.Context
import android.graphics.Color
import android.graphics.drawable.Drawable
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.text.SpannableString
import android.text.Spanned
import android.text.method.LinkMovementMethod
import android.text.style.ImageSpan
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.animation.DecelerateInterpolator
import android.webkit.URLUtil
import android.webkit.WebView
import android.webkit.WebViewClient
import androidx.appcompat.app.AppCompatActivity
import androidx.appcompat.content.res.AppCompatResources
import androidx.appcompat.widget.Toolbar
import androidx.core.content.ContextCompat
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.viewModels
import androidx.lifecycle.lifecycleScope
import androidx.navigation.fragment.findNavController
import androidx.webkit.WebSettingsCompat
import androidx.webkit.WebViewFeature
import com.bumptech.glide.Glide
import com.bumptech.glide.Priority
import com.bumptech.glide.load.DataSource
import com.bumptech.glide.load.engine.GlideException
import com.bumptech.glide.request.RequestListener
import com.bumptech.glide.request.target.Target
import sg.zentanix.fragment.BaseFragment
import common.CustomTabActivityHelper
import xyz.talrerio.shimmerlayout.ShimmerGroup
import common.ThemeProvider
import common.clicks
import common.registerNavResultListener
import o.setupToolbar
import androidx.core.os.bundleOf
import sg.zentanix.sgnotify.InboxNavigationDirections
import kotlinx.coroutines.flow.conflate
import kotlinx.coroutines.flow.debounce
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import com.bumptech.glide.load.engine.DiskCacheStrategy
import sg.zentanix.exception.NoNetworkException
import sg.zentanix.model.NavComponentCustomDialogFragmentArguments
import sg.zentanix.sgnotify.R
import sg.zentanix.sgnotify.databinding.FragmentInboxMessageBinding
import sg.zentanix.sgnotify.di.component.SgNotifyComponent
import sg.zentanix.sgnotify.model.InboxMessage
import sg.zentanix.sgnotify.utility.InboxException
import sg.zentanix.sgnotify.utility.InboxUtil
import sg.zentanix.sgnotify.viewModel.InboxMessageDisplay
import sg.zentanix.sgnotify.viewModel.InboxMessageFragmentViewModel

/**
 * Implements BrowserCallbacks through openUri, which hands any non-blank link to InboxUtil.openUrl
 * with this fragment's nav controller.
 */
class InboxMessageFragment : BaseFragment(), CustomTabActivityHelper.BrowserCallbacks {

    /**
     * viewModels() scopes the view model to this fragment rather than its view, so it outlives
     * view recreation and its last status is still there when onCreateView runs again.
     */
    private val viewModel: InboxMessageFragmentViewModel by viewModels()
    /**
     * The Glide listener callbacks post their view changes through this main-looper handler, so
     * the views are always touched on the main thread.
     */
    private val handler by lazy { Handler(Looper.getMainLooper()) }

    // Reads the CTA details stored on the button's tags and asks for confirmation
    private val ctaOnClickListener by lazy {
        // The casts require the tags to hold the types that showMessage stores (String, and Int
        // for the index); any other type would throw. The fields must be filled before the
        // confirmation dialog opens, because the result listener later reads url from them.
        View.OnClickListener { view ->
            type = view.getTag(R.id.inbox_cta_type) as String?
            url = view.getTag(R.id.inbox_cta_url) as String?
            index = view.getTag(R.id.inbox_cta_index) as Int?
            name = view.getTag(R.id.inbox_cta_text) as String?
            sender = view.getTag(R.id.inbox_cta_sender) as String?
            showCtaConfirmation(name, view.getTag(R.id.inbox_cta_prompt) as String?)
        }
    }

    /**
     * Whichever menu item is tapped, the same delete confirmation opens. The answer comes back
     * through the nav result listener under DIALOG_TAG_DELETE_MESSAGE.
     */
    private val onMenuItemClickListener by lazy {
        Toolbar.OnMenuItemClickListener {
            showDialog(
                getString(R.string.inbox_delete_message_title),
                getString(R.string.inbox_delete_message_message),
                getString(R.string.btn_yes),
                getString(R.string.btn_no),
                DIALOG_TAG_DELETE_MESSAGE
            )
            // Returning true marks the menu click as consumed.
            true
        }
    }

    /**
     * Bound on every onCreateView and unbound in onDestroyView, so each bind is paired with the
     * lifetime of one view.
     */
    private val customTabActivityHelper by lazy { CustomTabActivityHelper() }

    /**
     * Both are reread from the arguments on every onCreateView. A null messageId means no load is
     * requested.
     */
    var messageId: String? = null
    var trigger: String? = null
    /**
     * Non-null only between onCreateView and onDestroyView. Posted and asynchronous callbacks use
     * ?. so they do nothing after the view is gone, while synchronous UI code uses !!.
     */
    private var binding: FragmentInboxMessageBinding? = null

    /**
     * Set in showMessage and read by the bottom-sheet click, which passes its category to the
     * actions dialog.
     */
    private var inboxMessage: InboxMessage? = null
    /**
     * Copied from the clicked button's tag. The single-button path always stores 0.
     */
    var index: Int? = null

    /**
     * Also serves as the destination id whose navigation results the dialog listener receives.
     */
    override val fragmentId: Int get() = R.id.inboxTopicCategoryScreen

    private fun destinationId(): Int? = fragmentId

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // Captured before inflation and used to register the dialog result listener further down.
        val navController = findNavController()
        binding = DataBindingUtil.inflate<FragmentInboxMessageBinding>(
            inflater,
            R.layout.fragment_inbox_message,
            container,
            false
        )
        val toolbar = binding!!
            .incToolbar
            .toolbar
        // The title falls back to a default string when the current destination has no label. The
        // navigation icon simply navigates up.
        toolbar.setupToolbar(
            title = findNavController().currentDestination?.label?.toString() ?: getString(R.string.toolbar_default_title),
            menuResId = R.menu.inbox_message_menu,
            debouncer = debouncer,
            onMenuItemClicked = onMenuItemClickListener,
            onNavigationClicked = { findNavController().navigateUp() },
            configureMenu = {}
        )

        // requireArguments throws if the fragment was created without arguments. Missing keys just
        // leave the fields null.
        requireArguments().run {
            messageId = getString("INBOX_MESSAGE_ID")
            trigger = getString("ARG_MESSAGE_VIEW_TRIGGER")
        }

        // A transparent WebView background lets the container behind it show through instead of a
        // default fill.
        binding!!.wvInbox.setBackgroundColor(Color.TRANSPARENT)

        if (messageId != null) {
            // Skip the request when the message is already loaded
            if (viewModel._status.value?.first != 1)
                viewModel.loadMessage(messageId, trigger)

        }
        // LiveData hands its current value to a newly added observer, so a recreated view
        // immediately redraws from the last status. Binding the observer to viewLifecycleOwner
        // drops it when the view is destroyed.
        viewModel._status.observe(viewLifecycleOwner, this::updateUi)

        // One group and one interpolator instance are shared by all five shimmer layouts.
        val shimmerGroup = ShimmerGroup()
        val interpolator = DecelerateInterpolator()
        binding!!.apply {
            slHeroImageBody.setShimmerGroup(shimmerGroup)
            slLogoShimmer.setShimmerGroup(shimmerGroup)
            slSendTimeShimmer.setShimmerGroup(shimmerGroup)
            slSenderShimmer.setShimmerGroup(shimmerGroup)
            slTitleShimmer.setShimmerGroup(shimmerGroup)

            slHeroImageBody.setTimeInterpolator(interpolator)
            slLogoShimmer.setTimeInterpolator(interpolator)
            slSendTimeShimmer.setTimeInterpolator(interpolator)
            slSenderShimmer.setTimeInterpolator(interpolator)
            slTitleShimmer.setTimeInterpolator(interpolator)
        }

        // Only positive answers to the confirmation and delete dialogs act; a negative answer to
        // either does nothing. A dialog with any other tag, for example OK on the 500 error,
        // navigates up from this screen. A tag of "-1", which showDialog substitutes for a null
        // tag, also ends up in that branch.
        navController.registerNavResultListener(
            destinationId()!!,
            viewLifecycleOwner,
            listOf("DIALOG_ACTION")
        ) { _, result ->
            when (result.dialogTag) {
                CONFIRMATION_DIALOG_FRAG_TAG -> if (result.isPositive) url?.let { openInCustomTab(it) {} }
                DIALOG_TAG_DELETE_MESSAGE -> if (result.isPositive) viewModel.deleteMessage(messageId)
                else -> findNavController().navigateUp()
            }
        }

        // The service is unbound in onDestroyView with the same activity.
        customTabActivityHelper.bindCustomTabsService(requireActivity())
        return binding!!.root
    }

    override fun onResume() {
        super.onResume()
        // The activity's bottom navigation is hidden whenever this screen resumes; the ?. skips
        // this if the activity has no such view.
        requireActivity().findViewById<View>(R.id.bottomNavigation)?.visibility = View.GONE
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // The connection callback is cleared before unbinding, and the binding is dropped so the
        // destroyed view hierarchy is not kept alive.
        customTabActivityHelper.connectionCallback = null
        customTabActivityHelper.unbindCustomTabsService(requireActivity())
        binding = null
    }

    // true when the message has several actions, shown in a bottom sheet instead of a single button
    var bottomSheetMode = false


    override fun onAttach(context: Context) {
        // Injection runs before super.onAttach, so injected members are set before any base-class
        // attach logic.
        SgNotifyComponent.getComponent(context).inject(this)
        super.onAttach(context)
    }

    // Status codes: -2 maintenance, -1 error, 1 message loaded, 3 loading
    private fun updateUi(status: Pair<Int, Any?>) {
        // Unlisted codes are ignored. Errors only become dialogs while the fragment is resumed, so
        // an error delivered in the started-but-paused state shows nothing.
        when (status.first) {
            -2 -> showDialog(
                getString(R.string.inbox_in_maintenance_title),
                getString(R.string.inbox_in_maintenance_message),
                getString(R.string.dialog_btn_ok),
                null,
                DIALOG_TAG_IN_MAINTENANCE
            )
            -1 -> if (isResumed) showError(status.second)
            1 -> {
                (status.second as? InboxMessageDisplay)?.let { showMessage(it) }
                // Must run after showMessage, because showMessage decides bottomSheetMode, which
                // picks the click wiring.
                setListeners()
            }
            3 -> showLoading()
        }
    }

    /**
     * Content views go INVISIBLE rather than GONE, so they keep their space while the shimmer
     * placeholders show.
     */
    private fun showLoading() {
        binding!!.apply {
            vSingleBtnBottomNavDividerDark.visibility = View.GONE
            grpSingleBtn.visibility = View.GONE
            vSingleBtnTopShadow.visibility = View.GONE
            slHeroImageBody.visibility = View.VISIBLE
            grpHeaderShimmer.visibility = View.VISIBLE
            grpHeader.visibility = View.INVISIBLE
            grpHeroImageError.visibility = View.INVISIBLE
            ivHeroImage.visibility = View.INVISIBLE
            tvMessageBody.visibility = View.INVISIBLE
            flWebViewContainer.visibility = View.INVISIBLE
        }
    }

    private fun showMessage(display: InboxMessageDisplay) {
        val message = display.message
        val buttons = display.buttonText
        if (!buttons.isNullOrEmpty()) {
            binding!!.vSingleBtnBottomNavDividerDark.visibility = View.VISIBLE
            binding!!.grpSingleBtn.visibility = View.VISIBLE
            binding!!.vSingleBtnTopShadow.visibility = View.VISIBLE
            // With exactly one button, its label and details go straight onto the action button.
            // With several, the button only opens the actions sheet.
            if (buttons.size == 1) {
                bottomSheetMode = false
                val button = buttons[0]
                val btnAction = binding!!.incSingleButton.btnAction
                // Only a HYPERLINK button that has a name gets the icon. Any other button shows
                // its name as is, which may be null.
                btnAction.text = if (button.type == "HYPERLINK" && button.name != null) {
                    // Prefix the label with a tinted link icon
                    val name = button.name
                    val context = requireActivity()
                    val drawable = AppCompatResources.getDrawable(context, R.drawable.ic_hyperlink)!!
                    // setBounds is needed because ImageSpan draws the drawable at its bounds. Here
                    // they are the intrinsic size.
                    ThemeProvider.tintDrawable(drawable, ContextCompat.getColor(context, R.color.inbox_link_icon_tint))
                    drawable.setBounds(0, 0, drawable.intrinsicWidth, drawable.intrinsicHeight)
                    // The span covers only index 0, so the icon replaces the first of the four
                    // spaces and the other three separate it from the label. For example, name
                    // "Open" becomes "    Open" with the icon drawn over the first character.
                    SpannableString("    $name").apply {
                        setSpan(ImageSpan(drawable, ImageSpan.ALIGN_BASELINE), 0, 1, Spanned.SPAN_INCLUSIVE_EXCLUSIVE)
                    }
                } else {
                    button.name
                }
                binding!!.incSingleButton.btnAction.apply {
                    setTag(R.id.inbox_cta_type, button.type)
                    setTag(R.id.inbox_cta_url, button.url)
                    // The index matches this button's position, 0, in buttonText.
                    setTag(R.id.inbox_cta_index, 0)
                    setTag(R.id.inbox_cta_prompt, button.prompt)
                    setTag(R.id.inbox_cta_text, button.name)
                    setTag(R.id.inbox_cta_sender, button.sender)
                    setOnClickListener(ctaOnClickListener)
                }
            } else {
                // In this mode the click is installed by setListeners, which navigates to the
                // actions dialog.
                bottomSheetMode = true
                binding!!.incSingleButton.btnAction.text = getString(R.string.inbox_show_actions)
            }
        } else {
            binding!!.grpSingleBtn.visibility = View.GONE
        }

        inboxMessage = message
        // Hands the whole display to data binding for the header fields bound in the layout.
        binding!!.setMessage(display)
        val body = display.body
        // Body type 1 renders in the WebView, 2 as HTML in the text view, and anything else as
        // plain text. A null body becomes an empty string for types 1 and 2.
        when (display.bodyType) {
            1 -> {
                binding!!.flWebViewContainer.visibility = View.VISIBLE
                binding!!.nsvInboxMsg.visibility = View.GONE
                initialiseWebView(body ?: "")
            }
            2 -> {
                binding!!.flWebViewContainer.visibility = View.GONE
                binding!!.nsvInboxMsg.visibility = View.VISIBLE
                // Returning true handles only https links here. Anything else, such as an http
                // link, returns false and is left to the default handling.
                binding!!.tvMessageBody.setOnClickATagListener { _, _, href ->
                    if (URLUtil.isHttpsUrl(href)) {
                        openInCustomTab(href) {
                            // This dialog's tag is not matched by the result listener, so its OK
                            // falls through to the branch that navigates up.
                            showDialog(
                                getString(R.string.inbox_error_generic_title),
                                getString(R.string.inbox_error_generic_message),
                                getString(R.string.dialog_btn_ok),
                                null,
                                DIALOG_TAG_GENERIC_ERROR
                            )
                        }
                        true
                    } else {
                        false
                    }
                }
                binding!!.tvMessageBody.setListIndentPx(resources.getDimensionPixelSize(R.dimen.inbox_list_indent))
                binding!!.tvMessageBody.setHtml(body ?: "")
            }
            else -> {
                binding!!.flWebViewContainer.visibility = View.GONE
                binding!!.nsvInboxMsg.visibility = View.VISIBLE
                binding!!.tvMessageBody.text = body
            }
        }
        // Set for every body type so links inside the text view respond to taps.
        binding!!.tvMessageBody.movementMethod = LinkMovementMethod.getInstance()

        val heroImage = display.heroImage
        if (heroImage == null) {
            binding!!.ivHeroImage.visibility = View.GONE
            binding!!.grpHeroImageError.visibility = View.GONE
        } else {
            // The placeholder is set first, so the view shows it while the request runs or when it
            // is skipped.
            binding!!.ivHeroImage.setImageResource(R.drawable.inbox_hero_img_placeholder)
            binding!!.ivHeroImage.visibility = View.VISIBLE
            // second flags an image that cannot be shown
            if (heroImage.second) {
                binding!!.grpHeroImageError.visibility = View.VISIBLE
                binding!!.ivHeroImageError.setImageResource(R.drawable.inbox_hero_image_error)
                binding!!.tvHeroImageError.text = getString(R.string.inbox_hero_image_invalid)
            } else {
                // Glide.with the activity ties the request to the activity's lifecycle. submit()
                // has no view target, so the image reaches the view only through the listener
                // below.
                Glide.with(requireActivity() as AppCompatActivity)
                    .load(heroImage.first)
                    .diskCacheStrategy(DiskCacheStrategy.AUTOMATIC)
                    .priority(Priority.IMMEDIATE)
                    .placeholder(R.drawable.inbox_hero_img_placeholder)
                    .listener(object : RequestListener<Drawable> {
                        override fun onLoadFailed(
                            e: GlideException?,
                            model: Any?,
                            target: Target<Drawable>,
                            isFirstResource: Boolean
                        ): Boolean {
                            // On failure the image is swapped for the error group. The ?. calls
                            // skip this if the view was destroyed before the post ran.
                            handler.post {
                                binding?.ivHeroImage?.visibility = View.GONE
                                binding?.grpHeroImageError?.visibility = View.VISIBLE
                            }
                            // Returning false lets Glide carry on with its usual failure and ready
                            // handling for the target.
                            return false
                        }

                        override fun onResourceReady(
                            resource: Drawable,
                            model: Any,
                            target: Target<Drawable>?,
                            dataSource: DataSource,
                            isFirstResource: Boolean
                        ): Boolean {
                            // The drawable is applied by hand because the submitted request has no
                            // view target.
                            handler.post { binding?.ivHeroImage?.setImageDrawable(resource) }
                            return false
                        }
                    })
                    .submit()
            }
        }

        // The shimmer is swapped for the real header and body last, after every branch above has
        // filled them in.
        binding!!.grpHeaderShimmer.visibility = View.GONE
        binding!!.slHeroImageBody.visibility = View.GONE
        binding!!.grpHeader.visibility = View.VISIBLE
        binding!!.tvMessageBody.visibility = View.VISIBLE
    }

    private fun initialiseWebView(html: String) {
        // The progress indicator stays visible until onPageFinished hides it. The ?. there skips
        // the hide if the view is already gone.
        binding!!.clpbLoadingWebPage.show()
        binding!!.flWebViewContainer.visibility = View.VISIBLE
        binding!!.wvInbox.webViewClient = object : WebViewClient() {
            override fun onPageFinished(view: WebView?, url: String?) {
                super.onPageFinished(view, url)
                binding?.clpbLoadingWebPage?.hide()
            }
        }
        // Each setting is applied only when the WebView reports the named feature. Force-dark
        // picks one value for a dark theme and another otherwise, as ThemeProvider.isDarkTheme
        // decides.
        if (WebViewFeature.isFeatureSupported("FORCE_DARK_STRATEGY")) {
            WebSettingsCompat.setForceDarkStrategy(binding!!.wvInbox.settings, 1)
        }
        if (WebViewFeature.isFeatureSupported("FORCE_DARK")) {
            if (ThemeProvider.isDarkTheme(requireContext())) {
                WebSettingsCompat.setForceDark(binding!!.wvInbox.settings, 2)
            } else {
                WebSettingsCompat.setForceDark(binding!!.wvInbox.settings, 0)
            }
        }
        binding!!.wvInbox.settings.apply {
            loadWithOverviewMode = true
            setSupportZoom(true)
            displayZoomControls = false
            builtInZoomControls = true
            useWideViewPort = true
            // JavaScript stays off for message HTML. The safe-browsing setter exists only from API
            // 26, hence the version check.
            javaScriptEnabled = false
            if (Build.VERSION.SDK_INT >= 26) {
                safeBrowsingEnabled = true
            }
        }
        // The base URL is what relative links and resources in the HTML resolve against. No
        // history URL is given.
        binding!!.wvInbox.loadDataWithBaseURL("https://content.example", html, "text/html", "utf-8", null)
    }

    private fun showError(error: Any?) {
        // Codes 2 and 404 show the same text under different tags. 400 and 401 offer Try again and
        // Cancel, while the others offer only OK.
        if (error is InboxException) {
            when (error.errCode) {
                2 -> showDialog(
                    getString(R.string.inbox_error_generic_title),
                    getString(R.string.inbox_error_404_message),
                    getString(R.string.dialog_btn_ok),
                    null,
                    DIALOG_TAG_ERROR_MSG_NOT_FOUND
                )
                404 -> showDialog(
                    getString(R.string.inbox_error_generic_title),
                    getString(R.string.inbox_error_404_message),
                    getString(R.string.dialog_btn_ok),
                    null,
                    DIALOG_TAG_ERROR_404
                )
                500 -> showDialog(
                    getString(R.string.inbox_error_generic_title),
                    getString(R.string.inbox_error_500_message),
                    getString(R.string.dialog_btn_ok),
                    null,
                    DIALOG_TAG_ERROR_500
                )
                503 -> {
                    // A null or blank server maintenance message falls back to a stock text.
                    val maintenanceMessage = viewModel.maintenanceMessage
                    val title = getString(R.string.inbox_server_maintenance_title)
                    val msg = if (maintenanceMessage.isNullOrBlank()) {
                        getString(R.string.inbox_server_maintenance_message_soon)
                    } else {
                        maintenanceMessage
                    }
                    showDialog(title, msg, getString(R.string.dialog_btn_ok), null, DIALOG_TAG_IN_MAINTENANCE)
                }
                400 -> showDialog(
                    getString(R.string.inbox_error_generic_title),
                    getString(R.string.inbox_error_400_message),
                    getString(R.string.dialog_btn_try_again),
                    getString(R.string.dialog_btn_cancel),
                    DIALOG_TAG_ERROR_400
                )
                401 -> showDialog(
                    getString(R.string.inbox_error_generic_title),
                    getString(R.string.inbox_error_401_message),
                    getString(R.string.dialog_btn_try_again),
                    getString(R.string.dialog_btn_cancel),
                    DIALOG_TAG_ERROR_401
                )
                else -> showDialog(
                    getString(R.string.inbox_error_generic_title),
                    getString(R.string.inbox_error_generic_message),
                    getString(R.string.dialog_btn_ok),
                    null,
                    DIALOG_TAG_GENERIC_ERROR
                )
            }
        } else if (error is NoNetworkException) {
            showDialog(
                getString(R.string.inbox_no_internet_title),
                getString(R.string.inbox_no_internet_message),
                getString(R.string.dialog_btn_ok),
                null,
                DIALOG_TAG_NO_INTERNET
            )
        } else {
            showDialog(
                getString(R.string.inbox_error_generic_title),
                getString(R.string.inbox_error_generic_message),
                getString(R.string.dialog_btn_ok),
                null,
                DIALOG_TAG_GENERIC_ERROR
            )
        }
    }

    private var behaviorFlag = 0

    /**
     * Filled by ctaOnClickListener from the clicked button's tags. url is read when the
     * confirmation comes back positive.
     */
    var name: String? = null
    var sender: String? = null
    var type: String? = null
    var url: String? = null

    override fun openUri(uri: Uri?) {
        val link = uri?.toString()
        // A null or blank URI is ignored.
        if (!link.isNullOrBlank()) {
            val navController = findNavController()
            InboxUtil.openUrl(link, navController, requireContext())
        }
    }

    private fun showCtaConfirmation(name: String?, prompt: String?) {
        // A non-blank prompt wins, then a non-blank name formatted into the stock text, then a
        // text with no name. For example, a blank prompt with the name "Pay" gives the formatted
        // string containing "Pay".
        val msg = if (!prompt.isNullOrBlank()) {
            prompt
        } else if (!name.isNullOrBlank()) {
            getString(R.string.txt_inbox_cta_confirmation_text, name)
        } else {
            getString(R.string.txt_inbox_cta_confirmation_no_text)
        }
        val title = getString(R.string.txt_inbox_cta_confirmation_title)
        showDialog(
            title,
            msg,
            getString(R.string.btn_yes),
            getString(R.string.btn_no),
            CONFIRMATION_DIALOG_FRAG_TAG
        )
    }

    private fun showDialog(
        title: String?,
        msg: String?,
        positiveLbl: String?,
        negativeLbl: String?,
        tag: String?
    ) {
        // The tag travels as ownFragmentTag and is what the result listener matches on. A null tag
        // becomes "-1".
        val arg =
            NavComponentCustomDialogFragmentArguments.GenericDialog(
                dialogTitle = title,
                contentText = msg,
                positiveText = positiveLbl,
                negativeText = negativeLbl,
                ownFragmentTag = tag ?: "-1"
            )
        findNavController().navigate(InboxNavigationDirections.globalActionToNavCompCustomDialogFragment(arg))
    }

    override fun setListeners() {
        // The click flow is conflated and debounced by 300 ms, so rapid taps open the sheet once.
        // launchIn on the view lifecycle scope cancels collection when the view is destroyed.
        if (bottomSheetMode) {
            binding!!.incSingleButton.btnAction
                .clicks()
                .conflate()
                .debounce(300L)
                .onEach {
                    // The actions are read from the current status at click time, so CTA_ACTION is
                    // null unless that status holds an InboxMessageDisplay.
                    findNavController().navigate(
                        R.id.action_inboxMessageFragment_to_inboxCtaActionsDialogFragment,
                        bundleOf("CTA_ACTION" to (viewModel._status.value?.second as? InboxMessageDisplay)?.buttonText?.toTypedArray(), "CATEGORY" to inboxMessage?.category)
                    )
                }
                .launchIn(viewLifecycleOwner.lifecycleScope)
            // Returning here keeps bottom-sheet mode from also getting the confirmation click
            // listener.
            return
        }
        binding!!.incSingleButton.btnAction.setOnClickListener(ctaOnClickListener)
    }

    /**
     * The dialog tags must be the same strings in the showDialog calls and in the result
     * listener's when branches.
     */
    companion object {
        private const val WEBVIEW_TYPE_QUERY_PARAM = "type"
        private const val WEBVIEW_TEXT_QUERY_PARAM = "text"
        const val WEBVIEW_BASEURL = "https://www.content.example/"

        private const val DIALOG_TAG_NO_INTERNET = "INBOX_MSG_DIALOG_TAG_NO_INTERNET"
        private const val DIALOG_TAG_GENERIC_ERROR = "INBOX_MSG_DIALOG_TAG_GENERIC_ERROR"

        private const val INBOX_MSG_TAG_SERVER_MAINTENANCE = "INBOX_MSG_TAG_SERVER_MAINTENANCE"
        private const val CONFIRMATION_DIALOG_FRAG_TAG = "CONFIRMATION_DIALOG_FRAG_TAG"

        private const val DIALOG_TAG_IN_MAINTENANCE = "INBOX_MSG_TAG_IN_MAINTENANCE"
        private const val DIALOG_TAG_ERROR_500 = "INBOX_MSG_DIALOG_TAG_ERROR_500"
        private const val DIALOG_TAG_ERROR_404 = "INBOX_MSG_DIALOG_TAG_ERROR_404"
        private const val DIALOG_TAG_ERROR_401 = "INBOX_MSG_DIALOG_TAG_ERROR_401"
        private const val DIALOG_TAG_ERROR_400 = "INBOX_MSG_DIALOG_TAG_ERROR_400"
        private const val DIALOG_TAG_ERROR_MSG_NOT_FOUND = "INBOX_MSG_DIALOG_TAG_MSG_NOT_FOUND"
        private const val DIALOG_TAG_DELETE_MESSAGE = "DIALOG_TAG_DELETE_MESSAGE"
    }
}
