/*
 * Supplies a new state flow for an optional RequestObject that starts at null until one is
 * assigned; each invoke creates a separate flow.
 */
package sg.zentanix.sgid.viewModel

import kotlinx.coroutines.flow.MutableStateFlow
import sg.zentanix.sgid.model.RequestObject

internal object SgidRequestObjectStateFactory : () -> MutableStateFlow<RequestObject?> {
    fun createSgidRequestObjectState(): MutableStateFlow<RequestObject?> = MutableStateFlow(null)

    override fun invoke(): MutableStateFlow<RequestObject?> = createSgidRequestObjectState()
}
