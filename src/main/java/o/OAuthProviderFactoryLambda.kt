/*
 * Builds a ViewModel factory when invoked, from the host fragment's activity and a lazily resolved
 * back stack entry.
 */
package o

import androidx.fragment.app.Fragment
import androidx.navigation.NavBackStackEntry

class OAuthProviderFactoryLambda : LambdaBase, Producer {
    private var navBackStackEntry: LazyValue
    private var onboardingActivityHost: Fragment

    constructor(fragment: Fragment, entry: LazyValue) : super(0) {
        this.onboardingActivityHost = fragment
        this.navBackStackEntry = entry
    }

    override fun invoke(): Any? {
        // requireActivity throws if the fragment is detached, and the cast fails unless the lazy
        // value yields a NavBackStackEntry.
        return AndroidxHelpers.Extensions.createViewModelFactory(this.onboardingActivityHost.requireActivity(), this.navBackStackEntry.getValue() as NavBackStackEntry)
    }
}
