package sg.zentanix.db

import android.app.Application

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.runBlocking

import auth.Action
import auth.BaseDatabase
import auth.Completion
import auth.Databases
import auth.GeneralDao

abstract class SecureGeneralDB : BaseDatabase() {
    abstract fun generalDao(): GeneralDao
    
    companion object {
        @Volatile 
        private var instance: SecureGeneralDB? = null
        
        fun getInstance(
            application: Application, 
            action: Action<Completion>?
        ): SecureGeneralDB {
            // Double-checked locking: the volatile read skips the lock once built. Only the call
            // that builds the instance uses its action; later calls ignore theirs.
            return instance ?: synchronized(this) {
                instance ?: buildDatabase(application, action).also { instance = it }
            }
        }
        
        private fun buildDatabase(
            application: Application,
            action: Action<Completion>?
        ): SecureGeneralDB {
            val androidId = android.provider.Settings.Secure.getString(
                application.contentResolver,
                android.provider.Settings.Secure.ANDROID_ID
            )
            // Blocks the calling thread until the key is derived.
            val ndiKeyBytes = runBlocking(Dispatchers.IO) { 
                DeriveKey(application, androidId) 
            }
            
            // Base64-encode the derived key (default flags) to use as the SQLCipher passphrase
            val base64PassBytes = try {
                Class.forName("android.util.Base64")
                    .getMethod("encode", ByteArray::class.java, Int::class.javaPrimitiveType)
                    .invoke(null, ndiKeyBytes, 0) as ByteArray
            } catch (e: Throwable) {
                // Reflection wraps the thrown error in InvocationTargetException; rethrow its
                // cause so callers see the original error.
                throw e.cause ?: e
            }
            
            val factory = net.sqlcipher.database.SupportFactory(base64PassBytes)
            
            val builder = Databases.databaseBuilder(
                application, 
                SecureGeneralDB::class.java, 
                "SecureGeneralRoomDb.db"
            ).apply {
                openHelperFactory = factory
                requireMigration = false
                allowDestructiveMigrationOnDowngrade = true
                action?.let {
                    val callback = ActionCallback(it)
                    // The builder's callback list may still be null before the first callback is
                    // added.
                    if (callbacks == null) {
                        callbacks = ArrayList()
                    }
                    callbacks.add(callback)
                }
            }
            
            val database = builder.build()
            
            return database
        }
    }
}
