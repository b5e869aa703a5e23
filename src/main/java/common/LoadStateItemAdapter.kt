/*
 * Shows a load state as a list of at most one item at position 0, present only while loading or
 * failed. Setting loadState compares visibility before and after the change and sends the matching
 * insert, remove or change notice. Creating and binding both read the current loadState, not the
 * position.
 */
package common

import android.view.ViewGroup

abstract class LoadStateItemAdapter<VH : ItemList.ViewHolder> :
    ItemList.Adapter<VH>() {
    var loadState: LoadState = LoadState.NotLoading(false)
        set(value) {
            // An equal state sends no notice, so assigning the same value again causes no rebind.
            if (field == value) return
            val shown = isDisplayable(field)
            val showing = isDisplayable(value)
            field = value
            // The one item comes, goes or is rebound with the new state.
            if (shown && !showing) {
                notifyItemRemoved(0)
            } else if (showing && !shown) {
                notifyItemInserted(0)
            } else if (showing) {
                notifyItemChanged(0)
            }
        }

    companion object {
        /**
         * Only the loading and error states are shown, as a single item.
         */
        @JvmStatic
        fun isDisplayable(impl: LoadState) =
            impl is LoadState.Loading || impl is LoadState.Error
    }

    final override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): VH =
        createViewHolder(parent, loadState)

    final override fun onBindViewHolder(holder: VH, position: Int) {
        bindViewHolder(holder, loadState)
    }

    abstract fun createViewHolder(parent: ViewGroup, impl: LoadState): VH

    abstract fun bindViewHolder(holder: VH, impl: LoadState)

    final override fun getItemViewType(position: Int): Int = 0
    /**
     * The count follows isDisplayable, so it stays in step with the notices sent by the setter.
     */
    final override fun getItemCount(): Int = if (isDisplayable(loadState)) 1 else 0
}
