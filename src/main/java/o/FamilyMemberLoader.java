/*
 * Reads family-member rows from a database query and returns them as a list of
 * SafeEntryFamilyMember objects when run as a Callable. call() hands off to loadMembers(), which
 * opens a cursor through QueryHelper with a value taken from the DAO and the stored query. It then
 * resolves five column indices by name and turns each row into one member, in cursor order. The
 * cursor is closed on both normal and thrown exits. The two static counters are shared by every
 * instance and changed along each path, and finalize() cancels the stored query when the loader is
 * collected.
 */
package o;

import android.database.Cursor;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Callable;

import sg.zentanix.model.SafeEntryFamilyMember;

final class FamilyMemberLoader implements Callable {
    // Opaque counters updated along every path; they carry no data.
    private static int flowResult = 1;
    private static int flowCounter = 0;
    /**
     * Source of the value passed to QueryHelper as the first argument; set once in the constructor
     * and never reassigned.
     */
    private SafeEntryDao dao;
    /**
     * The query run by loadMembers() and cancelled in finalize(); both use this same object.
     */
    private DbQuery dbQuery;

    FamilyMemberLoader(SafeEntryDao dao, DbQuery dbQuery) {
        this.dao = dao;
        this.dbQuery = dbQuery;
    }

    private List<SafeEntryFamilyMember> loadMembers() {
        Cursor query;
        int i = flowCounter;
        int i2 = i & 3;
        int i3 = -(-(i ^ 3 | i2));
        int i4 = (i2 & i3) + (i3 | i2);
        flowResult = i4 % 128;
        // The counter's parity only picks the third QueryHelper argument; the DAO value and the
        // query are the same on both branches.
        if (i4 % 2 == 0) {
            query = QueryHelper.query(SafeEntryDao.access$1800(this.dao), this.dbQuery, true, null);
        } else {
            query = QueryHelper.query(SafeEntryDao.access$1800(this.dao), this.dbQuery, false, null);
        }
        List<SafeEntryFamilyMember> arrayList;
        try {
            // Indices are resolved once, before any row is read, so the loop below reads each
            // field by position.
            int columnIndex = QueryHelper.getColumnIndex(query, "hash");
            int i5 = flowCounter;
            int i6 = (i5 ^ 55 | i5 & 55) << 1;
            int i7 = -(~i5 & 55 | i5 & ~55);
            int i8 = ((i6 | i7) << 1) - (i7 ^ i6);
            flowResult = i8 % 128;
            int i9 = i8 % 2;
            int columnIndex2 = QueryHelper.getColumnIndex(query, "nric");
            int columnIndex3 = QueryHelper.getColumnIndex(query, "nickname");
            int i10 = flowResult;
            int i11 = (i10 ^ 25 | i10 & 25) << 1;
            int i12 = -(~i10 & 25 | i10 & ~25);
            int i13 = ((i11 | i12) << 1) - (i12 ^ i11);
            flowCounter = i13 % 128;
            int columnIndex4 = QueryHelper.getColumnIndex(query, "modifiedDate");
            int columnIndex5 = QueryHelper.getColumnIndex(query, "partialNric");
            if (i13 % 2 != 0) {
                ((FamilyMemberLoader) null).baseHashCode();
            }
            // Capacity is the cursor's row count, so adding every row needs no resizing.
            arrayList = new ArrayList<>(query.getCount());
            // With flowResult at 0 this gives 71, so flowCounter becomes 71 and i15 is 1.
            int i14 = flowResult + 72 - 1;
            flowCounter = i14 % 128;
            int i15 = i14 % 2;
            while (true) {
                // The two characters encode whether moveToNext found a row: 'L' keeps looping,
                // while ')' ends the loop after the last row, or at once on an empty result, which
                // returns an empty list.
                int i16 = !query.moveToNext() ? ')' : 'L';
                if (i16 != 'L') {
                    break;
                }
                int i17 = flowCounter;
                int i18 = i17 & 23;
                int i19 = (i17 | 23) & ~i18;
                int i20 = -(-(i18 << 1));
                int i21 = (i19 ^ i20) + ((i19 & i20) << 1);
                flowResult = i21 % 128;
                boolean hashIsNull;
                if (i21 % 2 != 0) {
                    hashIsNull = query.isNull(columnIndex);
                } else {
                    hashIsNull = query.isNull(columnIndex);
                    int length = ((Object[]) null).length;
                }
                String str;
                // A null text column maps to a Java null, not an empty string; the same pattern
                // repeats for nric, nickname and partialNric.
                if (!hashIsNull) {
                    str = query.getString(columnIndex);
                    int i22 = flowCounter;
                    int i23 = i22 & 45;
                    int i24 = (i22 ^ 45 | i23) << 1;
                    int i25 = -(~i23 & (i22 | 45));
                    int i26 = (i24 ^ i25) + ((i25 & i24) << 1);
                    flowResult = i26 % 128;
                    int i27 = i26 % 2;
                } else {
                    int i22 = flowResult + 60 - 1;
                    flowCounter = i22 % 128;
                    int i23 = i22 % 2;
                    str = null;
                }
                String str2;
                if (!query.isNull(columnIndex2)) {
                    str2 = query.getString(columnIndex2);
                    int i22 = flowResult;
                    int i23 = (i22 & 23) + (i22 | 23);
                    flowCounter = i23 % 128;
                    int i24 = i23 % 2;
                } else {
                    int i22 = flowCounter;
                    int i23 = i22 & 23;
                    int i24 = ((i22 | 23) & ~i23) - ~(i23 << 1) - 1;
                    flowResult = i24 % 128;
                    int i25 = i24 % 2;
                    int i26 = flowResult;
                    int i27 = i26 & 105;
                    int i28 = i27 + (i26 ^ 105 | i27);
                    flowCounter = i28 % 128;
                    int i29 = i28 % 2;
                    str2 = null;
                }
                String str3;
                if (!query.isNull(columnIndex3)) {
                    str3 = query.getString(columnIndex3);
                    int i22 = flowResult;
                    int i23 = (i22 & ~1 | ~i22 & 1) + ((i22 & 1) << 1);
                    flowCounter = i23 % 128;
                    int i24 = i23 % 2;
                } else {
                    int i22 = flowResult;
                    int i23 = (i22 & 77) + (i22 | 77);
                    flowCounter = i23 % 128;
                    if (i23 % 2 != 0) {
                        int i24 = 34 / 0;
                    }
                    str3 = null;
                }
                // modifiedDate is read with getLong and has no null check, unlike the four text
                // columns.
                long j = query.getLong(columnIndex4);
                int i22 = flowCounter;
                int i23 = i22 & 5;
                int i24 = ((i22 | 5) & ~i23) + (i23 << 1);
                flowResult = i24 % 128;
                int i25 = i24 % 2;
                boolean partialIsNull;
                if (i25 == 0) {
                    partialIsNull = query.isNull(columnIndex5);
                    ((FamilyMemberLoader) null).baseHashCode();
                } else {
                    partialIsNull = query.isNull(columnIndex5);
                }
                String str4;
                if (!partialIsNull) {
                    str4 = query.getString(columnIndex5);
                    int i26 = flowResult;
                    int i27 = (i26 ^ 39) + ((i26 & 39) << 1);
                    flowCounter = i27 % 128;
                    int i28 = i27 % 2;
                } else {
                    // With flowCounter at 0 this gives 115, so flowResult becomes 115.
                    int i26 = flowCounter + 115;
                    flowResult = i26 % 128;
                    int i27 = i26 % 2;
                    str4 = null;
                }
                // The argument order is hash, nric, nickname, modified date, partial NRIC;
                // swapping two strings would still compile but would mix up the fields.
                SafeEntryFamilyMember safeEntryFamilyMember = new SafeEntryFamilyMember(str, str2, str3, j, str4);
                int i26 = flowResult + 88 - 1;
                flowCounter = i26 % 128;
                if (i26 % 2 != 0) {
                    arrayList.add(safeEntryFamilyMember);
                    int i27 = 30 / 0;
                } else {
                    arrayList.add(safeEntryFamilyMember);
                }
            }
        } catch (Throwable t) {
            // Closing before rethrowing keeps a failure partway through a row from leaving the
            // cursor open; the caller still receives the original throwable.
            query.close();
            throw t;
        }
        // Closing only after the loop is possible because every field has already been copied out
        // of the cursor into member objects.
        query.close();
        int i28 = flowCounter;
        int i29 = (i28 & 102) + (i28 | 102) - 0 - 1;
        flowResult = i29 % 128;
        if (i29 % 2 == 0) {
            int i30 = 11 / 0;
        }
        return arrayList;
    }

