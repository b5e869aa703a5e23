/*
 * Runs a QR scanner on the rear camera. On start it checks a setup state and a camera access
 * condition, then either asks for the CAMERA permission or shows an error page. Once permission is
 * granted, the view model's LifecycleCameraController is bound to this fragment, a QrCodeAnalyzer
 * receives frames on a ScopedExecutor, and the analyzer's barcode flow goes to the view model
 * while the view is STARTED. When permission or access is refused, a generic info page replaces
 * the preview, and its action button's Int tag picks the next step. The executors are created in
 * onViewCreated and shut down, with the controller unbound, in onDestroyView.
 */
package sg.zentanix.fragment

import sg.zentanix.sp.R
import android.Manifest
import android.content.pm.PackageManager
import android.graphics.Color
import android.graphics.Paint
import android.os.Bundle
import android.os.Process
import android.os.SystemClock
import android.os.Vibrator
import android.view.KeyEvent
import android.view.LayoutInflater
import android.view.MenuItem
import android.view.View
import android.view.ViewGroup
import androidx.activity.OnBackPressedCallback
import androidx.activity.addCallback
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import androidx.appcompat.widget.Toolbar
import androidx.camera.core.CameraSelector
import androidx.camera.core.CameraState
import androidx.camera.view.LifecycleCameraController
import androidx.core.content.ContextCompat
import androidx.core.view.WindowCompat
import androidx.fragment.app.activityViewModels
import androidx.fragment.app.viewModels
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import androidx.navigation.fragment.findNavController
import com.google.mlkit.vision.barcode.ZoomSuggestionOptions
import o.AccessibilityAnnouncer
import o.AnalyticsTracker
import app.NdiApplication as AppContext2
import common.CameraUtils
import o.ReflectionCache as ClassResolver
import sg.zentanix.sp.R as CoreR
import common.CustomTabActivityHelper
import common.DialogFactory
import common.FragmentQrScanCameraxBinding
import timber.log.Timber
import common.NavigationDispatcher
import common.NavigationEvent
import common.QrCodeAnalyzer
import common.ScopedExecutor
import common.ThemeProvider
import common.fitSystemWindowsAllEnabled
import common.findNavControllerOrNull
import common.isRootScreen
import common.registerNavResultListener
import common.trackEvent
import app.HostActivity
import app.VibrationUtils
import java.lang.ref.WeakReference
import common.safeNavigate
import common.setOnDebouncedClickListener
import common.setTitleText
import o.setupToolbar
import dagger.hilt.android.AndroidEntryPoint
import java.lang.reflect.Method
import java.util.concurrent.ExecutorService
import java.util.concurrent.Executors
import javax.inject.Inject
import kotlin.coroutines.EmptyCoroutineContext
import kotlinx.coroutines.CoroutineExceptionHandler
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import sg.zentanix.model.NavComponentCustomDialogFragmentArguments
import sg.zentanix.viewModel.DashBoardActivityViewModel
import sg.zentanix.viewModel.QrScanCameraXFragmentViewModel

@AndroidEntryPoint
class QrScanCameraXFragment : Hilt_QrScanCameraXFragment() {
    /**
     * Looked up lazily on first use, so it must not be read before the fragment is attached; when
     * no Vibrator service exists it is null and the detection feedback is skipped.
     */
    internal val vibrator: Vibrator? by lazy {
        ContextCompat.getSystemService(requireContext(), Vibrator::class.java)
    }
    private val rearCameraSelector: CameraSelector by lazy {
        CameraSelector.DEFAULT_BACK_CAMERA
    }
    /**
     * Assigned from the inflated toolbar menu inside onCreateMenu; until then a torch click skips
     * the icon update but still calls toggleTorch.
     */
    var torchLightMenuItem: MenuItem? = null
    /**
     * Read in onCreate; spQrScan is the accessibility announcement text, so it must be set before
     * onResume calls announceAccessibility.
     */
    private lateinit var spQrScan: String
    private lateinit var cpQrScan: String
    @Inject lateinit var app: AppContext2
    /**
     * Replaced each time the camera use case is configured; initQrScanObserver does nothing while
     * it is null.
     */
    var analyzerMlKitZxing: QrCodeAnalyzer? = null
    /**
     * The handler returned by addCallback, which is tied to the view lifecycle and so is removed
     * together with the view.
     */
    private var backPressCallback: OnBackPressedCallback? = null

