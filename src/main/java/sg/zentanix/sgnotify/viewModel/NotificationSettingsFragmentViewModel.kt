/*
 * Backs the notification settings screen by loading and updating the user's three
 * push-notification categories from a remote service and exposing the outcome as Compose state.
 * getNotificationSettings and updateNotificationSettings follow the same path: check connectivity,
 * read an ID token through reflection, read the FFID and user ID from a preference store, build a
 * RequestConfig, call the Retrofit service, then convert the response into
 * NotificationSettingsData. A per-call CoroutineExceptionHandler turns each failure into a coded
 * failure state and, in three of its five branches, an analytics event. The notifications-enabled
 * and inbox kill-switch flags are read from, or written to, the shared app-state flow injected by
 * name.
 */
package sg.zentanix.sgnotify.viewModel

import android.content.SharedPreferences
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.setValue
import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.viewModelScope
import java.lang.reflect.Method
import kotlinx.coroutines.CoroutineExceptionHandler
import kotlinx.coroutines.ExperimentalCoroutinesApi
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.mapLatest
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch
import androidx.lifecycle.SavedStateHandle as GU
import javax.inject.Named as aPa
import o.Analytics
import o.AnalyticsTracker
import o.ApiFactory
import common.ViewModelAssistedFactory as AssistedViewModelFactory
import o.DispatcherProvider
import common.ErrorReporter
import o.EventNameUtil
import common.Logger
import android.app.Application as MainApplication
import o.ReflectionCache
import sg.zentanix.exception.NoNetworkException
import sg.zentanix.model.AppState
import sg.zentanix.service.NdiRequestAssertionInterceptor
import sg.zentanix.sgnotify.model.NotificationSettingsData
import sg.zentanix.sgnotify.model.NotificationSettingsException
import sg.zentanix.sgnotify.model.NotificationSettingsItem
import sg.zentanix.sgnotify.model.NotificationSettingsObject
import sg.zentanix.sgnotify.model.NotificationSettingsUiState
import sg.zentanix.sgnotify.service.NotificationSettingsRetrofitService
import sg.zentanix.sgnotify.utility.InboxUtil

/**
 * mutableAppStateFlow is shared app-wide state: updateNotificationsEnabled writes to it, while
 * inboxKillSwitch and isNotificationEnabled only read it. networkStateFlow is not observed; each
 * request reads its current value once.
 */
