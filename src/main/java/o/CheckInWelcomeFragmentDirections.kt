/*
 * Builds the navigation request that carries a ResourceHubCard.ResourceHubItemObject from the
 * check-in welcome screen into the SafeEntry check-in graph. The nested action holds the item and
 * reports a fixed action id. It packs the item into a Bundle when arguments is read. Equality,
 * hash code and text form depend only on the item.
 */
package o

import androidx.navigation.NavDirections

import android.os.Bundle
import android.os.Parcelable
import java.io.Serializable
import sg.zentanix.model.ResourceHubCard

public class CheckInWelcomeFragmentDirections {

    public class ActionCheckInWelcomeFragmentToSafeEntryCheckInNavGraph public constructor(private val resourceHubItem: ResourceHubCard.ResourceHubItemObject) : NavDirections {
        // Navigation action id
        public override val actionId: Int
            get() = 2131361961

        /**
         * A new Bundle is built on each read, with the item stored under the key
         * "resourceHubItem".
         */
        public override val arguments: Bundle get() {
            val result: Bundle = Bundle()
            // The check is on the declared class, so Parcelable wins when the class implements
            // both interfaces.
            if (Parcelable::class.java.isAssignableFrom(ResourceHubCard.ResourceHubItemObject::class.java)) {
                result.putParcelable("resourceHubItem", resourceHubItem as Parcelable)
            } else if (Serializable::class.java.isAssignableFrom(ResourceHubCard.ResourceHubItemObject::class.java)) {
                result.putSerializable("resourceHubItem", resourceHubItem as Serializable)
            } else {
                // Reached only if the class implements neither interface, so reading arguments
                // then fails at run time.
                throw UnsupportedOperationException(ResourceHubCard.ResourceHubItemObject::class.java.name + " must implement Parcelable or Serializable or must be an Enum.")
            }

            return result
        }

        public override fun equals(other: Any?): Boolean {
            if (this === other) {
                return true
            } else if (other !is CheckInWelcomeFragmentDirections.ActionCheckInWelcomeFragmentToSafeEntryCheckInNavGraph) {
                return false
            } else {
                if (this.resourceHubItem != other.resourceHubItem) {
                    return false
                }

                return true
            }
        }

        public override fun hashCode(): Int {
            return this.resourceHubItem.hashCode()
        }

        public override fun toString(): String {
            return "ActionCheckInWelcomeFragmentToSafeEntryCheckInNavGraph(resourceHubItem=${this.resourceHubItem})"
        }
    }

    public companion object

}
