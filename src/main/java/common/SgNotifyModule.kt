package common

import android.content.Context
import android.content.SharedPreferences
import app.NdiApplication
import kotlinx.coroutines.flow.Flow
import sg.zentanix.core.model.NoticeBottomSheetDrawerObject
import sg.zentanix.model.PushMessage

/**
 * The inbox module as the app sees it (its implementation is sgnotify's SgNotifyFeatureImpl): takes
 * the pushes the app's push service receives, names the topic the device subscribes to, and keeps
 * the inbox.
 */
interface SgNotifyModule {
    /** The push topic every device subscribes to. */
    val source: String

    fun onMessageReceived(pushMessage: PushMessage)

    fun observeUnreadCount(): Flow<Int?>

    fun clearInbox()

    fun deleteExpiredMessages(): Int

    fun insertWelcomeMessage(context: Context): Int

    suspend fun fetchCategories()

    suspend fun fetchPendingStepUpAuthRequest(topic: String, triggerTime: Int, prefs: SharedPreferences): NoticeBottomSheetDrawerObject?

    /** Makes the module for the app (the inbox's SgNotifyFeatureImpl.Provider). */
    interface Factory {
        fun create(appContext: NdiApplication): SgNotifyModule
    }
}
