/*
 * Converts the category screen's arguments between a typed object and a Bundle. toBundle writes
 * each field under a key equal to its name, and fromBundle reads the same keys back. fromBundle
 * requires uen and categoryId and fills the other six from defaults that match the constructor's,
 * so leaving out a key gives the same value the constructor would. equals, hashCode and toString
 * cover all eight fields, so two instances are equal only when every field is.
 */
package sg.zentanix.fragment

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavArgs
import java.io.Serializable
import sg.zentanix.model.CPCategorySearchResponse

class CdiProfileCategoryFragmentArgs : NavArgs {
  val uen: String

  val categoryId: Int

  /**
   * Defaults to -1 when neither the caller nor the bundle supplies a value.
   */
  val subCategoryId: Int

  val title: String?

  val appBarTitle: String?

  val queryAtStart: Boolean

  val searchMode: Boolean

  val searchResponse: CPCategorySearchResponse?

  constructor(
    uen: String,
    categoryId: Int,
    subCategoryId: Int = -1,
    title: String? = null,
    appBarTitle: String? = null,
    queryAtStart: Boolean = true,
    searchMode: Boolean = false,
    searchResponse: CPCategorySearchResponse? = null
  ) {
    this.uen = uen
    this.categoryId = categoryId
    this.subCategoryId = subCategoryId
    this.title = title
    this.appBarTitle = appBarTitle
    this.queryAtStart = queryAtStart
    this.searchMode = searchMode
    this.searchResponse = searchResponse
  }

  /**
   * The keys written here must match those fromBundle reads. A key renamed on one side only makes
   * fromBundle throw for uen or categoryId, or quietly fall back to the default for the others.
   */
  fun toBundle(): Bundle {
    val result = Bundle()
    result.putString("uen", this.uen)
    result.putInt("categoryId", this.categoryId)
    result.putInt("subCategoryId", this.subCategoryId)
    // A null title is still stored under its key, so fromBundle finds the key, getString returns
    // null, and null comes back as null rather than as a default.
    result.putString("title", this.title)
    result.putString("appBarTitle", this.appBarTitle)
    result.putBoolean("queryAtStart", this.queryAtStart)
    result.putBoolean("searchMode", this.searchMode)
    // The type is checked at runtime, and Parcelable is checked first, so a type that implements
    // both is stored as Parcelable. If CPCategorySearchResponse implements neither, searchResponse
    // is left out of the bundle and fromBundle reads it back as null.
    if (Parcelable::class.java.isAssignableFrom(CPCategorySearchResponse::class.java)) {
      result.putParcelable("searchResponse", this.searchResponse as Parcelable?)
    }
    else if (Serializable::class.java.isAssignableFrom(CPCategorySearchResponse::class.java)) {
      result.putSerializable("searchResponse", this.searchResponse as Serializable?)
    }
    return result
  }

  override fun equals(other: Any?): Boolean {
    if (this === other) return true
    if (other !is CdiProfileCategoryFragmentArgs) return false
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

  /**
   * Each field is folded in with the usual multiply-by-31 step. The Boolean fields add 1231 for
   * true and 1237 for false, so instances differing only in searchMode get different hashes.
   */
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
    return "CdiProfileCategoryFragmentArgs(uen=$uen, categoryId=$categoryId, subCategoryId=$subCategoryId, title=$title, appBarTitle=$appBarTitle, queryAtStart=$queryAtStart, searchMode=$searchMode, searchResponse=$searchResponse)"
  }

  companion object {
    @JvmStatic
    fun fromBundle(bundle: Bundle): CdiProfileCategoryFragmentArgs {
      // Setting the class loader lets the bundle unparcel a Parcelable CPCategorySearchResponse
      // when it is read below.
      bundle.classLoader = CdiProfileCategoryFragmentArgs::class.java.classLoader
      val __uen : String?
      if (bundle.containsKey("uen")) {
        // A key that is present but holds null gets its own error, separate from the missing-key
        // error below.
        __uen = bundle.getString("uen")
        if (__uen == null) {
          throw IllegalArgumentException("Argument \"uen\" is marked as non-null but was passed a null value.")
        }
      } else {
        throw IllegalArgumentException("Required argument \"uen\" is missing and does not have an android:defaultValue")
      }
      val __categoryId : Int
      if (bundle.containsKey("categoryId")) {
        // getInt returns 0 for an absent key, so this containsKey check is what makes categoryId
        // required instead of silently 0.
        __categoryId = bundle.getInt("categoryId")
      } else {
        throw IllegalArgumentException("Required argument \"categoryId\" is missing and does not have an android:defaultValue")
      }
      val __subCategoryId : Int
      if (bundle.containsKey("subCategoryId")) {
        // A bundle holding subCategoryId = 0 yields 0; only a bundle without the key yields -1.
        __subCategoryId = bundle.getInt("subCategoryId")
      } else {
        __subCategoryId = -1
      }
      val __title : String?
      if (bundle.containsKey("title")) {
        __title = bundle.getString("title")
      } else {
        __title = null
      }
      val __appBarTitle : String?
      if (bundle.containsKey("appBarTitle")) {
        __appBarTitle = bundle.getString("appBarTitle")
      } else {
        __appBarTitle = null
      }
      val __queryAtStart : Boolean
      if (bundle.containsKey("queryAtStart")) {
        __queryAtStart = bundle.getBoolean("queryAtStart")
      } else {
        __queryAtStart = true
      }
      val __searchMode : Boolean
      if (bundle.containsKey("searchMode")) {
        __searchMode = bundle.getBoolean("searchMode")
      } else {
        __searchMode = false
      }
      val __searchResponse : CPCategorySearchResponse?
      if (bundle.containsKey("searchResponse")) {
        // The check is on the class, not on the stored value, so a stored null of a supported type
        // gives null. A value of some other type under this key fails the cast with
        // ClassCastException.
        if (Parcelable::class.java.isAssignableFrom(CPCategorySearchResponse::class.java) ||
            Serializable::class.java.isAssignableFrom(CPCategorySearchResponse::class.java)) {
          __searchResponse = bundle.get("searchResponse") as CPCategorySearchResponse?
        } else {
          // Reached only when the key is present and the type is unsupported; a missing key skips
          // this and gives null.
          throw UnsupportedOperationException(CPCategorySearchResponse::class.java.name +
              " must implement Parcelable or Serializable or must be an Enum.")
        }
      } else {
        __searchResponse = null
      }
      return CdiProfileCategoryFragmentArgs(__uen, __categoryId, __subCategoryId, __title,
          __appBarTitle, __queryAtStart, __searchMode, __searchResponse)
    }
  }
}
