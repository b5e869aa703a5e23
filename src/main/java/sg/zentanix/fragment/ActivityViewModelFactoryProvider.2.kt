package sg.zentanix.fragment

import androidx.fragment.app.Fragment
import o.Hd

internal class ActivityViewModelFactoryProvider(
    private val fragment: Fragment
) : Function0<Hd.d> {
    /**
     * Requires an attached fragment, otherwise requireActivity throws IllegalStateException.
     */
    override fun invoke(): Hd.d =
        fragment.requireActivity().defaultViewModelProviderFactory
}
