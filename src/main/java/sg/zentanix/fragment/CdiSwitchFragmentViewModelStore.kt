package sg.zentanix.fragment

import kotlin.Lazy
import o.FC
import o.Hi
import o.Hl

class CdiSwitchFragmentViewModelStore(private val ownerDelegate: Lazy<Hl>) : () -> Hi {
    /**
     * Construction only stores the delegate; it is handed to FC.e on each call.
     */
    override fun invoke(): Hi = FC.e(ownerDelegate).viewModelStore
}
