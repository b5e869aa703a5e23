package sg.zentanix.sgid.fragment

import androidx.navigation.NavBackStackEntry
import kotlin.Lazy
import androidx.lifecycle.viewmodel.CreationExtras as Hp

class NavGraphCreationExtrasProducer(private val backStackEntryDelegate: Lazy<NavBackStackEntry>) :
    () -> Hp {
    private val extrasProducer: (() -> Hp?)? = null

    // Uses the producer's extras if it yields any, else the back stack entry's defaults.
    override fun invoke(): Hp {
        val producer = extrasProducer
        if (producer != null) {
            val extras = producer.invoke()
            if (extras != null) {
                return extras
            }
        }
        // Reading the Lazy here resolves the back stack entry on first call and reuses it
        // afterwards.
        return this.backStackEntryDelegate.value.defaultViewModelCreationExtras
    }
}
