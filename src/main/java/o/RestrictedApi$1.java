/*
 * Supplies Room with a shared UPDATE that marks pending authentication requests consumed once they
 * are flagged expired or their notification expiry time is below the single bound argument.
 */
package o;

import androidx.room.RoomDatabase;
import androidx.room.SharedSQLiteStatement;

final class RestrictedApi$1 extends SharedSQLiteStatement {
    private static int flowSeed = 1;
    private static int flowState;

    RestrictedApi$1(RoomDatabase database) {
        super(database);
    }

    @Override
    public final String createQuery() {
        int seed = flowSeed;
        int doubled = (seed | 109) << 1;
        int negatedXor = -(((~seed) & 109) | (seed & -110));
        // The bit arithmetic reduces to seed + 109; with the initial seed of 1 it gives 110, so
        // flowState becomes 110.
        int sum = (doubled ^ negatedXor) + ((negatedXor & doubled) << 1);
        flowState = sum % 128;
        // an odd counter value takes the trapping branch
        if (sum % 2 != 0) {
            int trap = 37 / 0;
        }
        return "UPDATE AuthenticationRequest SET consumed = 1 WHERE consumed = 0 AND (expired = 1 OR notificationData_expiry_time < ?)";
    }
}
