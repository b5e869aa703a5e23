/*
 * Lazily builds one shared SQLCipher-encrypted Room database that exposes the
 * ReusableDPoPTokenDao. getInstance creates it under a lock, so only the first caller's action is
 * registered, and later calls ignore their argument. buildDatabase reads ANDROID_ID, blocks on
 * keyGeneration, Base64-encodes the resulting bytes, and hands them to SupportFactory as the
 * passphrase.
 */
package sg.zentanix.db

import android.app.Application

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.runBlocking

import androidx.room.Room as Databases
import androidx.room.RoomDatabase as BaseDatabase

abstract class SecureGeneralDB : BaseDatabase() {
    abstract fun reusableDPoPTokenDao(): ReusableDPoPTokenDao
    
    companion object {
        @Volatile 
        private var instance: SecureGeneralDB? = null
        
        fun getInstance(
            application: Application, 
            action: (() -> Unit)?
        ): SecureGeneralDB {
            // The volatile read skips the lock once the database is built, and the second check
            // inside stops two racing threads from each building one.
            return instance ?: synchronized(this) {
                instance ?: buildDatabase(application, action).also { instance = it }
            }
        }
        
        private fun buildDatabase(
            application: Application,
            action: (() -> Unit)?
        ): SecureGeneralDB {
            val androidId = android.provider.Settings.Secure.getString(
                application.contentResolver,
                android.provider.Settings.Secure.ANDROID_ID
            )
            // The calling thread waits here until keyGeneration finishes on the IO dispatcher.
            val ndiKeyBytes = runBlocking(Dispatchers.IO) { 
                keyGeneration(application, androidId) 
            }
            
            // Base64-encode the derived key (default flags) to use as the SQLCipher passphrase
            val base64PassBytes = try {
                Class.forName("android.util.Base64")
                    .getMethod("encode", ByteArray::class.java, Int::class.javaPrimitiveType)
                    .invoke(null, ndiKeyBytes, 0) as ByteArray
            } catch (e: Throwable) {
                // Reflection wraps errors thrown by encode, so the underlying cause is rethrown
                // when it exists.
                throw e.cause ?: e
            }
            
            val factory = net.sqlcipher.database.SupportFactory(base64PassBytes)
            
            val builder = Databases.databaseBuilder(
                application, 
                SecureGeneralDB::class.java, 
                "SecureGeneralRoomDb.db"
            ).apply {
                openHelperFactory(factory)
                // A schema version change with no migration wipes the stored data.
                fallbackToDestructiveMigration()
                action?.let {
                    addCallback(ActionCallback(it))
                }
            }
            
            val database = builder.build()
            
            return database
        }
    }
}
