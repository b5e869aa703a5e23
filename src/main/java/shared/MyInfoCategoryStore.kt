package shared

import app.NdiApplication
import o.CategoryFilter
import o.ErrorCodeMapper
import o.MyInfoDataSource
import sg.zentanix.core.model.MyInfoCategory
import sg.zentanix.model.MyInfoRawPersonData

/**
 * The user's show/hide selection of the MyInfo categories, kept in the MyInfo cache as one row
 * (key 99900, which clearing the cache leaves): the categories with each subcategory's
 * localSelected, as JSON.
 */
object MyInfoCategoryStore {
    /** Stores [categories] with their selection, stamped with the network time. */
    suspend fun saveCategories(app: NdiApplication, dao: MyInfoDataSource, categories: List<MyInfoCategory>) {
        val json = ErrorCodeMapper.categoryListAdapter().toJson(categories)
        dao.savePersonData(
            MyInfoRawPersonData(json, false, app.networkTimeMillis(), CategoryFilter.SHOW_HIDE_SELECTION, false)
        )
    }

}
