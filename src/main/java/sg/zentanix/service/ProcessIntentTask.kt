// Copy of firebase-messaging's EnhancedIntentService processIntent lambda, once nested in
// NdiRequestAssertionInterceptor.5.kt (NdiGrant.ProcessIntentTask); the library is used.
package sg.zentanix.service

import android.content.Intent
import com.google.android.gms.tasks.TaskCompletionSource
import com.google.firebase.messaging.EnhancedIntentService

class ProcessIntentTask(
    private val service: EnhancedIntentService,
    private val intent: Intent,
    private val taskSource: TaskCompletionSource<Void>,
) : Runnable {
    override fun run() {
        service.`_lambda$processIntent$0$EnhancedIntentService`(intent, taskSource)
    }
}
