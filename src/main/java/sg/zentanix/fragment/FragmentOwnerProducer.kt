package sg.zentanix.fragment

import androidx.fragment.app.Fragment

// Supplies the fragment itself as the ViewModel owner
private class FragmentOwnerProducer(
    private val fragment: Fragment
) : () -> Fragment {
    /**
     * Returns the same fragment on every call, so ViewModels are scoped to this fragment.
     */
    override fun invoke(): Fragment = fragment
}
