/*
 * Supplies the back stack entry's default view model factory. backStackEntry must be assigned
 * before invoke, or the lateinit access throws.
 */
package sg.zentanix.sgnotify.fragment

import androidx.lifecycle.ViewModelProvider
import androidx.navigation.NavBackStackEntry

class NavGraphFactoryProvider protected constructor() : () -> ViewModelProvider.Factory {

    lateinit var backStackEntry: Lazy<NavBackStackEntry>

    override fun invoke(): ViewModelProvider.Factory =
        backStackEntry.value.defaultViewModelProviderFactory
}
