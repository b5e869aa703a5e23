package sg.zentanix.sgid.adapter

import androidx.recyclerview.widget.DiffUtil

class SgidRequestScopesAdapterDiffUtil : DiffUtil.ItemCallback<String>() {
    // Two scopes are the same when their strings are equal (both null counts as equal).
    override fun areItemsTheSame(oldItem: String, newItem: String): Boolean {
        return oldItem == newItem
    }

    /**
     * A scope string is its whole content, so the content check uses the same equality as the
     * identity check.
     */
    override fun areContentsTheSame(oldItem: String, newItem: String): Boolean {
        return oldItem == newItem
    }
}
