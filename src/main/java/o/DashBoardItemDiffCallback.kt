/*
 * Lets DiffUtil match dashboard items by their item type and detect content changes through
 * equality.
 */
package o

import androidx.recyclerview.widget.DiffUtil
import sg.zentanix.model.DashBoardBaseItem

class DashBoardItemDiffCallback : DiffUtil.ItemCallback<DashBoardBaseItem>() {

    override fun areItemsTheSame(oldItem: DashBoardBaseItem, newItem: DashBoardBaseItem): Boolean {
        return oldItem.itemtype == newItem.itemtype
    }

    override fun areContentsTheSame(
        oldItem: DashBoardBaseItem,
        newItem: DashBoardBaseItem
    ): Boolean {
        // Relies on equals, so a change is only seen if the model's equals compares its fields.
        return oldItem == newItem
    }
}
