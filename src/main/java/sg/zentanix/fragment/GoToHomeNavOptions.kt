package sg.zentanix.fragment

import o.AppResources
import o.HV

/**
 * Stateless singleton: every call targets NavIds.HOME and applies GoToHomePopUpTo.
 */
object GoToHomeNavOptions : (HV) -> Unit {
    override fun invoke(it: HV) {
        it.a(AppResources.NavIds.HOME, GoToHomePopUpTo)
    }
}
