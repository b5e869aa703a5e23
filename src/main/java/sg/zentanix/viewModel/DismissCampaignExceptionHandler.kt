/*
 * Handles uncaught coroutine failures by writing a debug line with the tag and exception through
 * Timber, then calling getApp on the view model's goalLiveData result with a fixed pair. The two
 * companion counters persist across calls and instances, and the parity of the sums built from
 * them picks which branch runs.
 */
package sg.zentanix.viewModel

import kotlin.coroutines.AbstractCoroutineContextElement

import kotlinx.coroutines.CoroutineExceptionHandler

import timber.log.Timber
import kotlin.coroutines.CoroutineContext

class DismissCampaignExceptionHandler(
    key: CoroutineExceptionHandler.Key,
    private val tag: String,
    private val viewModel: FacialBioOnboardingFragmentViewModel
) : AbstractCoroutineContextElement(key), CoroutineExceptionHandler {
    companion object {
        private var primaryCounter = 1
        private var secondaryCounter = 0
    }

    override fun handleException(context: CoroutineContext, exception: Throwable) {
        // Shared counter bookkeeping; the branches below depend on its parity.
        val s2 = primaryCounter
        val s3 = 19
        val partialSum = s2 and s3
        val joinMask = (s2 xor s3) or partialSum
        val xorResult = (partialSum xor joinMask)
        val sumSignal = (partialSum and joinMask) shl 1
        // Bitwise and, xor and the shifted carry add the two values, so this is (primaryCounter +
        // 19) % 128; from the start value 1 it gives 20.
        secondaryCounter = (sumSignal + xorResult) % 128
        val logCounter = secondaryCounter
        // Computes logCounter + 111, so 20 gives 131, which is odd and takes the else branch;
        // primaryCounter becomes 3.
        val logSum = ((logCounter or 111) shl 1) - (logCounter xor 111)
        primaryCounter = logSum % 128
        val args = arrayOfNulls<Any>(2)
        if (logSum % 2 == 0) {
            args[0] = tag
            args[0] = "exception=$exception"
        } else {
            args[0] = tag
            args[1] = "exception=$exception"
        }
        Timber.d(null as Throwable?, "Debug -- %s (warning) -- %s", *args)
        val partialSignal = viewModel.goalLiveData()
        val pair = Pair(3, "83-99902")
        val t = secondaryCounter
        // Equals t + 13; with t = 20 this is 33, which is odd, so only the plain getApp call runs.
        val postSum = ((t or 13) shl 1) - (t xor 13)
        primaryCounter = postSum % 128
        if (postSum % 2 == 0) {
            partialSignal.getApp(pair)
            // Null dereference on this path
            throw NullPointerException()
        } else {
            partialSignal.getApp(pair)
        }
        val last = primaryCounter
        val lastPartial = last and 1
        val lastMask = (last xor 1) or lastPartial
        val lastXor = (lastPartial xor lastMask)
        val lastCarry = (lastPartial and lastMask) shl 1
        // Leaves secondaryCounter at (primaryCounter + 1) % 128, which is 34 in the traced call.
        secondaryCounter = (lastCarry + lastXor) % 128
    }
}
