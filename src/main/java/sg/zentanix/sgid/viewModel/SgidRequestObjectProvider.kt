/*
 * Creates a new LiveData holder for a RequestObject, starting at null, so reads return null until
 * a request is set.
 */
package sg.zentanix.sgid.viewModel

import androidx.lifecycle.MutableLiveData as StateHolder
import sg.zentanix.sgid.model.RequestObject as SgRequestObject

internal object SgidRequestObjectProvider : Function0<StateHolder<SgRequestObject?>> {
    override fun invoke(): StateHolder<SgRequestObject?> {
        return StateHolder(null)
    }
}
