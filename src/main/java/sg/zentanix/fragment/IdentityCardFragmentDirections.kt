/*
 * Builds the navigation requests that take the identity card screen to either its QR code screen
 * or its barcode screen. Each public factory in the companion wraps the same three values in a
 * private data class. That class's action id tells the navigation controller which route to
 * follow. Its arguments getter packs the values into a new Bundle under the keys "photoCard",
 * "maskedMap" and "returnFragmentResult". The receiving screen's argument parser reads those same
 * keys, so the names must stay in step on both sides.
 */
package sg.zentanix.fragment

import sg.zentanix.sp.R
import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavDirections
import java.io.Serializable
import sg.zentanix.core.model.MyInfoPhotoCard
import o.AppResources

/**
 * The private constructor stops instances from being made; callers reach the actions only through
 * the companion factories.
 */
class IdentityCardFragmentDirections private constructor() {
  public companion object {
    /**
     * Example: (card, null, true) yields an action whose arguments hold photoCard = card,
     * maskedMap = null and returnFragmentResult = true.
     */
    public fun actionIdentityCardFragmentToIdentityCardQrCodeFragment(
      photoCard: MyInfoPhotoCard,
      maskedMap: Bundle?,
      returnFragmentResult: Boolean,
    ): NavDirections = ActionIdentityCardFragmentToIdentityCardQrCodeFragment(photoCard, maskedMap,
        returnFragmentResult)

    public fun actionIdentityCardFragmentToIdentityCardBarcodeFragment(
      photoCard: MyInfoPhotoCard,
      maskedMap: Bundle?,
      returnFragmentResult: Boolean,
    ): NavDirections = ActionIdentityCardFragmentToIdentityCardBarcodeFragment(photoCard,
        maskedMap, returnFragmentResult)
  }

  /**
   * Every read of arguments builds a new Bundle from these properties, so the action itself holds
   * only the three values and the route id.
   */
  private data class ActionIdentityCardFragmentToIdentityCardQrCodeFragment(
    val photoCard: MyInfoPhotoCard,
    val maskedMap: Bundle?,
    val returnFragmentResult: Boolean,
  ) : NavDirections {
    /**
     * The navigation controller uses this id to choose the route, which is the only difference
     * between this action and the barcode one.
     */
    override val actionId: Int = AppResources.NavIds.identityCardQrCode

    override val arguments: Bundle
      @Suppress("CAST_NEVER_SUCCEEDS")
      get() {
        val result = Bundle()
        // The check looks at the declared class, not the runtime value, so the same branch runs on
        // every call; the suppression above is what lets the cast compile.
        if (Parcelable::class.java.isAssignableFrom(MyInfoPhotoCard::class.java)) {
          result.putParcelable("photoCard", this.photoCard as Parcelable)
        } else if (Serializable::class.java.isAssignableFrom(MyInfoPhotoCard::class.java)) {
          result.putSerializable("photoCard", this.photoCard as Serializable)
        } else {
          // This throws when arguments is read, not when the action is built, so a card type that
          // cannot be stored fails only at navigation time.
          throw UnsupportedOperationException(MyInfoPhotoCard::class.java.name +
              " must implement Parcelable or Serializable or must be an Enum.")
        }
        // Bundle implements Parcelable, so this branch runs. A null maskedMap is stored as a null
        // entry, which still leaves the key present in the Bundle.
        if (Parcelable::class.java.isAssignableFrom(Bundle::class.java)) {
          result.putParcelable("maskedMap", this.maskedMap as Parcelable?)
        } else if (Serializable::class.java.isAssignableFrom(Bundle::class.java)) {
          result.putSerializable("maskedMap", this.maskedMap as Serializable?)
        }
        // The flag is always written, so false is stored explicitly rather than left out.
        result.putBoolean("returnFragmentResult", this.returnFragmentResult)
        return result
      }
  }

  private data class ActionIdentityCardFragmentToIdentityCardBarcodeFragment(
    val photoCard: MyInfoPhotoCard,
    val maskedMap: Bundle?,
    val returnFragmentResult: Boolean,
  ) : NavDirections {
    /**
     * This is the barcode route's id; everything else in this class matches the QR code action.
     */
    override val actionId: Int = AppResources.NavIds.identityCardBarcode

    override val arguments: Bundle
      @Suppress("CAST_NEVER_SUCCEEDS")
      get() {
        val result = Bundle()
        if (Parcelable::class.java.isAssignableFrom(MyInfoPhotoCard::class.java)) {
          result.putParcelable("photoCard", this.photoCard as Parcelable)
        } else if (Serializable::class.java.isAssignableFrom(MyInfoPhotoCard::class.java)) {
          result.putSerializable("photoCard", this.photoCard as Serializable)
        } else {
          throw UnsupportedOperationException(MyInfoPhotoCard::class.java.name +
              " must implement Parcelable or Serializable or must be an Enum.")
        }
        if (Parcelable::class.java.isAssignableFrom(Bundle::class.java)) {
          result.putParcelable("maskedMap", this.maskedMap as Parcelable?)
        } else if (Serializable::class.java.isAssignableFrom(Bundle::class.java)) {
          result.putSerializable("maskedMap", this.maskedMap as Serializable?)
        } else {
          throw UnsupportedOperationException(Bundle::class.java.name +
              " must implement Parcelable or Serializable or must be an Enum.")
        }
        result.putBoolean("returnFragmentResult", this.returnFragmentResult)
        return result
      }
  }
}
