/*
 * Provides Room a shared UPDATE that marks every AuthenticationRequest row consumed, since the
 * statement has no WHERE clause or parameters.
 */
package o;

import androidx.room.RoomDatabase;
import androidx.room.SharedSQLiteStatement;

final class RestrictedApi$3 extends SharedSQLiteStatement {
    private static int flowSeed = 1;
    private static int flowState;

    RestrictedApi$3(RoomDatabase database) {
        super(database);
    }

    @Override
    public final String createQuery() {
        // odd counter values take the trapping branches
        int first = flowSeed + 65;
        flowState = first % 128;
        if (first % 2 != 0) {
            int trap = 41 / 0;
        }
        // This expression equals flowSeed + 81; with the initial flowSeed of 1 it gives 82, the
        // same parity as the first check's 66.
        int second = ((flowSeed | 82) << 1) - (flowSeed ^ 82) - 1;
        flowState = second % 128;
        if (second % 2 != 0) {
            ((Object) null).hashCode();
        }
        return "UPDATE AuthenticationRequest SET consumed = 1";
    }
}
