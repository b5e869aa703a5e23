package sg.zentanix.fragment

import androidx.fragment.app.Fragment
import o.Hi

class ActivityViewModelStoreProducer(
    private val fragment: Fragment
) : () -> Hi {
    /**
     * The store belongs to the host activity. Throws while the fragment is detached.
     */
    override fun invoke(): Hi {
        return fragment.requireActivity().viewModelStore
    }
}
