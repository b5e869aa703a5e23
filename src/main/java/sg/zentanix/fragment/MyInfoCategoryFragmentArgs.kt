/*
 * Holds the navigation arguments for a category screen and converts them to and from a Bundle
 * under fixed string keys. toBundle writes every field. fromBundle reads them back: it requires
 * categoryId, title, actionBarTitle and cards to be present, and defaults returnFragmentResult to
 * false when it is absent.
 */
package sg.zentanix.fragment

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavArgs
import sg.zentanix.core.model.MyInfoCategoryData

data class MyInfoCategoryFragmentArgs(
    val categoryId: Int,
    val title: String?,
    val actionBarTitle: String?,
    val cards: Array<MyInfoCategoryData>?,
    val returnFragmentResult: Boolean = false,
): NavArgs {

    @Suppress("CAST_NEVER_SUCCEEDS")
    fun toBundle(): Bundle {
        val result = Bundle()
        result.putInt("categoryId", this.categoryId)
        result.putString("title", this.title)
        result.putString("actionBarTitle", this.actionBarTitle)
        // A null cards array is still written under its key, so fromBundle finds the key and
        // accepts the null.
        result.putParcelableArray("cards", this.cards as Array<out Parcelable>?)
        result.putBoolean("returnFragmentResult", this.returnFragmentResult)
        return result
    }

    companion object {

        @JvmStatic
        fun fromBundle(bundle: Bundle): MyInfoCategoryFragmentArgs {
            // The Bundle's class loader is set first so the Parcelable cards can be unmarshalled
            // into this module's classes.
            bundle.classLoader = MyInfoCategoryFragmentArgs::class.java.classLoader
            val __categoryId: Int
            if (bundle.containsKey("categoryId")) {
                __categoryId = bundle.getInt("categoryId")
            } else {
                throw IllegalArgumentException("Required argument \"categoryId\" is missing and does not have an android:defaultValue")
            }
            // Only the key's presence is checked here, so a stored null title passes and yields a
            // null field.
            val __title: String? = if (bundle.containsKey("title")) {
                val title = bundle.getString("title")
                title
            } else {
                throw IllegalArgumentException("Required argument \"title\" is missing and does not have an android:defaultValue")
            }
            val __actionBarTitle: String? = if (bundle.containsKey("actionBarTitle")) {
                val actionBarTitle = bundle.getString("actionBarTitle")
                actionBarTitle
            } else {
                throw IllegalArgumentException("Required argument \"actionBarTitle\" is missing and does not have an android:defaultValue")
            }
            val __cards: Array<MyInfoCategoryData>?
            if (bundle.containsKey("cards")) {
                // Each element is cast to MyInfoCategoryData, so any other Parcelable in the array
                // throws ClassCastException. A stored null array stays null.
                __cards = bundle.getParcelableArray("cards")?.map { it as MyInfoCategoryData }?.toTypedArray()
            } else {
                throw IllegalArgumentException("Required argument \"cards\" is missing and does not have an android:defaultValue")
            }
            // A missing flag is not an error. It falls back to false, which matches the
            // constructor default.
            val __returnFragmentResult: Boolean = if (bundle.containsKey("returnFragmentResult")) {
                bundle.getBoolean("returnFragmentResult")
            } else {
                false
            }
            return MyInfoCategoryFragmentArgs(__categoryId, __title, __actionBarTitle, __cards, __returnFragmentResult)
        }
    }
}
