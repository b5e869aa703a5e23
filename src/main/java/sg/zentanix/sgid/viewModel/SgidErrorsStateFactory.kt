/*
 * Supplies a new state flow of optional string pairs that starts at null; each call returns a
 * separate flow.
 */
package sg.zentanix.sgid.viewModel

import kotlinx.coroutines.flow.MutableStateFlow

internal object SgidErrorsStateFactory : () -> MutableStateFlow<Pair<String, String>?> {
    fun createSgidErrorsState(): MutableStateFlow<Pair<String, String>?> = MutableStateFlow(null)

    override fun invoke(): MutableStateFlow<Pair<String, String>?> = createSgidErrorsState()
}
