/*
 * Lazily returns the host activity's ViewModelStore, which lets a fragment share view models with
 * its activity; requireActivity throws if the fragment is detached.
 */
package sg.zentanix.fragment

import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelStore
import kotlin.jvm.internal.Lambda

public class ActivityViewModelStoreProducer(private val fragment: Fragment) : Lambda<ViewModelStore>(0), Function0<ViewModelStore> {
    public override fun invoke(): ViewModelStore {
        val viewModelStore = fragment.requireActivity().viewModelStore
        return viewModelStore
    }
}
