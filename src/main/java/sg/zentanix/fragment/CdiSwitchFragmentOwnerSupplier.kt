package sg.zentanix.fragment

import o.Hl

class CdiSwitchFragmentOwnerSupplier(private val ownerProducer: () -> Hl) : () -> Hl {
    /**
     * Calls the producer on every invocation; nothing is cached here.
     */
    override fun invoke(): Hl = ownerProducer.invoke()
}
