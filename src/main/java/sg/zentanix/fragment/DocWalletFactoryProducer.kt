package sg.zentanix.fragment

import androidx.fragment.app.Fragment
import kotlin.Lazy
import o.FC
import o.Gs
import o.Hd
import o.Hl

class DocWalletFactoryProducer(private val fragment: Fragment, private val ownerDelegate: Lazy<Hl>) : Function0<Hd.d> {
    override operator fun invoke(): Hd.d {
        val owner = FC.e(ownerDelegate)
        val factoryOwner = owner as? Gs
        // Prefers the owner's default factory when it is a Gs. Otherwise uses the fragment's own
        // factory.
        return factoryOwner?.defaultViewModelProviderFactory ?: fragment.defaultViewModelProviderFactory
    }
}
