/*
 * Sends the console log by email: the intent is built off the main thread, then started from the
 * fragment, and any failure is logged and reported in an error dialog tagged with a fixed fragment
 * tag.
 */
package app

import android.content.ActivityNotFoundException
import androidx.navigation.fragment.NavHostFragment
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

/**
 * Builds the log-sending intent on the IO dispatcher and starts it from [fragment].
 * If that fails, an error dialog is shown instead.
 */
suspend fun sendLogs(
    fragment: LogsFragment,
    console: String,
    email: String,
) {
    try {
        // Any exception thrown while building the intent on the IO dispatcher is rethrown here and
        // reaches the catch below.
        val intent = withContext(Dispatchers.IO) {
            createSendLogsIntent(console, email, fragment)
        }

        NavHostFragment.findNavController(fragment).setDefaultImpl()
        fragment.startActivity(intent)
    } catch (exception: Exception) {
        Logger.debug(null, "Debug -- %s failed, message -- %s", "sendingLogs", "Error: $exception")
        // Only an ActivityNotFoundException with a non-blank message shows that message; every
        // other failure, including one from building the intent, falls back to the generic string
        // resource.
        if (exception is ActivityNotFoundException && !exception.message.isNullOrBlank()) {
            val activity = fragment.requireActivity() as HostActivity
            DialogHelper.showDialog(
                activity,
                "SEND_LOGS_ERROR_DIALOG_FRAG_TAG",
                Dialogs.Error.Simple(
                    activity,
                    exception.message
                )
            )
        } else {
            val activity = fragment.requireActivity() as HostActivity
            DialogHelper.showDialog(
                activity,
                "SEND_LOGS_ERROR_DIALOG_FRAG_TAG", Dialogs.Error.Simple(
                    activity,
                    fragment.getString(R.string.error_while_creating_intent)
                )
            )
        }
    }
}
