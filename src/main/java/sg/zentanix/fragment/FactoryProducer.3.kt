package sg.zentanix.fragment

import androidx.fragment.app.Fragment
import o.Hd

class FactoryProducer(
    private val fragment: Fragment
): () -> Hd.d
{
    // Uses the activity's default factory; throws if the fragment is not attached.
    override fun invoke(): Hd.d = fragment.requireActivity().defaultViewModelProviderFactory
}
