/*
 * Holds one Room database per process for troubleshooting entries. getOrCreate builds it on the
 * first call under a lock and returns that same instance afterwards; dao gives access to the
 * insert and clear queries.
 */
package sg.zentanix.logging.db

import android.app.Application
import androidx.room.Database
import androidx.room.Room
import androidx.room.RoomDatabase
import androidx.room.RoomDatabase.JournalMode

@Database(
    entities = [PersistentLoggingEntry::class],
    version = 1,
    exportSchema = false
)
abstract class PersistentLoggingDB : RoomDatabase() {

    abstract val dao: PersistentLoggingDao

    companion object {

        const val DATABASE_NAME = "troubleshooting"

        private val lock = Any()
        private var instance: PersistentLoggingDB? = null

        fun getOrCreate(application: Application): PersistentLoggingDB? {
            synchronized(lock) {
                if (instance == null) {
                    // Destructive fallback means a version change without a migration drops and
                    // recreates the table, losing stored entries; TRUNCATE selects a rollback
                    // journal rather than write-ahead logging.
                    instance = Room.databaseBuilder(
                        application.applicationContext,
                        PersistentLoggingDB::class.java,
                        DATABASE_NAME
                    )
                        .fallbackToDestructiveMigration()
                        .setJournalMode(JournalMode.TRUNCATE)
                        .build()
                }
                return instance
            }
        }
    }
}
