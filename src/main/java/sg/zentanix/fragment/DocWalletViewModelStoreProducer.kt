package sg.zentanix.fragment

import kotlin.Lazy
import o.FC
import o.Hi
import o.Hl

class DocWalletViewModelStoreProducer(private val ownerDelegate: Lazy<Hl>) : Function0<Hi> {
    /**
     * Reads the store from the owner held by the lazy delegate.
     */
    override operator fun invoke(): Hi = FC.e(ownerDelegate).viewModelStore
}
