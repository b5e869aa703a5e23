/*
 * Reports whether the back button shows, taken straight from args.showBackButton.
 */
package sg.zentanix.fragment

internal val ShowBackButtonProvider: GenericDeviceStatusFragment.() -> Boolean = { args.showBackButton }
