package sg.zentanix.fragment

import android.os.Bundle
import com.evernote.android.state.Bundler
import com.evernote.android.state.InjectionHelper
import java.util.HashMap

/**
 * Saves the state of [CertRenewalRegistrationFragment]
 * @param T The type of your [CertRenewalRegistrationFragment], any subclass is supported
 */
class `CertRenewalRegistrationFragment$$StateSaver`<T : CertRenewalRegistrationFragment> :
    `BaseFragment$$StateSaver`<T>() {

    /**
     * Saves the state of the given [CertRenewalRegistrationFragment].
     * @param target The target [CertRenewalRegistrationFragment] to save
     * @param state The state which will be used to save
     */
    override fun save(target: T, state: Bundle) {
        // The base fragment's fields are saved first into the same bundle.
        super.save(target, state)
        // The key must match the one read in restore, or the flag is lost.
        HELPER.putBoolean(state, "BioPrmptButtonPressed", target.bioPrmptButtonPressed)
    }

    /**
     * Restores the state of the given [CertRenewalRegistrationFragment].
     * @param target The target [CertRenewalRegistrationFragment] to restore
     * @param state The state which will be used to restore
     */
    override fun restore(target: T, state: Bundle) {
        super.restore(target, state)
        // The flag is restored after the base fields, using the same key as in save.
        target.bioPrmptButtonPressed = HELPER.getBoolean(state, "BioPrmptButtonPressed")
    }

    companion object {
        /**
         * Empty, because the Boolean field needs no custom bundler.
         */
        private val BUNDLERS: HashMap<String, Bundler<*>> =
            HashMap<String, Bundler<*>>()
        /**
         * The helper is created with this saver's class name and the bundler map.
         */
        private val HELPER: InjectionHelper = InjectionHelper(
            "sg.zentanix.fragment.CertRenewalRegistrationFragment\$\$StateSaver",
            BUNDLERS
        )

    }

}
