/*
 * Unchecked exception with a caller-given message, plus a nested adapter that lets Play Core
 * launch an IntentSender through an Activity.
 */
package sg.zentanix.exception

import android.app.Activity
import android.content.Intent
import android.content.IntentSender
import android.os.Bundle
import com.google.android.play.core.common.IntentSenderForResultStarter

class CheckAppUpdateException(message: String) : RuntimeException(message) {

    /**
     * The internal constructor means only code in the same module can create it.
     */
    class ActivityIntentSenderStarter internal constructor(private val activity: Activity) : IntentSenderForResultStarter {
        override fun startIntentSenderForResult(intentSender: IntentSender, requestCode: Int, fillInIntent: Intent?, flagsMask: Int,  flagsValues: Int, extraFlags: Int, options: Bundle?) {
            // The result returns to the activity's onActivityResult under requestCode.
            activity.startIntentSenderForResult(intentSender, requestCode, fillInIntent, flagsMask, flagsValues, extraFlags )
        }
    }

}
