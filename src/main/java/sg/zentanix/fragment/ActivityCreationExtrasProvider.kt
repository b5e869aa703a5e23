/*
 * Supplies view-model creation extras, using the caller's producer when one is given and otherwise
 * the host activity's defaults.
 */
package sg.zentanix.fragment

import androidx.lifecycle.viewmodel.CreationExtras
import androidx.fragment.app.Fragment

internal class ActivityCreationExtrasProvider(
    private val extrasProducer: (() -> CreationExtras)?,
    private val fragment: Fragment
) : Function0<CreationExtras> {
    override fun invoke(): CreationExtras {
        return extrasProducer?.invoke() ?: fragment.requireActivity().defaultViewModelCreationExtras
    }
}
