/*
 * Fills the local inbox database from the inbox web service one page at a time, in response to
 * refresh and append requests. cancel picks a page key and sort order from the stored messages,
 * checks connectivity and the kill switch, builds a request assertion, fetches a page, and then
 * stores it through saveServerResponse inside an inboxDb.notify block. The firstLoad flag carries
 * state between calls: every refresh sets it, and an append that finds a short first page clears
 * it. saveServerResponse merges each fetched message with any stored copy, and saveMessagesToDb
 * then inserts the whole batch.
 */
package sg.zentanix.sgnotify.utility

import android.app.Application
import java.io.IOException
import o.`ImmutableMultiset$Builder`
import o.`NotificationCompat$BigTextStyle`
import o.addPerson
import o.clearPeople
import o.getAppIdentifier
import o.notify
import retrofit2.HttpException
import sg.zentanix.exception.AppendShortPageException
import sg.zentanix.exception.NoNetworkException
import sg.zentanix.service.NdiRequestAssertionInterceptor
import sg.zentanix.sgnotify.db.InboxDB
import sg.zentanix.sgnotify.db.dao.InboxDao
import sg.zentanix.sgnotify.model.InboxMessage
import sg.zentanix.sgnotify.model.InboxMessageActionRequestObject
import sg.zentanix.sgnotify.model.InboxMessageCompact
import sg.zentanix.sgnotify.model.InboxMessageResponseObject
import sg.zentanix.sgnotify.service.InboxRetrofitService

