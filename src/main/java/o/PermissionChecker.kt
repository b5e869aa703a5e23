package o

import android.Manifest
import permissions.dispatcher.PermissionUtils
import ndi.fbs.android.sdk.enums.ErrorType

/**
 * Camera permission helper for a [PermissionHost].
 */
object PermissionChecker {

    /**
     * Identifies this request so handlePermissionResult can tell its results apart from other
     * requests.
     */
    private const val REQUEST_CODE = 1

    private val cameraPermissions = arrayOf(Manifest.permission.CAMERA)

    /**
     * Notifies the host if the camera permission is already granted, otherwise requests it.
     */
    @JvmStatic
    fun requestCameraPermission(host: PermissionHost) {
        val context = host.requireActivity()
        // If the permission is already granted, no system dialog is shown and the host is notified
        // at once.
        if (PermissionUtils.hasSelfPermissions(context, *cameraPermissions)) {
            host.onPermissionGranted()
        } else {
            host.requestPermissions(cameraPermissions, REQUEST_CODE)
        }
    }

    /**
     * Handle permission result
     */
    @JvmStatic
    fun handlePermissionResult(
        host: PermissionHost,
        requestCode: Int,
        grantResults: IntArray
    ) {
        // Results for any other request code are ignored.
        when (requestCode) {
            REQUEST_CODE -> {
                val granted = PermissionUtils.verifyPermissions(*grantResults)
                if (granted) {
                    host.onPermissionGranted()
                } else if (!PermissionUtils.shouldShowRequestPermissionRationale(host, *cameraPermissions)) {
                    // Denied with no rationale to show is treated as final and reported with the
                    // error code instead of asking again.
                    host.onPermissionDenied(ErrorType.CAMERA_PERMISSION_DENIED.code)
                } else {
                    // The user may still grant it, so ask again
                    requestCameraPermission(host)
                }
            }
            else -> {}
        }
    }
}
