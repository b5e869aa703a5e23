package sg.zentanix.fragment

import androidx.fragment.app.Fragment
import o.Hp

internal class ActivityCreationExtrasProvider(
    private val extrasProducer: (() -> Hp)?,
    private val fragment: Fragment
) : Function0<Hp> {
    override fun invoke(): Hp {
        // A caller's producer wins; activity defaults apply only when none is given.
        return extrasProducer?.invoke() ?: fragment.requireActivity().defaultViewModelCreationExtras
    }
}
