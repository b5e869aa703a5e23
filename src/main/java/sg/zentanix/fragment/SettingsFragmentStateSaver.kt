/*
 * Saves and restores two SettingsFragment fields through a Bundle, on top of what the base
 * fragment state saver already handles, using one shared injection helper.
 */
package sg.zentanix.fragment

import android.os.Bundle
import com.evernote.android.state.Bundler
import com.evernote.android.state.InjectionHelper
import java.util.HashMap

class `SettingsFragment$$StateSaver`<T : SettingsFragment> : `BaseFragment$$StateSaver`<T>() {
    public override fun restore(
        f: T,
        bundle: Bundle,
    ) {
        // The base class restores its own fields first; save keeps the same order.
        super.restore(f, bundle)
        val helper = HELPER
        // These keys must match the ones written in save exactly.
        f.bioPrmptButtonPressed = helper.getBoolean(bundle, "BioPrmptButtonPressed")
        f.currentPinEntryPurpose = helper.getString(bundle, "CurrentPinEntryPurpose")
    }

    public override fun save(
        f: T,
        bundle: Bundle,
    ) {
        super.save(f, bundle)
        val helper = HELPER
        helper.putBoolean(bundle, "BioPrmptButtonPressed", f.bioPrmptButtonPressed)
        helper.putString(bundle, "CurrentPinEntryPurpose", f.currentPinEntryPurpose)
    }

    companion object {
        /**
         * Left empty, so no custom bundlers are registered for these fields.
         */
        private val BUNDLERS: HashMap<String, Bundler<*>> = HashMap()

        /**
         * Keyed by this class's name and held in the companion object, so every instance shares
         * one helper.
         */
        private val HELPER: InjectionHelper =
            InjectionHelper(
                "sg.zentanix.fragment.SettingsFragment\$\$StateSaver",
                BUNDLERS,
            )
    }
}
