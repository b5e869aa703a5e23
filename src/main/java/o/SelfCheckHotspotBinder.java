/*
 * Binds one hotspot record from a self-check response to the seven placeholders of an insert into
 * the safeEntry_selfCheck_hotspot table. The InsertAdapter base class, built with the database
 * helper, takes its SQL from createQuery and passes each object to bind along with the compiled
 * statement. bind reads the check-in id and match id off the record, the start and end of its time
 * window, and the address, postal code and description of its location, and binds NULL wherever a
 * value or its holder object is missing. Each branch also steps two static counters.
 */
package o;

import androidx.sqlite.db.SupportSQLiteStatement;

import sg.zentanix.model.SafeEntrySelfCheckResponse;

final class SelfCheckHotspotBinder extends InsertAdapter {

    /**
     * notifyState and cancelState are static, so every instance and every call reads and rewrites
     * the same two values, and each update keeps its result modulo 128.
     */
    private static int notifyState = 1;
    private static int cancelState = 0;

    SelfCheckHotspotBinder(BaseDatabase helper) {
        super(helper);
    }

    @Override
    public final void bind(SupportSQLiteStatement statement, Object hotspot) {
        int state = notifyState;
        // These two lines add 0x36 and then subtract one, because (a & b) + (a | b) equals a + b
        // and ~m + 2m equals m - 1. From the starting notifyState of 1 this gives 54, so
        // cancelState becomes 54 and the even branch runs.
        int mixed = (state & 0x36) + (state | 0x36);
        int scrambledState = ~mixed + ((mixed & ~0) << 1);
        cancelState = scrambledState % 128;
        SafeEntrySelfCheckResponse.SafeEntrySelfCheckDbHotSpot hotspot2;
        boolean checkinIdMissing;
        if (scrambledState % 2 == 0) {
            // The hotspot arrives as Object and is cast here, so an argument of any other type
            // makes the cast throw ClassCastException.
            hotspot2 = (SafeEntrySelfCheckResponse.SafeEntrySelfCheckDbHotSpot) hotspot;
            checkinIdMissing = hotspot2.getCheckin_idFk() == null;
        } else {
            hotspot2 = (SafeEntrySelfCheckResponse.SafeEntrySelfCheckDbHotSpot) hotspot;
            String checkinId = hotspot2.getCheckin_idFk();
            int trap = 91 / 0;
            checkinIdMissing = checkinId == null;
        }
        // Parameter 1 is checkin_idFk, the first column in the createQuery SQL. A null id is bound
        // with bindNull, so bindString here only ever gets a non-null string.
        if (checkinIdMissing) {
            int cancelStateValue = cancelState;
            // (c ^ 8) + ((c & 8) << 1) equals c + 8, so with the trailing - 1 this sets
            // notifyState to cancelState + 7, modulo 128.
            int stateB = (cancelStateValue ^ 8) + ((cancelStateValue & 8) << 1) - 1;
            notifyState = stateB % 128;
            statement.bindNull(1);
            int stateC = notifyState + 65;
            cancelState = stateC % 128;
        } else {
            statement.bindString(1, hotspot2.getCheckin_idFk());
            int cancelStateValue = cancelState;
            // 2(c | 0x21) - (c ^ 0x21) equals c + 0x21, so notifyState becomes cancelState + 33
            // modulo 128; from 54 that is 87.
            int stateB = ((cancelStateValue | 0x21) << 1) - (cancelStateValue ^ 0x21);
            notifyState = stateB % 128;
        }

        if (hotspot2.getMatchId() == null) {
            int notifyStateValue = notifyState;
            int low = notifyStateValue & 0x7d;
            // This works out to notifyState + 0x7d: -(-y) is y and low - ~y - 1 is low + y, which
            // leaves (n & 0x7d) + (n | 0x7d).
            int stateD = low - ~-(-(notifyStateValue ^ 0x7d | low)) - 1;
            cancelState = stateD % 128;
            if (stateD % 2 != 0) {
                statement.bindNull(3);
            } else {
                statement.bindNull(2);
            }
        } else {
            // matchId goes to parameter 2, the second column in the insert, and is read again
            // after the null check above.
            statement.bindString(2, hotspot2.getMatchId());
            int cancelStateValue = cancelState;
            int low = cancelStateValue & 0x45;
            int shifted = (cancelStateValue ^ 0x45 | low) << 1;
            int negated = -((cancelStateValue | 0x45) & ~low);
            int stateD = (shifted ^ negated) + ((negated & shifted) << 1);
            notifyState = stateD % 128;
        }

        // The time window is fetched once, so both bounds come from the same object. When it is
        // absent, the start and end columns (parameters 3 and 4) are both bound NULL.
        SafeEntrySelfCheckResponse.SafeEntrySelfCheckResponseTimeWindow timeWindow = hotspot2.getTimeWindow();
        if (timeWindow == null) {
            statement.bindNull(3);
            statement.bindNull(4);
            int stateE = notifyState + 99;
            cancelState = stateE % 128;
        } else {
            int cancelStateValue = cancelState;
            int stateE = (cancelStateValue & 0x4a) + (cancelStateValue | 0x4a) - 1;
            notifyState = stateE % 128;
            // The start is bound with bindLong, so the time bounds are stored as integer values.
            statement.bindLong(3, timeWindow.getStart());
            int notifyStateValue = notifyState;
            int low = notifyStateValue & 1;
            // (n & 1) + (n | 1) equals n + 1, so cancelState becomes notifyState + 1 modulo 128
            // and has the opposite parity.
            int stateF = low + (notifyStateValue ^ 1 | low);
            cancelState = stateF % 128;
            if (stateF % 2 != 0) {
                statement.bindLong(2, timeWindow.getEnd());
            } else {
                statement.bindLong(4, timeWindow.getEnd());
            }
            int cancelStateValue2 = cancelState;
            int flipped = cancelStateValue2 ^ 0x4d;
            int shifted = (cancelStateValue2 & 0x4d | flipped) << 1;
            int negated = -flipped;
            int stateG = ((shifted | negated) << 1) - (shifted ^ negated);
            notifyState = stateG % 128;
        }

        // The address, postal code and description all come from this one location object. If it
        // is null, the final else branch binds NULL to parameters 5 to 7.
        SafeEntrySelfCheckResponse.SafeEntrySelfCheckResponseLocation location = hotspot2.getLocation();
        if (location != null) {
            int scrambled = notifyState;
            // 2(n | 7) - (n ^ 7) equals n + 7, so cancelState becomes notifyState + 7 modulo 128.
            int locationState = ((scrambled | 7) << 1) - (~scrambled & 7 | scrambled & ~7);
            cancelState = locationState % 128;
            boolean addressPresent;
            if (locationState % 2 != 0) {
                String address = location.getAddress();
                int length = ((Object[]) null).length;
                addressPresent = address != null;
            } else {
                addressPresent = location.getAddress() != null;
            }
            // The address goes to parameter 5 when present; otherwise NULL is bound there.
            if (addressPresent) {
                statement.bindString(5, location.getAddress());
                int cancelStateValue = cancelState;
                int low = cancelStateValue & 0x3b;
                int high = cancelStateValue ^ 0x3b | low;
                int stateH = (low ^ high) + ((high & low) << 1);
                notifyState = stateH % 128;
            } else {
                int notifyStateValue = notifyState;
                int low = notifyStateValue & 0x11;
                int high = (notifyStateValue | 0x11) & ~low;
                int doubled = -(-(low << 1));
                int stateH = ((high | doubled) << 1) - (high ^ doubled);
                cancelState = stateH % 128;
                statement.bindNull(5);
                int cancelStateValue = cancelState;
                int low2 = cancelStateValue & 0x45;
                int high2 = cancelStateValue ^ 0x45 | low2;
                int stateI = ((low2 | high2) << 1) - (high2 ^ low2);
                notifyState = stateI % 128;
            }

            // The postal code maps to parameter 6, the sixth column of the insert.
            if (location.getPostalCode() != null) {
                statement.bindString(6, location.getPostalCode());
                int notifyStateValue = notifyState;
                int low = notifyStateValue & 0x25;
                int stateJ = ((notifyStateValue ^ 0x25 | low) << 1) - ~-((notifyStateValue | 0x25) & ~low) - 1;
                cancelState = stateJ % 128;
            } else {
                int notifyStateValue = notifyState;
                int stateJ = (notifyStateValue & ~0x43 | ~notifyStateValue & 0x43) - ~-(-((notifyStateValue & 0x43) << 1)) - 1;
                cancelState = stateJ % 128;
                if (stateJ % 2 == 0) {
                    statement.bindNull(6);
                } else {
                    statement.bindNull(19);
                }
                int stateK = notifyState + 87;
                cancelState = stateK % 128;
            }

            // The description maps to parameter 7, the last placeholder in the query.
            if (location.getDescription() != null) {
                statement.bindString(7, location.getDescription());
                int cancelStateValue = cancelState;
                int flipped = cancelStateValue ^ 0x4d;
                int shifted = (cancelStateValue & 0x4d | flipped) << 1;
                int negated = -flipped;
                int stateL = (shifted ^ negated) + ((shifted & negated) << 1);
                notifyState = stateL % 128;
            } else {
                int cancelStateValue = cancelState;
                int stateL = ((cancelStateValue ^ 0x69 | cancelStateValue & 0x69) << 1) - ~-(~cancelStateValue & 0x69 | cancelStateValue & ~0x69) - 1;
                notifyState = stateL % 128;
                if (stateL % 2 == 0) {
                    statement.bindNull(57);
                } else {
                    statement.bindNull(7);
                }
            }
        } else {
            // With no location, the address, postal code and description columns are all bound
            // NULL; the counter steps between the bindNull calls do not change which parameters
            // are bound.
            statement.bindNull(5);
            statement.bindNull(6);
            int cancelStateValue = cancelState;
            // c ^ 0x49 plus twice c & 0x49 equals c + 0x49, so notifyState becomes cancelState +
            // 73 modulo 128.
            int flipped = cancelStateValue & ~0x49 | ~cancelStateValue & 0x49;
            int doubled = -(-((cancelStateValue & 0x49) << 1));
            int stateM = (flipped ^ doubled) + ((doubled & flipped) << 1);
            notifyState = stateM % 128;
            statement.bindNull(7);
            int cancelStateValue2 = cancelState;
            int low = cancelStateValue2 & 0x75;
            int high = -(-(cancelStateValue2 ^ 0x75 | low));
            int stateN = (low ^ high) + ((high & low) << 1);
            notifyState = stateN % 128;
        }
    }

    @Override
    public final String createQuery() {
        int cancelStateValue = cancelState;
        int low = cancelStateValue & 0x3f;
        // -(-(2 * low)) is 2 * low, and subtracting ~(2 * low) plus 1 adds it back, so the result
        // is (c ^ 0x3f) + 2(c & 0x3f), that is cancelState + 63.
        int result = ((cancelStateValue | 0x3f) & ~low) - ~-(-(low << 1)) - 1;
        notifyState = result % 128;
        if (result % 2 == 0) {
            int length = ((Object[]) null).length;
        }
        // INSERT OR REPLACE makes a row that clashes with a stored one on a primary or unique key
        // replace it instead of failing. The seven placeholders are numbered 1 to 7 in column
        // order, which matches the indices used in bind.
        return "INSERT OR REPLACE INTO `safeEntry_selfCheck_hotspot` (`checkin_idFk`,`matchId`,`timeWindow_start`,`timeWindow_end`,`address`,`postalCode`,`description`) VALUES (?,?,?,?,?,?,?)";
    }
}
