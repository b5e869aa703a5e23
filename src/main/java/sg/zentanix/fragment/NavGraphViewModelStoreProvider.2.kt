/*
 * Returns the ViewModelStore of the back stack entry that entryOf obtains from the given lazy
 * delegate.
 */
package sg.zentanix.fragment

import androidx.lifecycle.ViewModelStore
import kotlin.Lazy
import o.NavBackStackEntryKt

class NavGraphViewModelStoreProvider(
    private val backStackEntryDelegate: Lazy<*>
) : Function0<ViewModelStore> {
    override fun invoke(): ViewModelStore =
        NavBackStackEntryKt.entryOf(backStackEntryDelegate).viewModelStore
}
