/*
 * Keeps both flags across fragment recreation, so a biometric prompt result that was already
 * handled is not handled again after a restore. The keys written in save must match the keys read
 * in restore.
 */
package sg.zentanix.sgnotify.fragment

import android.os.Bundle
import com.evernote.android.state.Bundler
import com.evernote.android.state.InjectionHelper
import com.evernote.android.state.Injector
import java.util.HashMap

/**
 * Saves and restores the fragment's biometric prompt and retry flags.
 */
class `InboxApiCallFragment$$StateSaver`<T : InboxApiCallFragment> : Injector.Object<T>() {

    companion object {
        /**
         * No custom bundlers are added to this map anywhere in the shown code, so both values go
         * through the helper's plain boolean put and get.
         */
        private val BUNDLERS = HashMap<String, Bundler<*>>()
        private val HELPER = InjectionHelper("sg.zentanix.sgnotify.fragment.InboxApiCallFragment\$\$StateSaver", BUNDLERS)
    }

    override fun save(target: T, bundle: Bundle) {
        HELPER.putBoolean(bundle, "BioPrmptButtonPressed", target.bioPrmptButtonPressed)
        HELPER.putBoolean(bundle, "CloseRetryFragment", target.closeRetryFragment)
    }

    override fun restore(target: T, bundle: Bundle) {
        // Renaming a key on only one side loses that flag on restore.
        target.bioPrmptButtonPressed = HELPER.getBoolean(bundle, "BioPrmptButtonPressed")
        target.closeRetryFragment = HELPER.getBoolean(bundle, "CloseRetryFragment")
    }

}
