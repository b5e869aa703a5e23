/*
 * Carries an optional sign reference between navigation destinations, writing it to and reading it
 * from a Bundle under the key sign_ref.
 */
package sg.zentanix.fragment

import androidx.navigation.NavArgs
import android.os.Bundle

data class DSAuthenticationFragmentArgs(
  val signRef: String? = null
) : NavArgs {
  fun toBundle(): Bundle {
    val result = Bundle()
    result.putString("sign_ref", this.signRef)
    return result
  }

  companion object {
    @JvmStatic
    fun fromBundle(bundle: Bundle): DSAuthenticationFragmentArgs {
      bundle.setClassLoader(DSAuthenticationFragmentArgs::class.java.classLoader)
      val __signRef : String?
      if (bundle.containsKey("sign_ref")) {
        __signRef = bundle.getString("sign_ref")
      } else {
        __signRef = null
      }
      return DSAuthenticationFragmentArgs(__signRef)
    }
  }
}
