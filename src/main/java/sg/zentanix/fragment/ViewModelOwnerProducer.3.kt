package sg.zentanix.fragment

import o.Hl

/**
 * Simple producer function that returns the owner of the viewModel store
 */
class ViewModelOwnerProducer(private val ownerProducer: () -> Hl): () -> Hl {
    /**
     * Calls ownerProducer on every invocation; nothing is cached here.
     */
    override fun invoke(): Hl {
        return ownerProducer()
    }

}
