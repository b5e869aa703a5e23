/*
 * Copies three fields of an SgVerifyFragment into a Bundle and reads them back, after the parent
 * saver has handled its own fields; save and restore must use the same keys and types so the
 * values round-trip when the fragment is recreated.
 */
package sg.zentanix.fragment

import android.os.Bundle
import com.evernote.android.state.Bundler
import com.evernote.android.state.InjectionHelper

class `SgVerifyFragment$$StateSaver`<T : SgVerifyFragment> : `BaseFragment$$StateSaver`<T>() {

    companion object {

        private val BUNDLERS = HashMap<String, Bundler<*>>()

        private val HELPER = InjectionHelper("sg.zentanix.fragment.SgVerifyFragment\$\$StateSaver", BUNDLERS)
    }

    override fun save(fragment: T, bundle: Bundle) {
        // The parent saver writes first into the same bundle, so a key reused here would overwrite
        // the value it stored.
        super.save(fragment, bundle)

        val helper = HELPER

        helper.putInt(bundle, "CloseFragment", fragment.closeFragment)
        helper.putBoolean(bundle, "ConfigChanged", fragment.configChanged)
        helper.putBoolean(bundle, "CurrentConsent", fragment.currentConsent)
    }

    override fun restore(fragment: T, bundle: Bundle) {
        super.restore(fragment, bundle)

        val helper = HELPER

        fragment.closeFragment = helper.getInt(bundle, "CloseFragment")
        fragment.configChanged = helper.getBoolean(bundle, "ConfigChanged")
        fragment.currentConsent = helper.getBoolean(bundle, "CurrentConsent")
    }
}
