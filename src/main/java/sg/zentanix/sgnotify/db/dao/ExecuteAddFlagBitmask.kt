package sg.zentanix.sgnotify.db.dao

import java.util.concurrent.Callable
import o.MK
import o.Mc

/**
 * Runs the cached add-to-all statement with any mask. Int widens to Long with sign, so mask -1
 * sets every bit on all rows.
 */
@Suppress("unused")
internal class ExecuteAddFlagBitmask(dao: InboxDao_Impl, flagBitMask: Int) :
    Callable<Int> {
    private val dao: InboxDao_Impl
    private val flagBitMask: Int
    override fun call(): Int {
        val _stmt = dao.preparedStmtOfAddMessageLocalFlagsBitmaskToAll.QM()
        var _argIndex = 1
        _stmt.f(_argIndex, flagBitMask.toLong())
        return try {
            dao.db.Qv()
            try {
                val _result = _stmt.Qp()
                dao.db.internalOpenHelper!!.Qg().setTransactionSuccessful()
                _result
            } finally {
                dao.db.QB()
            }
        } finally {
            // Unlocks only the statement held by the field, as the DAO's own methods do.
            val mc: Mc = dao.preparedStmtOfAddMessageLocalFlagsBitmaskToAll
            if (_stmt === mc.`stmt$delegate`.value as MK) {
                mc.lock.set(false)
            }
        }
    }

    init {
        this.dao = dao
        this.flagBitMask = flagBitMask
    }
}
