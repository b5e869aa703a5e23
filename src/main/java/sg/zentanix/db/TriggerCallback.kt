/*
 * Room callback that adds a trigger on DocumentList deletes when the database is created and turns
 * off recursive triggers on every open.
 */
package sg.zentanix.db

import androidx.room.RoomDatabase
import androidx.sqlite.db.SupportSQLiteDatabase

class TriggerCallback : RoomDatabase.Callback() {
    // Deleting a document also deletes its details
    override fun onCreate(db: SupportSQLiteDatabase) {
        super.onCreate(db)
        db.execSQL("CREATE TRIGGER IF NOT EXISTS delete_doc_trigger \nAFTER DELETE ON DocumentList\nFOR EACH ROW \nBEGIN \nDELETE FROM DocumentDetails WHERE documentID = OLD.documentID;\nEND")
    }

    override fun onOpen(db: SupportSQLiteDatabase) {
        super.onOpen(db)
        db.execSQL("PRAGMA recursive_triggers = 0;")
    }
}
