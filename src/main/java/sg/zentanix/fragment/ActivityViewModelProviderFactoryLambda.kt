package sg.zentanix.fragment

import androidx.fragment.app.Fragment
import o.Hd

internal class ActivityViewModelProviderFactoryLambda(
    private val fragment: Fragment
) : () -> Hd.d {

    /**
     * Activity default factory. requireActivity throws when the fragment is not attached.
     */
    override fun invoke(): Hd.d = fragment.requireActivity().defaultViewModelProviderFactory
}
