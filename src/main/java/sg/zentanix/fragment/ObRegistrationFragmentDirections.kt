/*
 * Builds the navigation actions that leave the registration fragment. Each private action class
 * pairs a destination id with its typed arguments and writes them into a fresh Bundle every time
 * its arguments property is read. Callers get these classes from the companion factory functions,
 * typed only as NavDirections. Object arguments are stored as Parcelable when their declared class
 * implements it, otherwise as Serializable. equals and hashCode cover every argument, so two
 * actions built from equal values compare equal.
 */
package sg.zentanix.fragment

import sg.zentanix.sp.R
import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavDirections
import java.io.Serializable
import o.NavGraphActions
import sg.zentanix.model.DigitalSigningParams
import sg.zentanix.model.OnboardingProcess
import sg.zentanix.model.PreRegistrationObject
import sg.zentanix.model.RegistrationObject

class ObRegistrationFragmentDirections {
  private class ActionObRegistrationFragmentToFacialBioOnboardingFragment(
    val preRegObject: PreRegistrationObject,
    val timeStarted: Long
  ) : NavDirections {
    override val actionId: Int = R.id.action_obRegistrationFragment_to_facialBioOnboardingFragment

    override val arguments: Bundle
      get() {
        val result = Bundle()
        // The test is on the declared class, not the runtime object, so the same branch is taken
        // for every instance of this action.
        if (Parcelable::class.java.isAssignableFrom(PreRegistrationObject::class.java)) {
          result.putParcelable("preRegObject", this.preRegObject as Parcelable)
        } else if (Serializable::class.java.isAssignableFrom(PreRegistrationObject::class.java)) {
          result.putSerializable("preRegObject", this.preRegObject as Serializable)
        } else {
          // preRegObject is required, so a type that is neither Parcelable nor Serializable fails
          // here, when the arguments are read, not when the action is built.
          throw UnsupportedOperationException(PreRegistrationObject::class.java.name +
              " must implement Parcelable or Serializable or must be an Enum.")
        }
        // timeStarted is a primitive and goes straight into the Bundle under its own key.
        result.putLong("timeStarted", this.timeStarted)
        return result
      }

    override fun equals(other: Any?): Boolean {
      if (this === other) {
        return true
      }
      if (other == null || other !is ActionObRegistrationFragmentToFacialBioOnboardingFragment) {
        return false
      }
      if (this.preRegObject != other.preRegObject) {
        return false
      }
      if (this.timeStarted != other.timeStarted) {
        return false
      }
      return true
    }

    override fun hashCode(): Int {
      // Standard 31-multiplier combination: with a preRegObject hash of 5 and a timeStarted hash
      // of 2 the result is 31*5+2 = 157.
      var result = preRegObject.hashCode()
      result = 31 * result + timeStarted.hashCode()
      return result
    }

    override fun toString(): String =
        "ActionObRegistrationFragmentToFacialBioOnboardingFragment(preRegObject=$preRegObject, timeStarted=$timeStarted)"
  }

  /**
   * Action to the terms screen; only process is required, and regObj and signingParam may be null.
   */
  private class ActionObRegistrationFragmentToNDITermsFragment(
    val process: OnboardingProcess,
    val regObj: RegistrationObject?,
    val signingParam: DigitalSigningParams?
  ) : NavDirections {
    override val actionId: Int = R.id.action_obRegistrationFragment_to_NDITermsFragment

    override val arguments: Bundle
      get() {
        val result = Bundle()
        if (Parcelable::class.java.isAssignableFrom(OnboardingProcess::class.java)) {
          result.putParcelable("process", this.process as Parcelable)
        } else if (Serializable::class.java.isAssignableFrom(OnboardingProcess::class.java)) {
          result.putSerializable("process", this.process as Serializable)
        } else {
          throw UnsupportedOperationException(OnboardingProcess::class.java.name +
              " must implement Parcelable or Serializable or must be an Enum.")
        }
        // Unlike process, these nullable arguments have no throwing else branch, so a type that is
        // neither Parcelable nor Serializable is left out of the Bundle. A null value is still
        // written under its key.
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

    override fun equals(other: Any?): Boolean {
      if (this === other) {
        return true
      }
      if (other == null || other !is ActionObRegistrationFragmentToNDITermsFragment) {
        return false
      }
      if (this.process != other.process) {
        return false
      }
      if (this.regObj != other.regObj) {
        return false
      }
      if (this.signingParam != other.signingParam) {
        return false
      }
      return true
    }

    override fun hashCode(): Int {
      var result = process.hashCode()
      // A null argument contributes 0: with a process hash of 7 and both optionals null, the
      // result is 31*(31*7+0)+0 = 6727.
      result = 31 * result + (regObj?.hashCode() ?: 0)
      result = 31 * result + (signingParam?.hashCode() ?: 0)
      return result
    }

    override fun toString(): String =
        "ActionObRegistrationFragmentToNDITermsFragment(process=$process, regObj=$regObj, signingParam=$signingParam)"
  }

  companion object {
    fun actionObRegistrationFragmentToFacialBioOnboardingFragment(preRegObject: PreRegistrationObject, timeStarted: Long): NavDirections = ActionObRegistrationFragmentToFacialBioOnboardingFragment(preRegObject, timeStarted)

    /**
     * The null defaults let callers pass only process.
     */
    fun actionObRegistrationFragmentToNDITermsFragment(
      process: OnboardingProcess,
      regObj: RegistrationObject? = null,
      signingParam: DigitalSigningParams? = null
    ): NavDirections = ActionObRegistrationFragmentToNDITermsFragment(process, regObj, signingParam)

    /**
     * Delegates to the graph-wide action in NavGraphActions instead of defining a private class
     * here.
     */
    fun actionGlobalObPinMailerWaitFragment(): NavDirections = NavGraphActions.actionGlobalObPinMailerWaitFragment()
  }
}
