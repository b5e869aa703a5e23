/*
 * Inserts a list of records inside one database transaction when called, and returns their new row
 * ids. The owning DAO supplies the transaction handle and the insert adapter through its accessor
 * methods.
 */
package sg.zentanix.sgnotify.db.dao;

import java.util.List;
import java.util.concurrent.Callable;

class InboxDao_Impl$13 implements Callable {
    final InboxDao_Impl inboxDao;
    final List val$data;

    InboxDao_Impl$13(InboxDao_Impl inboxDao, List list) {
        try {
            this.inboxDao = inboxDao;
            this.val$data = list;
        } catch (NullPointerException e) {
            throw e;
        } catch (IllegalArgumentException e2) {
            throw e2;
        }
    }

    @Override
    public Object call() {
        return insertIds();
    }

    /**
     * The insert is committed only once setTransactionSuccessful runs. If the insert throws, the
     * finally block still ends the transaction, and the insert rolls back.
     */
    private List<Long> insertIds() {
        InboxDao_Impl.access$2000(this.inboxDao).beginTransaction();
        try {
            List<Long> ids = InboxDao_Impl.access$2600(this.inboxDao).insertAndReturnIdsList(this.val$data);
            InboxDao_Impl.access$2000(this.inboxDao).setTransactionSuccessful();
            return ids;
        } finally {
            InboxDao_Impl.access$2000(this.inboxDao).endTransaction();
        }
    }
}
