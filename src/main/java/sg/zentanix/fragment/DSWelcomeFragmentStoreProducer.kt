/*
 * Returns the view-model store of the lazy owner, which is resolved the first time this is called.
 */
package sg.zentanix.fragment

import kotlin.Lazy

import androidx.lifecycle.ViewModelStore
import androidx.lifecycle.ViewModelStoreOwner

class DSWelcomeFragmentStoreProducer(private val owner: Lazy<ViewModelStoreOwner>) : () -> ViewModelStore {
    override fun invoke(): ViewModelStore = owner.value.viewModelStore
}
