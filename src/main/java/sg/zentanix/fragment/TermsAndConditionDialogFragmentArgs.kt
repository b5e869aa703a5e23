/*
 * Holds the five navigation arguments of a dialog fragment and rebuilds them from a Bundle through
 * fromBundle. Only ownFragmentTag is required. Every other argument falls back to null or false
 * when its key is absent. equals, hashCode and toString give the arguments value semantics over
 * all five fields, so two instances read from matching bundles compare equal.
 */
package sg.zentanix.fragment

import android.os.Bundle

import androidx.navigation.NavArgs

class TermsAndConditionDialogFragmentArgs(
    val ownFragmentTag: String,
    val positiveText: String?,
    val cancelable: Boolean,
    val cancelableOnOutsideTouch: Boolean,
    val fragmentResultApi: Boolean) :
    NavArgs {
    @Suppress("CAST_NEVER_SUCCEEDS")
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is sg.zentanix.fragment.TermsAndConditionDialogFragmentArgs) return false
        if (ownFragmentTag != other.ownFragmentTag) return false
        if (positiveText != other.positiveText) return false
        if (cancelable != other.cancelable) return false
        if (cancelableOnOutsideTouch != other.cancelableOnOutsideTouch) return false
        if (fragmentResultApi != other.fragmentResultApi) return false
        return true
    }

    override fun hashCode(): Int {
        var result = ownFragmentTag.hashCode()
        // A null positiveText adds 0 to the hash, which keeps hashCode consistent with equals,
        // where two null texts count as equal.
        result = 31 * result + (positiveText?.hashCode() ?: 0)
        result = 31 * result + cancelable.hashCode()
        result = 31 * result + cancelableOnOutsideTouch.hashCode()
        result = 31 * result + fragmentResultApi.hashCode()
        return result
    }

    override fun toString(): String {
        return "TermsAndConditionDialogFragmentArgs(ownFragmentTag=$ownFragmentTag, positiveText=$positiveText, cancelable=$cancelable, cancelableOnOutsideTouch=$cancelableOnOutsideTouch, fragmentResultApi=$fragmentResultApi)"
    }

    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): sg.zentanix.fragment.TermsAndConditionDialogFragmentArgs {
            // The class loader is set before any value is read, so values are unpacked with the
            // loader that loaded this class.
            bundle.classLoader = sg.zentanix.fragment.TermsAndConditionDialogFragmentArgs::class.java.classLoader
            val __ownFragmentTag : String
            // The tag is required. A missing key and a key holding null both end in
            // IllegalArgumentException, each with its own message.
            if (bundle.containsKey("ownFragmentTag")) {
                __ownFragmentTag = bundle.getString("ownFragmentTag") ?:
                        throw IllegalArgumentException("Argument \"ownFragmentTag\" is marked as non-null but was passed a null value.")
            } else {
                throw IllegalArgumentException("Required argument \"ownFragmentTag\" is missing and does not have an android:defaultValue")
            }
            val __positiveText : String?
            if (bundle.containsKey("positiveText")) {
                // A key present with a null value and an absent key both give null, so the two
                // cases cannot be told apart afterwards.
                __positiveText = bundle.getString("positiveText")
            } else {
                __positiveText = null
            }
            val __cancelable : Boolean
            if (bundle.containsKey("cancelable")) {
                // getBoolean is reached only when the key exists. Example: a bundle holding only
                // ownFragmentTag="x" yields ("x", null, false, false, false).
                __cancelable = bundle.getBoolean("cancelable")
            } else {
                __cancelable = false
            }
            val __cancelableOnOutsideTouch : Boolean
            if (bundle.containsKey("cancelableOnOutsideTouch")) {
                __cancelableOnOutsideTouch = bundle.getBoolean("cancelableOnOutsideTouch")
            } else {
                __cancelableOnOutsideTouch = false
            }
            val __fragmentResultApi : Boolean
            if (bundle.containsKey("fragmentResultApi")) {
                __fragmentResultApi = bundle.getBoolean("fragmentResultApi")
            } else {
                __fragmentResultApi = false
            }
            return TermsAndConditionDialogFragmentArgs(__ownFragmentTag, __positiveText, __cancelable, __cancelableOnOutsideTouch, __fragmentResultApi)
        }
    }
}
