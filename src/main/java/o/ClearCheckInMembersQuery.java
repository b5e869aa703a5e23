/*
 * Supplies the SharedStatement base with SQL that deletes every row of SafeEntryCheckInMembers,
 * and advances the class's own static counters on each call.
 */
package o;

final class ClearCheckInMembersQuery extends SharedStatement {
    // Rolling counters; their parity selects some of the branches below.
    private static int phase = 0;
    private static int step = 1;

    ClearCheckInMembersQuery(SqlDatabase database) {
        super(database);
    }

    @Override
    public final String createQuery() {
        // From the start values, i is 81 and step becomes 81, then i2 is 110 and phase becomes
        // 110. Both guarded blocks are bypassed and the final return runs; both returns give the
        // same SQL.
        int i = phase + 81;
        step = i % 128;
        if (i % 2 == 0) {
            Object obj = null;
            obj.hashCode();
        }
        int i2 = step + 29;
        phase = i2 % 128;
        if (i2 % 2 != 0) {
            Object[] obj2 = null;
            int length = obj2.length;
            return "DELETE FROM SafeEntryCheckInMembers";
        }
        return "DELETE FROM SafeEntryCheckInMembers";
    }
}
