package sg.zentanix.fragment

import o.Hl

class DocWalletOwnerProducer(private val ownerProducer: Function0<Hl>) : Function0<Hl> {
    /**
     * Delegates on every call and caches no result.
     */
    override operator fun invoke(): Hl = ownerProducer.invoke()
}
