/*
 * Builds the SQL for writing a logging entry into the LoggingData table and fills its nine
 * positional parameters from one entry, in column order: timestamp, errorName, message, ffid,
 * appState, appBuild, appPackage, appVersion, deviceInfo. Room uses createQuery to compile the
 * statement and bind to populate it for each entry. INSERT OR REPLACE makes a row that breaks a
 * uniqueness constraint replace the existing row instead of failing. Both methods also step two
 * static counters, which are shared by every instance and every call.
 */
package sg.zentanix.logging.db;

import androidx.sqlite.db.SupportSQLiteStatement;

import androidx.room.RoomDatabase;
import androidx.room.EntityInsertionAdapter;

class PersistentLoggingInsertionAdapter extends EntityInsertionAdapter<PersistentLoggingEntry> {
    /**
     * Shared by all instances; each update reduces a sum with % 128, and since Java's remainder
     * keeps the sign, stored values fall in -127..127.
     */
    private static int lastState;
    private static int nextState = 1;

    final PersistentLoggingDao_Impl dao;

    PersistentLoggingInsertionAdapter(PersistentLoggingDao_Impl hVar, RoomDatabase hdu) {
        // The database goes to the superclass, which compiles the statement from createQuery.
        super(hdu);
        this.dao = hVar;
    }

    @Override
    public String createQuery() {
        Object obj = null;
        // Trace: with nextState at its initial 1, i2 is 126 and lastState becomes 126.
        int i2 = (nextState + 126) - 1;
        lastState = i2 % 128;
        if (i2 % 2 != 0) {
            obj.hashCode();
        }
        int i3 = lastState;
        // (x & 90) + (x | 90) equals x + 90, so i4 is lastState + 89; from 126 that is 215,
        // nextState becomes 87, and 215 is odd, so the first return is taken.
        int i4 = (((i3 & 90) + (i3 | 90)) - 0) - 1;
        nextState = i4 % 128;
        if (i4 % 2 != 0) {
            // The nine placeholders are filled by bind as indexes 1 to 9, matching this column
            // list.
            return "INSERT OR REPLACE INTO `LoggingData` (`timestamp`,`errorName`,`message`,`ffid`,`appState`,`appBuild`,`appPackage`,`appVersion`,`deviceInfo`) VALUES (?,?,?,?,?,?,?,?,?)";
        }
        int i5 = 58 / 0;
        return "INSERT OR REPLACE INTO `LoggingData` (`timestamp`,`errorName`,`message`,`ffid`,`appState`,`appBuild`,`appPackage`,`appVersion`,`deviceInfo`) VALUES (?,?,?,?,?,?,?,?,?)";
    }

