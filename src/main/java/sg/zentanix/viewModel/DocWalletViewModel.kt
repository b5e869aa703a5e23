/*
 * Loads one document's details for display, from the local secure database or from the document
 * service, and exposes Compose state for the document, the pending dialog, an expired flag, QR
 * loading and the current QR screen. loadDocument is the entry point: on the IO dispatcher it
 * checks the kill switch, then either fetches through requestDocument or goes through
 * refreshIfStale, which reuses the cached row when it can. Every document that reaches the screen
 * passes through publishDocument, which picks Success state and the revoked, outdated or expired
 * dialogs. Exceptions thrown inside the coroutine land in CoroutineErrorHandler and become error
 * dialogs. UI helpers split QR codes into online and offline lists and render QR bitmaps into a
 * cache that each successful fetch prunes.
 */
package sg.zentanix.viewModel

import android.app.Application
import android.content.Context
import android.content.SharedPreferences
import android.graphics.Color
import android.os.SystemClock
import android.telephony.cdma.CdmaCellLocation
import android.text.TextUtils
import android.view.Gravity
import android.view.ViewConfiguration
import android.widget.ExpandableListView
import androidx.compose.runtime.mutableStateOf
import androidx.compose.ui.graphics.ImageBitmap
import androidx.compose.ui.graphics.asImageBitmap
import com.google.zxing.BarcodeFormat
import o.AnalyticsTracker as AnalyticsLogger
import o.AnalyticsTracker
import common.DateFormatter as DateTimeUtils
import o.DispatcherProvider
import common.DocStatusHelper
import o.DocumentDao as DocWalletDao
import common.DocWalletService
import o.ErrorCodeMapper
import common.ErrorReporter
import o.ReflectionCache as HiddenClassLoader
import o.LocaleUtils as LocalizedStrings
import o.PreferenceStore as SecurePrefsProvider
import o.fromJsonOrNull
import common.ThemeProvider
import android.app.Activity
import com.squareup.moshi.JsonAdapter
import retrofit2.Response
import kotlinx.coroutines.CoroutineExceptionHandler
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.withContext
import kotlinx.coroutines.launch
import kotlin.coroutines.AbstractCoroutineContextElement
import kotlin.coroutines.CoroutineContext
import kotlin.time.Duration.Companion.hours
import sg.zentanix.db.SecureDocWalletDB
import sg.zentanix.exception.NoNetworkException
import sg.zentanix.fragment.DocQrScreen
import sg.zentanix.fragment.DocWalletQrListFragment
import sg.zentanix.model.AppState
import sg.zentanix.model.DocDetailsDialogState
import sg.zentanix.model.DocDetailsItem
import sg.zentanix.model.DocDetailsState
import sg.zentanix.model.DocListItem
import sg.zentanix.model.DocQR
import sg.zentanix.model.DocWalletErrorResponse
import sg.zentanix.model.DocWalletException
import sg.zentanix.service.NdiRequestAssertionInterceptor
import java.lang.reflect.Method
import timber.log.Timber
import javax.inject.Inject
import javax.inject.Named
import androidx.lifecycle.viewModelScope
import androidx.lifecycle.ViewModel
import app.NdiApplication

/**
 * The injected application object serves as the time source through networkTimeMillis, and is also
 * cast to Context for localized strings and to Application for the preference provider.
 */
