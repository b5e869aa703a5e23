package sg.zentanix.viewModel

import android.app.Application
import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.CoroutineExceptionHandler
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.launch
import kotlinx.coroutines.withTimeoutOrNull
import o.AppConfig
import o.LiveEvent
import o.NetworkChecker
import sg.zentanix.exception.NoNetworkException
import sg.zentanix.model.MaintenanceAppUpdateSubject
import timber.log.Timber

class InitializationActivityViewModel(application: Application) :
        BasePermissionAndroidViewModel(application) {
    private val appConfigProvider: AppConfig.Provider
    private val maintenanceAppUpdate: MutableStateFlow<MaintenanceAppUpdateSubject>
    private val updateState: LiveEvent<Int>

    private fun checkUpdateMaintenance() {
        // Runs on the IO dispatcher. Failures go to handleError, not the caller.
        viewModelScope.launch(CoroutineExceptionHandler { _, throwable -> handleError(throwable) } + Dispatchers.IO) {
            if (!NetworkChecker.isNetworkAvailable(mApplication)) {
                Timber.d("Debug -- %s failed, message -- %s", "checkUpdateMaintenance", "No Network")
                // Thrown rather than returned so the exception handler passes it to handleError.
                throw NoNetworkException()
            }
            // Gives up after 5000 ms. A timeout yields a null status rather than an exception, and
            // that null still goes to handleMaintenanceAppUpdate.
            val status = withTimeoutOrNull(5000L) { splitCompactApis() }
            "checkUpdateMaintenanceObject = $status"
            handleMaintenanceAppUpdate(
                updateState,
                appConfigProvider,
                status,
                { showMaintenance(it) },
                { proceed() }
            )
        }
    }
}
