package sg.zentanix.viewModel

import android.app.Application
import android.content.Context
import android.content.SharedPreferences
import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.CoroutineExceptionHandler
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.launch
import o.AnalyticsConnector
import o.ClassResolver
import o.EventLiveData
import o.UserDataReader
import sg.zentanix.model.MaintenanceAppUpdateSubject

class InitializationActivityViewModel(application: Application) :
    BasePermissionAndroidViewModel(application) {

    private val conditionalUserProperty: AnalyticsConnector.ConditionalUserProperty
    private val preferences: SharedPreferences
    private val maintenanceAppUpdateSubject: MutableStateFlow<MaintenanceAppUpdateSubject>
    private val preferencesProvider: Lazy<Any>
    private val events: EventLiveData<Int>

    // Calls a no-argument method of a class that is resolved at runtime and rethrows the method's own exception
    private fun callHidden(key: Char, offset: Int, length: Int, methodName: String, target: Any?): Any? =
        try {
            (ClassResolver.resolve(key, offset, length) as Class<*>).getMethod(methodName).invoke(target)
        } catch (e: Throwable) {
            // Method.invoke wraps whatever the target throws in InvocationTargetException, so the
            // cause is rethrown instead.
            throw e.cause ?: e
        }

    private fun storedPreferences(): SharedPreferences =
        callHidden('\u0000', 86, 21, "cancel", preferencesProvider.value) as SharedPreferences

    fun setDefaultImpl() {
        val onboardingCheck = (ClassResolver.resolve('\uA9CA', 16, 19) as Class<*>)
            .getField("asBinder").get(null)
        if (callHidden('\uA9CA', 16, 19, "INotificationSideChannel", onboardingCheck) as Boolean) {
            // Failures inside this coroutine are only printed, so no event is posted when the read
            // throws.
            viewModelScope.launch(CoroutineExceptionHandler { _, throwable ->
                throwable.printStackTrace()
            } + Dispatchers.IO) {
                val result = UserDataReader.read(preferencesProvider.value, mApplication as Context)
                // A null or blank result counts as no stored data and yields event 24.
                if (!result.isNullOrBlank()) {
                    onStoredDataFound()
                    // A missing APP_LOCKED reads as 0, so only -1 and 1 give their own events;
                    // every other value gives 20 here and 21 below.
                    when (preferences.getInt("APP_LOCKED", 0)) {
                        -1 -> events.postEvent(23)
                        1 -> events.postEvent(22)
                        else -> events.postEvent(20)
                    }
                } else {
                    events.postEvent(24)
                }
            }
        } else {
            // All four keys must be present; if any one is absent, the lock state decides the
            // event.
            if (storedPreferences().contains("user_name")
                && storedPreferences().contains("user_id")
                && storedPreferences().contains("myinfo")
                && storedPreferences().contains("dob")
            ) {
                events.setEvent(24)
            } else {
                when (preferences.getInt("APP_LOCKED", 0)) {
                    -1 -> events.setEvent(23)
                    1 -> events.setEvent(22)
                    else -> events.setEvent(21)
                }
            }
        }
    }

}
