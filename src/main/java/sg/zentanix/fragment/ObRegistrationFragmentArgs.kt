/*
 * Rebuilds the single required localSessionId argument from a Bundle, failing instead of
 * defaulting when it is absent.
 */
package sg.zentanix.fragment

import android.os.Bundle
import androidx.navigation.NavArgs

data class ObRegistrationFragmentArgs(
  val localSessionId: Long
) : NavArgs {

  companion object {
    @JvmStatic
    fun fromBundle(bundle: Bundle): ObRegistrationFragmentArgs {
      bundle.classLoader = ObRegistrationFragmentArgs::class.java.classLoader
      val __localSessionId : Long
      // The key is checked first because getLong returns 0 for a missing key, which would hide the
      // omission.
      if (bundle.containsKey("localSessionId")) {
        __localSessionId = bundle.getLong("localSessionId")
      } else {
        throw IllegalArgumentException("Required argument \"localSessionId\" is missing and does not have an android:defaultValue")
      }
      return ObRegistrationFragmentArgs(__localSessionId)
    }
  }
}
