/*
 * Describes two navigation moves as data classes. Each class returns a fixed action id and,
 * whenever `arguments` is read, copies its fields into a new Bundle under keys named after the
 * fields. The two classes share no state.
 */
package o

import androidx.navigation.NavDirections
import android.os.Bundle

class QrId2FragmentDirections {
  internal data class ActionQrId2FragmentToPinVerifyFragment(
    val purpose: String,
    val verifyText: String?,
    val setText: String?,
    val fromEService: String?
  ) : NavDirections {
    override val actionId: Int
      get() = 2131361917

    override val arguments: Bundle
      get() {
        val result = Bundle()
        // Nullable fields are still written, so each key is present even when its value is null.
        result.putString("purpose", this.purpose)
        result.putString("verifyText", this.verifyText)
        result.putString("setText", this.setText)
        result.putString("fromEService", this.fromEService)
        return result
      }
  }

  internal data class ActionQrId2FragmentToBiometricAuthDialogFragment(
    val positiveText: String?,
    val negativeText: String?,
    val generalErrorMsg: String?,
    val ownFragmentTag: String,
    val requestId: Int = 1101
  ) : NavDirections {
    override val actionId: Int
      get() = 2131361918

    override val arguments: Bundle
      get() {
        val result = Bundle()
        result.putString("positiveText", this.positiveText)
        result.putString("negativeText", this.negativeText)
        result.putString("generalErrorMsg", this.generalErrorMsg)
        result.putString("ownFragmentTag", this.ownFragmentTag)
        // When the caller omits `requestId`, the default of 1101 is sent as an Int.
        result.putInt("requestId", this.requestId)
        return result
      }
  }

  companion object
}
