/*
 * Supplies the ViewModelStore of an owner held in a Lazy. The owner is resolved once and reused,
 * while its store is read on each call.
 */
package sg.zentanix.sgnotify.fragment

import kotlin.Lazy
import androidx.lifecycle.ViewModelStore
import androidx.lifecycle.ViewModelStoreOwner

public class InboxApiCallFragmentViewModelStoreProducer(private val ownerDelegate: Lazy<ViewModelStoreOwner>) : (() -> ViewModelStore) {
    public override operator fun invoke(): ViewModelStore = getViewModelStore()

    public fun getViewModelStore(): ViewModelStore = ownerDelegate.value.viewModelStore
}
