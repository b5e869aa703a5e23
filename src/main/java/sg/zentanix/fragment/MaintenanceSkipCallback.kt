/*
 * Lambda that hands the maintenance skip action to the fragment's handleMaintenanceSkip.
 */
package sg.zentanix.fragment

internal val MaintenanceSkipCallback: GenericDeviceStatusFragment.() -> Unit = { handleMaintenanceSkip() }
