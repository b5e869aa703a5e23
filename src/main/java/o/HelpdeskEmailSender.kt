/*
 * Offers the user a chooser of mail apps for a message with a given subject and body, without
 * blocking the caller. The one method starts a coroutine in the caller's scope, builds the intents
 * and reads the app label on IO, then returns to that scope's context to start the chooser.
 */
package o

import android.app.Application
import android.content.Context
import android.content.Intent
import androidx.core.app.ActivityCompat
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

internal class HelpdeskEmailSender {
    /**
     * Builds the helpdesk e-mail intent on the IO dispatcher and starts it from [context].
     * Any failure is logged instead of being rethrown.
     */
    internal fun startActivitySync(
        scope: CoroutineScope,
        context: Context,
        subject: String,
        message: String,
        application: Application
    ) {
        // Returns at once; the caller's scope decides when this work is cancelled.
        scope.launch {
            try {
                val intent = withContext(Dispatchers.IO) {
                    val emailIntent = Intent(Intent.ACTION_SEND)
                        .setType("message/rfc822")
                        .putExtra(Intent.EXTRA_SUBJECT, subject)
                        .putExtra(Intent.EXTRA_TEXT, message)
                    // The chooser title is this app's label from the package manager.
                    Intent.createChooser(
                        emailIntent,
                        application.applicationInfo.loadLabel(application.packageManager)
                    )
                }
                // If no activity can handle the intent, the exception is caught below rather than
                // reaching the scope.
                ActivityCompat.startActivity(context, intent, null)
            } catch (exception: Exception) {
                // Both %s placeholders are filled by the method tag and the exception text.
                AppLogger.log(
                    null,
                    "Debug -- %s error occurred, exception message -- %s",
                    "sendEmailToHelpdesk",
                    "Error: $exception"
                )
            }
        }
    }
}
