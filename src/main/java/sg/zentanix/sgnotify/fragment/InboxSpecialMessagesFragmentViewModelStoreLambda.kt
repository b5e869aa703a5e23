/*
 * Returns the view model store of the lazily resolved navigation back stack entry, so view models
 * built with it live as long as that entry.
 */
package sg.zentanix.sgnotify.fragment

import androidx.navigation.NavBackStackEntry
import o.DelegatedProperty
import o.LambdaBase
import o.LazyValue
import o.Producer

public class InboxSpecialMessagesFragmentViewModelStoreLambda(
    internal val backStackEntry: LazyValue,
    internal val backStackEntryMetadata: DelegatedProperty
) : LambdaBase(0), Producer {
    override fun invoke(): Any? {
        val entry = backStackEntry.getValue() as NavBackStackEntry
        return entry.viewModelStore
    }
}
