package sg.zentanix.sgid.fragment

import androidx.fragment.app.Fragment
import o.Hd

class ActivityViewModelFactoryProducer(private val fragment: Fragment) :
    () -> Hd.d {
    /**
     * Throws IllegalStateException if called while the fragment has no activity.
     */
    override fun invoke(): Hd.d {
        return fragment.requireActivity().defaultViewModelProviderFactory
    }
}
