/*
 * Launches an e-service from a fragment, posting AuthResult to run once the view is attached.
 * openEService resolves a service string into an intent and starts it over the host activity with
 * custom animations. After a start, it logs an analytics event for the item in the launch
 * arguments and pops itself off the back stack. An unresolvable service navigates to
 * LaunchDirections.Action(1) instead, and a blank service or missing activity shows an error
 * dialog with a code.
 */
package app

import o.BaseFragment
import android.content.ActivityNotFoundException
import android.os.Bundle
import android.view.View
import androidx.fragment.app.Fragment
import sg.zentanix.model.EserviceItem

class EServiceLaunchFragment : BaseFragment() {
    private var buffer: BufferHolder? = null
    var isActive = false
    var notifyFlag = false

    private val cancelHolder: ValueHolder = ArgsHolder()


    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Posting defers AuthResult until the view is attached to its window, rather than running
        // it during view creation.
        view.post(
            AuthResult(this)
        )
    }

    private fun showRedirectError(indicator: String?) {
        val message: String = SettingsActivity.localizer.getString("eservices_unable_to_redirect_message")
        val title: String = SettingsActivity.localizer.getString("eservices_unable_to_redirect_title")
        ErrorDialog.show(
            this as Fragment, title, message, indicator, null as View?
        )
    }

    override fun onResume() {
        super.onResume()
        // Disables the controller on every resume, if findController returns one.
        findController()?.setEnabled(false)
    }

    private fun openEService(service: String?) {
        // A null, empty or blank service skips resolution and shows the "87-B099" error.
        if (service != null && !TextChecks.isBlank(service)) {
            EServiceIntents.resolve(
                service, (parentActivity as HostActivity), IntentConfig.KEYS
            )?.let { intent ->
                try {
                    androidx.core.app.ActivityCompat.startActivity(
                        (parentActivity as HostActivity), intent, androidx.core.app.ActivityOptionsCompat.makeCustomAnimation(
                            (parentActivity as HostActivity),
                            com.tvapp.vcipher.R.anim.nav_default_enter_anim,
                            com.tvapp.vcipher.R.anim.nav_default_pop_exit_anim
                        ).toBundle()
                    )
                    // The cast assumes cancelHolder holds LaunchArgs; any other value throws
                    // outside the catch below.
                    val eService: EserviceItem? = ((cancelHolder as ArgsHolder).getValue() as LaunchArgs).eserviceItem
                    eService?.let {
                        val eServiceId = it.getEServiceId()
                        if (eServiceId != null) {
                            // tracking requires the analytics instance to be set
                            if (analytics == null) throw NullPointerException()
                            EventTracker.logEvent("eservice", EventParams.forEService(eServiceId))
                        }
                    }
                    // Popping only after a successful start means returning from the e-service
                    // does not land on this fragment again.
                    androidx.navigation.fragment.NavHostFragment.findNavController(this).popBackStack()
                } catch (e: ActivityNotFoundException) {
                    // Only a missing activity is caught; tracking and the pop are then skipped.
                    showRedirectError("87-W001")
                }
            } ?: (LaunchDirections.Action(1) as NavTarget).let { target ->
                androidx.navigation.fragment.NavHostFragment.findNavController(this)
                    .navigate(target.actionId(), target.arguments(), null, null)
            }
        } else {
            showRedirectError("87-B099")
        }
    }
}
