package sg.zentanix.fragment

import androidx.fragment.app.Fragment
import kotlin.Lazy
import o.Gs
import o.Hd
import o.Hl

internal class ViewModelFactoryProvider(
    private val fragment: Fragment,
    private val ownerDelegate: Lazy<Hl>
) : () -> Hd.d {
    override fun invoke(): Hd.d {
        // Uses the owner's factory only when the owner is a Gs; otherwise the fragment's default
        // factory.
        return (ownerDelegate.value as? Gs)?.defaultViewModelProviderFactory
            ?: fragment.defaultViewModelProviderFactory
    }
}
