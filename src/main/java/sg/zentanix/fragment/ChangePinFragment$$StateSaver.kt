/*
 * Saves and restores ChangePinFragment's closeFragment flag in a Bundle under the key
 * "CloseFragment". The BaseFragment saver runs first for the inherited fields. Save and restore
 * must use the same key string.
 */
package sg.zentanix.fragment

import android.os.Bundle
import com.evernote.android.state.Bundler
import com.evernote.android.state.InjectionHelper

open class `ChangePinFragment$$StateSaver`<T : ChangePinFragment> : `BaseFragment$$StateSaver`<T>() {

    override fun save(fragment: T, bundle: Bundle) {
        // The superclass runs first so the inherited state is written before this class's own
        // field.
        super.save(fragment, bundle)
        HELPER.putBoolean(bundle, "CloseFragment", fragment.closeFragment)
    }

    override fun restore(fragment: T, bundle: Bundle) {
        super.restore(fragment, bundle)
        fragment.closeFragment = HELPER.getBoolean(bundle, "CloseFragment")
    }

    companion object {
        private val BUNDLERS = HashMap<String, Bundler<*>>()
        /**
         * The helper shares the BUNDLERS map, which this class leaves empty.
         */
        private val HELPER = InjectionHelper("sg.zentanix.fragment.ChangePinFragment\$\$StateSaver", BUNDLERS)
    }
}
