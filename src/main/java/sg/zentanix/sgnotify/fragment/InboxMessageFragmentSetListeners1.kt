/*
 * Passes the message's button actions and the inbox category to the CTA actions dialog in a
 * Bundle. invoke first calls create to get a fresh instance bound to the same fragment and the
 * given completion, then runs invokeSuspend on that instance. When buttonActionsList is null, no
 * navigation happens, but the same ElementOrder value is still returned.
 */
package sg.zentanix.sgnotify.fragment

import android.os.Bundle
import androidx.navigation.fragment.NavHostFragment
import o.ElementOrder
import o.approximateElementCount
import o.fromBytes
import o.hashLong
import sg.zentanix.sgnotify.R

// Opens the CTA actions dialog for the current message
internal class InboxMessageFragmentSetListeners1(
    private val fragment: InboxMessageFragment,
    completion: approximateElementCount<in InboxMessageFragmentSetListeners1>
) : fromBytes(2, completion as approximateElementCount<Any?>), hashLong<Any?, Any?, Any?> {

    public override fun invokeSuspend(result: Any?): Any? {
        // Ensure the list of CTA actions is not null
        InboxMessageFragment.getMessageDetail(fragment).buttonActionsList?.let { actions ->
            Bundle().apply {
                // The list is turned into an array because putParcelableArray takes one, so each
                // action must be Parcelable.
                putParcelableArray("CTA_ACTION", actions.toTypedArray())
                putString("CATEGORY", InboxMessageFragment.getInboxMessage(fragment)?.category)
            }.also {
                // Communicate array of parcelable actions
                // to the Dialog CTA fragment to display it
                NavHostFragment.findNavController(fragment).navigate(R.id.action_inboxMessageFragment_to_inboxCtaActionsDialogFragment, it, null, null)
            }
        }
        return ElementOrder.`INotificationSideChannel$Default`
    }

    override fun invoke(p1: Any?, p2: Any?): Any? {
        return (create(p1, p2 as approximateElementCount<*>) as InboxMessageFragmentSetListeners1)
            .invokeSuspend(ElementOrder.`INotificationSideChannel$Default`)
    }

    /**
     * value is unused, and the new instance shares only the fragment reference.
     */
    override fun create(value: Any?, completion: approximateElementCount<*>): approximateElementCount<ElementOrder> {
        return InboxMessageFragmentSetListeners1(
            fragment,
            completion as approximateElementCount<in InboxMessageFragmentSetListeners1>
        ) as approximateElementCount<ElementOrder>
    }
}
