package sg.zentanix.sgid.viewModel

import auth.StateHolder

internal object SgidResponseObjectProvider : Function0<StateHolder<SgResponseObject?>> {
    override fun invoke(): StateHolder<SgResponseObject?> {
        // Each call builds a fresh holder with no response object yet.
        return StateHolder(null)
    }
}
