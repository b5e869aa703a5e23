package sg.zentanix.sgid.adapter

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import o.JobIntentService
import o.`NotificationCompat$GroupAlertBehavior`
import o.getNonContextualActions
import sg.zentanix.sgid.R
import sg.zentanix.sgid.databinding.LayoutSgidRequestAuthorisationScopeBinding

class SgidRequestScopesAdapter : getNonContextualActions<String, SgidRequestScopesAdapter.ViewHolder>(
    SgidRequestScopesAdapterDiffUtil()
) {

    class ViewHolder(view: View) : `NotificationCompat$GroupAlertBehavior`.ExtraBinderRequestResultReceiver(view) {
        /**
         * The row layout must contain tvRequestAuthorisationScope. Otherwise findViewById returns
         * null, and assigning that to the non-null TextView fails when the holder is built.
         */
        val textView: TextView = view.findViewById(R.id.tvRequestAuthorisationScope)
    }


    // Binds the scope text at the given position of the current list.
    override fun INotificationSideChannel(holder: ViewHolder, position: Int) {
        // This reads the differ's current list, so position must fall within the list that was
        // last submitted.
        holder.textView.text = mDiffer.setDefaultImpl[position] as CharSequence?
    }

    // Inflates one scope row.
    override fun cancel(parent: ViewGroup, viewType: Int): ViewHolder {
        return ViewHolder(
            JobIntentService.cancel<LayoutSgidRequestAuthorisationScopeBinding>(
                LayoutInflater.from(parent.context),
                R.layout.layout_sgid_request_authorisation_scope, parent, false
            ).mRoot
        )
    }
}
