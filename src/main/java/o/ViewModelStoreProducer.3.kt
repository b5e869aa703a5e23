/*
 * Returns the ViewModelStore of the provider's entry, scoping view models created from it to that
 * entry.
 */
package o

import androidx.lifecycle.ViewModelStore
import kotlin.jvm.internal.Lambda

class ViewModelStoreProducer(private val backStackEntry: BackStackEntryProvider) : Lambda<ViewModelStore>(0), () -> ViewModelStore {
   override fun invoke(): ViewModelStore {
      val store: ViewModelStore = backStackEntry.get().viewModelStore
      return store
   }
}
