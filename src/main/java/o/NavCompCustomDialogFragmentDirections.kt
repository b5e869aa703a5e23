/*
 * Builds the navigation directions for a global action that opens a custom dialog. The nested
 * action class pairs one fixed action id with one arguments object, and packs that object into a
 * Bundle under "arguments" when the arguments are read.
 */
package o

import androidx.navigation.NavDirections
import sg.zentanix.sp.R
import android.os.Bundle
import android.os.Parcelable
import java.io.Serializable
import sg.zentanix.model.NavComponentCustomDialogFragmentArguments

public class NavCompCustomDialogFragmentDirections private constructor() {
  public class ActionGlobalNavCompCustomDialogFragment(
    private val dialogArguments: NavComponentCustomDialogFragmentArguments
  ) : NavDirections {
    public override val actionId: Int get() = R.id.action_global_navCompCustomDialogFragment

    public override val arguments: Bundle get() {
      val result = Bundle()
      // This check is on the declared class, so the same branch runs on every call, and Parcelable
      // wins if the type is both.
      if (Parcelable::class.java.isAssignableFrom(NavComponentCustomDialogFragmentArguments::class.java)) {
        result.putParcelable("arguments", this.dialogArguments as Parcelable)
      } else if (Serializable::class.java.isAssignableFrom(NavComponentCustomDialogFragmentArguments::class.java)) {
        result.putSerializable("arguments", this.dialogArguments as Serializable)
      } else {
        // This is thrown each time the arguments are read, not when the action is built.
        throw UnsupportedOperationException(NavComponentCustomDialogFragmentArguments::class.java.name +
            " must implement Parcelable or Serializable or must be an Enum.")
      }
      return result
    }

    public override fun equals(other: Any?): Boolean {
      if (this === other) return true
      if (other !is ActionGlobalNavCompCustomDialogFragment) return false

      if (dialogArguments != other.dialogArguments) return false

      return true
    }

    /**
     * The hash uses only dialogArguments, which matches the equality test above.
     */
    public override fun hashCode(): Int {
      val result = dialogArguments.hashCode()
      return result
    }

    public override fun toString(): String =
        "ActionGlobalNavCompCustomDialogFragment(arguments=$dialogArguments)"
  }

  public companion object
}
