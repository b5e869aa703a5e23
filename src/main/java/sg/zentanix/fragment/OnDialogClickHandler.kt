/*
 * Handles a dialog click for the fragment. It builds a contact intent from the view model, calls
 * Lf() on the fragment's nav controller and then starts that intent as an activity. Any exception
 * is logged and answered with an error dialog instead.
 */
package sg.zentanix.fragment

import sg.zentanix.sp.R
import androidx.navigation.fragment.NavHostFragment
import timber.log.Timber
import android.content.ActivityNotFoundException
import kotlin.text.isBlank
import common.DialogFactory

/**
 * Wrappers to allow forward calls from dialog PopUp click events to
 * the [CdiProfileCategoryFragment] class
 */

suspend fun handleDialogClick( fragment: CdiProfileCategoryFragment) {
    try {
        val bugReportActivity = fragment.viewModel.buildContactUsIntent(
            "404"
        )
        NavHostFragment.findNavController(fragment).Lf()
        fragment.startActivity(bugReportActivity)
    } catch (e: Exception) {
        Timber.d(
            null,
            "Debug -- %s failed, message -- %s",
            "sendingLogs",
            "Error: $e"
        )
        // An ActivityNotFoundException with a non-blank message shows the app-not-found title and
        // message from enContext. Every other failure, including one with a null or blank message,
        // shows only the generic error text from the fragment's resources.
        if (e is ActivityNotFoundException && e.message?.isBlank() == false) {
            DialogFactory.showDialog(
                context = fragment.requireContext(),
                navController = NavHostFragment.findNavController(fragment),
                title = fragment.enContext.getString(R.string.appNotFoundTitle),
                message = fragment.enContext.getString(R.string.appNotFoundMessage)
            )
        } else {
            DialogFactory.showDialog(
                context = fragment.requireContext(),
                navController = NavHostFragment.findNavController(fragment),
                message = fragment.getString(R.string.genericError)
            )
        }
    }
}
