package o

import android.app.Application
import android.content.SharedPreferences
import androidx.room.RoomDatabase
import androidx.work.WorkManager
import kotlinx.coroutines.flow.MutableStateFlow

/**
 * The pre-onboarding view model's reset of what an earlier enrolment left (the visible steps of
 * o.AppDataCleaner.clearAppData, which is listed: its other steps go through hidden classes). Its
 * user repository comes from the hidden provider, whose lookup fails before this is reached.
 */
object PreOnboardingDataReset {
    fun initialize(
        app: Application,
        userRepository: Any?,
        editor: SharedPreferences.Editor,
        userCategory: MutableStateFlow<String>,
        workManager: WorkManager,
        databases: Array<RoomDatabase>,
    ) {
        editor.remove("user_id").remove("dob").remove("user_name").remove("myinfo").apply()
        userCategory.value = ""
        for (tag in listOf("TAG_APP_LOCK", "MyInfoWorker")) workManager.cancelAllWorkByTag(tag)
        databases.forEach { it.clearAllTables() }
    }
}
