/*
 * Handles uncaught coroutine failures by logging the tag and exception through Timber and posting
 * an error text built from the exception's class to the view model. It then calls getApp on the
 * view model's goalLiveData result with a pair of 10 and goalName. The companion counters persist
 * across calls and instances, and their parity sets the argument array size and the later
 * branches.
 */
package sg.zentanix.viewModel

import kotlin.coroutines.AbstractCoroutineContextElement

import kotlinx.coroutines.CoroutineExceptionHandler

import timber.log.Timber
import kotlin.coroutines.CoroutineContext

class GetAppExceptionHandler(
    key: CoroutineExceptionHandler.Key,
    private val tag: String,
    private val viewModel: FacialBioOnboardingFragmentViewModel,
    private val goalName: String
) : AbstractCoroutineContextElement(key), CoroutineExceptionHandler {

    companion object {
        private var secondaryCounter = 0
        private var primaryCounter = 1
    }

    override fun handleException(context: CoroutineContext, exception: Throwable) {
        // Shared counter bookkeeping; the branches below depend on its parity.
        val start = secondaryCounter
        val partialSum = start and 69
        val joinMask = (start xor 69) or partialSum
        // Reduces to start + 69; with secondaryCounter at its start value 0 this is 69, which is
        // odd, so a two-slot array with the tag at index 0 is used.
        val entrySum = ((partialSum or joinMask) shl 1) - (joinMask xor partialSum)
        primaryCounter = entrySum % 128
        val args: Array<Any?>
        val tagIndex: Int
        if (entrySum % 2 != 0) {
            args = arrayOfNulls(2)
            tagIndex = 0
        } else {
            args = arrayOfNulls(4)
            tagIndex = 1
        }
        val tagSum = secondaryCounter + 123 - 1 - 1
        primaryCounter = tagSum % 128
        args[tagIndex] = tag
        val message = "Exception: $exception"
        val messageCounter = secondaryCounter
        val messageSum = (messageCounter and 11) + (messageCounter or 11)
        primaryCounter = messageSum % 128
        args[1] = message
        Timber.d(null as Throwable?, "Debug -- %s (warning) -- %s", *args)
        val errorCounter = primaryCounter
        // Adds 109 to primaryCounter; the next sum then overwrites secondaryCounter with
        // primaryCounter + 119.
        val errorSum = ((errorCounter or 110) shl 1) - (errorCounter xor 110) - 1
        secondaryCounter = errorSum % 128
        val errorClass = exception.javaClass
        val classCounter = primaryCounter
        val classSum = (classCounter and 119) + (classCounter or 119)
        secondaryCounter = classSum % 128
        // Uses the Class toString form, for example "session_result_error: class
        // java.io.IOException".
        val errorMessage = String.format("session_result_error: %s", errorClass.toString())
        val postSum = primaryCounter + 127 - 1
        // inv() plus the doubled value equals postSum - 1, so secondaryCounter becomes
        // (primaryCounter + 125) % 128; with primaryCounter at 11 in the traced call, this gives
        // 8.
        val adjustedSum = postSum.inv() + ((postSum and 0.inv()) shl 1)
        secondaryCounter = adjustedSum % 128
        viewModel.postError(errorMessage)
        val primary = viewModel.goalLiveData()

        val goalPair = Pair(10, goalName)

        val goalCounter = secondaryCounter
        // The xor part plus the shifted and part equals goalCounter + 27; 8 gives 35, which is
        // odd, so only the plain getApp call runs.
        val goalSum = (goalCounter and 27.inv() or (goalCounter.inv() and 27)) + ((goalCounter and 27) shl 1)
        primaryCounter = goalSum % 128
        if (goalSum % 2 == 0) {
            primary.getApp(goalPair)
            // Null dereference on this path
            throw NullPointerException()
        } else {
            primary.getApp(goalPair)
        }
        val exitCounter = secondaryCounter
        val exitPartial = exitCounter and 117
        val exitMask = (exitCounter xor 117) or exitPartial
        // Equals exitCounter + 117, which is 125 in the traced call; that is odd, so the method
        // returns normally.
        val exitSum = (exitPartial xor exitMask) + ((exitMask and exitPartial) shl 1)
        primaryCounter = exitSum % 128
        if (exitSum % 2 == 0) {
            // Null dereference on this path
            throw NullPointerException()
        }
    }
}
