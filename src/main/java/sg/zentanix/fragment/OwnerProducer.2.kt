/*
 * Wraps an owner-producing function in a class and forwards each call, so every invoke runs the
 * lookup again.
 */
package sg.zentanix.fragment

import androidx.lifecycle.ViewModelStoreOwner

public class OwnerProducer(private val ownerProducer: () -> ViewModelStoreOwner) : () -> ViewModelStoreOwner {
    override fun invoke(): ViewModelStoreOwner {
        return ownerProducer.invoke()
    }
}
