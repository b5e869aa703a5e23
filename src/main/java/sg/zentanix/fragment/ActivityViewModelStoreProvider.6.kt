/*
 * Gives the host activity's ViewModelStore; requireActivity throws if the fragment is unattached.
 */
package sg.zentanix.fragment

import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelStore

internal class ActivityViewModelStoreProvider(private val fragment: Fragment) {
    operator fun invoke(): ViewModelStore =
        fragment.requireActivity().viewModelStore
}
