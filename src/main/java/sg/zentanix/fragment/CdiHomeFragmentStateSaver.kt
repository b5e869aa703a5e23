/*
 * Saves the fragment's bioPrmptButtonPressed flag into a Bundle and restores it later under the
 * same key, so the flag survives recreation. The base fragment saver runs first in both
 * directions.
 */
package sg.zentanix.fragment

import android.os.Bundle
import com.evernote.android.state.Bundler
import com.evernote.android.state.InjectionHelper
import java.util.HashMap

// The class name is the one the state library looks up by reflection.
class `CdiHomeFragment$$StateSaver`<T : CdiHomeFragment> : `BaseFragment$$StateSaver`<T>() {

    companion object {
        private val BUNDLERS: HashMap<String, Bundler<*>> = HashMap()
        private val HELPER = InjectionHelper("sg.zentanix.fragment.CdiHomeFragment\$\$StateSaver", BUNDLERS)
    }

    override fun save(fragment: T, outState: Bundle) {
        // The superclass saves the base fragment state before this class adds its own key.
        super.save(fragment, outState)
        HELPER.putBoolean(outState, "BioPrmptButtonPressed", fragment.bioPrmptButtonPressed)
    }

    override fun restore(fragment: T, savedState: Bundle) {
        super.restore(fragment, savedState)
        fragment.bioPrmptButtonPressed = HELPER.getBoolean(savedState, "BioPrmptButtonPressed")
    }
}
