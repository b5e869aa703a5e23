/*
 * Lambda that hands back-press handling to the fragment's handleBackPress method.
 */
package sg.zentanix.fragment

internal val BackPressCallback: GenericDeviceStatusFragment.() -> Unit = { handleBackPress() }
