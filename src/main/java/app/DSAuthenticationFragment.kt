/*
 * Drives an authentication screen: it reads an auth result from a lazily obtained view model,
 * navigates to a PIN check, and shows either a retryable or a fatal failure dialog through the
 * navigation controller. ToggleHandler reacts to a boolean state change by enabling its controller
 * and cancelling a queued runnable, or by disabling it and maybe refreshing its target.
 * handleDecline records a decline event and may close the host activity.
 */
package app

import o.BaseFragment
import androidx.navigation.fragment.NavHostFragment
import sg.zentanix.R
import sg.zentanix.model.NavComponentCustomDialogFragmentArguments
import sg.zentanix.viewModel.DSAuthenticationFragmentViewModel

class DSAuthenticationFragment : BaseFragment() {
    /**
     * Nullable, but stopLoading dereferences it with !!, so calling that without a binding throws.
     */
    private var binding: AuthenticationBinding? = null

    private val stateObserver: StateObserver = StateObserver()

    val viewModel: LazyValue = LazyValue()
    private val sharedViewModel: LazyValue = LazyValue()

    /**
     * The no-arg constructor is private, so instances come only from the secondary constructor
     * that stores the controller that onStateChanged later dereferences with !!.
     */
    class ToggleHandler private constructor() : StateHost.Listener {
        private var controller: ToggleController? = null

        constructor(controller: ToggleController) : this() {
            this.controller = controller
        }

        // True enables the controller and returns early; false disables it and refreshes the
        // target only when shouldRefresh says so.
        override fun onStateChanged(shouldPostHide: Boolean) {
            if (shouldPostHide) {
                ToggleController.setEnabled(controller!!, true)
                // Drop the pending delayed action.
                val delayedTask = controller!!.delayedTask
                delayedTask.handler.removeCallbacks(delayedTask.runnable)
                return
            }

            ToggleController.setEnabled(controller!!, false)
            if (ToggleController.shouldRefresh(controller!!)) {
                ToggleController.getTarget(controller!!).refresh()
            }
        }
    }

    private fun navigateToPinCheck() {
        val purpose = getString(R.string.go_to_pin)

        // The first argument is the fixed purpose key and the third is the localized text; the
        // other two are left null.
        val directions = DSAuthenticationDirections.ToPinCheck("PURPOSE_CHECK_PIN", null, purpose, null)

        NavHostFragment.findNavController(this).navigate(directions.actionId, directions.arguments, null, null)
    }

    private fun stopLoading() {
        binding!!.setLoading(false)
        binding!!.asBinder()
    }

    /**
     * This dialog offers both an OK button and a close-app button, and neither back press nor an
     * outside touch dismisses it.
     */
    private fun showProcessFailDialog() {
        val title = getString(R.string.generic_error_title)
        val body = getString(R.string.general_failure_description)
        val button = getString(R.string.ok_button)
        val closeButton = getString(R.string.close_app)
        val tag = "PROCESS_FAIL_DIALOG_TAG"

        val directions = CustomDialogDirections.ShowCustomDialog(
            NavComponentCustomDialogFragmentArguments.GenericDialog(
                dialogTitle = title,
                contentText = body,
                positiveText = button,
                negativeText = closeButton,
                cancelable = false,
                cancelableOnOutsideTouch = false,
                ownFragmentTag = tag
            )
        )

        NavHostFragment.findNavController(
            this
        ).navigate(directions.actionId, directions.arguments, null, null)
    }

    /**
     * Unlike the process-fail dialog, only a close-app button is given, with no negative button.
     */
    private fun showProcessFatalFailDialog() {
        val title = getString(R.string.generic_error_title)
        val body = getString(R.string.general_failure_description)
        val button = getString(R.string.close_app)
        val tag = "PROCESS_FATAL_FAIL_DIALOG_TAG"

        val directions = CustomDialogDirections.ShowCustomDialog(
            NavComponentCustomDialogFragmentArguments.GenericDialog(
                dialogTitle = title,
                contentText = body,
                positiveText = button,
                cancelable = false,
                cancelableOnOutsideTouch = false,
                ownFragmentTag = tag
            )
        )

        NavHostFragment.findNavController(
            this
        ).navigate(directions.actionId, directions.arguments, null, null)
    }

    companion object {
        // Returns true when the host activity was closed.
        fun handleDecline(it: DSAuthenticationFragment): Boolean {
            var hasError = false

            // If no result has been posted yet, errorResult becomes null, which is not 41, so the
            // decline is still tracked.
            val dsAuthToken = (it.viewModel.get() as DSAuthenticationFragmentViewModel).getAuthResult().value

            val errorResult = dsAuthToken?.first

            // The decline is tracked for every result except code 41.
            if (errorResult != 41) {
                // A missing analytics object throws here before the activity-closing check runs.
                val intEvent = it.analytics ?: throw NullPointerException()
                AnalyticsEvents.track(intEvent, "dss_no")
            }

            // When closeOnDecline is false, nothing is closed and the method returns false.
            if (it.parentActivity.closeOnDecline) {
                ActivityCloser.close(it.requireActivity())
                hasError = true
            }
            return hasError
        }
    }
}
