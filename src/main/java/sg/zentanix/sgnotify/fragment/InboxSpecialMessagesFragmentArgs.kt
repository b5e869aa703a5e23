package sg.zentanix.sgnotify.fragment

import android.os.Bundle
import androidx.navigation.NavArgs

/**
 * A generated class that holds the arguments {@link InboxSpecialMessagesFragment} requires.
 */
data class InboxSpecialMessagesFragmentArgs(
        val senderName: String,
        val title: String
) : NavArgs {

    companion object {

        /**
         * Creates a new instance of this class with arguments passed in {@link Bundle} received.
         * @param bundle the {@link Bundle} to extract arguments from, as passed to
         * {@link InboxSpecialMessagesFragment}.
         * @return a new instance of this class that was created with the arguments from
         * {@code bundle}.
         */
        @JvmStatic
        @Throws(IllegalArgumentException::class)
        fun fromBundle(bundle: Bundle): InboxSpecialMessagesFragmentArgs {
            // Set before any read, so the bundle's values are unparcelled with this class's
            // loader.
            bundle.classLoader = InboxSpecialMessagesFragmentArgs::class.java.classLoader
            // getString returns null both for a missing key and for a stored null, so presence is
            // checked first to give a separate message.
            if (!bundle.containsKey("senderName")) {
                throw IllegalArgumentException("Required argument \"senderName\" is missing and does not have an android:defaultValue")
            }
            val senderName: String?
            senderName = bundle.getString("senderName")
            // requireNotNull also throws IllegalArgumentException, matching the @Throws
            // declaration.
            requireNotNull(senderName) {
                ("Argument \"senderName\" is marked as non-null but was passed a null value.")
            }
            // Checked after senderName, so when both are missing the error names senderName.
            if (!bundle.containsKey("title")) {
                throw IllegalArgumentException("Required argument \"title\" is missing and does not have an android:defaultValue")
            }
            val title: String?
            title = bundle.getString("title")
            requireNotNull(title) {
                ("Argument \"title\" is marked as non-null but was passed a null value.")
            }
            return InboxSpecialMessagesFragmentArgs(senderName, title)
        }
    }
}
