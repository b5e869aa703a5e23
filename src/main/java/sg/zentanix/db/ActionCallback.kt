/*
 * Wraps a lambda as a Room callback, run after the database is first created.
 */
package sg.zentanix.db

import androidx.sqlite.db.SupportSQLiteDatabase

import androidx.room.RoomDatabase

class ActionCallback(private val action: () -> Unit) : RoomDatabase.Callback() {
    override fun onCreate(database: SupportSQLiteDatabase) {
        super.onCreate(database)
        action.invoke()
    }
}
