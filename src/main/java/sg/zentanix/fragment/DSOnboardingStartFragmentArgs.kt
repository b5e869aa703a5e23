/*
 * Carries the start screen's navigation arguments: a required process, an optional signing
 * parameter and a backToDashboard flag that defaults to false. toBundle writes them under the keys
 * process, signingParam and backToDashboard, and fromBundle reads the same keys back, so the two
 * must stay in step. Each object field is stored as Parcelable when its class implements that
 * interface and otherwise as Serializable, decided by reflection at call time. Equality and
 * hashing cover all three fields.
 */
package sg.zentanix.fragment

import androidx.navigation.NavArgs
import android.os.Bundle
import android.os.Parcelable
import java.io.Serializable
import sg.zentanix.model.DigitalSigningParams
import sg.zentanix.model.OnboardingProcess

class DSOnboardingStartFragmentArgs(
    val process: OnboardingProcess,
    val signingParam: DigitalSigningParams? = null,
    val backToDashboard: Boolean = false
) : NavArgs {
    /**
     * Each cast below runs only after an isAssignableFrom check at runtime, so the compiler's cast
     * warning is suppressed.
     */
    @Suppress("CAST_NEVER_SUCCEEDS")
    fun toBundle(): Bundle {
        val result = Bundle()
        // Parcelable is tried first, so a class implementing both interfaces is written as
        // Parcelable. A process class implementing neither makes toBundle throw.
        if (Parcelable::class.java.isAssignableFrom(OnboardingProcess::class.java)) {
            result.putParcelable("process", this.process as Parcelable)
        } else if (Serializable::class.java.isAssignableFrom(OnboardingProcess::class.java)) {
            result.putSerializable("process", this.process as Serializable)
        } else {
            throw UnsupportedOperationException(OnboardingProcess::class.java.name +
                    " must implement Parcelable or Serializable or must be an Enum.")
        }
        // Unlike process, a signing parameter class with neither interface throws nothing: the key
        // is simply left out, and fromBundle then yields null. A null signingParam is stored as a
        // null value under its key.
        if (Parcelable::class.java.isAssignableFrom(DigitalSigningParams::class.java)) {
            result.putParcelable("signingParam", this.signingParam as Parcelable?)
        } else if (Serializable::class.java.isAssignableFrom(DigitalSigningParams::class.java)) {
            result.putSerializable("signingParam", this.signingParam as Serializable?)
        }
        result.putBoolean("backToDashboard", this.backToDashboard)
        return result
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other == null || this::class != other::class) return false
        other as DSOnboardingStartFragmentArgs

        if (process != other.process) return false
        if (signingParam != other.signingParam) return false
        if (backToDashboard != other.backToDashboard) return false

        return true
    }

    /**
     * Uses the usual 31-multiplier combination, where a null signingParam adds 0 and the Boolean
     * adds its JVM hash of 1231 for true or 1237 for false. For example, with signingParam null
     * and the flag false, the result is 31 * (31 * process.hashCode()) + 1237.
     */
    override fun hashCode(): Int {
        var result = process.hashCode()
        result = 31 * result + (signingParam?.hashCode() ?: 0)
        result = 31 * result + (backToDashboard.hashCode())
        return result
    }

    override fun toString(): String {
        return "DSOnboardingStartFragmentArgs(process=$process, signingParam=$signingParam, backToDashboard=$backToDashboard)"
    }

    companion object {
        @JvmStatic
        @Suppress("UNCHECKED_CAST")
        fun fromBundle(bundle: Bundle): DSOnboardingStartFragmentArgs {
            bundle.classLoader = DSOnboardingStartFragmentArgs::class.java.classLoader
            val __process : OnboardingProcess?
            if (bundle.containsKey("process")) {
                if (Parcelable::class.java.isAssignableFrom(OnboardingProcess::class.java) ||
                    Serializable::class.java.isAssignableFrom(OnboardingProcess::class.java)) {
                    // The check only asks whether the class supports either interface. The value
                    // itself is read untyped and cast, so a value of some other type under this
                    // key throws ClassCastException.
                    __process = bundle.get("process") as OnboardingProcess?
                } else {
                    throw UnsupportedOperationException(OnboardingProcess::class.java.name +
                            " must implement Parcelable or Serializable or must be an Enum.")
                }
                // A present key holding null is rejected because process has no default.
                if (__process == null) {
                    throw IllegalArgumentException("Argument \"process\" is marked as non-null but was passed a null value.")
                }
            } else {
                throw IllegalArgumentException("Required argument \"process\" is missing and does not have an android:defaultValue")
            }
            val __signingParam : DigitalSigningParams?
            if (bundle.containsKey("signingParam")) {
                if (Parcelable::class.java.isAssignableFrom(DigitalSigningParams::class.java) ||
                    Serializable::class.java.isAssignableFrom(DigitalSigningParams::class.java)) {
                    __signingParam = bundle.get("signingParam") as DigitalSigningParams?
                } else {
                    throw UnsupportedOperationException(DigitalSigningParams::class.java.name +
                            " must implement Parcelable or Serializable or must be an Enum.")
                }
            } else {
                __signingParam = null
            }
            // A missing flag falls back to false, the same as the constructor default.
            val __backToDashboard = if (bundle.containsKey("backToDashboard")) bundle.getBoolean("backToDashboard") else false
            return DSOnboardingStartFragmentArgs(__process, __signingParam, __backToDashboard)
        }
    }
}
