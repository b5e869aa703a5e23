/*
 * Holds a private argument type that implements NotificationPayload, pairing a fixed action id
 * with a Bundle built from an int and a nullable name; equality, hashing and text all use both
 * values.
 */
package o

import android.os.Bundle

class SideChannelHolder {

    private class ActionArgs(ndiObType: Int, private val userName: String?) : NotificationPayload {
        private val ndiObType: Int = ndiObType

        /**
         * Defaults ndiObType to 0 and userName to null.
         */
        constructor() : this(0, null)

        override fun getActionId(): Int {
            return 2131361893
        }

        override fun getArguments(): Bundle {
            val bundle = Bundle()
            // Any reader of this Bundle must use these same key strings.
            bundle.putInt("ndiObType", this.ndiObType)
            bundle.putString("userName", this.userName)
            return bundle
        }

        override fun equals(other: Any?): Boolean {
            if (this === other) {
                return true
            }
            if (other !is ActionArgs) {
                return false
            }
            // Two null userName values count as equal.
            return if (this.ndiObType != other.ndiObType) false else this.userName == other.userName
        }

        override fun hashCode(): Int {
            // Example: ndiObType 2 with a null userName hashes to 62.
            return (this.ndiObType * 31) + (if (this.userName == null) 0 else this.userName.hashCode())
        }

        override fun toString(): String {
            return "ActionDSVerifyingFragmentToContactUsFragment(ndiObType=" + this.ndiObType + ", userName=" + this.userName + ')'
        }
    }

    companion object
}
