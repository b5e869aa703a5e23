/*
 * Binds one favourite-venue item to the eight placeholders of an INSERT OR REPLACE statement,
 * column by column. Each column gets a string when its getter returns a value and SQL NULL when it
 * returns null, and the distance is bound as a long. createQuery supplies the SQL text, and its
 * placeholder order from venueName through displayName fixes the indexes 1 to 8 that bind uses, so
 * the two must change together. Both methods also advance the static counters sequence and guard,
 * which every instance and every call shares, and the parity of those counters decides whether the
 * guarded failing blocks run.
 */
package o;

import androidx.sqlite.db.SupportSQLiteStatement;
import sg.zentanix.model.SafeEntryQueryResponseVenueFavItem;

final class SafeEntryFavVenueInsertionAdapter extends InsertionAdapter {
    // Counters advanced by the arithmetic around each bind; their parity picks some of the branches taken.
    private static int sequence = 1;
    private static int guard;

    SafeEntryFavVenueInsertionAdapter(Database database) {
        super(database);
    }

    /**
     * Casts entity to the venue item after guard is updated, so an entity of any other type throws
     * ClassCastException before any column is bound.
     */
    @Override
    public final void bind(SupportSQLiteStatement statement, Object entity) {
        try {
            int start = sequence;
            // ((a | b) << 1) - (a ^ b) equals a + b, so mixed is sequence + 111; on a first call
            // this gives 112, guard becomes 112, and the even sum skips the block below.
            int mixed = ((start | 111) << 1) - (start ^ 111);
            guard = mixed % 128;
            SafeEntryQueryResponseVenueFavItem safeEntryQueryResponseVenueFavItem = (SafeEntryQueryResponseVenueFavItem) entity;
            if (mixed % 2 != 0) {
                // Reads the venue name, then fails with an ArithmeticException.
                safeEntryQueryResponseVenueFavItem.getVenueName();
                int failure = 35 / 0;
            }
            // Index 1 is venueName, and a null value binds SQL NULL instead of calling bindString.
            if (!(safeEntryQueryResponseVenueFavItem.getVenueName() == null)) {
                statement.bindString(1, safeEntryQueryResponseVenueFavItem.getVenueName());
                // Adds 75 to guard to update sequence; after the first call's guard of 112 this
                // gives 187, so sequence becomes 59.
                int next = guard + 75;
                sequence = next % 128;
                int parity = next % 2;
            } else {
                statement.bindNull(1);
                int current = guard;
                // (x ^ 81) + ((x & 81) << 1) is x + 81, the same plain sum that the other bitwise
                // forms in this method compute.
                int next = (current ^ 81) + ((current & 81) << 1);
                sequence = next % 128;
                int parity = next % 2;
            }
            // appId goes to index 2; this branch tests for null first, but the mapping to NULL or
            // string is the same as for the other columns.
            if (safeEntryQueryResponseVenueFavItem.getAppId() == null) {
                int current = guard;
                int next = (current & 111) + (current | 111);
                sequence = next % 128;
                int parity = next % 2;
                statement.bindNull(2);
                int following = sequence;
                int result = (((following | 116) << 1) - (following ^ 116)) - 1;
                guard = result % 128;
                int resultParity = result % 2;
            } else {
                statement.bindString(2, safeEntryQueryResponseVenueFavItem.getAppId());
                int current = sequence;
                int next = (current & 97) + (current | 97);
                guard = next % 128;
                int parity = next % 2;
            }
            if (!(safeEntryQueryResponseVenueFavItem.getTenantId() == null)) {
                statement.bindString(3, safeEntryQueryResponseVenueFavItem.getTenantId());
                int current = sequence;
                int next = ((current ^ 92) + ((current & 92) << 1)) - 1;
                guard = next % 128;
                int parity = next % 2;
            } else {
                int current = sequence;
                int next = ((current | 125) << 1) - (current ^ 125);
                guard = next % 128;
                int parity = next % 2;
                statement.bindNull(3);
                int following = guard;
                int result = ((following ^ 90) + ((following & 90) << 1)) - 1;
                sequence = result % 128;
                int resultParity = result % 2;
            }
            if (!(safeEntryQueryResponseVenueFavItem.getPostalCode() == null)) {
                statement.bindString(4, safeEntryQueryResponseVenueFavItem.getPostalCode());
                int current = sequence;
                int next = (current ^ 21) + ((current & 21) << 1);
                guard = next % 128;
                int parity = next % 2;
            } else {
                int next = guard + 51;
                sequence = next % 128;
                int parity = next % 2;
                statement.bindNull(4);
                int result = (sequence + 86) - 1;
                guard = result % 128;
                int resultParity = result % 2;
            }
            if (!(safeEntryQueryResponseVenueFavItem.getAddress() == null)) {
                statement.bindString(5, safeEntryQueryResponseVenueFavItem.getAddress());
                int current = sequence;
                int low = current & 67;
                int next = low + (current | 67);
                guard = next % 128;
                int parity = next % 2;
            } else {
                int current = sequence;
                int next = (current & 111) + (current | 111);
                guard = next % 128;
                // Both parities bind NULL at index 5, so only the update to guard differs from the
                // other null branches.
                if (next % 2 != 0) {
                    statement.bindNull(5);
                } else {
                    statement.bindNull(5);
                }
            }
            if (safeEntryQueryResponseVenueFavItem.getTenantName() == null) {
                int current = sequence;
                int next = (current ^ 89) + ((current & 89) << 1);
                guard = next % 128;
                int parity = next % 2;
                statement.bindNull(6);
                int following = guard;
                int result = (following ^ 33) + ((following & 33) << 1);
                sequence = result % 128;
                int resultParity = result % 2;
            } else {
                statement.bindString(6, safeEntryQueryResponseVenueFavItem.getTenantName());
                int current = guard;
                int next = (current & 89) + (current | 89);
                sequence = next % 128;
                int parity = next % 2;
            }
            // distance is bound at index 7 with no null check, since it goes straight to bindLong.
            statement.bindLong(7, safeEntryQueryResponseVenueFavItem.getDistance());
            int distanceSeed = sequence;
            int distanceMixed = (distanceSeed & 123) + (distanceSeed | 123);
            guard = distanceMixed % 128;
            // distanceMixed is sequence + 123, and an odd sum runs the failing block before index
            // 8 is bound.
            if (distanceMixed % 2 != 0) {
                // Reads the display name, then fails with an ArithmeticException.
                safeEntryQueryResponseVenueFavItem.getDisplayName();
                int failure = 97 / 0;
            }
            // The ternary yields '\'' only for a non-null display name, so this branch binds it at
            // index 8 and returns early, while the null case falls through to bindNull.
            if ((safeEntryQueryResponseVenueFavItem.getDisplayName() == null ? '>' : '\'') == '\'') {
                statement.bindString(8, safeEntryQueryResponseVenueFavItem.getDisplayName());
                int current = sequence;
                int next = (current ^ 95) + ((current & 95) << 1);
                guard = next % 128;
                int parity = next % 2;
                return;
            }
            statement.bindNull(8);
            int last = guard;
            int lastMixed = (((last | 60) << 1) - (last ^ 60)) - 1;
            sequence = lastMixed % 128;
            int lastParity = lastMixed % 2;
        } catch (Exception e) {
            // Rethrows the caught exception unchanged, so callers see cast and bind failures as
            // they were thrown.
            throw e;
        }
    }

    @Override
    public final String createQuery() {
        int start = guard;
        // (x & 93) + (x | 93) is x + 93; if no bind has run yet, guard is 0, the sum 93 is odd and
        // skips the block, and guard then ends at (93 + 91) % 128 = 56.
        int mixed = (start & 93) + (start | 93);
        sequence = mixed % 128;
        if (mixed % 2 == 0) {
            // Fails with an ArithmeticException.
            int failure = 47 / 0;
        }
        int next = sequence;
        int result = (next ^ 91) + ((next & 91) << 1);
        guard = result % 128;
        int parity = result % 2;
        // The column order here sets placeholder indexes 1 to 8 for bind, and OR REPLACE makes
        // SQLite replace a row that conflicts on a unique or primary key instead of rejecting the
        // insert.
        return "INSERT OR REPLACE INTO `SafeEntryCheckInFavVenues` (`venueName`,`appId`,`tenantId`,`postalCode`,`address`,`tenantName`,`distance`,`displayName`) VALUES (?,?,?,?,?,?,?,?)";
    }
}
