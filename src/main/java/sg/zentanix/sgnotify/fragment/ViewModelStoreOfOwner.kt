/*
 * Returns the ViewModelStore of a lazily resolved owner, forcing the lazy owner on first
 * invocation and reading its store on every call.
 */
package sg.zentanix.sgnotify.fragment

import androidx.lifecycle.ViewModelStore
import androidx.lifecycle.ViewModelStoreOwner

internal class ViewModelStoreOfOwner(private val ownerDelegate: Lazy<ViewModelStoreOwner>) : () -> ViewModelStore {

    override fun invoke(): ViewModelStore = getViewModelStore8()

    private fun getViewModelStore8(): ViewModelStore = ownerDelegate.value.viewModelStore
}
