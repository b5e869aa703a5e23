/*
 * Acts on a pending close request stored in the fragment's closeFragment field, either navigating
 * back or finishing authentication.
 */
package sg.zentanix.fragment

import timber.log.Timber


internal class AuthenticationVerifyCloseFragmentAction(private val fragment: AuthenticationVerifyFragment) : () -> Unit {
    override fun invoke() {
        // 1: go back, 0: finish authentication; -1 marks the request as handled
        when (fragment.closeFragment) {
            1 -> {
                // Reset before goBack, so a repeated invocation sees -1 and has no effect.
                fragment.closeFragment = -1
                Timber.d(
                    "Debug -- %s (info) -- %s",
                    "NotificationDrawerScreenAnimationListener",
                    "expected state happened and handled",
                )
                fragment.goBack()
            }

            0 -> {
                fragment.closeFragment = -1
                Timber.d(
                    "Debug -- %s (info) -- %s",
                    "NotificationDrawerScreenAnimationListener",
                    "expected state happened and handled",
                )
                fragment.finishAuthentication(fragment.isAppLink())
            }
        }
    }
}
