/*
 * Supplies CreationExtras lazily. The optional producer's result wins when it is non-null;
 * otherwise the host activity's default extras are used.
 */
package sg.zentanix.fragment

import androidx.fragment.app.Fragment
import androidx.lifecycle.viewmodel.CreationExtras
import kotlin.jvm.internal.Lambda

public class ActivityCreationExtrasProducer(
    private val extrasProducer: (() -> CreationExtras?)?, private val fragment: Fragment
) : Lambda<CreationExtras>(0), Function0<CreationExtras> {
    public override fun invoke(): CreationExtras {
        if (extrasProducer != null) {
            val invoke = extrasProducer.invoke()
            if (invoke != null) return invoke
        }
        // Throws via requireActivity when the fragment is detached.
        val creationExtras = fragment.requireActivity().defaultViewModelCreationExtras
        return creationExtras
    }
}
