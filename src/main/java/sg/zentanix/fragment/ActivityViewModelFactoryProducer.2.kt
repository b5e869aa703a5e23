package sg.zentanix.fragment

import androidx.fragment.app.Fragment
import o.Hd

class ActivityViewModelFactoryProducer(
    val fragment: Fragment
) : () -> Hd.d {
    /**
     * The factory comes from the host activity. Throws while the fragment is detached.
     */
    override fun invoke(): Hd.d {
        return fragment.requireActivity().defaultViewModelProviderFactory
    }
}
