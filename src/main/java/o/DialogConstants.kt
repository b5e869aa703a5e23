package o

import androidx.navigation.NavDirections
import sg.zentanix.sp.R
import android.os.Bundle

/**
 * Groups two NavDirections implementations, each pairing a generated navigation action id with
 * arguments packed into a Bundle under string keys.
 */
class DialogConstants {

	companion object Default

	/**
	 * Holds arguments for the action to the biometric dialog; ownFragmentTag is the one required
	 * string, and the other three texts may be null.
	 */
	class ToBiometricAuthDialogFragment(private val positiveText: String?, private val negativeText: String?,
		                                private val generalErrorMsg: String?, private val ownFragmentTag: String,
		                                requestId: Int) : NavDirections {

		// The request id is always 467; the constructor argument is not stored.
		private val requestId: Int = 467

		/**
		 * Read again on each access from the generated R class; the navigation library uses it to
		 * choose the action.
		 */
		override val actionId: Int
			get() = R.id.action_ts_authentication_fragment_to_biometric_auth_dialog_fragment

		/**
		 * Builds a new Bundle on every call, and a null text is still written under its key, so
		 * all five keys are always present.
		 */
		override fun toBundle(): Bundle {
			return Bundle().apply {
				putString("positiveText", positiveText)
				putString("negativeText", negativeText)
				putString("generalErrorMsg", generalErrorMsg)
				putString("ownFragmentTag", ownFragmentTag)
				putInt("requestId", requestId)
			}
		}

		/**
		 * Compares all five values, so two instances built with different requestId arguments are
		 * still equal, because the stored field is fixed.
		 */
		override fun equals(other: Any?): Boolean {
			if (this === other) return true
			if (other !is ToBiometricAuthDialogFragment) return false
			if (positiveText != other.positiveText) return false
			if (negativeText != other.negativeText) return false
			if (generalErrorMsg != other.generalErrorMsg) return false
			if (ownFragmentTag != other.ownFragmentTag) return false
			return requestId == other.requestId
		}

		override fun hashCode(): Int {
			// Null texts add 0, so with all three null the result is 31 *
			// ownFragmentTag.hashCode() + 467, with Int overflow wrapping.
			var result = positiveText?.hashCode() ?: 0
			result = 31 * result + (negativeText?.hashCode() ?: 0)
			result = 31 * result + (generalErrorMsg?.hashCode() ?: 0)
			result = 31 * result + ownFragmentTag.hashCode()
			result = 31 * result + requestId
			return result
		}

		/**
		 * Output names the navigation action rather than this class.
		 */
		override fun toString(): String {
			return "ActionTSAuthenticationFragmentToBiometricAuthDialogFragment(positiveText=" + positiveText +
				", negativeText=" + negativeText +
				", generalErrorMsg=" + generalErrorMsg +
				", ownFragmentTag=" + ownFragmentTag +
				", requestId=" + requestId + ')'
		}
	}

	/**
	 * Holds arguments for the action to the PIN verify fragment; purpose is required, while the
	 * other three values may be null.
	 */
	class ToTSPinVerifyFragment(private val purpose: String, private val verifyText: String?,
		                        private val setText: String?, private val fromEService: String?) : NavDirections {

		override val actionId: Int
			get() = R.id.action_ts_authentication_fragment_to_ts_pin_verify_fragment

		override fun toBundle(): Bundle {
			return Bundle().apply {
				putString("purpose", purpose)
				putString("verifyText", verifyText)
				putString("setText", setText)
				putString("fromEService", fromEService)
			}
		}

		override fun equals(other: Any?): Boolean {
			if (this === other) return true
			if (other !is ToTSPinVerifyFragment) return false
			if (purpose != other.purpose) return false
			if (verifyText != other.verifyText) return false
			if (setText != other.setText) return false
			return fromEService == other.fromEService
		}

		override fun hashCode(): Int {
			// With the three nullable values null, the result is purpose.hashCode() * 29791, which
			// is 31 cubed, wrapping on overflow.
			var result = purpose.hashCode()
			result = 31 * result + (verifyText?.hashCode() ?: 0)
			result = 31 * result + (setText?.hashCode() ?: 0)
			result = 31 * result + (fromEService?.hashCode() ?: 0)
			return result
		}

		override fun toString(): String {
			return "ActionTSAuthenticationFragmentToTSPinVerifyFragment(purpose=" + purpose +
				", verifyText=" + verifyText +
				", setText=" + setText +
				", fromEService=" + fromEService + ')'
		}
	}
}
