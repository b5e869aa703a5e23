package sg.zentanix.viewModel

import common.BaseViewModel
import common.PermissionDialog

/**
 * Counterpart of BasePermissionAndroidViewModel for view models that need no Application.
 */
open class BasePermissionViewModel : BaseViewModel() {
    @JvmField
    var permissionDialog : PermissionDialog.Callback? = null
}
