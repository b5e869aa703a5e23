package sg.zentanix.sgnotify.service

import o.Body
import o.GET
import o.Header
import o.Response
import o.Tag
import o.bvW
import sg.zentanix.service.NdiRequestAssertionInterceptor.RequestMode
import sg.zentanix.sgnotify.model.NotificationSettingsItem
import sg.zentanix.sgnotify.model.NotificationSettingsObject

public interface NotificationSettingsRetrofitService {
    /**
     * With no leading slash, this path resolves relative to the base URL's path, unlike the inbox
     * service's absolute paths.
     */
    @GET("inbox/notification/settings")
    public suspend fun getSettings(
            @Header("UIN") uin: String,
            @Tag requestMode: RequestMode
    ): Response<NotificationSettingsObject?>

    @bvW("inbox/notification/settings")
    public suspend fun updateSettings(
            @Header("UIN") uin: String,
            @Tag requestMode: RequestMode,
            @Body item: NotificationSettingsItem
    ): Response<NotificationSettingsObject?>
}
