/*
 * Sets the actionRequest column of WogData, for each row whose messageId is in the captured list,
 * to a string form of the captured request, and returns how many rows changed. call hands off to
 * updateActionRequest. That method builds the SQL and compiles it on the object returned by
 * InboxDao_Impl.access$2000. It binds the converted request at index 1 and the ids from index 2,
 * then runs the update inside a transaction. The two static counters are shared by all instances,
 * and their parity chooses between branches.
 */
package sg.zentanix.sgnotify.db.dao;

import androidx.sqlite.db.SupportSQLiteStatement;

import java.util.Iterator;
import java.util.List;
import java.util.concurrent.Callable;

import o.R;

import sg.zentanix.sgnotify.model.InboxDataConverter;
import sg.zentanix.sgnotify.model.InboxMessageActionRequestObject;

class InboxDao_Impl$30 implements Callable {
    /**
     * Both counters are stepped on each call by adding a constant, and the result is kept modulo
     * 128.
     */
    private static int appState;
    private static int restartState;
    /**
     * The outer DAO, plus the list and request captured when this callable was created.
     */
    final InboxDao_Impl this$0;
    final InboxMessageActionRequestObject val$actionRequest;
    final List val$messageList;

    static {
        restartState = 1;
        appState = 0;
    }

    InboxDao_Impl$30(InboxDao_Impl inboxDao_Impl, List list, InboxMessageActionRequestObject inboxMessageActionRequestObject) {
        this.this$0 = inboxDao_Impl;
        this.val$messageList = list;
        this.val$actionRequest = inboxMessageActionRequestObject;
    }

    @Override // java.util.concurrent.Callable
    public Object call() {
        try {
            int i = appState;
            // (i ^ 95) + ((i & 95) << 1) equals i + 95, because xor gives the sum without carries
            // and the and gives the carries. With appState 0 this yields 95, which is odd, so the
            // else branch runs.
            int i2 = (i ^ 95) + ((i & 95) << 1);
            restartState = i2 % 128;
            Integer num;
            if (i2 % 2 == 0) {
                num = updateActionRequest();
                int i3 = 25 / 0;
            } else {
                num = updateActionRequest();
            }
            return num;
        } catch (NumberFormatException e) {
            throw e;
        }
    }

