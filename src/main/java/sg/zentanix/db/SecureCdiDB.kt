/*
 * Opens a single SQLCipher-encrypted Room database, guarded by double-checked locking on the
 * volatile instance. The first open derives a key from the device's ANDROID_ID through a
 * reflectively called key provider and obtains an expected integer signal from another reflective
 * call. It then asks SecureDbManager to check the stored file against that key and signal. A
 * Failure result or a mismatched signal throws, an Invalid file is deleted, and the Room builder
 * then opens the database with the key. Later calls return the cached instance without repeating
 * these steps.
 */
package sg.zentanix.db

import android.app.Application
import android.graphics.Color
import android.graphics.PointF
import android.media.AudioTrack
import android.os.Process
import android.provider.Settings
import android.text.TextUtils
import android.util.TypedValue
import android.view.View
import android.view.ViewConfiguration
import java.lang.reflect.Method
import kotlin.coroutines.Continuation
import kotlin.coroutines.intrinsics.suspendCoroutineUninterceptedOrReturn
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.runBlocking
import o.ReflectionCache
import o.SecureCdiDao
import o.SecureDbManager
import o.UenRepository
import androidx.room.Room
import androidx.room.RoomDatabase
import net.sqlcipher.database.SupportFactory as CipherOpenHelperFactory

abstract class SecureCdiDB: RoomDatabase() {
    abstract fun getCdiDao(): UenRepository
    abstract fun getSecureDao(): SecureCdiDao // SecureCdi

