/*
 * Hands the target screen of a transition to the given screen-change listener.
 */
package sg.zentanix.fragment

internal fun notifyScreenChanged(
    onScreenChanged: (SignV2Fragment.SignV2Screens) -> Unit,
    targetState: SignV2Fragment.SignV2Screens,
) {
    onScreenChanged(targetState)
}
