/*
 * Holds a navigation action payload carrying a failure type and an error code. The payload
 * compares by value and is packed into a Bundle for its destination.
 */
package o

import android.os.Bundle

class ObFailureActions {
    private class ToUnusableFailure(failureType: Int, private val errorCode: String) : NotificationPayload {
        // The stored failure type is always 10, whatever is passed in
        private val failureType: Int = 10

        public override fun actionId(): Int {
            return 2131361913;
        }

        /**
         * Both stored fields are compared, so two instances with the same error code are always
         * equal.
         */
        override fun equals(other: Any?): Boolean {
            if (this === other) return true
            if (other !is ObFailureActions.ToUnusableFailure) return false
            if (this.failureType != other.failureType) return false
            if (this.errorCode != other.errorCode) return false
            return true
        }

        override fun hashCode(): Int {
            // For error code "x": 10 * 31 + 120 = 430.
            val result = (this.failureType * 31) + this.errorCode.hashCode()
            return result
        }

        override fun toBundle(): Bundle {
            return Bundle().apply {
                // The keys match the field names, so the receiving side reads "failureType" and
                // "errorCode".
                this.putInt("failureType", this@ToUnusableFailure.failureType)
                this.putString("errorCode", this@ToUnusableFailure.errorCode)
            }
        }

        override fun toString(): String {
            return "ActionObProvisioningFragmentToObFailureUnusableFragment(failureType=" + this.failureType + ", errorCode=" + this.errorCode + ')'
        }
    }

    companion object
}
