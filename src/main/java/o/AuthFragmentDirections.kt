/*
 * Describes one navigation action whose data class carries an AuthObject and packs it into a
 * Bundle under the "authObj" key. It picks Parcelable or Serializable storage by checking
 * AuthObject's class at runtime.
 */
package o

import androidx.navigation.NavDirections
import sg.zentanix.sp.R
import android.os.Bundle
import android.os.Parcelable
import java.io.Serializable

class AuthFragmentDirections {
    companion object

    data class ActionPushAuthenticationFragmentToAuthenticationPinFragment(private val authObj: AuthObject) :
        NavDirections {
        override val actionId: Int = R.id.action_push_authenticationFragment_to_authenticationPinFragment
        override fun asBundle(): Bundle {
            val column = AuthObject::class.java
            val result = Bundle()
            // Parcelable is checked first, so a type that implements both interfaces is stored as
            // Parcelable.
            if (Parcelable::class.java.isAssignableFrom(column)) {
                result.putParcelable("authObj", authObj as Parcelable)
            } else if (Serializable::class.java.isAssignableFrom(column)) {
                result.putSerializable("authObj", authObj as Serializable)
            } else {
                // The error is raised when the bundle is built, not when the action is
                // constructed.
                throw UnsupportedOperationException("${column.name} must implement Parcelable or Serializable or must be an Enum.")
            }
            return result
        }
    }
}
