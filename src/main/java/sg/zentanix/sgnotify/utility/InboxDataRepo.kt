/*
 * Keeps the inbox's local database and the inbox server in step: each user action first changes
 * local rows through the three DAOs, then calls InboxRetrofitService, then on success clears the
 * pending action and stores the categories the server returns. Every server call carries a
 * RequestConfig built from the stored user id, a second value from the same preference store and
 * the value from getUuid, and its Retrofit response is turned into Success, Empty or Error by
 * toNetworkResult with the inbox error adapter. Pending read, status and pin requests stay on the
 * rows while a call is unfinished, and the processPending methods scan for them and resend them
 * later. The lazily built preference store, the lazily hashed user id and the reflective method
 * cache are shared by all calls.
 */
package sg.zentanix.sgnotify.utility

import android.app.Application
import android.content.SharedPreferences
import android.os.SystemClock
import android.telephony.cdma.CdmaCellLocation
import android.text.AndroidCharacter
import android.text.TextUtils
import android.util.TypedValue
import android.view.KeyEvent
import android.view.View
import android.view.ViewConfiguration
import android.widget.ExpandableListView
import java.lang.reflect.Method
import o.ReflectionCache as ClassResolver
import timber.log.Timber as DebugLog
import o.NetworkResult
import o.ApiFactory as SecurePrefStore
import javax.inject.Inject as aOZ
import o.toNetworkResult
import retrofit2.HttpException
import sg.zentanix.service.NdiRequestAssertionInterceptor
import sg.zentanix.sgnotify.adapter.MoshiAdapters
import sg.zentanix.sgnotify.db.InboxDB
import sg.zentanix.sgnotify.db.dao.InboxCategoryDao
import sg.zentanix.sgnotify.db.dao.InboxDao
import sg.zentanix.sgnotify.db.dao.InboxTopicDao
import sg.zentanix.sgnotify.model.InboxCategoriesResponseObject
import sg.zentanix.sgnotify.model.InboxErrorResponse
import sg.zentanix.sgnotify.model.InboxListBaseItem
import sg.zentanix.sgnotify.model.InboxListTopicItem
import sg.zentanix.sgnotify.model.InboxMessage
import sg.zentanix.sgnotify.model.InboxMessageActionRequestObject
import sg.zentanix.sgnotify.model.InboxMessageCategory
import sg.zentanix.sgnotify.model.InboxMessagesReadRequest
import sg.zentanix.sgnotify.model.InboxTopicBatchPinRequest
import sg.zentanix.sgnotify.model.InboxTopicPinRequest
import sg.zentanix.sgnotify.model.InboxTopicPinRequestList
import sg.zentanix.sgnotify.model.InboxTopicResponseObject
import sg.zentanix.sgnotify.model.NetworkInboxActionRequestObject
import sg.zentanix.sgnotify.service.InboxRetrofitService

/**
 * Created by the injector through the constructor marked aOZ; app is handed to the preference
 * store provider, inboxDb supplies the DAOs and is also given to InboxUtil when topics are saved.
 */
