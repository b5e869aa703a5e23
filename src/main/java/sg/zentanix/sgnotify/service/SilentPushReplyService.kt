package sg.zentanix.sgnotify.service

import okhttp3.ResponseBody
import retrofit2.Response
import retrofit2.http.Body
import retrofit2.http.POST
import sg.zentanix.sgnotify.model.SilentAttributesReply

/**
 * Sends the reply to a silent push with the requested attributes.
 */
interface SilentPushReplyService {
    /**
     * The leading slash resolves against the base URL's host, replacing any base path.
     */
    @POST("/silent/attributes")
    suspend fun notify(@Body data: SilentAttributesReply): Response<ResponseBody>
}
