package sg.zentanix.fragment

import androidx.fragment.app.Fragment
import o.FC
import o.Gs
import o.Hd
import o.Hl

/**
 * Simple producer function that returns the provider factory for the viewModel.
 * If the owner provides no factory, the owning fragment's default factory is used
 */
class ViewModelFactoryProducer(
    private val fragment: Fragment,
    private val ownerDelegate: Lazy<Hl>
) : () -> Hd.d {

    override fun invoke(): Hd.d {
        // Falls back to the fragment's factory both when the owner is not a Gs and when its
        // factory is null.
        return (FC.e(ownerDelegate) as? Gs)?.let {
            it.defaultViewModelProviderFactory ?: fragment.defaultViewModelProviderFactory
        } ?: fragment.defaultViewModelProviderFactory
    }
}
