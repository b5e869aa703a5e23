/*
 * Loads pages of compact inbox messages for the Paging library from a Retrofit inbox service,
 * keyed by message id strings. Each load checks the current network flag and the kill switch,
 * picks sort and offset directions from the load type, calls listMessages with an NDI request
 * config, drops duplicate ids and maps the results. Failures come back as LoadResult.Error instead
 * of being thrown.
 */
package sg.zentanix.sgnotify.utility

import androidx.paging.PagingSource
import androidx.paging.PagingState
import java.io.IOException
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.StateFlow
import o.AppLinkChecker
import common.ErrorReporter
import retrofit2.HttpException
import sg.zentanix.exception.NoNetworkException
import sg.zentanix.service.NdiRequestAssertionInterceptor
import sg.zentanix.sgnotify.model.InboxMessageCompact
import sg.zentanix.sgnotify.service.InboxRetrofitService

/**
 * When inboxKillSwitch is true, every load returns an error page without calling the service.
 */
internal class InboxPagingSource(
    private val uidHash: String,
    private val inboxService: InboxRetrofitService,
    private val inboxKillSwitch: Boolean, // determines if the "load" function of the
    // PagingSource should really execute
    // effectively functions as a kill switch
    private val nric: String,
    private val ts: String,
    private val uuid: String,
    private val networkStateFlow: StateFlow<Boolean>,
    private val searchTerm: String,
): PagingSource<String, InboxMessageCompact>() {

    override suspend fun load(params: LoadParams<String>): LoadResult<String, InboxMessageCompact> {
        val TAG = InboxPagingSource::class.java.simpleName

        return try {
            // Refresh ignores any key, so the first page starts from the newest messages.
            val loadKey = when (params is LoadParams.Refresh) {
                true -> null
                false -> params.key
            }

            // Tracing both steps: Refresh (no key) sends DESC with GT, Append sends DESC with LT,
            // and Prepend sends ASC with GT.
            var sortOrder = "DESC"
            loadKey?.let { sortOrder = if (params is LoadParams.Append) sortOrder else "ASC" }

            var offsetOrder = "GT"
            loadKey?.let { offsetOrder = if (params is LoadParams.Prepend) offsetOrder else "LT" }

            var messageData: List<InboxMessageCompact>? = null

            searchTerm.let {
                // The flag is read once and not awaited, so a load started offline fails at once.
                if (networkStateFlow.value) {
                    if (!inboxKillSwitch) {
                        messageData = run {
                            val requestConfig = NdiRequestAssertionInterceptor.RequestMode.RequestConfig(
                                scope = "sgnotify_inbox",
                                nric = nric,
                                uuid = uuid,
                                ffid = ts,
                                mode = 1
                            )

                            // Duplicate ids within one response are dropped, keeping the first; a
                            // null messageResponses leaves messageData null, giving an empty page
                            // with no next key, which ends appending.
                            inboxService.listMessages(
                                uidHash,
                                loadKey,
                                params.loadSize,
                                sortOrder,
                                offsetOrder,
                                searchTerm,
                                null,
                                null,
                                requestConfig
                            ).messageResponses?.distinctBy { it.messageId }?.map {
                                InboxMessageCompact(
                                    messageId = it.messageId,
                                    senderName = it.senderName,
                                    senderLogoSmall = it.senderLogoSmall,
                                    title = it.title,
                                    shortMessage = it.shortMessage,
                                    category = it.category,
                                    categoryLabel = it.categoryLabel,
                                    createdDate = it.createdDate,
                                    serverStatus = it.serverStatus,
                                    callToAction = it.callToAction,
                                    localFlags = it.localFlags
                                )
                            }
                        }

                        // prevKey is always null, so nothing is ever prepended. nextKey is the id
                        // of the first message sharing the last message's createdDate: for dates
                        // [5, 4, 4] with ids [a, b, c] it is b.
                        LoadResult.Page(
                            data = messageData ?: emptyList(),
                            prevKey = null,
                            nextKey = messageData?.let {
                                // getting the 'first' message that shares the last message's date
                                messageData?.firstOrNull { inboxMessageCompact ->
                                    inboxMessageCompact.createdDate == messageData?.lastOrNull()?.createdDate
                                }?.messageId
                            }
                        )
                    } else {
                        // Returned, not thrown, so the catch clauses below never see it.
                        LoadResult.Error(RuntimeException("Inbox Kill Switch")) // CAUTION: Magic String
                    }
                } else {
                    // Waits 100 ms, then throws; the catch below turns this into an error page.
                    delay(100)
                    throw NoNetworkException()
                }
            }
        } catch (exception: IOException) {
            // Keystore-related IO failures are also reported with a fixed code and this class's
            // tag.
            if (AppLinkChecker.isKeyStoreError(exception)) {
                ErrorReporter.errorSpaKeyStore("884-S904", exception, TAG)
            }
            LoadResult.Error(exception)
        } catch (exception: HttpException) {
            // This clause must stay above the RuntimeException one, since Retrofit's HttpException
            // is a RuntimeException and would otherwise skip conversion.
            LoadResult.Error(InboxUtil.convertError(exception))
        } catch (exception: NoNetworkException) {
            LoadResult.Error(exception)
        } catch (exception: RuntimeException) {
            LoadResult.Error(exception)
        }
    }

    /**
     * Because load never sets prevKey, this yields the nearest page's nextKey, or null when there
     * is no anchor or page.
     */
    override fun getRefreshKey(state: PagingState<String, InboxMessageCompact>): String? {
        return state.anchorPosition?.let { anchorPosition ->
            state.closestPageToPosition(anchorPosition)?.prevKey
                ?: state.closestPageToPosition(anchorPosition)?.nextKey
        }
    }
}
