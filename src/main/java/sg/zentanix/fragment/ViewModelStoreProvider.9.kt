package sg.zentanix.fragment

import kotlin.Lazy
import o.Hi
import o.Hl

internal class ViewModelStoreProvider(
    private val ownerDelegate: Lazy<Hl>
) : () -> Hi {
    /**
     * Reads the lazy owner, then returns that owner's viewModelStore.
     */
    override fun invoke(): Hi = ownerDelegate.value.viewModelStore
}
