/*
 * Binds a PushNotificationMsg onto an UPDATE OR ABORT statement that rewrites all eleven columns
 * of the row whose messageId matches. Slots 1 to 11 follow the same column order as the insert,
 * and slot 12 holds the WHERE key. EntityDeletionOrUpdateAdapter takes the SQL from createQuery()
 * and calls bind() for each entity. With OR ABORT, a constraint violation stops the statement with
 * an error.
 */
package o;

import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.RoomDatabase;
import androidx.sqlite.db.SupportSQLiteStatement;

import sg.zentanix.model.PushNotificationMsg;

final class PushNotificationUpdater extends EntityDeletionOrUpdateAdapter {

    // Counters whose parity selects between equivalent code paths
    private static int state;
    private static int seed = 1;

    PushNotificationUpdater(RoomDatabase constrain) {
        super(constrain);
    }

    /**
     * messageId is read twice: once as the new value in slot 1 and once as the lookup key in slot
     * 12.
     */
    @Override
    public final void bind(SupportSQLiteStatement supportSQLiteStatement, Object entity) {
        // (seed & 63) + (seed | 63) equals seed + 63, so with seed 1 this is 64, and state becomes
        // 64.
        int i = (seed & 63) + (seed | 63);
        state = i % 128;
        // The entity must be a PushNotificationMsg, or the cast throws.
        PushNotificationMsg pushNotificationMsg = (PushNotificationMsg) entity;
        String messageId = pushNotificationMsg.getMessageId();
        if (i % 2 != 0) {
            Object[] objArr = null;
            int length = objArr.length;
        }
        // Slot 1 holds the new messageId. When taken from the same object as the key, the column
        // is rewritten to its current value.
        if (messageId == null) {
            supportSQLiteStatement.bindNull(1);
            int i2 = (state ^ 82) + ((state & 82) << 1) - 1;
            seed = i2 % 128;
            int i3 = i2 % 2;
        } else {
            supportSQLiteStatement.bindString(1, pushNotificationMsg.getMessageId());
            int i4 = ((seed | 10) << 1) - (seed ^ 10) - 1;
            state = i4 % 128;
            int i5 = i4 % 2;
        }
        // messageType goes in slot 2.
        if (pushNotificationMsg.getMessageType() != null) {
            supportSQLiteStatement.bindString(2, pushNotificationMsg.getMessageType());
            int i6 = seed + 109;
            state = i6 % 128;
            int i7 = i6 % 2;
        } else {
            int i8 = (seed ^ 5) + ((seed & 5) << 1);
            state = i8 % 128;
            int i9 = i8 % 2;
            supportSQLiteStatement.bindNull(2);
            int i10 = ((state | 21) << 1) - (state ^ 21);
            seed = i10 % 128;
            int i11 = i10 % 2;
        }
        // notifyMsgFlag goes in slot 3.
        if (pushNotificationMsg.getNotifyMsgFlag() != null) {
            supportSQLiteStatement.bindString(3, pushNotificationMsg.getNotifyMsgFlag());
            int i12 = state + 24 - 1;
            seed = i12 % 128;
            int i13 = i12 % 2;
        } else {
            int i14 = state + 69;
            seed = i14 % 128;
            if (i14 % 2 != 0) {
                supportSQLiteStatement.bindNull(3);
            } else {
                supportSQLiteStatement.bindNull(5);
            }
            int i15 = (seed ^ 93) + ((seed & 93) << 1);
            state = i15 % 128;
            int i16 = i15 % 2;
        }
        // notifyMsg goes in slot 4.
        if (pushNotificationMsg.getNotifyMsg() != null) {
            supportSQLiteStatement.bindString(4, pushNotificationMsg.getNotifyMsg());
            int i17 = (seed & 40) + (seed | 40) - 1;
            state = i17 % 128;
            int i18 = i17 % 2;
        } else {
            int i19 = (state & 37) + (state | 37);
            seed = i19 % 128;
            int i20 = i19 % 2;
            supportSQLiteStatement.bindNull(4);
            int i21 = (seed ^ 3) + ((seed & 3) << 1);
            state = i21 % 128;
            int i22 = i21 % 2;
        }
        // msgFlag goes in slot 5.
        if (pushNotificationMsg.getMsgFlag() == null) {
            int i23 = ((state | 85) << 1) - (state ^ 85);
            seed = i23 % 128;
            int i24 = i23 % 2;
            supportSQLiteStatement.bindNull(5);
            int i25 = state + 123;
            seed = i25 % 128;
            int i26 = i25 % 2;
        } else {
            supportSQLiteStatement.bindString(5, pushNotificationMsg.getMsgFlag());
            int i27 = (seed & 17) + (seed | 17);
            state = i27 % 128;
            int i28 = i27 % 2;
        }
        // passType goes in slot 6.
        if (pushNotificationMsg.getPassType() != null) {
            supportSQLiteStatement.bindString(6, pushNotificationMsg.getPassType());
            int i29 = seed + 13;
            state = i29 % 128;
            int i30 = i29 % 2;
        } else {
            int i31 = ((state | 69) << 1) - (state ^ 69);
            seed = i31 % 128;
            supportSQLiteStatement.bindNull(i31 % 2 == 0 ? 53 : 6);
            int i32 = (state & 57) + (state | 57);
            seed = i32 % 128;
            int i33 = i32 % 2;
        }
        // notifyMsgBytes goes in slot 7 as a blob.
        if (pushNotificationMsg.getNotifyMsgBytes() == null) {
            int i34 = (seed ^ 117) + ((seed & 117) << 1);
            state = i34 % 128;
            supportSQLiteStatement.bindNull(i34 % 2 != 0 ? 39 : 7);
            int i35 = (seed & 47) + (seed | 47);
            state = i35 % 128;
            int i36 = i35 % 2;
        } else {
            supportSQLiteStatement.bindBlob(7, pushNotificationMsg.getNotifyMsgBytes());
            int i37 = (seed & 73) + (seed | 73);
            state = i37 % 128;
            int i38 = i37 % 2;
        }
        // dataToBeSigned goes in slot 8.
        if (pushNotificationMsg.getDataToBeSigned() == null) {
            int i39 = ((state | 13) << 1) - (state ^ 13);
            seed = i39 % 128;
            int i40 = i39 % 2;
            supportSQLiteStatement.bindNull(8);
            int i41 = (seed ^ 99) + ((seed & 99) << 1);
            state = i41 % 128;
            int i42 = i41 % 2;
        } else {
            supportSQLiteStatement.bindString(8, pushNotificationMsg.getDataToBeSigned());
            int i43 = (state & 111) + (state | 111);
            seed = i43 % 128;
            int i44 = i43 % 2;
        }
        // consumed is stored in slot 9 as 1 or 0.
        supportSQLiteStatement.bindLong(9, pushNotificationMsg.getConsumed() ? 1L : 0L);
        int i45 = (state ^ 49) + ((state & 49) << 1);
        seed = i45 % 128;
        int i46 = i45 % 2;
        // timeStamp goes in slot 10.
        supportSQLiteStatement.bindLong(10, pushNotificationMsg.getTimeStamp());
        int i47 = (state & 24) + (state | 24) - 1;
        seed = i47 % 128;
        // notificationId goes in slot 11, which is the last SET column.
        supportSQLiteStatement.bindLong(i47 % 2 == 0 ? 61 : 11, pushNotificationMsg.getNotificationId());
        int i48 = (seed & 9) + (seed | 9);
        state = i48 % 128;
        int i49 = i48 % 2;
        // Slot 12 is the WHERE key. A null messageId binds NULL, and since `messageId = NULL` is
        // never true in SQL, no row is updated.
        if (pushNotificationMsg.getMessageId() == null) {
            int i50 = (state & 37) + (state | 37);
            seed = i50 % 128;
            int i51 = i50 % 2;
            supportSQLiteStatement.bindNull(12);
            int i52 = (seed & 123) + (seed | 123);
            state = i52 % 128;
            if (i52 % 2 != 0) {
                Object obj = null;
                obj.hashCode();
            }
            return;
        }
        // A non-null key selects the single row whose messageId equals this message's id.
        supportSQLiteStatement.bindString(12, pushNotificationMsg.getMessageId());
        int i53 = (state ^ 19) + ((state & 19) << 1);
        seed = i53 % 128;
        int i54 = i53 % 2;
    }

    /**
     * Twelve placeholders: eleven SET values and then the WHERE key. The SET order must match
     * bind().
     */
    @Override
    public final String createQuery() {
        int i = (state ^ 19) + ((state & 19) << 1);
        seed = i % 128;
        if (i % 2 == 0) {
            Object obj = null;
            obj.hashCode();
        }
        int i2 = ((seed | 49) << 1) - (seed ^ 49);
        state = i2 % 128;
        int i3 = i2 % 2;
        return "UPDATE OR ABORT `PushNotificationMsg` SET `messageId` = ?,`messageType` = ?,`notifyMsgFlag` = ?,`notifyMsg` = ?,`msgFlag` = ?,`passType` = ?,`notifyMsgBytes` = ?,`dataToBeSigned` = ?,`consumed` = ?,`timeStamp` = ?,`notificationId` = ? WHERE `messageId` = ?";
    }
}
