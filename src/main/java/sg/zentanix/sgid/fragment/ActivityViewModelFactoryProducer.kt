/*
 * Supplies the host activity's default view model factory on each call; requireActivity throws
 * when the fragment has no activity.
 */
package sg.zentanix.sgid.fragment

import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider as Hd

class ActivityViewModelFactoryProducer(private val fragment: Fragment) :
    () -> Hd.Factory {
    override fun invoke(): Hd.Factory {
        return fragment.requireActivity().defaultViewModelProviderFactory
    }
}
