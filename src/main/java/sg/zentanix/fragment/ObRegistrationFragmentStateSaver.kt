/*
 * Keeps the fragment's title across state save and restore by storing it as a string under the key
 * Title. Both directions call the base saver first, so inherited state is handled before the
 * title. The helper and its bundler map are created once for the class.
 */
package sg.zentanix.fragment

import android.os.Bundle
import com.evernote.android.state.Bundler
import com.evernote.android.state.InjectionHelper
import java.util.HashMap

class `ObRegistrationFragment$$StateSaver`<T : ObRegistrationFragment> : `BaseFragment$$StateSaver`<T>() {
    companion object {
        private val BUNDLERS: HashMap<String, Bundler<*>> = HashMap<String, Bundler<*>>()

        private val HELPER: InjectionHelper = InjectionHelper("sg.zentanix.fragment.ObRegistrationFragment\$\$StateSaver", BUNDLERS)
    }

    override fun restore(target: T, state: Bundle) {
        super.restore(target, state)
        target.title = HELPER.getString(state, "Title")
    }

    override fun save(target: T, state: Bundle) {
        super.save(target, state)
        HELPER.putString(state, "Title", target.title)
    }
}