    private val onMenuItemClickListener by lazy {
        Toolbar.OnMenuItemClickListener { item ->
            when (item.itemId) {
                R.id.menu_torch -> {
                    // A handler that only logs, so a failure while toggling the torch never
                    // propagates out of the menu click.
                    val exceptionHandler = TorchExceptionHandler()
                    // The checked flag is flipped first, and the icon's drawable state is then set
                    // from the new value, so the icon shows the new torch state before toggleTorch
                    // runs; for example, an unchecked item becomes checked and gets
                    // STATE_TORCH_ON.
                    viewLifecycleOwner.lifecycleScope.launch(Dispatchers.Main + exceptionHandler) {
                        torchLightMenuItem?.let { torchItem ->
                            val isTorchOn = !torchItem.isChecked
                            torchItem.isChecked = isTorchOn
                            torchItem.icon?.setState(if (isTorchOn) STATE_TORCH_ON else STATE_TORCH_OFF)
                        }
                        toggleTorch()
                    }
                    // True reports the torch click as handled; any other item id reports false,
                    // meaning not handled.
                    true
                }

                else -> false
            }
        }
    }

    /**
     * Builds an analyzer whose zoom suggestions are applied only while the camera reports OPEN;
     * the callback returns true when a ratio was set, and false when the camera is not open or has
     * no CameraControl.
     */
    fun createImageAnalyzer(
        controller: LifecycleCameraController,
        cameraExecutor: ExecutorService,
        lifecycle: Lifecycle,
        isResetZoom: Boolean
    ): QrCodeAnalyzer {
         // With isResetZoom the current zoom ratio is read from the controller and passed to the
         // analyzer; any missing link in that chain gives null, the same as passing false.
         val zoomRatio =
             if(isResetZoom) {
                 controller.cameraInfo?.zoomState?.value?.zoomRatio
            } else {
                 null
            }
        // The lambda's zoomRatio parameter shadows the outer value, so the callback applies the
        // ratio suggested at call time, not the one read above.
        val callBack = ZoomSuggestionOptions.ZoomCallback { zoomRatio ->
            if (controller.cameraInfo?.cameraState?.value?.type == CameraState.Type.OPEN) {
                val cameraControl = controller.cameraControl
                if (cameraControl != null) {
                    cameraControl.setZoomRatio(zoomRatio)
                    Timber.d("Debug -- %s (info) -- %s", "zoomCallback", "zoom called for $zoomRatio")
                    return@ZoomCallback true
                }
            }
            return@ZoomCallback false
        }
        return QrCodeAnalyzer(cameraExecutor, lifecycle, zoomRatio = zoomRatio, callback = callBack)
    }

    /**
     * Registered as a field initializer, so it exists before the fragment is created, as
     * registerForActivityResult requires. A denial that still allows a rationale leads to the
     * Allow camera page (tag 0); any other denial leads to the Go to settings page (tag 1).
     */
    private val requestCameraPermissionLauncher: ActivityResultLauncher<String> =
        registerForActivityResult(ActivityResultContracts.RequestPermission()) { isGranted: Boolean ->
            if (isGranted) {
                startCameraSource()
            } else if (shouldShowRequestPermissionRationale(Manifest.permission.CAMERA)) {
                deniedStartCameraSource()
            } else {
                neverAskAgainStartCameraSource()
            }
        }

    internal val viewModel: QrScanCameraXFragmentViewModel by viewModels()
    private val activityViewModel: DashBoardActivityViewModel by activityViewModels()

    lateinit var cameraExecutor: ExecutorService
    lateinit var binding: FragmentQrScanCameraxBinding
    lateinit var scopedExecutor: ScopedExecutor

    /**
     * Also used as the key for the navigation result listener registered in onCreateView.
     */
    override val fragmentId: Int
        get() = R.id.qrScanCameraXFragment

