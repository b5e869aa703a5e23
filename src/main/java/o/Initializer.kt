/*
 * Declares dependency-injection provider methods, each building a new flow with a fixed starting
 * value and, except the last, a name qualifier that tells apart flows of the same element type.
 */
package o

import dagger.Provides as Provided
import javax.inject.Named as FlowName
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import sg.zentanix.model.MaintenanceAppUpdateSubject
import sg.zentanix.model.PushNotificationMsg
import sg.zentanix.model.ThreatResult

/**
 * Supplies the shared state flows, each bound under its subject name.
 */
object Initializer {

    @Provided
    @FlowName("AUTH_REQUEST_COUNT_SUBJECT")
    fun authRequestCountSubject(): MutableStateFlow<Int> = MutableStateFlow(0)

    @Provided
    @FlowName("AUTH_DOWNLOAD_STATE_SUBJECT")
    fun authDownloadStateSubject(): MutableStateFlow<Int> = MutableStateFlow(2)

    /**
     * With no replay, a subscriber that starts collecting after an emission never sees it; the one
     * extra buffer slot lets tryEmit succeed without suspending while a collector lags by one
     * message.
     */
    @Provided
    @FlowName("ACTIVATION_PUSH_NOTIFICATION_SUBJECT")
    fun activationPushNotificationSubject(): MutableSharedFlow<PushNotificationMsg> =
        MutableSharedFlow(replay = 0, extraBufferCapacity = 1)

    @Provided
    @FlowName("APP_UPDATE_NOTIFICATION_MAINTENANCE_SUBJECT")
    fun appUpdateNotificationMaintenanceSubject(): MutableStateFlow<MaintenanceAppUpdateSubject?> =
        MutableStateFlow(null)

    @Provided
    @FlowName("TOKEN_DELINK_SUBJECT")
    fun tokenDelinkSubject(): MutableStateFlow<Int> = MutableStateFlow(0)

    @Provided
    @FlowName("DEXGUARD_DEBUGGABLE_STATE_SUBJECT")
    fun debuggableStateSubject(): MutableStateFlow<Boolean> = MutableStateFlow(false)

    /**
     * Carries no name qualifier, so it is bound by its type alone.
     */
    @Provided
    fun threatResultSubject(): MutableStateFlow<ThreatResult?> = MutableStateFlow(null)
}
