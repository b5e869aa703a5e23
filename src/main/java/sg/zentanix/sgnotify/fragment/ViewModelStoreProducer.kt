/*
 * Turns a lambda that returns an owner into a ViewModelStore supplier, and calls the lambda again
 * on every invocation.
 */
package sg.zentanix.sgnotify.fragment

import androidx.lifecycle.ViewModelStore
import androidx.lifecycle.ViewModelStoreOwner

class ViewModelStoreProducer(
    private val ownerProducer: () -> Any,
) : () -> ViewModelStore {
    /**
     * The produced object must implement ViewModelStoreOwner, or the cast throws
     * ClassCastException.
     */
    override fun invoke(): ViewModelStore = (ownerProducer() as ViewModelStoreOwner).viewModelStore
}
