package sg.zentanix.fragment

import o.FC
import o.Hi
import o.Hl

/**
 * Simple producer function that returns the viewModel store of the lazily provided owner
 */
class ViewModelStoreProducer(
    private val ownerDelegate: Lazy<Hl>
): () -> Hi {

    /**
     * The store is looked up on each call, not captured at construction.
     */
    override fun invoke(): Hi {
        return FC.e(ownerDelegate).viewModelStore
    }

}
