/*
 * Returns the viewModelStore of the owner that ViewModelDelegates.ownerOf gives for ownerDelegate,
 * looked up again on each call.
 */
package sg.zentanix.fragment

import androidx.lifecycle.ViewModelStore
import androidx.lifecycle.ViewModelStoreOwner
import o.ViewModelDelegates

private class ViewModelStoreProvider(
    private val ownerDelegate: kotlin.Lazy<ViewModelStoreOwner>
) : () -> ViewModelStore {
    override fun invoke(): ViewModelStore = ViewModelDelegates.ownerOf(ownerDelegate).viewModelStore
}
