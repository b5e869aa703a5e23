/*
 * Holds the contact-us screen's navigation arguments and converts them to and from a Bundle.
 * toBundle writes four keys, and fromBundle reads them back. Any absent key falls back to the same
 * default the constructor uses. The issue topic is an enum, so it is stored as a Serializable
 * value.
 */
package sg.zentanix.fragment

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavArgs
import java.io.Serializable

data class ContactUsFragmentArgs(
    val ndiObType: Int = 0,
    val userName: String? = null,
    val issueTopic: ContactUsIssueTopic = ContactUsIssueTopic.HELPDESK_SINGPASS,
    val errorCode: String? = null
) : NavArgs {
    /**
     * ContactUsIssueTopic is an enum, which makes it Serializable but not Parcelable. The first
     * branch is therefore skipped, and putSerializable stores the value.
     */
    @Suppress("CAST_NEVER_SUCCEEDS")
    fun toBundle(): Bundle {
        val result = Bundle()
        result.putInt("ndiObType", this.ndiObType)
        result.putString("userName", this.userName)
        if (Parcelable::class.java.isAssignableFrom(ContactUsIssueTopic::class.java)) {
            result.putParcelable("issueTopic", this.issueTopic as Parcelable)
        } else if (Serializable::class.java.isAssignableFrom(ContactUsIssueTopic::class.java)) {
            result.putSerializable("issueTopic", this.issueTopic as Serializable)
        }
        result.putString("errorCode", this.errorCode)
        return result
    }

    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): ContactUsFragmentArgs {
            // Setting the class loader before any read lets the bundle resolve this app's own
            // types when it unparcels values.
            bundle.classLoader = ContactUsFragmentArgs::class.java.classLoader
            val __ndiObType : Int
            // For example, an empty bundle yields ContactUsFragmentArgs(0, null,
            // HELPDESK_SINGPASS, null).
            if (bundle.containsKey("ndiObType")) {
                __ndiObType = bundle.getInt("ndiObType")
            } else {
                __ndiObType = 0
            }
            val __userName : String?
            if (bundle.containsKey("userName")) {
                __userName = bundle.getString("userName")
            } else {
                __userName = null
            }
            val __issueTopic : ContactUsIssueTopic
            if (bundle.containsKey("issueTopic")) {
                // The enum is Serializable, so the value is read with bundle.get and cast. If the
                // key is present but holds null, this throws IllegalArgumentException instead of
                // using the default.
                __issueTopic = if (Parcelable::class.java.isAssignableFrom(ContactUsIssueTopic::class.java) || Serializable::class.java.isAssignableFrom(ContactUsIssueTopic::class.java)) {
                    bundle.get("issueTopic") as ContactUsIssueTopic?
                            ?: throw IllegalArgumentException("Argument \"issueTopic\" is marked as non-null but was passed a null value.")
                } else {
                    throw UnsupportedOperationException(ContactUsIssueTopic::class.java.name + " must implement Parcelable or Serializable or must be an Enum.")
                }
            } else {
                __issueTopic = ContactUsIssueTopic.HELPDESK_SINGPASS
            }
            val __errorCode : String?
            if (bundle.containsKey("errorCode")) {
                __errorCode = bundle.getString("errorCode")
            } else {
                __errorCode = null
            }
            // The argument order matches the constructor's parameter order.
            return ContactUsFragmentArgs(__ndiObType, __userName, __issueTopic, __errorCode)
        }
    }
}
