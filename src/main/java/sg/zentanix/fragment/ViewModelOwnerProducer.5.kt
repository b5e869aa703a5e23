/*
 * Adapts an untyped producer to a ViewModelStoreOwner producer; the cast throws when its result is
 * anything else.
 */
package sg.zentanix.fragment

import androidx.lifecycle.ViewModelStoreOwner


internal class ViewModelOwnerProducer(private val ownerProducer: Function0<*>) :
    Function0<ViewModelStoreOwner> {
    override fun invoke(): ViewModelStoreOwner {
        return ownerProducer() as ViewModelStoreOwner
    }
}
