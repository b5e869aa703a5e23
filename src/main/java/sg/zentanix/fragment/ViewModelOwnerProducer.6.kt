package sg.zentanix.fragment

import o.Hl

class ViewModelOwnerProducer(
    private val ownerProducer: () -> Any?
) : () -> Hl {
    /**
     * A null or non-Hl owner fails this cast and throws.
     */
    override fun invoke() = ownerProducer() as Hl
}
