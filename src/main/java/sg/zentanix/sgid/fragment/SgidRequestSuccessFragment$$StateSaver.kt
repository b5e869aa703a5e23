/*
 * Writes the fragment's closeFragment flag into a Bundle when state is saved and copies it back
 * onto the fragment when state is restored, both through one shared InjectionHelper.
 */
package sg.zentanix.sgid.fragment

import android.os.Bundle
import com.evernote.android.state.Bundler
import com.evernote.android.state.InjectionHelper
import com.evernote.android.state.Injector

open class `SgidRequestSuccessFragment$$StateSaver`<T : SgidRequestSuccessFragment> : Injector.Object<T>() {
    /** {@inheritDoc} */
    override fun save(target: T, state: Bundle) {
        // The "CloseFragment" key must match the one read in restore, or the flag will not come
        // back.
        HELPER
            .putBoolean(state, "CloseFragment", target.closeFragment)
    }

    /** {@inheritDoc} */
    override fun restore(target: T, state: Bundle) {
        target.closeFragment =
            HELPER
                .getBoolean(state, "CloseFragment")
    }

    companion object {
        /**
         * Stays empty because only a plain boolean is stored, so no custom Bundler is registered.
         */
        private val BUNDLERS = HashMap<String, Bundler<*>>()
        private val HELPER =
            InjectionHelper("sg.zentanix.sgid.fragment.SgidRequestSuccessFragment\$\$StateSaver", BUNDLERS)
    }
}
