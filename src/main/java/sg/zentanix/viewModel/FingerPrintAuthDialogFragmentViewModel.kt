/*
 * Tracks a fingerprint dialog's progress as integer codes in the authState LiveData, and shares
 * the fingerprint backend through the FingerprintProvider singleton. Construction stores the
 * application context there and, if no manager is registered yet, installs one chosen by API
 * level. Getter receives results from the backend. It calls onAuthenticated on success and sends
 * failures to onAuthenticationError or reportError, which update errorMessage and failureCount and
 * push codes. The pending cancellation signal also lives in the singleton, and
 * clearPendingOperation or onCleared takes and cancels it.
 */
package sg.zentanix.viewModel

import android.app.Application
import android.content.Context
import android.os.Build
import android.os.Handler
import android.os.Looper
import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.MutableLiveData
import o.AuthenticationCallback
import o.BiometricPromptLauncher
import o.FingerPrintAuthDialogFragment
import o.FingerprintAuthenticator
import o.FingerprintManagerModule
import o.FingerprintProvider
import o.FingerprintStatus
import timber.log.Timber

class FingerPrintAuthDialogFragmentViewModel(app: Application) : AndroidViewModel(app) {

  companion object {
    @JvmStatic
    fun finishAuthentication(model: FingerPrintAuthDialogFragmentViewModel) {
      model.authState.value = 5
    }

    @JvmStatic
    fun clearPendingOperation() {
      // getAndSet(null) hands back the signal and empties the slot in one call, so a second call
      // finds null and cancels nothing.
      val pending = FingerprintProvider.INSTANCE.cancellationSignal.getAndSet(null)
      try {
        pending?.cancel()
      } catch (e: NullPointerException) {
        // ignored
      }
    }
  }


  private val hostApplication = app
  val authState: MutableLiveData<Int> = MutableLiveData()

  private val mainHandler by lazy { Handler(Looper.getMainLooper()) }
  /**
   * Read once at construction, so a later change to the setting is not reflected here.
   */
  var fingerprintFlag: Boolean? = null
  init {
    authState.value = -1
    fingerprintFlag = BiometricPromptLauncher.isBiometricEnabled(app)
    val context = app as Context
    val logger = Logger()
    FingerprintProvider.INSTANCE.context = context.applicationContext
    val readback = FingerprintProvider.INSTANCE.fingerprintManager

    // Setup runs only while no module is registered, so a later view model reuses what an earlier
    // one left in the shared instance.
    if (readback == null) {
      // Below API 17 nothing is registered. APIs 17 to 22 use loadModule. API 23 and above use
      // FingerprintManagerModule, except that API 23 without hardware falls back to loadModule.
      if (Build.VERSION.SDK_INT >= 17) {
        if (Build.VERSION.SDK_INT < 23) {
          FingerprintProvider.INSTANCE.loadModule(context, logger)
        }
        if (Build.VERSION.SDK_INT >= 23) {
          val authHelper =
            FingerprintManagerModule(context, logger)
          // On API 23 the older setup is used when the helper check fails
          if (Build.VERSION.SDK_INT == 23 && !authHelper.isHardwarePresent()) {
            FingerprintProvider.INSTANCE.loadModule(context, logger)
          } else {
            FingerprintProvider.INSTANCE.setFingerprintManager(authHelper)
          }
        }
      }
    }

  }


  var errorMessage: String? = null
  var failureCount: Int = 0

  private fun onAuthenticated() {
    authState.value = 1
    val handler: Handler = mainHandler
    val runnable = Runnable { finishAuthentication(this) }
    // Observers get 1 at once and 5 about 300 ms later on the main looper. The runnable keeps this
    // view model reachable until it runs.
    handler.postDelayed(runnable, 300)
  }
  /**
   * Nested in the view model, so it can call its private handlers directly.
   */
  class Getter(private val viewModel: FingerPrintAuthDialogFragmentViewModel) :
    AuthenticationCallback {
    override fun onSuccess() {
      viewModel.onAuthenticated()
    }

    override fun onFailure(reason: FingerprintStatus?, isFatal: Boolean, sequence: CharSequence?) {
      if (isFatal) {
        // A fatal failure drops both reason and message, so errorMessage ends up null.
        viewModel.reportError(null)
      } else {
        // A null message becomes an empty string, which the AUTHENTICATION_FAILED branch replaces
        // with a default text.
        viewModel.onAuthenticationError(reason, sequence ?: "")
      }
    }
  }

  private fun onAuthenticationError(
    reason: FingerprintStatus?,
    chars: CharSequence
  ) {
    Timber.d(
      "Debug -- %s failed, message -- %s",
      "authenticationFailed",
      "Failure reason = " + reason + ", error message  " + chars
    )

    when (reason) {
      FingerprintStatus.AUTHENTICATION_FAILED -> {
        // An empty message gives "Failed, please try again", and a non-empty one is kept as is.
        errorMessage = chars.toString().ifEmpty { "Failed, please try again" }
        // setValue notifies active observers at once, so they see 2 and then 4. An observer that
        // becomes active afterwards sees only 4.
        authState.value = 2
        failureCount++
        authState.value = 4
        Timber.d(
          "Debug -- %s failed, message -- %s",
          "Fingerprint authentication",
          "count: $failureCount"
        )
      }
      // These statuses, and a null reason through else, all go to reportError with the backend's
      // message unchanged.
      FingerprintStatus.HARDWARE_UNAVAILABLE -> {
        reportError(chars.toString())
      }
      FingerprintStatus.LOCKED_OUT -> {
        reportError(chars.toString())
      }
      FingerprintStatus.NO_FINGERPRINTS_REGISTERED -> {
        reportError(chars.toString())
      }
      FingerprintStatus.NO_HARDWARE -> {
        reportError(chars.toString())
      }
      FingerprintStatus.SENSOR_FAILED -> {
        reportError(chars.toString())
      }
      FingerprintStatus.TIMEOUT -> {
        reportError(chars.toString())
      }
      FingerprintStatus.UNKNOWN -> {
        reportError(chars.toString())
      }
      else -> {
        reportError(chars.toString())
      }

    }
  }

  internal fun reportError(message: String?) {
    errorMessage = message
    authState.value = 3
    // failureCount is shared with the rejected-read path. For example, two rejected reads followed
    // by a lockout leave it at 3.
    failureCount++
    authState.value = 4
    Timber.d(
      "Debug -- %s failed, message -- %s",
      "Fingerprint authentication",
      "error: $message count: $failureCount"
    )
  }

  public override fun onCleared() {
    // Cancels any operation still pending in the shared provider, so it does not run on after this
    // view model is gone.
    FingerprintProvider.INSTANCE.cancellationSignal.getAndSet(null)?.cancel()
    super.onCleared()

  }

  /**
   * Holds the dialog fragment and passes it to closeAfterError when run.
   */
  class DeferredRunnable(private val target: FingerPrintAuthDialogFragment) : Runnable {
    override fun run() {
      FingerPrintAuthDialogFragment.closeAfterError(target)
    }
  }

  /**
   * Passed to both setup paths in init. It only writes backend errors and help texts to the debug
   * log.
   */
  private class Logger : FingerprintAuthenticator.AuthListener {
    override fun onError(s: String?) {
      Timber.d(
        null as Throwable?, "Debug -- %s error occurred, exception message -- %s", "Fingerprint", s)
    }

    override fun onHelp(s: String?) {
      Timber.d(
        "Debug -- %s (info) -- %s", "Fingerprint", s)

    }

  }

}
