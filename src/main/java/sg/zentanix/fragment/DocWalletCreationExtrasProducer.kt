package sg.zentanix.fragment

import kotlin.Lazy
import o.FC
import o.Gs
import o.Hl
import o.Hp

class DocWalletCreationExtrasProducer(private val extrasProducer: Function0<Hp?>?, private val ownerDelegate: Lazy<Hl>) : Function0<Hp> {
    override operator fun invoke(): Hp {
        val producer = extrasProducer
        // Caller-supplied extras win. A null producer and a null result both fall through to the
        // owner's defaults.
        if (producer != null) {
            val extras = producer.invoke()
            if (extras != null) {
                return extras
            }
        }
        val owner = FC.e(ownerDelegate)
        val factoryOwner = owner as? Gs
        return if (factoryOwner != null) {
            factoryOwner.defaultViewModelCreationExtras
        } else {
            // Used when the owner is not a Gs.
            Hp.b
        }
    }
}
