/*
 * Maps a MyInfoRawPersonData object onto an insert-or-replace statement with five placeholders.
 * createQuery supplies the SQL, and bind fills parameters 1 to 5 in column order: data, consent,
 * timestamp, dataKey, financial. The static fields are shared by every instance and are rewritten
 * on each call.
 */
package o;

import androidx.sqlite.db.SupportSQLiteStatement;
import sg.zentanix.model.MyInfoRawPersonData;

final class InsertAdapter extends InsertionAdapter {
    // state of the obfuscated control flow
    private static int lastValue = 1;
    private static int seed;

    InsertAdapter(DatabaseCore database) {
        super(database);
    }

    @Override
    public final String createQuery() {
        int state = lastValue;
        int next = (state ^ 95) + ((state & 95) << 1);
        seed = next % 128;
        // an odd counter value ends in a NullPointerException
        if (next % 2 != 0) {
            ((Object) null).hashCode();
        }
        // With OR REPLACE, a row that conflicts on a unique or primary key replaces the existing
        // row instead of failing.
        return "INSERT OR REPLACE INTO `MyInfoRawPersonData` (`data`,`consent`,`timestamp`,`dataKey`,`financial`) VALUES (?,?,?,?,?)";
    }

    @Override
    public final void bind(SupportSQLiteStatement supportSQLiteStatement, Object obj) {
        int state = lastValue;
        int next = (state ^ 51) + ((state & 51) << 1);
        seed = next % 128;
        // The cast is unchecked, so an argument of any other type throws ClassCastException.
        MyInfoRawPersonData myInfoRawPersonData = (MyInfoRawPersonData) obj;
        // A null data value binds SQL NULL at index 1, so bindString is never called with null.
        if (myInfoRawPersonData.getData() == null) {
            state = seed;
            next = (15 & state) + (15 | state);
            lastValue = next % 128;
            supportSQLiteStatement.bindNull(1);
            state = lastValue;
            next = (state & 46) + (state | 46) - 1;
            seed = next % 128;
        } else {
            supportSQLiteStatement.bindString(1, myInfoRawPersonData.getData());
            state = seed;
            next = (state ^ 41) + ((state & 41) << 1);
            lastValue = next % 128;
        }
        // Booleans are stored as integers; for example, consent true binds 1 and false binds 0.
        supportSQLiteStatement.bindLong(2, (long) (myInfoRawPersonData.getConsent() ? 1 : 0));
        state = lastValue;
        next = (state & 11) + (state | 11);
        seed = next % 128;
        supportSQLiteStatement.bindLong(3, myInfoRawPersonData.getTimestamp());
        // The category id fills the dataKey column at index 4.
        long categoryId = myInfoRawPersonData.getCategoryId();
        state = lastValue;
        next = (((state ^ 20) + ((state & 20) << 1)) - 0) - 1;
        seed = next % 128;
        supportSQLiteStatement.bindLong(4, categoryId);
        // financial uses the same 0/1 encoding at the last placeholder.
        supportSQLiteStatement.bindLong(5, myInfoRawPersonData.getFinancial() ? 1 : 0);
        state = lastValue;
        next = (state & 79) + (state | 79);
        seed = next % 128;
        // an odd counter value ends in a NullPointerException
        if (next % 2 != 0) {
            int length = ((Object[]) null).length;
        }
    }
}
