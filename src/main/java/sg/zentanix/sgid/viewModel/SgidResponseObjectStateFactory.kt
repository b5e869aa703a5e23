/*
 * Supplies a new state flow for an optional authorised response that starts at null; each invoke
 * returns its own flow, so no holders share one.
 */
package sg.zentanix.sgid.viewModel

import kotlinx.coroutines.flow.MutableStateFlow
import sg.zentanix.sgid.model.SgidAuthorisedResponseObject

internal object SgidResponseObjectStateFactory : () -> MutableStateFlow<SgidAuthorisedResponseObject?> {
    fun createSgidResponseObjectState(): MutableStateFlow<SgidAuthorisedResponseObject?> = MutableStateFlow(null)

    override fun invoke(): MutableStateFlow<SgidAuthorisedResponseObject?> = createSgidResponseObjectState()
}
