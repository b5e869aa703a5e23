/*
 * Supplies the NavDirections for the two ways out of the provisioning screen. The confirmation
 * route is a bare action id with no arguments. The failure route wraps errorCode and failureType
 * in a private data class, so callers only see NavDirections.
 */
package sg.zentanix.fragment

import sg.zentanix.sp.R
import androidx.navigation.ActionOnlyNavDirections
import androidx.navigation.NavDirections
import android.os.Bundle

import androidx.annotation.CheckResult
import o.AppResources


class ObProvisioningFragmentDirections {
  private data class ActionObProvisioningFragmentToObFailureUnusableFragment(
    public val errorCode: String,
    public val failureType: Int,
  ) : NavDirections {
    override val actionId: Int = AppResources.id.action_obProvisioningFragment_to_obFailureUnusableFragment

    override val arguments: Bundle
      /**
       * A new Bundle is built on every read, with each argument stored under its own name.
       */
      @CheckResult get() {
        val result = Bundle()
        result.putString("errorCode", this.errorCode)
        result.putInt("failureType", this.failureType)
        return result
      }
  }

  companion object {
    @CheckResult
    public fun actionObProvisioningFragmentToObProvisioningConfirmedFragment(): NavDirections =
        ActionOnlyNavDirections(AppResources.id.action_obProvisioningFragment_to_obProvisioningConfirmedFragment)

    @CheckResult
    public
        /**
         * Because the wrapper is a data class, two directions with equal errorCode and failureType
         * compare equal.
         */
        fun actionObProvisioningFragmentToObFailureUnusableFragment(errorCode: String,
        failureType: Int): NavDirections =
        ActionObProvisioningFragmentToObFailureUnusableFragment(errorCode = errorCode, failureType =
        failureType)
  }
}
