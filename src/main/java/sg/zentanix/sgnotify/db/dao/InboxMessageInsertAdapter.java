/*
 * Binds an InboxMessage to an UPDATE OR REPLACE statement on the WogData table, which rewrites
 * every column of the row whose messageId matches. createQuery supplies the SQL, and bind fills
 * placeholders 1 to 17 with the entity's columns in query order and placeholder 18 with messageId
 * again for the WHERE clause. Absent nullable fields bind SQL NULL, and the call-to-action list
 * and action-request object are first turned into strings by InboxDataConverter. The static
 * counters cursor and phase are shared by every instance and call: each step adds a constant to
 * one, stores the sum modulo 128 in the other, and the parity of that sum picks between branches.
 */
package sg.zentanix.sgnotify.db.dao;

import androidx.sqlite.db.SupportSQLiteStatement;

import java.util.List;

import o.getExtras;
import o.getNotificationArrayFromBundle;

import sg.zentanix.sgnotify.model.InboxDataConverter;
import sg.zentanix.sgnotify.model.InboxMessage;
import sg.zentanix.sgnotify.model.InboxMessageActionRequestObject;
import sg.zentanix.sgnotify.model.InboxMessageCallToAction;

class InboxMessageInsertAdapter extends getExtras {
    /**
     * Starts at 0 while phase starts at 1, and every write is a non-negative sum taken modulo 128,
     * so both counters stay within 0 to 127.
     */
    private static int cursor = 0;

    private static int phase = 1;
    final InboxDao_Impl dao;

    InboxMessageInsertAdapter(InboxDao_Impl dao, getNotificationArrayFromBundle __db) {
        // The database handle goes to the base class, which owns the statement this adapter fills.
        super(__db);
        try {
            this.dao = dao;
        } catch (ArrayStoreException e) {
            throw e;
        }
    }

    @Override // o.getExtras
    public String createQuery() {
        try {
            int i = cursor;
            // ((i & 63) << 1) + (i ^ 63) equals i + 63. With cursor 0 this gives 63, so phase
            // becomes 63 and the odd sum returns the query, while an odd cursor gives an even sum
            // and reaches the ArithmeticException instead.
            int i2 = ((i & 63) << 1) + (i ^ 63);
            phase = i2 % 128;
            if (i2 % 2 != 0) {
                // There are eighteen placeholders: seventeen SET columns in the order bind fills
                // them, then messageId again for the WHERE. In SQLite, OR REPLACE resolves a
                // uniqueness conflict by removing the clashing row.
                return "UPDATE OR REPLACE `WogData` SET `messageId` = ?,`senderName` = ?,`senderId` = ?,`senderLogoSmall` = ?,`title` = ?,`shortMessage` = ?,`payload` = ?,`hero_image` = ?,`payload_html` = ?,`payload_html_web` = ?,`category` = ?,`createdDate` = ?,`serverStatus` = ?,`isSecure` = ?,`callToAction` = ?,`actionRequest` = ?,`localFlags` = ? WHERE `messageId` = ?";
            }
            throw new ArithmeticException("/ by zero");
        } catch (NumberFormatException e) {
            throw e;
        }
    }

