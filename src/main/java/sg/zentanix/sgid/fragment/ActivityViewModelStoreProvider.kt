/*
 * Supplies the view model store of the fragment's host activity on each call.
 */
package sg.zentanix.sgid.fragment

import androidx.fragment.app.Fragment
import o.Hi

class ActivityViewModelStoreProvider(private val fragment: Fragment) : () -> Hi {
    override fun invoke(): Hi = fragment.requireActivity().viewModelStore
}
