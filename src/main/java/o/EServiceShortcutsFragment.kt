/*
 * Reads the fragment's navigation arguments to log an analytics event and to pass an e-service id
 * and kick-off URL to its view model, and can navigate to a PIN check screen. The arguments come
 * from source and the view model from provider, and both are resolved when needed. Every method
 * also steps the shared companion counters flowState and flowPhase, so each call's outcome depends
 * on the calls made before it.
 */
package o

import android.os.Bundle
import androidx.navigation.fragment.NavHostFragment
import sg.zentanix.model.EserviceItem
import sg.zentanix.viewModel.EServiceShortcutsFragmentViewModel

class EServiceShortcutsFragment : BaseFragment() {
    @JvmField
    var isEnabled: Boolean = false
    @JvmField
    var isReady: Boolean = false
    private var buffer: ShortcutsBinding? = null
    /**
     * Resolved and cast to EServiceShortcutsFragmentViewModel by both refresh and currentModel.
     */
    private val provider: LazyValue = LazyValue()
    /**
     * Resolved and cast to EServiceShortcutsFragmentArgs, and refresh resolves it again for each
     * of its three reads.
     */
    private val source: ArgsSource = ArgsSource()

    private fun navigateToPinCheck() {
        val titleStep = flowPhase + 47
        flowState = titleStep % 128
        // The title comes from a string resource and goes to the pin check destination together
        // with the fixed purpose "PURPOSE_CHECK_PIN".
        val title = getString(2131952457)
        if (titleStep % 2 == 0) {
            throw NullPointerException()
        }
        val directions: `NotificationCompat$1` =
            EServiceShortcutsFragmentDirections.ActionToPinCheck("PURPOSE_CHECK_PIN", null, title, null)
        flowPhase = (flowState + 31) % 128
        val navController = NavHostFragment.findNavController(this)
        // The action id and the argument bundle both come from the directions object, and
        // NavController.notify receives them with no options or extras.
        val actionId = directions.INotificationSideChannel()
        val argsStep = flowPhase + 87
        flowState = argsStep % 128
        val bundle: Bundle = directions.cancelAll()
        if (argsStep % 2 == 0) {
            throw NullPointerException()
        }
        navController.notify(actionId, bundle, null, null)
        val endStep = flowState + 5
        flowPhase = endStep % 128
        if (endStep % 2 != 0) {
            throw NullPointerException()
        }
    }

    /**
     * Logs the event only when the arguments hold an item with a non-null eServiceId, but always
     * updates the model, passing null id and URL when there is no item.
     */
    fun refresh() {
        flowState = (flowPhase + 29) % 128
        val args = (source as LazyValue).resolve()
        flowPhase = (flowState + 45) % 128
        val item: EserviceItem? = (args as EServiceShortcutsFragmentArgs).eserviceItem
        if (item != null) {
            flowState = (flowPhase + 29) % 128
            val eServiceId: String? = item.eServiceId
            if (eServiceId != null) {
                flowState = (flowPhase + 109) % 128
                if (analytics == null) {
                    flowState = (flowPhase + 81) % 128
                    throw NullPointerException()
                }
                // The event bundle is built from the id alone and logged under the name
                // "eservice".
                val bundle: Bundle = EserviceEventParams.forEservice(eServiceId)
                flowState = (flowPhase + 103) % 128
                AnalyticsLogger.logEvent("eservice", bundle)
                flowState = (flowPhase + 19) % 128
            }
        }
        val model = provider.resolve() as EServiceShortcutsFragmentViewModel
        val modelStep = flowState + 15
        flowPhase = modelStep % 128
        val currentArgs = (source as LazyValue).resolve()
        if (modelStep % 2 != 0) {
            throw NullPointerException()
        }
        val currentItem: EserviceItem? = (currentArgs as EServiceShortcutsFragmentArgs).eserviceItem
        val eServiceId: String?
        if (currentItem != null) {
            eServiceId = currentItem.eServiceId
            flowPhase = (flowState + 71) % 128
        } else {
            flowPhase = (flowState + 107) % 128
            flowPhase = (flowState + 73) % 128
            eServiceId = null
        }
        val latestArgs = (source as LazyValue).resolve()
        flowPhase = (flowState + 69) % 128
        val latestItem: EserviceItem? = (latestArgs as EServiceShortcutsFragmentArgs).eserviceItem
        // Stays null when the arguments carry no item.
        var kickOffUrl: String? = null
        if (latestItem != null) {
            val urlStep = flowPhase + 9
            flowState = urlStep % 128
            kickOffUrl = latestItem.kickOffUrl
            if (urlStep % 2 == 0) {
                throw NullPointerException()
            }
            flowState = (flowPhase + 85) % 128
        }
        model.updateEservice(eServiceId, kickOffUrl)
        flowPhase = (flowState + 15) % 128
    }

    companion object Lookup {
        // Branch counters stepped on every call; some parities end in a NullPointerException.
        private var flowState = 1
        private var flowPhase = 0

        @JvmStatic
        fun currentModel(fragment: EServiceShortcutsFragment): EServiceShortcutsFragmentViewModel {
            flowState = (flowPhase + 117) % 128
            val model = fragment.provider.resolve() as EServiceShortcutsFragmentViewModel
            val step = flowState + 55
            flowPhase = step % 128
            if (step % 2 != 0) {
                throw NullPointerException()
            }
            return model
        }
    }
}
