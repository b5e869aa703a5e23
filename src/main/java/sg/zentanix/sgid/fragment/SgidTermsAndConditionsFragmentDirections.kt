/*
 * Gives the terms-and-conditions screen one action to the request-sending screen. It passes no
 * arguments, so an ActionOnlyNavDirections holding just the action id is enough.
 */
package sg.zentanix.sgid.fragment

import androidx.navigation.ActionOnlyNavDirections
import androidx.navigation.NavDirections
import sg.zentanix.sgid.R

public class SgidTermsAndConditionsFragmentDirections private constructor() {
    public companion object {
        public fun actionSgidTermsAndConditionsFragmentToSgidRequestSendingFragment(): NavDirections =
                ActionOnlyNavDirections(R.id.action_SgidTermsAndConditionsFragment_to_sgidRequestSendingFragment)
    }
}
