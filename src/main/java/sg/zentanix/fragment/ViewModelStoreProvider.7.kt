/*
 * Returns the view model store of the lazily resolved owner, initializing that owner on the first
 * call.
 */
package sg.zentanix.fragment

import androidx.lifecycle.ViewModelStore
import androidx.lifecycle.ViewModelStoreOwner

@PublishedApi
internal class ViewModelStoreProvider(private val ownerDelegate: Lazy<ViewModelStoreOwner>) : () -> ViewModelStore {
    override fun invoke(): ViewModelStore = ownerDelegate.value.viewModelStore
}
