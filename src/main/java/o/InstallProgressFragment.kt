/*
 * Shows an install-progress screen that navigates to the destination id and arguments stored in
 * its arguments bundle. If the navigator reports that an on-demand install is needed, the fragment
 * keeps that install's monitor in a view model and observes its session status. Each status
 * becomes a call to onProgress, onFailed or onCanceled, or a retried navigate(). The navigated
 * flag is saved and restored so that a recreated fragment does not navigate a second time.
 * SurfaceReleaseCallback, nested here, calls and then clears a controller's release listener.
 */
package o

import android.app.Activity
import android.content.Intent
import android.content.IntentSender
import android.os.Bundle
import android.view.View
import androidx.annotation.LayoutRes
import androidx.fragment.app.Fragment
import androidx.fragment.app.viewModels
import androidx.navigation.dynamicfeatures.fragment.ui.InstallViewModel
import androidx.navigation.fragment.NavHostFragment
import com.google.android.play.core.splitinstall.SplitInstallSessionState
import com.google.android.play.core.splitinstall.model.SplitInstallSessionStatus

/**
 * Abstract fragment that, when attached, will install the on demand feature necessary to navigate
 * to [destinationId]
 *
 * Subclasses should override [onProgress], [onFailed], and [onCanceled].
 */
public abstract class InstallProgressFragment : Fragment {

  /**
   * The view model outlives recreation of the fragment, so an install already in flight is
   * observed again instead of being started a second time.
   */
  private val viewModel: InstallViewModel by viewModels { InstallViewModel.cancel() }
  /**
   * Lazy because the arguments bundle only exists after construction; requireArguments() throws if
   * no arguments were set.
   */
  private val destinationId: Int by lazy { requireArguments().getInt("dfn:destinationId") }
  private val destinationArgs: Bundle? by lazy { requireArguments().getBundle("dfn:destinationArgs") }
  /**
   * Set only when a navigation went through without needing an install; it is persisted in
   * onSaveInstanceState and restored in onCreate.
   */
  private var navigated = false

  public constructor() : super()

  // The content layout is fixed; the given id is not used.
  public constructor(@LayoutRes contentLayoutId: Int) : super(2131558471)

  override fun onCreate(savedInstanceState: Bundle?) {
    super.onCreate(savedInstanceState)
    if (savedInstanceState != null) {
      navigated = savedInstanceState.getBoolean("dfn:navigated", false)
    }
  }

  override fun onViewCreated(
    view: View,
    savedInstanceState: Bundle?
  ) {
    // An earlier instance already navigated, so this one does not navigate again and only calls
    // setDefaultImpl on the controller found for this fragment.
    if (navigated) {
      NavHostFragment.INotificationSideChannel(this).setDefaultImpl()
    } else {
      var monitor = viewModel.INotificationSideChannel
      // A null monitor means no install was started for this view model. navigate() either
      // finishes the navigation, leaving the monitor null so nothing is observed, or stores a new
      // monitor, which the next line reads back.
      if (monitor == null) {
        navigate()
        monitor = viewModel.INotificationSideChannel
      }
      monitor?.let {
        // The observer is tied to the view lifecycle. It also removes itself once the session
        // reaches a terminal status.
        it.status.observe(viewLifecycleOwner, Observer(it))
      }
    }
  }

  protected fun navigate() {
    // A fresh monitor is used for each attempt. After notify returns, its installRequired tells
    // whether the navigator had to start an install first.
    val installMonitor = DynamicInstall.Monitor()
    val extras = InstallExtras(installMonitor)

    NavHostFragment.INotificationSideChannel(this)
        .notify(
            destinationId, destinationArgs,
            null,
            extras
        )

    if (!installMonitor.installRequired) {
      navigated = true
    } else {
      viewModel.INotificationSideChannel = installMonitor
    }
  }

  override fun onSaveInstanceState(outState: Bundle) {
    super.onSaveInstanceState(outState)
    outState.putBoolean("dfn:navigated", navigated)
  }

  override fun onActivityResult(
    requestCode: Int,
    resultCode: Int,
    data: Intent?
  ) {
    super.onActivityResult(requestCode, resultCode, data)
    // Only the user declining the confirmation started with REQUEST_CONFIRM_INSTALL is reported,
    // as a cancel.
    if (requestCode == REQUEST_CONFIRM_INSTALL && resultCode == Activity.RESULT_CANCELED) {
      onCanceled()
    }
  }

  protected abstract fun onProgress(
    downloadedBytes: Long,
    totalBytesToDownload: Long
  )

  protected abstract fun onFailed(errorCode: Int)

  protected abstract fun onCanceled()

  /** Releases the pending surface once it is no longer in use. */
  public class SurfaceReleaseCallback : ResultCallback {
    @JvmField
    public var surfaceCallback: SurfaceViewController.SurfaceCallback? = null

    private constructor()

    public constructor(surfaceCallback: SurfaceViewController.SurfaceCallback?) {
      this.surfaceCallback = surfaceCallback
    }

    // The result is ignored. surfaceCallback must be set, or the !! throws. The listener fires at
    // most once because it is cleared right after being called.
    override fun onResult(result: Any?) {
      val callback = surfaceCallback
      Logger.log("SurfaceViewImpl", "Safe to release surface.")
      val controller = callback!!.owner
      val listener = controller.releaseListener
      if (listener != null) {
        listener.onReleased()
        controller.releaseListener = null
      }
    }
  }

  private inner class Observer(private val adapter: DynamicInstall.Monitor) : StateObserver {
    override fun onChanged(o1: Any?) {
      val sessionState = o1 as SplitInstallSessionState?
          ?: return
      // The observer is detached before dispatch, so nothing after a terminal status reaches these
      // callbacks.
      if (sessionState.hasTerminalStatus()) {
        adapter.status.removeObserver(this)
      }
      when (sessionState.status()) {
        SplitInstallSessionStatus.UNKNOWN -> {
          onFailed(GENERIC_ERROR_CODE)
        }
        SplitInstallSessionStatus.INSTALLED -> {
          // Retries the navigation now that the module is installed. If the navigator no longer
          // asks for an install, navigated becomes true.
          navigate()
        }
        SplitInstallSessionStatus.FAILED -> {
          onFailed(sessionState.errorCode())
        }
        SplitInstallSessionStatus.CANCELED -> {
          onCanceled()
        }
        // CANCELING is reported as progress; onCanceled runs only once CANCELED arrives.
        SplitInstallSessionStatus.PENDING,
        SplitInstallSessionStatus.DOWNLOADING,
        SplitInstallSessionStatus.DOWNLOADED,
        SplitInstallSessionStatus.INSTALLING,
        SplitInstallSessionStatus.CANCELING -> {
          onProgress(
              sessionState.bytesDownloaded(),
              sessionState.totalBytesToDownload()
          )
        }
        SplitInstallSessionStatus.REQUIRES_USER_CONFIRMATION -> {
          try {
            // The request code routes the user's answer to onActivityResult. A missing resolution
            // intent passes a null sender.
            startIntentSenderForResult(
                sessionState.resolutionIntent()?.intentSender,
                REQUEST_CONFIRM_INSTALL, null, 0, 0, 0, null
            )
          } catch (ignored: IntentSender.SendIntentException) {
            onFailed(GENERIC_ERROR_CODE)
          }
        }
      }
    }
  }

  private companion object {
    private const val REQUEST_CONFIRM_INSTALL: Int = 1
    /**
     * Used both for UNKNOWN and when the confirmation intent cannot be sent.
     */
    private const val GENERIC_ERROR_CODE: Int = -100
  }
}
