package sg.zentanix.fragment

import o.FC
import o.Hi
import o.Hl

class ViewModelStoreProducer(
    private val ownerDelegate: Lazy<Hl>
) : () -> Hi {
    /**
     * The store is read again on every call and never cached here.
     */
    override fun invoke(): Hi = FC.e(ownerDelegate).viewModelStore
}
