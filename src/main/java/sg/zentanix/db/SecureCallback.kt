/*
 * Runs the supplied action after Room's default onCreate handling, when the database file is first
 * created.
 */
package sg.zentanix.db

import androidx.sqlite.db.SupportSQLiteDatabase
import androidx.room.RoomDatabase

class SecureCallback(private val bytes: () -> Unit) : RoomDatabase.Callback() {

    override fun onCreate(db: SupportSQLiteDatabase) {
        super.onCreate(db)
        bytes.invoke()
    }
}
