/*
 * Relays a result callback to the listener held by a UserInfo fragment.
 */
package app

import androidx.fragment.app.Fragment

class UserInfoListenerAdapter internal constructor(
    private var userInfo: UserInfo
) : ResultCallbacks.Listener {

    override fun onResult(value: String?) {
        val listener: MultiFactorAssertion.EventListener? = userInfo.listener
        if (listener != null) {
            val fragment: Fragment = userInfo
            // The received value is ignored; the listener gets code 77, the fragment and its tag.
            listener.onEvent(77, fragment as MultiFactorAssertion, fragment.tag)
        }
    }
}
