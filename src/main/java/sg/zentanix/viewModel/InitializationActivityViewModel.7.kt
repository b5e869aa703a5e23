package sg.zentanix.viewModel

import auth.EventLiveData
import auth.MaintenanceConfig
import auth.MaintenanceHandler
import kotlinx.coroutines.flow.MutableStateFlow
import sg.zentanix.model.MaintenanceAppUpdateSubject
import sg.zentanix.model.MaintenanceObj

class InitializationActivityViewModel(
    private val maintenanceConfig: MaintenanceConfig.Provider,
    private val maintenanceSubject: MutableStateFlow<MaintenanceAppUpdateSubject>,
    private val event: EventLiveData<Int>
) : BasePermissionAndroidViewModel() {

    companion object {
        /**
         * Hands [notificationSubject] to [MaintenanceHandler] with callbacks that post event codes
         * to [cancelDep]; posts 60 when there is no subject.
         */
        fun handleMaintenanceSubject(
            cancelDep: EventLiveData<Int>,
            sideChannel: MaintenanceConfig.Provider,
            notificationSubject: MaintenanceAppUpdateSubject?,
            notification: (MaintenanceObj) -> Unit,
            allowed: (Int) -> Unit
        ) {
            // With no subject, 60 is posted and the method returns before MaintenanceHandler is
            // called, so none of the callbacks below can fire.
            val subject = notificationSubject ?: run {
                cancelDep.sendEvent(60)
                return
            }

            // Posts 54 for true and 53 for false.
            val notifyCallback: (Boolean) -> Unit = { allowedFlag ->
                cancelDep.sendEvent(if (allowedFlag) 54 else 53)
            }

            val cancelCallback: () -> Unit = {
                cancelDep.sendEvent(58)
            }

            val notifyEventCallback: () -> Unit = {
                cancelDep.sendEvent(52)
            }

            val bindCallback: () -> Unit = {
                cancelDep.sendEvent(51)
            }

            val closeCallback: () -> Unit = {
                cancelDep.sendEvent(59)
            }

            // notification receives the update before the event is posted: 56 when
            // updated.inMaintenance is false, 57 when true.
            val maintenanceCallback: (MaintenanceObj) -> Unit = { updated ->
                notification(updated)
                cancelDep.sendEvent(if (!updated.inMaintenance) 56 else 57)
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

}
