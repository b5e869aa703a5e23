package sg.zentanix.sgnotify.fragment

import common.CustomTabActivityHelper
import o.LambdaBase
import o.NoArgFunction

/**
 * Lazily creates the custom tab helper for the fragment.
 */
internal object InboxCtaActionsDialogFragmentCustomTabActivityHelper2 : LambdaBase(0), NoArgFunction<CustomTabActivityHelper> {

    /**
     * Needs no fragment state, so one object serves all; each call returns a new helper.
     */
    override fun invoke(): CustomTabActivityHelper {
        return CustomTabActivityHelper()
    }
}
