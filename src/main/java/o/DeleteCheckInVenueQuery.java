/*
 * Returns the SQL that deletes check-in venue rows matched on checkInTime, appId and tenantId,
 * with its placeholders in that order. The single method derives stateVariable from sequence and
 * takes the first return when that value is odd.
 */
package o;

final class DeleteCheckInVenueQuery extends constructCompatStyleByName {
    private static int sequence;
    private static int stateVariable = 1;

    DeleteCheckInVenueQuery(constrain database) {
        super(database);
    }

    @Override
    public final String INotificationSideChannel() {
        int state = sequence;
        int next = (state & ~0x5f | ~state & 0x5f) - ~-(-((state & 0x5f) << 1)) - 1;
        stateVariable = next % 128;
        state = sequence;
        int mask = state & 0x5b;
        // mask plus (sequence | 0x5b) equals sequence plus 91; sequence starts at 0 and is never
        // written here, so next is 91, which is odd, and the first return is taken.
        next = mask + (state ^ 0x5b | mask);
        stateVariable = next % 128;
        if (next % 2 != 0) {
            return "DELETE FROM SafeEntryCheckInVenues WHERE checkInTime = ? AND appId = ? AND tenantId = ?";
        }
        // Deliberate NullPointerException on this path.
        ((Object) null).hashCode();
        return "DELETE FROM SafeEntryCheckInVenues WHERE checkInTime = ? AND appId = ? AND tenantId = ?";
    }
}
