/*
 * Pages inbox topics for one category from the inbox service into the Room database for a Paging 3
 * pager. Each load picks a page number from the load type, checks network state and the kill
 * switch, then fetches the page. In one transaction it stores the next page key and the returned
 * topics. Every failure it catches is returned as MediatorResult.Error instead of being thrown.
 */
package sg.zentanix.sgnotify.utility

import java.io.IOException
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.StateFlow
import common.ErrorReporter
import androidx.paging.ExperimentalPagingApi
import androidx.paging.LoadType
import androidx.paging.PagingState
import androidx.paging.RemoteMediator
import o.AppLinkChecker
import androidx.room.withTransaction
import retrofit2.HttpException
import sg.zentanix.exception.NoNetworkException
import sg.zentanix.service.NdiRequestAssertionInterceptor
import sg.zentanix.sgnotify.db.InboxDB
import sg.zentanix.sgnotify.model.InboxTopicAndLatestMessage
import sg.zentanix.sgnotify.model.InboxTopicRemoteKey
import sg.zentanix.sgnotify.model.InboxTopicResponseObject
import sg.zentanix.sgnotify.service.InboxRetrofitService

@OptIn(ExperimentalPagingApi::class)
class InboxTopicRemoteMediator(
    private val uidHash: String,
    private val inboxDb: InboxDB,
    private val inboxService: InboxRetrofitService,
    private val inboxKillSwitch: Boolean,
    private val nric: String,
    private val ts: String,
    private val uuid: String,
    private val networkStateFlow: StateFlow<Boolean?>,
    private val selectedCategory: String
) : RemoteMediator<Int, InboxTopicAndLatestMessage>() {
    private val logTag = "InboxTopicRemoteMediator"

    override suspend fun load(
        loadType: LoadType,
        state: PagingState<Int, InboxTopicAndLatestMessage>
    ): MediatorResult {
        try {
            val pageKey = when (loadType) {
                // A refresh always restarts at page 0, whatever key is stored.
                LoadType.REFRESH -> 0

                // Nothing is fetched before the first page, so prepend always ends at once.
                LoadType.PREPEND -> return MediatorResult.Success(endOfPaginationReached = true)

                LoadType.APPEND -> {
                    val remoteKey = inboxDb.withTransaction {
                        inboxDb.inboxTopicRemoteKeyDao().getRemoteKey(selectedCategory)
                    }
                    // A missing key row or a null nextKey ends appending, for example after a
                    // response whose nextPage was null.
                    remoteKey?.nextKey ?: return MediatorResult.Success(endOfPaginationReached = true)
                }
            }

            // wait briefly, then report that there is no network
            if (networkStateFlow.value != true) {
                delay(100)
                // Only true passes the check, so a null (unknown) state counts as offline; the
                // exception is caught below and returned as an Error.
                throw NoNetworkException()
            }
            // This check runs after the network check, so an offline device reports no network
            // even when the switch is on.
            if (inboxKillSwitch) {
                return MediatorResult.Error(RuntimeException("Inbox Kill Switch"))
            }

            val headers = NdiRequestAssertionInterceptor.RequestMode.RequestConfig(
                scope = "sgnotify_inbox",
                nric = nric,
                uuid = uuid,
                ffid = ts,
                mode = 1
            )

            val response = inboxService.getTopics(
                uin = uidHash,
                category = selectedCategory,
                page = pageKey,
                size = state.config.pageSize,
                requestMode = headers
            )

            // Doing the delete, key insert and topic save in one transaction stops a reader from
            // seeing new topics with a stale next key.
            inboxDb.withTransaction {
                // clear the stored remote key of this category
                if (loadType == LoadType.REFRESH) {
                    inboxDb.inboxTopicRemoteKeyDao().deleteRemoteKey(selectedCategory)
                }
                //insert nextKey into database
                inboxDb.inboxTopicRemoteKeyDao()
                    .insertRemoteKey(InboxTopicRemoteKey(selectedCategory, response.nextPage))

                // insert server response in database
                InboxUtil.saveServerTopicsResponse(inboxDb, response)
            }

            // An empty or null topic list ends pagination even if nextPage is set.
            return MediatorResult.Success(response.topicList.isNullOrEmpty())
        } catch (ex: IOException) {
            // Keystore-related IO failures are reported with an error code before being returned.
            if (AppLinkChecker.isKeyStoreError(ex)) {
                ErrorReporter.errorSpaKeyStore("884-E904", ex, logTag)
            }
            return MediatorResult.Error(ex)
        } catch (ex: HttpException) {
            return MediatorResult.Error(InboxUtil.convertError(ex))
        } catch (ex: NoNetworkException) {
            return MediatorResult.Error(ex)
        }
    }
}
