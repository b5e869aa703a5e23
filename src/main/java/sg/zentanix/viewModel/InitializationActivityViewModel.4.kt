package sg.zentanix.viewModel

import android.app.Application
import androidx.core.app.NotificationManagerCompat
import common.CancelHandle
import common.DefaultImplHolder
import kotlinx.coroutines.flow.MutableStateFlow
import sg.zentanix.model.MaintenanceAppUpdateSubject

class InitializationActivityViewModel(
    application: Application,
    private val updates: MutableStateFlow<MaintenanceAppUpdateSubject>,
    private val implHolder: DefaultImplHolder,
    private val cancel: CancelHandle<Int>
): BasePermissionAndroidViewModel(application) {

    fun checkNotifications() {
        val isEnabled = NotificationManagerCompat.from(mApplication)
                .areNotificationsEnabled()

        if(!isEnabled) {
            // Notifications are turned off for the app
            cancel.post(41)
        } else {
            // With notifications enabled, RESULT_CANCEL_COMPLEX is posted before stubProxy runs;
            // the disabled branch posts 41 and skips stubProxy.
            cancel.post(RESULT_CANCEL_COMPLEX)
            stubProxy()
        }
    }

    fun cancel() {
        when (cancel.current()) {
            // Only a current value of 53 proceeds; every other value, including 40 and 50, posts
            // RESULT_CANCEL_SIMPLE and calls stubProxy.
            53 -> proceed()
            else -> {
                cancel.post(RESULT_CANCEL_SIMPLE)
                stubProxy()
            }
        }
    }

    companion object {
        const val RESULT_CANCEL_COMPLEX = 40;

        const val RESULT_CANCEL_SIMPLE = 50;
    }
}
