/*
 * Binds an AuthenticationRequest to the sixteen placeholders of an INSERT OR REPLACE into the
 * AuthenticationRequest table, flattening its embedded notification data into the
 * notificationData_ columns. Room calls createQuery for the SQL and bind for each entity, and the
 * placeholder numbers in bind follow the column order of that SQL. Both methods also advance the
 * two static counters shared by every instance, and the parity of the mixed values chooses which
 * branch runs.
 */
package o;

import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;

import androidx.sqlite.db.SupportSQLiteStatement;
import sg.zentanix.core.model.AuthNotificationData;
import sg.zentanix.core.model.AuthenticationRequest;
import sg.zentanix.core.model.UsedDeviceInfo;

final class AuthenticationRequestInsertionAdapter extends EntityInsertionAdapter {
    // Scrambling counters; the parity of each mixed value picks between the regular and the decoy branch.
    private static int lastValue;
    /**
     * sequence starts at 1 and lastValue at 0; each update stores a value reduced modulo 128 into
     * one of them.
     */
    private static int sequence = 1;

    AuthenticationRequestInsertionAdapter(RoomDatabase roomDatabase) {
        super(roomDatabase);
    }

    @Override
    public final String createQuery() {
        int seq = sequence;
        // (seq ^ 0x19) + ((seq & 0x19) << 1) is seq + 25 written as xor plus carry; with seq = 1
        // this gives 24 + 2 = 26.
        int next = (seq ^ 0x19) + ((seq & 0x19) << 1);
        lastValue = next % 128;
        int last = lastValue;
        int low = last & 7;
        // high works out to last | 7, and the sum below is (last & 7) + (last | 7), which is last
        // + 7. With lastValue 26 this gives 2 + 31 = 33, which is odd, so the final return is
        // reached.
        int high = -(-(last ^ 7 | low));
        next = (low & high) + (high | low);
        sequence = next % 128;
        if ((next % 2 != 0 ? 0 : 1) != 0) {
            ((Object) null).hashCode();
            return "INSERT OR REPLACE INTO `AuthenticationRequest` (`timeStamp`,`messageId`,`messageType`,`dataToBeSigned`,`consumed`,`expired`,`qr`,`requestedDateTime`,`flags`,`url`,`notificationData_messageId`,`notificationData_used_device_info`,`notificationData_expiry_time`,`notificationData_agency_acronym`,`notificationData_requested_time`,`notificationData_eservice_name`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)";
        }
        // Sixteen placeholders, one per listed column. With INSERT OR REPLACE, SQLite deletes any
        // row that conflicts on a unique or primary key before inserting this one.
        return "INSERT OR REPLACE INTO `AuthenticationRequest` (`timeStamp`,`messageId`,`messageType`,`dataToBeSigned`,`consumed`,`expired`,`qr`,`requestedDateTime`,`flags`,`url`,`notificationData_messageId`,`notificationData_used_device_info`,`notificationData_expiry_time`,`notificationData_agency_acronym`,`notificationData_requested_time`,`notificationData_eservice_name`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)";
    }