class DocWalletViewModel
    @Inject
    constructor(
        private val clock: NdiApplication,
        private val apiClient: DocWalletService,
        private val dbLazy: dagger.Lazy<SecureDocWalletDB>,
        private val analytics: AnalyticsTracker,
        @Named("APP_STATE_STATE_FLOW") private val appStateFlow: StateFlow<AppState?>,
        @Named("NETWORK_STATE_FLOW") private val networkStateFlow: StateFlow<Boolean?>,
        private val dispatchers: DispatcherProvider,
    ) : ViewModel() {
        // Starts as NotAuth, becomes Loading while a fetch runs and Success once publishDocument
        // accepts a document; resetDocState puts it back to NotAuth.
        private val _docState = mutableStateOf<DocDetailsState>(DocDetailsState.NotAuth)
        // Null means no dialog; it is written from the IO coroutine, the error handler and UI
        // calls, and cleared only by dismissDialog.
        private val _dialogState = mutableStateOf<DocDetailsDialogState?>(null)
        // Set to true only by checkQrExpiry and never cleared in this class; once true it disables
        // canRefresh and hides the scan-to-view text.
        private val _docExpired = mutableStateOf(false)
        // The DAO is fetched from the lazily provided database on first use, so the database is
        // opened only when a cached lookup or a save happens.
        private val repo: DocWalletDao by lazy { dbLazy.get().getDao() }

        val docState: DocDetailsState
            get() = _docState.value
        val dialogState: DocDetailsDialogState?
            get() = _dialogState.value

        fun isDocExpired(): Boolean = _docExpired.value

        private fun setDialogState(state: DocDetailsDialogState?) {
            _dialogState.value = state
        }

        // With forceRefresh the cache is skipped and an analytics refresh event is logged;
        // otherwise refreshIfStale decides between cache and network. When the kill switch is on,
        // only the Maintenance dialog is set and docState is left as it was.
        fun loadDocument(
            documentType: String,
            documentId: String,
            forceRefresh: Boolean = false,
        ) {
            // Each launch gets its own handler, so any exception escaping refreshIfStale or
            // requestDocument is turned into a dialog instead of crashing.
            val handler = CoroutineErrorHandler()
            viewModelScope.launch(dispatchers.io() + handler) {
                if (isKillSwitchOn()) {
                    setDialogState(DocDetailsDialogState.Maintenance)
                    return@launch
                }
                if (forceRefresh) {
                    AnalyticsLogger.logEvent(analytics, "doc_wallet", "doc_wallet", "doc_wallet_document_refresh")
                    requestDocument(documentType, documentId, forceRefresh)
                } else {
                    refreshIfStale(documentType, documentId)
                }
            }
        }

        // Works only on a published document. Example: last refresh at 10:00 and no expired online
        // QR; at 13:59 the age is below HOURS_4MS and NoRefreshNeeded is shown, and from 14:00 the
        // age reaches the limit and a forced reload starts.
        fun refreshDocument() {
            val current = _docState.value
            if (current is DocDetailsState.Success) {
                val item = current.document ?: return
                // A null QR list gives null, and null == true is false, so it counts as no expired
                // online code.
                val hasExpiredOnline =
                    item.qr?.any { q ->
                        "online".equals(q.type, ignoreCase = true) &&
                            q.expiryDate != null &&
                            clock.networkTimeMillis() >= q.expiryDate
                    } == true
                val shouldRefresh = hasExpiredOnline || (clock.networkTimeMillis() - item.lastRefreshTime) >= HOURS_4MS
                if (shouldRefresh) {
                    loadDocument(item.documentType, item.documentID, forceRefresh = true)
                } else {
                    _dialogState.value = DocDetailsDialogState.NoRefreshNeeded
                }
            } else {
                Timber.w(
                    "Debug -- %s (warning) -- %s",
                    "refreshDocument",
                    "state is not Success but able to refresh",
                )
            }
        }

        fun resetDocState() {
            _docState.value = DocDetailsState.NotAuth
        }

        // Returns online and offline view data, each keeping the order of the QR index; if the
        // state is not Success or the document has no QR list, both lists are empty.
        fun splitQrCodes(): Pair<List<DocWalletQrListFragment.DocQrViewData>, List<DocWalletQrListFragment.DocQrViewData>> {
            val current = _docState.value
            if (current is DocDetailsState.Success && current.document?.qr != null) {
                val sorted = current.document!!.qr!!.sortedBy { it.index }

                val onlineList =
                    sorted
                        .filter { qr ->
                            "online".equals(qr.type, ignoreCase = true)
                        }
                // Any type other than "online", including a null type, lands in the offline list.
                val offlineList =
                    sorted.filter { qr ->
                        !"online".equals(qr.type, ignoreCase = true)
                    }

                // position is 1-based within its own list. Example: two online codes without a
                // title metadata entry get localized titles built with 1 and 2, while a single
                // offline code without a title gets a null title.
                fun toViewData(qr: DocQR, position: Int, listSize: Int): DocWalletQrListFragment.DocQrViewData {
                    // Without a title, numbered titles are used when the list holds more than one code
                    val title =
                        qr.metadata?.find { it.key == "title" }?.value
                            ?: if (listSize > 1) {
                                val context = clock as Context
                                LocalizedStrings.getLocalizedString(
                                    context,
                                    2132017443,
                                    arrayOf<Any?>(position),
                                    LocalizedStrings.getLocale(context.resources.configuration),
                                )
                            } else {
                                null
                            }
                    val subtitle = qr.metadata?.find { it.key == "subtitle" }?.value
                    // Title and subtitle are taken out so the remaining metadata does not show
                    // them a second time.
                    val metadata = qr.metadata?.filterNot { it.key == "title" || it.key == "subtitle" }
                    // True for any HealthCert whose subtype is not VAC, including a null subtype.
                    val isHealthCert =
                        "HealthCert".equals(current.document!!.documentType, ignoreCase = true) &&
                            !"VAC".equals(
                                current.document!!.documentSubType,
                                ignoreCase = true,
                            )

                    return DocWalletQrListFragment.DocQrViewData(
                        type = qr.type,
                        value = qr.value,
                        expiryDate = qr.expiryDate,
                        title = title,
                        subtitle = subtitle,
                        metadata = metadata,
                        isCovidTest = isHealthCert,
                    )
                }
                // Numbering restarts at 1 for the offline list, independent of the online list.
                return onlineList.mapIndexed { index, qr -> toViewData(qr, index + 1, onlineList.size) } to
                    offlineList.mapIndexed { index, qr -> toViewData(qr, index + 1, offlineList.size) }
            }
            return emptyList<DocWalletQrListFragment.DocQrViewData>() to
                emptyList<DocWalletQrListFragment.DocQrViewData>()
        }

        // Runs on the default dispatcher and caches by the hash of the QR string. The lock is held
        // only around map reads and writes, not during generation, so two calls for the same
        // string may both build a bitmap and the later write wins.
        suspend fun generateQrImage(
            qr: String,
            size: Int,
            margin: Activity,
        ): ImageBitmap? =
            withContext(dispatchers.default()) {
                val key = qr.hashCode()
                synchronized(qrImageCache) { qrImageCache[key] } ?: run {
                    val bitmap =
                        ThemeProvider.createQrBitmap(
                            qr,
                            margin,
                            size,
                            null,
                            BarcodeFormat.QR_CODE,
                            true,
                        )
                    val image = bitmap?.asImageBitmap()
                    // A failed render is not cached, so the next call for the same string tries
                    // again.
                    if (image != null) {
                        synchronized(qrImageCache) { qrImageCache[key] = image }
                    }
                    image
                }
            }

        fun dismissDialog() {
            _dialogState.value = null
        }

        // A null expiry is never past; an expiry equal to the current network time already counts
        // as past.
        fun isPastExpiry(expiry: Long?): Boolean = expiry?.let { it <= clock.networkTimeMillis() } ?: false

        // Returns null for a revoked document, when there is no online QR, when that QR's expiry
        // has passed, or when the document is flagged expired. Otherwise it formats a localized
        // string with the QR value, choosing between two strings for a VAC HealthCert by whether
        // relationship is "self", and a third string for all other documents.
        fun getScanToViewOnlineText(item: DocDetailsItem): String? {
            val status = item.status
            return when {
                DocStatusHelper.isRevoked(status) -> return null
                else -> {
                    val qr = item.qr?.find { qr ->
                        "online".equals(qr.type, ignoreCase = true) }
                    when {
                        qr == null -> return null
                        qr.expiryDate?.let { it <= clock.networkTimeMillis() } ?: false -> return null
                        _docExpired.value -> return null
                        "HealthCert".equals(item.documentType, ignoreCase = true) && "VAC".equals(item.documentSubType, ignoreCase = true) -> {
                          val context = clock as Context
                          return if ("self".equals(item.relationship, ignoreCase = true)) {
                            LocalizedStrings.getLocalizedString(
                                context,
                                2132017472,
                                arrayOf<Any?>(qr.value),
                                LocalizedStrings.getLocale(context.resources.configuration),
                            )
                          } else {
                            LocalizedStrings.getLocalizedString(
                                context,
                                2132017471,
                                arrayOf<Any?>(qr.value),
                                LocalizedStrings.getLocale(context.resources.configuration),
                            )
                          }
                        }
                        else -> {
                          val context = clock as Context
                          return LocalizedStrings.getLocalizedString(
                              context,
                              2132017470,
                              arrayOf<Any?>(qr.value),
                              LocalizedStrings.getLocale(context.resources.configuration),
                          )
                        }
                    }
                }
            }
        }

        fun setQrLoading(isLoading: Boolean) {
            _qrLoading.value = isLoading
        }

        // Maps each failure to an ErrorException dialog and, for most types, an analytics event
        // with the display code. Example: a TokenHttpException with httpCode 401 becomes code
        // "882-GN401". Token UUID errors go to ErrorReporter instead of analytics, and any
        // unlisted exception becomes the generic "882-G001".
        private inner class CoroutineErrorHandler : AbstractCoroutineContextElement(CoroutineExceptionHandler),
            CoroutineExceptionHandler {
            override fun handleException(
                context: CoroutineContext,
                throwable: Throwable,
            ) {
                when (throwable) {
                    is NoNetworkException -> {
                        setDialogState(DocDetailsDialogState.ErrorException(throwable))
                    }
                    is DocWalletException -> {
                        setDialogState(DocDetailsDialogState.ErrorException(throwable))
                        AnalyticsLogger.logEvent(analytics, "doc_wallet", "doc_wallet", ErrorCodeMapper.toDisplayCode(throwable.code))
                    }
                    is NdiRequestAssertionInterceptor.TokenHttpException -> {
                        val code = "882-GN${throwable.httpCode}"
                        setDialogState(DocDetailsDialogState.ErrorException(DocWalletException(code)))
                        AnalyticsLogger.logEvent(analytics, "doc_wallet", "doc_wallet", ErrorCodeMapper.toDisplayCode(code))
                    }
                    is NdiRequestAssertionInterceptor.TokenUuidException -> {
                        ErrorReporter.errorNDITokenUuidError(throwable.message, throwable)
                        setDialogState(DocDetailsDialogState.ErrorException(throwable))
                    }
                    else -> {
                        setDialogState(DocDetailsDialogState.ErrorException(DocWalletException("882-G001")))
                        AnalyticsLogger.logEvent(
                            analytics,
                            "doc_wallet",
                            "doc_wallet",
                            ErrorCodeMapper.toDisplayCode("882-G001"),
                        )
                    }
                }
                // Logged after every branch, whichever type was handled.
                Timber.d(
                    null as Throwable?,
                    "Debug -- %s error occurred, exception message -- %s",
                    "fetchDocument",
                    "Error: $throwable",
                )
            }
        }

        // With no cached details it fetches. Expiry flag and date come from the details row,
        // falling back to the list row. Age matters only when either value is still unknown: then
        // a row older than DAYS_BEFORE_STALE days is stale, so 8 days gives 8 > 7 and a refetch,
        // while 7 days does not.
        private suspend fun refreshIfStale(
            documentType: String,
            documentId: String,
        ) {
            val cached = repo.getDocumentDetails(documentId)
            if (cached == null) {
                requestDocument(documentType, documentId, forceRefresh = false)
                return
            }
            val listItem = repo.getDocumentListItem(documentId)
            val effectiveExpired = cached.isExpired ?: listItem?.isExpired
            val effectiveExpiry = cached.expiryDate ?: listItem?.expiryDate
            val stale =
                if (effectiveExpired == null || effectiveExpiry == null) {
                    val ageDays = DateTimeUtils.daysBetween(cached.lastRefreshTime, clock.networkTimeMillis())
                    ageDays > DAYS_BEFORE_STALE
                } else {
                    false
                }
            // A status that differs between the list row and the details row means the cached
            // details are out of date.
            val statusChanged = listItem != null && listItem.status != cached.status
            if (statusChanged || stale) {
                // The cached details are deleted before the fetch, so if the fetch fails the next
                // load will also go to the network.
                repo.deleteDocumentDetails(documentId)
                requestDocument(documentType, documentId, forceRefresh = false)
            } else {
                // The no-network path: missing expiry values are filled from the list row before
                // publishing.
                val merged = applyExpiry(cached, listItem)
                publishDocument(merged)
            }
        }

        // Network is checked before Loading is set, so without a connection NoNetworkException is
        // thrown and docState keeps its earlier value. The request needs an assertion token, the
        // FFID and the user id, and each one that is blank aborts with its own code (G003, G004,
        // G005).
        private suspend fun requestDocument(
            documentType: String,
            documentId: String,
            forceRefresh: Boolean,
        ) {
            val currentNetwork = networkStateFlow.value == true
            if (!currentNetwork) {
                throw NoNetworkException()
            }
            setDocState(DocDetailsState.Loading)

            // The assertion token comes from a class resolved at runtime through reflection
            val hashArgs = arrayOfNulls<Any>(1)
            val tokenArgs = arrayOfNulls<Any>(1)
            // The provider class is looked up through HiddenClassLoader.loadClass with three
            // arguments computed from platform calls, and its static INSTANCE field is read.
            val instanceKey = (ViewConfiguration.getLongPressTimeout() shr 16).toChar()
            val quartSecDegrees = CdmaCellLocation.convertQuartSecToDecDegrees(0)
            val providerInstance =
                (
                    HiddenClassLoader.loadClass(
                        instanceKey,
                        (if (quartSecDegrees > 0.0) 1 else if (quartSecDegrees == 0.0) 0 else -1) + 5,
                        529 - TextUtils.indexOf("", '0'),
                    ) as Class<*>
                ).getField("INSTANCE").get(null)
            tokenArgs[0] = providerInstance
            hashArgs[0] = providerInstance
            // The identity hash of that provider instance is passed as the last argument of the
            // token method.
            val identityHash =
                Class.forName("java.lang.System")
                    .getMethod("identityHashCode", Any::class.java)
                    .invoke(null, *hashArgs) as Int
            val tokenResult =
                try {
                    val invokeArgs = arrayOfNulls<Any>(4)
                    invokeArgs[3] = identityHash
                    invokeArgs[2] = -1823272269
                    invokeArgs[1] = 1823272288
                    invokeArgs[0] = tokenArgs
                    // The token method is looked up once and stored in methodCache under this
                    // fixed key; later requests reuse it without loading the class again.
                    var method = HiddenClassLoader.methodCache[-727353020]
                    if (method == null) {
                        val classKey = Gravity.getAbsoluteGravity(0, 0).toChar()
                        val classOffset = (ViewConfiguration.getMaximumFlingVelocity() shr 16) + 5
                        val elapsedRealtimeNanos = SystemClock.elapsedRealtimeNanos()
                        method =
                            (
                                HiddenClassLoader.loadClass(
                                    classKey,
                                    classOffset,
                                    (if (elapsedRealtimeNanos < 0L) -1 else if (elapsedRealtimeNanos == 0L) 0 else 1) + 529,
                                ) as Class<*>
                            ).getMethod(
                                "c",
                                Array<Any>::class.java,
                                Int::class.javaPrimitiveType,
                                Int::class.javaPrimitiveType,
                                Int::class.javaPrimitiveType,
                            )
                        HiddenClassLoader.methodCache[-727353020] = method
                    }
                    (method as Method).invoke(null, *invokeArgs)
                } catch (error: Throwable) {
                    // Reflection wraps thrown exceptions, so the cause is rethrown to let the
                    // handler see the real type, such as TokenHttpException.
                    throw error.cause ?: error
                }
            // The result is expected as a Pair whose first element is the token; a null first
            // element becomes "" and fails the blank check.
            val token = ((tokenResult as Pair<*, *>).first as String?) ?: ""
            if (token.isBlank()) {
                throw DocWalletException("882-G003")
            }

            val quartSecDegrees1 = CdmaCellLocation.convertQuartSecToDecDegrees(0)
            // The static field "d" of another loaded class is a Provider, and getInstance with the
            // application gives the object whose "aBc_" method returns the SharedPreferences.
            val prefsHolder: Any? =
                (
                    (
                        HiddenClassLoader.loadClass(
                            (if (quartSecDegrees1 > 0.0) 1 else if (quartSecDegrees1 == 0.0) 0 else -1).toChar(),
                            ExpandableListView.getPackedPositionGroup(0L) + 5,
                            (ViewConfiguration.getScrollDefaultDelay() shr 16) + 535,
                        ) as Class<*>
                    ).getField("d").get(null) as SecurePrefsProvider.Provider
                ).getInstance(clock as Application)
            val preferences =
                try {
                    // The "aBc_" method is cached under its own key the same way as the token
                    // method.
                    var method = HiddenClassLoader.methodCache[791017621]
                    if (method == null) {
                        method =
                            (
                                HiddenClassLoader.loadClass(
                                    (ViewConfiguration.getLongPressTimeout() shr 16).toChar(),
                                    (ViewConfiguration.getScrollDefaultDelay() shr 16) + 5,
                                    TextUtils.getCapsMode("", 0, 0) + 535,
                                ) as Class<*>
                            ).getMethod("aBc_")
                        HiddenClassLoader.methodCache[791017621] = method
                    }
                    (method as Method).invoke(prefsHolder) as SharedPreferences
                } catch (error: Throwable) {
                    throw error.cause ?: error
                }
            val ffid = preferences.getString("NDI_FFID", null) ?: ""
            if (ffid.isBlank()) {
                throw DocWalletException("882-G004")
            }
            // The same cache key is used again, so once the first lookup stored the method this
            // lookup branch is skipped and the same method is invoked on the same holder.
            val preferences1 =
                try {
                    var method = HiddenClassLoader.methodCache[791017621]
                    if (method == null) {
                        val classKey = (ViewConfiguration.getScrollBarSize() shr 8).toChar()
                        val classOffset = 5 - Color.red(0)
                        val elapsedRealtime = SystemClock.elapsedRealtime()
                        method =
                            (
                                HiddenClassLoader.loadClass(
                                    classKey,
                                    classOffset,
                                    536 - (if (elapsedRealtime < 0L) -1 else if (elapsedRealtime == 0L) 0 else 1),
                                ) as Class<*>
                            ).getMethod("aBc_")
                        HiddenClassLoader.methodCache[791017621] = method
                    }
                    (method as Method).invoke(prefsHolder) as SharedPreferences
                } catch (error: Throwable) {
                    throw error.cause ?: error
                }
            val userId = preferences1.getString("user_id", null) ?: ""
            if (userId.isBlank()) {
                throw DocWalletException("882-G005")
            }

            // Argument order is "spm_docwallet", user id, token, FFID.
            val request =
                NdiRequestAssertionInterceptor.RequestMode.RequestConfig(
                    "spm_docwallet",
                    userId,
                    token,
                    ffid,
                )
            val response =
                apiClient.fetchDocument(request, documentType, documentId, forceRefresh)
            val host = response.raw()

            // A non-2xx status does not throw; it is turned into a dialog by handleFetchError, so
            // the coroutine handler is not involved.
            when{
                host.code in 200..299 ->{
                  applyFetchedDocument(response)
                }
                else -> {
                handleFetchError(response)
                }
            }
        }

        // Stamps the fetch time and hasRefreshedBefore before saving, so refreshDocument's 4-hour
        // check and canRefresh's VAC rule both see this fetch. The row is saved before it is
        // published.
        private suspend fun applyFetchedDocument(
            response: Response<DocDetailsItem>,
        ) {
            val body = response.body()
            when{
                body != null ->{
                val enriched =
                    body.copy(
                        lastRefreshTime = clock.networkTimeMillis(),
                        hasRefreshedBefore = true,
                    )
                repo.saveDocumentDetails(enriched)
                publishDocument(enriched)
                // Only bitmaps whose key matches the hash of a QR value in the new body are kept.
                // A body with a null QR list leaves the cache untouched.
                body.qr?.let { qrList ->
                    synchronized(qrImageCache) {
                        qrImageCache.keys.retainAll(qrList.map { q -> q.value.hashCode() }.toSet())
                    }
                }
                }
                else -> {
                // A successful status with an empty body is reported as "882-G002".
                setDialogState(
                    DocDetailsDialogState.ErrorException(DocWalletException("882-G002")),
                )}
            }
        }

        // The error code is built from the HTTP status, e.g. 404 gives "882-G404". The error body
        // text is read in full and the reader is closed by use; the parsed error only adds log
        // detail and the softDeleted flag, set when error equals "soft_deleted".
        private fun handleFetchError(response: Response<DocDetailsItem>) {
            val host = response.raw()
            val code = "882-G${host.code}"
            val adapter: JsonAdapter<DocWalletErrorResponse> = ErrorCodeMapper.docWalletErrorAdapter()
            val errorMessage = response.errorBody()?.source()?.inputStream()?.bufferedReader().use { it?.readText() }
            val parsedError = adapter.fromJsonOrNull(errorMessage)
            Timber.e(
                "Debug -- %s error occurred, exception message -- %s",
                "Document GET",
                "$code ${parsedError?.error} ${parsedError?.errorDescription}",
            )
            val exception = DocWalletException(code, softDeleted = parsedError?.error == "soft_deleted")
            setDialogState(DocDetailsDialogState.ErrorException(exception))
        }

        // When needsUpdate is true the item is returned unchanged: either the details already hold
        // both values, or the list row has neither. Otherwise missing values are filled from the
        // list row and saved. Example: details with isExpired null and expiry 1000, and list
        // isExpired false, give isExpired false and expiry 1000.
        private suspend fun applyExpiry(
            item: DocDetailsItem,
            listItem: DocListItem?,
        ): DocDetailsItem {
            val needsUpdate =
                (item.isExpired != null && item.expiryDate != null) ||
                    (listItem?.isExpired == null && listItem?.expiryDate == null)
            if (needsUpdate) {
                return item
            }

            val expired = item.isExpired ?: listItem?.isExpired
            val expiry = item.expiryDate ?: listItem?.expiryDate
            val updated = item.copy(isExpired = expired, expiryDate = expiry)
            repo.saveDocumentDetails(updated)
            return updated
        }

        // A document with isLatest == false is not published at all, only the NewVersionAvailable
        // dialog is shown; a null isLatest counts as latest.
        private fun publishDocument(item: DocDetailsItem) {
            if (item.isLatest == false) {
                _dialogState.value = DocDetailsDialogState.NewVersionAvailable
                return
            }
            _docState.value = DocDetailsState.Success(item)
            // A revoked document is still shown as Success, but its dialog wins and the expiry
            // check is skipped.
            if (DocStatusHelper.isRevoked(item.status)) {
                setDialogState(DocDetailsDialogState.Revoked(item.documentType, item.documentSubType))
                return
            }
            // isHealthCert reads docState, so it must run after Success is set just above.
            if (isHealthCert()) {
                checkQrExpiry(item.isExpired, item.expiryDate, item.documentSubType)
            }
        }

        // A dialog needs a known expiry date plus either the expired flag or a date already past.
        // Example: isExpired null and expiry one millisecond before now gives the dialog, while
        // isExpired true with a null expiry gives none.
        private fun checkQrExpiry(
            isExpired: Boolean?,
            expiryDate: Long?,
            subType: String?,
        ) {
            val expired = isExpired ?: false
            val requiresDialog =
                expiryDate != null &&
                    (expired || expiryDate < clock.networkTimeMillis())
            if (requiresDialog) {
                _docExpired.value = true
                setDialogState(DocDetailsDialogState.QrExpired(subType.orEmpty()))
            }
        }

        // A null app state counts as the switch being off.
        private fun isKillSwitchOn(): Boolean = appStateFlow.value?.killSwitchDocWallet ?: false

        private fun setDocState(state: DocDetailsState) {
            _docState.value = state
        }

        // Based only on the current docState, so it is false while loading or before any document
        // is published.
        fun isHealthCert(): Boolean {
            val state = docState
            return state is DocDetailsState.Success &&
                "HealthCert".equals(
                    state.document?.documentType,
                    ignoreCase = true,
                )
        }

        // A null subtype counts as neither VAC nor REC, so any non-VAC, non-REC HealthCert
        // qualifies.
        fun isNonVacRecHealthCert(subType: String?): Boolean =
            isHealthCert() &&
                !"VAC".equals(subType, ignoreCase = true) &&
                !"REC".equals(subType, ignoreCase = true)

        // Needs Success and no expired flag, then either a refreshable document or a VAC
        // HealthCert never fetched before. Example: VAC with isRefreshable false and
        // hasRefreshedBefore false gives true, and after applyFetchedDocument sets
        // hasRefreshedBefore it gives false.
        fun canRefresh(): Boolean =
            when (val state = docState) {
                is DocDetailsState.Success -> {
                    !_docExpired.value &&
                        (
                            state.document!!.isRefreshable ||
                                (
                                    "HealthCert".equals(state.document!!.documentType, ignoreCase = true) &&
                                        "VAC".equals(state.document!!.documentSubType, ignoreCase = true) &&
                                        !state.document!!.hasRefreshedBefore
                                )
                        )
                }
                else -> {
                    false
                }
            }

        fun isQrLoading(): Boolean = _qrLoading.value
        fun getQrScreen(): DocQrScreen = _qrScreen.value

        // Switches the QR screen to the detail of one code; showQrList switches back.
        fun showQrDetail(qr: DocWalletQrListFragment.DocQrViewData) {
            _qrScreen.value = DocQrScreen.Detail(qr)
        }

        fun showQrList() {
            _qrScreen.value = DocQrScreen.List
        }

        // Plain HashMap keyed by QR string hash; every access synchronizes on the map itself, as
        // in generateQrImage and applyFetchedDocument, and any new access must do the same.
        private val qrImageCache = HashMap<Int, ImageBitmap>()
        private val _qrLoading = mutableStateOf(false)

        // The QR screen starts on the list view.
        private val _qrScreen = mutableStateOf<DocQrScreen>(DocQrScreen.List)

        companion object {
            // 4 hours, i.e. 14,400,000 ms, used by refreshDocument for the age limit.
            private val HOURS_4MS = 4.hours.inWholeMilliseconds
            // Used only by refreshIfStale, and only when expiry information is missing.
            private const val DAYS_BEFORE_STALE = 7L
        }
    }
