/*
 * A no-argument callback that, on each call, finds the held view's navigator and pops back one
 * entry.
 */
package sg.zentanix.sgid.fragment

import androidx.compose.ui.platform.ComposeView
import o.NavigationHelper

class NavigateBackAction(private val view: ComposeView) : Function0<Unit> {
    override operator fun invoke() {
        navigateBack()
    }

    private fun navigateBack() {
        NavigationHelper.findNavigator(view).popBack()
    }
}
