/*
 * Turns an owner supplier into a ViewModelStore supplier.
 */
package o

import androidx.lifecycle.ViewModelStore
import androidx.lifecycle.ViewModelStoreOwner

class ViewModelStoreProvider(private val provider: () -> ViewModelStoreOwner) :
        () -> ViewModelStore {

    override fun invoke(): ViewModelStore {
        // Queries the owner supplier anew on each call.
        return provider().viewModelStore
    }
}
