/*
 * Supplies SQL that deletes every WogData row, with no bound values; createQuery returns the
 * statement text.
 */
package sg.zentanix.sgnotify.db.dao;

import o.getNotificationArrayFromBundle;
import o.getSettingsText;

class InboxDao_Impl$9 extends getSettingsText {
    private static int queryState;
    private static int nextState = 1;
    final InboxDao_Impl this$0;

    InboxDao_Impl$9(InboxDao_Impl _this, getNotificationArrayFromBundle database) {
        super(database);
        this.this$0 = _this;
    }

    @Override // o.getSettingsText
    public String createQuery() {
        // queryState starts at 0, and each call adds 156 to it, or 28 once i wraps past 128,
        // before the modulo, so queryState and i2 stay even and the null access is skipped; on the
        // first call i is 31, i2 is 156 and queryState becomes 28.
        int i = queryState + 31;
        nextState = i % 128;
        int i2 = nextState + 125;
        queryState = i2 % 128;
        // an odd counter value ends in a null array access
        if (i2 % 2 != 0) {
            int length = ((Object[]) null).length;
        }
        return "DELETE FROM WogData";
    }
}
