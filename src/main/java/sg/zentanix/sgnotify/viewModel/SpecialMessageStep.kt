package sg.zentanix.sgnotify.viewModel

import sg.zentanix.sgnotify.model.InboxListBaseItem

// Merges the incoming message into the target item, using the safe travel group as the fallback item.
internal class SpecialMessageStep(private val model: InboxFragmentViewModel) {
    fun process(tgtItem : InboxListBaseItem?, incomingItem : InboxListBaseItem) : InboxListBaseItem {
        // The provider is passed rather than its result, so safeTravelGroup is read only if
        // processSpecialMessage invokes it.
        return model.processSpecialMessage(tgtItem, incomingItem, SafeTravelItemProvider(model))
    }
}
