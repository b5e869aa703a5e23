/*
 * Saves fetchIsRefresh of MyInfoTransactionHistoryFragment into a Bundle under the key
 * FetchIsRefresh and reads it back on restore. Each direction lets the parent saver handle its
 * fields first.
 */
package sg.zentanix.fragment

import android.os.Bundle
import com.evernote.android.state.Bundler
import com.evernote.android.state.InjectionHelper
import java.util.HashMap

open class `MyInfoTransactionHistoryFragment$$StateSaver`<T : MyInfoTransactionHistoryFragment> :
    `BaseAuthenticatedFragment$$StateSaver`<T>() {
    companion object {
        private val BUNDLERS: HashMap<String, Bundler<*>?> = hashMapOf<String, Bundler<*>?>()
        private val HELPER =
            InjectionHelper("sg.zentanix.fragment.MyInfoTransactionHistoryFragment\$\$StateSaver", BUNDLERS)
    }

    override fun save(target: T, state: Bundle) {
        super.save(target, state)
        // The key string must match the one read in restore, or the flag comes back lost.
        HELPER.putBoolean(state, "FetchIsRefresh", target.fetchIsRefresh)
    }

    override fun restore(target: T, state: Bundle) {
        super.restore(target, state)
        target.fetchIsRefresh =
            HELPER.getBoolean(state, "FetchIsRefresh")
    }
}
