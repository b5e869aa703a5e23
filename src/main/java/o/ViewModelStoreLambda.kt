/*
 * Returns the ViewModelStore of a lazily resolved NavBackStackEntry, resolved only when invoked.
 */
package o

import androidx.navigation.NavBackStackEntry

class ViewModelStoreLambda(private val backStackEntry: LazyValue) : LambdaBase<Any?>(0), NoArgFunction<Any?> {
    override fun invoke(): Any {
        return (backStackEntry.get() as NavBackStackEntry).viewModelStore
    }
}
