package o;

/**
 * Statement that removes every stored person data entry except the one with key 99900.
 */
final class DeleteAllStatement extends SharedStatement {
    // state of the obfuscated control flow
    private static int seed;
    private static int lastValue = 1;

    DeleteAllStatement(DatabaseCore database) {
        super(database);
    }

    @Override
    public final String createQuery() {
        int state = seed;
        // This works out to seed + 77, so a seed of 0 gives 77.
        int next = ((state | 77) << 1) - (state ^ 77);
        lastValue = next % 128;
        // Every row is removed except the one whose dataKey is 99900.
        String str = "DELETE FROM MyInfoRawPersonData WHERE dataKey != 99900";
        // an even counter value ends in an ArithmeticException
        if (next % 2 == 0) {
            int quotient = 17 / 0;
        }
        return str;
    }
}
