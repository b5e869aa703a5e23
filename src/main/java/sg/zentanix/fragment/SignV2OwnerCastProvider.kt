package sg.zentanix.fragment

import o.Hl

class SignV2OwnerCastProvider(private val ownerProducer: () -> Any?) : () -> Hl {
    override fun invoke(): Hl {
        // Throws if the producer's value is null or not an Hl.
        return ownerProducer() as Hl
    }
}
