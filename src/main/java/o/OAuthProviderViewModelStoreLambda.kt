/*
 * Resolves the lazily held back stack entry on invoke and returns its ViewModelStore, which scopes
 * view models to that entry.
 */
package o

import androidx.navigation.NavBackStackEntry

class OAuthProviderViewModelStoreLambda : LambdaBase, Producer {
    private var navBackStackEntry: LazyValue

    constructor(entry: LazyValue) : super(0) {
        this.navBackStackEntry = entry
    }

    override fun invoke(): Any? {
        return (this.navBackStackEntry.getValue() as NavBackStackEntry).viewModelStore
    }
}
