/*
 * Supplies the toolbar text straight from args and passes null through unchanged.
 */
package sg.zentanix.fragment

internal val ToolbarTextProvider: GenericDeviceStatusFragment.() -> String? = { args.toolbarText }
