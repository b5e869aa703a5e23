package sg.zentanix.fragment

import o.HV

internal object HomeFragmentNavOptions : (HV) -> Unit {
    override fun invoke(builder: HV) {
        // Reuses the single HomeFragmentAnimEnterExit object; no per-call state is kept.
        builder.b(HomeFragmentAnimEnterExit)
    }
}
