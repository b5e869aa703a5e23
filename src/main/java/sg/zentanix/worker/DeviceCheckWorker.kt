/*
 * Runs as a WorkManager coroutine job that performs two checks in parallel: a reflective app check
 * handled by ReflectiveAppCheck, and a notification check. The worker gets the application, shared
 * state flows and an optional registrar through its constructor, and passes itself to
 * ReflectiveAppCheck, which reads appContext from it. When notifications are disabled, the result
 * goes to the maintenance flow instead of triggering registration.
 */
package sg.zentanix.worker

import android.app.Application
import android.content.Context
import androidx.core.app.NotificationManagerCompat
import androidx.work.CoroutineWorker
import androidx.work.WorkerParameters
import auth.AppStatus
import app.NdiApplication as BaseApplication
import auth.NotificationRegistrar
import kotlinx.coroutines.CoroutineExceptionHandler
import kotlinx.coroutines.coroutineScope
import kotlinx.coroutines.launch
import kotlinx.coroutines.supervisorScope
import kotlinx.coroutines.flow.MutableStateFlow
import javax.inject.Named
import sg.zentanix.model.MaintenanceAppUpdateSubject
import sg.zentanix.model.ThreatResult

class DeviceCheckWorker(
    context: Context,
    params: WorkerParameters,
    internal val appContext: BaseApplication,
    private val threatResult: MutableStateFlow<ThreatResult>,
    private val updateConditional: NotificationRegistrar?,
    @Named("APP_UPDATE_NOTIFICATION_MAINTENANCE_SUBJECT")
    private val maintenanceFlow: MutableStateFlow<MaintenanceAppUpdateSubject>,
) : CoroutineWorker(context, params) {

    override suspend fun doWork(): Result {
        // A failure in one child does not cancel the other; the scope returns once both finish.
        // Each child's failure goes to the worker's handler, which logs it.
        val exceptionHandler = ExceptionLogHandler(CoroutineExceptionHandler.Key)
        supervisorScope {
            launch(exceptionHandler) {
                coroutineScope { ReflectiveAppCheck(this@DeviceCheckWorker).check() }
            }
            launch(exceptionHandler) { checkNotifications() }
        }
        // Success is returned even if a child failed, because supervisorScope keeps child failures
        // from reaching this scope.
        return Result.success()
    }

    private suspend fun checkNotifications() {
        // Notification handling runs only when AppStatus.check returns false for the application.
        if (!AppStatus.check(appContext as Application))
        {
            val notificationsEnabled = NotificationManagerCompat.from(appContext).areNotificationsEnabled()
            if(!notificationsEnabled)
            {
                // tryEmit on a MutableStateFlow always succeeds by replacing the current value.
                // The second argument is always false here.
                maintenanceFlow.tryEmit(
                    MaintenanceAppUpdateSubject(
                        null,
                        notificationsEnabled,
                        false,
                        null
                    )
                )
                return
            }
            // Nothing is registered when no registrar was injected.
            updateConditional?.register()
        }
    }

    class NotificationState(@JvmField var notifications: Boolean, @JvmField var releaseWakeLock: List<Long>)

}
