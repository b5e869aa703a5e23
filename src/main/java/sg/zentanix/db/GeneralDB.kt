/*
 * Provides one shared Room database for EService records, built lazily under a lock and upgraded
 * through three chained migrations that each add columns to the EService table.
 */
package sg.zentanix.db

import android.content.Context
import androidx.room.Room
import androidx.room.RoomDatabase
import androidx.room.migration.Migration
import androidx.sqlite.db.SupportSQLiteDatabase
import o.EServiceDao

abstract class GeneralDB: RoomDatabase() {

	abstract fun eServiceDao(): EServiceDao

	companion object Provider2 {

		/**
		 * Cached database; once it is set, every later call returns it, so any context passed
		 * afterwards is ignored.
		 */
		private var instance: GeneralDB? = null
		private val lock = Any()

		/**
		 * Each migration adds NOT NULL columns with DEFAULT 0, so rows already stored get a value
		 * for the new field.
		 */
		@Suppress("PropertyName")
		private val migration12: Migration = object : Migration(1, 2) {
			override fun migrate(database: SupportSQLiteDatabase) {
				database.execSQL("ALTER TABLE EService ADD COLUMN flags INTEGER NOT NULL DEFAULT 0;")
			}
		}

		@Suppress("PropertyName")
		private val migration23: Migration = object : Migration(2, 3) {
			override fun migrate(database: SupportSQLiteDatabase) {
				database.execSQL("ALTER TABLE EService ADD COLUMN isPopular INTEGER NOT NULL DEFAULT 0;")
				database.execSQL("ALTER TABLE EService ADD COLUMN isFavourite INTEGER NOT NULL DEFAULT 0;")
			}
		}

		@Suppress("PropertyName")
		private val migration34: Migration = object : Migration(3, 4) {
			override fun migrate(database: SupportSQLiteDatabase) {
				// Added as nullable TEXT with no default, so existing rows read null here.
				database.execSQL("ALTER TABLE EService ADD COLUMN logoCacheKey TEXT;")
			}
		}

		fun getDatabase(context: Context): GeneralDB {
			synchronized(lock) {
				if (instance == null) {
					val dbBuilder = Room.databaseBuilder(
						context.applicationContext,
						GeneralDB::class.java, "GeneralDB.db"
					)
					// When no registered migration path covers an upgrade, Room drops and
					// recreates the tables, losing stored rows.
					dbBuilder.fallbackToDestructiveMigration()

					val mq = dbBuilder.addMigrations(migration12, migration23, migration34).build()

					instance = mq
				}
				return instance!!
			}
		}
	}
}
