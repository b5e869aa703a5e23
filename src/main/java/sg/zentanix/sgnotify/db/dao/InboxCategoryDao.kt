/*
 * Declares abstract category access: a count and a category list exposed as Flows, plus a
 * suspending bulk insert.
 */
package sg.zentanix.sgnotify.db.dao

import kotlinx.coroutines.flow.Flow
import sg.zentanix.sgnotify.model.InboxMessageCategory

abstract class InboxCategoryDao {
  /**
   * The count is nullable, so collectors must handle null as well as zero.
   */
  abstract fun observeCategoryCount(): Flow<Int?>

  abstract fun observeCategories(): Flow<List<InboxMessageCategory>>

  /**
   * Insert categories from the list
   */
  abstract suspend fun insertCategories(categories: List<InboxMessageCategory>): List<Long>
}
