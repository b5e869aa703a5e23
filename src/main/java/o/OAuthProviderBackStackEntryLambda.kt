/*
 * Looks up the back stack entry for a fixed destination id when invoked, using the NavController
 * that hosts the wrapped fragment; the lookup throws if that destination is not on the back stack.
 */
package o

import androidx.fragment.app.Fragment
import androidx.navigation.fragment.NavHostFragment

class OAuthProviderBackStackEntryLambda : LambdaBase, Producer {
    private var containerId: Int
    private var fragment: Fragment

    constructor(fragment: Fragment) : super(0) {
        this.fragment = fragment
        // resource id of the navigation destination
        this.containerId = 2131363012
    }

    override fun invoke(): Any? {
        return NavHostFragment.findNavController(this.fragment).getBackStackEntry(this.containerId)
    }
}