    @Override
    public void bind(SupportSQLiteStatement supportSQLiteStatement, PersistentLoggingEntry persistentLoggingEntry) {
        SupportSQLiteStatement supportSQLiteStatement2 = supportSQLiteStatement;
        PersistentLoggingEntry persistentLoggingEntry2 = persistentLoggingEntry;
        Object obj = null;
        int i2 = lastState;
        // (x ^ 86) + ((x & 86) << 1) equals x + 86, so i3 is lastState + 85.
        int i3 = ((i2 ^ 86) + ((i2 & 86) << 1)) - 1;
        nextState = i3 % 128;
        int i4 = i3 % 2;
        // Read as a long, so unlike the text fields it has no null branch.
        long timestamp = persistentLoggingEntry2.timestamp;
        int i5 = lastState;
        // Through i8 this computes lastState + 81, because twice (x | 81) minus (x ^ 81) equals x
        // + 81.
        int i6 = ((i5 ^ 81) | (i5 & 81)) << 1;
        int i7 = -(((~i5) & 81) | (i5 & (~81)));
        int i8 = (i6 & i7) + (i7 | i6);
        nextState = i8 % 128;
        supportSQLiteStatement2.bindLong(1, timestamp);
        if (i8 % 2 == 0) {
            int i9 = 32 / 0;
        }
        // Each text field follows this pattern: bindString when it has a value, bindNull
        // otherwise, so the column stores SQL NULL.
        if (!(persistentLoggingEntry2.errorName == null)) {
            supportSQLiteStatement2.bindString(2, persistentLoggingEntry2.errorName);
            int i10 = lastState;
            int i11 = (i10 ^ 123) + ((i10 & 123) << 1);
            nextState = i11 % 128;
            int i12 = i11 % 2;
        } else {
            supportSQLiteStatement2.bindNull(2);
            int i10 = lastState;
            int i11 = i10 & 77;
            int i12 = i11 + ((i10 ^ 77) | i11);
            nextState = i12 % 128;
            int i13 = i12 % 2;
        }
        int i14;
        if (persistentLoggingEntry2.message == null) {
            int i15 = lastState;
            int i16 = i15 ^ 117;
            int i17 = (i15 & 117) << 1;
            int i18 = (i16 ^ i17) + ((i17 & i16) << 1);
            nextState = i18 % 128;
            int i19 = i18 % 2;
            supportSQLiteStatement2.bindNull(3);
            int i20 = lastState;
            i14 = ((((i20 | 24) << 1) - (i20 ^ 24)) - 0) - 1;
            nextState = i14 % 128;
        } else {
            supportSQLiteStatement2.bindString(3, persistentLoggingEntry2.message);
            int i15 = nextState;
            // (x & 29) + (x | 29) is x + 29; this branch stores into lastState while the null
            // branch stores into nextState, so which counter moves depends on whether message is
            // null.
            i14 = (i15 & 29) + (i15 | 29);
            lastState = i14 % 128;
        }
        int i21 = i14 % 2;
        if (!(persistentLoggingEntry2.ffid == null)) {
            supportSQLiteStatement2.bindString(4, persistentLoggingEntry2.ffid);
            int i22 = nextState;
            int i23 = ((i22 & (~35)) | ((~i22) & 35)) + ((i22 & 35) << 1);
            lastState = i23 % 128;
            int i24 = i23 % 2;
        } else {
            int i22 = nextState + 125;
            lastState = i22 % 128;
            if (i22 % 2 != 0) {
                supportSQLiteStatement2.bindNull(2);
            } else {
                supportSQLiteStatement2.bindNull(4);
            }
        }
        if (persistentLoggingEntry2.appState == null) {
            int i25 = nextState;
            int i26 = (i25 ^ 93) + ((i25 & 93) << 1);
            lastState = i26 % 128;
            int i27 = i26 % 2;
            supportSQLiteStatement2.bindNull(5);
            int i28 = lastState;
            int i29 = i28 & 119;
            // (x | 119) & ~(x & 119) is x ^ 119, and subtracting ~y adds y + 1, so with the final
            // -1 the result is lastState + 119.
            int i30 = (((i28 | 119) & (~i29)) - (~(-(-(i29 << 1))))) - 1;
            nextState = i30 % 128;
            int i31 = i30 % 2;
        } else {
            supportSQLiteStatement2.bindString(5, persistentLoggingEntry2.appState);
            int i25 = lastState;
            int i26 = i25 | 39;
            int i27 = i26 << 1;
            int i28 = -((~(i25 & 39)) & i26);
            int i29 = ((i27 | i28) << 1) - (i28 ^ i27);
            nextState = i29 % 128;
            int i30 = i29 % 2;
        }
        if (!(persistentLoggingEntry2.appBuild == null)) {
            supportSQLiteStatement2.bindString(6, persistentLoggingEntry2.appBuild);
            int i32 = lastState;
            int i33 = (((i32 | 74) << 1) - (i32 ^ 74)) - 1;
            nextState = i33 % 128;
            int i34 = i33 % 2;
        } else {
            int i32 = nextState;
            int i33 = i32 & 125;
            int i34 = (i32 | 125) & (~i33);
            int i35 = i33 << 1;
            int i36 = (i34 & i35) + (i34 | i35);
            lastState = i36 % 128;
            int i37 = i36 % 2;
            supportSQLiteStatement2.bindNull(6);
            int i38 = lastState;
            int i39 = ((i38 & 1) - (~(-(-(i38 | 1))))) - 1;
            nextState = i39 % 128;
            int i40 = i39 % 2;
        }
        if (persistentLoggingEntry2.appPackage == null) {
            int i41 = (nextState + 93) - 1;
            // ~y + 2y equals y - 1, so lastState gets (nextState + 91) % 128; from nextState 10
            // that is 101.
            int i42 = (~i41) + ((i41 & (~0)) << 1);
            lastState = i42 % 128;
            supportSQLiteStatement2.bindNull(7);
        } else {
            supportSQLiteStatement2.bindString(7, persistentLoggingEntry2.appPackage);
            int i41 = nextState;
            int i42 = (i41 | 51) << 1;
            int i43 = -(((~i41) & 51) | (i41 & (~51)));
            int i44 = (i42 & i43) + (i43 | i42);
            lastState = i44 % 128;
            int i45 = i44 % 2;
        }
        if (!(persistentLoggingEntry2.appVersion == null)) {
            supportSQLiteStatement2.bindString(8, persistentLoggingEntry2.appVersion);
            int i46 = lastState;
            int i47 = i46 & 45;
            int i48 = (i47 - (~(-(-((i46 ^ 45) | i47))))) - 1;
            nextState = i48 % 128;
            int i49 = i48 % 2;
        } else {
            int i46 = lastState;
            int i47 = ((i46 ^ 19) | (i46 & 19)) << 1;
            int i48 = -(((~i46) & 19) | (i46 & (~19)));
            int i49 = (i47 ^ i48) + ((i48 & i47) << 1);
            nextState = i49 % 128;
            if (i49 % 2 != 0) {
                supportSQLiteStatement2.bindNull(8);
            } else {
                supportSQLiteStatement2.bindNull(19);
            }
        }
        // When deviceInfo is present the method returns right after binding it, skipping the final
        // counter update below.
        if (!(persistentLoggingEntry2.deviceInfo == null)) {
            supportSQLiteStatement2.bindString(9, persistentLoggingEntry2.deviceInfo);
            int i50 = lastState;
            int i51 = ((i50 ^ 27) - (~(-(-((i50 & 27) << 1))))) - 1;
            nextState = i51 % 128;
            int i52 = i51 % 2;
            return;
        }
        int i53 = lastState;
        // Same identity as earlier: this is lastState + 69.
        int i54 = (i53 ^ 69) + ((i53 & 69) << 1);
        nextState = i54 % 128;
        if (i54 % 2 != 0) {
            supportSQLiteStatement2.bindNull(9);
        } else {
            supportSQLiteStatement2.bindNull(117);
        }
        int i55 = lastState;
        int i56 = i55 ^ 55;
        int i57 = (i55 & 55) << 1;
        // i56 + i57 rebuilt from their OR and XOR, giving lastState + 55.
        int i58 = ((i56 | i57) << 1) - (i57 ^ i56);
        nextState = i58 % 128;
        if (i58 % 2 == 0) {
            obj.hashCode();
        }
    }
}
