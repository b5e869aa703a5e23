/*
 * Each call passes the lazy owner through ViewModelDelegates.ownerOf and returns that owner's
 * model store.
 */
package sg.zentanix.fragment

import kotlin.Lazy
import o.ModelStore
import o.StoreOwner
import o.ViewModelDelegates

private fun ViewModelStoreProvider(ownerDelegate: Lazy<StoreOwner>): () -> ModelStore = {
    ViewModelDelegates.ownerOf(ownerDelegate).viewModelStore
}
