/*
 * Writes four boolean flags of the shortcut fragment into a Bundle and reads them back, after the
 * parent saver has handled the base fragment's fields. Save and restore use the same keys and both
 * call super first, so each value round-trips unchanged.
 */
package sg.zentanix.fragment

import android.os.Bundle
import com.evernote.android.state.Bundler
import com.evernote.android.state.InjectionHelper

class `EServiceShortcutsFragment$$StateSaver`<T : EServiceShortcutsFragment> : `BaseFragment$$StateSaver`<T>() {
    override fun save(target: T, bundle: Bundle) {
        super.save(target, bundle)
        HELPER.putBoolean(bundle, "AskedForPin", target.askedForPin)
        HELPER.putBoolean(bundle, "BioPrmptButtonPressed", target.bioPrmptButtonPressed)
        HELPER.putBoolean(bundle, "BrowserChecked", target.browserChecked)
        HELPER.putBoolean(bundle, "ShownRedirectNoticeBefore", target.shownRedirectNoticeBefore)
    }

    override fun restore(target: T, bundle: Bundle) {
        super.restore(target, bundle)
        target.askedForPin = HELPER.getBoolean(bundle, "AskedForPin")
        target.bioPrmptButtonPressed = HELPER.getBoolean(bundle, "BioPrmptButtonPressed")
        target.browserChecked = HELPER.getBoolean(bundle, "BrowserChecked")
        target.shownRedirectNoticeBefore = HELPER.getBoolean(bundle, "ShownRedirectNoticeBefore")
    }

    companion object {
        /**
         * Empty because this saver stores only booleans, which need no custom bundler.
         */
        private val BUNDLERS: HashMap<String, Bundler<*>> = HashMap<String, Bundler<*>>()

        /**
         * The helper is keyed by this saver's binary class name and shares the bundler map.
         */
        private val HELPER: InjectionHelper = InjectionHelper("sg.zentanix.fragment.EServiceShortcutsFragment\$\$StateSaver", BUNDLERS)
    }
}
