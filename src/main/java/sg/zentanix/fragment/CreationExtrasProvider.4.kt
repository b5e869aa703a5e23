package sg.zentanix.fragment

import kotlin.Lazy
import o.Gs
import o.Hl
import o.Hp

internal class CreationExtrasProvider(
    private val extrasProducer: (() -> Hp)?,
    private val ownerDelegate: Lazy<Hl>
) : () -> Hp {
    override fun invoke(): Hp {
        // Order: explicit producer, then the owner's defaults if it is a Gs, else Hp.b.
        return extrasProducer?.invoke() ?: (ownerDelegate.value as? Gs)?.defaultViewModelCreationExtras
        ?: Hp.b
    }
}
