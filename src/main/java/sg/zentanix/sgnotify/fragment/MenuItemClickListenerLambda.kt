/*
 * Turns toolbar menu taps on the special-messages inbox into actions on the fragment. invoke wraps
 * the static onMenuItemClick in a Toolbar.OnMenuItemClickListener bound to the given fragment, so
 * each tap goes straight to the static handler. The handler reaches the fragment's holder, view
 * model, selection controller and dialogs only through static accessors on
 * InboxSpecialMessagesFragment. Both delete paths only open a confirmation dialog, and no deletion
 * happens in this class. The two companion counters are shared by every instance and every call.
 */
package sg.zentanix.sgnotify.fragment

import android.content.res.Resources
import android.view.MenuItem
import androidx.appcompat.widget.Toolbar
import auth.LambdaBase
import auth.ListUtils
import o.asBytes
import sg.zentanix.sgnotify.R
import sg.zentanix.sgnotify.viewModel.InboxFragmentViewModel

internal class MenuItemClickListenerLambda(
    private val fragment: InboxSpecialMessagesFragment
) : LambdaBase(0), asBytes {

    override fun invoke(): Any? {
        val listener = Toolbar.OnMenuItemClickListener { item -> onMenuItemClick(fragment, item) }
        val i3 = notifyState
        // The expression equals (notifyState + 107) % 128, because (a and b) or (a xor b) is a or
        // b, and adding a and b gives a + b; with notifyState 1 the result is 108.
        sideState = (((i3 and 107) or (i3 xor 107)) + (i3 and 107)) % 128
        return listener
    }

    companion object {
        // Rolling counters updated on every call; some parities end in a thrown exception
        private var sideState = 0
        private var notifyState = 1

        @JvmStatic
        fun onMenuItemClick(fragment: InboxSpecialMessagesFragment, item: MenuItem): Boolean {
            var counter: Int
            sideState = (notifyState + 0x45) % 128
            var handled = true
            when (item.itemId) {
                R.id.delete -> {
                    // The !! throws NullPointerException when the fragment has no conversation
                    // holder, so delete assumes a holder exists.
                    val holder = InboxSpecialMessagesFragment.getConversationHolder(fragment)!!
                    counter = notifyState + 7
                    sideState = counter % 128
                    val selection = holder.getSelection()
                    val size = selection.primaryItems.size
                    if (counter % 2 != 0) {
                        (null as MenuItemClickListenerLambda?)!!.hashCode()
                    }
                    // Both selection groups are counted; for example, 2 primary and 3 secondary
                    // items give 5, which picks the plural form and fills the single format
                    // argument.
                    val count = size + selection.secondaryItems.size
                    notifyState = (sideState + 0x63) % 128
                    val title = fragment.getString(R.string.inbox_delete_title)
                    val resources: Resources = InboxSpecialMessagesFragment.getHostContext(fragment).resources
                    val formatArgs = arrayOfNulls<Any>(1)
                    sideState = (notifyState + 79) % 128
                    formatArgs[0] = count
                    notifyState = (sideState + 19) % 128
                    val message = resources.getQuantityString(R.plurals.inbox_delete_multiple_messages, count, *formatArgs)
                    val confirm = fragment.getString(R.string.inbox_delete_forever)
                    sideState = (notifyState + 0x79) % 128
                    // Only opens a confirmation dialog; the cancel label comes from a raw resource
                    // id rather than a named R.string.
                    InboxSpecialMessagesFragment.showConfirmDialog(
                        fragment, title, message, confirm,
                        fragment.getString(2131951664), "DIALOG_TAG_DELETE_MULTIPLE_MESSAGES"
                    )
                    sideState = (notifyState + 0x65) % 128
                }
                R.id.delete_all -> {
                    // The sender name from the navigation arguments picks the message: one literal
                    // name gets the safe-entry text, another the safe-travel text, and any other
                    // name gets the generic delete-all text.
                    val senderName = InboxSpecialMessagesFragment.getNavArgs(fragment).senderName
                    val isSafeEntry: Boolean
                    if (senderName != null) {
                        isSafeEntry = senderName == "SafeEntry"
                        notifyState = (sideState + 7) % 128
                    } else {
                        counter = sideState + 0x13
                        notifyState = counter % 128
                        isSafeEntry = counter % 2 == 0
                    }
                    val message: String
                    if (isSafeEntry) {
                        notifyState = (sideState + 61) % 128
                        message = fragment.getString(R.string.inbox_delete_all_safe_entry)
                        sideState = (notifyState + 0x59) % 128
                    } else {
                        val isHealthCerts: Boolean
                        if (senderName == null) {
                            counter = sideState + 0x5d
                            notifyState = counter % 128
                            isHealthCerts = counter % 2 == 0
                        } else {
                            isHealthCerts = senderName == "HealthCerts"
                            sideState = (notifyState + 45) % 128
                        }
                        if (isHealthCerts) {
                            sideState = (notifyState + 0x2d) % 128
                            message = fragment.getString(R.string.inbox_delete_all_safe_travel)
                            sideState = (notifyState + 95) % 128
                        } else {
                            message = fragment.getString(R.string.inbox_delete_all_message)
                            notifyState = (sideState + 61) % 128
                        }
                    }
                    val title = fragment.getString(R.string.inbox_delete_title)
                    val confirm = fragment.getString(R.string.inbox_delete_all)
                    counter = notifyState + 0x7d
                    sideState = counter % 128
                    val cancelText = fragment.getString(2131951664)
                    if (counter % 2 != 0) {
                        val failure = 34 / 0
                    }
                    counter = notifyState + 0x4d
                    sideState = counter % 128
                    // Opens the delete-all confirmation under its own tag; nothing is deleted in
                    // this method.
                    InboxSpecialMessagesFragment.showConfirmDialog(
                        fragment, title, message, confirm, cancelText,
                        "DIALOG_TAG_DELETE_ALL_MESSAGE"
                    )
                    if (counter % 2 != 0) {
                        val failure = 11 / 0
                    }
                }
                R.id.mark_all_read -> {
                    // Marks every message read for the sender from the navigation arguments; no
                    // selection is needed, and the name may be null.
                    InboxSpecialMessagesFragment.getViewModel(fragment)
                        .markAllAsRead(InboxSpecialMessagesFragment.getNavArgs(fragment).senderName)
                    notifyState = (sideState + 0x7b) % 128
                }
                R.id.mark_as_read -> {
                    val viewModel: InboxFragmentViewModel = InboxSpecialMessagesFragment.getViewModel(fragment)
                    val holder = InboxSpecialMessagesFragment.getConversationHolder(fragment)!!
                    counter = sideState + 0x75
                    notifyState = counter % 128
                    // The selection is read into a list before selection is switched off below, so
                    // the marked messages are the ones that were selected at tap time.
                    val selected = ListUtils.toList(holder.getSelection())
                    if (counter % 2 == 0) {
                        (null as Array<Any?>?)!!.size
                    }
                    // The second argument is a fixed literal label, passed along with the selected
                    // messages.
                    viewModel.markAsRead(selected, "Inbox Summary")
                    InboxSpecialMessagesFragment.getSelectionController(fragment).setSelectionEnabled(false)
                    val actionHandle = InboxSpecialMessagesFragment.getActionHandle(fragment)
                    counter = sideState + 29
                    notifyState = counter % 128
                    if (counter % 2 == 0) {
                        (null as Array<Any?>?)!!.size
                    }
                    // The action handle may be null; it is dismissed only when present.
                    if (actionHandle != null) {
                        actionHandle.dismiss()
                        notifyState = (sideState + 0x61) % 128
                    }
                }
                R.id.select_messages -> {
                    // Selection is enabled on the controller before selection mode starts on the
                    // fragment.
                    InboxSpecialMessagesFragment.getSelectionController(fragment).setSelectionEnabled(true)
                    InboxSpecialMessagesFragment.startSelectionMode(fragment)
                    notifyState = (sideState + 0x5b) % 128
                }
                else -> {
                    // Unknown menu ids end here with handled set to false.
                    notifyState = (sideState + 5) % 128
                    handled = false
                }
            }
            // Only handled taps advance sideState here; the final counter update below runs for
            // every tap.
            if (handled) {
                sideState = (notifyState + 25) % 128
            }
            counter = notifyState + 0x41
            sideState = counter % 128
            if (counter % 2 != 0) {
                (null as MenuItemClickListenerLambda?)!!.hashCode()
            }
            return handled
        }
    }
}