    /**
     * Runs the load on whichever thread invokes the Callable and returns the list typed as Object;
     * each call opens a new cursor.
     */
    @Override
    public final Object call() {
        int i = flowCounter;
        int i2 = i & 43;
        int i3 = i2 + (i ^ 43 | i2);
        flowResult = i3 % 128;
        int i4 = i3 % 2;
        List<SafeEntryFamilyMember> members = loadMembers();
        int i5 = flowCounter;
        int i6 = (i5 & 4) + (i5 | 4) - 1;
        flowResult = i6 % 128;
        int i7 = i6 % 2;
        return members;
    }

    /**
     * Runs when the loader is garbage collected and cancels the stored query; cursors are not
     * touched here because loadMembers() closes its own.
     */
    @Override
    protected final void finalize() {
        int i = flowCounter + 7;
        flowResult = i % 128;
        if (i % 2 == 0) {
            this.dbQuery.cancel();
            ((FamilyMemberLoader) null).baseHashCode();
        } else {
            this.dbQuery.cancel();
        }
        int i2 = flowCounter;
        int i3 = (i2 ^ 73) + ((i2 & 73) << 1);
        flowResult = i3 % 128;
        if (i3 % 2 == 0) {
            int i4 = 25 / 0;
        }
    }

    /**
     * Returns the hash code from Object's implementation.
     */
    private int baseHashCode() {
        return super.hashCode();
    }
}
