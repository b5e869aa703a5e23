/*
 * Gesture callback that flips the swipe-to-delete flag and shows a message naming the new setting;
 * the offset is ignored, so any tap position toggles.
 */
package sg.zentanix.sgnotify.ui

import android.content.Context
import androidx.compose.runtime.MutableState
import androidx.compose.ui.geometry.Offset
import app.AppContext2
import sg.zentanix.sgnotify.R

internal class ToggleSwipeLambda(
    private val context: Context,
    private val enableSwipeToDismiss: MutableState<Boolean>
) : (Offset) -> Unit {

    override fun invoke(offset: Offset) = onOffsetToggleSwipe(offset)

    fun onOffsetToggleSwipe(offset: Offset) {
        enableSwipeToDismiss.writeFlagState(!enableSwipeToDismiss.readBooleanStateValue())
        // This read comes after the write, so the message reflects the new value.
        val msg = if (enableSwipeToDismiss.readBooleanStateValue())
            context.getString(R.string.inbox_swipe_delete_enabled)
        else
            context.getString(R.string.inbox_swipe_delete_disabled)
        AppContext2.showMessage(msg, context as AppContext2)
    }
}
