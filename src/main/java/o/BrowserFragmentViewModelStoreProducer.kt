/*
 * Supplies the view model store of the navigation back stack entry that the holder returns,
 * looking the entry up again on each call.
 */
package o

import kotlin.jvm.internal.Lambda
import androidx.navigation.NavBackStackEntry

class BrowserFragmentViewModelStoreProducer(private val editAddress: BackStackEntryHolder) : Lambda<Any>(0), () -> Any {
    public override fun invoke(): Any {
        return (this.editAddress.backStackEntry() as NavBackStackEntry).viewModelStore
    }
}
