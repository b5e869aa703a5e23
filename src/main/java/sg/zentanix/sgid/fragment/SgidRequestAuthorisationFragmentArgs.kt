/*
 * Carries two navigation arguments, a mobile flag and an optional request id, and compares
 * instances by value. fromBundle builds an instance from a Bundle: each key is read only when
 * present, so absent keys fall back to false and null.
 */
package sg.zentanix.sgid.fragment

import android.os.Bundle
import androidx.navigation.NavArgs

public class SgidRequestAuthorisationFragmentArgs : NavArgs {
    public val openInMobile: Boolean
    public val requestId: String?

    public constructor(openInMobile: Boolean = false, requestId: String? = null) {
        this.openInMobile = openInMobile
        this.requestId = requestId
    }

    public constructor() {
        this.openInMobile = false
        this.requestId = null
    }

    public override fun toString(): String {
        return "SgidRequestAuthorisationFragmentArgs(openInMobile=" + this.openInMobile + ", requestId=" + this.requestId + ")"
    }

    public override fun hashCode(): Int {
        var result = openInMobile.hashCode()
        // Combines the fields with a multiplier of 31; for example, openInMobile true and
        // requestId null give 31 * 1231 + 0 = 38161.
        result = 31 * result + (if (requestId != null) requestId.hashCode() else 0)
        return result
    }

    public override fun equals(other: Any?): Boolean {
        if (this === other) {
            return true
        }
        if (other == null || other !is SgidRequestAuthorisationFragmentArgs) {
            return false
        }
        if (this.openInMobile != other.openInMobile) {
            return false
        }
        // The comparison handles null, so two null request ids count as equal.
        if (this.requestId != (other.requestId as Any?)) {
            return false
        }
        return true
    }

    public companion object {
        @JvmStatic
        public fun fromBundle(bundle: Bundle): SgidRequestAuthorisationFragmentArgs {
            // Sets the class loader the bundle uses when it unparcels its values.
            bundle.setClassLoader(SgidRequestAuthorisationFragmentArgs::class.java.getClassLoader())
            val __openInMobile: Boolean
            if (bundle.containsKey("openInMobile")) {
                __openInMobile = bundle.getBoolean("openInMobile")
            } else {
                __openInMobile = false
            }
            val __request_id: String?
            if (bundle.containsKey("request_id")) {
                __request_id = bundle.getString("request_id")
            } else {
                __request_id = null
            }
            return SgidRequestAuthorisationFragmentArgs(__openInMobile, __request_id)
        }
    }
}
