/*
 * Looks up a provider through reflection and returns the object it gives for the view model's
 * Application. invoke gets a class from populateThreadsList.INotificationSideChannel, reads that
 * class's static INotificationSideChannel field as a CurrentTimeProvider.notify, and then calls
 * getInstance with the application.
 */
package sg.zentanix.viewModel

import android.app.Application
import android.os.Process
import android.view.View
import android.view.ViewConfiguration
import o.CurrentTimeProvider
import shared.populateThreadsList

internal class SafeEntrySelfCheckNotOkayFragmentViewModelINotificationSideChannelStub(private val model: SafeEntrySelfCheckNotOkayFragmentViewModel) : Function0<Any?> {
    override fun invoke(): Any? {
        // get(null) reads a static field, so it needs no receiver object; if the field holds
        // another type, the cast throws ClassCastException.
        val provider = (populateThreadsList.INotificationSideChannel(View.MeasureSpec.makeMeasureSpec(0, 0).toChar(),
            ((Process.getThreadPriority(0) + 20) shr 6) + 86,
            21 - (ViewConfiguration.getJumpTapTimeout() shr 16)) as Class<*>)
            .getField("INotificationSideChannel").get(null) as CurrentTimeProvider.notify
        return provider.getInstance(model.getApplication<Application>())
    }
}
