package sg.zentanix.fragment

import timber.log.Timber
import android.content.ClipData
import android.content.ClipboardManager
import android.net.Uri
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager.LayoutParams.BRIGHTNESS_OVERRIDE_FULL
import android.view.WindowManager.LayoutParams.BRIGHTNESS_OVERRIDE_NONE
import androidx.compose.ui.graphics.ImageBitmap
import androidx.compose.ui.platform.ComposeView
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.LocalLayoutDirection
import androidx.compose.ui.platform.ViewCompositionStrategy
import androidx.core.content.ContextCompat
import androidx.fragment.app.clearFragmentResult
import androidx.fragment.app.setFragmentResultListener
import androidx.hilt.navigation.fragment.hiltNavGraphViewModels
import androidx.navigation.fragment.findNavController
import com.google.accompanist.themeadapter.material.createMdcTheme
import dagger.hilt.android.AndroidEntryPoint
import o.AnalyticsTracker
import o.AppFeatures
import o.AppResources
import o.AuthenticatableActivity
import o.BrowserTargets
import o.CoreResources
import common.CustomTabActivityHelper
import common.DialogFactory
import o.DisplayUtils
import common.HyperlinkHandler
import o.LocaleUtils
import common.NavigationDispatcher
import common.NavigationEvent
import o.ToastUtils
import o.WindowUtils
import sg.zentanix.core.ui.components.MenuItem
import sg.zentanix.core.ui.theme.SpmCdiThemeFromMdcAdapter
import sg.zentanix.model.DocQrMetadata
import sg.zentanix.viewModel.DocWalletViewModel

