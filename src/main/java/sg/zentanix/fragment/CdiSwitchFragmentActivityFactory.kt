package sg.zentanix.fragment

import androidx.fragment.app.Fragment
import o.Hd

class CdiSwitchFragmentActivityFactory(private val fragment: Fragment) : () -> Hd.d {
    /**
     * Uses the host activity's factory; requireActivity throws if the fragment is detached.
     */
    override fun invoke(): Hd.d = fragment.requireActivity().defaultViewModelProviderFactory
}
