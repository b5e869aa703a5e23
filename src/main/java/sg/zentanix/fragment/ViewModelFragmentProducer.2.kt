package sg.zentanix.fragment

import androidx.fragment.app.Fragment

/**
 * Simple producer function that returns the [Fragment] that owns the viewModel
 */
class ViewModelFragmentProducer(private val fragment: Fragment) : () -> Fragment {
    /**
     * Returns the same fragment instance on every call and creates nothing.
     */
    override fun invoke(): Fragment {
        return fragment
    }

}
