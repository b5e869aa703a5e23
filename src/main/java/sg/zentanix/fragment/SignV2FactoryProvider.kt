package sg.zentanix.fragment

import androidx.fragment.app.Fragment
import kotlin.Lazy
import o.FC
import o.Gs
import o.Hd

class SignV2FactoryProvider(private val fragment: Fragment, private val ownerDelegate: Lazy<*>) : () -> Hd.d {
    override fun invoke(): Hd.d {
        // Owners that are not Gs fall back to this fragment's own default factory.
        return (FC.e(ownerDelegate) as? Gs)?.defaultViewModelProviderFactory
            ?: fragment.defaultViewModelProviderFactory
    }
}
