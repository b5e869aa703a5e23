/*
 * Writes one self-check record into the safeEntry_selfCheck table. createQuery supplies an INSERT
 * OR ABORT statement with nine placeholders, and bind flattens a SafeEntrySelfCheckDbItem into
 * them. Placeholders 1 to 3 come from the check-in part (id, time, type), 4 to 6 from the
 * check-out part, and 7 to 9 from the location (address, postal code, description). Strings are
 * null-checked before binding, and a null check-in or location binds NULL across all three of its
 * columns. Two static counters, shared by every instance, advance by small additions mod 128, and
 * their parity selects some branches, so results can depend on earlier calls.
 */
package o;

import androidx.sqlite.db.SupportSQLiteStatement;
import sg.zentanix.model.SafeEntrySelfCheckResponse;

final class SafeEntrySelfCheckBinder extends InsertAdapter {
    // Counters that steer the opaque branches below.
    private static int primaryCounter = 0;
    private static int secondaryCounter = 1;

    @Override
    public final String createQuery() {
        int state = primaryCounter;
        // This reduces to state + 69; with primaryCounter at 0, the sum is 69, which is odd, so
        // the call below is skipped.
        int sum = (state ^ 0x45) - ~((state & 0x45) << 1) - 1;
        secondaryCounter = sum % 128;
        if ((sum % 2 == 0 ? 0 : 1) != 1) {
            // Deliberately throws: invoked on a null receiver.
            ((SafeEntrySelfCheckBinder) null).superHashCode();
        }
        // ABORT makes SQLite reject a row that violates a constraint and undo this statement, so a
        // duplicate key surfaces as a constraint error instead of overwriting.
        return "INSERT OR ABORT INTO `safeEntry_selfCheck` (`checkin_id`,`checkin_time`,`checkin_type`,`checkout_id`,`checkout_time`,`checkout_type`,`address`,`postalCode`,`description`) VALUES (?,?,?,?,?,?,?,?,?)";
    }

    SafeEntrySelfCheckBinder(AppDatabase database) {
        super(database);
    }

