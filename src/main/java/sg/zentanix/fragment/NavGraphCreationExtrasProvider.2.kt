/*
 * Returns the default ViewModel CreationExtras of the back stack entry that entryOf obtains from
 * the given lazy delegate.
 */
package sg.zentanix.fragment

import androidx.lifecycle.viewmodel.CreationExtras
import kotlin.Lazy
import o.NavBackStackEntryKt

class NavGraphCreationExtrasProvider(
    private val backStackEntryDelegate: Lazy<*>
) : Function0<CreationExtras> {
    override fun invoke(): CreationExtras =
        NavBackStackEntryKt.entryOf(backStackEntryDelegate).defaultViewModelCreationExtras
}