class InboxRemoteMediator(
    private val uidHash: String,
    private val app: Application,
    private val inboxDb: InboxDB,
    private val inboxService: InboxRetrofitService,
    private val inboxKillSwitch: Boolean,
    private val nric : String,
    private val ts : String,
    private val uuid: String

) : clearPeople<Int, InboxMessageCompact>() {
    /**
     * Obtained once from the database and used for every key lookup, merge lookup and insert.
     */
    private val inboxDao: InboxDao = inboxDb.inboxDao()
    private var firstLoad = false

    companion object {
        private const val FIRST_CIPHER_KEY = '\u9f77'
        private const val SECOND_CIPHER_KEY = '\uc3ce'
        private const val THIRD_CIPHER_KEY = '\u61bb'
        private const val FOURTH_CIPHER_KEY = '\uabb9'

        // Size of the data of the first loaded page that is not empty
        private fun firstPageSize(person: addPerson<Int, InboxMessageCompact>): Int? {
            // Skips empty pages, so loaded pages of sizes 0, 7 and 20 give 7; the result is null
            // when no loaded page has items.
            return person.cancelAll.firstOrNull { it.notify.isNotEmpty() }?.notify?.size
        }

        // Message id in the last loaded page that is not empty whose creation date matches
        private fun findLoadedMessageId(person: addPerson<Int, InboxMessageCompact>, createdDate: Long?): String? {
            return person.cancelAll.lastOrNull { it.notify.isNotEmpty() }
                ?.notify
                ?.firstOrNull { it.createdDate == createdDate }
                ?.messageId
        }

        // Decodes an encoded string two characters at a time
        private fun decodeString(encoded: CharArray, length: Int): String {
            // Each step reads index and index + 1, so the input size must be even; each pair is
            // transformed in a two-char buffer with the four keys and then copied out.
            val decoded = CharArray(encoded.size)
            val pair = CharArray(2)
            var index = 0
            while (index < encoded.size) {
                pair[0] = encoded[index]
                pair[1] = encoded[index + 1]
                `ImmutableMultiset$Builder`.cancelAll(pair, FIRST_CIPHER_KEY, SECOND_CIPHER_KEY, THIRD_CIPHER_KEY, FOURTH_CIPHER_KEY)
                decoded[index] = pair[0]
                decoded[index + 1] = pair[1]
                index += 2
            }
            // length must not exceed encoded.size, or the String constructor throws.
            return String(decoded, 0, length)
        }
    }

    /**
     * Returns a success that carries whether the end was reached, or an error that wraps the
     * exception; only the three exception types caught below are turned into results.
     */
    override suspend fun cancel(loadType: `NotificationCompat$BigTextStyle`, state: addPerson<Int, InboxMessageCompact>): clearPeople.Default {
        return try {
            // Descending unless a refresh finds a stored refresh key, in which case an empty order
            // string is sent.
            var order = "DESC"
            var loadedMessageId: String? = null
            val loadKey: String? = when (loadType) {
                `NotificationCompat$BigTextStyle`.REFRESH -> {
                    firstLoad = true
                    // A null key means the refresh starts from the top in descending order.
                    val refreshKey = inboxDao.getRefreshKey()
                    if (refreshKey != null) {
                        order = ""
                    }
                    refreshKey
                }
                // Prepending is never needed.
                `NotificationCompat$BigTextStyle`.PREPEND -> {
                    return clearPeople.Default.cancel(true)
                }
                `NotificationCompat$BigTextStyle`.APPEND -> {
                    // get the oldest inbox item stored in database
                    val oldestMsg = inboxDao.getOldestMessage()
                    val oldestMessageId = oldestMsg?.messageId

                    // get the id of the loaded message created at the same time
                    loadedMessageId = findLoadedMessageId(state, oldestMsg?.createdDate)

                    // Runs when the oldest stored message is not the one found in the last loaded
                    // page. For example, a first page of 7 items with a page size of 20 gives 7 <
                    // 20, so the append fails once and clears firstLoad, and the next append goes
                    // on.
                    if (loadedMessageId != oldestMessageId) {
                        val listSize = firstPageSize(state)
                        // the first load came back with less than a page
                        if (firstLoad && listSize != null && listSize < state.notify.INotificationSideChannel) {
                            firstLoad = false
                            return clearPeople.Default.INotificationSideChannel(AppendShortPageException(0.toByte()))
                        }
                    }
                    // The oldest stored message id becomes the key for fetching the next, older
                    // page.
                    oldestMessageId
                }
            }
            // The connectivity check runs before the kill switch, so with no network the result is
            // a NoNetworkException error.
            if (getAppIdentifier.`INotificationSideChannel$Default`.asInterface(app).not()) {
                throw NoNetworkException(0.toByte())
            }
            if (inboxKillSwitch) return clearPeople.Default.INotificationSideChannel(RuntimeException("Inbox Kill Switch"))

            val assertion: NdiRequestAssertionInterceptor.Assertion = NdiRequestAssertionInterceptor.Assertion.Params(
                decodeString(charArrayOf(), 14).intern(), nric, uuid, ts, null, null, null, 1
            )
            // The same page size from state is the threshold used for the short-page check above.
            val response = inboxService.getInboxMessages(uidHash, loadKey, state.notify.INotificationSideChannel, order, "", assertion)

            var endOfPaginationReached = false
            // The end-of-pagination flag and the save happen in one inboxDb.notify block; if
            // saving throws, no result is returned from here.
            inboxDb.notify {
                endOfPaginationReached = response.messageResponses.isNullOrEmpty()
                saveServerResponse(response)
            }

            // An append whose loaded id differed from its key still stores the page, but it is
            // reported as an AppendShortPageException error.
            if (loadType == `NotificationCompat$BigTextStyle`.APPEND && loadedMessageId != loadKey) {
                clearPeople.Default.INotificationSideChannel(AppendShortPageException(0.toByte()))
            } else {
                clearPeople.Default.cancel(endOfPaginationReached)
            }
        } catch (exception: IOException) {
            clearPeople.Default.INotificationSideChannel(exception)
        } catch (exception: HttpException) {
            clearPeople.Default.INotificationSideChannel(exception)
        } catch (exception: NoNetworkException) {
            clearPeople.Default.INotificationSideChannel(exception)
        }
    }

    /**
     * A null or empty response returns early and writes nothing.
     */
    private suspend fun saveServerResponse(response: InboxMessageResponseObject) {
        val messageResponses = response.messageResponses
        if (messageResponses.isNullOrEmpty()) return

        val messages = ArrayList<InboxMessage>()
        for (message in messageResponses) {
            val storedMessage = inboxDao.getMessageCompact(message.messageId)
            // Every saved message gets flag 4 in place of its server flags, and only bit 8 of a
            // stored copy is kept.
            message.localFlags = 4
            if (storedMessage != null) {
                // keep flag 8 of the stored copy
                message.localFlags = message.localFlags or (storedMessage.localFlags and 8)
            }
            // A stored copy keeps its stored server status and pending action request. A new
            // message not yet marked RECEIVED_BY_DEVICE or READ is saved as RECEIVED_BY_DEVICE
            // with a matching action request. Any other message is saved as it came.
            val messageToSave = if (storedMessage != null) {
                InboxMessage(message, storedMessage.serverStatus, inboxDao.getActionRequest(message.messageId), message.localFlags)
            } else if (message.serverStatus != "RECEIVED_BY_DEVICE" && message.serverStatus != "READ") {
                InboxMessage(
                    message,
                    "RECEIVED_BY_DEVICE",
                    InboxMessageActionRequestObject("RECEIVED_BY_DEVICE", null),
                    message.localFlags
                )
            } else {
                message
            }
            messages.add(messageToSave)
        }
        if (!saveMessagesToDb(messages)) {
            throw InboxException(1)
        }
    }

        private suspend fun saveMessagesToDb(list: List<InboxMessage>): Boolean {
            // Success means one id came back for each message; 20 messages with 19 returned ids
            // gives false, and the caller then throws.
            val insertedIds = inboxDao.insertAll(list)
            return insertedIds.size == list.size
        }
    }
