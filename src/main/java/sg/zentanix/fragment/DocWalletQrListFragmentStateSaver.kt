/*
 * Saves and restores the fragment's isQrCodeShown flag under the key QrCodeShown, after the parent
 * saver has handled its own state. Keeping the flag across recreation lets onResume reapply the
 * right brightness.
 */
package sg.zentanix.fragment

import com.evernote.android.state.Bundler
import com.evernote.android.state.InjectionHelper
import java.util.HashMap

open class `DocWalletQrListFragment$$StateSaver`<T: DocWalletQrListFragment> : `BaseAuthenticatedFragment$$StateSaver`<T>() {
    companion object {
        private val BUNDLERS = HashMap<String, Bundler<*>>()
        private val HELPER = InjectionHelper("sg.zentanix.fragment.DocWalletQrListFragment\$\$StateSaver", BUNDLERS)
    }
    override fun save(target: T, bundle: android.os.Bundle) {
        super<`BaseAuthenticatedFragment$$StateSaver`>.save(target, bundle)
        HELPER.putBoolean(bundle, "QrCodeShown", target.isQrCodeShown)
    }
    override fun restore(target: T, bundle: android.os.Bundle) {
        // The parent restore runs first, mirroring the order in save.
        super<`BaseAuthenticatedFragment$$StateSaver`>.restore(target, bundle)
        target.isQrCodeShown = HELPER.getBoolean(bundle, "QrCodeShown")
    }
}
