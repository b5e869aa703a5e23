package sg.zentanix.viewModel

import android.app.Application
import android.content.SharedPreferences
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.util.Base64
import common.aBc_
import android.telephony.cdma.CdmaCellLocation
import android.text.TextUtils
import android.view.KeyEvent
import androidx.lifecycle.viewModelScope
import core.ApplicationAccess
import o.ReflectionCache as ClassResolver
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.launch
import sg.zentanix.db.SecureMyInfoDB
import sg.zentanix.model.MaintenanceAppUpdateSubject
import timber.log.Timber
import javax.inject.Inject
import javax.inject.Named
import app.NdiApplication

class DashBoardActivityViewModel @Inject constructor(
    context: NdiApplication,
    @Named("APP_UPDATE_NOTIFICATION_MAINTENANCE_SUBJECT") val appUpdateNotificationSubject: MutableStateFlow<MaintenanceAppUpdateSubject>,
    internal val userRepository: SecureMyInfoDB,
    @Named("INBOX_PN_SHARED_FLOW") private val inboxPnSharedFlow: SharedFlow<Boolean>
) : BasePermissionAndroidViewModel(context as Application) {
    /** True while the dashboard was opened from an inbox push notification and has not shown it yet. */
    val inboxPnFlow = MutableStateFlow<Boolean?>(null)

    /**
     * home: whether the user keeps the ID cards and the name hidden on every screen (the setting
     * "always hide"); the screens of the dashboard share it through this view model.
     */
    val alwaysHideIdCardsFlow = MutableStateFlow(false)

    /**
     * qrscan: the dashboard's top-bar title that its screens show over their own pages (the QR
     * scan's info page), and whether it is hidden there (an empty title instead).
     */
    val isToolbarTitleHidden = MutableStateFlow(false)
    var toolbarTitle: String? = null

    /** eservice: a message the e-service screen shows once in its snackbar when it next opens. */
    private val pendingSnackbarFlow = MutableStateFlow(false)

    fun pendingSnackbar(): StateFlow<Boolean> = pendingSnackbarFlow

    fun setPendingSnackbar(pending: Boolean) {
        pendingSnackbarFlow.value = pending
    }

    fun getAlwaysHideIdCardsFlow(): StateFlow<Boolean> = alwaysHideIdCardsFlow

    /** home: whether the user's name shows masked: it follows [alwaysHideIdCardsFlow]. */
    val nameMaskFlow: StateFlow<Boolean> get() = alwaysHideIdCardsFlow

    /** The holder of the user's stored preferences, reached through [applicationDependency]. */
    val preferencesProvider: Any? get() = applicationDependency.value

    /** Takes each "opened from an inbox push" signal into [inboxPnFlow]; runs until cancelled. */
    suspend fun collectInboxRefresh() {
        inboxPnSharedFlow.collect { inboxPnFlow.value = it }
    }

    /**
     * Computed on first access of value, then reused for this view model; the default lazy mode
     * synchronizes that first computation. A failed lookup or cast throws to whoever reads it.
     */
    val applicationDependency: Lazy<Any?> = lazy {
        // The accessor is read from a static field of a class resolved at runtime
        val accessor = (ClassResolver.resolve(
            CdmaCellLocation.convertQuartSecToDecDegrees(0).compareTo(0.0).toChar(),
            86 - (KeyEvent.getMaxKeyCode() shr 16),
            20 - TextUtils.indexOf("", '0')
        ) as Class<*>).getField("INotificationSideChannel").get(null) as ApplicationAccess.Accessor
        accessor.resolve(getApplication<Application>())
    }

    // settings: the settings screen's profile header: the user's name and photo, kept in the user's stored preferences that [preferencesProvider] holds (a
    // hidden class: reading them fails there, as the code does without it).
    private fun userPreferences(): SharedPreferences = preferencesProvider!!.aBc_()

    val userName: String get() = userPreferences().getString("user_name", null).orEmpty()

    /** The user's photo (kept Base64-encoded), or none, when the header shows no image. */
    val photoOrDefault: Bitmap?
        get() = userPreferences().getString("user_photo", null)?.let { encoded ->
            val bytes = Base64.decode(encoded, Base64.DEFAULT)
            BitmapFactory.decodeByteArray(bytes, 0, bytes.size)
        }

    // signing: the consent screens' time limit. A screen schedules it under its own key once its
    // consent shows; when the time is up the key is published in [screenTimeoutState] and the screen
    // holding that key closes itself. A screen that ends first cancels it. One runs at a time.
    private val screenTimeoutFlow = MutableStateFlow<String?>(null)
    val screenTimeoutState: StateFlow<String?> = screenTimeoutFlow
    private var screenTimeoutJob: Job? = null

    fun scheduleScreenTimeout(key: String) {
        screenTimeoutJob?.cancel()
        screenTimeoutFlow.value = null
        screenTimeoutJob = viewModelScope.launch {
            delay(SCREEN_TIMEOUT_MS)
            screenTimeoutFlow.value = key
        }
    }

    fun cancelScreenTimeout() {
        screenTimeoutJob?.cancel()
        screenTimeoutJob = null
        screenTimeoutFlow.value = null
    }

    fun loadMyInfoDB() {

        // Runs in viewModelScope, so the load is cancelled when this view model is cleared.
        viewModelScope.launch {
            try {
                // Skips reloading a database that is already loaded.
                if (!userRepository.isOpen) {
                    userRepository.getRawPersonDao().getPersonData(100000)
                }
            } catch (e: Exception) {
                Timber.w(null as Throwable?, "Debug -- %s (warning) -- %s", "loadMyInfoDB", "Exception: $e")
            }
        }
    }

    private companion object {
        // signing: how long a consent screen may stay open
        const val SCREEN_TIMEOUT_MS = 5 * 60 * 1000L
    }
}
