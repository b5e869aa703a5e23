package sg.zentanix.viewModel

import java.util.Comparator

import androidx.lifecycle.ViewModel

import kotlin.comparisons.compareValues
import kotlin.coroutines.AbstractCoroutineContextElement
import kotlin.coroutines.CoroutineContext
import kotlin.jvm.internal.Ref

import kotlinx.coroutines.CoroutineExceptionHandler
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.collectLatest

import o.ErrorReporter
import common.ErrorStateMapper
import common.FavouriteCountMapper
import common.MyInfoState
import common.trackEvent

import sg.zentanix.core.model.MyInfoCard
import sg.zentanix.core.model.MyInfoHomeScreenResponse
import sg.zentanix.model.EserviceItem
import sg.zentanix.model.FavShortcutsException
import sg.zentanix.service.NdiRequestAssertionInterceptor
import timber.log.Timber

/**
 * This class handles the logic for the Home screen.
 */
class HomeFragmentViewModel : ViewModel() {

    /**
     *  this class is used to sort EserviceItems in descending order to show the most recent used first
     * */
    class EserviceLastUsedComparator : Comparator<EserviceItem> {
        /**
         * Arguments are swapped so the most recently used item sorts first, e.g. timestamps 300,
         * 100, 200 sort as 300, 200, 100. compareValues treats null as smaller than any value, so
         * items with a null timestamp come last.
         */
        override fun compare(a: EserviceItem, b: EserviceItem): Int =
            compareValues(b.lastUsedTimeStamp, a.lastUsedTimeStamp)
    }

    /**
     * this class is used to sort EserviceItem in alphabetical order of their names
     * */
    class EserviceNameComparator : Comparator<EserviceItem> {
        /**
         * Ascending by name; compareValues places null names before any non-null name.
         */
        override fun compare(a: EserviceItem, b: EserviceItem): Int =
            compareValues(a.eServiceName, b.eServiceName)
    }

    /** Custom exception handler class which is responsible for handling the request review API call exception */
    class RequestReviewExceptionHandler(
        key: CoroutineExceptionHandler.Key, private val viewModel: HomeFragmentViewModel,
    ) : AbstractCoroutineContextElement(key), CoroutineExceptionHandler {
        override fun handleException(context: CoroutineContext, exception: Throwable) {
            // A failed review request resets the state so no review action stays pending.
            viewModel.reviewActionState.value = ReviewAction.USER_ACTION_NONE
        }
    }

    /**
     * Custom exception handler class which is responsible for handling exceptions
     * while deleting the unencrypted MyInfo database
     * */
    class DeleteMyInfoDbExceptionHandler(key: CoroutineExceptionHandler.Key) :
        AbstractCoroutineContextElement(key), CoroutineExceptionHandler {
        override fun handleException(context: CoroutineContext, exception: Throwable) {
            Timber.d(
                null as Throwable?, "Debug -- %s error occurred, exception message -- %s",
                "deleteUnencryptedMyInfoDb", "Error: $exception"
            )
        }
    }

    /**
     * Custom exception handler class which is responsible for handling token exceptions
     * and reporting token UUID errors
     * */
    class TokenErrorHandler(key: CoroutineExceptionHandler.Key, private val tag: String) :
        AbstractCoroutineContextElement(key), CoroutineExceptionHandler {
        override fun handleException(context: CoroutineContext, exception: Throwable) {
            Timber.d(null as Throwable?, "Debug -- %s error occurred, exception message -- %s", tag, "Error: $exception")
            // Only TokenUuidException is reported; every other exception is just logged.
            if (exception is NdiRequestAssertionInterceptor.TokenUuidException) {
                ErrorReporter.errorNDITokenUuidError(exception.message, exception)
            }
        }
    }

    /**
     * Custom exception handler class which is responsible for handling General Errors
     * */
    class LoggingExceptionHandler(
        key: CoroutineExceptionHandler.Key,
        private val tag: String
    ) : AbstractCoroutineContextElement(key), CoroutineExceptionHandler {
        override fun handleException(context: CoroutineContext, exception: Throwable) {
            Timber.d(null as Throwable?, "Debug -- %s error occurred, exception message -- %s", tag, "Error: $exception")
        }
    }

    /**
     * Custom exception handler class which is responsible for handling exception during my info api call
     * */
    class MyInfoSectionErrorHandler(
        key: CoroutineExceptionHandler.Key,
        private val sectionHolder: Ref.ObjectRef<List<MyInfoCard>?>,
        private val viewModel: HomeFragmentViewModel
    ) : AbstractCoroutineContextElement(key), CoroutineExceptionHandler {
        override fun handleException(context: CoroutineContext, exception: Throwable) {
            val (state, code) =
                ErrorStateMapper.toErrorState(exception, MyInfoState.ErrorState(), "createMyInfoSection")
            // Only publishes the error when no cards have arrived yet; cards already received stay
            // visible.
            if (sectionHolder.element == null) {
                viewModel.publishMyInfoSection(
                    state = state,
                    errorCode = code
                )
            }
        }
    }

