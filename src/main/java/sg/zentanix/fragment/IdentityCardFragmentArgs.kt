/*
 * Rebuilds the identity card screen's arguments from a Bundle, requiring both photoCard and
 * nricCards to be present and non-null. photoCard is read through the generic Bundle getter with a
 * cast. nricCards is read as a parcelable array and turned back into a typed array. This matches
 * how HomeFragmentDirections' identity card action writes the two keys.
 */
package sg.zentanix.fragment

import androidx.navigation.NavArgs
import android.os.Bundle
import android.os.Parcelable
import java.io.Serializable
import sg.zentanix.core.model.MyInfoPhotoCard

@Suppress("unused")
data class IdentityCardFragmentArgs(
    val photoCard: MyInfoPhotoCard,
    val nricCards: Array<MyInfoPhotoCard>
) : NavArgs {
    companion object {
        @Suppress("RestrictedApi", "DEPRECATION", "ktlint:standard:max-line-length")
        @JvmStatic
        fun fromBundle(bundle: Bundle): IdentityCardFragmentArgs {
            // The class loader is set before any read so that MyInfoPhotoCard instances inside the
            // Bundle can be unparcelled.
            bundle.classLoader = IdentityCardFragmentArgs::class.java.classLoader
            val __photoCard: MyInfoPhotoCard?
            if (bundle.containsKey("photoCard")) {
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
            val __nricCards: Array<MyInfoPhotoCard>?
            if (bundle.containsKey("nricCards")) {
                // getParcelableArray returns an array of Parcelable, and the map step casts each
                // element. An element of another type throws ClassCastException, while an empty
                // array passes through as an empty, non-null array.
                val ____nricCards = bundle.getParcelableArray("nricCards")
                __nricCards = if (____nricCards != null) {
                    ____nricCards.map { it as MyInfoPhotoCard }.toTypedArray()
                } else {
                    null
                }
                // This check catches a key that exists but maps to null, because the parcelable
                // array read then gives null.
                if (__nricCards == null) {
                    throw IllegalArgumentException("Argument \"nricCards\" is marked as non-null but was passed a null value.")
                }
            } else {
                throw IllegalArgumentException("Required argument \"nricCards\" is missing and does not have an android:defaultValue")
            }
            return IdentityCardFragmentArgs(__photoCard, __nricCards)
        }
    }
}
