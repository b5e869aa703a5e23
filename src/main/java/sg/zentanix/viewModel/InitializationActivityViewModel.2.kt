/*
 * Holds the state of an initialization view model built on BasePermissionAndroidViewModel. Some
 * helpers are built at construction from the inherited context. Others are lateinit or nullable
 * slots that start empty. The shared state is a private preferences file, an integer event stream
 * and state flows of MaintenanceAppUpdateSubject values.
 */
package sg.zentanix.viewModel

import android.content.Context
import android.content.SharedPreferences
import kotlinx.coroutines.flow.MutableStateFlow
import o.AnalyticsConnector
import o.AppConfig
import o.EventLiveData
import o.InitializationRepository
import o.LiveEvent
import o.SessionManager
import sg.zentanix.BuildConfig
import sg.zentanix.model.MaintenanceAppUpdateSubject
import sg.zentanix.model.MaintenanceObj
import support.PreferenceProvider
import support.ValueHolder

// Other versions of members of InitializationActivityViewModel: its halves declared these fields
// under other names; InitializationActivityViewModel.kt keeps one of each (prefs, provider,
// initEvent, appUpdateSubject, maintenance, maintenanceConfig). This file stays out of the build.
class InitializationActivityViewModel : BasePermissionAndroidViewModel() {
    /**
     * Property initializers run during construction, so the inherited context must already be
     * usable at that point.
     */
    private val sessionManager: SessionManager = SessionManager(context)

    private val repository: InitializationRepository = InitializationRepository(context)

    // Written from callbacks in the rest of the class.
    private var statusCode: Int = 0

    /**
     * The file name joins BuildConfig.APPLICATION_ID with a fixed suffix, and MODE_PRIVATE limits
     * access to this app.
     */
    private val sharedPreferences: SharedPreferences = getSettings().getSharedPreferences(
        "${BuildConfig.APPLICATION_ID}.sharedpreferences", Context.MODE_PRIVATE,
    )

    private val resultEvent: LiveEvent<Int> = LiveEvent()

    /**
     * A StateFlow always holds a value, so it starts from a default subject with both flags false.
     */
    private val appUpdateFlow: MutableStateFlow<MaintenanceAppUpdateSubject> = MutableStateFlow(
            MaintenanceAppUpdateSubject(false, false, "", "")
        )

    private var maintenanceObj: MaintenanceObj? = null

    /**
     * Reading any lateinit field before it is assigned throws
     * UninitializedPropertyAccessException.
     */
    private lateinit var conditionalUserProperty: AnalyticsConnector.ConditionalUserProperty
    private lateinit var preferences: SharedPreferences
    private lateinit var maintenanceAppUpdateSubject: MutableStateFlow<MaintenanceAppUpdateSubject>
    private lateinit var preferencesProvider: Lazy<Any>
    private lateinit var events: EventLiveData<Int>

    private lateinit var appConfigProvider: AppConfig.Provider
    private lateinit var maintenanceAppUpdate: MutableStateFlow<MaintenanceAppUpdateSubject>
    private lateinit var updateState: LiveEvent<Int>

    private var preferences: SharedPreferences? = null
    /**
     * This flow starts at null, so collectors must handle null until a subject is set.
     */
    private val _maintenanceAppUpdateState = MutableStateFlow<MaintenanceAppUpdateSubject?>(null)
    private var valueHolder: ValueHolder<Int>? = null

    private var preferenceProvider: PreferenceProvider? = null
}
