/*
 * Holds the router's three optional navigation arguments and rebuilds them from a Bundle.
 * fromBundle reads each key only when it is present and leaves absent ones null, so the fragment
 * can tell a missing deep link type apart from a supplied one. The request id is stored under
 * "request_id", not under its property name.
 */
package sg.zentanix.fragment

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavArgs
import java.io.Serializable

data class DeepLinkRouterFragmentArgs(
    val requestId: String ? = null,
    val deeplinkType: String? = null,
    val deeplinkDestinationArguments: Bundle? = null,
) : NavArgs {

    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): DeepLinkRouterFragmentArgs {
            // Setting the class loader lets values inside the bundle be unmarshalled with this
            // class's loader.
            bundle.classLoader = DeepLinkRouterFragmentArgs::class.java.classLoader
            val __requestId: String? = if (bundle.containsKey("request_id")) {
                bundle.getString("request_id")
            } else {
                null
            }
            val __deeplinkType: String? = if (bundle.containsKey("deeplinkType")) {
                bundle.getString("deeplinkType")
            } else {
                null
            }

            val __deeplinkDestinationArguments: Bundle ? =
                if (bundle.containsKey("deeplinkDestinationArguments")) {

                    run {
                        // Bundle implements Parcelable, so this check always passes and the
                        // exception branch is never reached.
                        if (Parcelable::class.java.isAssignableFrom(Bundle::class.java) ||
                            Serializable::class.java.isAssignableFrom(Bundle::class.java)) {
                            bundle.get("deeplinkDestinationArguments") as Bundle?
                        } else {
                            throw UnsupportedOperationException(Bundle::class.java.name +
                                    " must implement Parcelable or Serializable or must" +
                                    " be an Enum.")
                        }
                    }
                } else {
                    null
                }

            return DeepLinkRouterFragmentArgs(__requestId, __deeplinkType, __deeplinkDestinationArguments)
        }

    }
}
