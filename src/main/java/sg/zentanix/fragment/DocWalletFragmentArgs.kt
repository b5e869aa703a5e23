/*
 * Typed navigation arguments holding two required strings, documentType and documentId. toBundle
 * writes them under keys matching the property names, and fromBundle reads them back with the same
 * keys. A missing key or a null value raises IllegalArgumentException instead of falling back to a
 * default.
 */
package sg.zentanix.fragment

import androidx.navigation.NavArgs
import android.os.Bundle

data class DocWalletFragmentArgs(
  val documentType: String,
  val documentId: String
) : NavArgs {
  fun toBundle(): Bundle {
    val result = Bundle()
    result.putString("documentType", this.documentType)
    result.putString("documentId", this.documentId)
    return result
  }

  companion object {
    @JvmStatic
    fun fromBundle(bundle: Bundle): DocWalletFragmentArgs {
      // The class loader is set on the bundle before any value is read from it.
      bundle.classLoader = DocWalletFragmentArgs::class.java.classLoader
      val __documentType : String?
      if (bundle.containsKey("documentType")) {
        __documentType = bundle.getString("documentType")
        // Only an absent or null value is rejected; any non-null string passes.
        if (__documentType == null) {
          throw IllegalArgumentException("Argument \"documentType\" is marked as non-null but was passed a null value.")
        }
      } else {
        throw IllegalArgumentException("Required argument \"documentType\" is missing and does not have an android:defaultValue")
      }
      val __documentId : String?
      if (bundle.containsKey("documentId")) {
        __documentId = bundle.getString("documentId")
        if (__documentId == null) {
          throw IllegalArgumentException("Argument \"documentId\" is marked as non-null but was passed a null value.")
        }
      } else {
        throw IllegalArgumentException("Required argument \"documentId\" is missing and does not have an android:defaultValue")
      }
      return DocWalletFragmentArgs(__documentType, __documentId)
    }
  }
}
