package sg.zentanix.fragment

import kotlin.Lazy
import kotlin.jvm.functions.Function0

import o.FC
import o.Gs
import o.Hl
import o.Hp

class QrScanCameraXFragmentCreationExtras(
    private val extrasProducer: Function0<Hp?>?,
    private val ownerDelegate: Lazy<Hl>
) : Function0<Hp> {

    override fun invoke(): Hp {
        // Local copy lets the null check smart-cast the nullable property.
        val extrasProducer = extrasProducer
        // A producer that returns null falls through to the owner's extras, not out as null.
        if (extrasProducer != null) {
            val result = extrasProducer.invoke()
            if (result != null) return result
        }

        // Fall back to the owner's extras, or the empty extras object
        val owner = FC.e(ownerDelegate)
        val hasDefault = owner as? Gs
        return hasDefault?.defaultViewModelCreationExtras
            ?: Hp.b
    }
}
