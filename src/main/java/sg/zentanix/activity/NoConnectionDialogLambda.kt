/*
 * Shows a network-error dialog for InitializationActivity when invoked. It gets the activity's
 * dialog host, steps two shared static counters, and calls UserInfo.showDialog with a retry/cancel
 * prompt, returning Unit.
 */
package sg.zentanix.activity

import auth.DialogHost
import auth.LambdaBase
import o.UserInfo
import kotlin.jvm.functions.Function0

internal class NoConnectionDialogLambda internal constructor(private val activity: InitializationActivity) :
    LambdaBase(0), Function0<Any?> {
    companion object {
        /**
         * Shared by every instance and rewritten on each invoke, so later outcomes depend on
         * earlier calls.
         */
        private var stateSeed = 0
        private var stateCheck = 1
    }

    override fun invoke(): Any? {
        try {
            var task: DialogHost
            // Guard counters: an even sum here means the state was tampered with.
            val first = stateSeed + 87
            stateCheck = first % 128
            // With stateSeed 0, first is 87, which is odd, so the else branch runs.
            if (first % 2 == 0) {
                task = activity.dialogHost()
                throw NullPointerException()
            } else {
                task = activity.dialogHost()
            }

            val second = stateSeed + 5
            stateCheck = second % 128
            // Any throw here skips the dialog.
            if (second % 2 == 0) {
                throw NullPointerException()
            }
            val third = stateSeed + 123
            stateCheck = third % 128
            // From stateSeed 0, third is 123 and stateSeed becomes (123 + 43) % 128 = 38.
            stateSeed = (stateCheck + 43) % 128

            UserInfo.showDialog(
                task,
                "NO_CONNECTION_DIALOG_FRAG_TAG",
                "Check Your Connection",
                null,
                "Sorry, there seems to be a network issue. Please try again.",
                "Retry",
                "Cancel",
                false,
                false,
                true,
                false
            )

            // This replaces the earlier value: with stateCheck 123 it gives 248 % 128 = 120.
            stateSeed = (stateCheck + 125) % 128
            return Unit
        } catch (th: Throwable) {
            throw th
        }
    }
}
