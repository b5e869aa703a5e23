/*
 * Builds the navigation actions that leave the category screen. One returns to the same screen
 * with a full set of category arguments, and one goes to the show/hide categories screen with a
 * single flag. The outer class cannot be instantiated, and callers use the companion functions,
 * which expose the private action classes only as NavDirections. Each action pairs a fixed
 * actionId with an arguments Bundle written under the same keys
 * CdiProfileCategoryFragmentArgs.fromBundle reads, so the destination can decode them.
 */
package sg.zentanix.fragment

import sg.zentanix.sp.R
import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavDirections
import java.io.Serializable
import sg.zentanix.model.CPCategorySearchResponse
import o.AppResources

class CdiProfileCategoryFragmentDirections private constructor() {
  /**
   * Navigates from the category screen to another instance of itself. Unlike the Args constructor,
   * it has no parameter defaults, so callers must pass all eight values.
   */
  private class ActionCdiProfileCategoryFragmentToCdiProfileCategoryFragment(
    public val uen: String,
    public val categoryId: Int,
    public val subCategoryId: Int,
    public val title: String?,
    public val appBarTitle: String?,
    public val queryAtStart: Boolean,
    public val searchMode: Boolean,
    public val searchResponse: CPCategorySearchResponse?
  ) : NavDirections {
    /**
     * Fixed for every instance of this class, which is why equals and hashCode leave it out.
     */
    public override val actionId: Int =
        AppResources.NavIds.action_cdiProfileCategoryFragment_to_cdiProfileCategoryFragment

    override val arguments: Bundle
      @Suppress("CAST_NEVER_SUCCEEDS")
      get() {
        val result = Bundle()
        result.putString("uen", this.uen)
        result.putInt("categoryId", this.categoryId)
        result.putInt("subCategoryId", this.subCategoryId)
        result.putString("title", this.title)
        result.putString("appBarTitle", this.appBarTitle)
        result.putBoolean("queryAtStart", this.queryAtStart)
        result.putBoolean("searchMode", this.searchMode)
        // Follows the same Parcelable-then-Serializable order as
        // CdiProfileCategoryFragmentArgs.toBundle, so an unsupported type drops searchResponse and
        // the destination reads it as null.
        if (Parcelable::class.java.isAssignableFrom(CPCategorySearchResponse::class.java)) {
          result.putParcelable("searchResponse", this.searchResponse as Parcelable?)
        } else if (Serializable::class.java.isAssignableFrom(CPCategorySearchResponse::class.java)) {
          result.putSerializable("searchResponse", this.searchResponse as Serializable?)
        }
        return result
      }

    /**
     * Two actions are equal when all eight argument fields match; actionId needs no check because
     * it never differs within this class.
     */
    override fun equals(other: Any?): Boolean {
      if (this === other) return true
      if (other !is ActionCdiProfileCategoryFragmentToCdiProfileCategoryFragment) return false
      if (this.uen != other.uen) return false
      if (this.categoryId != other.categoryId) return false
      if (this.subCategoryId != other.subCategoryId) return false
      if (this.title != other.title) return false
      if (this.appBarTitle != other.appBarTitle) return false
      if (this.queryAtStart != other.queryAtStart) return false
      if (this.searchMode != other.searchMode) return false
      if (this.searchResponse != other.searchResponse) return false
      return true
    }

    override fun hashCode(): Int {
      var result = uen.hashCode()
      result = 31 * result + categoryId
      result = 31 * result + subCategoryId
      result = 31 * result + (title?.hashCode() ?: 0)
      result = 31 * result + (appBarTitle?.hashCode() ?: 0)
      result = 31 * result + queryAtStart.hashCode()
      result = 31 * result + searchMode.hashCode()
      result = 31 * result + (searchResponse?.hashCode() ?: 0)
      return result
    }

    override fun toString(): String {
      return "ActionCdiProfileCategoryFragmentToCdiProfileCategoryFragment(uen=$uen, categoryId=$categoryId, subCategoryId=$subCategoryId, title=$title, appBarTitle=$appBarTitle, queryAtStart=$queryAtStart, searchMode=$searchMode, searchResponse=$searchResponse)"
    }
  }

  /**
   * The constructor defaults the flag to false, but the companion function below requires callers
   * to pass it explicitly.
   */
  private class ActionCdiProfileCategoryFragmentToCdiProfileShowHideCategoriesFragment(
    public val returnFragmentResult: Boolean = false
  ) : NavDirections {
    public override val actionId: Int =
        AppResources.NavIds.action_cdiProfileCategoryFragment_to_cdiProfileShowHideCategoriesFragment

    override val arguments: Bundle
      @Suppress("CAST_NEVER_SUCCEEDS")
      get() {
        val result = Bundle()
        // This is the only key written, so the destination must read it as "returnFragmentResult".
        result.putBoolean("returnFragmentResult", this.returnFragmentResult)
        return result
      }

    override fun equals(other: Any?): Boolean {
      if (this === other) return true
      if (other !is ActionCdiProfileCategoryFragmentToCdiProfileShowHideCategoriesFragment) return false
      if (this.returnFragmentResult != other.returnFragmentResult) return false
      return true
    }

    /**
     * The hash is the Boolean's own hash, 1231 for true and 1237 for false, and this agrees with
     * equals.
     */
    override fun hashCode(): Int = returnFragmentResult.hashCode()

    override fun toString()
        = "ActionCdiProfileCategoryFragmentToCdiProfileShowHideCategoriesFragment(returnFragmentResult=$returnFragmentResult)"
  }

  companion object {
    /**
     * Returns the NavDirections interface, so callers cannot reach the private class's fields and
     * can only navigate with it.
     */
    fun actionCdiProfileCategoryFragmentToCdiProfileCategoryFragment(
      uen: String,
      categoryId: Int,
      subCategoryId: Int,
      title: String?,
      appBarTitle: String?,
      queryAtStart: Boolean,
      searchMode: Boolean,
      searchResponse: CPCategorySearchResponse?
    ): NavDirections =
        ActionCdiProfileCategoryFragmentToCdiProfileCategoryFragment(uen, categoryId,
        subCategoryId, title, appBarTitle, queryAtStart, searchMode, searchResponse)

    fun actionCdiProfileCategoryFragmentToCdiProfileShowHideCategoriesFragment(
        returnFragmentResult: Boolean): NavDirections =
        ActionCdiProfileCategoryFragmentToCdiProfileShowHideCategoriesFragment(returnFragmentResult)
  }
}