class InboxDataRepo @aOZ constructor(
    private val app: Application,
    private val inboxDb: InboxDB,
    private val inboxService: InboxRetrofitService
) {
    /**
     * The DAOs are taken once at construction and shared by every method here; they are public, so
     * callers can also query them directly.
     */
    val inboxDao: InboxDao = inboxDb.inboxDao()
    val inboxTopicDao: InboxTopicDao = inboxDb.inboxTopicDao()
    val inboxCategoryDao: InboxCategoryDao = inboxDb.inboxCategoryDao()

    // The preference store class is resolved at runtime.
    private val securePref by lazy {
        // The class is found through ClassResolver.resolve from three arguments computed from
        // platform calls, a static field of it is read and cast to SecurePrefStore.Provider, and
        // create(app) builds the store; because of lazy this reflection runs once, on first use,
        // and the same store is reused afterwards.
        val c1 = (AndroidCharacter.getMirror('0').code - 48).toChar()
        val packedPositionForChild = ExpandableListView.getPackedPositionForChild(0, 0)
        ((ClassResolver.resolve(
            c1,
            4 - packedPositionForChild.compareTo(0L),
            534 - TextUtils.lastIndexOf("", '0', 0)
        ) as Class<*>).getField("").get(null) as SecurePrefStore.Provider).create(app)
    }

    /**
     * Hashed once, on first read, from the stored user id; because the value is cached, a later
     * change to the stored user id does not change it for the life of this object. It is the path
     * value for getCategories, getTopics, pinTopic and pinTopics.
     */
    val uidHash by lazy {
        InboxUtil.hashUserId(getUserIdPref())
    }

    /**
     * Gets the SharedPreferences by invoking a no-argument method on the preference store through
     * reflection, then reads "user_id"; an absent key yields the empty result instead of null, so
     * callers never see null.
     */
    private fun getUserIdPref(): String {
        val value = securePref
        val preferences = try {
            // The Method is cached in ClassResolver.methodCache under this fixed key, and
            // getSecurePrefValue uses the same key, so whichever of the two runs first does the
            // reflective lookup and the other reuses that Method.
            var method = ClassResolver.methodCache.get(791017621)
            if (method == null) {
                val c1 = View.resolveSize(0, 0).toChar()
                val i = ExpandableListView.getPackedPositionType(0L) + 5
                val complexToFloat = TypedValue.complexToFloat(0)
                method = (ClassResolver.resolve(
                    c1,
                    i,
                    535 - (if (complexToFloat > 0.0f) 1 else if (complexToFloat == 0.0f) 0 else -1)
                ) as Class<*>).getMethod("")
                ClassResolver.methodCache.put(791017621, method)
            }
            (method as Method).invoke(value) as SharedPreferences
        } catch (e: Throwable) {
            // Method.invoke wraps what the called method throws in an InvocationTargetException;
            // rethrowing the cause hands callers the original exception, and the wrapper is thrown
            // only when it has no cause.
            throw e.cause ?: e
        }
        return preferences.getString("user_id", null) ?: ""
    }

    /**
     * Reads a second entry from the same SharedPreferences as getUserIdPref, through the same
     * cached Method; the result becomes ffid in every RequestConfig and is also passed to
     * InboxPagingSource.
     */
    private fun getSecurePrefValue(): String {
        val value = securePref
        val preferences = try {
            var method = ClassResolver.methodCache.get(791017621)
            if (method == null) {
                val uptimeMillis = SystemClock.uptimeMillis()
                method = (ClassResolver.resolve(
                    (1 - uptimeMillis.compareTo(0L)).toChar(),
                    (ViewConfiguration.getMinimumFlingVelocity() shr 16) + 5,
                    (ViewConfiguration.getTapTimeout() shr 16) + 535
                ) as Class<*>).getMethod("")
                ClassResolver.methodCache.put(791017621, method)
            }
            (method as Method).invoke(value) as SharedPreferences
        } catch (e: Throwable) {
            throw e.cause ?: e
        }
        return preferences.getString("", null) ?: ""
    }

    /**
     * The server's messages that match [searchTerm], a page at a time (InboxPagingSource: none
     * while [inboxKillSwitch] is on, offline fails at once); each source reads the user's ids as
     * the other calls do.
     */
    fun messageSearchResultStream(
        uidHash: String,
        inboxKillSwitch: Boolean,
        networkStateFlow: kotlinx.coroutines.flow.StateFlow<Boolean>,
        searchTerm: String
    ): kotlinx.coroutines.flow.Flow<androidx.paging.PagingData<sg.zentanix.sgnotify.model.InboxMessageCompact>> =
        androidx.paging.Pager(androidx.paging.PagingConfig(pageSize = 10)) {
            // The Pager calls this factory each time it needs a new source, for example after
            // invalidation, so the user id, preference value and uuid are read afresh for every
            // source rather than once per stream.
            InboxPagingSource(uidHash, inboxService, inboxKillSwitch, getUserIdPref(), getSecurePrefValue(), getUuid(), networkStateFlow, searchTerm)
        }.flow

    /**
     * Loads one message from the server and returns it with a flag that is true only when a READ
     * action was posted for it and the server accepted it. With a local message, the server copy
     * keeps the local status, pending action and flags and is written back without any post.
     * Without one, READ is posted unless the server copy is already READ with no pending action.
     * An Empty response, or a Success that holds no message, ends as an Error carrying
     * InboxException(5).
     */
    suspend fun fetchMessage(
        messageId: String?,
        message: InboxMessage?,
        category: String?,
        triggerOrigin: String?
    ): NetworkResult<Pair<InboxMessage, Boolean>, InboxErrorResponse> {
        val uuid = getUuid()
        val userId = getUserIdPref()
        val idToken = getSecurePrefValue()

        // Every server call in this class builds the same config: scope "sgnotify_inbox", the
        // stored user id as nric, the getUuid value, the second preference value as ffid, and mode
        // 1.
        val config = NdiRequestAssertionInterceptor.RequestMode.RequestConfig(
            scope = "sgnotify_inbox",
            nric = userId,
            uuid = uuid,
            ffid = idToken,
            mode = 1
        )

        val response = inboxService
            .getMessageById(category, messageId, config)
        // Turns the Retrofit response into Success, Empty or Error, with error bodies parsed by
        // the inbox error adapter, so the when below has to handle all three outcomes.
        val extractedResponse = response.toNetworkResult(MoshiAdapters.inboxErrorResponse)

        when (extractedResponse) {
            is NetworkResult.Outcome.Success -> {
                // Only the first message in the response is used; a missing or empty list returns
                // Error(0) with InboxException(5) at once.
                val messageResp =
                    extractedResponse.data.messageResponses?.firstOrNull()
                        ?: return NetworkResult.Outcome.Error(0, null, InboxException(5))

                // The content comes from the server while serverStatus, actionRequest and
                // localFlags come from the local copy; "and 1.inv()" clears only bit 0 of the
                // flags, so flags 0b101 become 0b100.
                val serverMessage = if (message != null) {
                    InboxMessage(
                        messageResp,
                        message.serverStatus,
                        message.actionRequest,
                        message.localFlags and 1.inv()
                    )
                } else messageResp
                // With a local copy the merged message is saved and no READ is posted, so the flag
                // is false in that branch.
                val needToMarkRead = if (message != null) {
                    inboxDao.updateMessage(serverMessage)
                    false
                } else if (serverMessage.serverStatus == "READ" &&
                    serverMessage.actionRequest == null
                ) {
                    false
                } else {
                    // Picks the trigger origin sent with the READ action: a pending READ's own
                    // origin first, then the caller's triggerOrigin, then "Inbox Detail".
                    val origin = getMessageOrigin(serverMessage, triggerOrigin)
                    // Despite its name, fetchCategoriesRemote posts a message action; here it
                    // sends READ for this message.
                    val updateResponse = fetchCategoriesRemote(
                        serverMessage.messageId,
                        category,
                        "READ",
                        origin
                    )
                    val extractedUpdate = updateResponse.toNetworkResult(MoshiAdapters.inboxErrorResponse)
                    when (extractedUpdate) {
                        is NetworkResult.Outcome.Success -> {
                            // The action response carries the updated categories, which replace
                            // the stored ones so category counts follow the new read state.
                            extractedUpdate.data.categories?.let {
                                inboxCategoryDao.insertCategories(it)
                            }

                            true
                        }

                        else -> {
                            // The else branch also catches Empty, which gives false without
                            // logging; only an Error is logged, with its code and body.
                            if (extractedUpdate is NetworkResult.Outcome.Error) {
                                val TAG = "updateMessageStatus"
                                DebugLog.e(
                                    "Debug -- %s error occurred, exception message -- %s", TAG,
                                    "HttpCode: ${extractedUpdate.code} body: ${extractedUpdate.body}"
                                )
                            }
                            false
                        }
                    }
                }

                return NetworkResult.Outcome.Success(
                    Pair(
                        serverMessage,
                        needToMarkRead
                    )
                )
            }

            is NetworkResult.Outcome.Empty -> {
            }

            is NetworkResult.Outcome.Error -> {
                val TAG = "fetchMessage"
                DebugLog.e(
                    "Debug -- %s error occurred, exception message -- %s", TAG,
                    "HttpCode: ${extractedResponse.code} body: ${extractedResponse.body}"
                )
                val errorBody = extractedResponse.body
                // A MESSAGE_NOT_FOUND error body maps to InboxException(2); any other error puts
                // the HTTP code itself into the exception, so callers can tell "not found" apart
                // from other failures.
                return if (errorBody?.error == "MESSAGE_NOT_FOUND") {
                    NetworkResult.Outcome.Error(extractedResponse.code, null, InboxException(2))
                } else {
                    NetworkResult.Outcome.Error(
                        extractedResponse.code,
                        null,
                        InboxException(extractedResponse.code)
                    )
                }
            }
        }

        // Reached only from the Empty branch, which does nothing; an empty reply is reported as an
        // Error with code 200 and InboxException(5).
        return NetworkResult.Outcome.Error(200, null, InboxException(5))

    }

    /**
     * Posts one action (action name plus trigger origin) for a message and returns the raw
     * Retrofit response; each caller converts it with toNetworkResult itself.
     */
    private suspend fun fetchCategoriesRemote(
        messageId: String?,
        category: String?,
        action: String,
        triggerOrigin: String?
    ) = run {
        val uuid = getUuid()
        val userId = getUserIdPref()
        val securePref = getSecurePrefValue()

        val config = NdiRequestAssertionInterceptor.RequestMode.RequestConfig(
            scope = "sgnotify_inbox",
            nric = userId,
            uuid = uuid,
            ffid = securePref,
            mode = 1
        )

        inboxService.postMessageAction(
            messageId,
            category,
            NetworkInboxActionRequestObject(action, triggerOrigin),
            config
        )
    }

    /**
     * Applies a status change to one message locally, records it as a pending action, then sends
     * it to the server and clears the pending record on Success or Empty. On Error the pending
     * record stays, so processPendingUpdateStatusAction can resend it later; MESSAGE_NOT_FOUND
     * maps to InboxException(2) and every other error to InboxException(4).
     */
    private suspend fun updateMessageStatusLocalRemote(
        messageIds: String,
        category: String?,
        requestedStatus: String,
        triggerOrigin: String?
    ): NetworkResult.Outcome<InboxCategoriesResponseObject, InboxErrorResponse> {

        val requestObject = InboxMessageActionRequestObject(
            action = requestedStatus,
            triggerOrigin = triggerOrigin
        )
        // assignTopic is called with the status string and returns how many rows changed; zero
        // means no local message with this id, so the call stops with InboxException(1) before
        // anything is sent.
        val updatedCount = inboxDao.assignTopic(listOf(messageIds), requestedStatus)
        if (updatedCount <= 0) {
            return NetworkResult.Outcome.Error(0, null, InboxException(1))
        }

        // The welcome message exists only locally: its status is changed but no action is recorded
        // or sent, and Empty is returned.
        if (messageIds == WELCOME_MESSAGE_ID) {
            return NetworkResult.Outcome.Empty
        }

        // Recording the action before the network call means a failed request, or a process that
        // ends during it, leaves a pending action to be resent.
        inboxDao.applyActionRequest(listOf(messageIds), requestObject)

        val response = fetchCategoriesRemote(
            messageIds,
            category,
            requestObject.action,
            requestObject.triggerOrigin
        )

        val extractedResponse = response.toNetworkResult(MoshiAdapters.inboxErrorResponse)

        return when (extractedResponse) {
            is NetworkResult.Outcome.Success, is NetworkResult.Outcome.Empty -> {
                inboxDao.applyActionRequest(listOf(messageIds), null)
                extractedResponse
            }

            is NetworkResult.Outcome.Error -> {
                val TAG = "updateMessageStatusLocalRemote"
                DebugLog.e(
                    "Debug -- %s error occurred, exception message -- %s", TAG,
                    "HttpCode: ${extractedResponse.code} body: ${extractedResponse.body}"
                )
                val errorBody = extractedResponse.body
                if (errorBody?.error == "MESSAGE_NOT_FOUND") {
                    NetworkResult.Outcome.Error(extractedResponse.code, null, InboxException(2))
                } else {
                    NetworkResult.Outcome.Error(extractedResponse.code, null, InboxException(4))
                }
            }
        }
    }

    /**
     * Resends every pending message action: all pending READs go out together in one
     * markMessagesReadOnServer call and every other action goes out one at a time. The result is
     * the batch call's code plus one per other action that succeeded; for example a 200 from the
     * batch and 2 of 3 other actions succeeding gives 202, and with no pending READs the count
     * starts at 0.
     */
    suspend fun processPendingUpdateStatusAction(category: String?): Int {
        val readIds = mutableListOf<String>()
        val nonReadPending = mutableListOf<Pair<String, InboxMessageActionRequestObject>>()

        // Every stored message id is checked on its own, one getActionRequest lookup per id;
        // messages without a pending action are skipped.
        inboxDao.getAllMessageIds().forEach { messageId ->
            val req = inboxDao.getActionRequest(messageId)
            if (req?.action == "READ") {
                readIds += messageId
            } else if (req != null) {
                nonReadPending.add(Pair(messageId, req))
            }
        }

        var resultCode = markMessagesReadOnServer(category, readIds)

        nonReadPending.forEach { (messageId, req) ->
            try {
                // Resending goes through updateMessageStatusLocalRemote, so the status is applied
                // locally again and the action is recorded again before being sent.
                val code = updateMessageStatusLocalRemote(
                    messageId,
                    category,
                    req.action,
                    req.triggerOrigin
                )
                if (code is NetworkResult.Outcome.Success) {
                    resultCode++
                }
            } catch (e: Throwable) {
                // A failed update is skipped so the remaining ones are still sent.
            }
        }

        return resultCode

    }

    /**
     * Deletes messages on the server with one comma-joined id list, for example ["a","b"] becomes
     * "a,b", and then deletes them locally. An empty list returns 403 without a call. A 400 error
     * still deletes the local rows and returns 400; any other error returns its code and keeps
     * them. Otherwise the result is 200 if at least one local row was deleted, else 403.
     */
    private suspend fun deleteMessageOnServer(
        category: String?,
        messageIds: List<String>
    ): Int {

        if (messageIds.isEmpty()) {
            return 403
        }

        val messageIdList = messageIds.joinToString(",")

        val uuid = getUuid()
        val userId = getUserIdPref()
        val securePref = getSecurePrefValue()

        val config = NdiRequestAssertionInterceptor.RequestMode.RequestConfig(
            scope = "sgnotify_inbox",
            nric = userId,
            uuid = uuid,
            ffid = securePref,
            mode = 1
        )
        val TAG = "deleteMessageOnServer"
        // The comma-joined ids and the category go to getMessageDetail, which is the request this
        // class uses for deletion.
        val response = inboxService.getMessageDetail(category, messageIdList, config)

        val extractedResponse = response.toNetworkResult(MoshiAdapters.inboxErrorResponse)

        if (extractedResponse is NetworkResult.Outcome.Error) {
            DebugLog.e(
                "Debug -- %s error occurred, exception message -- %s", TAG,
                "HttpCode: ${extractedResponse.code} body: ${extractedResponse.body}"
            )
            if (extractedResponse.code != 400) {
                return extractedResponse.code
            }
            inboxDao.deleteByIds(messageIds)
            return extractedResponse.code
        }

        // After Success or Empty the local rows are removed; the count decides between 200 and 403
        // below.
        val deleted = inboxDao.deleteByIds(messageIds) > 0

        if (extractedResponse is NetworkResult.Outcome.Success) {
            extractedResponse.data.categories?.let {
                inboxCategoryDao.insertCategories(it)
            }
        }

        return if (deleted) 200 else 403

    }

    /**
     * Deletes messages chosen by id or by topic code. "01" and "02" expand to every stored message
     * id of the SafeEntry or HealthCerts topic, and the welcome message is deleted locally only.
     * The others are flagged before the server call, so they are marked even if it fails. Topic
     * rows for the ids go on 200 or 400. If only the welcome message was given, the id list is
     * empty and the result is 403.
     */
    suspend fun deleteMessages(
        category: String?,
        messages: List<String>
    ): Int {

        if (messages.isEmpty()) {
            return 403
        }

        val listOfIds = arrayListOf<String>()

        messages.forEach { topicGroup ->
            when (topicGroup) {
                WELCOME_MESSAGE_ID -> {
                    inboxDao.deleteById(topicGroup)
                }

                "01" -> {
                    listOfIds.addAll(
                        inboxDao.getMessageIdsByTopic(
                            "SafeEntry"
                        )
                    )
                }

                "02" -> {
                    listOfIds.addAll(
                        inboxDao.getMessageIdsByTopic(
                            "HealthCerts"
                        )
                    )
                }

                else -> {
                    listOfIds.add(topicGroup)
                }
            }

        }

        // The flag is set before any network call; deleteMessageOnServer later removes the rows
        // themselves.
        inboxDao.addFlagBitmaskToMessages(listOfIds)
        listOfIds.size
        val updateResult = deleteMessageOnServer(category, listOfIds)

        if (updateResult == 200 || updateResult == 400) {
            // Topic rows are removed by the same ids only when the server accepted the deletion or
            // answered 400, matching the cases where deleteMessageOnServer deletes locally.
            inboxTopicDao.deleteTopicsByIds(listOfIds)
        }

        return updateResult
    }

    /**
     * Deletes messages of a category, either all of them or only those in the given topic groups.
     * Local rows are flagged and topics removed or unpinned first, then the server is asked to
     * delete them; the result is the server step's code.
     */
    suspend fun deleteMessagesByTopicsAndCategory(
        category: String?,
        topicGroups: List<String>?,
        categoryName: String?
    ): Int {

        val normalizedCategory = InboxUtil.normalizeCategory(categoryName)

        // A null list and an empty list are handled alike here, but the server step only treats
        // null as "whole category", so an empty list takes the per-topic path there.
        if (topicGroups == null || topicGroups.isEmpty()) {
            inboxDao.addFlagBitmaskToAllByCategory(normalizedCategory)
            inboxTopicDao.deleteTopic(normalizedCategory)
        } else {
            inboxDao.addFlagBitmaskToMessagesByCategory(normalizedCategory, topicGroups)
            inboxTopicDao.unpinTopics(normalizedCategory, topicGroups)
        }

        return deleteMessagesByTopicsAndCategoryOnServer(
            category,
            topicGroups,
            categoryName,
            normalizedCategory
        )
    }

    /**
     * Sends the delete to the server via getInboxCategories with the comma-joined topic groups, or
     * null when there are none, and the raw category name. On Error it returns the HTTP code and
     * leaves the local flags set by the caller. Otherwise it deletes or marks the local rows,
     * stores categories returned on Success and returns 200.
     */
    private suspend fun deleteMessagesByTopicsAndCategoryOnServer(
        category: String?,
        topicGroups: List<String>?,
        categoryName: String?,
        normalizedCategory: String?
    ): Int {

        val uuid = getUuid()
        val userId = getUserIdPref()
        val securePref = getSecurePrefValue()

        val config = NdiRequestAssertionInterceptor.RequestMode.RequestConfig(
            scope = "sgnotify_inbox",
            nric = userId,
            uuid = uuid,
            ffid = securePref,
            mode = 1
        )

        val topicGroupList: String? = topicGroups?.joinToString(",")
        val TAG = "deleteMessagesByTopicsAndCategoryOnServer"
        val response = inboxService.getInboxCategories(
            category,
            topicGroupList,
            categoryName,
            config
        )

        val extractedResponse =
            response.toNetworkResult(MoshiAdapters.inboxErrorResponse)

        if (extractedResponse is NetworkResult.Outcome.Error) {
            DebugLog.e(
                "Debug -- %s error occurred, exception message -- %s", TAG,
                "HttpCode: ${extractedResponse.code} body: ${extractedResponse.body}"
            )
            return extractedResponse.code
        }

        // With no topic list every message of the normalized category is deleted; with a list the
        // matching messages are marked deleted, the topics unpinned and marked read.
        if (topicGroups == null) {
            inboxDao.deleteAllFromCategory(normalizedCategory)
            inboxTopicDao.countTopics()
        } else {
            inboxDao.markDeletedByIds(normalizedCategory, topicGroups)
            inboxTopicDao.unpinTopics(categoryName, topicGroups)
            inboxTopicDao.markTopicsRead(topicGroups)
        }

        if (extractedResponse is NetworkResult.Outcome.Success) {
            extractedResponse.data.categories?.let {
                inboxCategoryDao.insertCategories(it)
            }
        }
        return 200

    }

    /**
     * Sends one read request for the given ids. An empty list returns 0 without a call, so it adds
     * nothing to the count in processPendingUpdateStatusAction. A 400 error clears the pending
     * actions and returns 400. Any other error returns its code and keeps them for a later retry.
     * Success or Empty clears them and returns 200.
     */
    private suspend fun markMessagesReadOnServer(
        category: String?,
        messageIds: List<String>
    ): Int {

        if (messageIds.isEmpty()) {
            return 0
        }

        val body =
            InboxMessagesReadRequest(
                messageid_lists = messageIds,
            )

        val uuid = getUuid()
        val userId = getUserIdPref()
        val securePref = getSecurePrefValue()

        val config = NdiRequestAssertionInterceptor.RequestMode.RequestConfig(
            scope = "sgnotify_inbox",
            nric = userId,
            uuid = uuid,
            ffid = securePref,
            mode = 1
        )
        val TAG = "markMessagesReadOnServer"
        val response = inboxService.markMessagesRead(category, body, config)

        val extractedResponse = response.toNetworkResult(MoshiAdapters.inboxErrorResponse)

        if (extractedResponse is NetworkResult.Outcome.Error) {
            DebugLog.e(
                "Debug -- %s error occurred, exception message -- %s",
                TAG,
                "HttpCode: ${extractedResponse.code} body: ${extractedResponse.body}"
            )
            if (extractedResponse.code != 400) {
                return extractedResponse.code
            }
            // On 400 the pending READ actions are dropped anyway, so they are not resent again and
            // again.
            inboxDao.applyActionRequest(messageIds, null)
            return extractedResponse.code
        }

        val updateResult = inboxDao.applyActionRequest(messageIds, null)
        DebugLog.e("Debug -- %s (info) -- %s", TAG, "updateResult: $updateResult")

        if (extractedResponse is NetworkResult.Outcome.Success) {
            extractedResponse.data.categories?.let {
                inboxCategoryDao.insertCategories(it)
            }
        }
        return 200

    }

    /**
     * Marks messages read by id or by topic code and returns the server code. Local rows get READ
     * status and a pending READ action before the call, so a failure leaves them for
     * processPendingUpdateStatusAction. "01" and "02" expand to the SafeEntry and HealthCerts
     * messages. An empty input returns 403; input of only the welcome message returns 0, since
     * nothing is sent.
     */
    suspend fun markMessagesRead(
        category: String?,
        messages: List<String>,
        triggerOrigin: String?
    ): Int {
        if (messages.isEmpty()) {
            return 403
        }

        val readReqObj = InboxMessageActionRequestObject("READ", triggerOrigin)
        val listOfIds = arrayListOf<String>()

        messages.forEach { topicGroup ->

            when (topicGroup) {
                WELCOME_MESSAGE_ID -> {
                    // The welcome message is marked read locally with a pending READ action but is
                    // not added to the list sent now.
                    inboxDao.assignTopic(listOf(topicGroup), "READ")
                    inboxDao.applyActionRequest(listOf(topicGroup), readReqObj)
                }

                "01" -> {
                    listOfIds.addAll(
                        inboxDao.getMessageIdsByTopic(
                            "SafeEntry"
                        )
                    )
                }

                "02" -> {
                    listOfIds.addAll(
                        inboxDao.getMessageIdsByTopic(
                            "HealthCerts"
                        )
                    )
                }

                else -> listOfIds.add(topicGroup)
            }

        }

        // Local status and the pending action are set for the whole list in two bulk calls before
        // the network request.
        inboxDao.assignTopic(listOfIds, "READ")
        inboxDao.applyActionRequest(listOfIds, readReqObj)
        listOfIds.size
        val updateResult = markMessagesReadOnServer(category, listOfIds)
        return updateResult
    }

    /**
     * Marks every message of a category read, or only the listed topic groups, first locally and
     * then on the server. No pending action is recorded here, so processPendingUpdateStatusAction
     * has nothing to resend if the server call fails.
     */
    suspend fun markAllMessagesRead(
        category: String?,
        topics: List<String>?,
        categoryName: String?
    ): Int {

        val normalizedCategoryLocal = InboxUtil.normalizeCategory(categoryName)

        when (topics == null) {
            true -> inboxDao.updateAllMessageStatusFromCategory("READ", normalizedCategoryLocal)

            else -> inboxDao.updateStatusByIds("READ", topics, normalizedCategoryLocal)
        }

        val updateResult = markAllMessagesReadOnServer(category, topics, categoryName)

        return updateResult
    }

    /**
     * Sends a read request with "ALL" as the only message id, narrowed by category name and
     * optional topic groups. Success stores the returned categories and gives 200, Empty gives 403
     * and Error gives its HTTP code.
     */
    private suspend fun markAllMessagesReadOnServer(
        category: String?,
        topics: List<String>?,
        categoryName: String?
    ): Int {

        val body = InboxMessagesReadRequest(
            messageid_lists = listOf("ALL"),
            category = categoryName,
            topic_groups = topics
        )

        val uuid = getUuid()
        val userId = getUserIdPref()
        val securePref = getSecurePrefValue()

        val config = NdiRequestAssertionInterceptor.RequestMode.RequestConfig(
            scope = "sgnotify_inbox",
            nric = userId,
            uuid = uuid,
            ffid = securePref,
            mode = 1
        )

        val TAG = "markAllMessagesReadOnServer"

        val response = inboxService.markMessagesRead(category, body, config)

        val extractedResponse = response.toNetworkResult(MoshiAdapters.inboxErrorResponse)

        return when (extractedResponse) {
            is NetworkResult.Outcome.Success -> {

                extractedResponse.data.categories?.let {
                    inboxCategoryDao.insertCategories(it)
                }

                200
            }

            is NetworkResult.Outcome.Empty -> {
                403
            }

            is NetworkResult.Outcome.Error -> {
                DebugLog.e(
                    "Debug -- %s error occurred, exception message -- %s", TAG,
                    "HttpCode: ${extractedResponse.code} body: ${extractedResponse.body}"
                )
                extractedResponse.code

            }

        }

    }

    /**
     * Fetches the user's categories and stores them; the caller gets Empty on success because the
     * data is already in the database. An Empty reply becomes Error(200) with InboxException(5),
     * and errors map as in fetchMessage: MESSAGE_NOT_FOUND to InboxException(2), else the HTTP
     * code.
     */
    suspend fun fetchCategories():
            NetworkResult.Outcome<InboxCategoriesResponseObject, InboxErrorResponse> {
        val uuid = getUuid()
        val userId = getUserIdPref()
        val securePref = getSecurePrefValue()

        val config = NdiRequestAssertionInterceptor.RequestMode.RequestConfig(
            scope = "sgnotify_inbox",
            nric = userId,
            uuid = uuid,
            ffid = securePref,
            mode = 1
        )

        val TAG = "fetchCategories"
        val response = inboxService.getCategories(uidHash, config)

        val extractedResponse = response.toNetworkResult(MoshiAdapters.inboxErrorResponse)
        return when (extractedResponse) {
            is NetworkResult.Outcome.Success -> {
                extractedResponse.data.categories?.let {
                    inboxCategoryDao.insertCategories(it)
                }
                NetworkResult.Outcome.Empty
            }

            is NetworkResult.Outcome.Empty -> {
                NetworkResult.Outcome.Error(200, null, InboxException(5))
            }

            is NetworkResult.Outcome.Error -> {
                DebugLog.e(
                    "Debug -- %s error occurred, exception message -- %s", TAG,
                    "HttpCode: ${extractedResponse.code} body: ${extractedResponse.body}"
                )
                val errorBody = extractedResponse.body
                if (errorBody?.error == "MESSAGE_NOT_FOUND") {
                    NetworkResult.Outcome.Error(extractedResponse.code, null, InboxException(2))
                } else {
                    NetworkResult.Outcome.Error(
                        extractedResponse.code,
                        null,
                        InboxException(extractedResponse.code)
                    )
                }

            }

        }

    }

    /**
     * Fetches the first page of topics (offset 0, up to limit entries) and has InboxUtil save them
     * into inboxDb, returning Empty on success. A null or blank topic falls back to the first
     * category's name when categories are given, for example "" with [A, B] uses A, and otherwise
     * to "ALL". Only HttpException is turned into an Error; any other exception reaches the
     * caller.
     */
    suspend fun fetchTopics(
        topic: String?,
        categories: List<InboxMessageCategory>? = null,
        limit: Int = 10
    ): NetworkResult.Outcome<InboxTopicResponseObject, InboxErrorResponse> {

        var currentTopic = topic
        if (
            (currentTopic == null || currentTopic.isBlank())
            && !categories.isNullOrEmpty()
        ) {
            currentTopic = categories[0].category
        }

        val uuid = getUuid()
        val userId = getUserIdPref()
        val securePref = getSecurePrefValue()

        val config = NdiRequestAssertionInterceptor.RequestMode.RequestConfig(
            scope = "sgnotify_inbox",
            nric = userId,
            uuid = uuid,
            ffid = securePref,
            mode = 1
        )
        return try {
            val response = inboxService.getTopics(
                uidHash,
                currentTopic ?: "ALL",
                0,
                limit,
                config
            )
            InboxUtil.saveServerTopicsResponse(inboxDb, response)
            NetworkResult.Outcome.Empty
        } catch (ex: HttpException) {
            NetworkResult.Outcome.Error(
                ex.code(),
                null,
                InboxUtil.convertError(ex)
            )
        }
    }

    /**
     * Pins or unpins one topic locally, then always sends it to the server with uidHash as the
     * category, whatever the local check returns; the result is the server code.
     */
    suspend fun markTopicsPinned(
        isPinned: Boolean,
        topicGroup: String
    ): Int {

        val actionRequest = InboxTopicPinRequest(isPinned)

        checkUpdateCachedPinActionRequestStatus(topicGroup, actionRequest)

        return markTopicsPinnedOnServer(
            category = uidHash,
            topicGroup = topicGroup,
            actionRequest = actionRequest
        )
    }

    /**
     * Sets the topic's pinned state locally, removing it from "PINNED" when unpinning, then
     * reconciles the stored pending request. With no pending request, or one asking for the same
     * state, the new request is stored and true is returned. A pending request for the opposite
     * state is cancelled by this one and cleared, returning false. Example: a pending pin followed
     * by an unpin clears the request, and the batch path then sends nothing for that topic.
     */
    private suspend fun checkUpdateCachedPinActionRequestStatus(
        topicGroup: String,
        actionRequest: InboxTopicPinRequest
    ): Boolean {
        inboxTopicDao.setPinned(actionRequest.is_pinned, topicGroup)
        if (!actionRequest.is_pinned) {
            inboxTopicDao.unpinTopics("PINNED", listOf(topicGroup))
        }

        val pinActionRequest = inboxTopicDao.getPinRequest(topicGroup)
        return when (pinActionRequest == null ||
                pinActionRequest.is_pinned != !actionRequest.is_pinned
        ) {
            true -> {

                inboxTopicDao.updatePinState(listOf(topicGroup), actionRequest)
                true
            }

            else -> {
                inboxTopicDao.updatePinState(listOf(topicGroup), null)
                false
            }
        }

    }

    /**
     * Sends one pin or unpin request. Success clears the topic's pending request and stores the
     * returned categories, then gives 200; Empty gives 403 and Error gives its HTTP code, leaving
     * the pending request for processPendingPinTopicsAction.
     */
    private suspend fun markTopicsPinnedOnServer(
        category: String,
        topicGroup: String,
        actionRequest: InboxTopicPinRequest
    ): Int {

        val uuid = getUuid()
        val userId = getUserIdPref()
        val idToken = getSecurePrefValue()

        val config = NdiRequestAssertionInterceptor.RequestMode.RequestConfig(
            scope = "sgnotify_inbox",
            nric = userId,
            uuid = uuid,
            ffid = idToken,
            mode = 1
        )

        val TAG = "markTopicsPinned"
        val response = inboxService.pinTopic(category, topicGroup, actionRequest, config)
        val extractedResponse = response.toNetworkResult(MoshiAdapters.inboxErrorResponse)

        return when (extractedResponse) {
            is NetworkResult.Outcome.Success -> {
                inboxTopicDao.updatePinState(listOf(topicGroup), null)
                inboxTopicDao.unpinTopics("PINNED", listOf(topicGroup))
                extractedResponse.data.categories?.let {
                    inboxCategoryDao.insertCategories(it)
                }
                200
            }

            is NetworkResult.Outcome.Empty -> 403
            is NetworkResult.Outcome.Error -> {
                DebugLog.e(
                    "Debug -- %s error occurred, exception message -- %s", TAG,
                    "HttpCode: ${extractedResponse.code} body: ${extractedResponse.body}"
                )
                extractedResponse.code

            }
        }
    }

    /**
     * Pins or unpins a list of list items in one server call. Only InboxListTopicItem entries
     * count, and only those whose local check returned true are sent; if none are left, 0 is
     * returned without a call.
     */
    suspend fun markTopicsPinnedBatch(
        topics: List<InboxListBaseItem>,
        isPinned: Boolean
    ): Int {

        val pinActions = arrayListOf<InboxTopicBatchPinRequest>()

        val request = InboxTopicPinRequest(isPinned)

        topics.forEach { item ->
            if (item is InboxListTopicItem) {
                val cachedActionSuccess =
                    checkUpdateCachedPinActionRequestStatus(
                        item.topicGroup,
                        request
                    )
                if (cachedActionSuccess) {
                    InboxTopicBatchPinRequest(
                        request.is_pinned,
                        item.topicGroup
                    ).let { requestBatch ->
                        pinActions.add(requestBatch)
                    }
                }
            }
        }

        if (pinActions.isEmpty()) {
            return 0
        }

        val actionRequest =
            InboxTopicPinRequestList(pinActions)

        val updateCode =
            markTopicsPinnedBatchOnServer(actionRequest = actionRequest)

        return updateCode

    }

    /**
     * Sends a batch pin request under uidHash. On Success only the topic groups the server reports
     * as "SUCCESS" lose their pending request, and those among them that were unpinned are removed
     * from "PINNED"; the rest keep their pending request for a later retry. Example: A pinned and
     * B unpinned, with only B reported as SUCCESS, clears B's request and unpins it while A stays
     * pending.
     */
    private suspend fun markTopicsPinnedBatchOnServer(
        actionRequest: InboxTopicPinRequestList
    ): Int {

        val TAG = "markTopicsPinnedBatch"

        val uuid = getUuid()
        val userId = getUserIdPref()
        val idToken = getSecurePrefValue()

        val config = NdiRequestAssertionInterceptor.RequestMode.RequestConfig(
            scope = "sgnotify_inbox",
            nric = userId,
            uuid = uuid,
            ffid = idToken,
            mode = 1
        )

        val response = inboxService.pinTopics(uidHash, actionRequest, config)

        val extractedResponse = response.toNetworkResult(MoshiAdapters.inboxErrorResponse)

        return when (extractedResponse) {
            is NetworkResult.Outcome.Success -> {
                val topicGroups =
                    extractedResponse.data.topicGroup?.filter {
                        it.status == "SUCCESS"
                    }?.map {
                        it.topicGroup
                    }

                if (!topicGroups.isNullOrEmpty()) {
                    inboxTopicDao.updatePinState(topicGroups, null)

                    val unpinCase = actionRequest.topic_groups.filter { !it.pinned }
                    val topicUnPinnedList =
                        unpinCase.filter { topicGroups.contains(it.topic_group) }
                            .map { it.topic_group }

                    inboxTopicDao.unpinTopics("PINNED", topicUnPinnedList)
                }
                extractedResponse.data.categories?.let {

                    inboxCategoryDao.insertCategories(it)
                }
                200
            }

            is NetworkResult.Outcome.Empty -> 403
            is NetworkResult.Outcome.Error -> {
                DebugLog.e(
                    "Debug -- %s error occurred, exception message -- %s", TAG,
                    "HttpCode: ${extractedResponse.code} body: ${extractedResponse.body}"
                )
                extractedResponse.code

            }
        }
    }

    /**
     * Resends pending deletions for the ids the DAO returns from getUnreadMessageIds: the welcome
     * message is deleted locally and the rest go to deleteMessageOnServer. Topic rows for those
     * ids are removed only on 200; any other code returns without touching them.
     */
    suspend fun processPendingMessageDeletion(
        category: String?
    ) {
        val unreadIds = inboxDao.getUnreadMessageIds()

        val filteredList = arrayListOf<String>()
        unreadIds.forEach { messageId ->
            if (messageId == WELCOME_MESSAGE_ID) {
                inboxDao.deleteById(messageId)
            }
            if (messageId != WELCOME_MESSAGE_ID) {
                filteredList.add(messageId)
            }
        }

        val updateResult = deleteMessageOnServer(category, filteredList)

        when (updateResult) {
            200 -> inboxTopicDao.deleteTopicsByIds(filteredList)
            else -> return
        }
    }

    /**
     * Collects every topic that has both a pending pin request and a pinned state and sends them
     * in one batch; with none, no call is made. The result code is not used, since
     * markTopicsPinnedBatchOnServer already clears what succeeded.
     */
    suspend fun processPendingPinTopicsAction() {

        val pendingActions = inboxTopicDao.getAllTopics()

        val topicBatchActions = arrayListOf<InboxTopicBatchPinRequest>()

        pendingActions.forEach { topicCompact ->
            val request = topicCompact.actionRequest
            if (request != null &&
                topicCompact.isPinned != null
            ) {
                InboxTopicBatchPinRequest(
                    request.is_pinned,
                    topicCompact.topicGroup
                ).let { batchRequest ->
                    topicBatchActions.add(batchRequest)
                }
            }
        }
        if (topicBatchActions.isNotEmpty()) {
            InboxTopicPinRequestList(topicBatchActions).let { actionRequest ->
                markTopicsPinnedBatchOnServer(actionRequest = actionRequest)
            }
        }


    }

    companion object {
        /**
         * The welcome message id, which the delete and read paths handle locally without calling
         * the server.
         */
        const val WELCOME_MESSAGE_ID = "0"

        // Encoded method names, read by decodeName.
        private val ENCODED_NAMES: ByteArray? = byteArrayOf()
        private const val NAME_SEED = 166

        /**
         * Returns a device uuid, or the empty result when a feature reported by a reflectively
         * found object is off. An INSTANCE object is resolved and a boolean method on it is
         * called, with the method name built by decodeName. If it returns true, a static
         * four-argument method is called, and the first element of the Pair it returns becomes the
         * result when it is not null. Both Method lookups are cached in ClassResolver.methodCache
         * under fixed keys.
         */
        @JvmStatic
        fun getUuid(): String {
            val complexToFloat = TypedValue.complexToFloat(0)
            val c1 = (if (complexToFloat > 0.0f) 1 else if (complexToFloat == 0.0f) 0 else -1).toChar()
            val complexToFraction = TypedValue.complexToFraction(0, 0.0f, 0.0f)
            val i = 5 - (if (complexToFraction > 0.0f) 1 else if (complexToFraction == 0.0f) 0 else -1)
            var uuid = ""
            val instance = (ClassResolver.resolve(c1, i, 529 - TextUtils.lastIndexOf("", '0', 0, 0)) as Class<*>)
                .getField("INSTANCE")
                .get(null)
            val enabled = try {
                var method = ClassResolver.methodCache.get(-291928669)
                if (method == null) {
                    val c2 = KeyEvent.keyCodeFromString("").toChar()
                    val elapsedRealtime = SystemClock.elapsedRealtime()
                    val resolved = ClassResolver.resolve(
                        c2,
                        6 - elapsedRealtime.compareTo(0L),
                        (ViewConfiguration.getMaximumDrawingCacheSize() shr 24) + 530
                    ) as Class<*>
                    val zero: Byte = 0
                    val name = arrayOfNulls<Any>(1)
                    // decodeName writes the method name into name[0], which getMethod then looks
                    // up on the resolved class.
                    decodeName(zero.toShort(), zero.toInt(), zero.toInt(), name)
                    method = resolved.getMethod(name[0] as String)
                    ClassResolver.methodCache.put(-291928669, method)
                }
                (method as Method).invoke(instance) as Boolean
            } catch (e: Throwable) {
                // As in getUserIdPref, the exception thrown inside the invoked method is rethrown
                // in place of the reflection wrapper.
                throw e.cause ?: e
            }
            if (enabled) {
                val identityArgs = arrayOfNulls<Any>(1)
                val instanceHolder = arrayOfNulls<Any>(1)
                val convertQuartSecToDecDegrees = CdmaCellLocation.convertQuartSecToDecDegrees(0)
                val target = (ClassResolver.resolve(
                    (if (convertQuartSecToDecDegrees > 0.0) 1 else if (convertQuartSecToDecDegrees == 0.0) 0 else -1).toChar(),
                    5 - (android.os.Process.myPid() shr 22),
                    530 - View.MeasureSpec.makeMeasureSpec(0, 0)
                ) as Class<*>).getField("INSTANCE").get(null)
                instanceHolder[0] = target
                identityArgs[0] = target
                // The identity hash code of the resolved instance is the fourth argument of the
                // call below, next to two fixed integers and the array holding the instance.
                val identityHash = Class.forName("java.lang.System")
                    .getMethod("identityHashCode", Any::class.java)
                    .invoke(null, *identityArgs) as Int
                val pair = try {
                    val callArgs = arrayOfNulls<Any>(4)
                    callArgs[3] = identityHash
                    callArgs[2] = -1823272269
                    callArgs[1] = 1823272288
                    callArgs[0] = instanceHolder
                    var method = ClassResolver.methodCache.get(-727353020)
                    if (method == null) {
                        val c2 = View.getDefaultSize(0, 0).toChar()
                        val globalActionKeyTimeout = ViewConfiguration.getGlobalActionKeyTimeout()
                        method = (ClassResolver.resolve(
                            c2,
                            6 - globalActionKeyTimeout.compareTo(0L),
                            530 - KeyEvent.getDeadChar(0, 0)
                        ) as Class<*>).getMethod(
                            "",
                            Array<Any>::class.java,
                            Int::class.javaPrimitiveType,
                            Int::class.javaPrimitiveType,
                            Int::class.javaPrimitiveType
                        )
                        ClassResolver.methodCache.put(-727353020, method)
                    }
                    (method as Method).invoke(null, *callArgs)
                } catch (e: Throwable) {
                    throw e.cause ?: e
                }
                // The call's result must be a Pair whose first element is a String or null; a null
                // first element leaves the empty result in place.
                val first = (pair as Pair<*, *>).first as String?
                if (first != null) {
                    uuid = first
                }
            }
            return uuid
        }

        /**
         * Chooses the trigger origin for a READ post: the pending READ's own trigger origin if
         * there is one, otherwise the category argument (fetchMessage passes its triggerOrigin
         * here), and "Inbox Detail" when the chosen value is null.
         */
        private fun getMessageOrigin(
            inboxMessage: InboxMessage,
            category: String?
        ): String {
            val origin = when (inboxMessage.actionRequest?.action) {
                "READ" -> {
                    inboxMessage.actionRequest?.triggerOrigin
                }

                else -> category
            }
            return origin ?: "Inbox Detail"
        }

        /**
         * Builds a string of length 3 - 4 * lengthIndex into out[0]. The first byte comes from
         * offset, or from index and length when the table is null, and each later byte is the
         * previous value minus the next table byte minus 13. The bytes are turned into a String
         * with the high-byte constructor, so each byte becomes one char with a zero high byte.
         */
        private fun decodeName(seed: Short, lengthIndex: Int, offset: Int, out: Array<Any?>) {
            val length = 3 - lengthIndex * 4
            val table = ENCODED_NAMES
            var index = 3 - seed * 2
            var value = offset * 2 + 98
            val decoded = ByteArray(length)
            val position: Int
            if (table == null) {
                position = 0
                value = index + -length - 13
            } else {
                position = 0
            }
            var current = position
            while (true) {
                index++
                val next = current + 1
                decoded[current] = value.toByte()
                if (next == length) {
                    out[0] = java.lang.String(decoded, 0).toString()
                    return
                }
                val b = table!![index]
                current = next
                value = value + -b - 13
            }
        }
    }
}
