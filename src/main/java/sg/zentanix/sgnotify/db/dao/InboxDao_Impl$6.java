/*
 * Supplies SQL that ORs a bound bit mask into localFlags on every WogData row, since the statement
 * has no WHERE clause.
 */
package sg.zentanix.sgnotify.db.dao;

import o.getNotificationArrayFromBundle;
import o.getSettingsText;

class InboxDao_Impl$6 extends getSettingsText {
    private static int queryState = 1;
    private static int nextState;
    final InboxDao_Impl this$0;

    InboxDao_Impl$6(InboxDao_Impl _this, getNotificationArrayFromBundle database) {
        super(database);
        this.this$0 = _this;
    }

    @Override // o.getSettingsText
    public String createQuery() {
        int i = queryState + 17;
        nextState = i % 128;
        // Starting from queryState 1, i is 18 and i2 is 129, so queryState returns to 1 after each
        // call.
        int i2 = nextState + 111;
        queryState = i2 % 128;
        return "UPDATE WogData SET localFlags = (localFlags | ?)";
    }
}
