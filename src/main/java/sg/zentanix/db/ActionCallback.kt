package sg.zentanix.db

import androidx.sqlite.db.SupportSQLiteDatabase

import auth.Action
import auth.BaseDatabase
import auth.Completion

class ActionCallback(private val action: Action<Completion>) : BaseDatabase.Callback() {
    override fun onCreate(database: SupportSQLiteDatabase) {
        super.onCreate(database)
        // Runs when the database is first created, not on later opens.
        action.invoke()
    }
}
