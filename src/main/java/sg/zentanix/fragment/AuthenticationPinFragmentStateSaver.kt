/*
 * Saves and restores the fragment's hasShownDialog flag in a Bundle under the key
 * "HasShownDialog". The inherited BaseFragment saver runs first in both directions, and the
 * companion's InjectionHelper does the actual Bundle reads and writes.
 */
package sg.zentanix.fragment

import android.os.Bundle

import com.evernote.android.state.Bundler
import com.evernote.android.state.InjectionHelper

import java.util.HashMap

open class `AuthenticationPinFragment$$StateSaver`<T : AuthenticationPinFragment> : `BaseFragment$$StateSaver`<T>() {
    override fun save(fragment: T, bundle: Bundle) {
        super.save(fragment, bundle)
        HELPER.putBoolean(bundle, "HasShownDialog", fragment.hasShownDialog)
    }

    override fun restore(fragment: T, bundle: Bundle) {
        super.restore(fragment, bundle)
        fragment.hasShownDialog = HELPER.getBoolean(bundle, "HasShownDialog")
    }

    companion object {
        /**
         * Left empty, so this saver registers no custom Bundlers.
         */
        private val BUNDLERS = HashMap<String, Bundler<*>>()
        private val HELPER =
            InjectionHelper("sg.zentanix.fragment.AuthenticationPinFragment\$\$StateSaver", BUNDLERS)
    }
}
