/*
 * Holds the two string arguments a navigation destination receives, rebuilt from a Bundle by a
 * factory that refuses any argument that is missing or null.
 */
package sg.zentanix.sgnotify.fragment

import android.os.Bundle
import androidx.navigation.NavArgs

data class InboxApiCallFragmentArgs(
    val INBOXAPIURL: String,
    val INBOXEVENTPARAM: String
) : NavArgs {

    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): InboxApiCallFragmentArgs {
            bundle.setClassLoader(InboxApiCallFragmentArgs::class.java.getClassLoader())
            val containsKey: Boolean = bundle.containsKey("INBOX_API_URL")
            val string: String?
            if (containsKey) {
                string = bundle.getString("INBOX_API_URL")
                // A key that is present but holds null fails with its own message, apart from a
                // missing key.
                if (string == null) {
                    throw IllegalArgumentException("Argument \"INBOX_API_URL\" is marked as non-null but was passed a null value.")
                }
            } else {
                throw IllegalArgumentException("Required argument \"INBOX_API_URL\" is missing and does not have an android:defaultValue")
            }
            val string2: String?
            if (bundle.containsKey("INBOX_EVENT_PARAM")) {
                string2 = bundle.getString("INBOX_EVENT_PARAM")
                if (string2 == null) {
                    throw IllegalArgumentException("Argument \"INBOX_EVENT_PARAM\" is marked as non-null but was passed a null value.")
                }
            } else {
                throw IllegalArgumentException("Required argument \"INBOX_EVENT_PARAM\" is missing and does not have an android:defaultValue")
            }
            // Both values are non-null by this point.
            return InboxApiCallFragmentArgs(string, string2)
        }
    }
}
