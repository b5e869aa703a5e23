/*
 * Saves six boolean flags of QrAuthenticationFragment to a Bundle and restores them from it when
 * the fragment's state is recreated, through the Android-State InjectionHelper with string keys.
 * Both save and restore run the base fragment saver first and then handle the flags in the same
 * fixed order.
 */
package sg.zentanix.fragment

import android.os.Bundle
import com.evernote.android.state.Bundler
import com.evernote.android.state.InjectionHelper
import java.util.HashMap

public class `QrAuthenticationFragment$$StateSaver`<T : QrAuthenticationFragment> : `BaseFragment$$StateSaver`<T>() {
    private companion object {
        /**
         * Map of custom bundlers, left empty because only primitive booleans are stored.
         */
        private val BUNDLERS = HashMap<String, Bundler<*>>()

        private val HELPER = InjectionHelper("sg.zentanix.fragment.QrAuthenticationFragment\$\$StateSaver", BUNDLERS)
    }

    public override fun save(target: T, state: Bundle) {
        super.save(target, state)

        // Each key string must be identical in save and restore; if they differ, the restored flag
        // will not come from the value saved here.
        HELPER.putBoolean(state, "BioPrmptButtonPressed", target.bioPrmptButtonPressed)

        HELPER.putBoolean(state, "CloseFragment", target.closeFragment)

        HELPER.putBoolean(state, "ConfigChanged", target.configChanged)

        HELPER.putBoolean(state, "FirebaseErrorLogged", target.firebaseErrorLogged)

        HELPER.putBoolean(state, "FirebaseLogged", target.firebaseLogged)

        HELPER.putBoolean(state, "WaitingForResult", target.waitingForResult)
    }

    public override fun restore(target: T, state: Bundle) {
        super.restore(target, state)

        // Restore overwrites each flag from the bundle without any check, so any value the
        // fragment set before restore is replaced.
        target.bioPrmptButtonPressed = HELPER.getBoolean(state, "BioPrmptButtonPressed")

        target.closeFragment = HELPER.getBoolean(state, "CloseFragment")

        target.configChanged = HELPER.getBoolean(state, "ConfigChanged")

        target.firebaseErrorLogged = HELPER.getBoolean(state, "FirebaseErrorLogged")

        target.firebaseLogged = HELPER.getBoolean(state, "FirebaseLogged")

        target.waitingForResult = HELPER.getBoolean(state, "WaitingForResult")
    }
}
