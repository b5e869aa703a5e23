package sg.zentanix.fragment

import androidx.fragment.app.Fragment
import o.Hd

/**
 * Supplies the hosting activity's default factory, not this fragment's own.
 */
class SignV2ActivityFactoryProvider(private val fragment: Fragment) : () -> Hd.d {
    override fun invoke(): Hd.d {
        // requireActivity throws if the fragment is not attached to an activity.
        return fragment.requireActivity().defaultViewModelProviderFactory
    }
}
