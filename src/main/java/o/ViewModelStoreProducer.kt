/*
 * Each call invokes the delegate for an owner and returns that owner's current ViewModelStore.
 */
package o

import androidx.lifecycle.ViewModelStore
import androidx.lifecycle.ViewModelStoreOwner

class ViewModelStoreProducer(private val delegate: NullaryFunction<ViewModelStoreOwner>) :
    NullaryFunction<ViewModelStore> {
    override fun invoke(): ViewModelStore {
        return delegate().viewModelStore
    }
}
