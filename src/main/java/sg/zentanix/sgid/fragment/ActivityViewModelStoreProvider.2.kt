/*
 * Returns the host activity's ViewModelStore as a () -> ViewModelStore function object, resolved
 * on every invoke(); the fragment must be attached, or requireActivity() throws.
 */
package sg.zentanix.sgid.fragment

import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelStore
import androidx.lifecycle.ViewModelStoreOwner

class ActivityViewModelStoreProvider(
    private val fragment: Fragment,
):
    () -> ViewModelStore {
    override fun invoke(): ViewModelStore {
        return getActivityViewModelStore()
    }

    public fun getActivityViewModelStore(): ViewModelStore {
        val storeOwner: ViewModelStoreOwner = fragment.requireActivity()
        return storeOwner.viewModelStore
    }

}
