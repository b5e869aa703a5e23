/*
 * Defines a pop-up-to option that removes the target destination itself, not just the destinations
 * above it.
 */
package sg.zentanix.fragment

import androidx.navigation.PopUpToBuilder

internal val AuthenticationFailedPopUpTo: PopUpToBuilder.() -> Unit = {
    inclusive = true
}
