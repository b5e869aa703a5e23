/*
 * Declares the Retrofit calls that read and partially update notification settings, both sending
 * the UIN header and tagging the request with a RequestMode.
 */
package sg.zentanix.sgnotify.service

import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.Header
import retrofit2.Response
import retrofit2.http.Tag
import retrofit2.http.PATCH
import sg.zentanix.service.NdiRequestAssertionInterceptor.RequestMode
import sg.zentanix.sgnotify.model.NotificationSettingsItem
import sg.zentanix.sgnotify.model.NotificationSettingsObject

public interface NotificationSettingsRetrofitService {
    /**
     * Without a leading slash this path resolves under the base URL's path, whereas the inbox
     * service's /inbox paths resolve from the host root.
     */
    @GET("inbox/notification/settings")
    public suspend fun getSettings(
            @Header("UIN") uidHash: String,
            @Tag requestConfig: RequestMode
    ): Response<NotificationSettingsObject?>

    @PATCH("inbox/notification/settings")
    public suspend fun updateSettings(
            @Header("UIN") uidHash: String,
            @Tag requestConfig: RequestMode,
            @Body request: NotificationSettingsItem
    ): Response<NotificationSettingsObject?>
}
