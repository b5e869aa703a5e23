package o

import androidx.navigation.NavBackStackEntry

class BrowserFragmentViewModelStoreProducer(private val editAddress: BackStackEntryHolder) : LambdaBase(0), Callback0 {
    public override fun invoke(): Any {
        // The held entry must be a NavBackStackEntry; any other type makes this cast throw
        // ClassCastException.
        return (this.editAddress.backStackEntry() as NavBackStackEntry).viewModelStore
    }
}
