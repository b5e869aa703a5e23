/*
 * Supplies SQL that replaces localFlags on the WogData row with a given messageId; the database
 * object goes to the getSettingsText base, and createQuery returns the text, with the flags bound
 * first and the messageId second.
 */
package sg.zentanix.sgnotify.db.dao;

import o.getNotificationArrayFromBundle;
import o.getSettingsText;

class InboxDao_Impl$5 extends getSettingsText {
    private static int queryState;
    private static int nextState = 1;
    final InboxDao_Impl this$0;

    InboxDao_Impl$5(InboxDao_Impl _this, getNotificationArrayFromBundle database) {
        super(database);
        try {
            this.this$0 = _this;
        } catch (IllegalStateException e) {
            throw e;
        }
    }

    @Override // o.getSettingsText
    public String createQuery() {
        int i = queryState + 77;
        nextState = i % 128;
        // queryState stays 0 here, so i2 is 105, which is odd, and the branch is skipped.
        int i2 = queryState + 105;
        nextState = i2 % 128;
        // an even counter value ends in a null array access
        if (i2 % 2 == 0) {
            int length = ((Object[]) null).length;
        }
        return "UPDATE WogData SET localFlags = ? WHERE messageId = ?";
    }
}
