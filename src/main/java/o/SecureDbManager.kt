package o

import android.app.Application
import java.io.File
import java.util.concurrent.ConcurrentHashMap
import net.sqlcipher.database.SQLiteDatabase
import android.database.sqlite.SQLiteException

/**
 * The secure databases' keys and the check of a database file against its key before Room opens
 * it (SecureCdiDB). A key is made once a process by its maker (derived from the device's id) and
 * then handed out again.
 */
object SecureDbManager {
    private val keys = ConcurrentHashMap<String, ByteArray>()

    /** The key of the database [name]; [create] makes it the first time it is asked for. */
    fun getOrCreateDbKey(application: Application, name: String, create: () -> ByteArray): ByteArray =
        keys.getOrPut(application.packageName + "/" + name) { create() }

    /**
     * Looks at [file] with [key]: a missing file is [CheckResult.Opened] (Room creates it), an
     * encrypted file that opens with the key is [CheckResult.Encrypted], a plain SQLite file or
     * one the key does not open is [CheckResult.Invalid]; any other failure is a [CheckResult.Failure].
     * [signal] is handed back with the results that let the caller go on.
     */
    fun checkDatabase(file: File, key: ByteArray, signal: Int): CheckResult {
        if (!file.exists()) {
            return CheckResult.Opened(signal)
        }
        return try {
            val header = ByteArray(PLAIN_HEADER.size)
            val read = file.inputStream().use { it.read(header) }
            if (read == header.size && header.contentEquals(PLAIN_HEADER)) {
                return CheckResult.Invalid
            }
            SQLiteDatabase.openDatabase(file.path, key, null, SQLiteDatabase.OPEN_READONLY, null, null).close()
            CheckResult.Encrypted(signal)
        } catch (e: SQLiteException) {
            CheckResult.Invalid
        } catch (e: Exception) {
            CheckResult.Failure(e.message ?: e.toString())
        }
    }

    private val PLAIN_HEADER = "SQLite format 3\u0000".toByteArray(Charsets.US_ASCII)

    sealed class CheckResult {
        class Opened(val signal: Int) : CheckResult()
        class Encrypted(val signal: Int) : CheckResult()
        object Invalid : CheckResult()
        class Failure(val message: String) : CheckResult()
    }
}
