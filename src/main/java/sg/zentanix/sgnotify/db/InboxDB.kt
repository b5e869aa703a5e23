package sg.zentanix.sgnotify.db

import android.content.Context
import androidx.sqlite.db.SupportSQLiteDatabase
import o.constrain
import o.findItem
import o.hideNormalContent
import sg.zentanix.sgnotify.db.dao.InboxDao

abstract class InboxDB : constrain() {
    abstract fun inboxDao(): InboxDao

    companion object {
        private var INSTANCE: InboxDB? = null
        private val sLock = Any()

        private val MIGRATION_1_2: hideNormalContent = Migration1To2()

        // Migration从版本号2到版本号3，增加一个payload_html_web Text字段
        private val MIGRATION_2_3 = object : hideNormalContent(2, 3) {
            override fun cancelAll(db: SupportSQLiteDatabase) {
                // Existing rows get NULL in payload_html_web, because the statement sets no
                // default.
                db.execSQL("ALTER TABLE WogData ADD COLUMN payload_html_web TEXT;")
            }
        }

        fun getInstance(context: Context): InboxDB? {
            // The lock stops concurrent first callers from each building their own database.
            synchronized(sLock) {
                if (INSTANCE == null) {
                    // Using applicationContext means the cached singleton never holds on to an
                    // Activity or Service.
                    INSTANCE = findItem.INotificationSideChannel(context.applicationContext, InboxDB::class.java, "WogDB")
                        .apply {
                            // fall back to destructive migration
                            asBinder = false
                            `INotificationSideChannel$Default` = true
                        }
                        .cancel(MIGRATION_1_2, MIGRATION_2_3)
                        .`INotificationSideChannel$Default`()
                }
                // Later calls return the cached database and ignore the context they pass.
                return INSTANCE
            }
        }
    }
}
