/*
 * Holds the navigation arguments for the inbox message list and rebuilds them from a Bundle.
 * fromBundle requires topicTitle and topicGroup to be present and non-null, and throws
 * IllegalArgumentException otherwise. When their keys are absent, category falls back to null and
 * totalCount to 0.
 */
package sg.zentanix.sgnotify.fragment

import android.os.Bundle
import androidx.navigation.NavArgs

data class InboxMessageListFragmentArgs(
    val topicTitle: String,
    val topicGroup: String,
    val category: String?,
    val totalCount: Int
) : NavArgs {

    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): InboxMessageListFragmentArgs {
            // The class loader is set before any read so that values are unparceled with a loader
            // that can see this app's classes.
            bundle.classLoader = InboxMessageListFragmentArgs::class.java.classLoader
            val topicTitle: String = if (bundle.containsKey("topicTitle")) {
                bundle.getString("topicTitle")
                    ?: throw IllegalArgumentException("Argument \"topicTitle\" is marked as non-null but was passed a null value.")
            } else {
                throw IllegalArgumentException("Required argument \"topicTitle\" is missing and does not have an android:defaultValue")
            }
            // A present key holding null also yields null, so an absent category and an explicit
            // null cannot be told apart.
            val category: String? = if (bundle.containsKey("category")) {
                bundle.getString("category")
            } else null
            val topicGroup: String = if (bundle.containsKey("topicGroup")) {
                bundle.getString("topicGroup")
                    ?: throw IllegalArgumentException("Argument \"topicGroup\" is marked as non-null but was passed a null value.")
            } else {
                throw IllegalArgumentException("Required argument \"topicGroup\" is missing and does not have an android:defaultValue")
            }
            // getInt would itself return 0 for a missing key, so the explicit else only makes the
            // default visible here.
            val totalCount: Int = if (bundle.containsKey("totalCount")) {
                bundle.getInt("totalCount")
            } else 0
            return InboxMessageListFragmentArgs(topicTitle, topicGroup, category, totalCount)
        }
    }
}
