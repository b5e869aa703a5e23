package sg.zentanix.fragment

import android.Manifest
import android.content.pm.PackageManager
import android.os.Looper
import android.view.View
import androidx.activity.result.ActivityResultLauncher
import androidx.appcompat.widget.Toolbar
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleRegistry
import androidx.lifecycle.SavedStateHandle
import androidx.navigation.fragment.NavHostFragment
import androidx.test.core.app.ApplicationProvider
import app.AppComponent
import app.NdiApplication
import app.ViewModelGraph
import common.QrCodeAnalyzer
import java.lang.ref.WeakReference
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.flowOf
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertArrayEquals
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import sg.zentanix.sp.R
import sg.zentanix.viewModel.QrScanCameraXFragmentViewModel

@RunWith(RobolectricTestRunner::class)
class QrScanCameraXFragmentTest {

    // The QR tab's scan screen on the main graph, injected by the app's fragment graph: it makes its
    // view and, as it starts, asks whether the app is set up through a class named only in hidden
    // form, so it stops there and the camera is not opened. A code read by its scanner goes through
    // its view model (from the app's view-model graph) to the app's QR handlers: an sgID request's
    // link goes to the consent module's handler, which opens the consent request on that link.
    @Test
    fun aScannedConsentRequestOpensTheConsentRequest() {
        val screen = QrScanCameraXFragment()
        val failure = runCatching { openOnMainGraph(screen, R.id.qrScanCameraXFragment) }.exceptionOrNull()
        assertTrue("$failure", generateSequence(failure) { it.cause }
            .any { it is ClassNotFoundException && it.message == "hidden class name (530, 5, 0) is not available" })
        val navController = NavHostFragment.findNavController(screen)
        val link = "https://link.id.gov.sg/oauth?request_id=r-42"
        val dialogs = mutableListOf<String>()

        runBlocking {
            screen.viewModel.processQrScanResult(
                flowOf(Pair(null, null), Pair(true, listOf(link))),
                { _, _, _, tag -> dialogs += tag },
                WeakReference(navController),
                WeakReference(null),
            )
        }

        val started = shadowOf(screen.requireActivity()).nextStartedActivity
        assertEquals("sg.zentanix.sgid.activity.SgidRequestActivity", started.component!!.className)
        assertEquals(link, started.dataString)
        assertEquals(false, started.getBooleanExtra("openInMobile", true))
        assertEquals(emptyList<String>(), dialogs)

        // A QR login goes to the app's own handler, which first asks a class named only in hidden
        // form whether signing is in maintenance, so it stops there and the screen stays.
        val login = runCatching {
            runBlocking {
                screen.viewModel.processQrScanResult(
                    flowOf(Pair(true, listOf("https://app.singpass.gov.sg/qrlogin?auth_ref=a-1&param1=n-1"))),
                    { _, _, _, tag -> dialogs += tag },
                    WeakReference(navController),
                    WeakReference(null),
                )
            }
        }.exceptionOrNull()
        assertEquals("hidden class name (19, 16, 43466) is not available", login?.message)
        assertEquals(R.id.qrScanCameraXFragment, navController.currentDestination!!.id)
    }

    // The scan's rules: a code that no handler knows is refused with the "not a valid QR" dialog; an
    // sgID link without its request id, or a QR login link without its auth_ref, with the invalid-QR
    // dialog carrying its handler's message; each decided detection ends the scan's collection (the
    // next waits for a new one).
    @Test
    fun unknownAndIncompleteCodesAreRefusedWithTheirDialogs() {
        val component = ApplicationProvider.getApplicationContext<NdiApplication>().generatedComponent() as AppComponent
        val graph = ViewModelGraph.Builder(component).savedStateHandle(SavedStateHandle()).build() as ViewModelGraph
        val model = graph.getHiltViewModelMap().getValue(QrScanCameraXFragmentViewModel::class.java).get() as QrScanCameraXFragmentViewModel
        val shown = mutableListOf<Pair<String, String>>()
        fun scan(vararg texts: String) = runBlocking {
            model.processQrScanResult(
                flowOf(Pair(true, texts.toList()), Pair(true, listOf("https://link.id.gov.sg/oauth?request_id=later"))),
                { _, body, _, tag -> shown += tag to body },
                WeakReference(null),
                WeakReference(null),
            )
        }

        scan("https://example.com/hello")
        scan("https://link.id.gov.sg/oauth?request_id=")
        scan("https://app.singpass.gov.sg/qrlogin?nonce=1")

        assertEquals(listOf("NOT_SPM_QR_DIALOG", "INVALID_SPM_QR_DIALOG", "INVALID_SPM_QR_DIALOG"), shown.map { it.first })
        assertEquals(component.app.getString(sg.zentanix.sgid.R.string.invalid_qr_code_message), shown[1].second)
        assertEquals("Scan the QR code on the QR login page.", shown[2].second)
    }

