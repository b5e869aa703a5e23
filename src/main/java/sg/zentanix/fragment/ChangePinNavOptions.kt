/*
 * Applies ChangePinFadeAnim's transitions to a navigation options builder;
 * ChangePinResetNavigation passes it to DialogFactory.
 */
package sg.zentanix.fragment

import androidx.navigation.NavOptionsBuilder as NavOptionsSpec

internal object ChangePinNavOptions : (NavOptionsSpec) -> Unit {
    override fun invoke(options: NavOptionsSpec) {
        options.anim(ChangePinFadeAnim)
    }
}
