package sg.zentanix.fragment

import androidx.fragment.app.Fragment
import o.Hi

class ViewModelStoreProducer(
    private val fragment: Fragment
): () -> Hi {
    /**
     * Throws when the fragment is detached; the store is the activity's, shared across its
     * fragments.
     */
    override fun invoke(): Hi = fragment.requireActivity().viewModelStore
}
