package o

import sg.zentanix.model.EserviceItem
import sg.zentanix.viewModel.EserviceNameComparator

/**
 * Turns the stored e-services into the list that the e-service screens show and open in the
 * browser: only those that have a kick-off url to open, in order of name.
 */
object BrowserLaunchRouter {
    @JvmStatic
    fun mapEServices(eServices: List<EserviceItem>): List<EserviceItem> =
        eServices.filter { !it.kickOffUrl.isNullOrBlank() }
            .sortedWith(EserviceNameComparator<EserviceItem>())
}
