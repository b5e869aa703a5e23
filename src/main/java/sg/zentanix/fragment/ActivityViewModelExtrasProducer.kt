package sg.zentanix.fragment

import androidx.fragment.app.Fragment
import o.Hp

class ActivityViewModelExtrasProducer(
    private val extrasProducer: (() -> Hp)?,
    val fragment: Fragment

) : () -> Hp {
    override fun invoke(): Hp {
        // Activity defaults are used only when no extras producer was passed.
        val extrasProducer = extrasProducer?.invoke()
        return extrasProducer?: fragment.requireActivity().defaultViewModelCreationExtras
    }
}