class NotificationSettingsFragmentViewModel(
    private val app: MainApplication,
    private val sharedPreferences: SharedPreferences,
    private val handle: GU,
    val dispatcherProvider: DispatcherProvider,
    val analytics: Analytics,
    private val notificationSettingsRetrofitService: NotificationSettingsRetrofitService,
    @aPa("MUTABLE_APP_STATE_STATE_FLOW")
    val mutableAppStateFlow: MutableStateFlow<AppState?>,
    @aPa("NETWORK_STATE_FLOW")
    private val networkStateFlow: StateFlow<Boolean>
) : AndroidViewModel(app) {


    /**
     * Set only after a successful get or update and never cleared on failure, so it holds the last
     * good server data. The update handler attaches it to UpdateFailure, which means it is null
     * there if no request has succeeded yet.
     */
    var notificationSettingsData : NotificationSettingsData? by mutableStateOf(
        null
    )
        private set

    /**
     * Starts as Loading; each request ends in Result, GetFailure or UpdateFailure (the screen sets
     * Result itself while notifications are off).
     */
    var notificationSettingsUiState:
        NotificationSettingsUiState by mutableStateOf<NotificationSettingsUiState>(
        NotificationSettingsUiState.Loading()
    )

    /**
     * A null app state maps to false, so the kill switch reads as off until app state exists. A
     * new value is emitted on every app-state change.
     */
    val inboxKillSwitch: Flow<Boolean> =
        mutableAppStateFlow.map { appState ->
            appState?.killSwitchInboxState ?: false
        }

    // The preference stores are created by a factory class that is resolved at runtime.
    private val securePref by lazy {
        ((ReflectionCache.loadClass('\u0000', 5, 535) as Class<*>)
            .getField("d").get(null) as ApiFactory.Provider2).create(app)
    }

    /**
     * The store handed to the reflective "aBc_" call, which yields the SharedPreferences holding
     * NDI_FFID and user_id. It is built through the factory on first use, separately from
     * securePref, because each lazy calls create on its own.
     */
    private val securedSharedPref by lazy {
        ((ReflectionCache.loadClass('\u0000', 5, 535) as Class<*>)
            .getField("d").get(null) as ApiFactory.Provider2).create(app)
    }

    /**
     * Hashed once, when the first request reaches the service call, and reused for every later get
     * or update on this view model.
     */
    private val uidHash by lazy { InboxUtil.hashUid(securePref) }


    /**
     * update retries its lambda until the compare-and-set succeeds, so concurrent writers are not
     * lost. When the current state is null, the safe call keeps it null, so the toggle is dropped
     * rather than creating an AppState.
     */
    fun updateNotificationsEnabled(enabled: Boolean) {
        mutableAppStateFlow.update { currentState: AppState? ->
            currentState?.copy(notificationsEnabledState = enabled)
        }
    }

    /**
     * Each call builds a new Flow, and a null app state reads as false. Because the lambda never
     * suspends, mapLatest here behaves like map.
     */
    @OptIn(ExperimentalCoroutinesApi::class)
    fun isNotificationEnabled(): Flow<Boolean> =
        mutableAppStateFlow.mapLatest { appState ->
            appState?.notificationsEnabledState ?: false
        }


    /**
     * Returns at once after launching a coroutine in viewModelScope. The outcome arrives only
     * through notificationSettingsUiState and notificationSettingsData, and logTag only labels log
     * lines. Overlapping calls are not coordinated, so whichever coroutine finishes last sets the
     * state.
     */
    fun getNotificationSettings(logTag: String) {

        // Receives every exception that escapes the launched block, including those from
        // reflection, preference reads and the Retrofit call. It decides the final failure state,
        // so the block itself never needs to set a failure.
        val exceptionHandler = CoroutineExceptionHandler { _, exception ->
            Logger.d(null, "Debug -- %s error occurred, exception message -- %s", logTag, exception.message)
            when(exception) {
                is NoNetworkException -> {
                    notificationSettingsUiState =
                        NotificationSettingsUiState
                            .GetFailure(
                                NoNetworkException()
                            )
                }
                is NotificationSettingsException -> {
                    // Known codes are passed through unchanged, for example "886-G004" for a blank
                    // FFID; the state then gets a fresh exception carrying the same code.
                    val event = EventNameUtil.getSettingsErrorEvent(exception.code)
                    AnalyticsTracker.logEvent(analytics, "sg_notify", "type", event)

                    notificationSettingsUiState = NotificationSettingsUiState.GetFailure(
                        NotificationSettingsException(exception.code))
                }
                is NdiRequestAssertionInterceptor.TokenHttpException -> {
                    // The HTTP status is appended to the prefix, so httpCode 401 yields
                    // "886-GN401". This keeps token failures apart from the plain "886-G401"
                    // produced by a failed settings response.
                    val code = "886-GN" +
                            exception.httpCode

                    val event = EventNameUtil.getSettingsErrorEvent(code)
                    AnalyticsTracker.logEvent(analytics, "sg_notify", "type", event)
                    notificationSettingsUiState =
                        NotificationSettingsUiState
                            .GetFailure(NotificationSettingsException(
                                code
                            ))
                }
                is NdiRequestAssertionInterceptor.TokenUuidException -> {
                    // This branch reports to ErrorReporter but logs no analytics event, and it
                    // passes the original exception to the state instead of wrapping it in a code.
                    ErrorReporter.errorNDITokenUuidError(exception.message, exception)

                    notificationSettingsUiState =
                        NotificationSettingsUiState
                            .GetFailure(
                                exception
                            )
                }
                else -> {
                    // Any other failure is reported as an unexpected error.
                    val code = "886-G008"
                    // Everything unmatched ends here, for example a ClassCastException when the
                    // reflective token call returns something other than a Pair.
                    val event = EventNameUtil.getSettingsErrorEvent(code)
                    AnalyticsTracker.logEvent(analytics, "sg_notify", "type", event)
                    notificationSettingsUiState =
                        NotificationSettingsUiState
                            .GetFailure(NotificationSettingsException(
                                code
                            ))
                }
            }
        }

        viewModelScope.launch(exceptionHandler) {

            // A false value throws before any token or preference work, and the handler maps it to
            // GetFailure(NoNetworkException).
            if (networkStateFlow.value != true) {
                throw NoNetworkException()
            }

            // The ID token is read from a provider class that is resolved at runtime.
            val id = (ReflectionCache.loadClass('\u0000', 5, 530) as Class<*>).getField("INSTANCE").get(null)
            // The instance read from the INSTANCE field is wrapped as a one-element array,
            // matching the Array<Any> first parameter of method "c".
            val tokenArgs = arrayOf<Any?>(id)

            // This is the identity hash of the same instance placed in tokenArgs, passed as the
            // last int argument. Calling through reflection returns the same value as calling
            // System.identityHashCode directly.
            val identityHash = Class.forName("java.lang.System").getMethod("identityHashCode", Any::class.java).invoke(null, id) as Int

            val pair = try {
                // The resolved Method is cached under a fixed key on first use, so later calls,
                // including those from updateNotificationSettings, which uses the same key, skip
                // getMethod.
                var method: Any? = ReflectionCache.methodCache.get(-727353020)
                if (method == null) {
                    method = (ReflectionCache.loadClass('\u0000', 5, 530) as Class<*>)
                        .getMethod("c", Array<Any>::class.java, Int::class.javaPrimitiveType,
                            Int::class.javaPrimitiveType, Int::class.javaPrimitiveType)
                    ReflectionCache.methodCache.put(-727353020, method)
                }
                (method as Method).invoke(null, tokenArgs, 1823272288, -1823272269, identityHash)
            } catch (e: Throwable) {
                // Method.invoke wraps whatever the target throws in InvocationTargetException.
                // Rethrowing the cause lets the handler match the real type, such as
                // TokenUuidException, instead of falling to "886-G008".
                throw e.cause ?: e
            } as Pair<*, *>

            // A null first element becomes "" and fails the blank check as "886-G003". A
            // non-String first element throws ClassCastException, which the handler maps to
            // "886-G008".
            val id_token = pair.first as String? ?: ""

            if (id_token.isBlank()) {
                throw NotificationSettingsException("886-G003")
            }

            // Here getString's null default becomes "", so a missing key and a whitespace-only
            // value both fail the isBlank check below.
            val ffidStore = securedSharedPref
            val ffid = try {
                var prefsMethod: Any? = ReflectionCache.methodCache.get(791017621)
                if (prefsMethod == null) {
                    prefsMethod = (ReflectionCache.loadClass('\u0000', 5, 535) as Class<*>).getMethod("aBc_")
                    ReflectionCache.methodCache.put(791017621, prefsMethod)
                }
                (prefsMethod as Method).invoke(ffidStore) as SharedPreferences
            } catch (e: Throwable) {
                throw e.cause ?: e
            }.getString("NDI_FFID", null) ?: ""

            // The checks run in a fixed order (token "G003", then FFID "G004", then user ID
            // "G002"), so only the first missing value is reported.
            if (ffid.isBlank()) {
                throw NotificationSettingsException("886-G004")
            }

            val userIdStore = securedSharedPref
            val user_id = try {
                var prefsMethod: Any? = ReflectionCache.methodCache.get(791017621)
                if (prefsMethod == null) {
                    prefsMethod = (ReflectionCache.loadClass('\u0000', 5, 535) as Class<*>).getMethod("aBc_")
                    ReflectionCache.methodCache.put(791017621, prefsMethod)
                }
                (prefsMethod as Method).invoke(userIdStore) as SharedPreferences
            } catch (e: Throwable) {
                throw e.cause ?: e
            }.getString("user_id", null) ?: ""

            if (user_id.isBlank()) {
                throw NotificationSettingsException("886-G002")
            }


            // The scope is a fixed value, and all three credentials have already passed the blank
            // checks above.
            val requestConfig = NdiRequestAssertionInterceptor.RequestMode.RequestConfig(
                scope = "sgnotify_inbox",
                nric = user_id,
                uuid = id_token,
                ffid = ffid
            )

            // The whole block runs on viewModelScope's main dispatcher, because launch adds only
            // the handler to its context. The first access to uidHash also triggers its lazy
            // hashing here.
            val response = notificationSettingsRetrofitService.getSettings(
                uidHash = uidHash,
                requestConfig = requestConfig
            )

            // Any status outside 2xx, including redirects, becomes a coded failure with the status
            // appended, for example 404 to "886-G404".
            if (response.code() !in 200..299) {
                val code = "886-G" +
                        response.code()
                Logger.e("Debug -- %s error occurred, exception message -- %s", logTag, code)
                throw NotificationSettingsException(code)
            }

            // A success status with no body is a separate case from a malformed body, reported as
            // "886-G006".
            val notificationSettings = response.body()
                    ?: throw NotificationSettingsException("886-G006")

            // A body that fails the category validation in toNotificationSettingsData is reported
            // as "886-G007".
            val data = notificationSettings.toNotificationSettingsData()
                ?: throw NotificationSettingsException("886-G007")

            // The state is published before the data field, and both are snapshot state, so the
            // screen reads the data from Result rather than from notificationSettingsData.
            notificationSettingsUiState =
                NotificationSettingsUiState.Result(data)

            notificationSettingsData = data
        }
    }

    /**
     * Sends one category with its new value. On success, the server's full response replaces all
     * three configs, not just the changed one.
     */
    fun updateNotificationSettings(
        category: String, newValue: Boolean, logTag: String) {

        // Each failure keeps notificationSettingsData alongside the error, so the screen can
        // restore the last confirmed values after a rejected toggle.
        val exceptionHandler = CoroutineExceptionHandler { _, exception ->
            Logger.d(null, "Debug -- %s error occurred, exception message -- %s", logTag, exception.message)
            when(exception) {
                is NoNetworkException -> {
                    notificationSettingsUiState =
                        NotificationSettingsUiState
                            .UpdateFailure(
                                NoNetworkException(),
                                notificationSettingsData
                            )
                }
                is NotificationSettingsException -> {
                    val event = EventNameUtil.updateSettingsErrorEvent(exception.code)
                    AnalyticsTracker.logEvent(analytics, "sg_notify", "type", event)

                    notificationSettingsUiState =
                        NotificationSettingsUiState.UpdateFailure(
                            NotificationSettingsException(exception.code),
                            notificationSettingsData)
                }
                is NdiRequestAssertionInterceptor.TokenHttpException -> {
                    // As in the get handler, but with a "P" prefix, so httpCode 403 yields
                    // "886-PN403".
                    val code = "886-PN" +
                            exception.httpCode

                    val event = EventNameUtil.updateSettingsErrorEvent(code)
                    AnalyticsTracker.logEvent(analytics, "sg_notify", "type", event)
                    notificationSettingsUiState =
                        NotificationSettingsUiState
                            .UpdateFailure(
                                NotificationSettingsException(
                                    code
                                ),
                                notificationSettingsData
                            )
                }
                is NdiRequestAssertionInterceptor.TokenUuidException -> {
                    // As in the get handler, this branch reports the failure and logs no analytics
                    // event.
                    ErrorReporter.errorNDITokenUuidError(exception.message, exception)

                    notificationSettingsUiState =
                        NotificationSettingsUiState
                            .UpdateFailure(
                                exception,
                                notificationSettingsData
                            )
                }
                else -> {
                    // Any other failure is reported as an unexpected error.
                    val code = "886-P008"
                    val event = EventNameUtil.updateSettingsErrorEvent(code)
                    AnalyticsTracker.logEvent(analytics, "sg_notify", "type", event)
                    notificationSettingsUiState =
                        NotificationSettingsUiState
                            .UpdateFailure(NotificationSettingsException(
                                code
                            ),
                                notificationSettingsData)
                }
            }
        }

        // Same pipeline and check order as getNotificationSettings, with "886-P" codes in place of
        // "886-G", so analytics can tell which operation failed.
        viewModelScope.launch(exceptionHandler) {

            if (networkStateFlow.value != true) {
                throw NoNetworkException()
            }

            // The ID token is read from a provider class that is resolved at runtime.
            val id = (ReflectionCache.loadClass('\u0000', 5, 530) as Class<*>).getField("INSTANCE").get(null)
            val tokenArgs = arrayOf<Any?>(id)

            val identityHash = Class.forName("java.lang.System").getMethod("identityHashCode", Any::class.java).invoke(null, id) as Int

            val pair = try {
                var method: Any? = ReflectionCache.methodCache.get(-727353020)
                if (method == null) {
                    method = (ReflectionCache.loadClass('\u0000', 5, 530) as Class<*>)
                        .getMethod("c", Array<Any>::class.java, Int::class.javaPrimitiveType,
                            Int::class.javaPrimitiveType, Int::class.javaPrimitiveType)
                    ReflectionCache.methodCache.put(-727353020, method)
                }
                (method as Method).invoke(null, tokenArgs, 1823272288, -1823272269, identityHash)
            } catch (e: Throwable) {
                throw e.cause ?: e
            } as Pair<*, *>

            val id_token = pair.first as String? ?: ""

            if (id_token.isBlank()) {
                throw NotificationSettingsException("886-P003")
            }

            val ffidStore = securedSharedPref
            val ffid = try {
                var prefsMethod: Any? = ReflectionCache.methodCache.get(791017621)
                if (prefsMethod == null) {
                    prefsMethod = (ReflectionCache.loadClass('\u0000', 5, 535) as Class<*>).getMethod("aBc_")
                    ReflectionCache.methodCache.put(791017621, prefsMethod)
                }
                (prefsMethod as Method).invoke(ffidStore) as SharedPreferences
            } catch (e: Throwable) {
                throw e.cause ?: e
            }.getString("NDI_FFID", null) ?: ""

            if (ffid.isBlank()) {
                throw NotificationSettingsException("886-P004")
            }

            val userIdStore = securedSharedPref
            val user_id = try {
                var prefsMethod: Any? = ReflectionCache.methodCache.get(791017621)
                if (prefsMethod == null) {
                    prefsMethod = (ReflectionCache.loadClass('\u0000', 5, 535) as Class<*>).getMethod("aBc_")
                    ReflectionCache.methodCache.put(791017621, prefsMethod)
                }
                (prefsMethod as Method).invoke(userIdStore) as SharedPreferences
            } catch (e: Throwable) {
                throw e.cause ?: e
            }.getString("user_id", null) ?: ""

            if (user_id.isBlank()) {
                throw NotificationSettingsException("886-P002")
            }


            val requestConfig = NdiRequestAssertionInterceptor.RequestMode.RequestConfig(
                scope = "sgnotify_inbox",
                nric = user_id,
                uuid = id_token,
                ffid = ffid
            )

            // The request body carries only the changed category and value, while the credentials
            // travel in requestConfig.
            val response = notificationSettingsRetrofitService.updateSettings(
                uidHash = uidHash,
                request = NotificationSettingsItem(
                    category, newValue), requestConfig = requestConfig
            )

            // Same mapping as the get path: a status of 500 becomes "886-P500".
            if (response.code() !in 200..299) {
                val code = "886-P" + response.code()
                Logger.e("Debug -- %s error occurred, exception message -- %s", logTag, code)
                throw NotificationSettingsException(code)
            }

            val notificationSettings = response.body()
                    ?: throw NotificationSettingsException("886-P006")

            val data = notificationSettings.toNotificationSettingsData()
                ?: throw NotificationSettingsException("886-P007")

            notificationSettingsUiState =
                NotificationSettingsUiState.Result(data)

            notificationSettingsData = data
        }
    }

    companion object {

        /**
         * The number of push configs a valid response must carry, one for each category checked
         * below.
         */
        const val NOTIFICATION_SETTINGS_CONFIG_COUNT = 3

        /**
         * Returns null unless the list has exactly three entries and includes ACTIONABLE,
         * TRANSACTIONS and INFORMATION. Size plus containment forces each category to appear
         * exactly once: [ACTIONABLE, ACTIONABLE, TRANSACTIONS] has size 3 but lacks INFORMATION,
         * so it returns null, and four entries also return null.
         */
        private fun NotificationSettingsObject.toNotificationSettingsData()
                : NotificationSettingsData? {
            if (push_configs.size != NOTIFICATION_SETTINGS_CONFIG_COUNT ||
                push_configs.map { it.category }.containsAll(listOf("ACTIONABLE", "TRANSACTIONS", "INFORMATION")).not()) {
                return null
            }
            return NotificationSettingsData().apply {
                // After the check above no other category can occur, so the when needs no else
                // branch, and each of the three fields is assigned exactly once.
                push_configs.forEach {
                    when (it.category) {
                        "ACTIONABLE" -> {
                            forActionConfig = it
                        }

                        "TRANSACTIONS" -> {
                            transactionsConfig = it
                        }

                        "INFORMATION" -> {
                            newsInfoConfig = it
                        }
                    }
                }
            }
        }
    }

    interface Factory: AssistedViewModelFactory<NotificationSettingsFragmentViewModel>

}
