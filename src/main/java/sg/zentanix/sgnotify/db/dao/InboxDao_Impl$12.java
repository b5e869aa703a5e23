/*
 * Holds an UPDATE on WogData whose two placeholders set callToAction and payload in that order.
 * createQuery steps the static counters each time before returning the string.
 */
package sg.zentanix.sgnotify.db.dao;

import o.DatabaseHandle;
import o.SqlQueryAdapter;

class InboxDao_Impl$12 extends SqlQueryAdapter {
  // Counters stepped on every call.
  private static int stateA = 1;
  private static int stateB;
  final InboxDao_Impl dao;

  InboxDao_Impl$12(InboxDao_Impl dao, DatabaseHandle database) {
    super(database);
    this.dao = dao;
  }

  @Override
  public String createQuery() {
    // (a & b) + (a | b) - 1 is stateA + 65 mod 128; from the start value 1 this gives 66, and the
    // next line then sets stateA to 66 + 39 = 105.
    InboxDao_Impl$12.stateB = ((InboxDao_Impl$12.stateA & 66) + (InboxDao_Impl$12.stateA | 66) - 1)
        % 128;
    InboxDao_Impl$12.stateA = ((InboxDao_Impl$12.stateB & 39) + ((InboxDao_Impl$12.stateB ^ 39) | (InboxDao_Impl$12.stateB & 39)))
        % 128;
    return "UPDATE WogData SET callToAction = ?, payload = ? WHERE messageId == 0";
  }
}
