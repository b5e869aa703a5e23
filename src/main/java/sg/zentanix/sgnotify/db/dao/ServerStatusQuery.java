/*
 * Supplies the SQL text for a statement that sets serverStatus in WogData, handing the database
 * object to the superclass constructor and keeping the owning InboxDao_Impl. The text has one ?
 * placeholder, for the new status value.
 */
package sg.zentanix.sgnotify.db.dao;

import o.getNotificationArrayFromBundle;
import o.getSettingsText;

class ServerStatusQuery extends getSettingsText {
    // Rolling integrity counters; certain parities deliberately fault.
    private static int secondaryCounter = 0;
    private static int primaryCounter = 1;
    final InboxDao_Impl this$0;

    ServerStatusQuery(InboxDao_Impl inboxDao_Impl, getNotificationArrayFromBundle database) {
        super(database);
        this.this$0 = inboxDao_Impl;
    }

    @Override // o.getSettingsText
    public String createQuery() {
        int i = secondaryCounter + 15;
        primaryCounter = i % 128;
        int i2 = i % 2;
        int i3 = secondaryCounter + 123;
        primaryCounter = i3 % 128;
        if (i3 % 2 == 0) {
            // Deliberate fault on an even counter
            ((Object) null).hashCode();
        }
        // No WHERE clause, so the statement touches every WogData row; the status is bound at
        // index 1, the only parameter.
        return "UPDATE WogData SET serverStatus = ?";
    }
}
