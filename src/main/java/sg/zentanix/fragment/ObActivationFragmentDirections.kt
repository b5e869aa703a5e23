/*
 * Builds the NavDirections objects that the activation screen hands to navigation for its three
 * outgoing actions. The companion object is the public entry point. Two of the actions pack their
 * arguments into a Bundle, and the success action carries none. The argument classes compare by
 * value, so two directions with equal arguments are equal and hash alike.
 */
package sg.zentanix.fragment

import sg.zentanix.sp.R
import androidx.navigation.ActionOnlyNavDirections
import androidx.navigation.NavDirections
import android.os.Bundle
import o.AppResources


class ObActivationFragmentDirections {
  private class ActionObActivationFragmentToObFailureUnusableFragment(
    public val errorCode: String,
    public val failureType: Int
  ) : NavDirections {
    override val actionId: Int get() = AppResources.NavIds.action_obActivationFragment_to_obFailureUnusableFragment

    /**
     * A new Bundle is built on every read, so changing a returned Bundle does not affect later
     * reads. Values are stored under the literal keys "errorCode" and "failureType", and any
     * lookup by a different key finds nothing.
     */
    override val arguments: Bundle get() {
      val result = Bundle()
      result.putString("errorCode", this.errorCode)
      result.putInt("failureType", this.failureType)
      return result
    }

    override fun equals(other: Any?): Boolean {
      if (this === other) {
        return true
      }
      // This compares exact runtime classes instead of using an is-check, so an object of any
      // other class never counts as equal, even if it holds the same fields.
      if (other == null || javaClass != other::class.java) {
        return false
      }

      other as ActionObActivationFragmentToObFailureUnusableFragment

      if (errorCode != other.errorCode) {
        return false
      }
      if (failureType != other.failureType) {
        return false
      }

      return true
    }

    override fun hashCode(): Int {
      var result = errorCode.hashCode()
      // Fields are combined with multiplier 31. For example, if errorCode hashes to h and
      // failureType is 2, the result is 31*h + 2. Overflow wraps silently, which is harmless for a
      // hash.
      result = 31 * result + failureType.hashCode()
      return result
    }

    override fun toString(): String =
        "ActionObActivationFragmentToObFailureUnusableFragment(errorCode=${errorCode}, failureType=${failureType})"
  }

  private class ActionObActivationFragmentToDSOnboardingFailureFragment(
    public val errorCode: String
  ) : NavDirections {
    override val actionId: Int get() = AppResources.NavIds.action_obActivationFragment_to_DSOnboardingFailureFragment

    override val arguments: Bundle get() {
      val result = Bundle()
      result.putString("errorCode", this.errorCode)
      return result
    }

    override fun equals(other: Any?): Boolean {
      if (this === other) {
        return true
      }
      if (other == null || javaClass != other::class.java) {
        return false
      }

      other as ActionObActivationFragmentToDSOnboardingFailureFragment

      if (errorCode != other.errorCode) {
        return false
      }

      return true
    }

    /**
     * With one field, the hash is just errorCode's hash. This stays consistent with equals, which
     * compares only errorCode.
     */
    override fun hashCode(): Int {
      var result = errorCode.hashCode()
      return result
    }

    override fun toString(): String =
        "ActionObActivationFragmentToDSOnboardingFailureFragment(errorCode=${errorCode})"
  }

  public companion object {
    /**
     * There are no arguments, so only the action id is wrapped.
     */
    public fun actionObActivationFragmentToObActivationSuccessFragment(): NavDirections =
        ActionOnlyNavDirections(AppResources.NavIds.action_obActivationFragment_to_obActivationSuccessFragment)

    /**
     * Callers receive the NavDirections type, while the concrete action class stays private to this file.
     */
    public fun actionObActivationFragmentToObFailureUnusableFragment(errorCode: String,
        failureType: Int): NavDirections =
        ActionObActivationFragmentToObFailureUnusableFragment(errorCode,
        failureType)

    public fun actionObActivationFragmentToDSOnboardingFailureFragment(errorCode: String):
        NavDirections = ActionObActivationFragmentToDSOnboardingFailureFragment(errorCode)
  }
}