@AndroidEntryPoint
class DocWalletQrListFragment : Hilt_DocWalletQrListFragment(),
    CustomTabActivityHelper.BrowserCallbacks {

    data class DocQrViewData(
        val type: String,
        val value: String,
        val expiryDate: Long?,
        val title: String?,
        val subtitle: String?,
        val metadata: List<DocQrMetadata>?,
        val isCovidTest: Boolean
    )

    /**
     * Current QR code presentation state for the activity.
     * - true: QR presented and screen brightness should be boosted
     * - false: QR not currently presented and screen brightness should return to normal
     */
    var isQrCodeShown = false

    internal val viewModel: DocWalletViewModel by hiltNavGraphViewModels(AppResources.NavIds.DOC_WALLET_GRAPH)

    override val fragmentId: Int
        get() = AppResources.NavIds.DOC_WALLET_QR

    override val currentFeature: AppFeatures.Feature
        get() = AppFeatures.Feature.DOC_WALLET

    /**
     * Auth or parent destinations are popped inclusively, and the loading state is cleared.
     */
    override fun notAuthenticatedState() {
        val currentDestination = findNavController().currentDestination?.id

        when (currentDestination) {
            AppResources.NavIds.NAV_AUTH -> findNavController().popBackStack(AppResources.NavIds.NAV_AUTH, true)
            AppResources.NavIds.NAV_PARENT -> findNavController().popBackStack(AppResources.NavIds.NAV_PARENT, true)
        }

        viewModel.setQrLoading(false)
    }

    override fun authenticatedState() {
        viewModel.setQrLoading(true)
    }

    override fun authenticationFailedState() {
        when {
            // The activity type is checked first. The PIN setup route is taken only when the
            // activity is not an AuthenticatableActivity.
            requireActivity() is AuthenticatableActivity -> {
                DialogFactory.show(requireActivity())
            }

            LocaleUtils.hasDestination(findNavController(), AppResources.NavIds.NAV_PIN_SETUP) -> {
                NavigationDispatcher.dispatch(
                    findNavController(),
                    NavigationEvent.AuthenticationFailed(
                        DialogFactory.buildNavOptions {
                            // The QR screen itself is popped as well, because
                            // AuthenticationFailedPopUpTo is inclusive.
                            popUpTo(AppResources.NavIds.DOC_WALLET_QR, AuthenticationFailedPopUpTo)
                        }
                    )
                )
            }

            else -> {
                // The fallback pops back to, and including, the back target.
                findNavController().popBackStack(AppResources.NavIds.NAV_BACK_TARGET, true)
            }
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // Bound here and unbound in onDestroyView, so each view creation is paired with one
        // unbind.
        customTabActivityHelper.bindActivity(requireActivity())
        return ComposeView(requireContext()).apply {
            // The composition is disposed when the view tree's lifecycle is destroyed, not when it
            // is detached.
            setViewCompositionStrategy(ViewCompositionStrategy.DisposeOnViewTreeLifecycleDestroyed)
            setContent {
                val context = LocalContext.current
                val (colors, typography, shapes) = createMdcTheme(
                    context = context,
                    layoutDirection = LocalLayoutDirection.current
                )
                SpmCdiThemeFromMdcAdapter(
                    DisplayUtils.themeFor(context),
                    colors = colors,
                    typography = typography,
                    shapes = shapes
                ) {
                    DocWalletQrListFragmentContent()
                }
            }
        }
    }

    fun setScreenBrightness(presentingQr: Boolean) {
        // Full brightness while a QR code is presented, the user's setting otherwise
        val brightness = if(presentingQr) BRIGHTNESS_OVERRIDE_FULL else BRIGHTNESS_OVERRIDE_NONE
        val window = requireActivity().window
        WindowUtils.setWindowBrightness(window, brightness)
    }

    override fun setFragmentResultListeners() {
        super.setFragmentResultListeners()
        fragmentResultListeners?.forEach { listener ->
            when (listener) {
                "EXPLAINER_FRAGMENT_CLOSE" -> {
                    val fragmentId = this@DocWalletQrListFragment.fragmentId
                    val navController = LocaleUtils.navControllerOrNull(this@DocWalletQrListFragment)
                    navController?.let {
                        // Registered only when a NavController is available. Without one, the
                        // explainer close result is never observed.
                        setFragmentResultListener(listener) { requestKey, _ ->
                            // Only react while this screen is the current destination
                            if (navController.currentDestination?.id == fragmentId) {
                                setScreenBrightness(isQrCodeShown)
                                clearFragmentResult(requestKey)
                            }
                        }
                    }
                }
            }
        }
    }

    /**
     * The QR bitmap is sized to the shorter screen side. For example, a 1080x2400 screen gives
     * 1080.
     */
    suspend fun getQrImageBitmap(value: String): ImageBitmap {
        val screenSize = DisplayUtils.screenSize(requireActivity())
        val minDimension = minOf(screenSize.first, screenSize.second)
        return viewModel.generateQrBitmap(value, minDimension, requireActivity())
    }

    fun onClickQrCode(value: String) {
        HyperlinkHandler.openCustomTab(requireActivity(), url = value, callbacks = this)
    }

    fun onLongClickQrCode(value: String) {
        val clipData = ClipData.newPlainText("Qr Payload", value)
        // When the clipboard service is unavailable the copy is skipped, but the toast is still
        // shown.
        clipboardManager?.setPrimaryClip(clipData)
        ToastUtils.showToast(getString(AppResources.StringIds.QR_COPIED), requireActivity().application)
    }

    fun onRefreshQrCode(refreshLink: String?) {
        // A null or blank link does not open a browser. Instead the document is refreshed through
        // the view model and this screen is popped.
        if (!refreshLink.isNullOrBlank()) {
            // The link is opened only after the user confirms it.
            HyperlinkHandler.handleHyperlink(null, refreshLink, requireActivity()) {
                HyperlinkHandler.openCustomTab(
                    requireActivity(),
                    CoreResources.Ids.QR_REFRESH,
                    it,
                    this@DocWalletQrListFragment
                )
            }
        } else {
            viewModel.refreshDocument()
            findNavController().popBackStack()
        }
    }

    /**
     * Brightness is boosted only when exactly one QR code is on the page. A list of several, or an
     * empty list, leaves it at the user's setting. Tab indexes other than the online tab are
     * tracked as offline.
     */
    fun onPageChanged(tabIndex: Int, qrList: List<DocQrViewData>) {
        when {
            qrList.size == 1 -> {
                val topic = when (tabIndex) {
                    TabItem.ONLINE_QR.index -> "doc_wallet_document_view_online_qr"
                    else -> "doc_wallet_document_view_offline_qr"
                }
                isQrCodeShown = true
                AnalyticsTracker.track(analytics, "doc_wallet", "doc_wallet", topic)
            }

            qrList.size > 1 -> {
                val topic = when (tabIndex) {
                    TabItem.ONLINE_QR.index -> "doc_wallet_document_view_online_qr_list"
                    else -> "doc_wallet_document_view_offline_qr_list"
                }
                isQrCodeShown = false
                AnalyticsTracker.track(analytics, "doc_wallet", "doc_wallet", topic)
            }

            else -> {
                isQrCodeShown = false
            }
        }

        setScreenBrightness(isQrCodeShown)
    }

    fun createMenuItems(
        covidTestUrlAvailable: Boolean?,
        setMenuItems: (List<MenuItem>) -> Unit
    ) {
        // Both null and false give an empty menu. Only true adds the share item.
        when (covidTestUrlAvailable) {
            true -> setMenuItems(
                listOf(
                    MenuItem.NORMAL(
                        title = getString(AppResources.StringIds.SHARE_QR),
                        contentDescription = getString(AppResources.StringIds.SHARE_QR),
                        iconId = AppResources.ColorIds.ICON_SHARE,
                        navigateTo = AppResources.NavIds.NAV_SHARE
                    )
                )
            )

            else -> setMenuItems(emptyList())
        }
    }

    override fun openUri(uri: Uri?) {
        // Any failure while resolving or launching the intent is caught, logged and shown as a
        // toast. A null intent launches nothing.
        try {
            val link = uri.toString()
            HyperlinkHandler.resolveIntent(
                link,
                requireActivity(),
                BrowserTargets.DEFAULT
            )?.let {
                startActivity(it)
            }
        } catch (e: Throwable) {
            Timber.d(null, "Debug -- %s failed, message -- %s", "launch url", e.toString())
            ToastUtils.showToast(
                getString(AppResources.StringIds.OPEN_LINK_FAILED),
                requireActivity().application,
                0
            )
        }
    }

    override fun onResume() {
        super.onResume()
        setScreenBrightness(isQrCodeShown)
    }

    override fun onPause() {
        // Brightness is reset before the pause completes, but isQrCodeShown is left as it is. This
        // lets onResume restore the boost.
        setScreenBrightness(false)
        super.onPause()
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Callbacks are cleared before unbinding, so no browser callback reaches this fragment
        // after its view is gone.
        customTabActivityHelper.setCallbacks(null)
        customTabActivityHelper.unbindActivity(requireActivity())
    }

    /**
     * Created on first access, which happens in onCreateView.
     */
    private val customTabActivityHelper by lazy {
        CustomTabActivityHelper()
    }

    private val clipboardManager by lazy {
        // Lazily resolved with requireContext, so the first access must happen while the fragment
        // is attached.
        ContextCompat.getSystemService(requireContext(), ClipboardManager::class.java)
    }
}
