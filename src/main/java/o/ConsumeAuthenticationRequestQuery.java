/*
 * Supplies Room's shared UPDATE that sets consumed to 1 on unconsumed AuthenticationRequest rows
 * whose notificationData_eservice_name equals the first argument and whose timeStamp is at or
 * before the second.
 */
package o;

import androidx.room.RoomDatabase;
import androidx.room.SharedSQLiteStatement;

final class ConsumeAuthenticationRequestQuery extends SharedSQLiteStatement {
    // Scrambling counters; the parity of each mixed value picks between the regular and the decoy branch.
    private static int lastValue;
    private static int sequence = 1;

    ConsumeAuthenticationRequestQuery(RoomDatabase roomDatabase) {
        super(roomDatabase);
    }

    @Override
    public final String createQuery() {
        int seq = sequence;
        // This adds 0x75 to sequence; on a first call, with sequence 1, it gives 118, which is
        // even, so the block below is skipped.
        int next = (seq ^ 0x75) - ~-(-((seq & 0x75) << 1)) - 1;
        lastValue = next % 128;
        if ((next % 2 != 0 ? 35 : 81) != 81) {
            ((Object) null).hashCode();
        }
        int last = lastValue;
        // This adds 0x53 to lastValue, so 118 becomes 201 and sequence 73; because 201 is odd, the
        // first return runs.
        next = ((last ^ 0x53 | last & 0x53) << 1) - (~last & 0x53 | last & ~0x53);
        sequence = next % 128;
        if ((next % 2 == 0 ? 92 : 79) != 92) {
            return "UPDATE AuthenticationRequest SET consumed = 1 WHERE consumed = 0 AND notificationData_eservice_name = ? AND timeStamp <= ?";
        }
        int length = ((Object[]) null).length;
        return "UPDATE AuthenticationRequest SET consumed = 1 WHERE consumed = 0 AND notificationData_eservice_name = ? AND timeStamp <= ?";
    }
}
