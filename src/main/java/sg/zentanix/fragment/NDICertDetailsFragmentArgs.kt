/*
 * Rebuilds the navigation arguments for the cert details destination from a Bundle. fromBundle
 * needs the "certType" key with a non-null CertType and throws an exception when the key is
 * missing, the value is null, or the type is not Parcelable or Serializable.
 */
package sg.zentanix.fragment

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavArgs
import java.io.Serializable
import sg.zentanix.model.CertType

data class NDICertDetailsFragmentArgs(
    val certType: CertType,
) : NavArgs {
    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): NDICertDetailsFragmentArgs {
            // Sets the class loader so CertType values stored in the bundle can be unpacked.
            bundle.classLoader = NDICertDetailsFragmentArgs::class.java.classLoader

            return if (bundle.containsKey("certType")) {
                // CertType must implement Parcelable or Serializable; otherwise an
                // UnsupportedOperationException is thrown.
                if (Parcelable::class.java.isAssignableFrom(CertType::class.java) ||
                    Serializable::class.java.isAssignableFrom(CertType::class.java)
                ) {
                    // A key that is present but holds null causes an IllegalArgumentException.
                    NDICertDetailsFragmentArgs(
                        certType = bundle.get("certType") as CertType?
                            ?: throw IllegalArgumentException(
                                "Argument \"certType\" is marked as non-null but was passed a null value.",
                            ),
                    )
                } else {
                    throw UnsupportedOperationException(CertType::class.java.name + " must implement Parcelable or Serializable or must be an Enum.")
                }
            } else {
                throw IllegalArgumentException("Required argument \"certType\" is missing and does not have an android:defaultValue")
            }
        }
    }
}
