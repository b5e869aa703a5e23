/*
 * Supplies Room with a reusable DELETE that trims LoggingData: its single parameter is a row
 * count, and every row whose timestamp is not among that many highest timestamps is removed, while
 * rows sharing a kept timestamp all remain.
 */
package sg.zentanix.logging.db;

import androidx.room.RoomDatabase;
import androidx.room.SharedSQLiteStatement;

class PersistentLoggingRecordSizeStatement extends SharedSQLiteStatement {
    private static int lastState;
    private static int nextState = 1;

    final PersistentLoggingDao_Impl dao;

    PersistentLoggingRecordSizeStatement(PersistentLoggingDao_Impl hVar, RoomDatabase hdu) {
        super(hdu);
        this.dao = hVar;
    }

    @Override
    public String createQuery() {
        Object obj = null;
        int i2 = lastState;
        // These steps compute lastState + 1 and store it in nextState.
        int i3 = (i2 & (~1)) | ((~i2) & 1);
        int i4 = -(-((i2 & 1) << 1));
        int i5 = (i3 & i4) + (i4 | i3);
        nextState = i5 % 128;
        if (i5 % 2 == 0) {
            obj.hashCode();
        }
        return "DELETE FROM LoggingData where timestamp NOT IN (SELECT timestamp from LoggingData ORDER BY timestamp DESC LIMIT ?)";
    }
}
