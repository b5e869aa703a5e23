/*
 * Rebuilds the QR code screen's three inputs from the Bundle made by the identity card screen's
 * navigation action, reading the same keys. fromBundle first sets the class loader and then reads
 * each key in order. photoCard must be present and non-null, maskedMap may be missing or null, and
 * returnFragmentResult falls back to false.
 */
package sg.zentanix.fragment

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavArgs
import java.io.Serializable
import sg.zentanix.core.model.MyInfoPhotoCard

data class IdentityCardQrCodeFragmentArgs(
  val photoCard: MyInfoPhotoCard,
  val maskedMap: Bundle?,
  val returnFragmentResult: Boolean,
) : NavArgs {
  companion object {
    @JvmStatic
    fun fromBundle(bundle: Bundle): IdentityCardQrCodeFragmentArgs {
      // This is set before any get so that values of the app's own classes, such as the card, can
      // be restored from the parceled data.
      bundle.setClassLoader(IdentityCardQrCodeFragmentArgs::class.java.classLoader)
      val __photoCard : MyInfoPhotoCard?
      if (bundle.containsKey("photoCard")) {
        if (Parcelable::class.java.isAssignableFrom(MyInfoPhotoCard::class.java) ||
            Serializable::class.java.isAssignableFrom(MyInfoPhotoCard::class.java)) {
          // If the stored value is of some other type, this cast throws ClassCastException.
          __photoCard = bundle.get("photoCard") as MyInfoPhotoCard?
        } else {
          throw UnsupportedOperationException(MyInfoPhotoCard::class.java.name +
              " must implement Parcelable or Serializable or must be an Enum.")
        }
        // A key that is present but holds null is rejected just like a missing key, because the
        // property is non-null.
        if (__photoCard == null) {
          throw IllegalArgumentException("Argument \"photoCard\" is marked as non-null but was passed a null value.")
        }
      } else {
        throw IllegalArgumentException("Required argument \"photoCard\" is missing and does not have an android:defaultValue")
      }
      val __maskedMap : Bundle?
      if (bundle.containsKey("maskedMap")) {
        if (Parcelable::class.java.isAssignableFrom(Bundle::class.java) ||
            Serializable::class.java.isAssignableFrom(Bundle::class.java)) {
          __maskedMap = bundle.get("maskedMap") as Bundle?
        } else {
          throw UnsupportedOperationException(Bundle::class.java.name +
              " must implement Parcelable or Serializable or must be an Enum.")
        }
      } else {
        // A missing key and a stored null both end up as null here, so the screen cannot tell the
        // two cases apart.
        __maskedMap = null
      }
      val __returnFragmentResult : Boolean
      if (bundle.containsKey("returnFragmentResult")) {
        __returnFragmentResult = bundle.getBoolean("returnFragmentResult")
      } else {
        // Example: a Bundle holding only photoCard yields (card, null, false).
        __returnFragmentResult = false
      }
      return IdentityCardQrCodeFragmentArgs(__photoCard, __maskedMap, __returnFragmentResult)
    }
  }
}
