/*
 * Supplies the ViewModel factory for a lazily resolved owner, packaged as a no-argument function.
 */
package sg.zentanix.sgnotify.fragment

import androidx.fragment.app.Fragment
import o.HasDefaultViewModelProviderFactory
import o.ViewModelProvider
import o.ViewModelStoreOwner

class DefaultFactoryProvider(private val owner: Lazy<Any?>, private val fragment: Fragment) :
    () -> ViewModelProvider.Factory {
    override fun invoke(): ViewModelProvider.Factory = getDefaultFactory()

    /**
     * Uses the owner's own default factory when it offers one, else the fragment's default; an
     * owner that is not a ViewModelStoreOwner makes the cast throw.
     */
    fun getDefaultFactory(): ViewModelProvider.Factory = (owner.value as ViewModelStoreOwner).let { o ->
        if (o is HasDefaultViewModelProviderFactory) o.defaultViewModelProviderFactory
        else fragment.defaultViewModelProviderFactory
    }
}
