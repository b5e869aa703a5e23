/*
 * Handles results from the confirmation dialog shown by the inbox CTA fragment. When the
 * confirming code arrives, it reads the fragment's stored values, has InboxUtil build an action
 * and then performs it. ActionOrder.DEFAULT is returned in every case.
 */
package sg.zentanix.sgnotify.fragment

import o.ActionOrder
import o.TextChecker
import sg.zentanix.model.NavCompCustomDialogFragmentResult
import sg.zentanix.sgnotify.utility.InboxUtil

internal class CtaActionInvoker(private val fragment: InboxCtaActionsDialogFragment) : Function2<String?, NavCompCustomDialogFragmentResult, ActionOrder> {

    override fun invoke(resultReqKey: String?, result: NavCompCustomDialogFragmentResult): ActionOrder {
        // Results under any other key or dialog tag skip all work and go straight to the default
        // return.
        if (resultReqKey == "DIALOG_ACTION" && result.dialogTag == "CONFIRMATION_DIALOG_FRAG_TAG") {
            val clickType = result.code
            // Result code 33 from the confirmation dialog triggers the CTA action
            if (clickType == 33) {
                val customType = fragment.type
                val notificationId = fragment.index
                val compositeKey = fragment.url
                val categoryLabel = fragment.name
                val subCategory = fragment.sender
                // A null or blank type or key means nothing is performed.
                if (customType != null && !TextChecker.isBlankText(customType) && compositeKey != null && !TextChecker.isBlankText(compositeKey)) {
                    if (notificationId != null) {
                        val category = InboxCtaActionsDialogFragment.getArgs(fragment).category
                        val context = fragment.requireContext()
                        // This throws only after all checks pass, so a missing analytics object
                        // fails just when an action would run.
                        val analytics = fragment.analytics ?: throw NullPointerException()

                        val action = InboxUtil.buildAction(category, context, analytics, customType, notificationId.toInt(), categoryLabel, subCategory)
                        InboxUtil.performAction(customType, compositeKey, fragment, action)
                    }
                }
            }
        }
        // The return value is the same whether or not an action was performed.
        return ActionOrder.DEFAULT
    }
}
