/*
 * Creates a new LiveData holder for a string-to-string map, starting at null, so reads return null
 * until errors are set.
 */
package sg.zentanix.sgid.viewModel

import androidx.lifecycle.MutableLiveData as StateHolder

internal object SgidErrorsStateProvider : Function0<StateHolder<Map<String, String>?>> {
    override fun invoke(): StateHolder<Map<String, String>?> {
        return StateHolder(null)
    }
}
