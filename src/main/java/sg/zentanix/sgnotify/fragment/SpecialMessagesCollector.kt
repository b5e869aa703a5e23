package sg.zentanix.sgnotify.fragment

import android.view.View
import kotlinx.coroutines.flow.FlowCollector

/**
 * Collects the fragment's flow. On each emission it shows the empty-state group
 * when the list has no items, hides it otherwise, and then refreshes the attribute.
 */
class SpecialMessagesCollector(fragment: InboxSpecialMessagesFragment) : FlowCollector<Any?> {
    private val fragment: InboxSpecialMessagesFragment = fragment

    /**
     * The emitted value is ignored; visibility follows the model's current count.
     */
    override suspend fun emit(value: Any?) {
        // Throws if binding is null, so collect only while the view exists.
        val myView: View = fragment.binding!!.grpZen
        myView.visibility = if (fragment.model.count() == 0) View.VISIBLE else View.GONE
        fragment.attribute?.refresh()
    }
}
