/*
 * Builds the navigation actions that can leave the facial onboarding screen. The tutorial action
 * carries no arguments. The terms action packs a process plus an optional registration object and
 * signing parameters into a Bundle, under the keys "process", "regObj" and "signingParam".
 */
package sg.zentanix.fragment

import sg.zentanix.sp.R
import androidx.navigation.ActionOnlyNavDirections
import androidx.navigation.NavDirections
import android.os.Bundle
import android.os.Parcelable

import java.io.Serializable


import sg.zentanix.model.DigitalSigningParams
import sg.zentanix.model.OnboardingProcess
import sg.zentanix.model.RegistrationObject
import o.AppResources

/**
 * The private constructor leaves the companion factories as the only entry points.
 */
public class FacialBioOnboardingFragmentDirections private constructor() {
  /**
   * As a data class, two actions with equal fields compare equal.
   */
  private data class ActionFacialBioOnboardingFragmentToNDITermsFragment(
    public val process: OnboardingProcess,
    public val regObj: RegistrationObject?,
    public val signingParam: DigitalSigningParams?
  ) : NavDirections {
    public override val actionId: Int = AppResources.NavIds.actionFacialBioOnboardingToNdiTerms

    @Suppress("CAST_NEVER_SUCCEEDS")
    public override val arguments: Bundle
      get() {
        val result = Bundle()
        // Parcelable is tried before Serializable, so a type that implements both is stored as
        // Parcelable. The process is the only argument that throws when its type supports neither.
        if (Parcelable::class.java.isAssignableFrom(OnboardingProcess::class.java)) {
          result.putParcelable("process", this.process as Parcelable)
        } else if (Serializable::class.java.isAssignableFrom(OnboardingProcess::class.java)) {
          result.putSerializable("process", this.process as Serializable)
        } else {
          throw UnsupportedOperationException(OnboardingProcess::class.java.getName() +
              " must implement Parcelable or Serializable or must be an Enum.")
        }
        // For the two optional arguments, an unsupported type just leaves the key out. A null
        // value is still stored under its key.
        if (Parcelable::class.java.isAssignableFrom(RegistrationObject::class.java)) {
          result.putParcelable("regObj", this.regObj as Parcelable?)
        } else if (Serializable::class.java.isAssignableFrom(RegistrationObject::class.java)) {
          result.putSerializable("regObj", this.regObj as Serializable?)
        }
        if (Parcelable::class.java.isAssignableFrom(DigitalSigningParams::class.java)) {
          result.putParcelable("signingParam", this.signingParam as Parcelable?)
        } else if (Serializable::class.java.isAssignableFrom(DigitalSigningParams::class.java)) {
          result.putSerializable("signingParam", this.signingParam as Serializable?)
        }
        return result
      }
  }

  public companion object {
    /**
     * This action carries only an action id, with no argument bundle of its own.
     */
    public fun actionFacialBioOnboardingFragmentToTutorialFragment(): NavDirections =
        ActionOnlyNavDirections(AppResources.NavIds.actionFacialBioOnboardingToTutorial)

    /**
     * The trailing parameters default to null, so passing only a process gives a bundle with
     * process set and both optional keys null.
     */
    public fun actionFacialBioOnboardingFragmentToNDITermsFragment(
      process: OnboardingProcess,
      regObj: RegistrationObject? = null,
      signingParam: DigitalSigningParams? = null
    ): NavDirections = ActionFacialBioOnboardingFragmentToNDITermsFragment(process, regObj,
        signingParam)
  }
}
