/*
 * Turns a menu selection into navigation to the explainer, with fixed content, after resetting
 * brightness and registering a close listener.
 */
package sg.zentanix.fragment

import sg.zentanix.sp.R
import androidx.navigation.fragment.NavHostFragment
import common.NavigationDispatcher
import common.NavigationEvent
import sg.zentanix.core.ui.components.MenuItem

/**
 * Handles menu item selection and navigation.
 *
 * Navigates to the explainer screen when the explainer menu item is selected.
 */
internal class MenuItemNavigator(
    private val fragment: DocWalletQrListFragment,
) : Function1<MenuItem, Unit> {
    override fun invoke(menuItem: MenuItem) {
        // Any other menu item ID falls through, and nothing happens.
        if (menuItem.menuItemId == R.id.explainerMenuItem) {
            // Brightness is reset before leaving this screen.
            fragment.setScreenBrightness(false)
            // The listener is registered before navigating, so it is already in place when a
            // result under this key arrives.
            fragment.startFragmentResultListener("EXPLAINER_FRAGMENT_CLOSE")
            val navController =
                NavHostFragment.findNavController(fragment)
            // The explainer gets its HTML body and title as string resource IDs, and
            // isExplainerScreen is set to true.
            NavigationDispatcher.dispatch(
                navController = navController,
                event =
                    NavigationEvent.NavigateTo(
                        args =
                            ExplainerFragmentArgs(
                                htmlResId = R.string.explainerContent,
                                actionBarTitle = R.string.explainerTitle,
                                isExplainerScreen = true,
                            ),
                    ),
            )
        }
    }
}
