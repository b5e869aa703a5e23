/*
 * Provides a toolbar menu listener for InboxMessageFragment: invoke returns a
 * Toolbar.OnMenuItemClickListener that forwards each click to onMenuItemClick, which acts only on
 * the delete item by opening a confirmation dialog.
 */
package sg.zentanix.sgnotify.fragment

import android.view.MenuItem
import androidx.appcompat.widget.Toolbar
import o.asBytes
import o.sha384
import sg.zentanix.sgnotify.R

internal class InboxMessageFragmentOnMenuItemClickListener2(private val fragment: InboxMessageFragment) : sha384<Any?>(0), asBytes<Any?> {
    companion object {
        /**
         * Handles a menu item click; the delete item asks for confirmation in a dialog.
         */
        @JvmStatic
        fun onMenuItemClick(fragment: InboxMessageFragment, it: MenuItem): Boolean {
            if (it.itemId == R.id.delete) {
                // The four texts are read from string resources on every delete click.
                InboxMessageFragment.showDialog(fragment,
                    fragment.getString(R.string.inbox_delete_title),
                    fragment.getString(R.string.inbox_delete_message),
                    fragment.getString(R.string.inbox_delete_forever),
                    fragment.getString(R.string.cancel),
                    "DIALOG_TAG_DELETE_MESSAGE")
                return true
            }
            // False lets the toolbar treat any other item as unhandled.
            return false
        }
    }

    override fun invoke(): Any {
        return Toolbar.OnMenuItemClickListener { item -> onMenuItemClick(fragment, item) }
    }
}
