// Stand-in for androidx.hilt:hilt-navigation-fragment, which the Maven registry here does not serve:
// the one function the screens call. It builds on hilt-android's fragment view-model factory.
package androidx.hilt.navigation.fragment

import androidx.annotation.IdRes
import androidx.fragment.app.Fragment
import androidx.fragment.app.createViewModelLazy
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories
import androidx.lifecycle.ViewModel
import androidx.navigation.fragment.findNavController

/**
 * A view model scoped to the navigation graph [navGraphId] on the back stack: the screens of that
 * graph share one instance, made by the app's Hilt view-model factory.
 */
inline fun <reified VM : ViewModel> Fragment.hiltNavGraphViewModels(@IdRes navGraphId: Int): Lazy<VM> {
    val backStackEntry by lazy { findNavController().getBackStackEntry(navGraphId) }
    return createViewModelLazy(
        VM::class,
        { backStackEntry.viewModelStore },
        { backStackEntry.defaultViewModelCreationExtras },
        // The fragment's Hilt factory (the app's view-model graph, through the fragment's entry point)
        // over the entry's own factory: the entry's creation extras give the view model its state.
        { DefaultViewModelFactories.getFragmentFactory(this, backStackEntry.defaultViewModelProviderFactory) },
    )
}
