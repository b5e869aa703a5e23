/*
 * Supplies a back stack entry's view model store; the entry is resolved on the first call and
 * reused after that.
 */
package sg.zentanix.fragment

import androidx.lifecycle.ViewModelStore
import androidx.navigation.NavBackStackEntry

class ViewModelStoreOfEntryProducer(
    private val backStackEntryDelegate: Lazy<NavBackStackEntry>
): () -> ViewModelStore
{
    override fun invoke(): ViewModelStore = backStackEntryDelegate.value.viewModelStore
}
