/*
 * Binds handleBackPress to the keypad state and the fragment as a no-argument callback.
 */
package sg.zentanix.fragment

import androidx.compose.runtime.MutableState

internal class AuthenticationPinHandleBackPressAction(
    private val showPinKeyPad: MutableState<Boolean>,
    private val fragment: AuthenticationPinFragment,
) : () -> Unit {
    override fun invoke() = handleBackPress(showPinKeyPad, fragment)
}
