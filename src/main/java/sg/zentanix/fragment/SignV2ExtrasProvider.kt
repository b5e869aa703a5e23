package sg.zentanix.fragment

import kotlin.Lazy
import o.FC
import o.Gs
import o.Hp

class SignV2ExtrasProvider(
    private val extrasProducer: (() -> Hp?)?,
    private val ownerDelegate: Lazy<*>
) : () -> Hp {
    override fun invoke(): Hp {
        // Order: explicit producer, then the owner's defaults if it is a Gs, else Hp.b.
        return extrasProducer?.invoke()
            ?: (FC.e(ownerDelegate) as? Gs)?.defaultViewModelCreationExtras
            ?: Hp.b
    }
}
