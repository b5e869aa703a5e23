/*
 * Carries eight navigation arguments for an explainer screen and converts them to and from an
 * Android Bundle. toBundle writes each property under a key equal to its name, and fromBundle
 * reads those same keys back. When a key is absent, fromBundle falls back to the constructor
 * default: -1 for the resource ids, null for the strings and false for the flags. The two methods
 * mirror each other, so a key renamed in one must be renamed in the other.
 */
package sg.zentanix.fragment

import androidx.navigation.NavArgs
import android.os.Bundle

public data class ExplainerFragmentArgs(
    @JvmField
    public val toolbarTitleResId: Int = -1,
    public val textTitleResId: Int = -1,
    public val textResId: Int = -1,
    @JvmField
    public val toolbarTitle: String? = null,
    public val text: String? = null,
    public val title: String? = null,
    public val returnFragmentResult: Boolean = false,
    public val wrappedContent: Boolean = false
) : NavArgs {
    /**
     * Every field is written, even null strings and defaults, so a bundle made here holds all
     * eight keys. For example, ExplainerFragmentArgs(textResId = 5).toBundle() holds textResId=5
     * and toolbarTitleResId=-1.
     */
    public fun toBundle(): Bundle {
        val result = Bundle()
        result.putInt("toolbarTitleResId", this.toolbarTitleResId)
        result.putInt("textTitleResId", this.textTitleResId)
        result.putInt("textResId", this.textResId)
        result.putString("toolbarTitle", this.toolbarTitle)
        result.putString("text", this.text)
        result.putString("title", this.title)
        result.putBoolean("returnFragmentResult", this.returnFragmentResult)
        result.putBoolean("wrappedContent", this.wrappedContent)
        return result
    }

    public companion object {
        @JvmStatic
        public fun fromBundle(bundle: Bundle): ExplainerFragmentArgs {
            bundle.setClassLoader(ExplainerFragmentArgs::class.java.classLoader)
            val __toolbarTitleResId : Int
            // containsKey is checked because getInt alone returns 0 for a missing key, not the -1
            // default.
            if (bundle.containsKey("toolbarTitleResId")) {
                __toolbarTitleResId = bundle.getInt("toolbarTitleResId")
            } else {
                __toolbarTitleResId = -1
            }
            val __textTitleResId : Int
            if (bundle.containsKey("textTitleResId")) {
                __textTitleResId = bundle.getInt("textTitleResId")
            } else {
                __textTitleResId = -1
            }
            val __textResId : Int
            if (bundle.containsKey("textResId")) {
                __textResId = bundle.getInt("textResId")
            } else {
                __textResId = -1
            }
            // A key that is present but holds null yields null, just as a missing key does.
            val __toolbarTitle : String?
            if (bundle.containsKey("toolbarTitle")) {
                __toolbarTitle = bundle.getString("toolbarTitle")
            } else {
                __toolbarTitle = null
            }
            val __text : String?
            if (bundle.containsKey("text")) {
                __text = bundle.getString("text")
            } else {
                __text = null
            }
            val __title : String?
            if (bundle.containsKey("title")) {
                __title = bundle.getString("title")
            } else {
                __title = null
            }
            val __returnFragmentResult : Boolean
            if (bundle.containsKey("returnFragmentResult")) {
                __returnFragmentResult = bundle.getBoolean("returnFragmentResult")
            } else {
                __returnFragmentResult = false
            }
            val __wrappedContent : Boolean
            if (bundle.containsKey("wrappedContent")) {
                __wrappedContent = bundle.getBoolean("wrappedContent")
            } else {
                __wrappedContent = false
            }
            // Values are passed by position in constructor order, so reordering the constructor
            // parameters would silently swap same-typed values such as the three Int ids.
            return ExplainerFragmentArgs(__toolbarTitleResId, __textTitleResId, __textResId,
                    __toolbarTitle, __text, __title, __returnFragmentResult, __wrappedContent)
        }
    }
}
