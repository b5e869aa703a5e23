/*
 * Holds the two navigation arguments of the inbox call-to-action dialog. fromBundle rebuilds them
 * from a Bundle: the CTA_ACTION parcelable array must be present and non-null, while CATEGORY is
 * optional. hashCode and toString work from the array's contents.
 */
package sg.zentanix.sgnotify.fragment

import android.os.Bundle
import java.util.Arrays
import androidx.navigation.NavArgs as NavigationArguments
import sg.zentanix.sgnotify.model.InboxCtaActionButton

class InboxCtaActionsDialogFragmentArgs(
    val CTAACTION: Array<InboxCtaActionButton>,
    val CATEGORY: String?
) : NavigationArguments {

    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): InboxCtaActionsDialogFragmentArgs {
            // Sets the class loader before any read, so the parcelables in the array can be
            // unmarshalled as InboxCtaActionButton.
            bundle.classLoader = InboxCtaActionsDialogFragmentArgs::class.java.classLoader
            val ctaAction: Array<InboxCtaActionButton>
            if (bundle.containsKey("CTA_ACTION")) {
                val actions = bundle.getParcelableArray("CTA_ACTION") ?: throw IllegalArgumentException(
                    "Argument \"CTA_ACTION\" is marked as non-null but was passed a null value."
                )
                // Each element is cast, so an element of another Parcelable type throws
                // ClassCastException here rather than later.
                ctaAction = actions.map { it as InboxCtaActionButton }.toTypedArray()
            } else {
                throw IllegalArgumentException(
                    "Required argument \"CTA_ACTION\" is missing and does not have an android:defaultValue"
                )
            }

            // An absent key gives null, and so does a key stored with a null value.
            val category = if (bundle.containsKey("CATEGORY")) {
                bundle.getString("CATEGORY")
            } else {
                null
            }
            return InboxCtaActionsDialogFragmentArgs(ctaAction, category)
        }
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) {
            return true
        }
        if (other !is InboxCtaActionsDialogFragmentArgs) {
            return false
        }
        val that = other
        // Arrays are compared by reference here, while hashCode uses their contents
        if (CTAACTION != that.CTAACTION) {
            return false
        }
        return if (CATEGORY != null) CATEGORY == that.CATEGORY else that.CATEGORY == null
    }

    override fun hashCode(): Int {
        var result = Arrays.hashCode(CTAACTION)
        // A null CATEGORY adds 0, so an empty array with no category hashes to 31 * 1 + 0 = 31.
        result = 31 * result + (CATEGORY?.hashCode() ?: 0)
        return result
    }

    override fun toString(): String {
        return "InboxCtaActionsDialogFragmentArgs(" +
            "CTAACTION=${Arrays.toString(CTAACTION)}, " +
            "CATEGORY=$CATEGORY" +
            ")"
    }
}
