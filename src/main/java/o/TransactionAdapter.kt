package o

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import sg.zentanix.core.model.MyInfoTransactionHistory
import sg.zentanix.core.ui.components.DebouncedClickCallback
import sg.zentanix.sp.R

/**
 * The rows of the MyInfo transaction history: each transaction's month header (shown only where
 * the transaction carries one), time, label and sub-label. A tap on a row, through [debouncer],
 * goes to [listener] with the row's view, whose tag is its transaction.
 */
class TransactionAdapter(
    private val listener: Listener,
    private val debouncer: DebouncedClickCallback,
) : ListAdapter<MyInfoTransactionHistory, TransactionAdapter.ViewHolder>(DIFF) {

    interface Listener {
        fun onTransactionItemClick(view: View)
    }

    class ViewHolder(root: View) : RecyclerView.ViewHolder(root) {
        val header: TextView = root.findViewById<TextView>(R.id.transactionHeader)!!
        val item: View = root.findViewById<View>(R.id.transactionItem)!!
        val displayTime: TextView = root.findViewById<TextView>(R.id.transactionDisplayTime)!!
        val label: TextView = root.findViewById<TextView>(R.id.transactionLabel)!!
        val sublabel: TextView = root.findViewById<TextView>(R.id.transactionSublabel)!!
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder =
        ViewHolder(LayoutInflater.from(parent.context).inflate(R.layout.item_myinfo_transaction_history, parent, false))

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        val transaction = getItem(position)
        holder.header.text = transaction.header
        holder.header.visibility = if (transaction.header.isNullOrEmpty()) View.GONE else View.VISIBLE
        holder.displayTime.text = transaction.displayTime
        holder.label.text = transaction.label
        holder.sublabel.text = transaction.sublabel
        holder.item.tag = transaction
        holder.item.setOnClickListener { view -> debouncer.onClick { listener.onTransactionItemClick(view) } }
    }

    private companion object {
        val DIFF = object : DiffUtil.ItemCallback<MyInfoTransactionHistory>() {
            override fun areItemsTheSame(oldItem: MyInfoTransactionHistory, newItem: MyInfoTransactionHistory) =
                oldItem.dateTime == newItem.dateTime && oldItem.label == newItem.label

            override fun areContentsTheSame(oldItem: MyInfoTransactionHistory, newItem: MyInfoTransactionHistory) =
                oldItem == newItem && oldItem.header == newItem.header && oldItem.displayTime == newItem.displayTime
        }
    }
}
