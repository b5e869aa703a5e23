/*
 * Wraps a one-argument call for InboxMessageFragment: the argument is ignored, and each call runs
 * setDefaultImpl on the fragment's navigation controller.
 */
package sg.zentanix.sgnotify.fragment

import androidx.navigation.fragment.NavHostFragment
import o.ElementOrder
import o.asInt
import o.sha384

internal class InboxMessageFragmentOnCreateView1(
    private val fragment: InboxMessageFragment
) : sha384<Any?>(1), asInt<Any?, Any?> {
    override fun invoke(onBackPressedCallback: Any?): Any {
        NavHostFragment.findNavController(fragment).setDefaultImpl()
        return ElementOrder.`INotificationSideChannel$Default`
    }
}
