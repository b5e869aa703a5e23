package sg.zentanix.fragment

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import app.NdiApplication
import sg.zentanix.core.model.AuthenticationRequest
import sg.zentanix.sp.R

/**
 * pushauth: the push login requests as cards [cardWidth] wide, [sideMargin] apart at the ends so
 * a card can stand centred. Each card names the requesting e-service (its agency when the name is
 * empty); its dismiss, no and yes buttons carry the request as their tag and go to [listener].
 * An expired request offers only dismiss.
 */
class AuthRequestAdapter(
    private val app: NdiApplication,
    private val listener: OnItemClickListener,
    private val sideMargin: Int,
    private val cardWidth: Int,
) : ListAdapter<AuthenticationRequest, AuthRequestAdapter.Card>(SAME) {

    interface OnItemClickListener {
        fun onItemClick(view: View)
    }

    class Card(view: View) : RecyclerView.ViewHolder(view)

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): Card =
        Card(LayoutInflater.from(parent.context).inflate(R.layout.item_auth_request, parent, false))

    override fun onBindViewHolder(holder: Card, position: Int) {
        val request = getItem(position)
        val card = holder.itemView
        card.layoutParams = (card.layoutParams as RecyclerView.LayoutParams).apply {
            width = cardWidth
            marginStart = if (position == 0) sideMargin else 0
            marginEnd = if (position == itemCount - 1) sideMargin else 0
        }
        val data = request.notification_data
        card.requireViewById<TextView>(R.id.requesterName).text =
            data?.eservice_name.orEmpty().ifEmpty { data?.agency_acronym.orEmpty() }
        card.requireViewById<TextView>(R.id.requestStatus).text =
            app.getString(if (request.expired) R.string.push_auth_request_expired else R.string.push_auth_request_question)
        for (id in intArrayOf(R.id.btnDismiss, R.id.btnDecline, R.id.btnApprove)) {
            card.requireViewById<View>(id).apply {
                tag = request
                setOnClickListener { listener.onItemClick(it) }
            }
        }
        card.requireViewById<View>(R.id.btnDecline).visibility = if (request.expired) View.GONE else View.VISIBLE
        card.requireViewById<View>(R.id.btnApprove).visibility = if (request.expired) View.GONE else View.VISIBLE
    }

    private companion object {
        val SAME = object : DiffUtil.ItemCallback<AuthenticationRequest>() {
            override fun areItemsTheSame(old: AuthenticationRequest, new: AuthenticationRequest) = old.messageId == new.messageId
            override fun areContentsTheSame(old: AuthenticationRequest, new: AuthenticationRequest) = old == new
        }
    }
}
