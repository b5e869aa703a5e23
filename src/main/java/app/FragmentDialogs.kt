/*
 * Shows or dismisses a tagged dialog through the fragment manager of the host passed in. Showing
 * picks a manager by host type, then reuses an existing tagged dialog or has the caller's callback
 * build one, gated on lifecycle state. Dismissing flushes pending transactions first. No state is
 * kept between calls.
 */
package app

import o.BaseFragment
import androidx.fragment.app.Fragment

object FragmentDialogs {

    /**
     * Shows the dialog tagged [tag] when it is not added yet, or calls [createDialog] when no fragment
     * with that tag exists and the lifecycle is at least created. Anything else is logged.
     */
    @JvmStatic
    fun showDialogFragment(activityOrFragment: Any?, tag: String, createDialog: Callback<CallbackResult>) {

        // Activity-like hosts supply their own manager, while fragments and dialogs supply their
        // child manager so the dialog nests under them. Any other type gives null, and the method
        // then does nothing.
        val supportFragmentManager = when (activityOrFragment) {
            is HostActivity -> activityOrFragment.hostFragmentManager()
            is HostComponent -> activityOrFragment.componentFragmentManager()
            is BaseFragment -> activityOrFragment.childFragmentManager
            is Fragment -> activityOrFragment.childFragmentManager
            is BaseDialog -> activityOrFragment.childFragmentManager
            else -> null
        }

        // A host that is not a LifecycleSource also returns silently, with no log.
        if (supportFragmentManager != null && activityOrFragment is LifecycleSource) {

            val find: Fragment? = supportFragmentManager.findFragmentByTag(tag)

            val currentState = activityOrFragment.lifecycle.getCurrentState()

            when {

                find != null -> {

                    // A tagged fragment of another type falls through to the log and never reaches
                    // createDialog.
                    if (find is BaseDialogFragment) {
                        try {
                            if (find.isAdded) return
                            if (currentState >= ComponentLifecycle.State.CREATED) {
                                find.show(supportFragmentManager, tag)
                            }
                        } catch (e: IllegalStateException) {
                            // An IllegalStateException from show is logged instead of rethrown.
                            DebugLog.Logger.logException(null, "Debug -- %s error occurred, exception message -- %s", "createShowDialogFragment", "IllegalStateException - ${e.message}")
                        }
                        return
                    }
                }

                currentState >= ComponentLifecycle.State.CREATED -> {
                    createDialog.invoke()
                    return
                }
            }

            DebugLog.Logger.log("Debug -- %s failed, message -- %s", "createShowDialogFragment", "Fragment is null -- ${find == null} or lifecycle state at least created -- ${currentState >= ComponentLifecycle.State.CREATED} -- current state $currentState")

        }


    }

    /**
     * Dismisses the dialog tagged [tag], if present, allowing state loss.
     */
    @JvmStatic
    fun dismissDialogFragment(supportFragmentManager: HostFragmentManager, tag: String) {

        // Running pending commits first lets findFragmentByTag see a dialog that was just shown.
        supportFragmentManager.executePendingTransactions()

        val find: Fragment? = supportFragmentManager.findFragmentByTag(tag)

        if (find != null) {

            when (find) {

                is BaseDialogFragment -> {
                    if (find.isAdded) find.dismissAllowingStateLoss()
                }

                is BaseDialog -> {
                    find.dismissAllowingStateLoss()
                }
            }

        }

    }

}
