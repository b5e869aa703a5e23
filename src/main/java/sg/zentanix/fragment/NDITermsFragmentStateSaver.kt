/*
 * Writes the fragment's regObjFromNUOB into a Bundle and reads it back, layered on the
 * BaseFragment saver; both save and restore call the superclass first.
 */
package sg.zentanix.fragment

import android.os.Bundle
import com.evernote.android.state.Bundler
import com.evernote.android.state.InjectionHelper
import sg.zentanix.model.RegistrationObject

class `NDITermsFragment$$StateSaver`<T : NDITermsFragment> : `BaseFragment$$StateSaver`<T>() {

    companion object {
        private val BUNDLERS: HashMap<String, Bundler<*>> = HashMap()
        private val HELPER = InjectionHelper("sg.zentanix.fragment.NDITermsFragment\$\$StateSaver", BUNDLERS)
    }

    override fun save(target: T, state: Bundle) {
        super.save(target, state)
        HELPER.putParcelable(state, "RegObjFromNUOB", target.regObjFromNUOB)
    }

    override fun restore(target: T, state: Bundle) {
        super.restore(target, state)
        // The key must match the one written in save; a missing entry yields null through the
        // nullable cast.
        target.regObjFromNUOB = HELPER.getParcelable(state, "RegObjFromNUOB") as RegistrationObject?
    }
}
