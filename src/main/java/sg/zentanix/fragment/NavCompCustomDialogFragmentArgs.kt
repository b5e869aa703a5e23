/*
 * Carries the options for a configurable dialog screen as one immutable value and converts it to
 * and from a Bundle for Navigation. toBundle writes every field under a key equal to its property
 * name, and fromBundle reads the same keys back. Any key that is absent falls back to the same
 * default the constructor uses, so a value survives a round trip unchanged.
 */
package sg.zentanix.fragment

import androidx.navigation.NavArgs
import android.os.Bundle

/**
 * All fields are optional. An empty Bundle passed to fromBundle yields an object equal to
 * NavCompCustomDialogFragmentArgs(), with null strings, -1 for dialogIconRes, stringArray and
 * layoutResId, 0 for the indexes, false for the flags and "-1" for ownFragmentTag.
 */
data class NavCompCustomDialogFragmentArgs(
    val dialogTitle: String? = null,
    val dialogIconRes: Int = -1,
    val contentText: String? = null,
    val contentHyperLinkText: String? = null,
    val positiveText: String? = null,
    val negativeText: String? = null,
    val neutralText: String? = null,
    val checkBoxPrompt: String? = null,
    val checkBoxInitialChecked: Boolean = false,
    val cancelable: Boolean = false,
    val cancelableOnOutsideTouch: Boolean = false,
    val textCopy: Boolean = false,
    val ownFragmentTag: String = "-1",
    val stringArray: Int = -1,
    val initialSelectedIndex: Int = 0,
    val layoutResId: Int = -1,
    val dialogType: Int = 0,
    val fragmentResultApi: Boolean = false,
    val isHtmlText: Boolean = false
) : NavArgs {
    /**
     * Writes all nineteen keys on every call, including null strings, so a later fromBundle finds
     * each key present and takes the stored value rather than the default.
     */
    fun toBundle(): Bundle {
        val result = Bundle()
        result.putString("dialogTitle", this.dialogTitle)
        result.putInt("dialogIconRes", this.dialogIconRes)
        result.putString("contentText", this.contentText)
        result.putString("contentHyperLinkText", this.contentHyperLinkText)
        result.putString("positiveText", this.positiveText)
        result.putString("negativeText", this.negativeText)
        result.putString("neutralText", this.neutralText)
        result.putString("checkBoxPrompt", this.checkBoxPrompt)
        result.putBoolean("checkBoxInitialChecked", this.checkBoxInitialChecked)
        result.putBoolean("cancelable", this.cancelable)
        result.putBoolean("cancelableOnOutsideTouch", this.cancelableOnOutsideTouch)
        result.putBoolean("textCopy", this.textCopy)
        result.putString("ownFragmentTag", this.ownFragmentTag)
        result.putInt("stringArray", this.stringArray)
        result.putInt("initialSelectedIndex", this.initialSelectedIndex)
        result.putInt("layoutResId", this.layoutResId)
        result.putInt("dialogType", this.dialogType)
        result.putBoolean("fragmentResultApi", this.fragmentResultApi)
        result.putBoolean("isHtmlText", this.isHtmlText)
        return result
    }

    companion object {
        /**
         * Makes fromBundle callable from Java as a static method on the class, without going
         * through Companion.
         */
        @JvmStatic
        fun fromBundle(bundle: Bundle): NavCompCustomDialogFragmentArgs {
            // Sets the class loader the Bundle will use for any values it has to unparcel, before
            // the reads below.
            bundle.setClassLoader(NavCompCustomDialogFragmentArgs::class.java.getClassLoader())
            // Each argument checks containsKey first, because a primitive getter returns its own
            // zero on a missing key, not this class's default. For example, without the check a
            // missing "dialogIconRes" would become 0 instead of -1. ownFragmentTag is the one
            // non-null string, so a key that is present but holds null throws
            // IllegalArgumentException, while a missing key gives "-1".
            return NavCompCustomDialogFragmentArgs(
                if (bundle.containsKey("dialogTitle")) bundle.getString("dialogTitle") else null,
                if (bundle.containsKey("dialogIconRes")) bundle.getInt("dialogIconRes") else -1,
                if (bundle.containsKey("contentText")) bundle.getString("contentText") else null,
                if (bundle.containsKey("contentHyperLinkText")) bundle.getString("contentHyperLinkText") else null,
                if (bundle.containsKey("positiveText")) bundle.getString("positiveText") else null,
                if (bundle.containsKey("negativeText")) bundle.getString("negativeText") else null,
                if (bundle.containsKey("neutralText")) bundle.getString("neutralText") else null,
                if (bundle.containsKey("checkBoxPrompt")) bundle.getString("checkBoxPrompt") else null,
                if (bundle.containsKey("checkBoxInitialChecked")) bundle.getBoolean("checkBoxInitialChecked") else false,
                if (bundle.containsKey("cancelable")) bundle.getBoolean("cancelable") else false,
                if (bundle.containsKey("cancelableOnOutsideTouch")) bundle.getBoolean("cancelableOnOutsideTouch") else false,
                if (bundle.containsKey("textCopy")) bundle.getBoolean("textCopy") else false,
                if (bundle.containsKey("ownFragmentTag")) (bundle.getString("ownFragmentTag") ?: throw IllegalArgumentException("Argument \"ownFragmentTag\" is marked as non-null but was passed a null value.")) else "-1",
                if (bundle.containsKey("stringArray")) bundle.getInt("stringArray") else -1,
                if (bundle.containsKey("initialSelectedIndex")) bundle.getInt("initialSelectedIndex") else 0,
                if (bundle.containsKey("layoutResId")) bundle.getInt("layoutResId") else -1,
                if (bundle.containsKey("dialogType")) bundle.getInt("dialogType") else 0,
                if (bundle.containsKey("fragmentResultApi")) bundle.getBoolean("fragmentResultApi") else false,
                if (bundle.containsKey("isHtmlText")) bundle.getBoolean("isHtmlText") else false
            )
        }
    }
}
