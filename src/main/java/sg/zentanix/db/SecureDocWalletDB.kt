/*
 * Opens the app's single encrypted Room database, SecureDocWalletDB.db. getDatabase builds it once
 * under double-checked locking. It first gets a passphrase from KeyProvider.getOrCreateDbKey,
 * whose lambda fetches a raw key through a reflectively resolved suspend method and Base64-encodes
 * it. It then computes an integer check value through a second reflective call and checks the
 * database file with KeyProvider.checkDatabase. Finally it builds Room with a SQLCipher
 * SupportFactory over the passphrase, and the instance field holds the shared result.
 */
package sg.zentanix.db

import android.app.Application
import android.graphics.Color
import android.graphics.PointF
import android.graphics.drawable.Drawable
import android.media.AudioTrack
import android.os.SystemClock
import android.provider.Settings
import android.text.TextUtils
import android.util.Base64
import android.view.KeyEvent
import android.view.ViewConfiguration
import android.widget.ExpandableListView
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.runBlocking
import androidx.room.Room
import androidx.room.RoomDatabase
import net.sqlcipher.database.SupportFactory
import o.DocumentDao
import o.ReflectionCache
import o.SecureDbManager as KeyProvider
import java.lang.reflect.Method
import kotlin.coroutines.Continuation
import kotlin.coroutines.intrinsics.suspendCoroutineUninterceptedOrReturn

abstract class SecureDocWalletDB : RoomDatabase() {
    abstract fun getDao(): DocumentDao

