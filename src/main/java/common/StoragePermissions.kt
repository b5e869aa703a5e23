/*
 * Runs an action only once external-storage write permission is held, otherwise asks for it first.
 * requestPermissions either runs the action at once or keeps a GrantableRequest in the file-level
 * listener, then shows a rationale dialog or asks the system with request code 3.
 * onRequestPermissionsResult must receive the system's answer; it grants the kept listener or
 * shows a toast, then clears it.
 */
package common

import android.Manifest
import permissions.dispatcher.PermissionUtils
import androidx.core.app.ActivityCompat
import permissions.dispatcher.GrantableRequest
import app.NdiApplication

// Callback of the permission request that is still waiting for a result
private var listener: GrantableRequest? = null

val permissions = arrayOf(Manifest.permission.WRITE_EXTERNAL_STORAGE)

fun BasePermissionActivity.requestPermissions(action: String) {
    if (!PermissionUtils.hasSelfPermissions(this, *permissions)) {
        // A new request replaces any pending one, so only the latest action is run.
        listener = object : GrantableRequest {
            override fun grant() {
                onPermissionGranted(action)
            }

            // The rationale dialog's answer: ask the system, or leave the action undone.
            override fun proceed() {
                ActivityCompat.requestPermissions(this@requestPermissions, permissions, 3)
            }

            override fun cancel() {
                listener = null
            }
        }
        if (PermissionUtils.shouldShowRequestPermissionRationale(this, *permissions)) {
            val currentListener = listener
            if (currentListener != null) {
                val basePermissionViewModel = viewModel
                // The dialog reaches the request through the view model; a missing view model ends
                // in a NullPointerException.
                if (basePermissionViewModel != null) {
                    basePermissionViewModel.permissionDialog = currentListener
                    DialogHelper.show(this, "PERMISSION_RATIONALE_DIALOGFRAG_TAG",
                        BasePermissionActivity.RationaleDialog(this, 2131952442))
                    return
                }
                throw NullPointerException()
            }
            return
        }
        ActivityCompat.requestPermissions(this, permissions,
            3
        )
    } else {
        onPermissionGranted(
            action
        )
    }
}

fun BasePermissionActivity.onRequestPermissionsResult(
    requestCode: Int,
    grantResults: IntArray
) {
    // Results with other request codes are ignored and leave the listener pending.
    if (requestCode == 3) {
        if (PermissionUtils.verifyPermissions(*grantResults)) {
            listener?.grant()
        } else if (!PermissionUtils.shouldShowRequestPermissionRationale(this, *permissions)) {
            NdiApplication.showToast("Please go to your app settings to enable permissions",
                application, 1
            )
        } else {
            NdiApplication.showToast("Unable to perform operation without required permissions.", application)
        }
        listener = null
    }
}
