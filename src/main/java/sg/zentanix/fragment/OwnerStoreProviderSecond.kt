/*
 * Reads the Lazy owner's value and returns its ViewModelStore, where the scoped ViewModels are
 * kept.
 */
package sg.zentanix.fragment

import androidx.lifecycle.ViewModelStore
import androidx.lifecycle.ViewModelStoreOwner


internal class OwnerStoreProviderSecond(private val ownerDelegate: Lazy<ViewModelStoreOwner>) : () -> ViewModelStore {
    override fun invoke() = ownerDelegate.value.viewModelStore
}