    companion object {
        /**
         * Volatile so the unlocked first read in getDatabase sees an instance from another thread
         * only after it has been fully assigned.
         */
        @Volatile
        private var instance: SecureDocWalletDB? = null

        private val nameTable = byteArrayOf()
        private const val NAME_TABLE_SEED = 39

        /**
         * Creates the instance on the first call; the second read of instance inside the lock
         * keeps two racing threads from both building it. Any exception thrown on the way leaves
         * instance null, so a later call starts over.
         */
        fun getDatabase(application: Application): SecureDocWalletDB {
            var database = instance
            if (database == null) {
                synchronized(this) {
                    database = instance
                    if (database == null) {
                        // ANDROID_ID is used only to form the key alias below.
                        val androidId = Settings.Secure.getString(application.contentResolver, Settings.Secure.ANDROID_ID)
                        // The returned bytes become the SQLCipher passphrase; when the lambda
                        // runs, it blocks its thread on the IO dispatcher until the key arrives.
                        val dbPass: ByteArray = KeyProvider.getOrCreateDbKey(application, "SecureDocWalletDB.db") {
                            runBlocking(Dispatchers.IO) {
                                // The receiver for the key method is the static INSTANCE field of
                                // a class resolved through ReflectionCache.loadClass.
                                val keyStore = (ReflectionCache.loadClass(
                                    Color.argb(0, 0, 0, 0).toChar(),
                                    AudioTrack.getMinVolume().let { if (it > 0f) 1 else if (it == 0f) 0 else -1 } + 5,
                                    530 - KeyEvent.normalizeMetaState(0)
                                ) as Class<*>).getField("INSTANCE").get(null)
                                // The alias prefixes the file name with ANDROID_ID, so devices
                                // reporting different IDs use different aliases.
                                val keyAlias = "${androidId}SecureDocWalletDB.db"
                                // The key is fetched through a suspend method that is resolved at runtime
                                val rawKey = suspendCoroutineUninterceptedOrReturn<Any?> { continuation ->
                                    try {
                                        // The resolved Method is cached under a fixed integer key,
                                        // so the class lookup and name decoding run only on a
                                        // cache miss.
                                        var method = ReflectionCache.cache[-1907028330]
                                        if (method == null) {
                                            val packedPosition = ExpandableListView.getPackedPositionForGroup(0)
                                            val keyStoreClass = ReflectionCache.loadClass(
                                                (-1 - android.os.Process.getGidForName("")).toChar(),
                                                Color.rgb(0, 0, 0) + 16777221,
                                                (if (packedPosition < 0L) -1 else if (packedPosition == 0L) 0 else 1) + 530
                                            ) as Class<*>
                                            val nameHolder = arrayOfNulls<Any>(1)
                                            // Fills nameHolder[0] with the method name that
                                            // getMethod looks up.
                                            decodeName(0, 0, -1, nameHolder)
                                            method = keyStoreClass.getMethod(
                                                nameHolder[0] as String,
                                                Application::class.java,
                                                String::class.java,
                                                Continuation::class.java
                                            )
                                            ReflectionCache.cache.put(-1907028330, method)
                                        }
                                        (method as Method).invoke(keyStore, application, keyAlias, continuation)
                                    } catch (e: Throwable) {
                                        // invoke wraps the callee's exception in
                                        // InvocationTargetException, so the cause is rethrown to
                                        // surface the real error.
                                        throw e.cause ?: e
                                    }
                                }
                                // Flag 0 is Base64.DEFAULT, so the passphrase is ASCII text with
                                // line breaks, including a trailing newline, rather than the raw
                                // key bytes.
                                Base64.encode(rawKey as ByteArray, 0)
                            } as ByteArray
                        }

                        // Check value expected back from the native database check
                        val checkTarget = (ReflectionCache.loadClass(
                            (9817 - SystemClock.currentThreadTimeMillis().compareTo(-1L)).toChar(),
                            TextUtils.indexOf("", "") + 5,
                            545 - (ViewConfiguration.getMinimumFlingVelocity() shr 16)
                        ) as Class<*>).getField("INSTANCE").get(null)
                        // The check method receives the target both inside an array and, through
                        // targetHash, as its identity hash.
                        val checkArgs = arrayOf<Any?>(checkTarget)
                        val targetHash = System.identityHashCode(checkTarget)
                        // The static method is invoked with a null receiver; its result is later
                        // compared with the signal that checkDatabase returns.
                        val checkResult = try {
                            var method = ReflectionCache.cache[1673483581]
                            if (method == null) {
                                val length = PointF.length(0.0f, 0.0f)
                                method = (ReflectionCache.loadClass(
                                    (9816 - (android.os.Process.myPid() shr 22)).toChar(),
                                    5 - (if (length > 0.0f) 1 else if (length == 0.0f) 0 else -1),
                                    Drawable.resolveOpacity(0, 0) + 545
                                ) as Class<*>).getMethod(
                                    "",
                                    Array<Any>::class.java,
                                    Int::class.javaPrimitiveType,
                                    Int::class.javaPrimitiveType,
                                    Int::class.javaPrimitiveType
                                )
                                ReflectionCache.cache.put(1673483581, method)
                            }
                            (method as Method).invoke(null, checkArgs, -318547704, 318547713, targetHash)
                        } catch (e: Throwable) {
                            throw e.cause ?: e
                        }
                        // A result that is not an Int throws ClassCastException here and aborts
                        // initialization.
                        val intKey = checkResult as Int

                        val appContext = application.applicationContext

                        System.loadLibrary("")

                        // The file check runs before Room touches the file. A Failure or a signal
                        // mismatch aborts with RuntimeException, while Invalid deletes the file so
                        // that Room creates a new one.
                        when (val switchedDb = KeyProvider.checkDatabase(appContext.getDatabasePath("SecureDocWalletDB.db"), dbPass, intKey)) {
                            is KeyProvider.CheckResult.Failure -> {
                                throw RuntimeException("Error occurred when initializing DB - SecureDocWalletDB.db! - ${switchedDb.message}")
                            }
                            is KeyProvider.CheckResult.Opened -> {
                                // Opened and Encrypted both require the returned signal to equal
                                // intKey, then fall through to a normal open.
                                if (intKey != switchedDb.signal) {
                                    throw RuntimeException("Error occurred when initializing DB - SecureDocWalletDB.db! - return signal is wrong")
                                }
                            }
                            is KeyProvider.CheckResult.Encrypted -> {
                                if (intKey != switchedDb.signal) {
                                    throw RuntimeException("Error occurred when initializing DB - SecureDocWalletDB.db! - return signal is wrong")
                                }
                            }
                            is KeyProvider.CheckResult.Invalid -> {
                                // The delete result is not checked; if the file survives, Room
                                // still opens it with dbPass.
                                application.getDatabasePath("SecureDocWalletDB.db").delete()
                            }
                        }
                        // SupportFactory hands SQLCipher the passphrase bytes for every connection
                        // Room opens.
                        val passphrase = SupportFactory(dbPass)
                        val builder = Room.databaseBuilder(application, SecureDocWalletDB::class.java, "SecureDocWalletDB.db")
                        builder.openHelperFactory(passphrase)
                        // On a schema version change with no migration, Room drops and recreates
                        // all tables, losing stored documents.
                        builder.fallbackToDestructiveMigration()
                        // Installs the DocumentList delete trigger when the database is first
                        // created.
                        builder.addCallback(TriggerCallback())
                        database = builder.build()
                        // Assigned only after build succeeds, so an exception thrown earlier never
                        // leaves a partly built instance visible.
                        instance = database
                    }
                }
            }
            // Non-null here, because either the unlocked read found an instance or the locked
            // block assigned one.
            return database!!
        }

        // Builds the name of the key method from the name table
        private fun decodeName(offset: Int, seed: Short, start: Int, out: Array<Any?>) {
            var value = seed * 4 + 97
            var tableIndex = start + 4
            val table: ByteArray? = nameTable
            val length = offset * 3
            val bytes = ByteArray(length + 4)
            val lastIndex = length + 3
            var outIndex: Int
            if (table == null) {
                outIndex = 0
                value = tableIndex + lastIndex - 5
            } else {
                outIndex = 0
            }
            while (true) {
                tableIndex++
                bytes[outIndex] = value.toByte()
                if (outIndex == lastIndex) {
                    // ISO-8859-1 maps each byte to the character with the same code, so the name
                    // has exactly lastIndex+1 characters.
                    out[0] = String(bytes, Charsets.ISO_8859_1)
                    return
                }
                outIndex++
                value = value + table!![tableIndex] - 5
            }
        }
    }
}