    // The torch button goes to the camera's torch (toggleTorch): the button takes no further taps
    // until the camera answers; no camera is bound here, so the request waits and it stays so.
    @Test
    fun theTorchButtonAsksTheCameraForTheTorch() {
        val screen = QrScanCameraXFragment()
        runCatching { openOnMainGraph(screen, R.id.qrScanCameraXFragment) }
        shadowOf(Looper.getMainLooper()).idle()
        val toolbar = screen.requireView().findViewById<View>(R.id.appBar)!!.findViewById<Toolbar>(R.id.toolbar)!!
        assertTrue(screen.torchLightMenuItem!!.isEnabled)

        toolbar.menu.performIdentifierAction(R.id.menu_torch, 0)
        shadowOf(Looper.getMainLooper()).idle()

        assertFalse(screen.torchLightMenuItem!!.isEnabled)
    }

    // A code the camera's analyzer reads is felt: the screen's observer hands the analyzer's
    // detections to its view model, which has the screen vibrate once (off 0, on 200 ms) before the
    // handlers decide. The screen stops at its hidden set-up check as it starts, so its view is set
    // started here and the detection is put into the analyzer's state, as a read frame would.
    @Test
    fun aDetectedCodeVibrates() {
        val screen = QrScanCameraXFragment()
        runCatching { openOnMainGraph(screen, R.id.qrScanCameraXFragment) }
        (screen.viewLifecycleOwner.lifecycle as LifecycleRegistry).currentState = Lifecycle.State.STARTED
        val analyzer = QrCodeAnalyzer({ it.run() }, screen.viewLifecycleOwner.lifecycle)
        screen.analyzerMlKitZxing = analyzer
        screen.initQrScanObserver()
        shadowOf(Looper.getMainLooper()).idle()
        val vibrator = shadowOf(screen.vibrator!!)
        assertFalse(vibrator.isVibrating)

        @Suppress("UNCHECKED_CAST")
        val state = QrCodeAnalyzer::class.java.getDeclaredField("state").apply { isAccessible = true }
            .get(analyzer) as MutableStateFlow<Pair<Boolean?, List<String>?>>
        state.value = Pair(true, listOf("https://example.com/hello"))
        shadowOf(Looper.getMainLooper()).idle()

        assertTrue(vibrator.isVibrating)
        assertArrayEquals(longArrayOf(0L, 200L), vibrator.pattern)
    }

    // A refused camera: after a plain refusal (the system asks again) the screen's button asks again
    // (tag 0); after "don't ask again" (no rationale) it opens the settings (tag 1).
    @Test
    fun aRefusedCameraOffersToAskAgainOrTheSettings() {
        val screen = QrScanCameraXFragment()
        runCatching { openOnMainGraph(screen, R.id.qrScanCameraXFragment) }
        (screen.lifecycle as LifecycleRegistry).currentState = Lifecycle.State.STARTED
        val activity = screen.requireActivity()
        @Suppress("UNCHECKED_CAST")
        val launcher = QrScanCameraXFragment::class.java.getDeclaredField("requestCameraPermissionLauncher")
            .apply { isAccessible = true }.get(screen) as ActivityResultLauncher<String>
        fun refuse(rationale: Boolean): Any? {
            shadowOf(activity.packageManager).setShouldShowRequestPermissionRationale(Manifest.permission.CAMERA, rationale)
            launcher.launch(Manifest.permission.CAMERA)
            val request = shadowOf(activity).lastRequestedPermission
            activity.onRequestPermissionsResult(request.requestCode, request.requestedPermissions, intArrayOf(PackageManager.PERMISSION_DENIED))
            shadowOf(Looper.getMainLooper()).idle()
            return screen.binding.btnAction.tag
        }

        assertEquals(0, refuse(rationale = true))
        assertEquals(1, refuse(rationale = false))
    }
}
