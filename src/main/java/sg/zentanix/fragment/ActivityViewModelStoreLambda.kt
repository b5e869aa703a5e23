package sg.zentanix.fragment

import androidx.fragment.app.Fragment
import o.Hi

internal class ActivityViewModelStoreLambda(
    private val fragment: Fragment
) : () -> Hi {

    /**
     * Uses the activity's store, not the fragment's. Throws if the fragment is detached.
     */
    override fun invoke(): Hi = fragment.requireActivity().viewModelStore
}
