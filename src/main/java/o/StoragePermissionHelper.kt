/*
 * Gates a fragment action on write-storage permission. The request step either runs the action at
 * once, shows a rationale dialog, or asks the system with code 4. The result step then grants,
 * reports or denies. The two steps share one static pending request, so it must be set by the
 * request step before the result arrives.
 */
package o

import android.content.Context
import permissions.dispatcher.PermissionUtils
import permissions.dispatcher.GrantableRequest
import sg.zentanix.viewModel.BasePermissionViewModel

class StoragePermissionHelper {
    companion object {
        /**
         * Only one request is pending at a time. A new request replaces it, and any code-4 result
         * clears it.
         */
        private var pendingDialog: GrantableRequest? = null
        private val defaultPermissions = arrayOf("android.permission.WRITE_EXTERNAL_STORAGE")

        /** Handles the result of the storage permission request, sent with request code 4. */
        @JvmStatic
        fun handlePermissionResult(fragment: PermissionFragment, requestCode: Int, grantResults: IntArray) {
            // Other codes return early and leave the pending request in place.
            if (requestCode != 4) {
                return
            }
            if (PermissionUtils.verifyPermissions(*grantResults)) {
                pendingDialog?.grant()
            } else if (!PermissionUtils.shouldShowRequestPermissionRationale(fragment, *defaultPermissions)) {
                // A denial with no rationale to show posts a message instead of calling the
                // fragment.
                MessageNotifier.Companion.show(fragment.getString(2131952189), (fragment.requireActivity() as HostActivity).application, 1, false, null, 24)
            } else {
                fragment.onStoragePermissionDenied()
            }
            // Cleared after every code-4 outcome so that a later result cannot grant a stale
            // request.
            pendingDialog = null
        }

        /**
         * Runs the fragment's action right away when storage access is granted; otherwise shows
         * the rationale dialog or asks for the permission.
         */
        @JvmStatic
        fun requestStoragePermission(fragment: PermissionFragment, argument: String) {
            val context: Context = fragment.requireActivity()
            if (PermissionUtils.hasSelfPermissions(context, *this.defaultPermissions)) {
                fragment.onStoragePermissionGranted(argument)
                return
            }
            // Stored before branching so that either the rationale dialog or the code-4 result can
            // grant it.
            pendingDialog = StoragePermissionListener(fragment, argument) as GrantableRequest
            if (PermissionUtils.shouldShowRequestPermissionRationale(fragment, *this.defaultPermissions)) {
                val listener = pendingDialog
                if (listener != null) {
                    val viewModel: BasePermissionViewModel = fragment.permissionViewModel!!

                    // The view model holds the request for the rationale dialog to reach.
                    viewModel.permissionDialog = listener

                    DialogLauncher.show(fragment, "PERMISSION_RATIONALE_DIALOGFRAG_TAG", RationaleDialogFactory(fragment, 2131952442) as DialogFactory)
                }
            } else {
                fragment.requestPermissions(this.defaultPermissions, 4)
                return
            }

        }

        @JvmStatic
        fun getDefaultPermissions() = this.defaultPermissions
    }
}