    companion object Opener {

        /**
         * Volatile so a thread reading it outside the lock sees a database fully published by
         * another thread.
         */
        @Volatile
        private var instance: SecureCdiDB? = null

        // Encoded method name read by decodeName
        private val nameBytes: ByteArray? = byteArrayOf()
        private val nameSeed = 116

        /**
         * Passes no unlock callback, so openDatabase always gets null as its second argument from
         * here.
         */
        fun open(application: Application): SecureCdiDB {
            return openDatabase(application, null)
        }

        private fun openDatabase(application: Application, unlock: (() -> Unit)?): SecureCdiDB {
            // The first read skips the lock for the common already-open case. The second read
            // inside the lock stops two threads that both saw null from building two databases.
            var mi = instance
            if (mi == null) {
                synchronized(this) {
                    mi = instance
                    if (mi == null) {
                        val secureAndroidId = Settings.Secure.getString(
                            application.contentResolver, Settings.Secure.ANDROID_ID
                        )

                        // The key provider is resolved by reflection; its suspend result is Base64-encoded
                        val dbKey = SecureDbManager.getOrCreateDbKey(application, "") {
                            // Blocks the caller on the IO dispatcher until the provider's suspend
                            // function finishes, then returns the Base64 form of its bytes.
                            runBlocking(Dispatchers.IO) {
                                val pointLength = PointF.length(0.0f, 0.0f)
                                val keyProvider = (ReflectionCache.resolveClass(
                                    (-1 - Process.getGidForName("")).toChar(),
                                    5 - TextUtils.indexOf("", ""),
                                    530 - (if (pointLength > 0.0f) 1 else if (pointLength == 0.0f) 0 else -1)
                                ) as Class<*>).getField("INSTANCE").get(null)
                                val keyInput = secureAndroidId + ""
                                // The suspend method is called reflectively with this coroutine's
                                // continuation as its last parameter. The block returns either the
                                // result directly or the suspension marker, in which case the
                                // bytes arrive on resume.
                                val keyBytes = suspendCoroutineUninterceptedOrReturn<Any?> { continuation ->
                                    try {
                                        // Methods looked up once are stored under a fixed integer
                                        // key, so later opens skip the reflective lookup.
                                        var keyMethod = ReflectionCache.methodCache.get(-1907028330)
                                        if (keyMethod == null) {
                                            val providerClass = ReflectionCache.resolveClass(
                                                View.combineMeasuredStates(0, 0).toChar(),
                                                (ViewConfiguration.getScrollDefaultDelay() shr 16) + 5,
                                                530 - View.resolveSizeAndState(0, 0, 0)
                                            ) as Class<*>
                                            val seed: Byte = 0
                                            val methodName = arrayOfNulls<Any>(1)
                                            decodeName(seed.toInt(), seed.toShort(), seed, methodName)
                                            keyMethod = providerClass.getMethod(
                                                methodName[0] as String,
                                                Application::class.java,
                                                String::class.java,
                                                Continuation::class.java
                                            )
                                            ReflectionCache.methodCache.put(-1907028330, keyMethod)
                                        }
                                        (keyMethod as Method).invoke(keyProvider, application, keyInput, continuation)
                                    } catch (e: Throwable) {
                                        // Method.invoke wraps errors from the target in
                                        // InvocationTargetException; rethrowing the cause surfaces
                                        // the provider's own exception.
                                        throw e.cause ?: e
                                    }
                                } as ByteArray
                                // Flag 0 is Base64.DEFAULT; the encoded bytes, not the raw ones,
                                // are what the lambda hands back to getOrCreateDbKey.
                                Class.forName("android.util.Base64")
                                    .getMethod("encode", ByteArray::class.java, Int::class.javaPrimitiveType)
                                    .invoke(null, keyBytes, 0)
                            } as ByteArray
                        }

                        val maxVolume = AudioTrack.getMaxVolume()
                        val zeroComplex = TypedValue.complexToFloat(0)
                        val keyOwner = (ReflectionCache.resolveClass(
                            (9815 - TextUtils.indexOf("", '0')).toChar(),
                            6 - (if (maxVolume > 0.0f) 1 else if (maxVolume == 0.0f) 0 else -1),
                            (if (zeroComplex > 0.0f) 1 else if (zeroComplex == 0.0f) 0 else -1) + 545
                        ) as Class<*>).getField("INSTANCE").get(null)
                        // A one-element array, because the signal method takes an Object array as
                        // its first parameter.
                        val ownerHolder = arrayOf<Any?>(keyOwner)
                        // The identity hash is fetched reflectively and passed as the signal
                        // method's last int argument.
                        val ownerHash = Class.forName("java.lang.System")
                            .getMethod("identityHashCode", Any::class.java)
                            .invoke(null, keyOwner) as Int

                        // Expected signal of the database check
                        val signal = try {
                            // The signal method is static and is invoked with a null receiver; the
                            // Integer it returns is what the later checks compare against.
                            var signalMethod = ReflectionCache.methodCache.get(1673483581)
                            if (signalMethod == null) {
                                signalMethod = (ReflectionCache.resolveClass(
                                    (9816 - (ViewConfiguration.getKeyRepeatDelay() shr 16)).toChar(),
                                    View.combineMeasuredStates(0, 0) + 5,
                                    545 - Color.alpha(0)
                                ) as Class<*>).getMethod(
                                    "",
                                    Array<Any>::class.java,
                                    Int::class.javaPrimitiveType,
                                    Int::class.javaPrimitiveType,
                                    Int::class.javaPrimitiveType
                                )
                                ReflectionCache.methodCache.put(1673483581, signalMethod)
                            }
                            (signalMethod as Method).invoke(null, ownerHolder, -318547704, 318547713, ownerHash)
                        } catch (e: Throwable) {
                            throw e.cause ?: e
                        } as Int

                        val applicationContext = application.applicationContext
                        System.loadLibrary("")
                        // Receives the database file, the key and the expected signal; the
                        // result's type decides the next step.
                        val checkResult = SecureDbManager.checkDatabase(
                            applicationContext.getDatabasePath(""), dbKey, signal
                        )
                        // Throwing here leaves instance unset, so the next call repeats the whole
                        // sequence.
                        if (checkResult is SecureDbManager.CheckResult.Failure) {
                            throw RuntimeException("Error occurred when initializing DB - SecureCdiDb.db! - " + checkResult.message)
                        }
                        // Opened and Encrypted results both carry a signal that must equal the
                        // expected one, or opening is aborted.
                        if (checkResult is SecureDbManager.CheckResult.Opened) {
                            if (signal != checkResult.signal) {
                                throw RuntimeException("Error occurred when initializing DB - SecureCdiDb.db! - return signal is wrong")
                            }
                        } else if (checkResult is SecureDbManager.CheckResult.Encrypted) {
                            if (signal != checkResult.signal) {
                                throw RuntimeException("Error occurred when initializing DB - SecureCdiDb.db! - return signal is wrong")
                            }
                        } else if (checkResult is SecureDbManager.CheckResult.Invalid) {
                            // An unusable database file is removed so it can be created again
                            application.getDatabasePath("").delete()
                        }

                        // The key goes to SQLCipher's open-helper factory so Room reads and writes
                        // the file encrypted.
                        val cdiSupportFactory = CipherOpenHelperFactory(dbKey)

                        mi = Room.databaseBuilder(
                                application,
                                SecureCdiDB::class.java, ""
                        ).openHelperFactory(cdiSupportFactory).fallbackToDestructiveMigration()
                                .build()
                        // Set only after build succeeds, so a throw anywhere above leaves instance
                        // null.
                        instance = mi
                    }
                }
            }
            // Non-null here: it was either read non-null or built inside the lock.
            return mi!!
        }

        // Rebuilds a method name from nameBytes
        private fun decodeName(offset: Int, base: Short, length: Byte, out: Array<Any?>) {
            // Writes size = length * 4 + 4 characters into out[0]. The first character is the
            // starting value, and each following one adds the next byte from bytes and subtracts
            // 5.
            var value = 97 - base * 4
            var index = offset * 3 + 4
            val bytes = nameBytes
            val size = length * 4 + 4
            val decoded = ByteArray(size)
            var position: Int
            // Without a byte table, the start value and index are recomputed from size and offset
            // instead of from base.
            if (bytes == null) {
                var next = index
                next++
                position = 0
                value = size + index - 5
                index = next
            } else {
                position = 0
            }
            while (true) {
                decoded[position] = value.toByte()
                if (++position == size) {
                    // Each byte is masked to 0..255, so negative bytes become chars 128..255
                    // rather than negative codes.
                    out[0] = String(CharArray(size) { (decoded[it].toInt() and 0xff).toChar() })
                    return
                }
                val step = bytes!![index]
                index++
                value = value + step - 5
            }
        }
    }
}
