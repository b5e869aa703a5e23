package sg.zentanix.fragment

import androidx.fragment.app.Fragment
import o.Hi

internal class ActivityViewModelStoreProvider(
    private val fragment: Fragment
) : Function0<Hi> {
    /**
     * Throws IllegalStateException when the fragment is not attached to an activity.
     */
    override fun invoke(): Hi = fragment.requireActivity().viewModelStore
}
