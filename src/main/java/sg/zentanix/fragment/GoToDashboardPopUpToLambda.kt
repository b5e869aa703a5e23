/*
 * Makes popUpTo inclusive, so the named destination is removed along with every entry above it.
 */
package sg.zentanix.fragment

import androidx.navigation.PopUpToBuilder

@Suppress("KotlinFunctionalInterfaceNotAllowed")
internal object GoToDashboardPopUpToLambda : Function1<PopUpToBuilder, Unit> {
    override fun invoke(popUpToBuilder: PopUpToBuilder) {
        popUpToBuilder.inclusive = true
    }
}
