package sg.zentanix.fragment

import o.Ii

/**
 * Stateless, so one shared instance serves every pop-up-to configuration.
 */
internal object PopUpToNotInclusive : Function1<Ii, Unit> {
    override fun invoke(popUpTo: Ii) {
        popUpTo.bx(false)
    }
}
