package sg.zentanix.viewModel

import android.app.Application
import android.content.SharedPreferences
import android.graphics.Color
import android.os.Looper
import android.text.TextUtils
import android.view.View
import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import kotlin.jvm.internal.Lambda
import kotlinx.coroutines.flow.MutableStateFlow
import com.google.firebase.analytics.connector.AnalyticsConnector
import o.CurrentTimeProvider
import androidx.lifecycle.SavedStateHandle
import o.AnalyticsTracker
import sg.zentanix.model.MaintenanceAppUpdateSubject
import sg.zentanix.model.MaintenanceObj
import javax.inject.Inject
import javax.inject.Named
import android.content.Context
import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.CoroutineExceptionHandler
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import app.HiddenClasses
import o.UserDataReader
import androidx.core.app.NotificationManagerCompat
import kotlinx.coroutines.withTimeoutOrNull
import o.NetworkChecker
import o.LiveEvent
import sg.zentanix.exception.NoNetworkException
import timber.log.Timber
import support.UserNameValidator
import auth.MaintenanceConfig
import auth.MaintenanceHandler
import app.NdiApplication

class InitializationActivityViewModel @Inject constructor(
    application: NdiApplication,
    badgeIconType: SavedStateHandle,
    private val userProperty: AnalyticsConnector.ConditionalUserProperty,
    private val prefs: SharedPreferences,
    editor: SharedPreferences.Editor,
    int32Writer: AnalyticsTracker,
    @Named("APP_UPDATE_NOTIFICATION_MAINTENANCE_SUBJECT")
    internal val appUpdateSubject: MutableStateFlow<MaintenanceAppUpdateSubject?>,
    private val maintenanceConfig: MaintenanceConfig.Provider,
) : BasePermissionAndroidViewModel(application as Application) {
    private class AppUpdateBlock(private val model: InitializationActivityViewModel) :
        Lambda<Any?>(0), () -> Any? {
        /**
         * Builds the value with a factory read from a static field and passes it this view model's
         * Application.
         */
        override fun invoke(): Any? {
            // The factory is looked up reflectively and creates the instance for this application.
            val factory = (HiddenClasses.load(
                TextUtils.indexOf("", '0', 0) + 87,
                View.resolveSizeAndState(0, 0, 0) + 21,
                Color.green(0).toChar()
            ) as Class<*>)
                .getField("INotificationSideChannel").get(null) as CurrentTimeProvider.Factory
            val owner: AndroidViewModel = model
            val application: Application = owner.getApplication()
            return factory.create(application)
        }
    }

    private val provider: Lazy<Any?> = lazy(AppUpdateBlock(this))

    private var requestCode = 51

    internal val initEvent = LiveEvent<Int>()

    /**
     * Null until setMaintenance supplies an object.
     */
    private var maintenance: MaintenanceObj? = null

    fun setMaintenance(obj: MaintenanceObj?) {
        maintenance = obj
    }

    fun currentMaintenance(): MaintenanceObj? {
        return maintenance
    }

    fun initEvents(): LiveData<Int> {
        return initEvent
    }

    init {
        // The flow is injected and may hold a value set earlier; clearing it gives this instance a
        // null start.
        if (appUpdateSubject.value != null) {
            appUpdateSubject.value = null
        }

        // Setup runs before the terms check, so it has run whichever branch follows.
        copyTouAcceptance(application as Application, editor)

        // A missing "touAccept" key counts as not accepted, so a first launch takes the else
        // branch.
        if (prefs.getBoolean("touAccept", false)) {
            proceedAfterTermsAccepted()
        } else {
            // Event 1 means the terms still need accepting.
            initEvent.setValue(1)
        }
    }

    // Calls a no-argument method of a class that is resolved at runtime and rethrows the method's own exception
    private fun callHidden(key: Char, offset: Int, length: Int, methodName: String, target: Any?): Any? =
        try {
            (HiddenClasses.load(offset, length, key) as Class<*>).getMethod(methodName).invoke(target)
        } catch (e: Throwable) {
            // Method.invoke wraps whatever the target throws in InvocationTargetException, so the
            // cause is rethrown instead.
            throw e.cause ?: e
        }

    private fun storedPreferences(): SharedPreferences =
        callHidden('\u0000', 86, 21, "cancel", provider.value) as SharedPreferences

    fun setDefaultImpl() {
        val onboardingCheck = (HiddenClasses.load(16, 19, '\uA9CA') as Class<*>)
            .getField("asBinder").get(null)
        if (callHidden('\uA9CA', 16, 19, "INotificationSideChannel", onboardingCheck) as Boolean) {
            // Failures inside this coroutine are only printed, so no event is posted when the read
            // throws.
            viewModelScope.launch(CoroutineExceptionHandler { _, throwable ->
                throwable.printStackTrace()
            } + Dispatchers.IO) {
                val result = UserDataReader.read(provider.value, getApplication<Application>() as Context)
                // A null or blank result counts as no stored data and yields event 24.
                if (!result.isNullOrBlank()) {
                    onStoredDataFound()
                    // A missing APP_LOCKED reads as 0, so only -1 and 1 give their own events;
                    // every other value gives 20 here and 21 below.
                    when (prefs.getInt("APP_LOCKED", 0)) {
                        -1 -> initEvent.postValue(23)
                        1 -> initEvent.postValue(22)
                        else -> initEvent.postValue(20)
                    }
                } else {
                    initEvent.postValue(24)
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
                initEvent.setValue(24)
            } else {
                when (prefs.getInt("APP_LOCKED", 0)) {
                    -1 -> initEvent.setValue(23)
                    1 -> initEvent.setValue(22)
                    else -> initEvent.setValue(21)
                }
            }
        }
    }

    /** The terms are accepted: the update and maintenance check runs next. */
    fun proceedAfterTermsAccepted() {
        checkUpdateMaintenance()
    }

    /** The update and maintenance check let the start go on: the notifications are checked next. */
    fun proceed() {
        checkNotifications()
    }

    /** The last step of the start: the stored user decides the screen (codes 20 to 24). */
    private fun stubProxy() {
        setDefaultImpl()
    }

    /** A user stored by an earlier install is found: its name is kept in the form it is read back in. */
    private fun onStoredDataFound() {
        normalizeStoredUserName(this)
    }

    /** A maintenance notice from the check is kept for the screen that shows it. */
    private fun showMaintenance(obj: MaintenanceObj) {
        setMaintenance(obj)
    }

    /** The update and maintenance check failed (no network, or the notice could not be read): 58. */
    fun handleError(throwable: Throwable) {
        initEvent.postValue(58)
    }

    /** Waits for the update and maintenance notice that the app's start-up check publishes. */
    private suspend fun splitCompactApis(): MaintenanceAppUpdateSubject? =
        AwaitFirstValue(this).invoke(viewModelScope) as MaintenanceAppUpdateSubject?

    fun checkNotifications() {
        val isEnabled = NotificationManagerCompat.from(getApplication<Application>())
                .areNotificationsEnabled()

        if(!isEnabled) {
            // Notifications are turned off for the app
            initEvent.postValue(41)
        } else {
            // With notifications enabled, RESULT_CANCEL_COMPLEX goes out before stubProxy runs: set
            // on the main thread, posted from the update check's IO thread (where setValue throws);
            // the disabled branch posts 41 and skips stubProxy.
            if (Looper.myLooper() == Looper.getMainLooper()) {
                initEvent.setValue(RESULT_CANCEL_COMPLEX)
            } else {
                initEvent.postValue(RESULT_CANCEL_COMPLEX)
            }
            stubProxy()
        }
    }

    fun cancel() {
        when (initEvent.value) {
            // Only a current value of 53 proceeds; every other value, including 40 and 50, posts
            // RESULT_CANCEL_SIMPLE and calls stubProxy.
            53 -> proceed()
            else -> {
                initEvent.postValue(RESULT_CANCEL_SIMPLE)
                stubProxy()
            }
        }
    }

    companion object {
        const val RESULT_CANCEL_COMPLEX = 40;

        const val RESULT_CANCEL_SIMPLE = 50;

        /**
         * Store the saved user name in lower case when it passes the check
         */
        @JvmStatic
        fun normalizeStoredUserName(model: InitializationActivityViewModel) {
            // Throws NullPointerException if preferenceProvider has not been set before this call.
            val store = model.provider.value
            // The store's accessors are resolved and called through reflection
            val sharedPreferences = try {
                (HiddenClasses.load(86, 21, 0.toChar()) as Class<*>)
                    .getMethod("cancel")
                    .invoke(store) as SharedPreferences
            } catch (e: Throwable) {
                // Reflection wraps the callee's exception, so the underlying cause is rethrown to
                // keep the real error visible to callers.
                throw e.cause ?: e
            }

            // A missing name reads as an empty string, so the validator never receives null.
            val userName = sharedPreferences.getString("user_name", null) ?: ""

            // Names that fail the check are left exactly as stored.
            if (UserNameValidator.isValid(userName)) {
                val editorStore = model.provider.value
                val editor = try {
                    (HiddenClasses.load(86, 21, 0.toChar()) as Class<*>)
                        .getMethod("INotificationSideChannel")
                        .invoke(editorStore) as SharedPreferences.Editor
                } catch (e: Throwable) {
                    throw e.cause ?: e
                }
                editor.putString("user_name", userName.lowercase()).apply()
            }
        }

        /**************************TERMS OF USE SECTION START************/

        /**
         * Copy the stored terms of use acceptance into the given editor, if one is stored
         */
        fun copyTouAcceptance(application: Application, editor: SharedPreferences.Editor) {
            // Retrieve the data from the shared preferences file
            val sharedPreferences = application.getSharedPreferences(
                "appPreference",
                Context.MODE_PRIVATE
            )

            // Copy only when the key exists, so a missing acceptance stays missing rather than
            // becoming the default true.
            if (sharedPreferences.contains("touAccept")) {
                editor.putBoolean(
                    "touAccept",
                    sharedPreferences.getBoolean("touAccept", true)
                ).apply()
            }
        }

        /**
         * Hands [notificationSubject] to [MaintenanceHandler] with callbacks that post event codes
         * to [cancelDep]; posts 60 when there is no subject.
         */
        fun handleMaintenanceSubject(
            cancelDep: MutableLiveData<Int>,
            sideChannel: MaintenanceConfig.Provider,
            notificationSubject: MaintenanceAppUpdateSubject?,
            notification: (MaintenanceObj) -> Unit,
            allowed: (Int) -> Unit
        ) {
            // With no subject, 60 is posted and the method returns before MaintenanceHandler is
            // called, so none of the callbacks below can fire.
            val subject = notificationSubject ?: run {
                cancelDep.postValue(60)
                return
            }

            // Posts 54 for true and 53 for false.
            val notifyCallback: (Boolean) -> Unit = { allowedFlag ->
                cancelDep.postValue(if (allowedFlag) 54 else 53)
            }

            val cancelCallback: () -> Unit = {
                cancelDep.postValue(58)
            }

            val notifyEventCallback: () -> Unit = {
                cancelDep.postValue(52)
            }

            val bindCallback: () -> Unit = {
                cancelDep.postValue(51)
            }

            val closeCallback: () -> Unit = {
                cancelDep.postValue(59)
            }

            // notification receives the update before the event is posted: 56 when
            // updated.inMaintenance is false, 57 when true.
            val maintenanceCallback: (MaintenanceObj) -> Unit = { updated ->
                notification(updated)
                cancelDep.postValue(if (!updated.inMaintenance) 56 else 57)
            }

            // Failure codes go only to allowed; nothing is posted to cancelDep for them.
            val failCallback: (Int) -> Unit = { code ->
                allowed(code)
            }

            MaintenanceHandler.handle(
                subject,
                sideChannel,
                notifyCallback,
                cancelCallback,
                notifyEventCallback,
                bindCallback,
                closeCallback,
                maintenanceCallback,
                failCallback
            )
        }
    }

    private fun checkUpdateMaintenance() {
        // Runs on the IO dispatcher. Failures go to handleError, not the caller.
        viewModelScope.launch(InitializationExceptionHandler(CoroutineExceptionHandler.Key, "checkUpdateMaintenance", this) + Dispatchers.IO) {
            if (!NetworkChecker.isNetworkAvailable(getApplication<Application>())) {
                Timber.d("Debug -- %s failed, message -- %s", "checkUpdateMaintenance", "No Network")
                // Thrown rather than returned so the exception handler passes it to handleError.
                throw NoNetworkException()
            }
            // Gives up after 5000 ms. A timeout yields a null status rather than an exception, and
            // that null still goes to handleMaintenanceAppUpdate.
            val status = withTimeoutOrNull(5000L) { splitCompactApis() }
            "checkUpdateMaintenanceObject = $status"
            handleMaintenanceSubject(
                initEvent,
                maintenanceConfig,
                status,
                { showMaintenance(it) },
                { proceed() }
            )
        }
    }


    /**************************TERMS OF USE SECTION END************/

}
