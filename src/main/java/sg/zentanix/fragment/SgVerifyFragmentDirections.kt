package sg.zentanix.fragment

import o.AppResources
import o.HQ
import o.Hx

/**
 * Navigation directions from [SgVerifyFragment].
 */
class SgVerifyFragmentDirections private constructor() {

    companion object {
        /**
         * Directions to navigate to 'action_sgVerifyFragment_to_sgVerifyUnavailableFragment'.
         */
        fun actionSgVerifyFragmentToSgVerifyUnavailableFragment(): HQ {
            // Each call constructs a new Hx from this action id alone.
            return Hx(AppResources.id.action_sgVerifyFragment_to_sgVerifyUnavailableFragment)
        }
    }
}
