/*
 * Converts the reset screen's single integer argument to and from a Bundle under the key "type".
 */
package sg.zentanix.fragment

import androidx.navigation.NavArgs
import android.os.Bundle

data class ResetAppFragmentArgs(
  val type: Int = 0,
) : NavArgs {
  fun toBundle(): Bundle {
    val result = Bundle()
    result.putInt("type", this.type)
    return result
  }

  companion object {
    @JvmStatic
    fun fromBundle(bundle: Bundle): ResetAppFragmentArgs {
      bundle.classLoader = ResetAppFragmentArgs::class.java.classLoader
      val __type : Int
      // A missing key yields 0, which matches the constructor default, so an empty bundle gives
      // ResetAppFragmentArgs(0).
      if (bundle.containsKey("type")) {
        __type = bundle.getInt("type")
      } else {
        __type = 0
      }
      return ResetAppFragmentArgs(__type)
    }
  }
}
