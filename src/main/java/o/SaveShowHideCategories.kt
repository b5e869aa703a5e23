/*
 * Runs work on the IO dispatcher and, if it throws, logs the error, shows the save-error text
 * through the host activity's application, then calls the fragment's saveCategories.
 */
package o

import sg.zentanix.sp.R
import android.app.Application
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class SaveShowHideCategories(private val fragment: ShowHideCategoriesFragment) {
    private suspend fun saveShowHideCategories() {
        try {
            // Exceptions raised on the IO dispatcher resume here and reach the catch below.
            withContext(Dispatchers.IO) {
                MyInfoCategoryLoader.InventoryCategoriesNotLoadedException()
            }
        } catch (e: Exception) {
            networkCache.debug(
                null,
                "Debug -- %s error occurred, exception message -- %s",
                arrayOf("saveShowHideCategories", "Error: $e")
            )
            val string = fragment.getString(R.string.save_error_txt)
            // A failed cast throws from inside the catch, so it leaves the function.
            val application: Application = (fragment.parentActivity as BaseActivity).application
            MessageNotifier.notify(string, application)
            fragment.saveCategories()
        }
    }
}
