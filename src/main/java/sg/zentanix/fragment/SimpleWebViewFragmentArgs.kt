/*
 * Carries the arguments for a web view screen between navigation destinations as a Bundle.
 * toBundle writes each field under a key equal to its name, and fromBundle reads them back,
 * demanding filePath and falling back to the constructor defaults for the rest. Both methods must
 * use the same keys, since a key spelled differently on one side is read as absent.
 */
package sg.zentanix.fragment

import android.os.Bundle
import androidx.navigation.NavArgs

data class SimpleWebViewFragmentArgs(
  val filePath: String,
  val showLockIcon: Boolean = false,
  val useOwnToolbar: Boolean = false,
  val useUrlAsTitle: Boolean = false,
  val enableJs: Boolean = false,
  val titleText: String? = null
) : NavArgs {
  fun toBundle(): Bundle {
    val __result = Bundle()
    __result.putString("filePath", this.filePath)
    __result.putBoolean("showLockIcon", this.showLockIcon)
    __result.putBoolean("useOwnToolbar", this.useOwnToolbar)
    __result.putBoolean("useUrlAsTitle", this.useUrlAsTitle)
    __result.putBoolean("enableJs", this.enableJs)
    
    // A null titleText is still written, so the key exists and fromBundle reads null from it.
    __result.putString("titleText", this.titleText)
    return __result
  }

  companion object {
    @JvmStatic
    fun fromBundle(bundle: Bundle): SimpleWebViewFragmentArgs {
      // Points the Bundle at this class's loader before any value is read out of it.
      bundle.classLoader = SimpleWebViewFragmentArgs::class.java.classLoader
      // A missing key and a key holding null both throw IllegalArgumentException, so the non-null
      // filePath is guaranteed.
      val __filePath : String?
      if (bundle.containsKey("filePath")) {
        __filePath = bundle.getString("filePath")
        if (__filePath == null) {
          throw IllegalArgumentException("""Argument "filePath" is marked as non-null but was passed a null value.""")
        }
      } else {
        throw IllegalArgumentException("Required argument \"filePath\" is missing and does not have an android:defaultValue")
      }
      val __showLockIcon : Boolean
      // Checking for the key first keeps an absent flag on the false default instead of reading a
      // value.
      if (bundle.containsKey("showLockIcon")) {
        __showLockIcon = bundle.getBoolean("showLockIcon")
      } else {
        __showLockIcon = false
      }
      val __useOwnToolbar : Boolean
      if (bundle.containsKey("useOwnToolbar")) {
        __useOwnToolbar = bundle.getBoolean("useOwnToolbar")
      } else {
        __useOwnToolbar = false
      }
      val __useUrlAsTitle : Boolean
      if (bundle.containsKey("useUrlAsTitle")) {
        __useUrlAsTitle = bundle.getBoolean("useUrlAsTitle")
      } else {
        __useUrlAsTitle = false
      }
      val __enableJs : Boolean
      if (bundle.containsKey("enableJs")) {
        __enableJs = bundle.getBoolean("enableJs")
      } else {
        __enableJs = false
      }
      val __titleText : String?
      if (bundle.containsKey("titleText")) {
        __titleText = bundle.getString("titleText")
      } else {
        __titleText = null
      }
      return SimpleWebViewFragmentArgs(__filePath, __showLockIcon, __useOwnToolbar, __useUrlAsTitle,
          __enableJs, __titleText)
    }
  }
}
