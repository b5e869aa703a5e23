package o

import android.view.ViewGroup
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import sg.zentanix.core.ui.components.DebouncedClickCallback
import sg.zentanix.fragment.OnHomeItemClickListener
import sg.zentanix.model.HomeEServiceSection
import sg.zentanix.sp.R

/**
 * The e-service sections of the home list: while loading, the favourite and last used e-services
 * (each an eserviceItem tagged with its item) with the edit-favourites and view-all buttons, the
 * kill switch's notice, the error with its retry (eServiceRetryButton) and the ask to pick
 * favourites.
 */
class EServiceAdapter(
    private val listener: OnHomeItemClickListener,
    private val debouncer: DebouncedClickCallback,
) : ListAdapter<HomeEServiceSection, HomeSectionRow>(DIFF) {

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): HomeSectionRow =
        HomeSectionRow.create(parent, listener, debouncer)

    override fun onBindViewHolder(holder: HomeSectionRow, position: Int) {
        val section = getItem(position)
        val context = holder.itemView.context
        val title = context.getString(R.string.home_eservices_title)
        when (section.type) {
            HomeEServiceSection.TYPE_E_SERVICE_LOADING -> holder.show(title, context.getString(R.string.home_eservices_loading))
            HomeEServiceSection.TYPE_E_SERVICE_DATA -> {
                holder.show(title, section.description)
                (section.favouriteEServices.orEmpty() + section.lastUsedEServices.orEmpty())
                    .distinctBy { it.eServiceId }
                    .forEach { holder.addItem(R.id.eserviceItem, it.eServiceName, it).contentDescription = it.contentDescription }
                holder.addButton(R.id.editFavouritesButton, R.string.home_eservices_edit)
                holder.addButton(R.id.viewAllEServicesButton, R.string.home_eservices_view_all)
            }
            HomeEServiceSection.TYPE_E_SERVICE_KILL_SWITCH -> holder.show(title, context.getString(R.string.home_eservices_kill_switch))
            HomeEServiceSection.TYPE_E_SERVICE_ERROR -> {
                holder.show(title, context.getString(R.string.home_eservices_error))
                holder.addButton(R.id.eServiceRetryButton, R.string.home_retry)
            }
            HomeEServiceSection.TYPE_E_SERVICE_UPDATE_FAVOURITES -> {
                holder.show(title, section.description.ifBlank { context.getString(R.string.home_eservices_update) })
                holder.addButton(R.id.editFavouritesButton, R.string.home_eservices_edit)
                holder.addButton(R.id.viewAllEServicesButton, R.string.home_eservices_view_all)
            }
            else -> holder.show(title, section.description)
        }
    }

    companion object {
        private val DIFF = object : DiffUtil.ItemCallback<HomeEServiceSection>() {
            override fun areItemsTheSame(oldItem: HomeEServiceSection, newItem: HomeEServiceSection) = oldItem.type == newItem.type
            override fun areContentsTheSame(oldItem: HomeEServiceSection, newItem: HomeEServiceSection) = oldItem == newItem
        }
    }
}
