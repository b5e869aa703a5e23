/*
 * Carries the navigation arguments of a fingerprint dialog fragment and rebuilds them from a
 * Bundle through fromBundle, the only way to create one, since the constructor is private. The
 * three text arguments are optional and become null when their keys are absent. ownFragmentTag and
 * requestId are required, and fromBundle throws IllegalArgumentException when either cannot be
 * read. equals, hashCode and toString use all five fields, so instances built from bundles holding
 * the same values compare equal.
 */
package o

import androidx.navigation.NavArgs
import android.os.Bundle

class FingerPrintAuthDialogFragmentArgs private constructor(
    @JvmField internal val positiveText: String?,
    @JvmField internal val negativeText: String?,
    @JvmField internal val generalErrorMsg: String?,
    @JvmField internal val ownFragmentTag: String,
    @JvmField internal val requestId: Int
) : NavArgs {

    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): FingerPrintAuthDialogFragmentArgs {
            // Setting the class loader first lets the bundle unparcel its values with this class's
            // loader before any key is read.
            bundle.setClassLoader(FingerPrintAuthDialogFragmentArgs::class.java.classLoader)

            // Both a missing key and a key stored with a null value end up as null here.
            val positiveText: String?
            if (bundle.containsKey("positiveText")) {
                positiveText = bundle.getString("positiveText")
            } else {
                positiveText = null
            }
            val negativeText: String?
            if (bundle.containsKey("negativeText")) {
                negativeText = bundle.getString("negativeText")
            } else {
                negativeText = null
            }
            val generalErrorMsg: String?
            if (bundle.containsKey("generalErrorMsg")) {
                generalErrorMsg = bundle.getString("generalErrorMsg")
            } else {
                generalErrorMsg = null
            }
            val ownFragmentTag: String
            // ownFragmentTag fails in two ways, each with its own message: the key is absent, or
            // it maps to null.
            if (bundle.containsKey("ownFragmentTag")) {
                val string = bundle.getString("ownFragmentTag")

                if (string != null) {
                    ownFragmentTag = string
                } else {
                    throw IllegalArgumentException("Argument \"ownFragmentTag\" is marked as non-null but was passed a null value.")
                }
            } else {
                throw IllegalArgumentException("Required argument \"ownFragmentTag\" is missing and does not have an android:defaultValue")
            }
            val requestId: Int
            // Only a missing key is an error here, because getInt returns a primitive and has no
            // null case.
            if (bundle.containsKey("requestId")) {
                requestId = bundle.getInt("requestId")
            } else {
                throw IllegalArgumentException("Required argument \"requestId\" is missing and does not have an android:defaultValue")
            }

            return FingerPrintAuthDialogFragmentArgs(positiveText, negativeText, generalErrorMsg, ownFragmentTag, requestId)
        }
    }

    /**
     * Two instances are equal only when all five fields match, the same fields that hashCode
     * mixes.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) {
            return true
        }
        if (other !is FingerPrintAuthDialogFragmentArgs) {
            return false
        }

        if (positiveText != other.positiveText) {
            return false
        }
        if (negativeText != other.negativeText) {
            return false
        }
        if (generalErrorMsg != other.generalErrorMsg) {
            return false
        }
        if (ownFragmentTag != other.ownFragmentTag) {
            return false
        }
        return requestId == other.requestId
    }

    override fun hashCode(): Int {
        // Null texts count as 0, and the sum wraps on Int overflow; with all texts null, tag "a"
        // (hash 97) and requestId 5, the steps are 0, 0, 0, 97, then 31*97+5 = 3012.
        var result = positiveText?.hashCode() ?: 0
        result = 31 * result + (negativeText?.hashCode() ?: 0)
        result = 31 * result + (generalErrorMsg?.hashCode() ?: 0)
        result = 31 * result + ownFragmentTag.hashCode()
        result = 31 * result + requestId
        return result
    }

    override fun toString(): String {
        return "NavCompFingerPrintAuthDialogFragmentArgs(positiveText=" + positiveText + ", negativeText=" + negativeText + ", generalErrorMsg=" + generalErrorMsg + ", ownFragmentTag=" + ownFragmentTag + ", requestId=" + requestId + ")"
    }
}
