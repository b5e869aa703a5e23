/*
 * Converts the remote-auth screen's two navigation arguments to and from a Bundle, using the
 * property names as keys. toBundle writes both values, and fromBundle reads them back, rejecting a
 * missing or null URL and defaulting the flag.
 */
package sg.zentanix.fragment

import androidx.navigation.NavArgs
import android.os.Bundle

data class RemoteAuthFragmentArgs(
  val remoteAuthRequestUrl: String,
  val backToDashboard: Boolean,
) : NavArgs {
  fun toBundle(): Bundle {
    val result = Bundle()
    result.putString("remoteAuthRequestUrl", this.remoteAuthRequestUrl)
    result.putBoolean("backToDashboard", this.backToDashboard)
    return result
  }

  companion object {
    @JvmStatic
    fun fromBundle(bundle: Bundle): RemoteAuthFragmentArgs {
      bundle.classLoader = RemoteAuthFragmentArgs::class.java.classLoader
      val __remoteAuthRequestUrl : String?
      if (bundle.containsKey("remoteAuthRequestUrl")) {
        __remoteAuthRequestUrl = bundle.getString("remoteAuthRequestUrl")
        if (__remoteAuthRequestUrl == null) {
          throw IllegalArgumentException("Argument \"remoteAuthRequestUrl\" is marked as non-null but was passed a null value.")
        }
      } else {
        throw IllegalArgumentException("Required argument \"remoteAuthRequestUrl\" is missing and does not have an android:defaultValue")
      }
      val __backToDashboard : Boolean
      if (bundle.containsKey("backToDashboard")) {
        __backToDashboard = bundle.getBoolean("backToDashboard")
      } else {
        // An absent flag is not an error and reads as false.
        __backToDashboard = false
      }
      return RemoteAuthFragmentArgs(__remoteAuthRequestUrl, __backToDashboard)
    }
  }
}
