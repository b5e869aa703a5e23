/*
 * Turns an untyped owner lambda into a ViewModelStoreOwner supplier that calls that lambda anew on
 * each call.
 */
package sg.zentanix.sgnotify.fragment

import androidx.lifecycle.ViewModelStoreOwner

public class InboxApiCallFragmentOwnerProducer(private val ownerProducer: () -> Any?) : (() ->
        ViewModelStoreOwner) {
    /**
     * The cast throws when the result is null or not a ViewModelStoreOwner.
     */
    public fun getOwner(): ViewModelStoreOwner = ownerProducer() as ViewModelStoreOwner

    public override operator fun invoke(): ViewModelStoreOwner = getOwner()
}
