/*
 * ORs a captured bit mask into the localFlags column of each WogData row whose messageId is in the
 * captured list, and returns the count of rows changed. call hands off to setLocalFlags. That
 * method builds the statement and compiles it on the database object from
 * InboxDao_Impl.access$2000. It binds the mask at index 1 and the ids from index 2, then runs the
 * update inside a transaction. Static counters are stepped mod 128 on each call, and their parity
 * selects between branches.
 */
package sg.zentanix.sgnotify.db.dao;

import androidx.sqlite.db.SupportSQLiteStatement;

import java.util.Iterator;
import java.util.List;
import java.util.concurrent.Callable;

import o.R;
import o.getNotificationArrayFromBundle;

class InboxDao_Impl$31 implements Callable {
    private static int appState;
    private static int restartState;
    final InboxDao_Impl this$0;
    /**
     * The int mask is widened to a long when bound at index 1.
     */
    final int val$flagBitMask;
    final List val$messageList;

    static {
        restartState = 0;
        appState = 1;
    }

    InboxDao_Impl$31(InboxDao_Impl inboxDao_Impl, List list, int i) {
        this.this$0 = inboxDao_Impl;
        this.val$messageList = list;
        this.val$flagBitMask = i;
    }

    @Override // java.util.concurrent.Callable
    public Object call() {
        try {
            int i = restartState;
            // By the identity (a | b) * 2 - (a ^ b) = a + b, this equals i + 49. From restartState
            // 0 it gives appState 49.
            int i2 = ((i | 49) << 1) - (i ^ 49);
            appState = i2 % 128;
            Integer num = setLocalFlags();
            int i3 = appState;
            int i4 = (i3 & 5) + (i3 | 5);
            restartState = i4 % 128;
            return num;
        } catch (Throwable th) {
            throw rethrow(th);
        }
    }

    private Integer setLocalFlags() {
        try {
            StringBuilder newStringBuilder = new StringBuilder();
            // The bitwise OR keeps every existing bit and adds the mask's bits. For example, flags
            // 5 with mask 3 become 7.
            newStringBuilder.append("UPDATE WogData SET localFlags = (localFlags | ");
            int i = ((restartState | 19) << 1) - (restartState ^ 19);
            appState = i % 128;
            newStringBuilder.append("?");
            newStringBuilder.append(") WHERE messageId in (");
            int i2 = appState;
            int i3 = (i2 ^ 9) + ((i2 & 9) << 1);
            restartState = i3 % 128;
            int size = this.val$messageList.size();
            if (i3 % 2 != 0) {
                int i4 = 85 / 0;
            }
            int i5 = appState;
            int i6 = (i5 & 53) + (i5 | 53);
            restartState = i6 % 128;
            // The builder and the id count are passed before the IN list is closed. The loop below
            // binds one id per entry, starting at index 2.
            R.ABBI(newStringBuilder, size);
            newStringBuilder.append(")");
            if (i6 % 2 != 0) {
                int i7 = 40 / 0;
            }
            int i8 = appState;
            int i9 = (i8 & 119) + (i8 | 119);
            restartState = i9 % 128;
            String sb = newStringBuilder.toString();
            getNotificationArrayFromBundle database = InboxDao_Impl.access$2000(this.this$0);
            if (i9 % 2 != 0) {
                int length = ((Object[]) null).length;
            }
            int i10 = restartState;
            int i11 = (i10 & 7) + (i10 | 7);
            appState = i11 % 128;
            // This is the same database object that opens and ends the transaction below.
            SupportSQLiteStatement compileStatement = database.compileStatement(sb);
            if (i11 % 2 != 0) {
                compileStatement.bindLong(1, this.val$flagBitMask);
            } else {
                compileStatement.bindLong(0, this.val$flagBitMask);
            }
            Iterator iterator = this.val$messageList.iterator();
            int i12 = appState;
            int i13 = (i12 & 69) + (i12 | 69);
            restartState = i13 % 128;
            // Message ids are bound after the flag mask parameter.
            int i6Index = 2;
            // Ids are bound in list order. A null id binds NULL, which in an IN list matches no
            // row.
            while (iterator.hasNext()) {
                int i14 = restartState + 43;
                appState = i14 % 128;
                String str2 = (String) iterator.next();
                if (i14 % 2 == 0) {
                    int length2 = ((Object[]) null).length;
                }
                if (str2 == null) {
                    compileStatement.bindNull(i6Index);
                    int i15 = appState;
                    int i16 = (i15 & 123) + (i15 | 123);
                    restartState = i16 % 128;
                } else {
                    compileStatement.bindString(i6Index, str2);
                    int i15 = restartState + 117;
                    appState = i15 % 128;
                }
                i6Index++;
                int i17 = appState;
                int i18 = (i17 & 45) + (i17 | 45);
                restartState = i18 % 128;
            }
            // The transaction begins only after binding is finished.
            InboxDao_Impl.access$2000(this.this$0).beginTransaction();
            int executeUpdateDelete;
            try {
                executeUpdateDelete = compileStatement.executeUpdateDelete();
                int i19 = restartState + 13;
                appState = i19 % 128;
                InboxDao_Impl.access$2000(this.this$0).setTransactionSuccessful();
            } catch (Throwable th2) {
                // On failure the transaction is ended without being marked successful, and the
                // error is rethrown.
                InboxDao_Impl.access$2000(this.this$0).endTransaction();
                throw th2;
            }
            int i20 = appState;
            int i21 = (i20 ^ 77) + ((i20 & 77) << 1);
            restartState = i21 % 128;
            // The success path ends the transaction after setTransactionSuccessful.
            InboxDao_Impl.access$2000(this.this$0).endTransaction();
            int i22 = appState + 43;
            restartState = i22 % 128;
            return Integer.valueOf(executeUpdateDelete);
        } catch (Throwable th) {
            // Any Throwable, including checked ones, leaves unchanged through rethrow.
            throw rethrow(th);
        }
    }

    /**
     * Rethrows its argument as is. The unchecked generic cast lets checked exceptions escape
     * undeclared.
     */
    private static <T extends Throwable> RuntimeException rethrow(Throwable th) throws T {
        throw (T) th;
    }
}
