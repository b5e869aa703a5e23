package sg.zentanix.db

import o.LX
import o.MJ

class TriggerCallback : LX.b() {
    // Deleting a document also deletes its details
    override fun k(db: MJ) {
        super.k(db)
        db.bD("CREATE TRIGGER IF NOT EXISTS delete_doc_trigger \nAFTER DELETE ON DocumentList\nFOR EACH ROW \nBEGIN \nDELETE FROM DocumentDetails WHERE documentID = OLD.documentID;\nEND")
    }

    override fun l(db: MJ) {
        super.l(db)
        db.bD("PRAGMA recursive_triggers = 0;")
    }
}