    override fun setSystemBarColor() {
        ThemeProvider.setStatusBar(
            context = requireContext(),
            activityWindow = requireActivity().window,
            color = android.R.color.transparent,
            isLightStatusBar = true
        )
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        spQrScan = getString(R.string.sp_qr_scan)
        cpQrScan = getString(R.string.cp_qr_scan)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        requireActivity().window?.statusBarColor = Color.TRANSPARENT

        // Bound to viewLifecycleOwner and enabled from the start, so every back press while this
        // view exists goes through onBackPressed.
        backPressCallback =
            requireActivity().onBackPressedDispatcher.addCallback(viewLifecycleOwner, true) {
                onBackPressed()
            }

        binding = FragmentQrScanCameraxBinding.inflate(inflater, container, false)

        // The action area takes only bottom inset padding and the app bar only top padding, so the
        // preview can run under both system bars.
        binding.flAction.fitSystemWindowsAllEnabled(paddingLeft = false, paddingTop = false, paddingRight = false, paddingBottom = true, marginLeft = false)
        binding.appBar.root.fitSystemWindowsAllEnabled(paddingLeft = false, paddingTop = true, paddingRight = false, paddingBottom = false, marginLeft = false)

        // The info page's app bar is nullable in the binding, so it is set up only when present;
        // it gets a back icon but no menu.
        binding.genericInfoAppBar?.toolbar?.setupToolbar(
            title = "",
            navIconRes = CoreR.drawable.ic_arrow_back,
            navClick = {
                onBackPressed()
            },
            debouncer = debouncer,
        )

        // Only the main toolbar carries the torch menu; its item is captured in onCreateMenu for
        // the click listener above.
        binding.appBar.toolbar.setupToolbar(
            title = "",
            menuRes = R.menu.menu_qr_scan,
            onMenuItemClickListener = onMenuItemClickListener,
            navIconRes = CoreR.drawable.ic_arrow_back,
            debouncer = debouncer,
            navClick = { onBackPressed() },
            onCreateMenu = { menu ->
                debouncer.onClick {
                    torchLightMenuItem = menu.findItem(R.id.menu_torch)
                }
            }
        )
        binding.tvKeepAccountSafe.paintFlags = binding.tvKeepAccountSafe.paintFlags or Paint.UNDERLINE_TEXT_FLAG
        // Bound once per view here and unbound in onDestroyView.
        customTabActivityHelper.bindCustomTabsService(requireActivity())
        // Only results with the key "DIALOG_ACTION" and a non-null dialogTag are handled; a tag
        // missing from the branches below is ignored.
        findNavController().registerNavResultListener(
            fragmentId,
            viewLifecycleOwner, listOf("DIALOG_ACTION")
        ) { requestKey, result ->
            if (requestKey == "DIALOG_ACTION" && result.dialogTag != null) {
                when (result.dialogTag) {
                    "INVALID_SPM_QR_DIALOG" -> {
                        // Only result code 33 restarts the camera through the permission check;
                        // any other code leaves the preview stopped.
                        if (result.code == 33){
                            startCameraSourceWithCheck()
                        }
                    }
                    "NOT_SPM_QR_DIALOG" -> {
                        // Same rule as the invalid QR dialog: only code 33 restarts the camera.
                        if (result.code == 33){
                            startCameraSourceWithCheck()
                        }
                    }
                    "QR_SCAN_APP_NOT_SETUP_DIAG_FRAG_TAG" -> {
                        // Code 33 logs the continue event and opens the setup dialog; any other
                        // code logs the cancel event and shows the cancel dialog.
                        if (result.code == 33) {
                            trackEvent(
                                analytics,
                                "misc",
                                "event",
                                "android_not_setup_continue_setup"
                            )
                            DialogFactory.showSetupDialog(
                                requireActivity()
                            )
                        } else {
                            trackEvent(
                                analytics,
                                "misc",
                                "event",
                                "android_not_setup_cancel"
                            )
                            DialogFactory.showCancelDialog(requireActivity())
                        }
                    }
                    "SE_KILL_SWITCH_DIALOG" -> {
                        // The kill switch dialog follows the same rule: only code 33 restarts the
                        // camera.
                        if (result.code == 33){
                            startCameraSourceWithCheck()
                        }
                    }
                }
            }
        }

        return binding.root
    }

    /**
     * When the activity reports a root screen, the cancel dialog is shown instead of popping the
     * back stack.
     */
    private fun onBackPressed() {
        if (requireActivity().isRootScreen()) {
            DialogFactory.showCancelDialog(requireActivity())
        } else {
            findNavController().popBackStack()
        }
    }

    /**
     * The resultKey becomes the dialog's own tag, which comes back as result.dialogTag to the
     * listener in onCreateView; since the dialog cannot be cancelled, its positive button is the
     * only way out.
     */
    internal fun showQrCodeErrorDialog(
        buttonText: String,
        bodyText: String,
        titleText: String,
        resultKey: String
    ) {
        NavigationDispatcher.dispatch(
            findNavController(),
            NavigationEvent.ShowDialog(
                NavComponentCustomDialogFragmentArguments.GenericDialog(
                    dialogTitle = titleText,
                    contentText = bodyText,
                    ownFragmentTag = resultKey,
                    cancelable = false,
                    cancelableOnOutsideTouch = false,
                    positiveText = buttonText
                )
            )
        )
    }

