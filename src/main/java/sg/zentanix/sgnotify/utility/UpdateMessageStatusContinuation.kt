/*
 * Resumes a suspended update-message-status call on InboxDataRepo. invokeSuspend saves the resumed
 * value in result, sets the sign bit of label, and re-enters the repository through
 * accessUpdateMessageStatus. It passes null for every argument except the continuation, which is
 * this object. Two companion counters are advanced before and after that call.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package sg.zentanix.sgnotify.utility

import kotlin.coroutines.Continuation
import kotlin.coroutines.jvm.internal.ContinuationImpl

internal class UpdateMessageStatusContinuation(
    private val repo: InboxDataRepo,
    continuation: Continuation<Any?>?
) : ContinuationImpl(continuation) {
    @JvmField var `L$0`: Any? = null
    @JvmField var `L$1`: Any? = null
    @JvmField var `L$2`: Any? = null
    @JvmField var `L$3`: Any? = null
    @JvmField var label = 0
    @JvmField var result: Any? = null

    public override fun invokeSuspend(outcome: Result<Any?>): Any? {
        val counter = restartCounter
        val xp = (counter xor 0x37)
        val magic = (counter and 0x37)
        // This reduces to restartCounter + 55, so the first call gives flowCounter 55.
        val sum = xp + (magic shl 1)
        flowCounter = sum % 128
        val isEven = (flowCounter % 2 == 0)
        this.result = outcome.value
        val mask = this.label
        // shifted keeps the original sign bit of label. OR-ing it with label xor Int.MIN_VALUE
        // sets the sign bit for any label, so 2 becomes Int.MIN_VALUE + 2.
        val shifted = (mask and Int.MIN_VALUE)
        // Mark the continuation as resumed by setting the sign bit
        this.label = shifted or ((mask and Int.MAX_VALUE) or (mask.inv() and Int.MIN_VALUE))
        val restartStep = flowCounter
        // This adds 41. Starting from flowCounter 55, restartCounter becomes 96 before the
        // repository call. The later step adds 101, leaving flowCounter at (96 + 101) % 128 = 69.
        val nextRestart = (restartStep + 43 - 1) + 0 - 1
        restartCounter = nextRestart % 128
        val nextEven = (restartCounter % 2 == 0)
        val result = InboxDataRepo.accessUpdateMessageStatus(
            repo,
            null,
            null,
            null,
            null,
            this
        )
        val step2 = restartCounter
        val nextFlow = (step2 + 103 - 1) + 0 - 1
        flowCounter = nextFlow % 128
        val afterEven = (flowCounter % 2 == 0)
        return result
    }

    companion object {
        private var flowCounter = 1
        private var restartCounter = 0
    }
}
