package o

import android.content.Context
import androidx.fragment.app.Fragment
import androidx.navigation.NavBackStackEntry
import androidx.navigation.fragment.NavHostFragment

/** Creates the view model factory for the navigation graph's back stack entry. */
public class ViewModelFactoryProducer(
  private val fragment: Fragment,
  private val backStackEntry: LazyValue<NavBackStackEntry>,
) : LambdaBase<ModelProvider.Factory>(0), Callback0<ModelProvider.Factory> {
  override fun invoke(): ModelProvider.Factory {
    // requireActivity() throws IllegalStateException when the fragment is not attached, so invoke
    // this only while the fragment is attached.
    val context: Context = fragment.requireActivity()
    return NavEntryViewModelFactory.create(context, backStackEntry.get())
  }
}

/** Supplies the view model store of the navigation graph's back stack entry. */
public class ViewModelStoreProducer(
  private val backStackEntry: LazyValue<NavBackStackEntry>,
) : LambdaBase<ModelStore>(0), Callback0<ModelStore> {
  /**
   * View models stored here are shared by every destination inside the graph and are cleared when
   * that graph entry is popped.
   */
  override fun invoke(): ModelStore = backStackEntry.get().viewModelStore
}

/** Looks up the back stack entry of a fixed navigation graph. */
public class BackStackEntryProducer(
  private val fragment: Fragment,
) : LambdaBase<NavBackStackEntry>(0), Callback0<NavBackStackEntry> {
  private val navGraphId: Int = 2131362924

  /**
   * getBackStackEntry throws IllegalArgumentException unless the navGraphId destination is
   * currently on the back stack.
   */
  override fun invoke(): NavBackStackEntry =
      NavHostFragment.findNavController(fragment).getBackStackEntry(navGraphId)
}

/** Callback that ignores its argument. */
internal object NoOpCallback : LambdaBase<UnitValue>(1), Callback1<Any?, UnitValue> {
  override fun invoke(value: Any?): UnitValue = UnitValue.INSTANCE
}