    @Override // o.getExtras
    public void bind(SupportSQLiteStatement statement, Object obj) {
        int i = phase;
        // (i & 12) + (i | 12) equals i + 12, so this stores phase + 11 modulo 128; from the
        // initial phase 1, cursor becomes 12. That identity, and its form (a ^ b) + ((a & b) <<
        // 1), underlies every counter update below.
        int i2 = (i & 12) + (i | 12) - 1;
        cursor = i2 % 128;
        // Any object that is not an InboxMessage fails here with ClassCastException before
        // anything is bound.
        InboxMessage entity = (InboxMessage) obj;
        if (!(entity.messageId == null)) {
            statement.bindString(1, entity.messageId);
            int i3 = cursor;
            int i4 = (i3 ^ 120) + ((i3 & 120) << 1) - 1;
            phase = i4 % 128;
        } else {
            int i3 = phase;
            int i4 = (i3 & 7) + (i3 | 7);
            cursor = i4 % 128;
            if (!(i4 % 2 != 0)) {
                statement.bindNull(1);
            } else {
                statement.bindNull(0);
            }
        }
        // A null senderName binds NULL at column 2 whatever the parity, and both counter updates
        // in this branch only advance phase.
        if (entity.senderName == null) {
            int i4 = cursor;
            int i5 = (i4 & 79) + (i4 | 79);
            phase = i5 % 128;
            int i6 = i5 % 2;
            statement.bindNull(2);
            int i7 = cursor;
            int i8 = ((i7 | 107) << 1) - (i7 ^ 107);
            phase = i8 % 128;
            int i9 = i8 % 2;
        } else {
            statement.bindString(2, entity.senderName);
        }
        if (!(entity.senderId == null)) {
            statement.bindString(3, entity.senderId);
        } else {
            int i10 = cursor;
            int i11 = i10 | 125;
            int i12 = i10 & 125;
            // (a | b) & ~(a & b) is a ^ b, so i13 is cursor + 125; for example, cursor 12 gives
            // 137, phase becomes 9, and the odd sum takes the first branch.
            int i13 = (i11 & (~i12)) + (i12 << 1);
            phase = i13 % 128;
            if (!(i13 % 2 == 0)) {
                statement.bindNull(3);
            } else {
                statement.bindNull(5);
            }
            int i131 = cursor;
            int i132 = (i131 ^ 67) + ((i131 & 67) << 1);
            phase = i132 % 128;
        }
        if (!(entity.senderLogoSmall == null)) {
            statement.bindString(4, entity.senderLogoSmall);
        } else {
            int i14 = cursor;
            int i15 = i14 & 73;
            // Negating twice leaves the value unchanged, so i17 works out to cursor + 73.
            int i16 = -(-(i14 | 73));
            int i17 = (i15 ^ i16) + ((i15 & i16) << 1);
            phase = i17 % 128;
            if (!(i17 % 2 != 0)) {
                statement.bindNull(3);
            } else {
                statement.bindNull(4);
            }
        }
        // The char comparison is true exactly when title is non-null; the same pattern recurs for
        // payload, hero_image, payload_html, isSecure and the final messageId check.
        if ((entity.title == null ? '2' : 'C') != '2') {
            statement.bindString(5, entity.title);
        } else {
            int i18 = phase;
            int i19 = i18 & 93;
            int i20 = -(-(i18 | 93));
            // i19 + i20 is (a & 93) + (a | 93), so the sum is phase + 93.
            int i21 = ((i19 | i20) << 1) - (i19 ^ i20);
            cursor = i21 % 128;
            if ((i21 % 2 != 0 ? '^' : '9') != '9') {
                statement.bindNull(2);
            } else {
                statement.bindNull(5);
            }
            int i211 = phase;
            cursor = ((i211 & 9) + (i211 | 9)) % 128;
        }
        if (!(entity.shortMessage == null)) {
            statement.bindString(6, entity.shortMessage);
        } else {
            int i22 = cursor;
            int i23 = i22 & 43;
            int i24 = i22 | 43;
            // (a & b) & (a | b) is just a & b, so i25 is cursor + 43.
            int i25 = (i23 & i24) + (i24 | i23);
            phase = i25 % 128;
            if (!(i25 % 2 == 0)) {
                statement.bindNull(6);
            } else {
                statement.bindNull(59);
            }
            int i26 = cursor;
            // ((a | 85) << 1) - (a ^ 85) equals a + 85, so phase becomes cursor + 85 modulo 128.
            int i27 = (i26 | 85) << 1;
            int i29 = i27 - (i26 ^ 85);
            phase = i29 % 128;
            int i30 = i29 % 2;
        }
        if ((entity.payload == null ? 'I' : ':') != 'I') {
            statement.bindString(7, entity.payload);
            int i31 = cursor;
            phase = ((i31 & 33) + (i31 | 33)) % 128;
        } else {
            int i32 = cursor;
            int i33 = (i32 ^ 77) + ((i32 & 77) << 1);
            phase = i33 % 128;
            if (!(i33 % 2 != 0)) {
                statement.bindNull(75);
            } else {
                statement.bindNull(7);
            }
        }
        if ((entity.hero_image == null ? '?' : 'Y') == 'Y') {
            try {
                statement.bindString(8, entity.hero_image);
                int i35 = cursor;
                phase = ((i35 & 3) + (i35 | 3)) % 128;
            } catch (UnsupportedOperationException | IllegalArgumentException e) {
                throw e;
            }
        } else {
            int i36 = phase;
            int i37 = (i36 ^ 47) + ((i36 & 47) << 1);
            cursor = i37 % 128;
            statement.bindNull(8);
            int i38 = cursor;
            int i39 = i38 & 53;
            int i40 = i38 | 53;
            int i41 = i39 + i40;
            phase = i41 % 128;
            int i42 = i41 % 2;
        }
        if ((entity.payload_html == null ? '\r' : 'I') != '\r') {
            statement.bindString(9, entity.payload_html);
        } else {
            int i43 = phase;
            int i44 = (i43 ^ 5) + ((i43 & 5) << 1);
            cursor = i44 % 128;
            statement.bindNull(9);
            int i45 = phase;
            int i46 = (i45 & 59) + (i45 | 59);
            cursor = i46 % 128;
            int i47 = i46 % 2;
        }
        if (entity.payload_html_web == null) {
            int i51 = cursor;
            int i55 = (i51 & 7) + (i51 | 7);
            phase = i55 % 128;
            if (!(i55 % 2 == 0)) {
                statement.bindNull(10);
            } else {
                statement.bindNull(21);
            }
        } else {
            statement.bindString(10, entity.payload_html_web);
            int i56 = cursor;
            phase = ((i56 & 89) + (i56 | 89)) % 128;
        }
        if (!(entity.category == null)) {
            statement.bindString(11, entity.category);
            int i57 = phase;
            cursor = ((i57 & 31) + (i57 | 31)) % 128;
        } else {
            int i58 = phase;
            int i59 = (i58 ^ 105) + ((i58 & 105) << 1);
            cursor = i59 % 128;
            statement.bindNull(11);
            int i60 = cursor;
            int i61 = (i60 & 67) + (i60 | 67);
            phase = i61 % 128;
        }
        if (!(entity.createdDate == null)) {
            // createdDate is boxed and is unboxed only after the null check, so longValue cannot
            // meet a null here.
            statement.bindLong(12, entity.createdDate.longValue());
        } else {
            int i66 = cursor;
            int i67 = (i66 & 49) + (i66 | 49);
            phase = i67 % 128;
            int i68 = i67 % 2;
            statement.bindNull(12);
        }
        if (entity.serverStatus == null) {
            int i69 = phase;
            int i70 = (i69 ^ 77) + ((i69 & 77) << 1);
            cursor = i70 % 128;
            statement.bindNull(13);
            int i71 = cursor;
            int i72 = (i71 ^ 31) + ((i71 & 31) << 1);
            phase = i72 % 128;
            int i73 = i72 % 2;
        } else {
            statement.bindString(13, entity.serverStatus);
            int i79 = phase;
            int i80 = (i79 ^ 117) + ((i79 & 117) << 1);
            cursor = i80 % 128;
        }
        // isSecure is bound as a string, not as an integer flag.
        if ((entity.isSecure == null ? '<' : 'h') != '<') {
            statement.bindString(14, entity.isSecure);
        } else {
            int i81 = cursor;
            int i82 = (i81 & 121) + (i81 | 121);
            phase = i82 % 128;
            statement.bindNull(i82 % 2 == 0 ? 107 : 14);
            int i85 = cursor;
            phase = ((i85 & 95) + (i85 | 95)) % 128;
        }
        List<InboxMessageCallToAction> callToAction = entity.callToAction;
        int i86 = cursor;
        int i87 = (i86 ^ 93) + ((i86 & 93) << 1);
        phase = i87 % 128;
        int i88 = i87 % 2;
        // The call-to-action list is first converted to a string; if the conversion returns null,
        // the column takes the NULL branch instead of failing.
        String callToActionJson = InboxDataConverter.restart(callToAction);
        if (!(callToActionJson == null)) {
            statement.bindString(15, callToActionJson);
            int i89 = cursor;
            phase = ((i89 & 117) + (i89 | 117)) % 128;
        } else {
            int i90 = phase;
            int i91 = (i90 ^ 39) + ((i90 & 39) << 1);
            cursor = i91 % 128;
            statement.bindNull(i91 % 2 != 0 ? 98 : 15);
        }
        InboxMessageActionRequestObject actionRequest = entity.actionRequest;
        int i92 = phase;
        int i93 = (i92 & 33) + (i92 | 33);
        cursor = i93 % 128;
        // The action-request object is converted the same way, through a different converter
        // method.
        String actionRequestJson = InboxDataConverter.ABBI(actionRequest);
        try {
            // This ternary yields either the char ',' or the int 25, both promoted to int, so it
            // differs from 25 only when the converted string is null.
            if ((actionRequestJson == null ? ',' : 25) != 25) {
                int i96 = cursor;
                int i97 = (i96 ^ 97) + ((i96 & 97) << 1);
                phase = i97 % 128;
                statement.bindNull(16);
            } else {
                statement.bindString(16, actionRequestJson);
            }
            // localFlags is the only column bound with no null check.
            statement.bindLong(17, entity.localFlags);
            if ((entity.messageId == null ? '5' : '?') != '5') {
                // Placeholder 18 is the WHERE key, so a non-null messageId targets the row with
                // that id, and column 1 rewrites the key with the same value.
                statement.bindString(18, entity.messageId);
            } else {
                // (cursor + 80) - 1 is cursor + 79, stored in phase modulo 128.
                int i99 = (cursor + 80) - 1;
                phase = i99 % 128;
                int i100 = i99 % 2;
                statement.bindNull(18);
                int i101 = phase;
                int i104 = (i101 & 7) + (i101 | 7);
                cursor = i104 % 128;
                if (i104 % 2 != 0) {
                    throw new NullPointerException();
                }
            }
        } catch (NullPointerException e2) {
            // Like the other catch blocks, this one only rethrows the exception unchanged.
            throw e2;
        }
    }
}
