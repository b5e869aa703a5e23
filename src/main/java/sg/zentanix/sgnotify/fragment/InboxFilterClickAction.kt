package sg.zentanix.sgnotify.fragment

import androidx.compose.runtime.MutableState

internal class InboxFilterClickAction(
    private val selectedFilter: MutableState<String?>,
    private val fragment: InboxFragment
) : (String?) -> Unit {
    override fun invoke(filter: String?) {
        selectedFilter.value = filter
        // The event name embeds the filter: "all" is tracked as "tap_pill_all".
        fragment.trackEvent("tap_pill_$filter")
    }
}
