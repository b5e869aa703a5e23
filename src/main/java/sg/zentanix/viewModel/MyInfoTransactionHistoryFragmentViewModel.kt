package sg.zentanix.viewModel

import android.app.Application
import android.content.SharedPreferences
import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import o.ReflectionCache as ClassLookup
import androidx.arch.core.executor.ArchTaskExecutor
import o.NetworkChecker as ConnectivityChecker
import o.PreferenceStore
import common.MyInfoApiService as Repository
import okhttp3.Dispatcher as LegacyModelMigrator
import javax.inject.Inject
import javax.inject.Named
import kotlinx.coroutines.CoroutineExceptionHandler
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import sg.zentanix.core.model.MyInfoTransactionHistory
import sg.zentanix.core.model.MyInfoTransactionHistoryEvaluatedKey
import sg.zentanix.model.NdiJwkSetCache
import java.util.Locale
import kotlin.coroutines.AbstractCoroutineContextElement
import kotlin.coroutines.CoroutineContext
import timber.log.Timber
import app.NdiApplication

/**
 * View model associated with the Transaction History screen
 *
 * @property jwkSetCache Cache storing the JWK set
 */
class MyInfoTransactionHistoryFragmentViewModel @Inject constructor(
    application: NdiApplication,
    sessionLibrary: Repository,
    @Named("MYINFO_PROFILE_JWKS")
    private val jwkSetCache: NdiJwkSetCache
) : AndroidViewModel(application) {

    private val context = application
    /**
     * The ID is read from preferences again on every access instead of being cached, and a missing
     * key gives an empty string.
     */
    private val ffid: String
        get() = sharedPreferences(preferenceStore).getString("NDI_FFID", null) ?: ""
    private val compat = sessionLibrary
    /**
     * Pagination cursor for the next page: null either before the first page or after the last
     * page, and fetchTransactionHistory tells these apart by whether historyLiveData holds a list.
     */
    private var evaluatedKey: MyInfoTransactionHistoryEvaluatedKey? = null

    // Status codes: -2 connectivity check failed, -1 error, 1 loading, 2 nothing more to fetch, 4 loading more
    val statusLiveData: MutableLiveData<Pair<Int?, String?>> =
        MutableLiveData()
    val historyLiveData: MutableLiveData<List<MyInfoTransactionHistory>> =
        MutableLiveData()

    // Store instance created through the companion of a reflectively resolved class
    private val preferenceStore: Any by lazy {
        val factory = (ClassLookup.find(Char(0), 86, 21) as Class<*>)
            .getField("INotificationSideChannel").get(null) as PreferenceStore.Companion
        factory.getInstance(getApplication())
    }
    /**
     * Computed once per view model and uppercased with Locale.ROOT so the casing does not depend
     * on the device locale; a missing key or a null value gives "No records".
     */
    private val userId: String by lazy {
        if (sharedPreferences(preferenceStore).contains("user_id")) {
            val id = sharedPreferences(preferenceStore).getString("user_id", null)
                ?.uppercase(Locale.ROOT)
            if (id != null) {
                return@lazy id
            }
        }
        "No records"
    }

    /**
     * Method to fetch transaction history of the user
     *
     * @param refresh boolean to check if re fetching all data or loading more based on pagination
     */
    fun fetchTransactionHistory(refresh: Boolean) {
        // While a first load (1) or a load-more (4) is running, further calls are ignored, so two
        // coroutines cannot read the same cursor and append the same page twice.
        if (statusLiveData.value?.first == 1) {
            return
        }
        if (statusLiveData.value?.first == 4) {
            return
        }
        // Without a network, -2 is posted and the list and cursor are left as they were.
        if (!ConnectivityChecker.isNetworkAvailable(context)) {
            statusLiveData.postValue(Pair(-2, null))
            return
        }

        // Built for each call so that an uncaught failure in the coroutine is logged under this
        // operation name and posts -1, which also releases the in-flight guard.
        val registerListener = EvaluatedKey(CoroutineExceptionHandler, "fetchTransactionHistory", this)

        // A refresh drops the list and cursor and loads page one (1); with no list yet, page one
        // is loaded (1); with a list and a cursor, the next page is loaded (4); with a list and no
        // cursor, 2 is posted and nothing is fetched.
        if (refresh) {
            // setValue here requires the caller to be on the main thread.
            historyLiveData.value = null
            evaluatedKey = null
            postStatus(1)
        } else if (historyLiveData.value == null) {
            postStatus(1)
        } else if (evaluatedKey != null) {
            // this means there is still something to fetch
            postStatus(4)
        } else {
            postStatus(2)
            return
        }

        viewModelScope.launch(Dispatchers.IO + registerListener) {
            val response = compat.getTransactionHistory(ffid, userId, evaluatedKey)
            // A null lastEvaluatedKey in the response marks the last page, so the next non-refresh
            // call posts 2.
            evaluatedKey = response.lastEvaluatedKey
            // The current list is copied and the new page appended, so observers get a fresh list:
            // 20 held plus 20 fetched posts 40.
            val history = ArrayList(historyLiveData.value.orEmpty())
            history.addAll(response.getTransactions(jwkSetCache))
            historyLiveData.postValue(history)
            // Status 0 replaces 1 or 4, so later calls pass the guards again.
            postStatus(0)
        }
    }

    // Sets the status directly on the main thread, posts it otherwise
    private fun postStatus(status: Int) {
        // On the main thread the status is set at once, so the in-flight guard applies before the
        // coroutine starts; postValue would only apply it later.
        if (ArchTaskExecutor.getInstance().isMainThread) {
            statusLiveData.value = Pair(status, null)
        } else {
            statusLiveData.postValue(Pair(status, null))
        }
    }

    // Reads the SharedPreferences exposed by the store through a reflective call
    private fun sharedPreferences(store: Any): SharedPreferences =
        try {
            (ClassLookup.find(Char(0), 86, 21) as Class<*>)
                .getMethod("cancel").invoke(store) as SharedPreferences
        } catch (e: Throwable) {
            // Reflection wraps the invoked method's exception in InvocationTargetException, so its
            // cause is rethrown to surface the original error.
            throw e.cause ?: e
        }

    /**
     * Runnable that calls cancelAll on the given okhttp3 Dispatcher, cancelling its queued and
     * running calls.
     */
    class MigratorTask private constructor() : Runnable {
        private var migrator: LegacyModelMigrator? = null

        /**
         * The private no-argument constructor leaves only this one for outside callers.
         */
        constructor(migrator: LegacyModelMigrator) : this() {
            this.migrator = migrator
        }

        override fun run() {
            migrator!!.cancelAll()
        }
    }

    companion object {
        /**
         * Returns the first value of the pair held by a reflectively resolved singleton, or "" when absent.
         */
        @JvmStatic
        fun firstPairValue(): String {
            // Reads a static field of the resolved class and then calls a no-argument method on
            // that instance, expecting a Pair.
            val instance = (ClassLookup.find(Char(43466), 16, 19) as Class<*>)
                .getField("asBinder").get(null)
            val pair = try {
                (ClassLookup.find(Char(43466), 16, 19) as Class<*>)
                    .getMethod("INotificationSideChannel\$Default").invoke(instance) as Pair<*, *>
            } catch (e: Throwable) {
                throw e.cause ?: e
            }
            // A null first value gives an empty string, and a first value that is not a String
            // fails the cast.
            return (pair.first as String?) ?: ""
        }
    }
}

/**
 * Registered under CoroutineExceptionHandler's key, so launch routes uncaught exceptions from the
 * coroutine to handleException.
 */
class EvaluatedKey(
    key: CoroutineExceptionHandler.Key,
    private val operation: String,
    private val viewModel: MyInfoTransactionHistoryFragmentViewModel
) : AbstractCoroutineContextElement(key),
    CoroutineExceptionHandler {
    override fun handleException(context: CoroutineContext, exception: Throwable) {
        Timber.d(
            null as Throwable?,
            "Debug -- %s error occurred, exception message -- %s",
            operation,
            "Error: $exception"
        )
        // postValue is used because the handler may run on an IO thread.
        viewModel.statusLiveData.postValue(Pair(-1, null))
    }
}
