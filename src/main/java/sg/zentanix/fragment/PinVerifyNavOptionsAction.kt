/*
 * Applies PinVerifyAnimBuilderAction's slide-in and fade-out animations to the navigation options
 * being built.
 */
package sg.zentanix.fragment

import androidx.navigation.NavOptionsBuilder


object PinVerifyNavOptionsAction : Function1<NavOptionsBuilder, Unit> {
    override fun invoke(builder: NavOptionsBuilder) {
        builder.anim(PinVerifyAnimBuilderAction)
    }
}
