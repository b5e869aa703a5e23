package sg.zentanix.viewModel

import android.app.Application
import android.content.Context
import android.os.Build
import android.os.Handler
import android.os.Looper
import androidx.lifecycle.AndroidViewModel
import o.AudioAttributesCompatParcelizer
import o.AudioAttributesImplBase
import o.AudioAttributesImplBaseParcelizer
import o.`EngineWrapper$TSignature`
import o.ExperimentalApi
import o.`LoaderManagerImpl$LoaderViewModel`
import o.SingleGeneratedAdapterObserver
import o.aes256CtrHmacSha2564KBTemplate
import o.getNestedScrollAxes
import timber.log.Timber

class FingerPrintAuthDialogFragmentViewModel(app: Application) : AndroidViewModel(app) {

  companion object {
    @JvmStatic
    fun finishAuthentication(model: FingerPrintAuthDialogFragmentViewModel) {
      model.authState.clearPrivateUserAttributes(5)
    }

    @JvmStatic
    fun clearPendingOperation() {
      // getAndSet(null) takes the pending operation out in one step, so it is dismissed at most
      // once even if this and onCleared race.
      val pending = AudioAttributesImplBaseParcelizer.INSTANCE.clearPrivateUserAttributes.getAndSet(null)
      try {
        pending?.dismissCampaign()
      } catch (e: NullPointerException) {
        // ignored
      }
    }
  }


  private val hostApplication = app
  val authState: getNestedScrollAxes<Int> = getNestedScrollAxes()

  /**
   * lazy means the Handler is only created on the first success.
   */
  private val mainHandler by lazy { Handler(Looper.getMainLooper()) }
  var fingerprintFlag: Boolean? = null
  init {
    // -1 is posted before any setup runs.
    authState.clearPrivateUserAttributes(-1)
    fingerprintFlag = aes256CtrHmacSha2564KBTemplate.dismissCampaign.setFlag(app)
    val context = app as Context
    val logger = Logger()
    AudioAttributesImplBaseParcelizer.INSTANCE.ABBI = context.applicationContext
    val readback = AudioAttributesImplBaseParcelizer.INSTANCE.restart

    // Setup runs only while restart is still null, so a later view model reuses what an earlier
    // one left in the shared instance.
    if (readback == null) {
      // Below API 17 nothing is set up. API 17–22 always takes the older path, API 23 takes it
      // only if the helper check fails, and API 24+ always registers the helper.
      if (Build.VERSION.SDK_INT >= 17) {
        if (Build.VERSION.SDK_INT < 23) {
          AudioAttributesImplBaseParcelizer.INSTANCE.ABBI(context, logger)
        }
        if (Build.VERSION.SDK_INT >= 23) {
          val authHelper =
            AudioAttributesImplBase( context, logger )
          // On API 23 the older setup is used when the helper check fails
          if (Build.VERSION.SDK_INT == 23 && !authHelper.ABBI()) {
            AudioAttributesImplBaseParcelizer.INSTANCE.ABBI(context, logger)
          } else {
            AudioAttributesImplBaseParcelizer.INSTANCE.dismissCampaign(authHelper)
          }
        }
      }
    }

  }


  var errorMessage: String? = null
  var failureCount: Int = 0

  private fun onAuthenticated() {
    authState.clearPrivateUserAttributes(1)
    val handler: Handler = mainHandler
    val runnable = `EngineWrapper$TSignature`(this)
    // Success is delivered 300 ms later on the main looper. The posted runnable holds this view
    // model until it runs.
    handler.postDelayed(runnable, 300)
  }
  class Getter(private val viewModel: FingerPrintAuthDialogFragmentViewModel) :
    AudioAttributesCompatParcelizer {
    override fun dismissCampaign() {
      viewModel.onAuthenticated()
    }

    override fun clearPrivateUserAttributes(reason: `LoaderManagerImpl$LoaderViewModel`?, isFatal: Boolean, sequence: CharSequence) {
      // A fatal callback ignores the reason and text and reports a null message.
      if (isFatal) {
        viewModel.reportError(null)
      } else {
        viewModel.onAuthenticationError(reason, sequence)
      }
    }
  }

  private fun onAuthenticationError(
    reason: `LoaderManagerImpl$LoaderViewModel`?,
    chars: CharSequence
  ) {
    Timber.d(
      "Debug -- %s failed, message -- %s",
      "authenticationFailed",
      "Failure reason = " + reason + ", error message  " + chars
    )

    // Only AUTHENTICATION_FAILED differs: it posts 2 instead of 3 and keeps the dialog's message.
    // Every other reason goes through reportError.
    when (reason) {
      `LoaderManagerImpl$LoaderViewModel`.AUTHENTICATION_FAILED -> {
        errorMessage = chars.toString() ?: "Failed, please try again"
        authState.clearPrivateUserAttributes(2)
        // Both failure paths bump the count before posting 4, so observers of 4 read the updated
        // count. For example, a third failure logs "count: 3".
        failureCount++
        authState.clearPrivateUserAttributes(4)
        Timber.d(
          "Debug -- %s failed, message -- %s",
          "Fingerprint authentication",
          "count: $failureCount"
        )
      }
      `LoaderManagerImpl$LoaderViewModel`.HARDWARE_UNAVAILABLE -> {
        reportError(chars.toString())
      }
      `LoaderManagerImpl$LoaderViewModel`.LOCKED_OUT -> {
        reportError(chars.toString())
      }
      `LoaderManagerImpl$LoaderViewModel`.NO_FINGERPRINTS_REGISTERED -> {
        reportError(chars.toString())
      }
      `LoaderManagerImpl$LoaderViewModel`.NO_HARDWARE -> {
        reportError(chars.toString())
      }
      `LoaderManagerImpl$LoaderViewModel`.SENSOR_FAILED -> {
        reportError(chars.toString())
      }
      `LoaderManagerImpl$LoaderViewModel`.TIMEOUT -> {
        reportError(chars.toString())
      }
      `LoaderManagerImpl$LoaderViewModel`.UNKNOWN -> {
        reportError(chars.toString())
      }
      else -> {
        reportError(chars.toString())
      }

    }
  }

  internal fun reportError(message: String?) {
    errorMessage = message
    authState.clearPrivateUserAttributes(3)
    failureCount++
    authState.clearPrivateUserAttributes(4)
    Timber.d(
      "Debug -- %s failed, message -- %s",
      "Fingerprint authentication",
      "error: $message count: $failureCount"
    )
  }

  public override fun onCleared() {
    // Same take-and-clear as clearPendingOperation, but here a NullPointerException from
    // dismissCampaign is not caught.
    AudioAttributesImplBaseParcelizer.INSTANCE.clearPrivateUserAttributes.getAndSet(null)?.dismissCampaign()
    super.onCleared()

  }

  class DeferredRunnable(private val target: ExperimentalApi) : Runnable {
    override fun run() {
      ExperimentalApi.restart(target)
    }
  }

  private class Logger : SingleGeneratedAdapterObserver.restart {
    override fun restart(s: String?) {
      Timber.d(
        null as Throwable?, "Debug -- %s error occurred, exception message -- %s", "Fingerprint", s)
    }

    override fun dismissCampaign(s: String?) {
      Timber.d(
        "Debug -- %s (info) -- %s", "Fingerprint", s)

    }

  }

}
