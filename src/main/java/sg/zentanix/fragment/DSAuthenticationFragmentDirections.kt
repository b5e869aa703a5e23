/*
 * Builds navigation actions leaving the authentication screen: one to the verifying screen with no
 * arguments, and one to the unavailable screen carrying an error type string.
 */
package sg.zentanix.fragment

import androidx.navigation.ActionOnlyNavDirections
import androidx.navigation.NavDirections
import sg.zentanix.sp.R
import android.os.Bundle

class DSAuthenticationFragmentDirections private constructor() {
  /**
   * The default error type applies only when this class is built without an argument; the public
   * factory always passes one.
   */
  private data class ActionDSAuthenticationFragmentToDigitalSigningUnavailable(
    val errorType: String = "NO_NCA_CERT_ERROR"
  ) : NavDirections {
    override val actionId: Int = R.id.action_dSAuthenticationFragment_to_digitalSigningUnavailable

    override val arguments: Bundle
      get() {
        val result = Bundle()
        result.putString("errorType", this.errorType)
        return result
      }
  }

  companion object {
    fun actionDSAuthenticationFragmentToDSVerifyingFragment(): NavDirections =
        ActionOnlyNavDirections(R.id.action_dSAuthenticationFragment_to_dSVerifyingFragment)

    /**
     * The given errorType is stored in the action's bundle under the key errorType.
     */
    fun actionDSAuthenticationFragmentToDigitalSigningUnavailable(errorType: String): NavDirections
        = ActionDSAuthenticationFragmentToDigitalSigningUnavailable(errorType)
  }
}
