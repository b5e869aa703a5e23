/*
 * Supplies SQL that deletes the WogData row with a given messageId, which is the only bound value;
 * the database object goes to the getSettingsText base, and createQuery returns the statement.
 */
package sg.zentanix.sgnotify.db.dao;

import o.getNotificationArrayFromBundle;
import o.getSettingsText;

class InboxDao_Impl$8 extends getSettingsText {
    private static int queryState;
    private static int nextState = 1;
    final InboxDao_Impl this$0;

    InboxDao_Impl$8(InboxDao_Impl _this, getNotificationArrayFromBundle database) {
        super(database);
        this.this$0 = _this;
    }

    @Override // o.getSettingsText
    public String createQuery() {
        // queryState stays 0 here, so i is 107 and i2 is 15; both are odd, and neither branch
        // runs.
        int i = queryState + 107;
        nextState = i % 128;
        // an even counter value ends in a call on a null reference
        if (i % 2 == 0) {
            ((InboxDao_Impl$8) null).hashCode();
        }
        int i2 = queryState + 15;
        nextState = i2 % 128;
        if (i2 % 2 == 0) {
            int length = ((Object[]) null).length;
        }
        return "DELETE FROM WogData WHERE messageId = ?";
    }
}
