package sg.zentanix.fragment

import o.Ii

/**
 * Stateless singleton shared across navigations; it always passes true, whatever the call.
 */
object GoToInboxPopUpTo : (Ii) -> Unit {
    override fun invoke(it: Ii) {
        it.bx(true)
    }
}
