package sg.zentanix.viewModel

import android.content.Context
import android.content.SharedPreferences
import kotlinx.coroutines.flow.MutableStateFlow
import o.InitializationRepository
import o.LiveEvent
import o.SessionManager
import sg.zentanix.BuildConfig
import sg.zentanix.model.MaintenanceAppUpdateSubject
import sg.zentanix.model.MaintenanceObj

class InitializationActivityViewModel : BasePermissionAndroidViewModel() {
    private val sessionManager: SessionManager = SessionManager(context)

    companion object

    private val repository: InitializationRepository = InitializationRepository(context)

    // Written from callbacks in the rest of the class.
    private var statusCode: Int = 0

    /**
     * MODE_PRIVATE keeps this file readable only by this app; its name is the application ID
     * followed by ".sharedpreferences".
     */
    private val sharedPreferences: SharedPreferences = getSettings().getSharedPreferences(
        "${BuildConfig.APPLICATION_ID}.sharedpreferences", Context.MODE_PRIVATE,
    )

    private val resultEvent: LiveEvent<Int> = LiveEvent()

    /**
     * A StateFlow must always hold a value, so it starts with this default subject until another
     * is set.
     */
    private val appUpdateFlow: MutableStateFlow<MaintenanceAppUpdateSubject> = MutableStateFlow(
            MaintenanceAppUpdateSubject(false, false, "", "")
        )

    /**
     * Null until a maintenance object is assigned.
     */
    private var maintenanceObj: MaintenanceObj? = null
}
