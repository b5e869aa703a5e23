/*
 * Provides a single process-wide Room database named SafeEntryDB that is built on first request
 * and exposes its DAO through safeEntryDao.
 */
package sg.zentanix.db

import android.content.Context
import androidx.room.Room
import androidx.room.RoomDatabase
import dao.SafeEntryDao

abstract class SafeEntryDB : RoomDatabase() {

    abstract fun safeEntryDao(): SafeEntryDao

    companion object {
        /**
         * LOCK guards instance, so concurrent first calls build only one database.
         */
        private val LOCK = Any()
        private var instance: SafeEntryDB? = null
        fun getInstance(context: Context): SafeEntryDB {
            synchronized(LOCK) {
                if (instance == null) {
                    // The application context avoids keeping an Activity alive. Room runs the
                    // listed migrations in order from the stored version and drops and recreates
                    // the tables when no path exists.
                    instance =
                        Room.databaseBuilder(
                            context.applicationContext,
                            SafeEntryDB::class.java,
                            "SafeEntryDB")
                        .fallbackToDestructiveMigration()
                        .addMigrations(Migration1To2(), Migration2To3(),Migration3To4(),Migration4To5(),Migration5To6())
                        .build()
                }
                return instance!!
            }
        }
    }
}
