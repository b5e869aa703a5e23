/*
 * Reads the failure screen's arguments back from a Bundle and gives them value equality. errorCode
 * is required and must be non-null, while failureType falls back to -1 when its key is absent.
 */
package sg.zentanix.fragment

import androidx.navigation.NavArgs
import android.os.Bundle

class ObFailureUnusableFragmentArgs(
    val errorCode: String,
    val failureType: Int,
) : NavArgs {

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is ObFailureUnusableFragmentArgs) return false

        val that = other

        if (this.errorCode != that.errorCode) return false
        return this.failureType == that.failureType
    }

    override fun hashCode(): Int {
        var result = this.errorCode.hashCode()
        result = 31 * result + this.failureType.hashCode()
        return result
    }

    override fun toString(): String {
        return "ObFailureUnusableFragmentArgs(" +
            "errorCode=" + this.errorCode +
            ", failureType=" + this.failureType +
            ")"
    }

    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): ObFailureUnusableFragmentArgs {
            // The class loader is set on the bundle before any value is read.
            bundle.setClassLoader(ObFailureUnusableFragmentArgs::class.java.classLoader)
            val errorCode: String?
            if (bundle.containsKey("errorCode")) {
                errorCode = bundle.getString("errorCode")
                if (null == errorCode) {
                    throw IllegalArgumentException("Argument \"errorCode\" is marked as non-null but was passed a null value.")
                }
            } else {
                throw IllegalArgumentException("Required argument \"errorCode\" is missing and does not have an android:defaultValue")
            }

            val failureType: Int
            // failureType is optional, so a bundle without it yields -1 instead of throwing.
            if (bundle.containsKey("failureType")) {
                failureType = bundle.getInt("failureType")
            } else {
                failureType = -1
            }

            return ObFailureUnusableFragmentArgs(errorCode, failureType)
        }
    }
}
