/*
 * Builds the header-footer item for a visit to a place that a COVID-19 case also visited. The item
 * holds a title, 14-day monitoring advice and a link label, and its fourth field is null.
 */
package sg.zentanix.viewModel

import sg.zentanix.model.SafeEntrySelfCheckListBaseItem

internal class SafeEntrySelfCheckNotOkayFragmentViewModelgetDefaultImpl(private val notify: SafeEntrySelfCheckNotOkayFragmentViewModel) : Function0<SafeEntrySelfCheckListBaseItem.SafeEntrySelfCheckHeaderFooter> {
    override fun invoke(): SafeEntrySelfCheckListBaseItem.SafeEntrySelfCheckHeaderFooter {
        return SafeEntrySelfCheckListBaseItem.SafeEntrySelfCheckHeaderFooter("You were at a place visited by a COVID-19 case",
            "As a precaution, please monitor your health for 14 days from the visit date. If you develop fever or respiratory symptoms, see a doctor immediately and indicate this exposure.",
            "<u>Check for symptoms</u>",
            null)
    }
}
