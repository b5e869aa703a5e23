package sg.zentanix.viewModel

import android.app.Application
import androidx.lifecycle.AndroidViewModel
import common.PermissionDialog

open class BasePermissionAndroidViewModel(application: Application) : AndroidViewModel(application) {
    /**
     * Plain field for Java callers; null when no callback is set.
     */
    @JvmField
    var permissionDialog : PermissionDialog.Callback? = null
}
