package sg.zentanix.activity

import android.os.Bundle
import com.evernote.android.state.Bundler
import com.evernote.android.state.InjectionHelper
import com.evernote.android.state.Injector
import java.util.HashMap

/**
 * StateSaver class for [QrInitializationActivity]. Its bases save no state of their own (the
 * BaseActivity saver's activity.BaseActivity has no class here), so it stands on the library's
 * saver base.
 */
open class `QrInitializationActivity$$StateSaver`<T : QrInitializationActivity> : Injector.Object<T>() {
    companion object {
        private val BUNDLERS = HashMap<String, Bundler<*>>()
        private var helper = InjectionHelper("sg.zentanix.activity.QrInitializationActivity\$\$StateSaver", BUNDLERS)
    }

    override fun save(target: T, state: Bundle) {
        // Keys written here must match the ones read in restore, or the saved counts are not
        // found.
        helper.putInt(state, "InitVkeySdkCalled", target.initVkeySdkCalled)
        helper.putInt(state, "NetworkRetries", target.networkRetries)
    }

    override fun restore(target: T, state: Bundle?) {
        target.initVkeySdkCalled = helper.getInt(state, "InitVkeySdkCalled")
        target.networkRetries = helper.getInt(state, "NetworkRetries")
    }
}
