package sg.zentanix.fragment

import androidx.fragment.app.Fragment
import o.Hp

internal class ActivityCreationExtrasLambda(
    private val extrasProducer: (() -> Hp?)?,
    private val fragment: Fragment
) : () -> Hp {

    /**
     * A null producer or a null result falls back to the activity's default extras.
     */
    override fun invoke(): Hp =
        extrasProducer?.invoke() ?: fragment.requireActivity().defaultViewModelCreationExtras
}
