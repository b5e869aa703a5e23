package sg.zentanix.sgnotify.db.dao;

import o.getNotificationArrayFromBundle;
import o.getSettingsText;

class InboxDao_Impl$7 extends getSettingsText {
    private static int queryState;
    private static int nextState = 1;
    final InboxDao_Impl this$0;

    InboxDao_Impl$7(InboxDao_Impl _this, getNotificationArrayFromBundle database) {
        super(database);
        try {
            this.this$0 = _this;
        } catch (Exception e) {
            throw e;
        }
    }

    @Override // o.getSettingsText
    public String createQuery() {
        // queryState is never written here and stays 0, so i is 83 and i2 is 77. Both are odd, so
        // neither branch runs.
        int i = queryState + 83;
        nextState = i % 128;
        // an even counter value ends in a null array access
        if (i % 2 == 0) {
            int length = ((Object[]) null).length;
        }
        int i2 = queryState + 77;
        nextState = i2 % 128;
        // an even counter value ends in a division by zero
        if (i2 % 2 == 0) {
            int zero = 1 / 0;
        }
        // The flag bits bind first and the sender name binds second.
        return "UPDATE WogData SET localFlags = (localFlags | ?) WHERE senderName == ?";
    }
}