    @Override
    public final void bind(SupportSQLiteStatement statement, Object entity) {
        int state;
        int masked;
        int merged;
        int shifted;
        int negated;
        int sum;
        int parity;
        state = primaryCounter;
        masked = state & 0x29;
        merged = state ^ 0x29 | masked;
        // merged equals state | 0x29, and masked is a subset of it, so the sum is masked + merged,
        // which is state + 41.
        sum = (masked & merged) + (merged | masked);
        secondaryCounter = sum % 128;
        parity = sum % 2;
        // A wrong entity type throws ClassCastException here, before anything is bound.
        SafeEntrySelfCheckResponse.SafeEntrySelfCheckDbItem item = (SafeEntrySelfCheckResponse.SafeEntrySelfCheckDbItem) entity;
        SafeEntrySelfCheckResponse.SafeEntrySelfCheckResponseCheckInOut checkin = item.getCheckin();
        int noFlag = 0;
        // 29 and 9 only encode whether checkin is non-null; on the null path, the else arm binds
        // NULL to placeholders 1 to 3.
        if ((checkin != null ? 29 : 9) != 9) {
            state = secondaryCounter;
            masked = state & 0x43;
            shifted = (state ^ 0x43 | masked) << 1;
            negated = -((state | 0x43) & ~masked);
            sum = (shifted ^ negated) + ((negated & shifted) << 1);
            primaryCounter = sum % 128;
            parity = sum % 2;
            // A null check-in id binds NULL to placeholder 1; the counter step just before that
            // bind reduces to secondaryCounter + 49.
            if ((checkin.getId() == null ? 22 : 7) != 7) {
                state = secondaryCounter;
                masked = state & 0x31;
                sum = masked - ~(state ^ 0x31 | masked) - 1;
                primaryCounter = sum % 128;
                parity = sum % 2;
                statement.bindNull(1);
                state = secondaryCounter;
                masked = state & 0x55;
                shifted = (state ^ 0x55 | masked) << 1;
                negated = -((state | 0x55) & ~masked);
                sum = (shifted & negated) + (negated | shifted);
                primaryCounter = sum % 128;
                parity = sum % 2;
            } else {
                statement.bindString(1, checkin.getId());
                state = primaryCounter;
                sum = ((state | 0x75) << 1) - (state ^ 0x75);
                secondaryCounter = sum % 128;
                parity = sum % 2;
            }
            // The check-in time goes to placeholder 2 as an integer with no null check; the step
            // after it adds 63 to secondaryCounter.
            statement.bindLong(2, checkin.getTime());
            state = secondaryCounter;
            merged = state ^ 0x3f;
            shifted = (state & 0x3f | merged) << 1;
            negated = -merged;
            sum = (shifted ^ negated) + ((shifted & negated) << 1);
            primaryCounter = sum % 128;
            parity = sum % 2;
            // The check-in type is bound to placeholder 3 as text when present; the else arm binds
            // NULL.
            if ((checkin.getType() == null ? 1 : 0) != 1) {
                statement.bindString(3, checkin.getType());
                state = primaryCounter;
                sum = (state ^ 0x5d) + ((state & 0x5d) << 1);
                secondaryCounter = sum % 128;
                parity = sum % 2;
            } else {
                state = primaryCounter;
                masked = state & 0xf;
                merged = (state | 0xf) & ~masked;
                shifted = -(-(masked << 1));
                sum = (merged & shifted) + (merged | shifted);
                secondaryCounter = sum % 128;
                parity = sum % 2;
                statement.bindNull(3);
                state = secondaryCounter;
                masked = state & 0x39;
                merged = state ^ 0x39 | masked;
                sum = (masked & merged) + (merged | masked);
                primaryCounter = sum % 128;
                parity = sum % 2;
            }
        } else {
            // With no check-in, placeholder 2 gets NULL rather than a number, so readers of this
            // column must allow a missing time.
            statement.bindNull(1);
            statement.bindNull(2);
            state = secondaryCounter;
            sum = (state ^ 5) + ((state & 5) << 1);
            primaryCounter = sum % 128;
            parity = sum % 2;
            statement.bindNull(3);
            state = primaryCounter;
            merged = (state & 0x32) + (state | 0x32);
            // merged is state + 50, and adding (merged | -1), which is -1, gives state + 49.
            sum = (merged & ~0) + (merged | 0xffffffff);
            secondaryCounter = sum % 128;
            parity = sum % 2;
        }
        SafeEntrySelfCheckResponse.SafeEntrySelfCheckResponseCheckInOut checkout = item.getCheckout();
        int absentMarker = 59;
        // The check-out part fills placeholders 4 to 6. First, sum = secondaryCounter + 99 picks
        // how hasCheckoutId is computed, and on an even sum it is simply getId() != null.
        if ((checkout != null ? 20 : 44) != 44) {
            state = secondaryCounter;
            merged = ~state & 0x63 | state & ~0x63;
            shifted = (state & 0x63) << 1;
            sum = (merged ^ shifted) + ((shifted & merged) << 1);
            primaryCounter = sum % 128;
            boolean hasCheckoutId;
            if ((sum % 2 != 0 ? 43 : 59) != 59) {
                String id = checkout.getId();
                // Deliberately throws: the array reference is null.
                int length = ((Object[]) null).length;
                hasCheckoutId = (id == null ? 0 : 1) != 0;
            } else {
                hasCheckoutId = (checkout.getId() == null ? 42 : 95) == 95;
            }
            if (hasCheckoutId) {
                statement.bindString(4, checkout.getId());
                // primaryCounter + 94 minus one gives primaryCounter + 93.
                merged = primaryCounter + 94;
                sum = (merged & ~0) + (merged | 0xffffffff);
                secondaryCounter = sum % 128;
                parity = sum % 2;
            } else {
                state = primaryCounter;
                masked = state & 0x4f;
                merged = (state | 0x4f) & ~masked;
                shifted = masked << 1;
                sum = (merged & shifted) + (merged | shifted);
                secondaryCounter = sum % 128;
                parity = sum % 2;
                statement.bindNull(4);
                state = primaryCounter;
                merged = state ^ 0x3d;
                shifted = (state & 0x3d | merged) << 1;
                negated = -merged;
                sum = (shifted ^ negated) + ((shifted & negated) << 1);
                secondaryCounter = sum % 128;
                parity = sum % 2;
            }
            // The check-out time is bound to placeholder 5 as an integer without a null check.
            statement.bindLong(5, checkout.getTime());
            if ((checkout.getType() == null ? 1 : 0) != 1) {
                statement.bindString(6, checkout.getType());
                merged = primaryCounter + 88;
                sum = ((merged | 0xffffffff) << 1) - ~merged;
                secondaryCounter = sum % 128;
                parity = sum % 2;
            } else {
                state = primaryCounter;
                // For a null check-out type, sum is primaryCounter + 27, and an odd sum binds NULL
                // to placeholder 6.
                sum = (state ^ 0x1c) + ((state & 0x1c) << 1) - 1;
                secondaryCounter = sum % 128;
                if ((sum % 2 == 0 ? 1 : 0) != 1) {
                    statement.bindNull(6);
                } else {
                    statement.bindNull(84);
                }
            }
        } else {
            // With no check-out, placeholders 4 and 5 are bound NULL first; then sum =
            // secondaryCounter + 63, and an even sum binds NULL to placeholder 6.
            statement.bindNull(4);
            statement.bindNull(5);
            state = secondaryCounter;
            sum = (state & 0x3f) + (state | 0x3f);
            primaryCounter = sum % 128;
            if ((sum % 2 != 0 ? 50 : 20) != 50) {
                statement.bindNull(6);
            } else {
                statement.bindNull(87);
            }
        }
        SafeEntrySelfCheckResponse.SafeEntrySelfCheckResponseLocation location = item.getLocation();
        // 75 marks a present location. When it is absent, placeholders 7 to 9 are bound NULL and
        // the method returns before the per-field checks.
        if ((location != null ? 75 : 44) != 75) {
            statement.bindNull(7);
            statement.bindNull(8);
            state = secondaryCounter;
            // Twice (state | 0x67) minus (state ^ 0x67) equals state + 103.
            sum = ((state ^ 0x67 | state & 0x67) << 1) - (~state & 0x67 | state & ~0x67);
            primaryCounter = sum % 128;
            parity = sum % 2;
            statement.bindNull(9);
            state = primaryCounter;
            sum = (state ^ 0x45) + ((state & 0x45) << 1);
            secondaryCounter = sum % 128;
            parity = sum % 2;
            return;
        }
        state = secondaryCounter;
        // (state & 0x69) + (state | 0x69) is state + 105.
        sum = (state & 0x69) + (state | 0x69);
        primaryCounter = sum % 128;
        parity = sum % 2;
        // A present address is bound to placeholder 7 as text.
        if ((location.getAddress() == null ? 1 : 0) != 1) {
            String address = location.getAddress();
            statement.bindString(7, address);
            state = primaryCounter;
            shifted = (state ^ 0x67 | state & 0x67) << 1;
            negated = -(~state & 0x67 | state & ~0x67);
            sum = (shifted ^ negated) + ((negated & shifted) << 1);
            secondaryCounter = sum % 128;
            parity = sum % 2;
        } else {
            state = secondaryCounter;
            masked = state & 0x69;
            shifted = (state ^ 0x69 | masked) << 1;
            negated = -((state | 0x69) & ~masked);
            sum = (shifted ^ negated) + ((negated & shifted) << 1);
            primaryCounter = sum % 128;
            // For a null address, sum is secondaryCounter + 105, and an even sum binds NULL to
            // placeholder 7.
            if ((sum % 2 != 0 ? 57 : 54) != 54) {
                statement.bindNull(0);
            } else {
                statement.bindNull(7);
            }
            // Adding 64 and subtracting one leaves primaryCounter at secondaryCounter + 63 mod
            // 128.
            sum = secondaryCounter + 64 - 1;
            primaryCounter = sum % 128;
            parity = sum % 2;
        }
        // absentMarker is 59, which is not 73, so this arm runs for a null postal code. Here sum =
        // secondaryCounter + 55, and an even sum binds NULL to placeholder 8.
        if ((location.getPostalCode() != null ? 73 : absentMarker) != 73) {
            state = secondaryCounter;
            masked = state & 0x37;
            sum = masked + (state ^ 0x37 | masked);
            primaryCounter = sum % 128;
            if ((sum % 2 != 0 ? 1 : 0) != 1) {
                statement.bindNull(8);
            } else {
                statement.bindNull(106);
            }
        } else {
            // A present postal code goes to placeholder 8 as text.
            statement.bindString(8, location.getPostalCode());
            state = primaryCounter;
            merged = state & ~0x2f | ~state & 0x2f;
            shifted = -(-((state & 0x2f) << 1));
            sum = (merged ^ shifted) + ((shifted & merged) << 1);
            secondaryCounter = sum % 128;
            parity = sum % 2;
        }
        // 69 marks a null description, which binds NULL to placeholder 9. Then sum =
        // primaryCounter + 121 decides by parity, and an odd sum returns normally.
        if ((location.getDescription() == null ? 69 : 36) != 36) {
            sum = secondaryCounter + 64 - 1;
            primaryCounter = sum % 128;
            parity = sum % 2;
            statement.bindNull(9);
            state = primaryCounter;
            masked = state & 0x79;
            merged = state ^ 0x79 | masked;
            sum = (masked ^ merged) + ((merged & masked) << 1);
            secondaryCounter = sum % 128;
            if ((sum % 2 == 0 ? 1 : noFlag) != 1) {
                return;
            }
            // Deliberately throws: invoked on a null receiver.
            ((SafeEntrySelfCheckBinder) null).superHashCode();
            return;
        }
        String description = location.getDescription();
        // A present description goes to placeholder 9 as text, the last column bound.
        statement.bindString(9, description);
        state = secondaryCounter;
        merged = (state & 0x12) + (state | 0x12);
        // merged is secondaryCounter + 18, and the complement plus twice merged gives merged - 1,
        // so sum is secondaryCounter + 17; an even sum lets the method end normally.
        sum = ~merged + ((merged & ~0) << 1);
        primaryCounter = sum % 128;
        if ((sum % 2 == 0 ? 1 : noFlag) != 1) {
            // Deliberately throws: invoked on a null receiver.
            ((SafeEntrySelfCheckBinder) null).superHashCode();
            return;
        }
    }

    /**
     * Delegates to the superclass hashCode. Its only callers in this class are the null-receiver
     * expressions in createQuery and bind.
     */
    private int superHashCode() {
        return super.hashCode();
    }
}
