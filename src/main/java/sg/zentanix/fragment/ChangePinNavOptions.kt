package sg.zentanix.fragment

import o.NavOptionsSpec

/**
 * Options for the reset navigation; only the animation set is configured.
 */
internal object ChangePinNavOptions : (NavOptionsSpec) -> Unit {
    override fun invoke(options: NavOptionsSpec) {
        options.anim(ChangePinFadeAnim)
    }
}
