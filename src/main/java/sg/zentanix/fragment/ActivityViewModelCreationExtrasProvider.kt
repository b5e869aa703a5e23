/*
 * Supplies ViewModel CreationExtras: the given producer's result when a producer exists, otherwise
 * the host activity's default extras, which needs an attached activity.
 */
package sg.zentanix.fragment

import androidx.lifecycle.viewmodel.CreationExtras
import androidx.fragment.app.Fragment

internal class ActivityViewModelCreationExtrasProvider(
    private val extrasProducer: (() -> CreationExtras)?,
    private val fragment: Fragment
) : () -> CreationExtras {
    override fun invoke() = extrasProducer?.invoke() ?: fragment.requireActivity().defaultViewModelCreationExtras
}
