/*
 * Supplies the hosting activity's default view model factory, so view models are created as the
 * activity would create them.
 */
package sg.zentanix.fragment

import androidx.lifecycle.ViewModelProvider
import androidx.fragment.app.Fragment

class FactoryProducer(
    private val fragment: Fragment
): () -> ViewModelProvider.Factory
{
    override fun invoke(): ViewModelProvider.Factory = fragment.requireActivity().defaultViewModelProviderFactory
}
