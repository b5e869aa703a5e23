package sg.zentanix.fragment

import o.Ii

/**
 * Holds no state, so one instance serves every call from SignV2FragmentGoToHome1.
 */
internal object SignV2FragmentGoToHome11 : (Ii) -> Unit {
    override fun invoke(popUpToBuilder: Ii) {
        popUpToBuilder.bx(true)
    }
}
