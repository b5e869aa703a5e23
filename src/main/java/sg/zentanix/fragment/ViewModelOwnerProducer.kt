/*
 * Turns an untyped owner producer into a ViewModelStoreOwner producer. The cast throws if the
 * produced value is null or of another type.
 */
package sg.zentanix.fragment

import androidx.lifecycle.ViewModelStoreOwner


private class ViewModelOwnerProducer(
    private val ownerProducer: () -> Any?
) : () -> ViewModelStoreOwner {
    override fun invoke(): ViewModelStoreOwner = ownerProducer() as ViewModelStoreOwner
}
