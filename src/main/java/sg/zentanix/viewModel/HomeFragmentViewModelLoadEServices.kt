/*
 * Refreshes the view model's eService shortcuts: reads the items from the database's eService DAO
 * with getAll, maps them with the model's shortcut source, stores the mapped list on the model,
 * then marks shortcuts as loaded.
 */
package sg.zentanix.viewModel

import mapper.EserviceShortcutMapper
import sg.zentanix.db.GeneralDB
import sg.zentanix.model.EserviceItem
import timber.log.Timber

internal class HomeFragmentViewModelLoadEServices(
    private val model: HomeFragmentViewModel,
    private val tag: String
) {

    // The received list is not used; the latest list is read from the database instead.
    @Suppress("UNUSED_PARAMETER")
    suspend operator fun invoke(ignored: List<*>) {
        val generalDB: GeneralDB = HomeFragmentViewModel.getGeneralDb(model)
        val latestEServiceList: List<EserviceItem> = generalDB.eserviceDao().getAll()
        Timber.d(
            "Debug -- %s (info) -- %s",
            tag, "Latest eService shortcut list size=${latestEServiceList.size}"
        )
        HomeFragmentViewModel.setShortcutList(
            model,
            EserviceShortcutMapper.map(HomeFragmentViewModel.getShortcutSource(model), latestEServiceList)
        )
        // This is set last, so the loaded flag is raised only after the new shortcut list is
        // stored.
        HomeFragmentViewModel.setShortcutsLoaded(model, true)
    }
}
