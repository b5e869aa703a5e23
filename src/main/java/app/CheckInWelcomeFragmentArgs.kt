/*
 * Carries one required navigation argument, resourceHubItem, and rebuilds it from a Bundle through
 * fromBundle, which is the only way to build it because the constructor is private. Equality, hash
 * code and text form all depend on that one item.
 */
package app

import android.os.Bundle
import androidx.navigation.NavArgs
import android.os.Parcelable
import java.io.Serializable
import sg.zentanix.model.ResourceHubCard.ResourceHubItemObject

public class CheckInWelcomeFragmentArgs private constructor(
  internal val resourceHubItem: ResourceHubItemObject
) : NavArgs {
  override fun equals(other: Any?): Boolean {
    if (this === other) return true
    if (other == null || this::class != other::class) return false

    other as CheckInWelcomeFragmentArgs

    if (resourceHubItem != other.resourceHubItem) return false

    return true
  }

  override fun hashCode(): Int {
    return resourceHubItem.hashCode()
  }

  override fun toString(): String {
    return "CheckInWelcomeFragmentArgs(resourceHubItem=$resourceHubItem)"
  }

  public companion object {
    @JvmStatic
    public fun fromBundle(bundle: Bundle): CheckInWelcomeFragmentArgs {
      // The bundle's class loader is set first, so the item's class can be resolved when the
      // stored value is read.
      bundle.classLoader = CheckInWelcomeFragmentArgs::class.java.classLoader
      val __resourceHubItem : ResourceHubItemObject?
      if (bundle.containsKey("resourceHubItem")) {
        // This check runs on the item's class at run time; a class that is neither Parcelable nor
        // Serializable fails here before any value is read.
        if (Parcelable::class.java.isAssignableFrom(ResourceHubItemObject::class.java) ||
            Serializable::class.java.isAssignableFrom(ResourceHubItemObject::class.java)) {
          __resourceHubItem = bundle.get("resourceHubItem") as ResourceHubItemObject?
        } else {
          throw UnsupportedOperationException(ResourceHubItemObject::class.java.name +
              " must implement Parcelable or Serializable or must be an Enum.")
        }
        // A key that is present but holds null is rejected just like a missing key, because the
        // argument is non-null.
        if (__resourceHubItem == null) {
          throw IllegalArgumentException("Argument \"resourceHubItem\" is marked as non-null but was passed a null value.")
        }
      } else {
        throw IllegalArgumentException("Required argument \"resourceHubItem\" is missing and does not have an android:defaultValue")
      }
      return CheckInWelcomeFragmentArgs(__resourceHubItem)
    }
  }
}
