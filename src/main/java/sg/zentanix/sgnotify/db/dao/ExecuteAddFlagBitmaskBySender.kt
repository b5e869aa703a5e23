package sg.zentanix.sgnotify.db.dao

import java.util.concurrent.Callable
import o.MK
import o.Mc

/**
 * ORs the given mask into every row of one sender. Rows with NULL senderName never match, and the
 * count includes rows already carrying the bits.
 */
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
        val _stmt = dao.preparedStmtOfAddLocalFlagsBitmaskToMessageBySenderName.QM()
        var _argIndex = 1
        _stmt.f(_argIndex, flagBitMask.toLong())
        _argIndex = 2
        // The sender binds at 2, after the mask at 1, following the placeholder order in the SQL.
        _stmt.a(_argIndex, senderName)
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
            val mc: Mc = dao.preparedStmtOfAddLocalFlagsBitmaskToMessageBySenderName
            if (_stmt === mc.`stmt$delegate`.value as MK) {
                mc.lock.set(false)
            }
        }
    }

    init {
        this.dao = dao
        this.flagBitMask = flagBitMask
        this.senderName = senderName
    }
}
