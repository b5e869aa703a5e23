/*
 * Builds the navigation requests that lead away from the MyInfo main screen. Each companion
 * factory wraps its parameters in a private data class that implements NavDirections, pairing a
 * fixed action id from R with a Bundle of arguments under fixed string keys. Callers get back only
 * the NavDirections interface, so the concrete classes stay hidden. The Bundle is rebuilt from the
 * fields on every read of arguments, so changing a returned Bundle never alters the directions
 * object.
 */
package o

import androidx.navigation.NavDirections
import sg.zentanix.sp.R
import android.os.Bundle
import sg.zentanix.core.model.MyInfoCard

/**
 * The private constructor leaves the companion factories as the only entry point into this class.
 */
class MyInfoMainFragmentDirections private constructor() {
  /**
   * noConsent defaults to false, and that default is still written into the Bundle, so the
   * "noConsent" key is always present.
   */
  private data class ActionMyInfoMainFragmentToMyInfoConsentFragment(
    public val noConsent: Boolean = false
  ) : NavDirections {
    public override val actionId: Int get() = R.id.action_myInfoMainFragment_to_myInfoConsentFragment

    /**
     * A fresh Bundle is created on each access; two reads give equal contents but separate
     * instances.
     */
    public override val arguments: Bundle get() {
      val result = Bundle()
      result.putBoolean("noConsent", this.noConsent)
      return result
    }
  }

  /**
   * Because cards is an array, the data-class equals and hashCode compare it by reference, so two
   * directions holding arrays with the same cards are not equal.
   */
  private data class ActionMyInfoMainFragmentToMyInfoCategoryFragment(
    public val categoryId: Int,
    public val title: String,
    public val cards: Array<MyInfoCard>?
  ) : NavDirections {
    public override val actionId: Int get() = R.id.action_myInfoMainFragment_to_myInfoCategoryFragment

    public override val arguments: Bundle get() {
      val result = Bundle()
      result.putInt("categoryId", this.categoryId)
      result.putString("title", this.title)
      // A null cards value is still stored under "cards", so the key exists even when there is
      // nothing to show.
      result.putParcelableArray("cards", this.cards)
      return result
    }
  }

  /**
   * firstTimeSetup defaults to false and isAuthRequired to true, so calling the factory with no
   * arguments sends false and true.
   */
  private data class ActionMyInfoMainFragmentToMyInfoExplainerFragment(
    public val firstTimeSetup: Boolean = false,
    public val isAuthRequired: Boolean = true
  ) : NavDirections {
    public override val actionId: Int get() = R.id.action_myInfoMainFragment_to_myInfoExplainerFragment

    public override val arguments: Bundle get() {
      val result = Bundle()
      result.putBoolean("firstTimeSetup", this.firstTimeSetup)
      result.putBoolean("isAuthRequired", this.isAuthRequired)
      return result
    }
  }

  /**
   * Same two keys and defaults as the explainer action, but the action id differs, so the two must
   * be kept in step separately.
   */
  private data class ActionMyInfoMainFragmentToMyInfoIdentityWalletExplainerFragment(
    public val firstTimeSetup: Boolean = false,
    public val isAuthRequired: Boolean = true
  ) : NavDirections {
    public override val actionId: Int get() =
        R.id.action_myInfoMainFragment_to_myInfoIdentityWalletExplainerFragment

    public override val arguments: Bundle get() {
      val result = Bundle()
      result.putBoolean("firstTimeSetup", this.firstTimeSetup)
      result.putBoolean("isAuthRequired", this.isAuthRequired)
      return result
    }
  }

  /**
   * None of the three values has a default, so every caller must choose both showBarCode and
   * showQrCode explicitly.
   */
  private data class ActionMyInfoMainFragmentToMyInfoBarcodeFragment(
    public val photoCardId: Int,
    public val showBarCode: Boolean,
    public val showQrCode: Boolean
  ) : NavDirections {
    public override val actionId: Int get() = R.id.action_myinfoMainFragment_to_myInfoBarcodeFragment

    public override val arguments: Bundle get() {
      val result = Bundle()
      result.putInt("photoCardId", this.photoCardId)
      result.putBoolean("showBarCode", this.showBarCode)
      result.putBoolean("showQrCode", this.showQrCode)
      return result
    }
  }

  private data class ActionMyInfoMainFragmentToMyInfoPhotoCardFragment(
    public val photoCardId: Int
  ) : NavDirections {
    public override val actionId: Int get() = R.id.action_myInfoMainFragment_to_myInfoPhotoCardFragment

    public override val arguments: Bundle get() {
      val result = Bundle()
      result.putInt("photoCardId", this.photoCardId)
      return result
    }
  }

  public companion object {
    /**
     * Each factory returns the NavDirections interface, not the private data class.
     */
    public fun actionMyInfoMainFragmentToMyInfoConsentFragment(noConsent: Boolean = false):
        NavDirections = ActionMyInfoMainFragmentToMyInfoConsentFragment(noConsent)

    public fun actionMyInfoMainFragmentToMyInfoCategoryFragment(
      categoryId: Int,
      title: String,
      cards: Array<MyInfoCard>?
    ): NavDirections = ActionMyInfoMainFragmentToMyInfoCategoryFragment(categoryId, title,
        cards)

    public fun actionMyInfoMainFragmentToMyInfoExplainerFragment(firstTimeSetup: Boolean = false,
        isAuthRequired: Boolean = true): NavDirections =
        ActionMyInfoMainFragmentToMyInfoExplainerFragment(firstTimeSetup, isAuthRequired)

    public fun
        actionMyInfoMainFragmentToMyInfoIdentityWalletExplainerFragment(firstTimeSetup: Boolean =
        false, isAuthRequired: Boolean = true): NavDirections =
        ActionMyInfoMainFragmentToMyInfoIdentityWalletExplainerFragment(firstTimeSetup,
        isAuthRequired)

    public fun actionMyInfoMainFragmentToMyInfoBarcodeFragment(
      photoCardId: Int,
      showBarCode: Boolean,
      showQrCode: Boolean
    ): NavDirections = ActionMyInfoMainFragmentToMyInfoBarcodeFragment(photoCardId, showBarCode,
        showQrCode)

    public fun actionMyInfoMainFragmentToMyInfoPhotoCardFragment(photoCardId: Int): NavDirections =
        ActionMyInfoMainFragmentToMyInfoPhotoCardFragment(photoCardId)
  }
}
