/*
 * Saves and restores four PinVerifyFragment fields in a Bundle under string keys, after the base
 * saver has handled the base fragment's fields. save and restore must use the same keys, because
 * restore only reads what save wrote. A key renamed in just one method, or a field added to just
 * one, is lost when the fragment is recreated.
 */
package sg.zentanix.fragment

import android.os.Bundle
import com.evernote.android.state.Bundler
import com.evernote.android.state.InjectionHelper
import java.util.HashMap

class `PinVerifyFragment$$StateSaver`<T : PinVerifyFragment> : `BaseFragment$$StateSaver`<T>() {
    companion object {
        /**
         * No custom bundlers are added here, so the helper stores the int, string and boolean
         * values with its own handling.
         */
        private val BUNDLERS = HashMap<String, Bundler<*>>()
        private val HELPER = InjectionHelper(
            "sg.zentanix.fragment.PinVerifyFragment\$\$StateSaver",
            BUNDLERS,
        )
    }

    override fun save(
        target: T,
        state: Bundle,
    ) {
        // super runs first in both save and restore, so base fields are written and read back in
        // the same order.
        super.save(
            target,
            state,
        )
        HELPER.putInt(
            state,
            "CloseFragment",
            target.closeFragment,
        )
        HELPER.putString(
            state,
            "FromEService",
            target.fromEService,
        )
        HELPER.putBoolean(
            state,
            "HasShownDialog",
            target.hasShownDialog,
        )
        HELPER.putString(
            state,
            "Purpose",
            target.purpose,
        )
    }

    override fun restore(
        target: T,
        state: Bundle,
    ) {
        super.restore(
            target,
            state,
        )
        target.closeFragment = HELPER.getInt(
            state,
            "CloseFragment",
        )
        target.fromEService = HELPER.getString(
            state,
            "FromEService",
        )
        target.hasShownDialog = HELPER.getBoolean(
            state,
            "HasShownDialog",
        )
        target.purpose = HELPER.getString(
            state,
            "Purpose",
        )
    }
}
