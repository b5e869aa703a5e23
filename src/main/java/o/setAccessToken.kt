/*
 * Runs a fine-location permission flow for a fragment: requestPermission proceeds at once if the
 * permission is held, else stores a pending callback and asks for it or shows a rationale.
 * onPermissionResult then grants or drops that callback, so the shared callback field ties the two
 * calls together in that order.
 */
package o

import android.content.Context
import permissions.dispatcher.PermissionUtils
import permissions.dispatcher.GrantableRequest
import sg.zentanix.viewModel.CheckInLocationFragmentViewModel

object setAccessToken {
    private val locationPermissions = arrayOf("android.permission.ACCESS_FINE_LOCATION")
    /**
     * Holds the request built in requestPermission until onPermissionResult grants or drops it;
     * null when nothing is pending.
     */
    private var callback: GrantableRequest? = null

    @JvmStatic
    fun getLocationPermissions(): Array<String> {
        return locationPermissions
    }

    @JvmStatic
    fun requestPermission(fragment: `OAuthProvider$Builder`, flag: Boolean) {
        val context = fragment.requireActivity() as Context
        if (!PermissionUtils.hasSelfPermissions(context, *locationPermissions)) {
            callback = setIdToken(fragment, flag)
            if (!PermissionUtils.shouldShowRequestPermissionRationale(fragment, *locationPermissions)) {
                // Request code 0 must match the check in onPermissionResult, or the result is
                // ignored.
                fragment.requestPermissions(locationPermissions, 0)
            } else {
                val pending = callback
                if (pending != null) {
                    // Hand the pending callback to the view model before showing the rationale
                    (fragment.asBinder.get() as CheckInLocationFragmentViewModel).permissionDialog = pending
                    fragment.asInterface()
                }
            }
        } else {
            // The permission is already held, so no callback is stored and the flag goes straight
            // through.
            fragment.setDefaultImpl(flag)
        }
    }

    @JvmStatic
    fun onPermissionResult(fragment: `OAuthProvider$Builder`, requestCode: Int, grantResults: IntArray) {
        if (requestCode != 0) {
            return
        }
        if (!PermissionUtils.verifyPermissions(*grantResults)) {
            if (!PermissionUtils.shouldShowRequestPermissionRationale(fragment, *locationPermissions)) {
                // Denied without rationale: the user chose not to be asked again
                (fragment.asBinder.get() as CheckInLocationFragmentViewModel).permissionDialog = null
                fragment.getDefaultImpl = true
                fragment.asInterface()
            } else {
                fragment.asInterface()
            }
        } else {
            // Every result was granted: run the pending request, if one was stored.
            callback?.grant()
        }
        // Cleared after both outcomes, so a later result cannot run an old request again.
        callback = null
    }
}
