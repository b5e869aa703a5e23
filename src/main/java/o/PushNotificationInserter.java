/*
 * Binds a PushNotificationMsg onto the INSERT OR REPLACE statement returned by createQuery(), one
 * value for each of the statement's eleven placeholders. EntityInsertionAdapter takes the SQL from
 * createQuery() and calls bind() for each entity before executing, and InsertCallable reaches it
 * through insertAndReturnId. Null strings and bytes become SQL NULL, the consumed flag becomes 1
 * or 0, and the timestamp and notification id become longs. With OR REPLACE, a row that conflicts
 * on a unique or primary key is replaced rather than causing a failure.
 */
package o;

import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.sqlite.db.SupportSQLiteStatement;

import sg.zentanix.model.PushNotificationMsg;

final class PushNotificationInserter extends EntityInsertionAdapter {
    // Counters whose parity selects between equivalent code paths
    private static int seed = 1;
    private static int state;

    PushNotificationInserter(RoomDatabase constrain) {
        super(constrain);
    }

    /**
     * Statement slots are 1-based and follow the column list in createQuery(): messageId 1 through
     * notificationId 11.
     */
    @Override
    public final void bind(SupportSQLiteStatement supportSQLiteStatement, Object entity) {
        int i = seed + 29;
        state = i % 128;
        int i2 = i % 2;
        // The entity must be a PushNotificationMsg, or the cast throws ClassCastException before
        // anything is bound.
        PushNotificationMsg pushNotificationMsg = (PushNotificationMsg) entity;
        // messageId goes in slot 1. A null becomes NULL rather than an empty string.
        if (pushNotificationMsg.getMessageId() == null) {
            int i3 = ((state | 123) << 1) - (state ^ 123);
            seed = i3 % 128;
            if (i3 % 2 != 0) {
                supportSQLiteStatement.bindNull(1);
            } else {
                supportSQLiteStatement.bindNull(0);
            }
            int i4 = (seed & 72) + (seed | 72) - 1;
            state = i4 % 128;
            int i5 = i4 % 2;
        } else {
            supportSQLiteStatement.bindString(1, pushNotificationMsg.getMessageId());
            int i6 = (state ^ 43) + ((state & 43) << 1);
            seed = i6 % 128;
            int i7 = i6 % 2;
        }
        // messageType goes in slot 2.
        if (pushNotificationMsg.getMessageType() != null) {
            supportSQLiteStatement.bindString(2, pushNotificationMsg.getMessageType());
            int i8 = (state & 27) + (state | 27);
            seed = i8 % 128;
            int i9 = i8 % 2;
        } else {
            int i10 = (seed ^ 39) + ((seed & 39) << 1);
            state = i10 % 128;
            int i11 = i10 % 2;
            supportSQLiteStatement.bindNull(2);
            int i12 = (seed ^ 35) + ((seed & 35) << 1);
            state = i12 % 128;
            int i13 = i12 % 2;
        }
        // notifyMsgFlag goes in slot 3.
        if (pushNotificationMsg.getNotifyMsgFlag() != null) {
            supportSQLiteStatement.bindString(3, pushNotificationMsg.getNotifyMsgFlag());
            int i14 = (state & 43) + (state | 43);
            seed = i14 % 128;
            int i15 = i14 % 2;
        } else {
            int i16 = (seed ^ 15) + ((seed & 15) << 1);
            state = i16 % 128;
            if (i16 % 2 == 0) {
                supportSQLiteStatement.bindNull(3);
            } else {
                supportSQLiteStatement.bindNull(2);
            }
        }
        // notifyMsg goes in slot 4. For example, a message with a null notifyMsg stores NULL here
        // while the other slots keep their values.
        if (pushNotificationMsg.getNotifyMsg() == null) {
            int i17 = state + 77;
            seed = i17 % 128;
            int i18 = i17 % 2;
            supportSQLiteStatement.bindNull(4);
            int i19 = ((seed | 85) << 1) - (seed ^ 85);
            state = i19 % 128;
            int i20 = i19 % 2;
        } else {
            supportSQLiteStatement.bindString(4, pushNotificationMsg.getNotifyMsg());
            int i21 = ((state | 77) << 1) - (state ^ 77);
            seed = i21 % 128;
            int i22 = i21 % 2;
        }
        // msgFlag goes in slot 5.
        if (pushNotificationMsg.getMsgFlag() == null) {
            int i23 = ((seed | 50) << 1) - (seed ^ 50) - 1;
            state = i23 % 128;
            if (i23 % 2 == 0) {
                supportSQLiteStatement.bindNull(5);
            } else {
                supportSQLiteStatement.bindNull(2);
            }
            int i24 = (state ^ 35) + ((state & 35) << 1);
            seed = i24 % 128;
            int i25 = i24 % 2;
        } else {
            supportSQLiteStatement.bindString(5, pushNotificationMsg.getMsgFlag());
            int i26 = (seed ^ 97) + ((seed & 97) << 1);
            state = i26 % 128;
            int i27 = i26 % 2;
        }
        // passType goes in slot 6.
        if (pushNotificationMsg.getPassType() == null) {
            int i28 = (state ^ 117) + ((state & 117) << 1);
            seed = i28 % 128;
            int i29 = i28 % 2;
            supportSQLiteStatement.bindNull(6);
            int i30 = (state ^ 55) + ((state & 55) << 1);
            seed = i30 % 128;
            int i31 = i30 % 2;
        } else {
            supportSQLiteStatement.bindString(6, pushNotificationMsg.getPassType());
            int i32 = (seed ^ 39) + ((seed & 39) << 1);
            state = i32 % 128;
            int i33 = i32 % 2;
        }
        // notifyMsgBytes is the only blob column and goes in slot 7.
        if (pushNotificationMsg.getNotifyMsgBytes() == null) {
            int i34 = (seed & 55) + (seed | 55);
            state = i34 % 128;
            if (i34 % 2 != 0) {
                supportSQLiteStatement.bindNull(29);
            } else {
                supportSQLiteStatement.bindNull(7);
            }
        } else {
            supportSQLiteStatement.bindBlob(7, pushNotificationMsg.getNotifyMsgBytes());
            int i35 = ((seed | 106) << 1) - (seed ^ 106) - 1;
            state = i35 % 128;
            int i36 = i35 % 2;
        }
        // dataToBeSigned goes in slot 8.
        if (pushNotificationMsg.getDataToBeSigned() == null) {
            int i37 = (state ^ 17) + ((state & 17) << 1);
            seed = i37 % 128;
            if (i37 % 2 != 0) {
                supportSQLiteStatement.bindNull(8);
            } else {
                supportSQLiteStatement.bindNull(95);
            }
            int i38 = (seed & 91) + (seed | 91);
            state = i38 % 128;
            int i39 = i38 % 2;
        } else {
            supportSQLiteStatement.bindString(8, pushNotificationMsg.getDataToBeSigned());
            int i40 = (seed ^ 109) + ((seed & 109) << 1);
            state = i40 % 128;
            int i41 = i40 % 2;
        }
        // SQLite has no boolean type, so consumed is stored in slot 9 as 1 for true and 0 for
        // false.
        supportSQLiteStatement.bindLong(9, pushNotificationMsg.getConsumed() ? 1L : 0L);
        int i42 = (state ^ 113) + ((state & 113) << 1);
        seed = i42 % 128;
        int index;
        if (i42 % 2 != 0) {
            // timeStamp takes slot 10, which leaves slot 11 for notificationId.
            supportSQLiteStatement.bindLong(10, pushNotificationMsg.getTimeStamp());
            index = 11;
        } else {
            supportSQLiteStatement.bindLong(8, pushNotificationMsg.getTimeStamp());
            index = 30;
        }
        int i43 = (state & 115) + (state | 115);
        seed = i43 % 128;
        int i44 = i43 % 2;
        // notificationId is bound last, completing all eleven slots.
        supportSQLiteStatement.bindLong(index, pushNotificationMsg.getNotificationId());
        int i45 = (seed ^ 35) + ((seed & 35) << 1);
        state = i45 % 128;
        int i46 = i45 % 2;
    }

    /**
     * The column order and placeholder count here must stay matched with the slot numbers used in
     * bind().
     */
    @Override
    public final String createQuery() {
        int i = ((seed | 3) << 1) - (seed ^ 3);
        state = i % 128;
        int i2 = i % 2;
        int i3 = (seed ^ 85) + ((seed & 85) << 1);
        state = i3 % 128;
        if (i3 % 2 != 0) {
            int i4 = 60 / 0;
        }
        return "INSERT OR REPLACE INTO `PushNotificationMsg` (`messageId`,`messageType`,`notifyMsgFlag`,`notifyMsg`,`msgFlag`,`passType`,`notifyMsgBytes`,`dataToBeSigned`,`consumed`,`timeStamp`,`notificationId`) VALUES (?,?,?,?,?,?,?,?,?,?,?)";
    }
}
