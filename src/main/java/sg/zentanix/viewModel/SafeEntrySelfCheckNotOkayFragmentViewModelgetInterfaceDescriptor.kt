/*
 * Gets a string in two reflective steps and returns it, or an empty string when it is null. invoke
 * reads the static asBinder field from one class given by
 * populateThreadsList.INotificationSideChannel. It then calls the no-argument method
 * INotificationSideChannel$Default on that value through a second class, casts the result to
 * nodeOrder and returns its cancel property. The companion keeps one shared instance as notify.
 */
package sg.zentanix.viewModel

import android.os.Process
import android.text.TextUtils
import android.view.ViewConfiguration
import android.widget.ExpandableListView
import shared.nodeOrder
import shared.populateThreadsList

internal class SafeEntrySelfCheckNotOkayFragmentViewModelgetInterfaceDescriptor() : Function0<String> {
    companion object {
        @JvmField
        val notify = SafeEntrySelfCheckNotOkayFragmentViewModelgetInterfaceDescriptor()
    }

    override fun invoke(): String {
        val source = (populateThreadsList.INotificationSideChannel(((ViewConfiguration.getDoubleTapTimeout() shr 16) + 43466).toChar(),
            Process.getGidForName("") + 17,
            TextUtils.getTrimmedLength("") + 19) as Class<*>)
            .getField("asBinder").get(null)
        val order = try {
            (populateThreadsList.INotificationSideChannel(((ViewConfiguration.getScrollDefaultDelay() shr 16) + 43466).toChar(),
                16 - ExpandableListView.getPackedPositionType(0L),
                TextUtils.getOffsetAfter("", 0) + 19) as Class<*>)
                .getMethod("INotificationSideChannel\$Default").invoke(source) as nodeOrder
        } catch (e: Throwable) {
            // Rethrows the original exception of the reflective call.
            throw e.cause ?: e
        }
        // cancel is cast to String?, so a null value becomes an empty string, while a value of any
        // other type throws ClassCastException.
        return order.cancel as String? ?: ""
    }
}
