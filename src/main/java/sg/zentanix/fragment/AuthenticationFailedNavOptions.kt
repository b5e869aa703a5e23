/*
 * Pops the back stack up to a destination ID taken from app resources, using the
 * AuthenticationFailedPopUpTo block, whenever these navigation options are built.
 */
package sg.zentanix.fragment

import sg.zentanix.sp.R
import androidx.navigation.NavOptionsBuilder
import o.AppResources

/**
 * Configures NavOptions for authentication failed navigation.
 */
internal object AuthenticationFailedNavOptions : Function1<NavOptionsBuilder, Unit> {
    override fun invoke(builder: NavOptionsBuilder) {
        builder.popUpTo(AppResources.NavIds.authenticationFailedPopUpTarget, AuthenticationFailedPopUpTo)
    }
}
