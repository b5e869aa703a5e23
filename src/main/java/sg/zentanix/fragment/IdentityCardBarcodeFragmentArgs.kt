/*
 * Rebuilds the barcode screen's arguments from the Bundle written by the home screen's barcode
 * action. fromBundle checks each key in turn. photoCard must be present and non-null, maskedMap
 * must be present but may hold null, and returnFragmentResult falls back to false when its key is
 * absent. A missing required key or a null photoCard ends in IllegalArgumentException before any
 * object is built.
 */
package sg.zentanix.fragment

import androidx.navigation.NavArgs
import android.os.Bundle
import android.os.Parcelable
import java.io.Serializable
import sg.zentanix.core.model.MyInfoPhotoCard

@Suppress("unused")
data class IdentityCardBarcodeFragmentArgs(
    val photoCard: MyInfoPhotoCard,
    val maskedMap: Bundle?,
    val returnFragmentResult: Boolean
) : NavArgs {
    companion object {
        @Suppress("RestrictedApi", "DEPRECATION", "ktlint:standard:max-line-length")
        @JvmStatic
        fun fromBundle(bundle: Bundle): IdentityCardBarcodeFragmentArgs {
            // The class loader is set before any read so that the Bundle can unparcel the
            // photoCard class when its values are accessed.
            bundle.classLoader = IdentityCardBarcodeFragmentArgs::class.java.classLoader
            val __photoCard: MyInfoPhotoCard?
            if (bundle.containsKey("photoCard")) {
                // Whether MyInfoPhotoCard is Parcelable or Serializable, the value is read the
                // same way, through the generic get and a cast.
                if (Parcelable::class.java.isAssignableFrom(MyInfoPhotoCard::class.java) || Serializable::class.java.isAssignableFrom(MyInfoPhotoCard::class.java)) {
                    __photoCard = bundle.get("photoCard") as MyInfoPhotoCard?
                    if (__photoCard == null) {
                        throw IllegalArgumentException("Argument \"photoCard\" is marked as non-null but was passed a null value.")
                    }
                } else {
                    throw UnsupportedOperationException(MyInfoPhotoCard::class.java.name + " must implement Parcelable or Serializable or must be an Enum.")
                }
            } else {
                throw IllegalArgumentException("Required argument \"photoCard\" is missing and does not have an android:defaultValue")
            }
            // The key is required even though the value is nullable. A Bundle with no maskedMap
            // key throws, while one that maps maskedMap to null yields null.
            val __maskedMap: Bundle?
            if (bundle.containsKey("maskedMap")) {
                __maskedMap = if (Parcelable::class.java.isAssignableFrom(Bundle::class.java) || Serializable::class.java.isAssignableFrom(Bundle::class.java)) {
                    bundle.get("maskedMap") as Bundle?
                } else {
                    throw UnsupportedOperationException(Bundle::class.java.name + " must implement Parcelable or Serializable or must be an Enum.")
                }
            } else {
                throw IllegalArgumentException("Required argument \"maskedMap\" is missing and does not have an android:defaultValue")
            }
            // This argument is optional: a missing key gives false, and getBoolean is only called
            // when the key exists.
            val __returnFragmentResult: Boolean
            if (bundle.containsKey("returnFragmentResult")) {
                __returnFragmentResult = bundle.getBoolean("returnFragmentResult")
            } else {
                __returnFragmentResult = false
            }
            return IdentityCardBarcodeFragmentArgs(__photoCard, __maskedMap,
                    __returnFragmentResult)
        }
    }
}
