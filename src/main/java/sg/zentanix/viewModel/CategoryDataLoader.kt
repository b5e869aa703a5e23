/*
 * Fetches one category's MyInfo data over the network and turns it into posted view state through
 * the view model's callbacks. run picks one of three request paths from the view model's pending
 * and cached selection: a plain category fetch, a single on-demand item fetch, or a category fetch
 * limited to a list of data ids. Both full-fetch paths share handleFullResponse, which stores
 * expiry, processes the body and posts state. The on-demand path ends in finishOnDemand instead.
 * Non-2xx responses and empty bodies are thrown to the caller, while failures during processing
 * are caught and become an error state through logFailure.
 */
package sg.zentanix.viewModel

import retrofit2.HttpException

import shared.MyInfoCacheStore
import common.MyInfoState
import o.NricMasker
import shared.ViewEvent
import shared.trackEvent

import sg.zentanix.core.model.MyInfoCategoryDataResponse
import sg.zentanix.exception.MyInfoException
import sg.zentanix.exception.NoNetworkException
import timber.log.Timber

/**
 * Loads [MyInfoCategoryFragmentViewModel] data from the remote API, processes it, and emits the resulting [MyInfoState].
 *
 * Uses [tag] in error logs and [viewModel] callbacks for analytics, state updates,
 * repository persistence, and single event emission.
 */
internal class CategoryDataLoader(
    private val viewModel: MyInfoCategoryFragmentViewModel,
    private val tag: String,
    private val categoryId: Int,
    private val categoryTitle: String,
    private val refreshFlag: Boolean,
    private val viewApiLogged: Boolean,
) {

    /**
     * Executes the remote fetch flow and updates the view state once processing finishes.
     */
    suspend fun run() {
        // A null network status counts as offline, so the fetch goes ahead only when the status is
        // known to be true.
        if (viewModel.networkStatus.value != true) {
            throw NoNetworkException()
        }

        val requestConfig = NricMasker.buildRequestConfig(
            viewModel.app.applicationContext,
            "myinfo_profile",
            viewModel.getRequestToken(),
            viewModel.getRequestEnvironment(),
        )

        val pendingSelection = viewModel.pendingSelection
        // On-demand mode needs a pending selection and no cached one. With a cached selection and
        // a non-blank id, the code falls through to the multi-id fetch at the end.
        val singleOnDemand = !viewModel.hasCachedSelection() && pendingSelection != null
        val dataId = pendingSelection?.first

        // Plain category fetch when there is no on-demand selection to refresh
        if (!singleOnDemand && dataId.isNullOrBlank()) {
            // This view event is sent only when the caller has not already logged it, while the
            // other two paths always log their event.
            if (!viewApiLogged) {
                viewModel.getAnalytics().trackEvent(
                    "myinfo_feature",
                    "myinfo_feature",
                    "view api %d".format(categoryId)
                )
            }

            val fullResponse = viewModel.apiService.fetchCategory(
                requestConfig,
                requestConfig.secret,
                categoryId
            )

            handleFullResponse(fullResponse)
            return
        }

        if (singleOnDemand) {
            viewModel.getAnalytics().trackEvent(
                "myinfo_feature",
                "myinfo_feature",
                "myinfo category manual %d single %s".format(categoryId, dataId ?: "")
            )

            val onDemandResponse = viewModel.apiService.fetchOnDemandSingle(
                requestConfig,
                requestConfig.secret,
                dataId ?: ""
            )

            // The status is checked on the raw response, so any code outside 200..299 is thrown as
            // HttpException before the body is read, and it leaves this method uncaught.
            if (onDemandResponse.raw().code !in 200..299) {
                throw HttpException(onDemandResponse)
            }

            val result = onDemandResponse.body()

            if (result == null) {
                throw MyInfoException(
                    "MYINFO_DATA_ERROR -- empty onDemand body",
                    "MYINFO_DATA_ERROR"
                )
            }

            // Only processing and posting are guarded here, so a failure posts an error state
            // instead of propagating.
            try {
                val processed = viewModel.processOnDemand(categoryId, result)
                finishOnDemand(processed)
            } catch (exception: Exception) {
                logFailure("processOnDemandData fail -- ", exception)
            }
            return
        }

        // For example, first "A" with second ["B","C"] gives a count of 3 and ids "A,B,C". An
        // empty or null second gives a count of 1 and just "A".
        val dataIdCount = 1 + (pendingSelection?.second?.size ?: 0)
        val dataIds = dataId + (pendingSelection?.second?.let { if (it.isNotEmpty()) ",${it.joinToString(",")}" else "" } ?: "")

        viewModel.getAnalytics().trackEvent(
            "myinfo_feature",
            "myinfo_feature",
            "myinfo category manual %d full %s %d".format(
                categoryId, pendingSelection?.first, dataIdCount
            )
        )

        val fullResponse = viewModel.apiService.fetchCategoryWithDataIds(
            requestConfig,
            requestConfig.secret,
            categoryId,
            dataIds
        )

        handleFullResponse(fullResponse)
    }

    /**
     * Applies the full MyInfo category response handling path.
     */
    private suspend fun handleFullResponse(fullResponse: retrofit2.Response<MyInfoCategoryDataResponse>) {
        if (fullResponse.raw().code !in 200..299) {
            throw HttpException(fullResponse)
        }

        val result = fullResponse.body()

        if (result == null) {
            throw MyInfoException(
                "MYINFO_DATA_ERROR -- empty body",
                "MYINFO_DATA_ERROR"
            )
        }

        // Expiry from the response is cached before processing, so it is kept even if processing
        // below fails.
        MyInfoCacheStore.storeExpiry(
            viewModel.app,
            viewModel.getCacheKey(),
            result.expirytimestamp
        )

        try {
            val processed = viewModel.processResponse(result)
            val repositoryExpiry = viewModel.categoryRepository.loadExpiry(categoryId)
            // The repository's stored expiry wins, and the current time is used only when the
            // repository has none for this category.
            viewModel.saveExpiry(repositoryExpiry ?: viewModel.app.nowMillis())
            viewModel.setCategories(processed)
            // State is posted before the consent check, so the view is updated even when the clear
            // event follows.
            viewModel.postState(
                Triple(viewModel.buildViewState(processed), result.floatingbutton, viewModel.resolveSelection(viewModel.currentSelection()))
            )

            // Financial data with consent "N" ends the load with a clear event and skips
            // finishLoad.
            if (result.financial == true && result.consent == "N") {
                viewModel.sendEvent(ViewEvent.ClearEvent)
                return
            }

            viewModel.finishLoad(refreshFlag, processed)
        } catch (exception: Exception) {
            logFailure("processMyInfoData fail -- ", exception)
        }
    }

    /**
     * Finalizes the on-demand path using freshly processed category data.
     */
    private suspend fun finishOnDemand(processed: List<Categories>) {
        viewModel.setCategories(processed)
        // Unlike the full path, this posts no floating button and stores no expiry.
        viewModel.postState(
            Triple(viewModel.buildViewState(processed), null, viewModel.resolveSelection(viewModel.currentSelection()))
        )
        viewModel.finishLoad(refreshFlag, processed)
    }

    /**
     * Writes a debug log and emits an error state for the current category load flow.
     */
    private fun logFailure(message: String, exception: Exception) {
        // The tag and the prefix joined with the exception message are logged at debug level, then
        // an error state with a null second value is posted.
        Timber.d(exception, "Debug -- %s error occurred, exception message -- %s", tag, message + exception.message)
        viewModel.postState(MyInfoState.ErrorState() to null)
    }
}
