/*
 * Supplies the delete statement for one favourite-venue row and fills its two placeholders from a
 * SafeEntryQueryResponseVenueFavItem. The SQL returned by INotificationSideChannel matches rows on
 * appId and then tenantId. INotificationSideChannel$Default binds those two fields in that order
 * and uses bindNull when a field is null. Both methods also advance the static counters sequence
 * and stateVariable, and every write to them is reduced modulo 128.
 */
package o;

import androidx.sqlite.db.SupportSQLiteStatement;
import sg.zentanix.model.SafeEntryQueryResponseVenueFavItem;

final class DeleteCheckInFavVenueStatement extends getMessagesFromBundleArray {
    private static int sequence;
    private static int stateVariable = 1;

    DeleteCheckInFavVenueStatement(constrain database) {
        super(database);
    }

    // Binds appId and tenantId of the favourite venue to delete.
    @Override
    public final void INotificationSideChannel$Default(SupportSQLiteStatement statement, Object entity) {
        // sequence becomes stateVariable plus 9, reduced modulo 128.
        int next = stateVariable + 9;
        sequence = next % 128;
        SafeEntryQueryResponseVenueFavItem item = (SafeEntryQueryResponseVenueFavItem) entity;
        if (item.getAppId() == null) {
            int state = stateVariable;
            int low = state & 1;
            int shifted = (state ^ 1 | low) << 1;
            int negated = -((state | 1) & ~low);
            // The bit operations add up to stateVariable plus 1; for example, a state of 1 gives
            // shifted 2 and negated 0, so next is 2.
            next = ((shifted | negated) << 1) - (negated ^ shifted);
            sequence = next % 128;
            statement.bindNull(1);
        } else {
            statement.bindString(1, item.getAppId());
            int state = stateVariable;
            int combined = state | 1;
            int shifted = combined << 1;
            int negated = -(~(state & 1) & combined);
            next = (shifted ^ negated) + ((negated & shifted) << 1);
            sequence = next % 128;
        }
        if (item.getTenantId() != null) {
            statement.bindString(2, item.getTenantId());
            int state = stateVariable;
            int flipped = state & ~0x49 | ~state & 0x49;
            int shifted = (state & 0x49) << 1;
            // flipped and shifted together add up to stateVariable plus 0x49, which is 73.
            next = (flipped ^ shifted) + ((shifted & flipped) << 1);
            sequence = next % 128;
            return;
        }
        int state = sequence;
        // Evaluates to sequence plus 23, and this is the only place this class writes
        // stateVariable.
        next = ((state ^ 0x17 | state & 0x17) << 1) - ~-(~state & 0x17 | state & ~0x17) - 1;
        stateVariable = next % 128;
        statement.bindNull(2);
        state = stateVariable;
        next = (state & 0x25) + (state | 0x25);
        sequence = next % 128;
    }

    @Override
    public final String INotificationSideChannel() {
        int state = stateVariable;
        int mask = state & 0x67;
        int rest = state ^ 0x67 | mask;
        int next = (mask ^ rest) + ((rest & mask) << 1);
        sequence = next % 128;
        // next is stateVariable plus 103, so the starting value 1 gives 104, which is even, and
        // the throwing branch is skipped.
        if (next % 2 != 0) {
            // Deliberate ArithmeticException on this path.
            int quotient = 26 / 0;
        }
        return "DELETE FROM `SafeEntryCheckInFavVenues` WHERE `appId` = ? AND `tenantId` = ?";
    }
}
