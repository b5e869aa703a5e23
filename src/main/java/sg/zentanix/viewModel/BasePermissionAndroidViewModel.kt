package sg.zentanix.viewModel

import android.app.Application
import androidx.lifecycle.AndroidViewModel
import permissions.dispatcher.PermissionRequest

open class BasePermissionAndroidViewModel(application: Application) : AndroidViewModel(application) {
    /**
     * Plain field for Java callers: the request that the permission rationale dialog proceeds or cancels; null when none waits.
     */
    @JvmField
    var permissionDialog : PermissionRequest? = null
}
