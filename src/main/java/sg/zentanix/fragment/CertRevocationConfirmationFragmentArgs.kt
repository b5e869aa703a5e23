/*
 * Converts a required CertType argument to and from a Bundle under the key "certType". toBundle
 * stores it as Parcelable or Serializable, depending on which interface CertType implements.
 * fromBundle reads it back with an untyped get and a cast, so both sides must use the same key.
 */
package sg.zentanix.fragment

import android.os.Bundle
import android.os.Parcelable
import java.io.Serializable
import androidx.navigation.NavArgs
import sg.zentanix.model.CertType

data class CertRevocationConfirmationFragmentArgs(
    val certType: CertType
) : NavArgs {
    @Suppress("CAST_NEVER_SUCCEEDS")
    fun toBundle(): Bundle {
        val result = Bundle()
        // The checks test the class, not the instance. If CertType implements neither interface,
        // the method throws UnsupportedOperationException instead of returning a bundle.
        if (Parcelable::class.java.isAssignableFrom(CertType::class.java)) {
            result.putParcelable("certType", this.certType as Parcelable)
        } else if (Serializable::class.java.isAssignableFrom(CertType::class.java)) {
            result.putSerializable("certType", this.certType as Serializable)
        } else {
            throw UnsupportedOperationException(CertType::class.java.name +
                    " must implement Parcelable or Serializable or must be an Enum.")
        }
        return result
    }

    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): CertRevocationConfirmationFragmentArgs {
            bundle.classLoader = CertRevocationConfirmationFragmentArgs::class.java.classLoader
            val certType : CertType?
            if (bundle.containsKey("certType")) {
                // Reading also needs one of the two interfaces. After that, a missing key or a
                // null value each raise IllegalArgumentException, so the result never holds a null
                // certType.
                if (Parcelable::class.java.isAssignableFrom(CertType::class.java) ||
                    Serializable::class.java.isAssignableFrom(CertType::class.java)) {
                    certType = bundle.get("certType") as CertType?
                } else {
                    throw UnsupportedOperationException(CertType::class.java.name +
                            " must implement Parcelable or Serializable or must be an Enum.")
                }
                if (certType == null) {
                    throw IllegalArgumentException("Argument \"certType\" is marked as non-null but was passed a null value.")
                }
            } else {
                throw IllegalArgumentException("Required argument \"certType\" is missing and does not have an android:defaultValue")
            }
            return CertRevocationConfirmationFragmentArgs(certType)
        }
    }
}
