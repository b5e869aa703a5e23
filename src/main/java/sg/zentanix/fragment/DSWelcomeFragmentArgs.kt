/*
 * Holds the navigation arguments for the welcome screen and converts them to and from a Bundle
 * under the keys signRef, signType and backToDashboard. When reading a Bundle, fromBundle requires
 * signType, while a missing signRef becomes null and a missing backToDashboard becomes false.
 */
package sg.zentanix.fragment

import android.os.Bundle

import androidx.navigation.NavArgs

data class DSWelcomeFragmentArgs(
  val signType: String,
  val signRef: String? = null,
  val backToDashboard: Boolean = false
) : NavArgs {
  @Suppress("unused")
  fun toBundle(): Bundle {
    val result = Bundle()
    result.putString("signRef", this.signRef)
    result.putString("signType", this.signType)
    result.putBoolean("backToDashboard", this.backToDashboard)
    return result
  }

  companion object {
    @JvmStatic
    fun fromBundle(bundle: Bundle): DSWelcomeFragmentArgs {
      // Sets the bundle's class loader to this class's loader before any values are read from it.
      bundle.classLoader = DSWelcomeFragmentArgs::class.java.classLoader
      val __signRef : String?
      if (bundle.containsKey("signRef")) {
        __signRef = bundle.getString("signRef")
      } else {
        __signRef = null
      }
      val __signType : String?
      if (bundle.containsKey("signType")) {
        __signType = bundle.getString("signType")
        // A key that is present but holds null is rejected in the same way as a missing key,
        // because signType is non-null.
        if (__signType == null) {
          throw IllegalArgumentException("Argument \"signType\" is marked as non-null but was passed a null value.")
        }
      } else {
        throw IllegalArgumentException("Required argument \"signType\" is missing and does not have an android:defaultValue")
      }
      val __backToDashboard : Boolean
      if (bundle.containsKey("backToDashboard")) {
        __backToDashboard = bundle.getBoolean("backToDashboard")
      } else {
        __backToDashboard = false
      }
      return DSWelcomeFragmentArgs(__signType, __signRef, __backToDashboard)
    }
  }
}
