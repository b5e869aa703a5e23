/*
 * Fragment that detaches camera callbacks when its view is destroyed and navigates when a scanned
 * link matches one fixed address; scan results arrive through the QrScanner.ResultListener
 * callback.
 */
package app

import o.BaseFragment
import android.content.Context
import android.net.Uri
import android.os.Vibrator
import androidx.fragment.app.viewModels
import androidx.navigation.fragment.NavHostFragment
import java.util.concurrent.ExecutorService
import sg.zentanix.viewModel.QrScanCameraXFragmentViewModel

class QrScanFragment : BaseFragment(), QrScanner.ResultListener {

  private val viewModel: QrScanCameraXFragmentViewModel by viewModels()

  private lateinit var scanSession: ScanSession

  private lateinit var executor: ExecutorService

  @JvmField
  var scanEnabled: Boolean = true

  private lateinit var binding: QrScanBinding

  private var viewClosed: Boolean = false

  private val vibrator: Vibrator by lazy {
    requireContext().getSystemService(Context.VIBRATOR_SERVICE) as Vibrator
  }

  private val qrScanner: QrScanner by lazy { QrScanner() }

  override fun onDestroyView() {
    val cameraController = viewModel.cameraController
    CameraHelper.cancel()
    cameraController.previewCallback = null
    cameraController.analysisCallback = null
    cameraController.handler.cancelAll()

    // The isInitialized guard prevents an UninitializedPropertyAccessException when no scan
    // session was ever assigned.
    if (::scanSession.isInitialized) scanSession.active.set(true)
    super.onDestroyView()

    // The listener is cleared before the scanner is restarted, so this fragment does not receive
    // results after its view is gone.
    qrScanner.listener = null
    qrScanner.start(requireActivity())
  }

  override fun onScanResult(uri: Uri?) {
    // A null uri becomes the text "null", which fails the match below, so nothing happens.
    val url = uri.toString()
    // Only this one link leads on to the next screen.
    if (url == "https://shortlink.example/tt-only") {
      val directions = QrScanFragmentDirections.actionOpenUrl(false, url, true, null, true, true)
      val navController = NavHostFragment.findNavController(this)
      // Navigation uses only the action id and its arguments, with no navigation options or
      // extras.
      navController.navigate(directions.actionId, directions.arguments, null, null)
    }
  }
}
