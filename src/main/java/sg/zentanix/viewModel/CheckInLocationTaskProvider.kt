/*
 * Supplies factories and a helper for the check-in location screen. The provider class builds a
 * CheckInLocationTask bound to the view model each time it is invoked, and the handler object
 * builds a Handler on the main looper. The static helper checks the latest location update. Unless
 * its status is 11, it stops tracking and reduces the list to one header showing a GPS warning.
 */
package sg.zentanix.viewModel

import android.os.Handler
import android.os.Looper
import auth.CheckInLocationTask
import auth.LocationTracker
import auth.LocationUpdate
import java.util.Collections
import kotlin.jvm.internal.Lambda
import sg.zentanix.model.SafeEntryListHeader

class CheckInLocationTaskProvider internal constructor(private val model: CheckInLocationFragmentViewModel) : Lambda<Object>(0), Function0<Object> {

    companion object {
        @JvmStatic
        fun showLocationUnavailableIfNeeded(model: CheckInLocationFragmentViewModel) {
            // With no update yet, update and status are null, so the check below fails and the
            // warning is shown.
            val update = CheckInLocationFragmentViewModel.getLocationUpdates(model).latest() as LocationUpdate?
            val status = update?.status as Int?
            // The GPS warning is shown unless the location status is 11
            if (status == 11) {
                return
            }
            val tracker: LocationTracker? = CheckInLocationFragmentViewModel.getLocationTracker(model)
            tracker?.cancel()
            val header: SafeEntryListHeader = CheckInLocationFragmentViewModel.getListHeader(model)
            CheckInLocationFragmentViewModel.prepareHeader(model)
            header.text = "<b>Unable to locate you. Your device's GPS may be disabled or the signal may be weak.</b><br/><br/>Try refreshing this list or consider using other alternatives to check in."
            // The warning text uses HTML markup, and the spinner is turned off so only the message
            // shows.
            CheckInLocationFragmentViewModel.getListHeader(model).showLoadingIndicator = false
            CheckInLocationFragmentViewModel.updateItems(model, -10, Collections.singletonList(CheckInLocationFragmentViewModel.getListHeader(model)), null)
        }
    }

    override fun invoke(): Object {
        return CheckInLocationTask(this.model)
    }
}

internal object CheckInLocationHandlerProvider : Lambda<Handler>(0), Function0<Handler> {
    override fun invoke(): Handler {
        // Each call creates a new Handler, and work posted to it runs on the main thread.
        return Handler(Looper.getMainLooper())
    }
}
