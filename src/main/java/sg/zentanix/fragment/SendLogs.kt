/*
 * Launches an activity from an intent that the view model supplies, closing the navigation
 * controller first. Any failure is turned into a dialog.
 */
package sg.zentanix.fragment

import sg.zentanix.sp.R
import androidx.navigation.fragment.NavHostFragment
import timber.log.Timber
import android.content.ActivityNotFoundException
import android.content.Intent
import common.DialogFactory

private suspend fun CdiProfileMainFragment.sendLogs() {
    try {
        // The cast throws if the view model returns anything other than an Intent, and that case
        // lands in the generic-error branch below.
        val activity = viewModel.fetchIntent("404") as Intent
        NavHostFragment.findNavController(this).close()
        startActivity(activity)
    } catch (exception: Exception) {
        Timber.d(null as Throwable?, "Debug -- %s failed, message -- %s", "sendingLogs", "Error: $exception")
        // A missing activity with a non-blank message gets the titled not-found dialog. A blank or
        // null message, or any other exception, falls back to the generic error dialog.
        if (exception is ActivityNotFoundException) {
            val errorMessage = exception.message
            if (!errorMessage.isNullOrBlank()) {
                DialogFactory.showTitledDialog(
                    requireContext(),
                    NavHostFragment.findNavController(this),
                    enContext.getString(R.string.activity_not_found_title),
                    enContext.getString(R.string.activity_not_found_message),
                )
            } else {
                DialogFactory.showDialog(
                    requireContext(),
                    NavHostFragment.findNavController(this),
                    message = enContext.getString(R.string.generic_error_message),
                )
            }
        } else {
            DialogFactory.showDialog(
                requireContext(),
                NavHostFragment.findNavController(this),
                message = enContext.getString(R.string.generic_error_message),
            )
        }
    }
}
