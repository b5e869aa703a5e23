/*
 * Binds a SafeEntryQueryResponseVenueItem into the insert statement that createQuery supplies for
 * the SafeEntryCheckInVenues table, so the InsertionAdapter base can write venue check-ins.
 * createQuery returns SQL with eleven placeholders, and bind fills them in column order from the
 * item's getters. Both methods also advance the static phase and step counters, which every
 * instance shares and which the modulo keeps within 0..127.
 */
package o;

import androidx.sqlite.db.SupportSQLiteStatement;
import sg.zentanix.model.SafeEntryQueryResponseVenueItem;

final class CheckInVenueBinder extends InsertionAdapter {
    // Rolling counters; their parity selects some of the branches below.
    private static int phase = 0;
    private static int step = 1;

    CheckInVenueBinder(SqlDatabase database) {
        super(database);
    }

    @Override
    public final void bind(SupportSQLiteStatement supportSQLiteStatement, Object obj) {
        // With phase at its start value 0, i is 119 and step becomes 119, so the odd i bypasses
        // the block that follows.
        int i = phase + 119;
        step = i % 128;
        SafeEntryQueryResponseVenueItem safeEntryQueryResponseVenueItem = (SafeEntryQueryResponseVenueItem) obj;
        if (i % 2 == 0) {
            safeEntryQueryResponseVenueItem.getVenueName();
            Object obj2 = null;
            obj2.hashCode();
        }
        // A nullable text field binds its string when present and SQL NULL otherwise, so a missing
        // value is stored as NULL rather than left unbound; each index matches the field's
        // position in createQuery's column list, with venueName at 1.
        if (safeEntryQueryResponseVenueItem.getVenueName() != null) {
            supportSQLiteStatement.bindString(1, safeEntryQueryResponseVenueItem.getVenueName());
            phase = (step + 3) % 128;
        } else {
            supportSQLiteStatement.bindNull(1);
            step = (phase + 7) % 128;
        }
        if (safeEntryQueryResponseVenueItem.getAppId() == null) {
            int i2 = step + 53;
            phase = i2 % 128;
            if (i2 % 2 != 0) {
                supportSQLiteStatement.bindNull(4);
            } else {
                supportSQLiteStatement.bindNull(2);
            }
            phase = (step + 39) % 128;
        } else {
            supportSQLiteStatement.bindString(2, safeEntryQueryResponseVenueItem.getAppId());
            phase = (step + 119) % 128;
        }
        if (safeEntryQueryResponseVenueItem.getTenantId() == null) {
            phase = (step + 25) % 128;
            supportSQLiteStatement.bindNull(3);
            phase = (step + 81) % 128;
        } else {
            supportSQLiteStatement.bindString(3, safeEntryQueryResponseVenueItem.getTenantId());
            step = (phase + 115) % 128;
        }
        if (safeEntryQueryResponseVenueItem.getPostalCode() != null) {
            supportSQLiteStatement.bindString(4, safeEntryQueryResponseVenueItem.getPostalCode());
            phase = (step + 37) % 128;
        } else {
            step = (phase + 67) % 128;
            supportSQLiteStatement.bindNull(4);
            phase = (step + 21) % 128;
        }
        if (safeEntryQueryResponseVenueItem.getAddress() != null) {
            supportSQLiteStatement.bindString(5, safeEntryQueryResponseVenueItem.getAddress());
            step = (phase + 121) % 128;
        } else {
            phase = (step + 57) % 128;
            supportSQLiteStatement.bindNull(5);
            step = (phase + 41) % 128;
        }
        if (safeEntryQueryResponseVenueItem.getTenantName() != null) {
            supportSQLiteStatement.bindString(6, safeEntryQueryResponseVenueItem.getTenantName());
            step = (phase + 7) % 128;
        } else {
            phase = (step + 73) % 128;
            supportSQLiteStatement.bindNull(6);
            phase = (step + 121) % 128;
        }
        // distance and count go in as longs at placeholders 7 and 8 with no null branch, and
        // checkInTime is bound the same way at 10 further down.
        supportSQLiteStatement.bindLong(7, safeEntryQueryResponseVenueItem.getDistance());
        int i3 = step + 45;
        phase = i3 % 128;
        supportSQLiteStatement.bindLong(8, safeEntryQueryResponseVenueItem.getCount());
        if (i3 % 2 != 0) {
            safeEntryQueryResponseVenueItem.getSource();
            Object[] obj3 = null;
            int length = obj3.length;
        }
        if (safeEntryQueryResponseVenueItem.getSource() != null) {
            supportSQLiteStatement.bindString(9, safeEntryQueryResponseVenueItem.getSource());
            step = (phase + 43) % 128;
        } else {
            step = (phase + 53) % 128;
            supportSQLiteStatement.bindNull(9);
            step = (phase + 35) % 128;
        }
        supportSQLiteStatement.bindLong(10, safeEntryQueryResponseVenueItem.getCheckInTime());
        Converters converters = Converters.INSTANCE;
        step = (phase + 73) % 128;
        // groupSubs is converted to a string by Converters.fromGroupSubs before it is bound at
        // placeholder 11. When the converter returns null, the method returns right after the
        // branch below. Nothing is left unbound because 11 is the last placeholder.
        String groupSubs = Converters.fromGroupSubs(safeEntryQueryResponseVenueItem.getGroupSubs());
        if (groupSubs == null) {
            int i4 = step + 35;
            phase = i4 % 128;
            if (i4 % 2 == 0) {
                supportSQLiteStatement.bindNull(11);
            } else {
                supportSQLiteStatement.bindNull(21);
            }
            return;
        }
        supportSQLiteStatement.bindString(11, groupSubs);
        int i5 = step + 75;
        phase = i5 % 128;
        if (i5 % 2 != 0) {
            Object[] obj4 = null;
            int length2 = obj4.length;
        }
    }

    @Override
    public final String createQuery() {
        // The counters move on each call, but the returned SQL never changes. INSERT OR REPLACE
        // makes SQLite replace an existing row that conflicts on a unique or primary key instead
        // of failing the insert.
        phase = (step + 53) % 128;
        phase = (step + 125) % 128;
        return "INSERT OR REPLACE INTO `SafeEntryCheckInVenues` (`venueName`,`appId`,`tenantId`,`postalCode`,`address`,`tenantName`,`distance`,`count`,`source`,`checkInTime`,`groupSubs`) VALUES (?,?,?,?,?,?,?,?,?,?,?)";
    }
}
