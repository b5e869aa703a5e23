/*
 * Back-press callback that passes the keypad visibility state, a PIN check status fixed at
 * construction, and the fragment to handleBackPress.
 */
package sg.zentanix.fragment

import androidx.compose.runtime.MutableState
import o.AuthenticationUtil

class PinVerifyBackPressCallback(
    private val showPinKeyPad: MutableState<Boolean>,
    private val status: AuthenticationUtil.PinCheckState,
    private val fragment: PinVerifyFragment
) : Function0<Unit> {
    override fun invoke() = handleBackPress(showPinKeyPad, status, fragment)
}
