package sg.zentanix.sgid.fragment

import androidx.fragment.app.Fragment
import androidx.lifecycle.viewmodel.CreationExtras as Hp

/**
 * requireActivity throws IllegalStateException when the fragment is not attached, so invoke only
 * after attach.
 */
class ActivityCreationExtrasProducer(private val fragment: Fragment) :
    () -> Hp {
    private val extrasProducer: (() -> Hp?)? = null

    // Uses the producer's extras if it yields any, else the activity's defaults.
    override fun invoke(): Hp {
        val producer = extrasProducer
        if (producer != null) {
            val extras = producer()
            if (extras != null) {
                return extras
            }
        }
        return fragment.requireActivity().defaultViewModelCreationExtras
    }
}
