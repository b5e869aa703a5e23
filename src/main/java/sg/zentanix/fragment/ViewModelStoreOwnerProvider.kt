package sg.zentanix.fragment

import o.Hl

/**
 * Calls ownerProducer each time; this class caches nothing.
 */
class ViewModelStoreOwnerProvider(private val ownerProducer: () -> Hl) : () -> Hl {
    override fun invoke(): Hl = ownerProducer()
}
