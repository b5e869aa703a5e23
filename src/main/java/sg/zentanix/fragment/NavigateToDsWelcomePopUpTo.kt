/*
 * Marks a pop-up-to step as inclusive, so the target destination itself is also popped.
 */
package sg.zentanix.fragment

import androidx.navigation.PopUpToBuilder


internal object NavigateToDsWelcomePopUpTo : (PopUpToBuilder) -> Unit {
    override fun invoke(builder: PopUpToBuilder) {
        builder.inclusive = true
    }
}
