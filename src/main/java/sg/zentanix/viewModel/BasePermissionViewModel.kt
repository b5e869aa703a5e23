package sg.zentanix.viewModel

import common.PermissionDialog
import androidx.lifecycle.ViewModel

/**
 * Counterpart of BasePermissionAndroidViewModel for view models that need no Application.
 */
open class BasePermissionViewModel : ViewModel() {
    @JvmField
    var permissionDialog : PermissionDialog.Callback? = null
}
