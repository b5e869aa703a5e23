/*
 * Pop-up rule that keeps the target destination on the back stack.
 */
package sg.zentanix.fragment

import androidx.navigation.PopUpToBuilder


internal object PopUpToNotInclusive : Function1<PopUpToBuilder, Unit> {
    override fun invoke(popUpTo: PopUpToBuilder) {
        popUpTo.inclusive = false
    }
}
