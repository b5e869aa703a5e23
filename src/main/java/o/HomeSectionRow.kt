package o

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.LinearLayout
import android.widget.TextView
import androidx.core.view.ViewCompat
import androidx.recyclerview.widget.RecyclerView
import common.setOnDebouncedClickListener
import sg.zentanix.core.ui.components.DebouncedClickCallback
import sg.zentanix.fragment.OnHomeItemClickListener
import sg.zentanix.sp.R

/**
 * One section row of the home list (layout home_section_row): a title, a text, the items it lists
 * and its buttons. Each item and button carries the id and tag the home screen's click handler
 * reads, and its clicks go through [debouncer] to [listener].
 */
class HomeSectionRow(
    itemView: View,
    private val listener: OnHomeItemClickListener,
    private val debouncer: DebouncedClickCallback,
) : RecyclerView.ViewHolder(itemView) {

    private val title: TextView = ViewCompat.requireViewById(itemView, R.id.sectionTitle)
    private val text: TextView = ViewCompat.requireViewById(itemView, R.id.sectionText)
    private val items: LinearLayout = ViewCompat.requireViewById(itemView, R.id.sectionItems)
    private val buttons: LinearLayout = ViewCompat.requireViewById(itemView, R.id.sectionButtons)

    /** Empties the row and sets its title and text (a blank one is hidden). */
    fun show(titleText: CharSequence?, bodyText: CharSequence?) {
        items.removeAllViews()
        buttons.removeAllViews()
        title.text = titleText
        title.visibility = if (titleText.isNullOrBlank()) View.GONE else View.VISIBLE
        text.text = bodyText
        text.visibility = if (bodyText.isNullOrBlank()) View.GONE else View.VISIBLE
    }

    /** Adds a listed item: a text row with [id], tagged with [tag]. */
    fun addItem(id: Int, label: CharSequence, tag: Any?): TextView =
        TextView(itemView.context).apply {
            this.id = id
            this.tag = tag
            text = label
            minHeight = (48 * resources.displayMetrics.density).toInt()
            setOnDebouncedClickListener(debouncer) { listener.onHomeItemClick(it) }
            items.addView(this, LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT))
        }

    /** Adds a button with [id], labelled with the string [labelRes], tagged with [tag]. */
    fun addButton(id: Int, labelRes: Int, tag: Any? = null): Button =
        Button(itemView.context).apply {
            this.id = id
            this.tag = tag
            setText(labelRes)
            setOnDebouncedClickListener(debouncer) { listener.onHomeItemClick(it) }
            buttons.addView(this)
        }

    companion object {
        fun create(parent: ViewGroup, listener: OnHomeItemClickListener, debouncer: DebouncedClickCallback) =
            HomeSectionRow(
                LayoutInflater.from(parent.context).inflate(R.layout.home_section_row, parent, false),
                listener, debouncer
            )
    }
}
