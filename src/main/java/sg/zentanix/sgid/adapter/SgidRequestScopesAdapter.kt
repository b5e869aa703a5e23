/*
 * Shows a list of scope strings in a RecyclerView: onCreateViewHolder inflates a data-bound row
 * and wraps its root in ViewHolder, which finds the text view once, and onBindViewHolder sets that
 * view's text from currentList, which ListAdapter refreshes by diffing with
 * SgidRequestScopesAdapterDiffUtil.
 */
package sg.zentanix.sgid.adapter

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import sg.zentanix.sgid.R
import sg.zentanix.sgid.databinding.LayoutSgidRequestAuthorisationScopeBinding

class SgidRequestScopesAdapter : ListAdapter<String, SgidRequestScopesAdapter.ViewHolder>(
    SgidRequestScopesAdapterDiffUtil()
) {

    class ViewHolder(view: View) : RecyclerView.ViewHolder(view) {
        /**
         * Throws on construction if the inflated row has no view with this id.
         */
        val textView: TextView = view.findViewById<TextView>(R.id.tvRequestAuthorisationScope)!!
    }


    // Binds the scope text at the given position of the current list.
    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        holder.textView.text = currentList[position] as CharSequence?
    }

    // Inflates one scope row.
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        // attachToRoot is false because RecyclerView attaches each row itself.
        return ViewHolder(
            DataBindingUtil.inflate<LayoutSgidRequestAuthorisationScopeBinding>(
                LayoutInflater.from(parent.context),
                R.layout.layout_sgid_request_authorisation_scope, parent, false
            ).root
        )
    }
}
