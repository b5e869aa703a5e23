/*
 * Holds one required string, an inbox message id, as a navigation argument. fromBundle rebuilds it
 * from the Bundle key INBOX_MESSAGE_ID, and equality and hashing depend on that id alone.
 */
package sg.zentanix.sgnotify.fragment

import android.os.Bundle
import androidx.navigation.NavArgs

class InboxMessageFragmentArgs(private val inboxMessageId: String) : NavArgs {
    override fun equals(other: Any?): kotlin.Boolean {
                if (this === other) {
            return true
        }
        if (other is InboxMessageFragmentArgs) {
            if (inboxMessageId == other.inboxMessageId) {
                return true
            }
        }
        return false
    }

    override fun hashCode(): Int {
        return inboxMessageId.hashCode()
    }

    override fun toString(): String {
        return "InboxMessageFragmentArgs(INBOXMESSAGEID=$inboxMessageId)"
    }

    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): InboxMessageFragmentArgs {
            // The bundle's class loader is set to this class's loader before any value is read
            // from it.
            bundle.classLoader = InboxMessageFragmentArgs::class.java.classLoader
            if (bundle.containsKey("INBOX_MESSAGE_ID")) {
                // A key that is present but maps to null is rejected with its own message.
                return InboxMessageFragmentArgs(
                    bundle.getString("INBOX_MESSAGE_ID") ?: throw IllegalArgumentException("Argument \"INBOX_MESSAGE_ID\" is marked as non-null but was passed a null value.")
                )
            }
            // Reached only when the key is absent, because no default value is supplied.
            throw IllegalArgumentException("Required argument \"INBOX_MESSAGE_ID\" is missing and does not have an android:defaultValue")
        }
    }
}
