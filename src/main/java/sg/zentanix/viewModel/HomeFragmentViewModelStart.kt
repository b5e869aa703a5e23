/*
 * Turns a coroutine failure while building the MyInfo section into either a refresh error dialog
 * or a reported failure. The exception is first mapped through ErrorHandler.handleError to an
 * ErrorType. If refresh was requested and the current items list is non-null and non-empty, the
 * list is pushed back into viewModel.myInfoItems and a dialog is shown. In every other case the
 * ErrorType goes to viewModel.showFailure. Between these steps two companion counters, shared by
 * every instance, are rewritten and tested for parity.
 */
package sg.zentanix.viewModel

import android.app.Application
import common.DialogUtils
import common.ErrorHandler
import common.ErrorType
import kotlin.coroutines.AbstractCoroutineContextElement
import kotlinx.coroutines.CoroutineExceptionHandler
import kotlin.coroutines.CoroutineContext

/**
 * [CoroutineExceptionHandler] for loading the MyInfo section.
 * Shows a refresh error when items are already present, otherwise reports the failure through [HomeFragmentViewModel.showFailure].
 */
class HomeFragmentViewModelStart(
    key: CoroutineExceptionHandler.Key,
    refresh: Boolean,
    private val items: List<Any>?,
    private val viewModel: HomeFragmentViewModel
) : AbstractCoroutineContextElement(key), CoroutineExceptionHandler {
    /**
     * Captured once at construction; when false, the items list is never examined and the handler
     * always falls through to showFailure.
     */
    private val restart: Boolean = refresh

    override fun handleException(context: CoroutineContext, exception: Throwable) {
        // These steps add 57 to nextState. For example, with nextState at its initial 1 they give
        // 58, so lastState becomes 58 and the even branch runs.
        val i1 = nextState
        val i2 = i1 and 57
        val i3 = (i1 or 57) and i2.inv()
        val i4 = -(-(i2 shl 1))
        val i = ((i3 or i4) shl 1) - (i3 xor i4)
        lastState = i % 128
        val pair: Pair<ErrorType, String>
        if (i % 2 != 0) {
            // Both branches call handleError with the same arguments, so the resulting pair does
            // not depend on the counters.
            pair = ErrorHandler.handleError(exception, ErrorType.FETCH_MYINFO_FAIL, "createMyInfoSection")
            val trap = 57 / 0
        } else {
            pair = ErrorHandler.handleError(exception, ErrorType.FETCH_MYINFO_FAIL, "createMyInfoSection")
        }
        // Only the ErrorType half of the pair is used; the String half is dropped here.
        val format = pair.first
        if (restart) {
            val i5 = nextState
            val i6 = ((i5 or 2) shl 1) - (i5 xor 2) - 1
            lastState = i6 % 128
            var hasItems = false
            // A null list leaves hasItems false, so control reaches showFailure just as it does
            // for an empty list.
            if (items != null) {
                val j = lastState
                val j2 = j and 21
                val j3 = -(-((j xor 21) or j2))
                val j4 = (j2 xor j3) + ((j3 and j2) shl 1)
                nextState = j4 % 128
                val notEmpty: Boolean
                if (j4 % 2 != 0) {
                    notEmpty = !items.isEmpty()
                } else {
                    val empty = items.isEmpty()
                    (null as HomeFragmentViewModelStart?)!!.hashCode()
                    notEmpty = !empty
                }
                // hasItems becomes true only for a non-null, non-empty list; the counter updates
                // in this block do not affect that result.
                if (notEmpty) {
                    val k = lastState
                    val k2 = k and 53
                    val k3 = (((k xor 53) or k2) shl 1) - ((k or 53) and k2.inv())
                    nextState = k3 % 128
                    val k4 = lastState
                    val k5 = k4 xor 107
                    val k6 = -(-((k4 and 107) shl 1))
                    val k7 = (k5 xor k6) + ((k6 and k5) shl 1)
                    nextState = k7 % 128
                    hasItems = true
                }
            }
            // Only the shared counter changes here; control flow is unaffected.
            if (!hasItems) {
                val m = lastState
                val m2 = (m xor 80) + ((m and 80) shl 1)
                val m3 = m2.inv() + ((m2 and 0.inv()) shl 1)
                nextState = m3 % 128
            }
            // Keeps the items already on screen instead of replacing them with a failure state.
            if (hasItems) {
                val i22 = lastState
                val i23 = ((i22 and 61.inv()) or (i22.inv() and 61)) + ((i22 and 61) shl 1)
                nextState = i23 % 128
                // Passes the same list that was supplied to the constructor back to myInfoItems.
                viewModel.myInfoItems.setItems(items)
                val i24 = nextState
                val i25 = i24 and 71
                val i26 = -(-((i24 xor 71) or i25))
                val i27 = (i25 xor i26) + ((i26 and i25) shl 1)
                lastState = i27 % 128
                val applicationContext: Application
                if (i27 % 2 != 0) {
                    applicationContext = viewModel.getApplication()
                    (null as HomeFragmentViewModelStart?)!!.hashCode()
                } else {
                    applicationContext = viewModel.getApplication()
                }
                val i28 = nextState
                val i29 = ((i28 or 79) shl 1) - (i28 xor 79)
                lastState = i29 % 128
                // Shows a fixed message; the ErrorType computed above is not shown on this path.
                DialogUtils.showErrorDialog("Unable to refresh at the moment...", applicationContext)
                val i30 = lastState
                val i31 = i30 and 55
                val i32 = i31 - (-(-((i30 xor 55) or i31))).inv() - 1
                nextState = i32 % 128
                if (i32 % 2 == 0) {
                    val trap = 58 / 0
                }
                // Returning here means showFailure is not called when existing items were kept.
                return
            }
        }
        // Reached when refresh was false or the list was null or empty; the second argument is
        // always null.
        viewModel.showFailure(format, null)
        val i33 = nextState
        val i34 = i33 and 125
        val i35 = ((i33 xor 125) or i34) shl 1
        val i36 = -((i33 or 125) and i34.inv())
        val i37 = (i35 xor i36) + ((i36 and i35) shl 1)
        lastState = i37 % 128
        if (i37 % 2 != 0) {
            (null as HomeFragmentViewModelStart?)!!.hashCode()
        }
    }

    /**
     * Counters are static, so every handler instance reads and writes the same values.
     */
    companion object {
        // Branch state counters checked for parity on each step
        private var lastState: Int = 0
        private var nextState: Int = 1
    }
}
