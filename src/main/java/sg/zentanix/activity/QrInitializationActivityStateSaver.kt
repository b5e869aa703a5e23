package sg.zentanix.activity

import android.os.Bundle
import com.evernote.android.state.Bundler
import com.evernote.android.state.InjectionHelper
import java.util.HashMap

/**
 * StateSaver class for [QrInitializationActivity].
 */
open class `QrInitializationActivity$$StateSaver`<T : QrInitializationActivity> : `BaseActivity$$StateSaver`<T>() {
    companion object {
        private val BUNDLERS = HashMap<String, Bundler<*>>()
        private var helper = InjectionHelper("sg.zentanix.activity.QrInitializationActivity\$\$StateSaver", BUNDLERS)
    }

    override fun save(target: T, state: Bundle) {
        super.save(target, state)
        // Keys written here must match the ones read in restore, or the saved counts are not
        // found.
        helper.putInt(state, "InitVkeySdkCalled", target.initVkeySdkCalled)
        helper.putInt(state, "NetworkRetries", target.networkRetries)
    }

    override fun restore(target: T, state: Bundle?) {
        // Base-class fields are restored first, mirroring the order used in save.
        super.restore(target, state)
        target.initVkeySdkCalled = helper.getInt(state, "InitVkeySdkCalled")
        target.networkRetries = helper.getInt(state, "NetworkRetries")
    }
}
