package sg.zentanix.fragment

import kotlin.Lazy
import o.FC
import o.Hi

class SignV2StoreProvider(private val ownerDelegate: Lazy<*>) : () -> Hi {
    override fun invoke(): Hi {
        // Looked up through the delegate on every call; nothing is cached here.
        return FC.e(ownerDelegate).viewModelStore
    }
}
