/*
 * Declares the Retrofit contract for the inbox backend, where each suspend method becomes one HTTP
 * call that sends a UIN header value (except the two @Url calls) and attaches a RequestMode to the
 * OkHttp request as a tag. Most methods return a Response wrapper, so callers check status codes
 * themselves, while listMessages and getTopics return the parsed body directly. The companion
 * holds fixed string and integer constants plus source-only marker annotations.
 */
package sg.zentanix.sgnotify.service

import retrofit2.http.Body
import retrofit2.http.DELETE
import retrofit2.http.GET
import retrofit2.http.Header
import retrofit2.http.POST
import retrofit2.http.Path
import retrofit2.http.Query
import retrofit2.Response
import okhttp3.ResponseBody
import retrofit2.http.Tag
import retrofit2.http.Url
import retrofit2.http.PATCH
import retrofit2.http.PUT
import sg.zentanix.service.NdiRequestAssertionInterceptor.RequestMode
import sg.zentanix.sgnotify.model.InboxApiCtaRequestObject
import sg.zentanix.sgnotify.model.InboxCategoriesResponseObject
import sg.zentanix.sgnotify.model.InboxMessageResponseObject
import sg.zentanix.sgnotify.model.InboxMessagesReadRequest
import sg.zentanix.sgnotify.model.InboxTopicBatchPinResponseObject
import sg.zentanix.sgnotify.model.InboxTopicPinRequest
import sg.zentanix.sgnotify.model.InboxTopicPinRequestList
import sg.zentanix.sgnotify.model.InboxTopicResponseObject
import sg.zentanix.sgnotify.model.NetworkInboxActionRequestObject

public interface InboxRetrofitService {
    @GET("/inbox/messages/categories")
    public suspend fun getCategories(
        @Header("UIN") uin: String,
        @Tag requestMode: RequestMode
    ): Response<InboxCategoriesResponseObject?>

    @DELETE("/inbox/messages/{msg_id}")
    public suspend fun getMessageDetail(
        @Header("UIN") uin: String?,
        @Path("msg_id") messageId: String?,
        @Tag requestMode: RequestMode
    ): Response<InboxCategoriesResponseObject?>

    @PUT("/inbox/messages/{msg_id}/actions")
    public suspend fun postMessageAction(
        @Path("msg_id") messageId: String?,
        @Header("UIN") uin: String?,
        @Body body: NetworkInboxActionRequestObject,
        @Tag requestMode: RequestMode
    ): Response<InboxCategoriesResponseObject?>

    /**
     * A null topicGroups or categoryIds is left out of the query string rather than sent empty.
     */
    @DELETE("/inbox/messages")
    public suspend fun getInboxCategories(
            @Header("UIN") uin: String?,
            @Query("topic_groups") topicGroups: String?,
            @Query("category") categoryIds: String?,
            @Tag requestMode: RequestMode
    ): Response<InboxCategoriesResponseObject?>

    /**
     * Because the body is returned bare, a non-2xx status makes this call throw HttpException
     * instead of returning, and a null messageId, topicGroup or category drops that query
     * parameter.
     */
    @GET("/inbox/messages")
    public suspend fun listMessages(
        @Header("UIN") uin: String,
        @Query("msg_id") messageId: String?,
        @Query("max_record_count") maxMessageCount: Int,
        @Query("sort_order") sortOrder: String,
        @Query("offset_order") offsetOrder: String,
        @Query("search_term") searchTerm: String,
        @Query("topic_group") topicGroup: String?,
        @Query("category") category: String?,
        @Tag requestMode: RequestMode
    ): InboxMessageResponseObject

    @POST("/inbox/messages/read")
    public suspend fun markMessagesRead(
        @Header("UIN") uin: String?,
        @Body body: InboxMessagesReadRequest,
        @Tag requestMode: RequestMode
    ): Response<InboxCategoriesResponseObject?>

    @GET("/inbox/messages/{msg_id}")
    public suspend fun getMessageById(
        @Header("UIN") uin: String?,
        @Path("msg_id") messageId: String?,
        @Tag requestMode: RequestMode
    ): Response<InboxMessageResponseObject?>

    @PATCH("/inbox/messages/topics/pin")
    public suspend fun pinTopics(
        @Header("UIN") uin: String,
        @Body body: InboxTopicPinRequestList,
        @Tag requestMode: RequestMode
    ): Response<InboxTopicBatchPinResponseObject?>

    @PATCH("/inbox/messages/topics/{topic_group}")
    public suspend fun pinTopic(
        @Header("UIN") uin: String,
        @Path("topic_group") topic_group: String,
        @Body body: InboxTopicPinRequest,
        @Tag requestMode: RequestMode
    ): Response<InboxCategoriesResponseObject?>

    @POST
    public suspend fun postTopic(
        @Url url: String,
        @Tag requestMode: RequestMode
    ): Response<ResponseBody>

    @POST
    public suspend fun submitCta(
        @Url url: String,
        @Body body: InboxApiCtaRequestObject,
        @Tag requestMode: RequestMode
    ): Response<ResponseBody?>

    /**
     * As with listMessages, a failed status throws HttpException, and page and size are always
     * sent because they are non-null Ints.
     */
    @GET("/inbox/messages/topics")
    public suspend fun getTopics(
        @Header("UIN") uin: String,
        @Query("category") category: String,
        @Query("page") page: Int,
        @Query("size") size: Int,
        @Tag requestMode: RequestMode
    ): InboxTopicResponseObject

    public companion object {
        public const val DESC: String = "DESC"
        public const val ASC: String = "ASC"
        public const val OFFSET_GT: String = "GT"
        public const val OFFSET_LT: String = "LT"
        /**
         * These pairs give a record-count span of 1 to 20 and a paged-size span of 1 to 10.
         */
        public const val MIN_RECORD_COUNT: Int = 1
        public const val MAX_RECORD_COUNT: Int = 20
        public const val MIN_PAGED_SIZE: Int = 1
        public const val MAX_PAGED_SIZE: Int = 10
        public const val RICH_TEXT_SUPPORT: String = "H"

        /**
         * SOURCE retention discards these annotations at compile time, so they only mark accepted
         * values for tooling and have no effect at runtime.
         */
        @Retention(AnnotationRetention.SOURCE)
        public annotation class OFFSET_ORDER

        @Retention(AnnotationRetention.SOURCE)
        public annotation class SORTORDERS

        @Retention(AnnotationRetention.SOURCE)
        public annotation class PAGESIZES

        @Retention(AnnotationRetention.SOURCE)
        public annotation class RECORDCOUNTS
    }
}
