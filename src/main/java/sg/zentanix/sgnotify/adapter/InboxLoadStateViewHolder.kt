/*
 * Wraps the inflated load-state footer binding in a RecyclerView holder and exposes the binding,
 * so the footer adapter can toggle its load-more bar.
 */
package sg.zentanix.sgnotify.adapter

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import sg.zentanix.sgnotify.databinding.InboxLoadStateFooterBinding

/**
 * The constructor is private, so holders come only from create, which inflates using the parent's
 * context.
 */
class InboxLoadStateViewHolder private constructor(val binding: InboxLoadStateFooterBinding) : RecyclerView.ViewHolder(binding.root) {
    companion object {
        fun create(parent: ViewGroup): InboxLoadStateViewHolder {
            val layoutInflater = LayoutInflater.from(parent.context)
            val bind = InboxLoadStateFooterBinding.inflate(layoutInflater, parent)
            return InboxLoadStateViewHolder(bind)
        }

    }

}
