/*
 * Click callback that flips the expanded flag of the check-in item at the holder's position,
 * animates the icon and expandable layout to match, then reports the new state to the adapter's
 * listener. The item's flag decides the direction, so the views follow the stored state.
 */
package o

import sg.zentanix.model.SafeEntrySelfCheckListBaseItem

internal class ExpandToggleAction(
    private val adapter: DailyCheckInListAdapter,
    private val holder: DailyCheckInListAdapter.CheckInViewHolder
) : (Any?) -> Unit {

    override fun invoke(p1: Any?) {
        // The position is read at click time, so the item still matches after the list has
        // shifted; the cast throws if that row holds another item kind.
        val safeEntrySelfCheckDBObject = DailyCheckInListAdapter.getItem(adapter, holder.bindingAdapterPosition)
                as SafeEntrySelfCheckListBaseItem.SafeEntrySelfCheckDBObject
        if (!safeEntrySelfCheckDBObject.expanded) {
            safeEntrySelfCheckDBObject.expanded = true
            holder.binding.expandIcon.setImageState(DailyCheckInListAdapter.expandedState(), true)
            holder.binding.expandableLayout.setExpanded(true, true)
        } else {
            safeEntrySelfCheckDBObject.expanded = false
            holder.binding.expandIcon.setImageState(DailyCheckInListAdapter.defaultState(), true)
            holder.binding.expandableLayout.setExpanded(false, true)
        }
        // Runs after the flag is written, so the listener gets the new expanded value keyed by the
        // check-in id.
        DailyCheckInListAdapter.getListener(adapter).onExpandChanged(
            safeEntrySelfCheckDBObject.safeentry.checkin.id,
            safeEntrySelfCheckDBObject.expanded
        )
    }
}
