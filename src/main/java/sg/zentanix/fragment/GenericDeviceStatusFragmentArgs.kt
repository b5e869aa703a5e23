/*
 * Carries ten navigation arguments for a status screen and converts them to and from an Android
 * Bundle, using each property's name as its key. toBundle writes every field and the companion
 * fromBundle reads them back, so fromBundle(toBundle()) gives an object equal to the original.
 * Only message is required. When its key is absent, each other field falls back to the same
 * default the constructor declares. equals, hashCode and toString all cover the same ten fields,
 * which gives value semantics when comparing argument sets.
 */
package sg.zentanix.fragment

import android.os.Bundle
import androidx.navigation.NavArgs

class GenericDeviceStatusFragmentArgs(
    public val message: String,
    public val toolbarText: String? = null,
    public val showBackButton: Boolean = false,
    public val imageResId: Int = -1,
    public val subMessage: String? = null,
    @JvmField public val subMessageColor: Int = -1,
    public val buttonText: String? = null,
    public val buttonAction: String? = null,
    public val linkText: String? = null,
    public val linkAction: String? = null
) : NavArgs {
    /**
     * Writes all ten keys every time, null strings included, so a bundle built here passes every
     * containsKey check in fromBundle. A null field is therefore read back as null rather than
     * replaced by its default.
     */
    @Suppress("CAST_NEVER_SUCCEEDS")
    public fun toBundle(): Bundle {
        val __result = Bundle()
        __result.putString("message", this.message)
        __result.putString("toolbarText", this.toolbarText)
        __result.putBoolean("showBackButton", this.showBackButton)
        __result.putInt("imageResId", this.imageResId)
        __result.putString("subMessage", this.subMessage)
        __result.putInt("subMessageColor", this.subMessageColor)
        __result.putString("buttonText", this.buttonText)
        __result.putString("buttonAction", this.buttonAction)
        __result.putString("linkText", this.linkText)
        __result.putString("linkAction", this.linkAction)
        return __result
    }

    /**
     * Two instances are equal only when all ten fields match; nullable strings compare equal when
     * both are null.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is GenericDeviceStatusFragmentArgs) return false

        if (message != other.message) return false
        if (toolbarText != other.toolbarText) return false
        if (showBackButton != other.showBackButton) return false
        if (imageResId != other.imageResId) return false
        if (subMessage != other.subMessage) return false
        if (subMessageColor != other.subMessageColor) return false
        if (buttonText != other.buttonText) return false
        if (buttonAction != other.buttonAction) return false
        if (linkText != other.linkText) return false
        if (linkAction != other.linkAction) return false

        return true
    }

    /**
     * Folds the same ten fields in declaration order with the usual multiply-by-31 step, so
     * objects that are equal under equals get equal hashes. A null string adds 0, and an Int adds
     * its own value, so the default imageResId of -1 adds -1 at its step.
     */
    override fun hashCode(): Int {
        var __result = message.hashCode()
        __result = 31 * __result + (toolbarText?.hashCode() ?: 0)
        __result = 31 * __result + showBackButton.hashCode()
        __result = 31 * __result + imageResId.hashCode()
        __result = 31 * __result + (subMessage?.hashCode() ?: 0)
        __result = 31 * __result + subMessageColor.hashCode()
        __result = 31 * __result + (buttonText?.hashCode() ?: 0)
        __result = 31 * __result + (buttonAction?.hashCode() ?: 0)
        __result = 31 * __result + (linkText?.hashCode() ?: 0)
        __result = 31 * __result + (linkAction?.hashCode() ?: 0)
        return __result
    }

    /**
     * Lists every field by name, with null strings printed as null.
     */
    override fun toString(): String =
            "GenericDeviceStatusFragmentArgs(message=$message, toolbarText=$toolbarText, showBackButton=$showBackButton, imageResId=$imageResId, subMessage=$subMessage, subMessageColor=$subMessageColor, buttonText=$buttonText, buttonAction=$buttonAction, linkText=$linkText, linkAction=$linkAction)"

    public companion object {
        /**
         * Throws IllegalArgumentException when message is absent or stored as null. Every other
         * absent key takes its declared default, while a present key holding null keeps null for
         * the nullable strings.
         */
        @JvmStatic
        @Suppress("DEPRECATION")
        public fun fromBundle(bundle: Bundle): GenericDeviceStatusFragmentArgs {
            // Set before any read, so values in the bundle are resolved with this class's loader.
            bundle.classLoader = GenericDeviceStatusFragmentArgs::class.java.classLoader
            val __message : String
            if (bundle.containsKey("message")) {
                __message = bundle.getString("message") ?:
                        throw IllegalArgumentException("Argument \"message\" is marked as non-null but was passed a null value.")
            } else {
                throw IllegalArgumentException("Required argument \"message\" is missing and does not have an android:defaultValue")
            }
            val __toolbarText : String?
            if (bundle.containsKey("toolbarText")) {
                __toolbarText = bundle.getString("toolbarText")
            } else {
                __toolbarText = null
            }
            val __showBackButton : Boolean
            if (bundle.containsKey("showBackButton")) {
                __showBackButton = bundle.getBoolean("showBackButton")
            } else {
                __showBackButton = false
            }
            val __imageResId : Int
            // The containsKey check matters here because getInt on a missing key returns 0, while
            // this field's default is -1; subMessageColor below works the same way.
            if (bundle.containsKey("imageResId")) {
                __imageResId = bundle.getInt("imageResId")
            } else {
                __imageResId = -1
            }
            val __subMessage : String?
            if (bundle.containsKey("subMessage")) {
                __subMessage = bundle.getString("subMessage")
            } else {
                __subMessage = null
            }
            val __subMessageColor : Int
            if (bundle.containsKey("subMessageColor")) {
                __subMessageColor = bundle.getInt("subMessageColor")
            } else {
                __subMessageColor = -1
            }
            val __buttonText : String?
            if (bundle.containsKey("buttonText")) {
                __buttonText = bundle.getString("buttonText")
            } else {
                __buttonText = null
            }
            val __buttonAction : String?
            if (bundle.containsKey("buttonAction")) {
                __buttonAction = bundle.getString("buttonAction")
            } else {
                __buttonAction = null
            }
            val __linkText : String?
            if (bundle.containsKey("linkText")) {
                __linkText = bundle.getString("linkText")
            } else {
                __linkText = null
            }
            val __linkAction : String?
            if (bundle.containsKey("linkAction")) {
                __linkAction = bundle.getString("linkAction")
            } else {
                __linkAction = null
            }
            // Arguments are passed by position, so their order must follow the constructor's
            // parameter order.
            return GenericDeviceStatusFragmentArgs(__message, __toolbarText, __showBackButton,
                    __imageResId, __subMessage, __subMessageColor, __buttonText, __buttonAction,
                    __linkText, __linkAction)
        }
    }
}
