/*
 * Creates a new LiveData holder for an authorised response object, starting at null, so reads
 * return null until a response is set.
 */
package sg.zentanix.sgid.viewModel

import androidx.lifecycle.MutableLiveData as StateHolder
import sg.zentanix.sgid.model.SgidAuthorisedResponseObject as SgResponseObject

internal object SgidResponseObjectProvider : Function0<StateHolder<SgResponseObject?>> {
    override fun invoke(): StateHolder<SgResponseObject?> {
        return StateHolder(null)
    }
}
