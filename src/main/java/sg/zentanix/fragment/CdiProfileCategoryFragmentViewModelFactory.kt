/*
 * Provides the ViewModelProvider.Factory for a fragment's view model as a zero-argument function
 * object. The store owner is resolved lazily, and only when invoke runs.
 */
package sg.zentanix.fragment

import androidx.fragment.app.Fragment
import androidx.lifecycle.HasDefaultViewModelProviderFactory
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.ViewModelStoreOwner
import kotlin.Lazy
import kotlin.jvm.functions.Function0
import kotlin.jvm.internal.Lambda

class CdiProfileCategoryFragmentViewModelFactory : Lambda<ViewModelProvider.Factory>,
  Function0<ViewModelProvider.Factory> {
  private val fragment: Fragment

  private val ownerDelegate: Lazy<ViewModelStoreOwner>

  /**
   * super(0) declares an arity of zero, matching Function0.
   */
  constructor(fragment: Fragment, ownerDelegate: Lazy<ViewModelStoreOwner>) : super(0) {
    this.fragment = fragment
    this.ownerDelegate = ownerDelegate
  }

  // Prefers the owner's default factory and falls back to the fragment's own.
  override fun invoke(): ViewModelProvider.Factory {
    // Reading value here rather than in the constructor delays resolving the owner until a factory
    // is actually requested.
    val owner = ownerDelegate.value
    return (owner as? HasDefaultViewModelProviderFactory)?.defaultViewModelProviderFactory
      ?: fragment.defaultViewModelProviderFactory
  }
}
