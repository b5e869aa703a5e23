/*
 * Supplies a copy of the current section header: the value of sectionHeaderLiveData for the model
 * goes through InboxListSectionHeader.copyOf.
 */
package sg.zentanix.sgnotify.viewModel

import o.asBytes
import o.sha384

import sg.zentanix.sgnotify.model.InboxListBaseItem
import sg.zentanix.sgnotify.model.InboxListSectionHeader

internal class FetchMessageStream5Lambda(private val model: InboxFragmentViewModel) : sha384(0),
    asBytes<InboxListBaseItem?> {

    override fun invoke(): InboxListBaseItem? {
        // The !! throws a NullPointerException if sectionHeaderLiveData returns null.
        return InboxListSectionHeader.copyOf(InboxFragmentViewModel.sectionHeaderLiveData(model)!!.value as InboxListSectionHeader?)
                     }
}
