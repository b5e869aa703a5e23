/*
 * Looks up the host activity's default view model factory on each call, so the fragment must be
 * attached then.
 */
package sg.zentanix.fragment

import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider

@PublishedApi
internal class ActivityViewModelFactoryProvider(private val fragment: Fragment) : () -> ViewModelProvider.Factory {
    override fun invoke(): ViewModelProvider.Factory = fragment.requireActivity().defaultViewModelProviderFactory
}
