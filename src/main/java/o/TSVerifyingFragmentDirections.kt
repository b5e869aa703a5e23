/*
 * Builds the navigation request from the verifying screen to the contact-us screen, carrying an
 * Int and an optional String. The data class gives value equality, a fixed action id and a Bundle
 * of both fields for the navigation library to read.
 */
package o

import androidx.navigation.NavDirections
import android.os.Bundle

class TSVerifyingFragmentDirections {
    companion object

    public data class ActionTSVerifyingFragmentToContactUsFragment(
        public val ndiObType: Int = 0,
        public val userName: String? = null
    ) : NavDirections {

        override fun toString(): String {
            return "ActionTSVerifyingFragmentToContactUsFragment(ndiObType=" + ndiObType + ", userName=" + userName + ")"
        }

        override fun hashCode(): Int {
            var result: Int = ndiObType
            // With ndiObType 2 and a null userName, the hash is 2*31+0 = 62.
            result = result * 31 + (userName?.hashCode() ?: 0)
            return result
        }

        override fun equals(other: Any?): Boolean {
            // Starts true, so an instance whose fields all match falls through every branch and is
            // reported equal.
            var result = true
            if (this === other) {
                result = true
            } else if (other !is ActionTSVerifyingFragmentToContactUsFragment) {
                result = false
            } else if (ndiObType != other.ndiObType) {
                result = false
            } else if (userName != other.userName) {
                result = false
            }
            return result
        }

        override val actionId: Int
            public get() {
                // Every instance returns this same id, so only the arguments tell instances apart.
                return 2131361930
            }

        override val arguments: Bundle
            public get() {
                // A fresh Bundle is built on each read.
                val bundle = Bundle()
                bundle.putInt("ndiObType", ndiObType)
                // A null userName is still stored under its key.
                bundle.putString("userName", userName)
                return bundle
            }
    }
}
