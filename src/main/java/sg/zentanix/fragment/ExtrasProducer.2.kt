package sg.zentanix.fragment

import androidx.fragment.app.Fragment
import o.Hp

class ExtrasProducer(
    private val extrasProducer: (() -> Hp)?,
    private val fragment: Fragment
):() -> Hp
{
    // A supplied producer wins; otherwise the attached activity's default extras apply.
    override fun invoke(): Hp
        = extrasProducer?.invoke() ?: fragment.requireActivity().defaultViewModelCreationExtras
}
