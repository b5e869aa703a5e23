/*
 * Holds the SQL that deletes every WogData row whose senderName equals its single placeholder.
 * Each createQuery call also advances the static counters before the string is returned.
 */
package sg.zentanix.sgnotify.db.dao;

import o.DatabaseHandle;
import o.SqlQueryAdapter;

class InboxDao_Impl$10 extends SqlQueryAdapter {
  // Counters stepped on every call; their parity picks the branch below.
  private static int stateA = 1;
  private static int stateB;
  final InboxDao_Impl dao;

  InboxDao_Impl$10(InboxDao_Impl dao, DatabaseHandle database) {
    super(database);
    this.dao = dao;
  }

  @Override
  public String createQuery() {
    // XOR plus the carried AND adds 65, so from stateA's start value 1 this gives 64 + 2 = 66.
    InboxDao_Impl$10.stateB = ((InboxDao_Impl$10.stateA ^ 65) + ((InboxDao_Impl$10.stateA & 65) << 1)) % 128;
    if (InboxDao_Impl$10.stateB % 2 != 0) {
      throw new ArithmeticException("/ by zero");
    }
    return "DELETE FROM WogData WHERE senderName = ?";
  }
}