    @Override
    public final void bind(SupportSQLiteStatement statement, Object entity) {
        int seq;
        int last;
        int next;
        int left;
        int right;
        int shifted;

        seq = sequence;
        next = (seq ^ 0x23) + ((seq & 0x23) << 1);
        lastValue = next % 128;
        // The entity is cast without a check, so passing any other type throws ClassCastException.
        AuthenticationRequest request = (AuthenticationRequest) entity;
        long timeStamp = request.getTimeStamp();
        seq = sequence;
        left = (seq | 0x51) << 1;
        right = -(seq ^ 0x51);
        next = (left & right) + (right | left);
        lastValue = next % 128;
        // Column 1 is timeStamp, bound straight from the long read above, so it is never NULL.
        statement.bindLong(1, timeStamp);
        // A present messageId goes to column 2; a null one takes the else branch, which moves
        // sequence before binding NULL.
        if ((request.getMessageId() == null ? 1 : 33) != 1) {
            statement.bindString(2, request.getMessageId());
            seq = sequence;
            // Adds 0x45 to sequence: -(-x) cancels, and subtracting ~x and then 1 adds x, leaving
            // (seq ^ 0x45) + 2 * (seq & 0x45).
            next = (seq & ~0x45 | ~seq & 0x45) - ~-(-((seq & 0x45) << 1)) - 1;
            lastValue = next % 128;
        } else {
            last = lastValue;
            left = (last ^ 0x75 | last & 0x75) << 1;
            right = -(~last & 0x75 | last & ~0x75);
            next = ((left | right) << 1) - (right ^ left);
            sequence = next % 128;
            if ((next % 2 == 0 ? 17 : 60) != 17) {
                statement.bindNull(2);
            } else {
                statement.bindNull(3);
            }
        }
        // messageType fills column 3 and dataToBeSigned column 4, using the same present-or-null
        // split.
        if ((request.getMessageType() == null ? 6 : 70) != 6) {
            statement.bindString(3, request.getMessageType());
            last = lastValue;
            next = (last ^ 0x4b) - ~((last & 0x4b) << 1) - 1;
            sequence = next % 128;
        } else {
            last = lastValue;
            next = ((last | 0x17) << 1) - (last ^ 0x17);
            sequence = next % 128;
            if ((next % 2 == 0 ? 22 : 47) != 22) {
                statement.bindNull(3);
            } else {
                statement.bindNull(5);
            }
        }
        if ((request.getDataToBeSigned() == null ? 11 : 22) != 11) {
            statement.bindString(4, request.getDataToBeSigned());
            seq = sequence;
            left = seq & 0x15;
            right = seq ^ 0x15 | left;
            next = ((left | right) << 1) - (right ^ left);
            lastValue = next % 128;
        } else {
            last = lastValue;
            shifted = (last ^ 0x32) + ((last & 0x32) << 1);
            next = ~shifted + ((shifted & ~0) << 1);
            sequence = next % 128;
            if ((next % 2 == 0 ? 0 : 1) != 1) {
                statement.bindNull(3);
            } else {
                statement.bindNull(4);
            }
        }
        // Booleans are stored as 1 or 0; consumed goes to column 5 and expired to column 6.
        statement.bindLong(5, (long) (request.getConsumed() ? 1 : 0));
        seq = sequence;
        next = ((seq | 0x65) << 1) - ~-(~seq & 0x65 | seq & ~0x65) - 1;
        lastValue = next % 128;
        if ((next % 2 != 0 ? 42 : 97) != 42) {
            statement.bindLong(6, (long) (request.getExpired() ? 1 : 0));
        } else {
            statement.bindLong(36, (long) (request.getExpired() ? 1 : 0));
        }
        last = lastValue;
        next = ((last ^ 0x1d | last & 0x1d) << 1) - (~last & 0x1d | last & ~0x1d);
        sequence = next % 128;
        // qr is bound as a long in column 7.
        statement.bindLong(7, request.getQr());
        last = lastValue;
        next = (last & 0x22) + (last | 0x22) - 0 - 1;
        sequence = next % 128;
        // flagsIndex carries the flags column out of the branch that binds requestedDateTime;
        // where that branch binds column 8, it sets 9, matching the SQL order.
        int flagsIndex;
        if ((next % 2 == 0 ? 0 : 1) != 0) {
            statement.bindLong(8, request.getRequestedDateTime());
            flagsIndex = 9;
        } else {
            statement.bindLong(80, request.getRequestedDateTime());
            flagsIndex = 39;
        }
        statement.bindLong(flagsIndex, request.getFlags());
        // url maps to column 10; when it is null, NULL is bound there instead.
        if ((request.getUrl() == null ? 21 : 63) != 21) {
            statement.bindString(10, request.getUrl());
            seq = sequence;
            next = (seq ^ 0x4f) + ((seq & 0x4f) << 1);
            lastValue = next % 128;
        } else {
            last = lastValue;
            next = ((last | 0x65) << 1) - (last ^ 0x65);
            sequence = next % 128;
            statement.bindNull(10);
            last = lastValue;
            left = last & 0x35;
            right = -(-(last ^ 0x35 | left));
            next = (left & right) + (right | left);
            sequence = next % 128;
        }
        // The embedded notification data fills columns 11 to 16. When it is absent, the first
        // branch binds NULL to those columns and returns early, so the code after it can read
        // notificationData's fields without a null check.
        AuthNotificationData notificationData = request.getNotification_data();
        if ((notificationData != null ? 49 : 62) != 49) {
            statement.bindNull(11);
            statement.bindNull(12);
            // sequence + 117 - 1 - 0 - 1 is simply sequence + 115.
            next = sequence + 117 - 1 - 0 - 1;
            lastValue = next % 128;
            if ((next % 2 != 0 ? 1 : 0) != 0) {
                statement.bindNull(97);
                statement.bindNull(50);
            } else {
                statement.bindNull(13);
                statement.bindNull(14);
            }
            seq = sequence;
            left = seq & 0x31;
            right = (seq | 0x31) & ~left;
            shifted = left << 1;
            next = ((right | shifted) << 1) - (right ^ shifted);
            lastValue = next % 128;
            statement.bindNull(15);
            statement.bindNull(16);
            seq = sequence;
            next = (seq ^ 0x39) + ((seq & 0x39) << 1);
            lastValue = next % 128;
            return;
        }
        seq = sequence;
        left = seq & 0x11;
        next = ((seq ^ 0x11 | left) << 1) - ((seq | 0x11) & ~left);
        lastValue = next % 128;
        // The notification's own messageId goes to column 11.
        if ((notificationData.messageId == null ? 1 : 0) != 0) {
            seq = sequence;
            next = (seq & 7) + (seq | 7);
            lastValue = next % 128;
            if ((next % 2 != 0 ? 0 : 1) != 0) {
                statement.bindNull(11);
            } else {
                statement.bindNull(47);
            }
            seq = sequence;
            left = seq & ~0x6d | ~seq & 0x6d;
            right = (seq & 0x6d) << 1;
            next = ((left | right) << 1) - (right ^ left);
            lastValue = next % 128;
        } else {
            statement.bindString(11, notificationData.messageId);
            seq = sequence;
            next = (seq & ~0x5f | ~seq & 0x5f) - ~((seq & 0x5f) << 1) - 1;
            lastValue = next % 128;
        }
        // used_device_info is stored as a JSON string made by the Moshi adapter held in
        // MoshiAdapters. A missing object leaves deviceInfoJson null, so the NULL path for column
        // 12 follows.
        UsedDeviceInfo usedDeviceInfo = notificationData.used_device_info;
        String deviceInfoJson;
        if ((usedDeviceInfo == null ? 0 : 1) != 1) {
            next = sequence + 56 - 1;
            lastValue = next % 128;
            if ((next % 2 != 0 ? 20 : 93) != 93) {
                deviceInfoJson = null;
                ((Object) null).hashCode();
            } else {
                deviceInfoJson = null;
            }
        } else {
            deviceInfoJson = MoshiAdapters.INSTANCE.getUsedDeviceInfoAdapter().toJson(usedDeviceInfo);
            seq = sequence;
            shifted = (seq ^ 0x1a) + ((seq & 0x1a) << 1);
            next = ~shifted + ((shifted & ~0) << 1);
            lastValue = next % 128;
            last = lastValue;
            right = last ^ 0x79;
            next = ((last & 0x79 | right) << 1) - ~-right - 1;
            sequence = next % 128;
        }
        if ((deviceInfoJson == null ? 76 : 55) != 76) {
            statement.bindString(12, deviceInfoJson);
            last = lastValue;
            shifted = ((last | 0x7a) << 1) - (last ^ 0x7a);
            next = (shifted & ~0) + (shifted | 0xffffffff);
            sequence = next % 128;
        } else {
            next = sequence + 52 - 1;
            lastValue = next % 128;
            if ((next % 2 != 0 ? 0 : 1) != 0) {
                statement.bindNull(12);
            } else {
                statement.bindNull(65);
            }
            seq = sequence;
            left = seq & ~0x43 | ~seq & 0x43;
            right = (seq & 0x43) << 1;
            next = (left & right) + (right | left);
            lastValue = next % 128;
        }
        // expiry_time is bound directly to column 13 from a field read without a null check.
        statement.bindLong(13, notificationData.expiry_time);
        // agency_acronym, requested_time and eservice_name fill columns 14, 15 and 16 in that
        // order, each bound as NULL when absent.
        if ((notificationData.agency_acronym != null ? 4 : 11) != 4) {
            next = lastValue + 13;
            sequence = next % 128;
            if ((next % 2 == 0 ? 1 : 0) != 0) {
                statement.bindNull(0);
            } else {
                statement.bindNull(14);
            }
            last = lastValue;
            next = (last ^ 0x7d) + ((last & 0x7d) << 1);
            sequence = next % 128;
        } else {
            statement.bindString(14, notificationData.agency_acronym);
            // (shifted & ~0) + (shifted | 0xffffffff) is shifted + (-1), so sequence becomes
            // lastValue + 1 modulo 128.
            shifted = lastValue + 2;
            next = (shifted & ~0) + (shifted | 0xffffffff);
            sequence = next % 128;
        }
        if ((notificationData.requested_time == null ? 1 : 0) == 0) {
            statement.bindString(15, notificationData.requested_time);
            seq = sequence;
            next = (seq & 0x53) + (seq | 0x53);
            lastValue = next % 128;
        } else {
            next = sequence + 61;
            lastValue = next % 128;
            statement.bindNull(15);
            shifted = lastValue + 26;
            next = ~shifted + ((shifted & ~0) << 1);
            sequence = next % 128;
        }
        // eservice_name is the column that ConsumeAuthenticationRequestQuery matches on; a present
        // value is bound to column 16, and the method returns.
        if ((notificationData.eservice_name == null ? 1 : 0) != 1) {
            statement.bindString(16, notificationData.eservice_name);
            last = lastValue;
            next = (last ^ 0x2d) + ((last & 0x2d) << 1);
            sequence = next % 128;
            return;
        }
        seq = sequence;
        left = seq & 0x1d;
        shifted = (seq ^ 0x1d | left) << 1;
        right = -((seq | 0x1d) & ~left);
        next = ((shifted | right) << 1) - (right ^ shifted);
        lastValue = next % 128;
        if ((next % 2 != 0 ? 1 : 0) != 1) {
            statement.bindNull(16);
            return;
        }
        statement.bindNull(58);
    }
}
