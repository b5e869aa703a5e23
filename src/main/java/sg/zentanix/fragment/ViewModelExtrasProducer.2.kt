package sg.zentanix.fragment

import o.FC
import o.Gs
import o.Hl
import o.Hp

/**
 * Simple producer function that returns the creation extras for the viewModel creation
 */
class ViewModelExtrasProducer(
    private val extrasProducer: (() -> Hp)?,
    private val ownerDelegate: Lazy<Hl>) : () -> Hp {
    override fun invoke(): Hp {
        // An explicit extrasProducer always wins; otherwise the owner's extras, or Hp.b when the
        // owner is not a Gs.
        return extrasProducer?.invoke() ?: run {
            val owner = FC.e(ownerDelegate)
            (owner as? Gs)?.defaultViewModelCreationExtras
                ?: Hp.b
        }
    }
}
