/*
 * Supplies the delete statement for one check-in venue row and binds its appId, tenantId and
 * checkInTime from a SafeEntryQueryResponseVenueItem. The SQL lists appId, tenantId and
 * checkInTime, which is the order in which INotificationSideChannel$Default binds placeholders 1
 * to 3. This order differs from the one in DeleteCheckInVenueQuery. Both methods read and write
 * the static counters sequence and flag, reduced modulo 128, and branch on their parity.
 */
package o;

import androidx.sqlite.db.SupportSQLiteStatement;
import sg.zentanix.model.SafeEntryQueryResponseVenueItem;

final class DeleteCheckInVenueStatement extends getMessagesFromBundleArray {
    private static int sequence;
    private static int flag = 1;

    DeleteCheckInVenueStatement(constrain database) {
        super(database);
    }

    // Binds appId, tenantId and checkInTime of the venue to delete.
    @Override
    public final void INotificationSideChannel$Default(SupportSQLiteStatement statement, Object entity) {
        int state = sequence;
        int mask = state & 0x4f;
        // The xor part plus the doubled mask adds up to sequence plus 0x4f, which is 79.
        int next = ((state | 0x4f) & ~mask) + (mask << 1);
        flag = next % 128;
        SafeEntryQueryResponseVenueItem item = (SafeEntryQueryResponseVenueItem) entity;
        if (item.getAppId() == null) {
            state = flag;
            // Twice (flag | 0x6d) minus their xor equals flag plus 109.
            next = ((state | 0x6d) << 1) - (state ^ 0x6d);
            sequence = next % 128;
            if (next % 2 != 0) {
                statement.bindNull(0);
            } else {
                statement.bindNull(1);
            }
            state = sequence;
            next = ((state | 0x18) << 1) - (state ^ 0x18) - 1;
            flag = next % 128;
        } else {
            statement.bindString(1, item.getAppId());
            state = flag;
            mask = state & 0x1d;
            // Subtracting ~Y and then 1 adds Y, so next is mask plus (flag | 0x1d), which equals
            // flag plus 29.
            next = mask - ~-(-(state ^ 0x1d | mask)) - 1;
            sequence = next % 128;
        }
        if (item.getTenantId() != null) {
            statement.bindString(2, item.getTenantId());
            state = flag;
            next = (state & ~5 | ~state & 5) + ((state & 5) << 1);
            sequence = next % 128;
        } else {
            state = flag;
            mask = state & 0xf;
            int low = (state | 0xf) & ~mask;
            int high = mask << 1;
            // low plus high is flag plus 15, and the doubled-or-minus-xor form yields that same
            // sum.
            next = ((low | high) << 1) - (low ^ high);
            sequence = next % 128;
            if (next % 2 != 0) {
                statement.bindNull(5);
            } else {
                statement.bindNull(2);
            }
        }
        // checkInTime is bound with bindLong on every path and has no null branch, unlike the two
        // string fields.
        statement.bindLong(3, item.getCheckInTime());
        state = sequence;
        mask = state & 0x51;
        int rest = state ^ 0x51 | mask;
        // (mask & rest) is mask and (rest | mask) is rest, so next is sequence plus 81; the method
        // returns only when that sum is odd.
        next = (mask & rest) + (rest | mask);
        flag = next % 128;
        if (next % 2 != 0) {
            return;
        }
        // Deliberate NullPointerException on this path.
        ((Object) null).hashCode();
    }

    @Override
    public final String INotificationSideChannel() {
        int state = sequence;
        // Evaluates to sequence plus 3, so while sequence is still 0 this gives 3, which is odd,
        // and the check does not throw.
        int next = (state & ~3 | ~state & 3) - ~((state & 3) << 1) - 1;
        flag = next % 128;
        if (next % 2 == 0) {
            ((Object) null).hashCode();
        }
        state = sequence;
        // flag is set to sequence plus 15, and both returns give the same SQL text.
        next = state + 15;
        flag = next % 128;
        if (next % 2 == 0) {
            ((Object) null).hashCode();
            return "DELETE FROM `SafeEntryCheckInVenues` WHERE `appId` = ? AND `tenantId` = ? AND `checkInTime` = ?";
        }
        return "DELETE FROM `SafeEntryCheckInVenues` WHERE `appId` = ? AND `tenantId` = ? AND `checkInTime` = ?";
    }
}
