/*
 * Shows a message dialog for the host when called with no arguments: it gets the host's task,
 * resolves the message resource to text, and passes both to MessageDialogFragment.show with a
 * fixed tag and "Okay" and "Cancel" labels. Two companion counters, shared by all instances, move
 * modulo 128 on each call, and the parity of stateC picks which of two show calls runs.
 */
package o

import kotlin.jvm.internal.Lambda
internal class NotifyAction(private val host: TagHost, messageRes: Int) : Lambda<Unit>(0), () -> Unit {

    // String resource used as the dialog message
    private val message: Int = messageRes

    override fun invoke(): Unit {
        val start = stateA
        val masked = start and 108
        val merged = start or 108
        val sum = masked + merged
        val decremented = ((sum or -1) shl 1) - sum.inv()
        // The bit steps reduce to (stateA + 107) % 128; the next write to stateC replaces this
        // value before anything reads it.
        stateC = decremented % 128
        val owner = host
        val task : Task = this.host.requireTask()
        val bumpedStart = stateA + 35
        stateC = bumpedStart % 128
        val resid = this.message
        // The message is resolved through the host, from messageRes.
        val str = owner.getString(resid)
        val counter = stateC
        val shared = counter and 11
        val differing = counter xor 11
        val combined = shared or differing
        // This equals (stateC + 11) % 128 and is replaced just below by (stateC + 101) % 128.
        stateA = (shared - combined.inv() - 1) % 128
        val bumped = counter + 102 - 1
        stateA = bumped % 128
        val afterBump = stateA
        val widened = afterBump or 81
        val flipped = afterBump xor 81
        stateC = ((widened shl 1) - flipped) % 128
        val again = stateA
        val low = again and 56
        val high = again xor 56
        val joined = low or high
        val overlap = low and joined
        // This reduces to (stateA + 55) % 128. From fresh counters, stateC becomes 35, stateA 8
        // and then stateC 63, which is odd, so the first branch runs.
        stateC = ((overlap shl 1) + (joined xor overlap) - 1) % 128
        val check = stateC
        if (check % 2 != 0) {
            // The two calls differ only in the eighth argument, which is false here and true in
            // the else branch.
            MessageDialogFragment.show(
                task,
                "PERMISSION_RATIONALE_DIALOGFRAG_TAG",
                null,
                null,
                str,
                "Okay",
                "Cancel",
                false,
                false,
                true,
                false
            )
        } else {
            MessageDialogFragment.show(
                task,
                "PERMISSION_RATIONALE_DIALOGFRAG_TAG",
                null,
                null,
                str,
                "Okay",
                "Cancel",
                true,
                false,
                true,
                false
            )
        }
        // Both dialog branches return Unit.
        val elementOrder = Unit
        val state = stateA
        val wide = state or 69
        // This reduces to (stateA + 69) % 128; with stateA at 8 it gives 77, which is odd, so the
        // early return is taken.
        stateC = ((wide shl 1) - ((state.inv() and 69) or (state and 69.inv()))) % 128
        val result = stateC
        if (result % 2 != 0) {
            return elementOrder
        }
        (null as Array<*>?)!!.size
        return elementOrder
    }

    companion object {
        // Counters that drive the branch checks above
        private var stateC = 1
        private var stateA = 0
    }
}
