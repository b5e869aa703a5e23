/*
 * Carries one required string argument, certRenewalReason, between a Bundle and a typed object.
 * toBundle writes it under the key "certRenewalReason" and fromBundle reads that same key back, so
 * the two keys must stay identical.
 */
package sg.zentanix.fragment

import android.os.Bundle
import androidx.navigation.NavArgs

data class CertRenewalNoticeFragmentArgs(
    val certRenewalReason: String
) : NavArgs {
    fun toBundle(): Bundle {
        val result = Bundle()
        result.putString("certRenewalReason", this.certRenewalReason)
        return result
    }

    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): CertRenewalNoticeFragmentArgs {
            bundle.classLoader = CertRenewalNoticeFragmentArgs::class.java.classLoader
            // A missing key and a key mapped to null both raise IllegalArgumentException, so any
            // object this method returns holds a non-null reason.
            val certRenewalReason : String?
            if (bundle.containsKey("certRenewalReason")) {
                certRenewalReason = bundle.getString("certRenewalReason")
                if (certRenewalReason == null) {
                    throw IllegalArgumentException("Argument \"certRenewalReason\" is marked as non-null but was passed a null value.")
                }
            } else {
                throw IllegalArgumentException("Required argument \"certRenewalReason\" is missing and does not have an android:defaultValue")
            }
            return CertRenewalNoticeFragmentArgs(certRenewalReason)
        }
    }
}
