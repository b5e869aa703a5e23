package o

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageButton
import android.widget.ImageView
import android.widget.LinearLayout
import androidx.core.view.ViewCompat
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import common.setOnDebouncedClickListener
import net.cachapa.expandablelayout.ExpandableLayout
import sg.zentanix.core.model.MyInfoPhotoCard
import sg.zentanix.core.ui.components.DebouncedClickCallback
import sg.zentanix.fragment.OnHomeItemClickListener
import sg.zentanix.model.HomeMyInfoSection
import sg.zentanix.sp.R

/**
 * The MyInfo sections of the home list. The ID-card section (type 11) is a [ViewHolder]: its cards
 * (photoCardItem, and barcodeButton where a card has a code; both tagged under photoCardTag with
 * the card) sit in an expandable part that the chevron shows or hides through [listener]. The
 * others are rows: loading, errors with their retry, the MyInfo categories (myInfoCategoryItem,
 * tagged with the category) and their buttons, the kill switch's notice and the no-profile notice.
 */
class MyInfoAdapter(
    private val cardListener: OnHomeItemClickListener,
    private val debouncer: DebouncedClickCallback,
    private val itemSize: Int,
    private val listener: Listener,
) : ListAdapter<HomeMyInfoSection, RecyclerView.ViewHolder>(DIFF) {

    /** The ID-card section's callbacks. */
    interface Listener {
        /** The chevron was tapped: [isChecked] asks to show the cards, false to hide them. */
        fun onMyInfoIdCardChevronClick(isChecked: Boolean, viewHolder: ViewHolder)

        fun onMyInfoIdCardRefreshClick()

        /** A new ID-card holder was made (its cards may be shown once a pending refresh ends). */
        fun onViewHolderCreated(viewHolder: ViewHolder)
    }

    /** The views of layout home_myinfo_cards. */
    class CardsBinding(
        @JvmField val root: View,
        @JvmField val chevron: ImageView,
        @JvmField val refreshButton: ImageButton,
        @JvmField val expandableCard: ExpandableLayout,
        @JvmField val cardContent: LinearLayout,
    )

    class ViewHolder(@JvmField val binding: CardsBinding) : RecyclerView.ViewHolder(binding.root)

    override fun getItemViewType(position: Int): Int = getItem(position).type

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        if (viewType != HomeMyInfoSection.TYPE_IDENTITY_WALLET_DATA) {
            return HomeSectionRow.create(parent, cardListener, debouncer)
        }
        val root = LayoutInflater.from(parent.context).inflate(R.layout.home_myinfo_cards, parent, false)
        val holder = ViewHolder(
            CardsBinding(
                root, ViewCompat.requireViewById(root, R.id.chevron), ViewCompat.requireViewById(root, R.id.refreshButton),
                ViewCompat.requireViewById(root, R.id.expandableCard), ViewCompat.requireViewById(root, R.id.cardContent)
            )
        )
        holder.binding.chevron.setImageResource(android.R.drawable.arrow_down_float)
        holder.binding.refreshButton.setImageResource(android.R.drawable.ic_popup_sync)
        holder.binding.refreshButton.setOnDebouncedClickListener(debouncer) { listener.onMyInfoIdCardRefreshClick() }
        holder.binding.chevron.setOnDebouncedClickListener(debouncer) {
            val expanded = holder.binding.expandableCard.isExpanded
            if (expanded) {
                // Hiding needs no check: the cards close at once.
                holder.binding.expandableCard.setExpanded(false, true)
                holder.binding.chevron.setImageState(collapsedState(), true)
                holder.binding.cardContent.visibility = View.GONE
                (holder.binding.chevron.tag as? HomeMyInfoSection)?.shown = false
            }
            listener.onMyInfoIdCardChevronClick(!expanded, holder)
        }
        listener.onViewHolderCreated(holder)
        return holder
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val section = getItem(position)
        if (holder is ViewHolder) {
            bindCards(holder, section)
            return
        }
        val row = holder as HomeSectionRow
        val context = row.itemView.context
        val title = context.getString(R.string.home_myinfo_title)
        when (section.type) {
            HomeMyInfoSection.TYPE_IDENTITY_WALLET_MYINFO_LOADING -> row.show(title, context.getString(R.string.home_myinfo_loading))
            HomeMyInfoSection.TYPE_IDENTITY_WALLET_ERROR, HomeMyInfoSection.TYPE_MYINFO_ERROR -> {
                row.show(title, context.getString(R.string.home_myinfo_error))
                row.addButton(R.id.refreshButton, R.string.home_retry).setOnDebouncedClickListener(debouncer) {
                    listener.onMyInfoIdCardRefreshClick()
                }
            }
            HomeMyInfoSection.TYPE_MYINFO_DATA -> {
                row.show(section.myInfoCard?.cardTitle ?: title, null)
                section.myInfoCard?.categories.orEmpty().forEach { row.addItem(R.id.myInfoCategoryItem, it.label, it) }
                row.addButton(R.id.myInfoDetailsButton, R.string.home_myinfo_details)
                row.addButton(R.id.identityWalletButton, R.string.home_identity_wallet)
                row.addButton(R.id.myInfoCardsButton, R.string.home_myinfo_cards)
            }
            HomeMyInfoSection.TYPE_MYINFO_KILL_SWITCH -> {
                row.show(title, context.getString(R.string.home_myinfo_kill_switch))
                row.addButton(R.id.myInfoKillSwitchButton, R.string.home_retry)
            }
            HomeMyInfoSection.TYPE_MYINFO_NO_MYINFO -> row.show(title, context.getString(R.string.home_myinfo_none))
            else -> row.show(title, section.errorCode)
        }
    }

    private fun bindCards(holder: ViewHolder, section: HomeMyInfoSection) {
        val binding = holder.binding
        binding.chevron.tag = section
        binding.cardContent.removeAllViews()
        section.myInfoCard?.cards.orEmpty().forEach { card -> binding.cardContent.addView(cardRow(holder, card)) }
        val shown = section.shown == true
        binding.expandableCard.setExpanded(shown, false)
        binding.cardContent.visibility = if (shown) View.VISIBLE else View.GONE
        binding.chevron.setImageState(if (shown) expandedState() else collapsedState(), true)
    }

    /** A card's row: the card (photoCardItem) and, where it has a QR code or barcode, its button. */
    private fun cardRow(holder: ViewHolder, card: MyInfoPhotoCard): View {
        val context = holder.itemView.context
        val row = HomeSectionRow.create(holder.binding.cardContent, cardListener, debouncer)
        row.show(null, null)
        row.addItem(R.id.photoCardItem, card.cardTitle, null).apply {
            setTag(R.id.photoCardTag, card)
            // Cards keep the ID-1 card shape: the height follows the width the screen gives them.
            minHeight = (itemSize / 1.586f).toInt()
        }
        if (!card.cardSummary?.qrcode.isNullOrBlank() || !card.cardSummary?.barcode.isNullOrBlank()) {
            row.addButton(R.id.barcodeButton, R.string.home_card_code).setTag(R.id.photoCardTag, card)
        }
        row.itemView.contentDescription = context.getString(R.string.home_myinfo_cards_title)
        return row.itemView
    }

    companion object {
        /** The chevron's drawable state while the cards show. */
        @JvmStatic
        fun expandedState(): IntArray = intArrayOf(android.R.attr.state_expanded)

        @JvmStatic
        fun collapsedState(): IntArray = intArrayOf(-android.R.attr.state_expanded)

        private val DIFF = object : DiffUtil.ItemCallback<HomeMyInfoSection>() {
            override fun areItemsTheSame(oldItem: HomeMyInfoSection, newItem: HomeMyInfoSection) = oldItem.type == newItem.type
            override fun areContentsTheSame(oldItem: HomeMyInfoSection, newItem: HomeMyInfoSection) = oldItem == newItem
        }
    }
}
