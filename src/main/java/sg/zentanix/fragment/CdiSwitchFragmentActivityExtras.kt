package sg.zentanix.fragment

import androidx.fragment.app.Fragment
import o.Hp

class CdiSwitchFragmentActivityExtras(
    private val extrasProducer: (() -> Hp?)?,
    private val fragment: Fragment,
) : () -> Hp {
    /**
     * A null producer, or a null result, falls back to the host activity's extras.
     */
    override fun invoke(): Hp =
        extrasProducer?.invoke() ?: fragment.requireActivity().defaultViewModelCreationExtras
}
