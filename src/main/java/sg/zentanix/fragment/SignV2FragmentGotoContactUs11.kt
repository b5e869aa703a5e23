package sg.zentanix.fragment

import o.Ii

/**
 * Holds no state, so one instance serves every call from SignV2FragmentGotoContactUs1.
 */
internal object SignV2FragmentGotoContactUs11 : (Ii) -> Unit {
    override fun invoke(popUpToBuilder: Ii) {
        popUpToBuilder.bx(true)
    }
}
