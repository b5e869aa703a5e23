/*
 * Writes three boolean flags of the fragment into a Bundle and reads them back, after the parent
 * saver has handled its own fields in both directions. Save and restore use the same keys, so
 * renaming a key on only one side breaks restoration.
 */
package sg.zentanix.fragment

import android.os.Bundle
import com.evernote.android.state.Bundler
import com.evernote.android.state.InjectionHelper
import java.util.HashMap

/**
 * State saver for TSAuthenticationFragment using Evernote state-saver library.
 *
 * Saves and restores the fragment's CloseFragment, ConfigChanged and FirebaseLogged flags.
 */
open class `TSAuthenticationFragment$$StateSaver`<T : TSAuthenticationFragment> : `BaseFragment$$StateSaver`<T>() {
    companion object {
        private val BUNDLERS = HashMap<String, Bundler<*>>()
        /**
         * The helper is built from this saver's own class name and the bundler map, which nothing
         * in this class adds to because only primitive booleans are stored.
         */
        private val HELPER = InjectionHelper("sg.zentanix.fragment.TSAuthenticationFragment\$\$StateSaver", BUNDLERS)
    }
    override fun save(inst: T, state: Bundle) {
        super.save(inst, state)
        HELPER.putBoolean(state, "CloseFragment", inst.closeFragment)
        HELPER.putBoolean(state, "ConfigChanged", inst.configChanged)
        HELPER.putBoolean(state, "FirebaseLogged", inst.firebaseLogged)
    }
    override fun restore(inst: T, state: Bundle) {
        super.restore(inst, state)
        inst.closeFragment = HELPER.getBoolean(state, "CloseFragment")
        inst.configChanged = HELPER.getBoolean(state, "ConfigChanged")
        inst.firebaseLogged = HELPER.getBoolean(state, "FirebaseLogged")
    }
}
