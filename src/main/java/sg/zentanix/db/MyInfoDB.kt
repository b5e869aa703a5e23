/*
 * Creates the Room database on the first request and returns that same object afterwards, with a
 * lock so concurrent callers share it. Before building, it allows destructive fallback, registers
 * the version 1 to 2 migration and attaches a creation callback.
 */
package sg.zentanix.db

import android.content.Context
import androidx.sqlite.db.SupportSQLiteDatabase
import androidx.room.Room
import androidx.room.RoomDatabase
import androidx.room.migration.Migration

abstract class MyInfoDB : RoomDatabase() {

    companion object {
        private var instance: MyInfoDB? = null

        private val lock = Any()

        private val migration: Migration = MyInfoDBMigration()

        fun getInstance(context: Context): MyInfoDB? {
            // The null check sits inside the lock, so two threads calling at once cannot both
            // build a database.
            synchronized(lock) {
                if (instance == null) {
                    val builder = Room.databaseBuilder(
                        context.applicationContext,
                        MyInfoDB::class.java,
                        "MyInfoDB.db"
                    )
                    builder.apply {
                        // A version change with no registered migration makes Room drop and
                        // recreate the tables, losing their rows.
                        fallbackToDestructiveMigration()
                        val migrating = addMigrations(migration)
                        val callback = object : RoomDatabase.Callback() {
                            override fun onCreate(database: SupportSQLiteDatabase) {
                                super.onCreate(database)
                                // Tag and message of the creation notice
                                arrayOf<Any>("MyInfoDB", "DATABASE CREATED!")
                            }
                        }
                        migrating.addCallback(callback)
                        instance = migrating.build() as MyInfoDB
                    }
                }
                return instance
            }
        }
    }
}
