/*
 * Describes navigation actions away from the category screen. Each action pairs a generated action
 * id with a Bundle whose string keys must match the destination's argument names.
 */
package o

import androidx.navigation.NavDirections
import sg.zentanix.sp.R
import android.os.Bundle
import sg.zentanix.core.model.MyInfoCard

public class MyInfoCategoryFragmentDirections private constructor() {
  internal data class ActionMyInfoCategoryFragmentToMyInfoCategoryFragment(
    public val categoryId: Int,
    public val title: String,
    public val cards: Array<MyInfoCard>
  ) : NavDirections {
    public override val actionId: Int get() = R.id.actionMyInfoCategoryFragmentToMyInfoCategoryFragment

    /**
     * A fresh Bundle is built on every read. The cards go in as a parcelable array, so the
     * receiver reads them back under "cards".
     */
    public override val arguments: Bundle get() {
      val result = Bundle()
      result.putInt("categoryId", this.categoryId)
      result.putString("title", this.title)
      result.putParcelableArray("cards", this.cards)
      return result
    }
  }

  public companion object

  internal data class ActionMyInfoCategoryFragmentToMyInfoConsentFragment(
    public val noConsent: Boolean = false
  ) : NavDirections {
    public override val actionId: Int get() = R.id.actionMyInfoCategoryFragmentToMyInfoConsentFragment

    /**
     * Because noConsent defaults to false, constructing this action without arguments still puts
     * "noConsent"=false into the bundle.
     */
    public override val arguments: Bundle get() {
      val result = Bundle()
      result.putBoolean("noConsent", this.noConsent)
      return result
    }
  }
}
