package sg.zentanix.db

import android.content.Context
import androidx.sqlite.db.SupportSQLiteDatabase
import java.util.ArrayList
import storage.DatabaseBase
import storage.DatabaseBuilder
import storage.VersionMigration

abstract class MyInfoDB : DatabaseBase() {

    companion object {
        private var instance: MyInfoDB? = null

        private val lock = Any()

        private val migration: VersionMigration = MyInfoDBMigration()

        /**
         * Builds the database once under the lock, so concurrent first calls share one instance
         * and later calls return the cached one.
         */
        fun getInstance(context: Context): MyInfoDB? {
            synchronized(lock) {
                if (instance == null) {
                    // The application context keeps the long-lived singleton from holding on to an
                    // activity's context.
                    val builder = DatabaseBuilder.databaseBuilder(
                        context.applicationContext,
                        MyInfoDB::class.java,
                        "MyInfoDB.db"
                    )
                    builder.apply {
                        requireMigration = false
                        allowDestructiveMigrationOnDowngrade = true
                        val migrating = addMigration(migration)
                        val callback = object : DatabaseBase.Callback() {
                            override fun onCreate(database: SupportSQLiteDatabase) {
                                super.onCreate(database)
                                // Tag and message of the creation notice
                                arrayOf<Any>("MyInfoDB", "DATABASE CREATED!")
                            }
                        }
                        // The callback list can be null on the builder, so it is created before
                        // the creation callback is added.
                        if (migrating.callbacks == null) {
                            migrating.callbacks = ArrayList()
                        }
                        migrating.callbacks.add(callback)
                        instance = migrating.build() as MyInfoDB
                    }
                }
                return instance
            }
        }
    }
}
