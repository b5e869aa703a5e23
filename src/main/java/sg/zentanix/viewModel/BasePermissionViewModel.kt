/*
 * ViewModel base that exposes the pending permission request as a plain Java field.
 */
package sg.zentanix.viewModel

import permissions.dispatcher.PermissionRequest
import androidx.lifecycle.ViewModel

open class BasePermissionViewModel : ViewModel() {
    @JvmField
    var permissionDialog : PermissionRequest? = null
}
