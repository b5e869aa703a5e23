/*
 * Writes one family-member row into the SafeEntryCheckInMembers table. createQuery supplies an
 * INSERT OR REPLACE statement with five placeholders, and bind fills them from a
 * SafeEntryFamilyMember in the order hash, nric, nickname, modifiedDate, partialNric. Each
 * nullable string is bound as text when it is present and as SQL NULL on its null path. Two static
 * counters, shared by every instance and every call, are advanced between binds by small additions
 * taken mod 128. The parity of those sums picks between some branches, so which branch runs
 * depends on earlier calls.
 */
package o;

import androidx.sqlite.db.SupportSQLiteStatement;
import sg.zentanix.model.SafeEntryFamilyMember;

final class SafeEntryMemberBinder extends InsertAdapter {
    // Counters that steer the opaque branches below.
    private static int primaryCounter = 0;
    private static int secondaryCounter = 1;

    /**
     * Passes the database to the superclass; the binder keeps no per-instance state of its own.
     */
    SafeEntryMemberBinder(AppDatabase source) {
        super(source);
    }

    @Override
    public final String createQuery() {
        int state = secondaryCounter;
        int masked = state & 0x4f;
        // Subtracting the complement and then one turns this into (state & 0x4f) + (state | 0x4f),
        // which is state + 79; with secondaryCounter at its initial 1, the sum is 80.
        int sum = masked - ~(state ^ 0x4f | masked) - 1;
        primaryCounter = sum % 128;
        int parity = sum % 2;
        // Overwrites the first result, so primaryCounter ends as (secondaryCounter + 89) mod 128,
        // for example 90 when the counter is 1; the returned SQL does not depend on either
        // counter.
        sum = secondaryCounter + 89;
        primaryCounter = sum % 128;
        parity = sum % 2;
        // REPLACE makes SQLite delete any existing row that violates a uniqueness constraint with
        // this one before inserting, so saving the same member again overwrites the row instead of
        // failing.
        return "INSERT OR REPLACE INTO `SafeEntryCheckInMembers` (`hash`,`nric`,`nickname`,`modifiedDate`,`partialNric`) VALUES (?,?,?,?,?)";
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
        state = secondaryCounter;
        merged = state ^ 0x49;
        shifted = (state & 0x49) << 1;
        // XOR plus the doubled AND is plain addition, so sum is state + 73; like every counter
        // step here, it changes no bound value.
        sum = (merged ^ shifted) + ((shifted & merged) << 1);
        primaryCounter = sum % 128;
        parity = sum % 2;
        // Any entity that is not a SafeEntryFamilyMember throws ClassCastException here, before
        // any placeholder is bound.
        SafeEntryFamilyMember member = (SafeEntryFamilyMember) entity;
        String hash = member.getHash();
        int noFlag = 0;
        int hasHash = hash == null ? 0 : 1;
        if (hasHash != 1) {
            merged = primaryCounter + 21 - 1;
            sum = (merged & ~0) + (merged | 0xffffffff);
            secondaryCounter = sum % 128;
            // Both outcomes of this parity test bind NULL to placeholder 1, so the counter value
            // changes only which statement runs, not what is stored.
            if ((sum % 2 == 0 ? 1 : 0) != 0) {
                statement.bindNull(1);
            } else {
                statement.bindNull(1);
            }
            state = primaryCounter;
            sum = (state ^ 0x6d) + ((state & 0x6d) << 1);
            secondaryCounter = sum % 128;
            parity = sum % 2;
        } else {
            statement.bindString(1, member.getHash());
            state = secondaryCounter;
            merged = state ^ 0x35;
            shifted = -(-((state & 0x35) << 1));
            sum = (merged & shifted) + (shifted | merged);
            primaryCounter = sum % 128;
            parity = sum % 2;
        }
        // The NRIC goes to placeholder 2 as text, or as NULL on the null path; the two arithmetic
        // steps that follow reduce to primaryCounter + 3.
        if ((member.getNric() == null ? 0 : 1) == 0) {
            state = primaryCounter;
            merged = ((state | 4) << 1) - (state ^ 4);
            sum = ~merged + ((merged & ~0) << 1);
            secondaryCounter = sum % 128;
            parity = sum % 2;
            statement.bindNull(2);
            state = primaryCounter;
            merged = state & ~0x3d | ~state & 0x3d;
            shifted = (state & 0x3d) << 1;
            sum = ((merged | shifted) << 1) - (shifted ^ merged);
            secondaryCounter = sum % 128;
            parity = sum % 2;
        } else {
            statement.bindString(2, member.getNric());
            state = primaryCounter;
            masked = state & 0x53;
            sum = masked - ~(state ^ 0x53 | masked) - 1;
            secondaryCounter = sum % 128;
            parity = sum % 2;
        }
        // noFlag is 0, so the test reduces to nickname == null; that case binds NULL to
        // placeholder 3, and the else arm binds the string.
        if ((member.getNickname() != null ? 1 : noFlag) != 1) {
            sum = primaryCounter + 77;
            secondaryCounter = sum % 128;
            parity = sum % 2;
            statement.bindNull(3);
            sum = secondaryCounter + 51;
            primaryCounter = sum % 128;
            parity = sum % 2;
        } else {
            statement.bindString(3, member.getNickname());
            state = secondaryCounter;
            masked = state & 0xb;
            shifted = (state ^ 0xb | masked) << 1;
            negated = -((state | 0xb) & ~masked);
            sum = (shifted ^ negated) + ((negated & shifted) << 1);
            primaryCounter = sum % 128;
            parity = sum % 2;
        }
        // modifiedDate is bound to placeholder 4 as an integer with no null check, unlike the
        // string columns.
        statement.bindLong(4, member.getModifiedDate());
        // 10 and 85 only mark null and non-null. A present partialNric is bound to placeholder 5,
        // and then sum = primaryCounter + 109 decides by parity: an odd sum returns.
        if ((member.getPartialNric() == null ? 10 : 85) != 10) {
            statement.bindString(5, member.getPartialNric());
            state = primaryCounter;
            masked = state & 0x6d;
            merged = (state | 0x6d) & ~masked;
            shifted = masked << 1;
            sum = (merged ^ shifted) + ((merged & shifted) << 1);
            secondaryCounter = sum % 128;
            if ((sum % 2 == 0 ? 16 : 96) != 16) {
                return;
            }
            // Deliberately throws: invoked on a null receiver.
            ((SafeEntryMemberBinder) null).superHashCode();
            return;
        }
        state = primaryCounter;
        masked = state & 0x6d;
        merged = (state | 0x6d) & ~masked;
        shifted = -(-(masked << 1));
        sum = ((merged | shifted) << 1) - (merged ^ shifted);
        secondaryCounter = sum % 128;
        // For a null partialNric, sum is again primaryCounter + 109, and an odd sum binds NULL to
        // placeholder 5 and returns.
        if ((sum % 2 == 0 ? 76 : 67) == 67) {
            statement.bindNull(5);
            return;
        }
        statement.bindNull(2);
    }

    /**
     * Delegates to the superclass hashCode. Its only caller in this class is the null-receiver
     * expression in bind.
     */
    private int superHashCode() {
        return super.hashCode();
    }
}
