/*
 * Builds one process-wide SQLCipher-encrypted Room database whose key comes from keyGeneration,
 * given the device's ANDROID_ID. getInstance lazily calls buildDatabase under a lock and caches
 * the result. buildDatabase blocks the calling thread while the key is derived, then registers
 * migrations and an optional creation callback.
 */
package sg.zentanix.db

import android.app.Application
import android.provider.Settings
import android.util.Base64
import androidx.sqlite.db.SupportSQLiteDatabase
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.runBlocking
import net.sqlcipher.database.SupportFactory
import o.MyInfoDataSource
import androidx.room.Room as findItem
import androidx.room.RoomDatabase as constrain
import androidx.room.migration.Migration as hideNormalContent

abstract class SecureMyInfoDB : constrain() {
    abstract fun getRawPersonDao(): MyInfoDataSource
    companion object {
        @Volatile
        private var instance: SecureMyInfoDB? = null

        fun getInstance(application: Application, bytes: (() -> Unit)?): SecureMyInfoDB {
            return instance ?: synchronized(this) {
                // The second null check inside synchronized stops two racing threads from building
                // separate instances. Once an instance is cached, later calls ignore their bytes
                // argument, so only the first caller's callback can ever be registered.
                instance ?: buildDatabase(application, bytes).also { instance = it }
            }
        }

        private fun buildDatabase(application: Application, bytes: (() -> Unit)?): SecureMyInfoDB {
            val androidId = Settings.Secure.getString(application.contentResolver, Settings.Secure.ANDROID_ID)
            // The SQLCipher passphrase is derived on the IO dispatcher and Base64-encoded
            val passphrase = runBlocking(Dispatchers.IO) {
                keyGeneration(application, androidId)
            }
            val factory = SupportFactory(Base64.encode(passphrase, Base64.DEFAULT))
           val build = findItem
                .databaseBuilder(application, SecureMyInfoDB::class.java, "SecureRoomDb.db")
                .apply {
                    // Open helper factory backed by SQLCipher
                    openHelperFactory(factory)
                    // Versions with no registered migration path are rebuilt empty, while an
                    // upgrade from 1 to 2 uses MIGRATION_1_2 and keeps the data.
                    fallbackToDestructiveMigration()
                    addMigrations(MIGRATION_1_2)
                    // The creation callback is added only when a non-null action is passed.
                    bytes
                        ?.let { SecureCallback(it) }
                        ?.let {
                            addCallback(it)
                        }
                }
            return build.build()
        }

        private val MIGRATION_1_2 = object : hideNormalContent(1, 2) {
            override fun migrate(database: SupportSQLiteDatabase) {
                // The DEFAULT 0 lets existing rows satisfy NOT NULL when the column is added.
                database.execSQL("ALTER TABLE MyInfoRawPersonData ADD COLUMN financial INTEGER NOT NULL DEFAULT 0;")
            }
        }
    }
}
