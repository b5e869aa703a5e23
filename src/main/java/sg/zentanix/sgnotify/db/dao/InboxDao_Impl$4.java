/*
 * Supplies SQL that sets serverStatus on WogData rows with a given senderName, with serverStatus
 * bound first; the constructor passes the database object to the getSettingsText base, and
 * createQuery returns the statement text.
 */
package sg.zentanix.sgnotify.db.dao;

import o.getNotificationArrayFromBundle;
import o.getSettingsText;

class InboxDao_Impl$4 extends getSettingsText {
    private static int queryState;
    private static int nextState = 1;
    final InboxDao_Impl this$0;

    InboxDao_Impl$4(InboxDao_Impl _this, getNotificationArrayFromBundle database) {
        super(database);
        this.this$0 = _this;
    }

    @Override // o.getSettingsText
    public String createQuery() {
        int i = queryState + 103;
        nextState = i % 128;
        // queryState is never changed here, so it stays 0: i2 is 83, which is odd, the branch is
        // skipped and the string is returned.
        int i2 = queryState + 83;
        nextState = i2 % 128;
        // an even counter value ends in a null array access
        if (i2 % 2 == 0) {
            int length = ((Object[]) null).length;
        }
        return "UPDATE WogData SET serverStatus = ? WHERE senderName == ?";
    }
}
