/*
 * Chooses the creation extras for a view model: the supplied producer's result, or else the
 * hosting activity's defaults.
 */
package sg.zentanix.fragment

import androidx.lifecycle.viewmodel.CreationExtras
import androidx.fragment.app.Fragment

class ExtrasProducer(
    private val extrasProducer: (() -> CreationExtras)?,
    private val fragment: Fragment
):() -> CreationExtras
{
    // requireActivity throws if the fragment is not attached.
    override fun invoke(): CreationExtras
        = extrasProducer?.invoke() ?: fragment.requireActivity().defaultViewModelCreationExtras
}
