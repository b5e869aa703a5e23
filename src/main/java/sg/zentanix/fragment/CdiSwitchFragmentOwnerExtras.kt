package sg.zentanix.fragment

import kotlin.Lazy
import o.FC
import o.Gs
import o.Hl
import o.Hp

class CdiSwitchFragmentOwnerExtras(
    private val extrasProducer: (() -> Hp?)?,
    private val ownerDelegate: Lazy<Hl>,
) : () -> Hp {
    /**
     * A non-null result from the producer wins; only otherwise is the owner delegate used.
     */
    override fun invoke(): Hp = extrasProducer?.invoke() ?: run {
        val owner = FC.e(ownerDelegate)
        if (owner is Gs) {
            owner.defaultViewModelCreationExtras
        } else {
            Hp.b
        }
    }
}
