/*
 * Supplies CreationExtras from the given producer. It falls back to the host activity's default
 * extras when the producer is absent or returns null.
 */
package sg.zentanix.fragment

import androidx.lifecycle.viewmodel.CreationExtras
import androidx.fragment.app.Fragment

internal class ActivityCreationExtrasLambda(
    private val extrasProducer: (() -> CreationExtras?)?,
    private val fragment: Fragment
) : () -> CreationExtras {

    override fun invoke(): CreationExtras =
        extrasProducer?.invoke() ?: fragment.requireActivity().defaultViewModelCreationExtras
}