    /**
     * Custom exception handler class which is responsible for handling Eservice shortcut update call exception
     * */
    class FavShortcutErrorHandler(
        key: CoroutineExceptionHandler.Key,
        private val tag: String,
        private val viewModel: HomeFragmentViewModel
    ) : AbstractCoroutineContextElement(key), CoroutineExceptionHandler {
        override fun handleException(context: CoroutineContext, exception: Throwable) {
            Timber.d(null as Throwable?, "Debug -- %s error occurred, exception message -- %s", tag, "Error: $exception")
            // Stored for every exception type before the type-specific handling below.
            viewModel.eServiceError = exception
            if (exception is FavShortcutsException) {
                val s = FavouriteCountMapper.errorLabel(exception.code)
                viewModel.analytics.trackEvent("eservice", "eservice", s)
            } else if (exception is NdiRequestAssertionInterceptor.TokenHttpException) {
                // The label code is built from the HTTP status, e.g. httpCode 401 gives
                // "897-GN401".
                val s = FavouriteCountMapper.errorLabel("897-GN${exception.httpCode}")
                viewModel.analytics.trackEvent("eservice", "eservice", s)
            } else if (exception is NdiRequestAssertionInterceptor.TokenUuidException) {
                // Token UUID errors are reported through ErrorReporter and produce no analytics
                // event.
                ErrorReporter.errorNDITokenUuidError(exception.message, exception)
            } else {
                // Fallback code for any exception not matched above.
                val s = FavouriteCountMapper.errorLabel("897-G007")
                viewModel.analytics.trackEvent("eservice", "eservice", s)
            }
            // Runs after every branch, so any failure ends with the kill switch set to true, as a
            // shortcut list update also does.
            viewModel.setEServiceKillSwitch(true)
        }
    }

    /**
     * Collector which consumes the MyInfo home screen response and publishes its cards
     * */
    private class MyInfoHomeCollector(
        private val personDataRef: Ref.ObjectRef<List<MyInfoCard>?>,
        private val viewModel: HomeFragmentViewModel,
    ) : FlowCollector<MyInfoHomeScreenResponse> {
        override suspend fun emit(value: MyInfoHomeScreenResponse) {
            handleResponse(value)
        }

        suspend fun handleResponse(response: MyInfoHomeScreenResponse) {
            // The ref is set before publishing so the error handlers sharing it see non-null cards
            // and keep them on screen after a later failure.
            personDataRef.element = response.persondata
            viewModel.publishMyInfoSection(
                state = MyInfoState.ContentState,
                cards = personDataRef.element
            )
        }
    }

    /** Block which fetches the Inbox list of categories for the Home screen */
    private fun fetchInboxCategories(): suspend CoroutineScope.() -> Unit = {
        inboxRepository?.fetchCategories()
    }

    /** Block which monitors the database eService shortcut list */
    private fun monitorEServiceShortcuts(): suspend CoroutineScope.() -> Unit = {
        database.eServiceDao().observeShortcuts().collectLatest { list ->
            if (list.isNotEmpty()) {
                // Counts only favourites, e.g. 5 shortcuts with 2 marked favourite give the label
                // for 2. Empty lists send no event.
                val label = FavouriteCountMapper.favouriteCountLabel(list.filter { it.isFavourite }.size)
                analytics.trackEvent("eservice", "eservice", label)
            }
            // Assigned even when the list is empty, so the stored shortcuts always match the
            // latest database emission.
            eServiceShortcuts = list
            setEServiceKillSwitch(true)
        }
    }

    /**
     * Error handler of the MyInfo home screen flow; cards already shown stay on screen
     * unless the error blocks the section
     * */
    private fun <T> myInfoHomeErrorHandler(
        tag: String,
        personDataRef: Ref.ObjectRef<List<MyInfoCard>?>
    ): suspend FlowCollector<T>.(Throwable) -> Unit = { exception ->
        val (state, code) = ErrorStateMapper.toErrorState(exception, MyInfoState.ErrorState(), tag)
        if (state is MyInfoState.BlockingErrorState || state is MyInfoState.CriticalErrorState ||
            personDataRef.element == null
        ) {
            // Blocking and critical errors replace the section with null cards even when cards
            // were shown; any other error publishes only when no cards exist.
            publishMyInfoSection(state = state, cards = null, errorCode = code)
        }
    }

    /**
     * Logs only the message; the exception is not rethrown here.
     */
    private fun <T> killSwitchErrorHandler(): suspend FlowCollector<T>.(Throwable) -> Unit = { exception ->
        Timber.d(
            null as Throwable?, "Debug -- %s error occurred, exception message -- %s",
            "getFirebaseEservicesKillSwitchResponse", "exception occurred ${exception.message}"
        )
    }

    /**
     * Logs only the message; the exception is not rethrown here.
     */
    private fun <T> certCheckErrorHandler(): suspend FlowCollector<T>.(Throwable) -> Unit = { exception ->
        Timber.d(
            null as Throwable?, "Debug -- %s error occurred, exception message -- %s",
            "getCertCheckUpdates", "exception occurred ${exception.message}"
        )
    }
}
