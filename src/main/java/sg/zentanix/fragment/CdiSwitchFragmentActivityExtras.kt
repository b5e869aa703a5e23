/*
 * Supplies ViewModel creation extras from the given producer, or else from the host activity's
 * defaults.
 */
package sg.zentanix.fragment

import androidx.lifecycle.viewmodel.CreationExtras
import androidx.fragment.app.Fragment

class CdiSwitchFragmentActivityExtras(
    private val extrasProducer: (() -> CreationExtras?)?,
    private val fragment: Fragment,
) : () -> CreationExtras {
    /**
     * The fallback is also used when the producer itself returns null.
     */
    override fun invoke(): CreationExtras =
        extrasProducer?.invoke() ?: fragment.requireActivity().defaultViewModelCreationExtras
}
