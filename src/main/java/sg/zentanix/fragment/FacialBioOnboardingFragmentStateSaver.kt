/*
 * Saves a FacialBioOnboardingFragment's error code and pop-back flag into a Bundle and restores
 * them onto the fragment, after the parent saver handles the inherited fields.
 */
package sg.zentanix.fragment

import android.os.Bundle
import com.evernote.android.state.Bundler
import com.evernote.android.state.InjectionHelper

// The state library finds this class by its binary name, so the name must stay as it is.
open class `FacialBioOnboardingFragment$$StateSaver`<T : FacialBioOnboardingFragment> : `BaseFragment$$StateSaver`<T>() {

    companion object {
        private val BUNDLERS = HashMap<String, Bundler<*>>()
        private val HELPER =
            InjectionHelper("sg.zentanix.fragment.FacialBioOnboardingFragment\$\$StateSaver", BUNDLERS)
    }

    /**
     * Runs the parent save first, then writes both fields through the shared helper.
     */
    override fun save(`target`: T, state: Bundle) {
        super.save(`target`, state)
        // Each key here must match the one read in restore.
        HELPER.putString(state, "ErrorCode", `target`.errorCode)
        HELPER.putBoolean(state, "NeedPopback", `target`.needPopback)
    }

    override fun restore(`target`: T, state: Bundle) {
        super.restore(`target`, state)
        `target`.errorCode = HELPER.getString(state, "ErrorCode")
        `target`.needPopback = HELPER.getBoolean(state, "NeedPopback")
    }
}