    /**
     * Call only after analyzerMlKitZxing is set. The collection starts each time the view
     * lifecycle reaches STARTED and is cancelled when it drops below that, so frames are processed
     * only while the screen is visible.
     */
    fun initQrScanObserver() {
        analyzerMlKitZxing?.let { analyzer ->
            viewLifecycleOwner.lifecycleScope.launch(EmptyCoroutineContext) {
                viewLifecycleOwner.repeatOnLifecycle(Lifecycle.State.STARTED) {
                    // The nav controller and the host activity are passed as WeakReferences, so
                    // the view model never holds them strongly.
                    viewModel.processQrScanResult(
                        barcodeFlow = analyzer.processMlkitImage(),
                        showQrScanErrorDialog = { buttonText, infoDialogBody, infoDialogTitle, dialogTag ->
                            showQrCodeErrorDialog(buttonText, infoDialogBody, infoDialogTitle, dialogTag)
                        },
                        navController = WeakReference(findNavController()),
                        hostActivity = WeakReference(activity as? HostActivity),
                        // Vibrate to show that a barcode is detected
                        onBarcodeDetected = { vibrator?.let { VibrationUtils.vibrate(it, longArrayOf(0L, 200L)) } }
                    )
                }
            }
        }
    }

    /**
     * A new cached thread pool is made for each view, and the ScopedExecutor wrapping it is shut
     * down in onDestroyView; both must exist before startCameraSource can run.
     */
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        cameraExecutor = Executors.newCachedThreadPool()
        scopedExecutor = ScopedExecutor(cameraExecutor)
    }

    private fun announceAccessibility() {
        // Returns early when the fragment is not attached, since the announcement needs the view
        // finder and a live context.
        if (activity == null || !isAdded) { return }
        AccessibilityAnnouncer.announce(binding.pvQrViewFinder, spQrScan)
    }

    override fun onStart() {
        super.onStart()
        // The setup state comes from a class resolved at runtime; its "beG" method is looked up by name and cached
        val setupStateHolder = (ClassResolver.resolve(
            View.resolveSize(0, 0).toChar(),
            View.resolveSize(0, 0) + 5,
            SystemClock.uptimeMillis().compareTo(0L) + 529
        ) as Class<*>).getField("INSTANCE").get(null)
        // The method is looked up once, stored in the shared method cache under a fixed key, and
        // reused on later starts.
        val isAppSetUp: Boolean = try {
            var method: Any? = ClassResolver.methodCache[-291928669]
            if (method == null) {
                method = (ClassResolver.resolve(
                    KeyEvent.getDeadChar(0, 0).toChar(),
                    (Process.getThreadPriority(0) + 20 shr 6) + 5,
                    SystemClock.uptimeMillis().compareTo(0L) + 529
                ) as Class<*>).getMethod("beG")
                ClassResolver.methodCache[-291928669] = method
            }
            (method as Method).invoke(setupStateHolder) as Boolean
        } catch (e: Throwable) {
            // Exceptions thrown by the invoked method arrive wrapped by reflection; the wrapped
            // cause is rethrown when there is one, otherwise the throwable itself, and it leaves
            // onStart uncaught.
            throw e.cause ?: e
        }
        // When the check is false, the not-setup dialog is shown with the tag that the result
        // listener in onCreateView handles.
        if (isAppSetUp) {
            // Indirect check on the application; a negative result shows the camera access error
            val isCameraAccessAllowed = CameraUtils.dispatch(
                arrayOf(CameraUtils, requireActivity().application),
                1873556423,
                -1873556422,
                Class.forName("java.lang.System").getMethod("identityHashCode", Any::class.java)
                    .invoke(null, CameraUtils) as Int
            ) as Boolean
            // True moves on to the permission flow; false shows the error page using the rooted
            // message variant.
            if (isCameraAccessAllowed) {
                requestCameraPermissions()
            } else {
                showCameraAccessError(true)
            }
        } else {
            DialogFactory.showAppNotSetup(
                findNavController(),
                requireContext(),
                "QR_SCAN_APP_NOT_SETUP_DIAG_FRAG_TAG",
                analytics
            )
        }
    }

    override fun setListeners() {
        super.setListeners()
        // The Int tag written by showCameraPermission or showCameraAccessError picks the action: 0
        // launches the permission request again, 1 opens the grant dialog, and a missing or other
        // tag does nothing.
        binding.btnAction.setOnDebouncedClickListener(debouncer = debouncer) {
            when (binding.btnAction.tag as? Int) {
                0 -> {
                    requestCameraPermissionLauncher.launch(Manifest.permission.CAMERA)
                }

                1 -> {
                    DialogFactory.showGrantDialog(requireActivity())
                }

                else -> {}
            }
        }
        binding.tvKeepAccountSafe.setOnDebouncedClickListener(debouncer = debouncer) {
            viewModel.onKeepAccountSafeClicked()
            val directions = QrScanCameraXFragmentDirections.actionQrScanFragmentToKeepAccountSafeFragment()
            // The nullable lookup makes a click after the view has left the navigation graph do
            // nothing instead of throwing.
            findNavControllerOrNull()?.safeNavigate(
                directions,
                R.id.qrScanFragment,
                DialogFactory.defaultNavOptions()
            )
        }
    }

    override fun onResume() {
        super.onResume()
        // Announced on every resume, so returning to the screen repeats the scan prompt.
        announceAccessibility()
    }

    /**
     * Used after an error dialog closes. With the permission granted it starts the camera at once;
     * otherwise it hands off to requestCameraPermissions.
     */
    private fun startCameraSourceWithCheck() {
        if (ContextCompat.checkSelfPermission(
                requireContext(),
                Manifest.permission.CAMERA
            ) == PackageManager.PERMISSION_GRANTED
        ) {
            startCameraSource()
        } else {
            requestCameraPermissions()
        }
    }

    /**
     * Called from onStart. A granted permission starts the camera; when a rationale is due, the
     * Allow camera page is shown instead of prompting; otherwise the system request is launched
     * and its result handled by the launcher.
     */
    private fun requestCameraPermissions() {
        if (ContextCompat.checkSelfPermission(
                requireContext(),
                Manifest.permission.CAMERA
            ) == PackageManager.PERMISSION_GRANTED
        ) {
            startCameraSource()
        } else {
            if (shouldShowRequestPermissionRationale(Manifest.permission.CAMERA)) {
                deniedStartCameraSource()
            } else {
                requestCameraPermissionLauncher.launch(Manifest.permission.CAMERA)
            }
        }
    }

    private fun startCameraSource() {
        showHideGenericInfoPage(show = false)
        // Posted to the preview view, so the controller is bound on a later pass of the main loop,
        // after the info page has been hidden.
        binding.pvQrViewFinder.post {
            configureStartCameraXUseCase()
        }
    }

    private fun configureStartCameraXUseCase() {
        Timber.d(
            "Debug -- %s (info) -- %s",
            "QrScanCameraXFragment",
            "STARTING CAMERA USE CASES"
        )
        // start ML Kit Use case
        val controller = viewModel.cameraController
        val rearCameraSelector = this.rearCameraSelector
        val binding = binding.pvQrViewFinder
        // Unbinding first lets repeated starts, such as after a code 33 dialog result, rebind the
        // same controller to this fragment.
        controller.unbind()
        // Bound to the fragment's lifecycle, not the view's, which is why onDestroyView unbinds it
        // explicitly.
        controller.bindToLifecycle(this)
        controller.isPinchToZoomEnabled = true
        controller.cameraSelector = rearCameraSelector
        binding.controller = controller
        lifecycleScope.launch(Dispatchers.Main) {
            // isResetZoom is true here, so the analyzer starts from the camera's current zoom
            // ratio.
            analyzerMlKitZxing = createImageAnalyzer(controller, cameraExecutor, lifecycle, isResetZoom = true)
            // qrscan: the camera's frames go to the analyzer, on the executor that stops with the view.
            controller.setImageAnalysisAnalyzer(scopedExecutor, analyzerMlKitZxing!!)
            initQrScanObserver()
        }
    }

    private fun deniedStartCameraSource() {
        showCameraPermission(false)
    }

    private fun neverAskAgainStartCameraSource() {
        showCameraPermission(true)
    }

    /**
     * Showing the page hides the main app bar only when the info page has its own; hiding the page
     * always restores the main app bar.
     */
    private fun showHideGenericInfoPage(show: Boolean) {
        if (show) {
            binding.genericInfoPage.visibility = View.VISIBLE
            binding.genericInfoAppBar?.let {
                binding.appBar.root.visibility = View.GONE
            }
        } else {
            binding.genericInfoPage.visibility = View.GONE
            binding.appBar.root.visibility = View.VISIBLE
        }
    }

    private fun showCameraPermission(isGoSettings: Boolean) {
        binding.ivGenericInfo.setImageResource(R.drawable.ic_camera_permission)
        binding.ivGenericInfo.contentDescription = getString(R.string.camera_permission_title)

        binding.tvGenericInfoTitle.text =
            getString(R.string.camera_permission_title)
        binding.tvGenericInfoDescription.text = getString(R.string.camera_permission_description)
        // Text and tag are set in a post on the button; the tag is what the click listener in
        // setListeners reads.
        binding.btnAction.post {
            if (isGoSettings) {
                binding.btnAction.text = this@QrScanCameraXFragment.getString(R.string.go_to_settings)
                binding.btnAction.tag = 1
            } else {
                binding.btnAction.text = this@QrScanCameraXFragment.getString(R.string.allow_camera)
                binding.btnAction.tag = 0
            }
        }
        // Logged every time this page is shown, including when the rationale check shows it before
        // any prompt.
        trackEvent(
            analytics,
            "misc",
            "event",
            "reject_camera_permission"
        )
        showHideGenericInfoPage(show = true)
        // With false the toolbar gets no subtitle, the back icon is tinted colorOnBackground, and
        // the status bar icons are dark unless the theme is dark.
        updateTopBars(showGenericPage = false)
    }

    /**
     * isRooted only chooses the title string; the button always gets the settings text and tag 1.
     */
    fun showCameraAccessError(isRooted: Boolean) {
        val error = getString(
            if (isRooted) {
                R.string.camera_access_error_rooted
            } else {
                R.string.camera_access_error
            }
        )

        binding.ivGenericInfo.setImageResource(R.drawable.ic_camera_error)
        binding.ivGenericInfo.contentDescription = error

        binding.tvGenericInfoTitle.text = error
        binding.tvGenericInfoDescription.text = getString(R.string.camera_access_error_description)

        binding.btnAction.text = getString(R.string.go_to_settings)
        binding.btnAction.tag = 1

        showHideGenericInfoPage(show = true)
        updateTopBars(showGenericPage = false)
    }

    /**
     * True shows either a blank subtitle or the activity's toolbar title, depending on
     * isToolbarTitleHidden, tints the icon icon_light and turns off light status bar appearance;
     * false uses the theme-based values.
     */
    fun updateTopBars(showGenericPage: Boolean) {
        val subtitle: String?
        val iconColor: Int
        val isDark: Boolean

        if (showGenericPage) {
            subtitle = if (activityViewModel.isToolbarTitleHidden.value) {
                ""
            } else {
                activityViewModel.toolbarTitle
            }
            iconColor = CoreR.color.icon_light
            isDark = false
        } else {
            subtitle = null
            iconColor = CoreR.color.colorOnBackground
            isDark = !ThemeProvider.isDarkTheme(requireContext())
        }

        binding.appBar.toolbar.setTitleText(subtitle)

        // The tint is applied only when a navigation icon is already set; the icon is replaced
        // with a tinted copy.
        binding.appBar.toolbar.navigationIcon?.let {
            binding.appBar.toolbar.navigationIcon =
                ThemeProvider.tintDrawable(it, ContextCompat.getColor(requireContext(), iconColor))
        }

        activity?.window?.let { window ->
            WindowCompat.getInsetsController(window, window.decorView).isAppearanceLightStatusBars = isDark
        }
    }

    /**
     * The camera is unbound and the analysis executor shut down before super, so analysis stops
     * before the view is torn down; the custom tab service bound in onCreateView is released
     * afterwards.
     */
    override fun onDestroyView() {
        viewModel.cameraController.unbind()
        scopedExecutor.shutdown()
        super.onDestroyView()
        customTabActivityHelper.setConnectionCallback(null)
        customTabActivityHelper.unbindCustomTabsService(requireActivity())
    }

    private val customTabActivityHelper by lazy {
        CustomTabActivityHelper()
    }

    /**
     * Each state set lists one torch attribute as set and the other negated as unset, so the menu
     * icon's state list can choose the drawable for on or off.
     */
    companion object {
        val STATE_TORCH_ON =
            intArrayOf(CoreR.attr.state_torch_on, -CoreR.attr.state_torch_off)
        val STATE_TORCH_OFF = intArrayOf(-CoreR.attr.state_torch_on, CoreR.attr.state_torch_off)
    }
}
