/*
 * Handles uncaught failures from saveShowHideCategory. It logs the exception, shows a localized
 * toast in the locale of the app's current configuration and sets the view model to RELOAD_LIST
 * with no list. All access to the view model goes through its companion accessors, because the
 * fields it needs are private.
 */
package sg.zentanix.viewModel

import kotlin.coroutines.AbstractCoroutineContextElement
import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.CoroutineExceptionHandler
import o.LocaleUtils
import timber.log.Timber
import app.NdiApplication

internal class SaveExceptionHandler(
    key: CoroutineContext.Key<*>,
    private val viewModel: MyInfoShowHideCategoryFragmentViewModel
) : AbstractCoroutineContextElement(key), CoroutineExceptionHandler {
    override fun handleException(context: CoroutineContext, exception: Throwable) {
        Timber.d(null as Throwable?, "Debug -- %s error occurred, exception message -- %s",
            "saveShowHideCategories",
            "Error: ${exception}"
        )
        NdiApplication.showToast(
            LocaleUtils.getLocalizedString(
                MyInfoShowHideCategoryFragmentViewModel.getAppContext(viewModel),
                2132018452, emptyArray(),
                locale = LocaleUtils.getLocale(
                    MyInfoShowHideCategoryFragmentViewModel.getAppContext(viewModel).resources.configuration
                )
            ),
            MyInfoShowHideCategoryFragmentViewModel.getAppContext(viewModel)
        )
        // RELOAD_LIST makes the next startLoad call fetch again, so the list is reread from the
        // database.
        MyInfoShowHideCategoryFragmentViewModel.setState(viewModel, Pair(
            MyInfoShowHideCategoryFragmentViewModel.ViewState.RELOAD_LIST,
            null
        ))
    }
}
