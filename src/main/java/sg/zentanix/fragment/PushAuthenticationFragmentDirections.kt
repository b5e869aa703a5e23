package sg.zentanix.fragment

import android.os.Bundle
import androidx.navigation.NavDirections
import sg.zentanix.core.model.AuthenticationRequest
import sg.zentanix.sp.R

/** pushauth: the push login screen's way to the PIN check (push_authentication_navigation). */
class PushAuthenticationFragmentDirections private constructor() {
    /** To the PIN check with the request being approved as its authObj. */
    data class ActionToCheckPin(val authObj: AuthenticationRequest?) : NavDirections {
        override val actionId: Int = R.id.action_pushAuthenticationFragment_to_authenticationPinFragment
        override val arguments: Bundle
            get() = Bundle().apply { putParcelable("authObj", authObj) }
    }
}
