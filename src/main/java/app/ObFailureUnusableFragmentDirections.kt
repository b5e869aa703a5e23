/*
 * Describes the navigation action from the unusable-failure screen to the explainer screen,
 * carrying texts, optional resource ids and an optional toolbar title as arguments.
 */
package app

import android.os.Bundle
import androidx.navigation.NavDirections
import sg.zentanix.sp.R

class ObFailureUnusableFragmentDirections {

    private data class ActionObFailureUnusableFragmentToExplainer2Fragment(
        val TEXTS: Array<String>,
        val TEXTRESID: IntArray?,
        val TOOLBARTITLE: String?
    ) : NavDirections {

        /**
         * A new Bundle is built on each read. Keys such as TEXT_RESID differ from the property
         * names and must match what the receiving screen reads.
         */
        override val arguments: Bundle get() {
            val bundle = Bundle()
            bundle.putStringArray("TEXTS", TEXTS)
            bundle.putIntArray("TEXT_RESID", TEXTRESID)
            bundle.putString("TOOLBAR_TITLE", TOOLBARTITLE)
            return bundle
        }

        override val actionId: Int get() = R.id.action_obFailureUnusableFragment_to_explainer2Fragment
    }

    companion object
}
