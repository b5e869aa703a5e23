/*
 * Holds the SQL that deletes a sender's WogData rows created at or before a cutoff. The first
 * placeholder is senderName and the second is the createdDate limit, and the <= includes rows
 * equal to it.
 */
package sg.zentanix.sgnotify.db.dao;

import o.DatabaseHandle;
import o.SqlQueryAdapter;

class InboxDao_Impl$11 extends SqlQueryAdapter {
  // Counters stepped on every call; their parity picks the branch below.
  private static int stateA = 1;
  private static int stateB;
  final InboxDao_Impl dao;

  InboxDao_Impl$11(InboxDao_Impl dao, DatabaseHandle database) {
    super(database);
    this.dao = dao;
  }

  @Override
  public String createQuery() {
    InboxDao_Impl$11.stateB = (((InboxDao_Impl$11.stateA | 5) << 1) - (InboxDao_Impl$11.stateA ^ 5)) % 128;
    // This overwrites the line above, and stateA is never assigned in this class, so stateB is
    // always 1 + 35 = 36, which is even, and the string is returned.
    InboxDao_Impl$11.stateB = (((InboxDao_Impl$11.stateA | 35) << 1) - (InboxDao_Impl$11.stateA ^ 35)) % 128;
    if (!(InboxDao_Impl$11.stateB % 2 != 0)) {
      return "DELETE FROM WogData WHERE senderName = ? AND createdDate <= ?";
    }
    throw null;
  }
}