    private Integer updateActionRequest() {
        try {
            StringBuilder newStringBuilder = new StringBuilder();
            int i = restartState;
            // This works out to i + 53, since (i | 54) * 2 - (i ^ 54) is i + 54 and then 1 is
            // subtracted.
            int i2 = (((((i | 54) << 1) - (i ^ 54)) - 0) - 0) - 1;
            appState = i2 % 128;
            // This is the single placeholder for the new action request, bound later at index 1.
            String str = "?";
            if (i2 % 2 == 0) {
                newStringBuilder.append("UPDATE WogData SET actionRequest = ");
                newStringBuilder.append(str);
                newStringBuilder.append(" WHERE messageId in (");
            } else {
                newStringBuilder.append("UPDATE WogData SET actionRequest = ");
                newStringBuilder.append(str);
                newStringBuilder.append(" WHERE messageId in (");
                try {
                    int length = (21 - 5) / 0;
                } catch (Throwable th) {
                    throw th;
                }
            }
            int i3 = appState;
            int i4 = (i3 & 99) + (i3 | 99);
            restartState = i4 % 128;
            int size = this.val$messageList.size();
            int i5 = restartState;
            int i6 = (i5 & 13) + (i5 | 13);
            appState = i6 % 128;
            // This call gets the builder and the id count before the closing parenthesis. The bind
            // loop below expects one parameter per list entry, starting at index 2.
            R.ABBI(newStringBuilder, size);
            newStringBuilder.append(")");
            String sb = newStringBuilder.toString();
            int i7 = restartState;
            int i8 = (i7 & 39) + (i7 | 39);
            appState = i8 % 128;
            // The same database object later opens and ends the transaction for this statement.
            SupportSQLiteStatement compileStatement = InboxDao_Impl.access$2000(this.this$0).compileStatement(sb);
            int i9 = restartState;
            int i10 = (((((i9 & 102) + (i9 | 102)) - 1) - 0) - 0) - 0;
            appState = i10 % 128;
            String convertedRequest;
            if (i10 % 2 != 0) {
                InboxDao_Impl.access$1900(this.this$0);
                convertedRequest = InboxDataConverter.ABBI(this.val$actionRequest);
                int length2 = ((Object[]) null).length;
            } else {
                InboxDao_Impl.access$1900(this.this$0);
                convertedRequest = InboxDataConverter.ABBI(this.val$actionRequest);
            }
            int i11 = appState;
            int i12 = (i11 & 83) + (i11 | 83);
            restartState = i12 % 128;
            // A null converted value is bound as SQL NULL, so bindString never receives null.
            if (convertedRequest != null) {
                compileStatement.bindString(1, convertedRequest);
                int i13 = appState + 31;
                restartState = i13 % 128;
            } else {
                int i13 = appState;
                int i14 = (i13 & 89) + (i13 | 89);
                restartState = i14 % 128;
                if (i14 % 2 != 0) {
                    compileStatement.bindNull(1);
                } else {
                    compileStatement.bindNull(0);
                }
            }
            Iterator iterator = this.val$messageList.iterator();
            int i15 = appState;
            int i16 = (i15 & 71) + (i15 | 71);
            restartState = i16 % 128;
            // Message ids are bound after the action request parameter.
            int i13 = 2;
            // Ids take consecutive indexes in list order. For example, ids a, null, b bind at 2, 3
            // and 4, and index 3 gets NULL.
            while (iterator.hasNext()) {
                int i17 = restartState;
                int i18 = (i17 & 63) + (i17 | 63);
                appState = i18 % 128;
                String str2 = (String) iterator.next();
                if (i18 % 2 != 0) {
                    int length3 = ((Object[]) null).length;
                }
                if (str2 == null) {
                    int i19 = restartState;
                    int i20 = (i19 & 31) + (i19 | 31);
                    appState = i20 % 128;
                    compileStatement.bindNull(i13);
                    if (i20 % 2 != 0) {
                        int length4 = ((Object[]) null).length;
                    }
                } else {
                    compileStatement.bindString(i13, str2);
                    int i19 = appState;
                    int i20 = (i19 & 53) + (i19 | 53);
                    restartState = i20 % 128;
                }
                i13++;
                int i21 = restartState;
                int i22 = (i21 & 105) + (i21 | 105);
                appState = i22 % 128;
            }
            // The transaction opens only after every parameter is bound, so a binding failure
            // never leaves a transaction open.
            InboxDao_Impl.access$2000(this.this$0).beginTransaction();
            int executeUpdateDelete;
            try {
                // The number of rows changed becomes the result of call.
                executeUpdateDelete = compileStatement.executeUpdateDelete();
                int i24 = restartState;
                int i25 = ((~(i24 & 101)) & (i24 | 101)) + ((i24 & 101) << 1);
                appState = i25 % 128;
                InboxDao_Impl.access$2000(this.this$0).setTransactionSuccessful();
            } catch (Throwable th2) {
                // On failure the transaction is ended without the success mark, and then the error
                // propagates.
                InboxDao_Impl.access$2000(this.this$0).endTransaction();
                throw th2;
            }
            int i27 = restartState;
            int i28 = (i27 + 108) - 1;
            appState = i28 % 128;
            // This is the success path: the transaction ends after setTransactionSuccessful was
            // called.
            InboxDao_Impl.access$2000(this.this$0).endTransaction();
            int i30 = restartState;
            int i31 = (i30 & 41) + (i30 | 41);
            appState = i31 % 128;
            return Integer.valueOf(executeUpdateDelete);
        } catch (Throwable th3) {
            throw rethrow(th3);
        }
    }

    /**
     * Throws its argument unchanged. The cast to T is unchecked after erasure, so checked
     * exceptions pass through without a throws clause.
     */
    private static <T extends Throwable> RuntimeException rethrow(Throwable th) throws T {
        throw (T) th;
    }
}
