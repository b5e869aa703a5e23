package sg.zentanix.sgid.viewModel

import auth.StateHolder

internal object SgidRequestObjectProvider : Function0<StateHolder<SgRequestObject?>> {
    override fun invoke(): StateHolder<SgRequestObject?> {
        // Each call builds a fresh holder with no request object yet.
        return StateHolder(null)
    }
}
