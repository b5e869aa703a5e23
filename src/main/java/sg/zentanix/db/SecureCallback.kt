package sg.zentanix.db

import androidx.sqlite.db.SupportSQLiteDatabase
import o.ElementOrder
import o.asBytes
import o.constrain

class SecureCallback(private val bytes: asBytes<ElementOrder>) : constrain.cancel() {

    override fun cancelAll(db: SupportSQLiteDatabase) {
        super.cancelAll(db)
        // Runs the supplied action after the base handling, each time this fires.
        bytes.invoke()
    }
}
