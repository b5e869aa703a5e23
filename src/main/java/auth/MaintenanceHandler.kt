package auth

import sg.zentanix.model.MaintenanceAppUpdateSubject
import sg.zentanix.model.MaintenanceObj

/**
 * Reads the server's update and maintenance notice against the installed app and calls the one
 * callback that answers it.
 */
object MaintenanceHandler {

    /**
     * No notice: [failed]. The device's Android is older than the notice's minimum:
     * [unsupportedOs]. A maintenance notice goes to [maintenance]; while the service is in
     * maintenance nothing else is checked. A newer version than the installed one: [notInStore]
     * where Play did not install the app, else [updateAvailable] with true when it is mandatory
     * (the notice lists non-mandatory versions and the installed one is not among them) or false.
     * Otherwise the start goes on: [allowed] with the installed version ([upToDate] is not called).
     */
    @JvmStatic
    fun handle(
        subject: MaintenanceAppUpdateSubject,
        config: MaintenanceConfig.Provider,
        updateAvailable: (Boolean) -> Unit,
        failed: () -> Unit,
        notInStore: () -> Unit,
        upToDate: () -> Unit,
        unsupportedOs: () -> Unit,
        maintenance: (MaintenanceObj) -> Unit,
        allowed: (Int) -> Unit
    ) {
        val notice = subject.updateMaintenanceObject ?: return failed()
        if (config.osVersion < notice.minOSVersion) return unsupportedOs()
        notice.maintenance?.let {
            maintenance(it)
            if (it.inMaintenance) return
        }
        val installed = config.versionCode
        when {
            notice.versionCode <= installed -> allowed(installed)
            !config.installedFromStore() -> notInStore()
            notice.nonMandatory.isNullOrEmpty() || installed in notice.nonMandatory -> updateAvailable(false)
            else -> updateAvailable(true)
        }
    }
}
