/*
 * Works like ExecuteAddFlagBitmask but only on rows whose senderName equals the given sender. It
 * ORs the mask into localFlags and returns how many rows matched. Argument 1 is the mask and
 * argument 2 the sender, matching the two placeholders of the DAO's BySenderName statement. The
 * update runs inside a transaction, and the statement is released in finally.
 */
package sg.zentanix.sgnotify.db.dao

import java.util.concurrent.Callable
import androidx.sqlite.db.SupportSQLiteStatement
import androidx.room.SharedSQLiteStatement

@Suppress("unused")
internal class ExecuteAddFlagBitmaskBySender(
    dao: InboxDao_Impl,
    flagBitMask: Int,
    senderName: String
) : Callable<Int> {
    private val dao: InboxDao_Impl
    private val flagBitMask: Int
    private val senderName: String
    override fun call(): Int {
        val _stmt = dao.preparedStmtOfAddLocalFlagsBitmaskToMessageBySenderName.acquire()
        var _argIndex = 1
        _stmt.bindLong(_argIndex, flagBitMask.toLong())
        // With mask 8, a row holding 3 ends up with 11. A row already holding 11 keeps 11 but is
        // still counted in the returned number, because SQLite counts every row the WHERE clause
        // matched.
        _argIndex = 2
        _stmt.bindString(_argIndex, senderName)
        return try {
            dao.db.beginTransaction()
            try {
                val _result = _stmt.executeUpdateDelete()
                dao.db.setTransactionSuccessful()
                _result
            } finally {
                dao.db.endTransaction()
            }
        } finally {
            val mc: SharedSQLiteStatement = dao.preparedStmtOfAddLocalFlagsBitmaskToMessageBySenderName
            mc.release(_stmt)
        }
    }

    init {
        this.dao = dao
        this.flagBitMask = flagBitMask
        this.senderName = senderName
    }
}
