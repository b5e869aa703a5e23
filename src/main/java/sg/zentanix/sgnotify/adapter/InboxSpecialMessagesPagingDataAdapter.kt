package sg.zentanix.sgnotify.adapter

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.paging.PagingDataAdapter
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.RecyclerView
import sg.zentanix.sgnotify.R
import sg.zentanix.sgnotify.databinding.LayoutInboxSpecialMessageBinding
import sg.zentanix.sgnotify.model.InboxListBaseItem
import sg.zentanix.sgnotify.model.InboxListSpecialMessageItem

/**
 * The rows of one sender's special messages (layout_inbox_special_message): the venue over its
 * time, bold until read; a tap on the row or its arrow goes to [onItemClick].
 */
class InboxSpecialMessagesPagingDataAdapter(
    private val onItemClick: (InboxListSpecialMessageItem) -> Unit,
) : PagingDataAdapter<InboxListBaseItem, InboxSpecialMessagesPagingDataAdapter.MessageViewHolder>(DIFF) {

    /** While true each row shows its selection box. */
    var isSelectionMode: Boolean = false

    class MessageViewHolder(val binding: LayoutInboxSpecialMessageBinding) : RecyclerView.ViewHolder(binding.root)

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): MessageViewHolder =
        MessageViewHolder(
            DataBindingUtil.inflate(LayoutInflater.from(parent.context), R.layout.layout_inbox_special_message, parent, false)
        )

    override fun onBindViewHolder(holder: MessageViewHolder, position: Int) {
        val item = getItem(position) as? InboxListSpecialMessageItem ?: return
        item.selectionMode = isSelectionMode
        holder.binding.item = item
        holder.binding.executePendingBindings()
        holder.binding.clInboxMessage.setOnClickListener { onItemClick(item) }
        holder.binding.ivDetails.setOnClickListener { onItemClick(item) }
    }

    companion object {
        private val DIFF = object : DiffUtil.ItemCallback<InboxListBaseItem>() {
            override fun areItemsTheSame(oldItem: InboxListBaseItem, newItem: InboxListBaseItem) = oldItem.id == newItem.id
            override fun areContentsTheSame(oldItem: InboxListBaseItem, newItem: InboxListBaseItem) = oldItem == newItem
        }
    }
}
