package sg.zentanix.fragment

import o.Hi
import o.Hl

/**
 * The first call resolves the lazy owner; each call returns its viewModelStore.
 */
class ViewModelStoreProvider(private val ownerDelegate: Lazy<Hl>) : () -> Hi {
    override fun invoke(): Hi = ownerDelegate.value.viewModelStore
}
