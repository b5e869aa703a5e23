/*
 * Acts on the fragment's closeFragment flag. A value of 0 logs and calls Lf on the fragment's nav
 * controller, 1 logs and calls backPressed, and any other value does nothing.
 * PinVerifyHideCallback sets the flag to 0 before it turns the show animation off.
 */
package sg.zentanix.fragment

import o.LocaleUtils
import timber.log.Timber

class PinVerifyCloseCallback(private val fragment: PinVerifyFragment) : Function0<Unit> {
    override fun invoke() {
        when (fragment.closeFragment) {
            0 -> {
                // The flag is reset to -1 first, so a repeated call matches no case and cannot act
                // twice.
                fragment.closeFragment = -1
                Timber.d(
                    "Debug -- %s (info) -- %s",
                    "NotificationDrawerScreenAnimationListener",
                    "expected state happened and handled"
                ) // NON-NLS
                LocaleUtils.findNavController(fragment)?.Lf()
            }
            1 -> {
                // This has the same reset as the 0 case, for the same reason.
                fragment.closeFragment = -1
                Timber.d(
                    "Debug -- %s (info) -- %s",
                    "NotificationDrawerScreenAnimationListener",
                    "expected state happened and handled"
                ) // NON-NLS
                fragment.backPressed()
            }
        }
    }
}
