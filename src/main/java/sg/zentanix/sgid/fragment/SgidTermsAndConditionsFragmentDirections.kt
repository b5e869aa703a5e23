package sg.zentanix.sgid.fragment

import o.NotificationPayload
import navigation.Payloads
import sg.zentanix.sgid.R

public class SgidTermsAndConditionsFragmentDirections private constructor() {
    public companion object {
        /**
         * No arguments travel with this action; only the action id is passed on.
         */
        public fun actionSgidTermsAndConditionsFragmentToSgidRequestSendingFragment(): NotificationPayload =
                Payloads.ActionOnlyPayload(R.id.action_SgidTermsAndConditionsFragment_to_sgidRequestSendingFragment)
    }
}
