package common

/**
 * The permission rationale dialog. While it is shown, the view model of the screen that asked for
 * the permission holds the [Callback] of the request that waits for the user's answer.
 */
interface PermissionDialog {

    /** The pending request's callback, kept by BasePermissionViewModel and BasePermissionAndroidViewModel. */
    interface Callback
}
