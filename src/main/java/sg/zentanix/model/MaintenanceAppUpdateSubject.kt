/*
 * Bundles a nullable maintenance update object with notification, app-update and nullable state
 * flags as one value.
 */
package sg.zentanix.model

data class MaintenanceAppUpdateSubject(
    val updateMaintenanceObject: UpdateMaintenanceObject?,
    val notificationsEnabled: Boolean,
    val appUpdateInfoAvailable: Boolean,
    val updateState: Boolean?
)
