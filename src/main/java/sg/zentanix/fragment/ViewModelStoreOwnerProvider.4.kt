package sg.zentanix.fragment

import o.Hl

internal class ViewModelStoreOwnerProvider(
    private val ownerProducer: () -> Hl
) : () -> Hl {
    /**
     * Calls ownerProducer on every invocation; nothing is cached here.
     */
    override fun invoke(): Hl = ownerProducer()
}
