/*
 * Loads MyInfo categories from the database into a Compose state that pairs a view state with the
 * list, and writes show/hide choices back. startLoad checks the app state's kill switch, then
 * launches fetchShowHideCategories on the IO dispatcher. saveShowHideCategory edits a subcategory
 * inside the loaded list and saves the whole list. Failures that escape these coroutines go to
 * FetchExceptionHandler and SaveExceptionHandler, which change state through the companion
 * accessors.
 */
package sg.zentanix.viewModel

import androidx.compose.runtime.mutableStateOf
import androidx.lifecycle.AndroidViewModel
import kotlinx.coroutines.CoroutineExceptionHandler
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.launch
import o.CategoryFilter
import o.AppLinkChecker
import o.DispatcherProvider
import o.ErrorCodeMapper
import o.LocaleUtils
import shared.MyInfoCategoryStore
import sg.zentanix.core.model.MyInfoCategory
import sg.zentanix.core.model.MyInfoSubCategory
import sg.zentanix.db.SecureMyInfoDB
import sg.zentanix.model.AppState
import timber.log.Timber
import javax.inject.Inject
import androidx.lifecycle.viewModelScope
import javax.inject.Named
import app.NdiApplication

/**
 * Holds MyInfo categories with show/hide state per subcategory.
 * Reads stored data from [SecureMyInfoDB], removes excluded categories,
 * and persists changes when a subcategory is toggled.
 */
class MyInfoShowHideCategoryFragmentViewModel @Inject constructor(
    private val appContext: NdiApplication,
    private val dbLazy: dagger.Lazy<SecureMyInfoDB>,
    @Named("APP_STATE_STATE_FLOW") private val appStateFlow: StateFlow<AppState?>,
    private val dispatchers: DispatcherProvider
) : AndroidViewModel(appContext) {

    // Set by markDirty(), read through isDirty().
    private var dirty = false
    /**
     * This pairs the current view state with the loaded list. Every state set here other than
     * FETCHED_LIST carries a null list.
     */
    internal val pairState = mutableStateOf<Pair<ViewState, List<MyInfoCategory>?>>(
        Pair( ViewState.INITIAL_STATE, null )
    )

    /**
     * RELOAD_LIST is set after a failed save. Like INITIAL_STATE, it lets startLoad fetch again,
     * which FETCH_ERROR and IN_MAINTENANCE do not.
     */
    enum class ViewState {
        INITIAL_STATE,
        IN_MAINTENANCE,

        FETCHING_LIST,
        FETCHED_LIST,
        FETCH_ERROR,

        RELOAD_LIST
    }

    fun getState(): Pair<ViewState, List<MyInfoCategory>?> {
        return pairState.value
    }

    /**
     * A null app state or a null kill-switch flag counts as not in maintenance, because the check
     * compares against true. Calls made while FETCHING_LIST or FETCHED_LIST launch nothing.
     */
    fun startLoad() {
        appStateFlow.value?.let {
            val appState = it
            if (true == appState.killSwitchMyInfoState) {
                pairState.value = Pair( ViewState.IN_MAINTENANCE, null )
                return
            }
        }

        // Only fetch if we're in a state that needs it
        if (pairState.value.first in listOf( ViewState.INITIAL_STATE, ViewState.RELOAD_LIST )) {
            this.viewModelScope.launch(
                context = dispatchers.io() + FetchExceptionHandler(CoroutineExceptionHandler, this)
            ) {
                fetchShowHideCategories()
            }
        }
    }

    /**
     * Any Exception from the read or the parse is caught below. The code shows a toast, logs the
     * error and sets FETCH_ERROR, so FetchExceptionHandler only sees what this catch lets through.
     */
    suspend fun fetchShowHideCategories() {
        pairState.value = Pair(  ViewState.FETCHING_LIST, null )

        try {
            // A missing row and unparsable data both end as an empty list, so FETCHED_LIST can
            // carry an empty list.
            val rawPerson = dbLazy.get().getRawPersonDao().getPersonData( 99900 )

            // Parse stored data, remove categories that should never be shown on the list
            val categories = rawPerson?.let {
                person ->
                AppLinkChecker.parseOrNull(ErrorCodeMapper.categoryListAdapter(), person.data)
                    ?.filterNot { category ->
                        CategoryFilter.excludedCategoryIds().contains(category.categoryID)
                    }
            } ?: emptyList()

            // Initialize localSelected from the show flag if not yet set
            categories?.forEach { category ->
                category.subcategories?.forEach { subCategory ->
                    if (subCategory.localSelected == null) {
                        // For example, show=false gives false and show=null gives true, while a
                        // localSelected that is already set is kept.
                        subCategory.localSelected = subCategory.show ?: true
                    }
                }
            }

            // The subcategory objects in this list are the same ones that saveShowHideCategory
            // later mutates.
            pairState.value = Pair( ViewState.FETCHED_LIST, categories )
        } catch (exception: Exception) {
            NdiApplication.showToast(
                LocaleUtils.getLocalizedString(appContext, 2132018452, emptyArray(),
                    locale = LocaleUtils.getLocale(appContext.resources.configuration)),
                appContext
            )
            Timber.d(null as Throwable?, "Debug -- %s error occurred, exception message -- %s",
                "getShowHideCategories",
                "error: ${exception}"
            )
            pairState.value = Pair( ViewState.FETCH_ERROR, null )
        }
    }

    // Updates the matching subcategory in the current list and persists the list.
    fun saveShowHideCategory(categoryId: Int, subCategory: MyInfoSubCategory) {
        // This runs on IO. A failure goes to SaveExceptionHandler, which shows a toast and sets
        // RELOAD_LIST.
        this.viewModelScope.launch(
            context = dispatchers.io() + SaveExceptionHandler(CoroutineExceptionHandler, this)
        ) {
            // The list is read at launch time. With no loaded list, or no matching category or
            // subcategory, the coroutine returns without saving.
            val categories = pairState.value.second
            if (categories != null) {
                // Find matching category and subcategory in the current state, update the flag
                val category = categories.find { it.categoryID == categoryId } ?: return@launch
                val subcategories = category.subcategories ?: return@launch
                val matched = subcategories.find { it.subcategoryID == subCategory.subcategoryID }
                    ?: return@launch
                // This mutates the object inside the state's list instead of assigning a new
                // pairState value, so the state pair itself stays the same.
                matched.localSelected = subCategory.localSelected

                // The whole current list is written, not only the changed subcategory.
                MyInfoCategoryStore.saveCategories(
                    appContext,
                    dbLazy.get().getRawPersonDao(),
                    categories
                )
            }
        }
    }

    fun markDirty(value: Boolean) {
        dirty = value
    }
    fun isDirty(): Boolean = dirty

    /**
     * These static accessors let the handler classes read and set the view model's private
     * members.
     */
    companion object {
        fun setState(model: MyInfoShowHideCategoryFragmentViewModel, pair: Pair<ViewState, List<MyInfoCategory>?>) {
            model.pairState.value = pair
        }

        fun getAppContext(model: MyInfoShowHideCategoryFragmentViewModel): NdiApplication {
            return model.appContext
        }

        fun getDatabase(model: MyInfoShowHideCategoryFragmentViewModel): SecureMyInfoDB {
            return model.dbLazy.get()
        }
    }
}
