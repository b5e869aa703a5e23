/*
 * Produces creation extras for activity-scoped view models: a supplied producer's result wins, and
 * the activity's defaults are used when the producer is absent or returns null.
 */
package sg.zentanix.fragment

import androidx.fragment.app.Fragment
import androidx.lifecycle.viewmodel.CreationExtras

internal class ActivityCreationExtrasProvider(
    private val extrasProducer: (() -> CreationExtras)?,
    private val fragment: Fragment
) : () -> CreationExtras {
    override fun invoke(): CreationExtras {
        val factoryPromise =
            extrasProducer?.invoke()
        if (factoryPromise != null) {
            return factoryPromise
        }

        return fragment.requireActivity().defaultViewModelCreationExtras
    }
}
