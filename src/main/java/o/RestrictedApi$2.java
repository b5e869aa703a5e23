/*
 * Writes a changed AuthenticationRequest back to its row through Room. createQuery supplies a
 * 17-placeholder UPDATE, and bind fills placeholders 1 to 16 from the entity's fields and
 * placeholder 17 with its messageId as the row key. Booleans are stored as 1 or 0, the embedded
 * notification data is flattened into six prefixed columns, and its device info is stored as Moshi
 * JSON. Two static counters, flowSeed and flowState, are read and rewritten on each call, so their
 * values carry over between calls and between instances.
 */
package o;

import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.RoomDatabase;
import androidx.sqlite.db.SupportSQLiteStatement;
import sg.zentanix.core.model.AuthNotificationData;
import sg.zentanix.core.model.AuthenticationRequest;
import sg.zentanix.core.model.UsedDeviceInfo;

final class RestrictedApi$2 extends EntityDeletionOrUpdateAdapter {
    /**
     * Shared by every instance and advanced by each bind and createQuery call; it starts at 1 when
     * the class loads.
     */
    private static int flowSeed = 1;
    private static int flowState;

    RestrictedApi$2(RoomDatabase database) {
        super(database);
    }

    @Override
    public final void bind(SupportSQLiteStatement supportSQLiteStatement, Object obj) {
        // Rolling counters steer the branches below; an unexpected parity binds a wrong index or throws.
        int step = flowSeed + 43;
        flowState = step % 128;
        // The adapter hands in the entity as Object; anything other than an AuthenticationRequest
        // fails this cast with ClassCastException.
        AuthenticationRequest authenticationRequest = (AuthenticationRequest) obj;
        // With the initial flowSeed of 1, step is 44, so the timestamp goes to placeholder 1.
        if (step % 2 == 0) {
            supportSQLiteStatement.bindLong(1, authenticationRequest.getTimeStamp());
        } else {
            supportSQLiteStatement.bindLong(0, authenticationRequest.getTimeStamp());
        }
        // Nullable text columns bind SQL NULL rather than passing null to bindString.
        if (authenticationRequest.getMessageId() != null) {
            supportSQLiteStatement.bindString(2, authenticationRequest.getMessageId());
            // Each field step rewrites one of the counters, so later parity checks depend on which
            // nullable fields were present.
            flowSeed = (flowState + 117) % 128;
        } else {
            flowSeed = (flowState + 13) % 128;
            supportSQLiteStatement.bindNull(2);
            flowState = (flowSeed + 107) % 128;
        }
        if (authenticationRequest.getMessageType() != null) {
            supportSQLiteStatement.bindString(3, authenticationRequest.getMessageType());
        } else {
            flowSeed = (flowState + 117) % 128;
            supportSQLiteStatement.bindNull(3);
            flowState = (flowSeed + 51) % 128;
        }
        if (authenticationRequest.getDataToBeSigned() == null) {
            step = flowSeed + 47;
            flowState = step % 128;
            if (step % 2 == 0) {
                supportSQLiteStatement.bindNull(4);
            } else {
                supportSQLiteStatement.bindNull(5);
            }
        } else {
            supportSQLiteStatement.bindString(4, authenticationRequest.getDataToBeSigned());
        }
        // SQLite has no boolean type, so consumed and expired are written as 1 or 0.
        long consumed = authenticationRequest.getConsumed() ? 1 : 0;
        flowState = (flowSeed + 77) % 128;
        supportSQLiteStatement.bindLong(5, consumed);
        long expired = authenticationRequest.getExpired() ? 1 : 0;
        step = flowSeed + 101;
        flowState = step % 128;
        if (step % 2 == 0) {
            supportSQLiteStatement.bindLong(6, expired);
        } else {
            supportSQLiteStatement.bindLong(95, expired);
        }
        supportSQLiteStatement.bindLong(7, authenticationRequest.getQr());
        flowSeed = (flowState + 7) % 128;
        supportSQLiteStatement.bindLong(8, authenticationRequest.getRequestedDateTime());
        step = flowState + 105;
        flowSeed = step % 128;
        supportSQLiteStatement.bindLong(step % 2 == 0 ? 113 : 9, authenticationRequest.getFlags());
        step = flowState + 45;
        flowSeed = step % 128;
        if (step % 2 == 0) {
            int trap = 9 / 0;
        }
        if (authenticationRequest.getUrl() == null) {
            step = flowSeed + 9;
            flowState = step % 128;
            if (step % 2 != 0) {
                supportSQLiteStatement.bindNull(120);
            } else {
                supportSQLiteStatement.bindNull(10);
            }
        } else {
            supportSQLiteStatement.bindString(10, authenticationRequest.getUrl());
            flowState = (flowSeed + 123) % 128;
        }
        // The embedded object maps to placeholders 11 to 16; a missing object leaves all six
        // columns NULL in the else branch.
        AuthNotificationData notificationData = authenticationRequest.getNotification_data();
        if (notificationData != null) {
            step = flowSeed + 19;
            flowState = step % 128;
            if (step % 2 != 0) {
                int length = ((Object[]) null).length;
            }
            // Each nullable notification field is checked separately, so a present object can
            // still leave individual columns NULL.
            if (notificationData.messageId != null) {
                supportSQLiteStatement.bindString(11, notificationData.messageId);
                flowSeed = (flowState + 87) % 128;
            } else {
                flowState = (flowSeed + 37) % 128;
                supportSQLiteStatement.bindNull(11);
                flowSeed = (flowState + 81) % 128;
            }
            UsedDeviceInfo usedDeviceInfo = notificationData.used_device_info;
            String json;
            if (usedDeviceInfo == null) {
                flowState = (flowSeed + 49) % 128;
                json = null;
            } else {
                // Device info is serialized to a JSON string with the shared Moshi adapter so it
                // fits one text column; a null object stays NULL.
                json = MoshiAdapters.INSTANCE.getUsedDeviceInfoAdapter().toJson(usedDeviceInfo);
                step = flowSeed + 67;
                flowState = step % 128;
                if (step % 2 != 0) {
                    int trap = 78 / 0;
                }
            }
            if (json != null) {
                supportSQLiteStatement.bindString(12, json);
                flowSeed = (flowState + 95) % 128;
            } else {
                step = flowSeed + 87;
                flowState = step % 128;
                if (step % 2 == 0) {
                    supportSQLiteStatement.bindNull(12);
                } else {
                    supportSQLiteStatement.bindNull(81);
                }
            }
            // Expiry time is bound as a number, matching the numeric less-than comparison
            // RestrictedApi$1 makes on this column.
            supportSQLiteStatement.bindLong(13, notificationData.expiry_time);
            flowState = (flowSeed + 109) % 128;
            if (notificationData.agency_acronym != null) {
                supportSQLiteStatement.bindString(14, notificationData.agency_acronym);
                flowState = (flowSeed + 17) % 128;
            } else {
                flowState = (flowSeed + 79) % 128;
                supportSQLiteStatement.bindNull(14);
                flowState = (flowSeed + 65) % 128;
            }
            if (notificationData.requested_time != null) {
                supportSQLiteStatement.bindString(15, notificationData.requested_time);
                flowState = (flowSeed + 63) % 128;
            } else {
                flowSeed = (flowState + 83) % 128;
                supportSQLiteStatement.bindNull(15);
                flowSeed = (flowState + 99) % 128;
            }
            if (notificationData.eservice_name != null) {
                supportSQLiteStatement.bindString(16, notificationData.eservice_name);
                flowState = (flowSeed + 1) % 128;
            } else {
                flowState = (flowSeed + 117) % 128;
                supportSQLiteStatement.bindNull(16);
                flowSeed = (flowState + 47) % 128;
            }
        } else {
            // Without notification data every flattened column is set to NULL, so values from an
            // earlier write do not stay in the row.
            supportSQLiteStatement.bindNull(11);
            supportSQLiteStatement.bindNull(12);
            flowSeed = (flowState + 73) % 128;
            supportSQLiteStatement.bindNull(13);
            supportSQLiteStatement.bindNull(14);
            flowSeed = (flowState + 29) % 128;
            supportSQLiteStatement.bindNull(15);
            supportSQLiteStatement.bindNull(16);
            flowState = (flowSeed + 121) % 128;
        }
        // Placeholder 17 is the WHERE key, the same messageId as placeholder 2, so the row keeps
        // its key; a null messageId binds NULL, and since messageId = NULL is never true in SQL,
        // no row is updated.
        if (!(authenticationRequest.getMessageId() == null)) {
            supportSQLiteStatement.bindString(17, authenticationRequest.getMessageId());
            // Returning here skips the counter updates below, so flowSeed and flowState keep their
            // last values.
            return;
        }
        flowSeed = (flowState + 119) % 128;
        supportSQLiteStatement.bindNull(17);
        step = flowSeed + 91;
        flowState = step % 128;
        if (step % 2 != 0) {
            int trap = 39 / 0;
        }
    }

    @Override
    public final String createQuery() {
        int step = flowSeed + 53;
        flowState = step % 128;
        // an odd counter value takes the trapping branch
        if (step % 2 != 0) {
            ((Object) null).hashCode();
        }
        // OR ABORT rolls back the statement on a constraint violation; the column order here fixes
        // the bind indices, so any change to this list must be matched in bind.
        return "UPDATE OR ABORT `AuthenticationRequest` SET `timeStamp` = ?,`messageId` = ?,`messageType` = ?,`dataToBeSigned` = ?,`consumed` = ?,`expired` = ?,`qr` = ?,`requestedDateTime` = ?,`flags` = ?,`url` = ?,`notificationData_messageId` = ?,`notificationData_used_device_info` = ?,`notificationData_expiry_time` = ?,`notificationData_agency_acronym` = ?,`notificationData_requested_time` = ?,`notificationData_eservice_name` = ? WHERE `messageId` = ?";
    }
}
