/*
 * Keeps one process-wide Room database file, WogDB, that exposes four DAOs and is built lazily by
 * getInstance under a lock. Schema steps 1→2 and 2→3 run as migrations. For any other version gap,
 * Room's destructive fallback drops and recreates the tables, so stored messages are lost.
 */
package sg.zentanix.sgnotify.db

import android.content.Context
import androidx.room.Room
import androidx.room.RoomDatabase
import androidx.room.migration.Migration
import androidx.sqlite.db.SupportSQLiteDatabase
import sg.zentanix.sgnotify.db.dao.InboxCategoryDao
import sg.zentanix.sgnotify.db.dao.InboxDao
import sg.zentanix.sgnotify.db.dao.InboxTopicDao
import sg.zentanix.sgnotify.db.dao.InboxTopicRemoteKeyDao

abstract class InboxDB : RoomDatabase() {
    abstract fun inboxDao(): InboxDao

    abstract fun inboxTopicDao(): InboxTopicDao

    abstract fun inboxCategoryDao(): InboxCategoryDao

    abstract fun inboxTopicRemoteKeyDao(): InboxTopicRemoteKeyDao

    companion object {
        private var INSTANCE: InboxDB? = null
        private val sLock = Any()

        private val MIGRATION_1_2: Migration = Migration1To2()

        // Migration从版本号2到版本号3，增加一个payload_html_web Text字段
        private val MIGRATION_2_3 = object : Migration(2, 3) {
            override fun migrate(db: SupportSQLiteDatabase) {
                db.execSQL("ALTER TABLE WogData ADD COLUMN payload_html_web TEXT;")
            }
        }

        /**
         * Each call takes sLock, so only the first caller builds the database and every later
         * caller gets the same object. It is built from the application context so that no
         * Activity is held by the singleton.
         */
        fun getInstance(context: Context): InboxDB? {
            synchronized(sLock) {
                if (INSTANCE == null) {
                    INSTANCE = Room.databaseBuilder(context.applicationContext, InboxDB::class.java, "WogDB")
                        // fall back to destructive migration
                        .fallbackToDestructiveMigration()
                        .addMigrations(MIGRATION_1_2, MIGRATION_2_3)
                        .build()
                }
                return INSTANCE
            }
        }
    }
}
