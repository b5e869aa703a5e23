/*
 * Supplies view-model creation extras, using the given producer's result when it is non-null and
 * otherwise the host activity's default extras.
 */
package sg.zentanix.fragment

import androidx.lifecycle.viewmodel.CreationExtras
import androidx.fragment.app.Fragment

class ActivityViewModelExtrasProducer(
    private val extrasProducer: (() -> CreationExtras)?,
    val fragment: Fragment

) : () -> CreationExtras {
    override fun invoke(): CreationExtras {
        val extrasProducer = extrasProducer?.invoke()
        return extrasProducer?: fragment.requireActivity().defaultViewModelCreationExtras
    }
}
