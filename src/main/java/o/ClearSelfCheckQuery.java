/*
 * Returns SQL that deletes every row of safeEntry_selfCheck; from phase 0 the counters move to
 * step 119 and phase 16.
 */
package o;

final class ClearSelfCheckQuery extends SharedStatement {
    // Rolling counters kept in step with each call.
    private static int step = 1;
    private static int phase = 0;

    ClearSelfCheckQuery(SqlDatabase database) {
        super(database);
    }

    @Override
    public final String createQuery() {
        step = (phase + 119) % 128;
        phase = (step + 25) % 128;
        return "DELETE FROM safeEntry_selfCheck";
    }
}
