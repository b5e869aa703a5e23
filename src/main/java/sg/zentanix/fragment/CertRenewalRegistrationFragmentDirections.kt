/*
 * Builds the navigation action from cert renewal registration to the NDI terms screen. The
 * companion factory wraps a required OnboardingProcess and two optional objects in a private
 * NavDirections. Its actionId comes from AppResources.NavIds, and its arguments getter packs each
 * value into a fresh Bundle under the keys "process", "regObj" and "signingParam". equals and
 * hashCode cover all three values, so two actions with equal arguments count as equal.
 */
package sg.zentanix.fragment

import sg.zentanix.sp.R
import android.os.Bundle
import android.os.Parcelable
import java.io.Serializable
import androidx.navigation.NavDirections
import sg.zentanix.model.DigitalSigningParams
import sg.zentanix.model.OnboardingProcess
import sg.zentanix.model.RegistrationObject
import o.AppResources

class CertRenewalRegistrationFragmentDirections private constructor() {
    companion object {
        /**
         * regObj and signingParam default to null, so callers may pass only process.
         */
        fun actionCertRenewalRegistrationFragmentToNDITermsFragment(process: OnboardingProcess, regObj: RegistrationObject? = null, signingParam: DigitalSigningParams? = null) : NavDirections =
                ActionCertRenewalRegistrationFragmentToNDITermsFragment(
                process, regObj, signingParam)
    }

    private class ActionCertRenewalRegistrationFragmentToNDITermsFragment(
        val process: OnboardingProcess,
        val regObj: RegistrationObject?,
        val signingParam : DigitalSigningParams?
    ) : NavDirections {
        override val actionId: Int = AppResources.NavIds.actionCertRenewalRegistrationFragmentToNDITermsFragment

        @Suppress("UNCHECKED_CAST")
        override val arguments: Bundle
            get() {
                val result = Bundle()
                // The type checks run at runtime on the declared classes, not on the instance.
                // Because process is required, a type that is neither Parcelable nor Serializable
                // ends here with UnsupportedOperationException.
                if (Parcelable::class.java.isAssignableFrom(OnboardingProcess::class.java)) {
                    result.putParcelable("process", this.process as Parcelable)
                } else if (Serializable::class.java.isAssignableFrom(OnboardingProcess::class.java)) {
                    result.putSerializable("process", this.process as Serializable)
                } else {
                    throw UnsupportedOperationException(OnboardingProcess::class.java.name +
                            " must implement Parcelable or Serializable or must be an Enum.")
                }

                // The optional values have no else branch: if the type implements neither
                // interface, the key is not written. A null regObj passes through the nullable
                // cast and is stored as a null entry.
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
            return when{
              // A null other has no javaClass, so it fails this test and falls to false. Fields
              // are compared in the order process, regObj, signingParam, returning at the first
              // mismatch.
              this.javaClass == other?.javaClass -> {
                  val workingObj = other as ActionCertRenewalRegistrationFragmentToNDITermsFragment
                  if(this.process != workingObj.process){
                      return false
                  } else if(this.regObj != workingObj.regObj){
                      return false
                  } else {
                      return this.signingParam == workingObj.signingParam
                  }
              }
                this === other -> true
                else -> false
            }
        }

        override fun hashCode(): Int {
            // Combines the same three fields that equals uses, with multiplier 31, and null
            // optionals contribute 0. For example, with both optionals null and process hash h,
            // the result is 31*(31*h) = 961*h.
            var result = process.hashCode()
            result = 31 * result + (regObj?.hashCode() ?: 0)
            result = 31 * result + (signingParam?.hashCode() ?: 0)
            return result
        }

        override fun toString(): String {
            return "ActionCertRenewalRegistrationFragmentToNDITermsFragment(process=${process}, regObj=${regObj}, signingParam=${signingParam})"
        }

    }
}
