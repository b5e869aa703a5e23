/*
 * Packs a photo card id and two display flags into a Jetpack Navigation action, with value
 * equality over those three arguments. The outer class also holds one shared Marker, built from a
 * byte that the constructor discards.
 */
package o

import androidx.navigation.NavDirections
import sg.zentanix.sp.R
import android.os.Bundle

class BytesBackedNativeSessionFile {
    class ActionMyInfoPhotoCardFragmentToMyInfoBarcodeFragment(private val photoCardId: Int, private val showBarCode: Boolean, private val showQrCode: Boolean) : NavDirections {
        /**
         * Builds a fresh Bundle on every read, so these keys must match the argument names the
         * destination reads.
         */
        override val arguments: Bundle get() {
            val bundle = Bundle()
            bundle.putInt("photoCardId", photoCardId)
            bundle.putBoolean("showBarCode", showBarCode)
            bundle.putBoolean("showQrCode", showQrCode)
            return bundle
        }

        override val actionId: Int get() {
            return R.id.action_myInfoPhotoCardFragment_to_myInfoBarcodeFragment
        }

        override fun equals(other: Any?): Boolean {
            if (this === other) return true
            if (other !is ActionMyInfoPhotoCardFragmentToMyInfoBarcodeFragment) return false

            if (photoCardId != other.photoCardId) return false
            if (showBarCode != other.showBarCode) return false
            if (showQrCode != other.showQrCode) return false

            return true
        }

        /**
         * Hashes the same three fields that equals compares, so equal directions hash alike; for
         * example, id 5 with both flags true gives (5*31+1)*31+1 = 4837.
         */
        override fun hashCode(): Int {
            var result = photoCardId
            result = 31 * result + (if (showBarCode) 1 else 0)
            result = 31 * result + (if (showQrCode) 1 else 0)
            return result
        }

        override fun toString(): String {
            return "ActionMyInfoPhotoCardFragmentToMyInfoBarcodeFragment(photoCardId=$photoCardId, showBarCode=$showBarCode, showQrCode=$showQrCode)"
        }
    }

    class Marker private constructor() {
        /**
         * The byte is ignored, so every Marker holds the same state.
         */
        constructor(marker: Byte) : this()
    }

    companion object {
        @JvmField
        val instance = Marker(0)
    }
}
