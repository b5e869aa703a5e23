package o

import android.view.ViewGroup
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import sg.zentanix.core.ui.components.DebouncedClickCallback
import sg.zentanix.fragment.OnHomeItemClickListener
import sg.zentanix.model.HomeBannerSection
import sg.zentanix.sp.R

/**
 * The banners at the top of the home list: each shows its text; a link banner opens its page
 * (bannerLink, tagged with the address), a settings banner opens the settings (settingsButton),
 * and each can be dismissed (dismissBannerButton).
 */
class BannerAdapter(
    private val listener: OnHomeItemClickListener,
    private val debouncer: DebouncedClickCallback,
) : ListAdapter<HomeBannerSection, HomeSectionRow>(DIFF) {

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): HomeSectionRow =
        HomeSectionRow.create(parent, listener, debouncer)

    override fun onBindViewHolder(holder: HomeSectionRow, position: Int) {
        val section = getItem(position)
        val context = holder.itemView.context
        holder.show(null, if (section.textResId != 0) context.getString(section.textResId) else null)
        if (section.imageResId != 0) {
            holder.itemView.setBackgroundResource(section.imageResId)
        } else {
            holder.itemView.setBackgroundResource(0)
        }
        val topSpace = if (section.isExtraTopSpacing) (16 * context.resources.displayMetrics.density).toInt() else 0
        holder.itemView.setPadding(holder.itemView.paddingLeft, topSpace, holder.itemView.paddingRight, holder.itemView.paddingBottom)
        when (section.type) {
            HomeBannerSection.TYPE_HOME_BANNER_LINK ->
                holder.addButton(R.id.bannerLink, R.string.home_banner_open, context.getString(R.string.home_banner_link))
            HomeBannerSection.TYPE_HOME_BANNER_SETTINGS ->
                holder.addButton(R.id.settingsButton, R.string.home_banner_settings)
        }
        holder.addButton(R.id.dismissBannerButton, R.string.home_banner_dismiss)
    }

    companion object {
        private val DIFF = object : DiffUtil.ItemCallback<HomeBannerSection>() {
            override fun areItemsTheSame(oldItem: HomeBannerSection, newItem: HomeBannerSection) = oldItem.type == newItem.type
            override fun areContentsTheSame(oldItem: HomeBannerSection, newItem: HomeBannerSection) = oldItem == newItem
        }
    }
}
