/*
 * Sets the bits of a given mask in the localFlags column of every WogData row, as a Callable that
 * returns the number of rows changed. It borrows the DAO's shared statement and binds the mask as
 * the statement's one argument. It then runs the update inside a transaction on the DAO's database
 * and hands the statement back in a finally block.
 */
package sg.zentanix.sgnotify.db.dao

import java.util.concurrent.Callable
import androidx.sqlite.db.SupportSQLiteStatement
import androidx.room.SharedSQLiteStatement

@Suppress("unused")
internal class ExecuteAddFlagBitmask(dao: InboxDao_Impl, flagBitMask: Int) :
    Callable<Int> {
    private val dao: InboxDao_Impl
    private val flagBitMask: Int
    override fun call(): Int {
        val _stmt = dao.preparedStmtOfAddMessageLocalFlagsBitmaskToAll.acquire()
        var _argIndex = 1
        _stmt.bindLong(_argIndex, flagBitMask.toLong())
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
            // The release in the outer finally runs even when the update throws, so the shared
            // statement is free for the next acquire.
            val mc: SharedSQLiteStatement = dao.preparedStmtOfAddMessageLocalFlagsBitmaskToAll
            mc.release(_stmt)
        }
    }

    init {
        this.dao = dao
        this.flagBitMask = flagBitMask
    }
}
