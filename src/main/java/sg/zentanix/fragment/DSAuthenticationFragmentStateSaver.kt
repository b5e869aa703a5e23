/*
 * Saves three boolean flags of a DSAuthenticationFragment into a Bundle and restores them later,
 * each time running the BaseFragment saver first so the base state is handled too. Both directions
 * use one shared InjectionHelper with the same string keys, so a key changed in one method must
 * also change in the other.
 */
package sg.zentanix.fragment

import android.os.Bundle
import com.evernote.android.state.Bundler
import com.evernote.android.state.InjectionHelper

class `DSAuthenticationFragment$$StateSaver`<T : DSAuthenticationFragment> :
    `BaseFragment$$StateSaver`<T>() {

    companion object {
        private val BUNDLERS: MutableMap<String, Bundler<*>> = HashMap()
        private val HELPER =
            InjectionHelper("sg.zentanix.fragment.DSAuthenticationFragment\$\$StateSaver", BUNDLERS)
    }

    override fun save(target: T, state: Bundle) {
        super.save(target, state)
        HELPER.putBoolean(state, "CloseFragment", target.closeFragment)
        HELPER.putBoolean(state, "ConfigChanged", target.configChanged)
        HELPER.putBoolean(state, "FirebaseLogged", target.firebaseLogged)
    }

    override fun restore(target: T, state: Bundle) {
        super.restore(target, state)
        // Reads back the three keys that save wrote, after the base restore has run.
        target.closeFragment = (HELPER.getBoolean(state, "CloseFragment"))
        target.configChanged = (HELPER.getBoolean(state, "ConfigChanged"))
        target.firebaseLogged = (HELPER.getBoolean(state, "FirebaseLogged"))
    }
}
