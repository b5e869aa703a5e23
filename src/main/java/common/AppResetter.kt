package common

import android.app.Application
import android.content.SharedPreferences
import androidx.room.RoomDatabase
import java.util.concurrent.ConcurrentHashMap
import kotlinx.coroutines.flow.MutableStateFlow
import sg.zentanix.core.model.MyInfoPhotoCard

/**
 * The app reset: removes what the activated user left on the phone (the app's own settings, the
 * user's secure preferences, the databases, the inbox, the cached MyInfo photos, the saved files
 * and the user's background work) and marks the token as no longer delinked.
 */
class AppResetter {

    /**
     * Resets the app; a failure goes to [onError] with the step it stopped at, and the answer is
     * false (what was already removed stays removed). The databases are cleared on the caller's
     * thread, which must not be the main one.
     */
    fun resetApp(
        application: Application,
        securePreferences: Any?,
        editor: SharedPreferences.Editor,
        tokenDelinkState: MutableStateFlow<Int>,
        localStore: LocalStore,
        databases: dagger.Lazy<Array<RoomDatabase>>,
        sgNotifyModule: SgNotifyModule?,
        cleanupHelper: CleanupHelper,
        photoCache: ConcurrentHashMap<String, MyInfoPhotoCard>,
        onError: (Exception, String) -> Unit,
    ): Boolean = try {
        editor.apply { APP_KEYS.forEach { remove(it) } }.apply()
        securePreferences?.aBc_()?.edit()?.apply { USER_KEYS.forEach { remove(it) } }?.apply()
        tokenDelinkState.tryEmit(0)
        databases.get().forEach { it.clearAllTables() }
        sgNotifyModule?.clearInbox()
        photoCache.clear()
        localStore.clear()
        cleanupHelper.cancelUserWork()
        true
    } catch (e: Exception) {
        onError(e, "factoryResetApp")
        false
    }

    companion object {
        val shared = AppResetter()

        /** The app's own settings that belong to the activated user. */
        val APP_KEYS = listOf(
            "VIDEO_PLAYED", "NEW_FEATURE_MYINFO", "INBOX_WELCOME_MESSAGE_ADDED", "MYINFO_WAS_SETUP",
            "MYINFO_HEADER_INFO_DISMISSED", "FIRST_TIME_AUTHENTICATION_DONE", "E_SERVICE_EXPLAINER_NEW_FEATURE",
            "DO_NOT_SHOW_E_SERVICE_REDIRECT", "APP_LOCKED", "RATE_REVIEW_REJECTED_REVIEWED", "AUTH_SUCCESS_COUNT",
            "APP_LAST_USED_INFO", "NDI_USED_EASTER_EGG", "FEATURE_CALLOUT_MESSAGE", "FEATURE_CALLOUT_COLOR",
            "FEATURE_CALLOUT_IMAGE_PATH", "SAFE_ENTRY_WELCOME", "DOC_SIGN_CERT_REMOVED",
            "SHARE_APP_HAS_SHOWN_AFTER_LOGIN", "BANNER_OBJECT",
        )

        /** The user's secure preferences: identity, form factor, lock settings and tokens. */
        val USER_KEYS = listOf(
            "user_id", "dob", "user_name", "myinfo", "NDI_FFID", "FFID_OUTDATED_CHECK_DONE",
            "APP_LOCK_TRIES_NUM_SET", "APP_LOCK_TRIES_PER_SET", "APP_LOCK_DURATION", "PIN_TRIES_COUNT",
            "MY_INFO_CACHE_CONSENT", "ID_TOKEN", "TOKEN_DELINKED", "SE_SELF_CHECK_DATA_TIMESTAMP",
            "SE_SELF_CHECK_STATE_OKAY",
        )
    }
}
