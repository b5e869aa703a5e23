/*
 * Runs one prepared database query against the DAO's database and turns every result row into a
 * SafeEntryQueryResponseVenueItem, returned as a list from call. call delegates to queryVenues,
 * which resolves each column index by name, walks the cursor row by row and closes it on both the
 * normal and the exceptional path. Two static counters, shared by every instance, are rewritten
 * modulo 128 around nearly every step, and some branch choices and thrown exceptions depend on
 * whether the new value is even or odd. finalize calls release on the prepared query when the
 * object is collected.
 */
package o;

import android.database.Cursor;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Callable;

import sg.zentanix.model.SafeEntryCheckInFamilyMemberObject;
import sg.zentanix.model.SafeEntryQueryResponseVenueItem;

final class SafeEntryVenueQuery implements Callable {
    // Both counters are advanced on every step; an unexpected parity ends in a deliberate exception.
    private static int sequence = 0;
    /**
     * Both fields are static, so the counter values carried from one call, row or instance feed
     * into the next; each update stores a remainder modulo 128.
     */
    private static int phase = 1;

    /**
     * DAO whose database handle is fetched through SafeEntryDaoImpl.access$1800 for each query
     * run.
     */
    private SafeEntryDaoImpl location;
    /**
     * Prepared query passed to QueryHelper.query and released in finalize; it must stay usable
     * until call has finished.
     */
    private DatabaseQuery sourceBitmap;

    SafeEntryVenueQuery(SafeEntryDaoImpl location, DatabaseQuery sourceBitmap) {
        this.location = location;
        this.sourceBitmap = sourceBitmap;
    }

    @Override
    public final Object call() {
        int i = phase;
        // These three steps compute phase + 17: the first term is twice (phase | 0x11), the second
        // is minus (phase ^ 0x11), and (x & y) + (x | y) equals x + y. With phase = 1 they give 34
        // and -16, so i4 = 18 and sequence becomes 18.
        int i2 = (i ^ 0x11 | i & 0x11) << 1;
        int i3 = -(~i & 0x11 | i & ~0x11);
        int i4 = (i2 & i3) + (i3 | i2);
        sequence = i4 % 128;
        List<SafeEntryQueryResponseVenueItem> s;
        // Both branches run the same query; only the odd branch then calls superHashCode on a null
        // reference, which throws NullPointerException after the list is built.
        if (i4 % 2 == 0) {
            s = queryVenues();
        } else {
            s = queryVenues();
            ((SafeEntryVenueQuery) null).superHashCode();
        }
        int i5 = sequence;
        // Same sum pattern, giving sequence + 17: from 18 this yields 35, which is odd, so the
        // null array read below is skipped and the list is returned.
        int i6 = i5 & 0x11;
        int i7 = (0x11 | i5) & ~i6;
        int i8 = -(-(i6 << 1));
        int i9 = (i7 & i8) + (i7 | i8);
        phase = i9 % 128;
        if (i9 % 2 == 0) {
            int length = ((Object[]) null).length;
        }
        return s;
    }

    private List<SafeEntryQueryResponseVenueItem> queryVenues() {
        int i = phase;
        // Since (x ^ y) + ((x & y) << 1) equals x + y and -~z - 1 equals z, this is phase + 23;
        // with phase = 35 it gives 58, which is even.
        int i1 = (i & ~0x17 | ~i & 0x17) - ~((i & 0x17) << 1) - 1;
        sequence = i1 % 128;
        Cursor cursor;
        // The parity of i1 only selects the boolean third argument passed to QueryHelper.query;
        // the handle, query and last argument are the same in both branches.
        if (i1 % 2 != 0) {
            cursor = QueryHelper.query(SafeEntryDaoImpl.access$1800(this.location), this.sourceBitmap, true, null);
        } else {
            cursor = QueryHelper.query(SafeEntryDaoImpl.access$1800(this.location), this.sourceBitmap, false, null);
        }
        int i2 = sequence;
        int i3 = i2 & 0x23;
        int i4 = i2 ^ 0x23 | i3;
        int i5 = (i3 ^ i4) + ((i4 & i3) << 1);
        phase = i5 % 128;
        int i6 = i5 % 2;
        List<SafeEntryQueryResponseVenueItem> list;
        // Everything that reads the cursor sits inside this try so that a failure closes the
        // cursor before the Throwable is rethrown unchanged.
        try {
            // Column indexes are resolved by name once, before the loop, and reused for every row.
            int venueNameColumnIndex = QueryHelper.columnIndex(cursor, "venueName");
            int appIdNameColumnIndex = QueryHelper.columnIndex(cursor, "appId");
            int i7 = sequence;
            int i8 = (i7 ^ 0x1b) + ((i7 & 0x1b) << 1);
            phase = i8 % 128;
            int i9 = i8 % 2;
            int tenantIdColumnIndex = QueryHelper.columnIndex(cursor, "tenantId");
            int postalCodeColumnIndex = QueryHelper.columnIndex(cursor, "postalCode");
            int i10 = sequence;
            int i11 = i10 ^ 0x55;
            int i12 = (i10 & 0x55 | i11) << 1;
            int i13 = -i11;
            int i14 = (i12 & i13) + (i12 | i13);
            phase = i14 % 128;
            int i15 = i14 % 2;
            int addressColumnIdx = QueryHelper.columnIndex(cursor, "address");
            int tenantNameColumnIdx = QueryHelper.columnIndex(cursor, "tenantName");
            int i16 = phase;
            int i17 = (i16 ^ 0x45) + ((i16 & 0x45) << 1);
            sequence = i17 % 128;
            int i18 = i17 % 2;
            int distanceColumnIdx = QueryHelper.columnIndex(cursor, "distance");
            int countColumnIdx = QueryHelper.columnIndex(cursor, "count");
            int i19 = phase;
            int i20 = (i19 & 0x6d) + (i19 | 0x6d);
            sequence = i20 % 128;
            int i21 = i20 % 2;
            int sourceColumnIdx = QueryHelper.columnIndex(cursor, "source");
            int checkInTimeColumnIdx = QueryHelper.columnIndex(cursor, "checkInTime");
            int groupSubsColumnIndex = QueryHelper.columnIndex(cursor, "groupSubs");
            // The list is sized from the cursor's row count, so rows are added without growing the
            // backing array.
            list = new ArrayList<>(cursor.getCount());
            int i22 = sequence + 51 - 1;
            // (x & ~0) is x and (x | 0xffffffff) is -1, so phase ends up as sequence + 49; with
            // sequence = 10 this is 59.
            int i23 = (i22 & ~0) + (i22 | 0xffffffff);
            phase = i23 % 128;
            int i24 = i23 % 2;
            // moveToNext advances from before the first row and returns false once the rows run
            // out, so an empty result yields an empty list.
            while (cursor.moveToNext()) {
                int r = sequence;
                int r1 = r & 0x15;
                int r2 = (r ^ 0x15 | r1) << 1;
                int r3 = -((r | 0x15) & ~r1);
                int r4 = ((r2 | r3) << 1) - (r2 ^ r3);
                phase = r4 % 128;
                int r5 = r4 % 2;

                String venueName;
                // Each text column is checked with isNull first and stored as null for an SQL
                // NULL, so any of the text fields of an item can be null.
                if (!cursor.isNull(venueNameColumnIndex)) {
                    venueName = cursor.getString(venueNameColumnIndex);
                    int n = phase;
                    int a = ((n | 0x4a) << 1) - (n ^ 0x4a);
                    int b = (a & ~0) + (a | 0xffffffff);
                    sequence = b % 128;
                    int c = b % 2;
                } else {
                    int a = sequence + 83;
                    phase = a % 128;
                    int b = a % 2;
                    int n = phase;
                    int c = (n & 0x22) + (n | 0x22);
                    int d = ((c | 0xffffffff) << 1) - ~c;
                    sequence = d % 128;
                    int e = d % 2;
                    venueName = null;
                }

                String appId;
                if (!cursor.isNull(appIdNameColumnIndex)) {
                    appId = cursor.getString(appIdNameColumnIndex);
                    int a = sequence + 28 - 1;
                    phase = a % 128;
                    int b = a % 2;
                } else {
                    int n = sequence;
                    int b = n & 0x11;
                    int c = b - ~-(-(n ^ 0x11 | b)) - 1;
                    phase = c % 128;
                    int d = c % 2;
                    int m = phase;
                    int e = (m & 0x5d) + (m | 0x5d);
                    sequence = e % 128;
                    int f = e % 2;
                    appId = null;
                }

                String tenantId;
                if (!cursor.isNull(tenantIdColumnIndex)) {
                    tenantId = cursor.getString(tenantIdColumnIndex);
                    int a = phase + 87;
                    sequence = a % 128;
                    int b = a % 2;
                } else {
                    int n = sequence;
                    int b = n & 0x73;
                    int c = n | 0x73;
                    int d = ((b | c) << 1) - (c ^ b);
                    phase = d % 128;
                    if (d % 2 == 0) {
                        int length = ((Object[]) null).length;
                    }
                    int m = sequence;
                    int e = m & 0x3f;
                    int f = m ^ 0x3f | e;
                    int g = ((e | f) << 1) - (f ^ e);
                    phase = g % 128;
                    int h = g % 2;
                    tenantId = null;
                }

                String postalCode;
                if (!cursor.isNull(postalCodeColumnIndex)) {
                    postalCode = cursor.getString(postalCodeColumnIndex);
                    int n = sequence;
                    int b = n & 0x3f;
                    int c = n ^ 0x3f | b;
                    int d = ((b | c) << 1) - (c ^ b);
                    phase = d % 128;
                    int e = d % 2;
                } else {
                    int n = sequence;
                    int b = n & 0x3f;
                    int c = ((n | 0x3f) & ~b) + (b << 1);
                    phase = c % 128;
                    int d = c % 2;
                    int m = phase;
                    int e = m & 0x4f;
                    int f = m ^ 0x4f | e;
                    int g = ((e | f) << 1) - (f ^ e);
                    sequence = g % 128;
                    int h = g % 2;
                    postalCode = null;
                }

                String address;
                if (!cursor.isNull(addressColumnIdx)) {
                    address = cursor.getString(addressColumnIdx);
                    int n = phase;
                    int a = (n & 0x43) - ~(n | 0x43) - 1;
                    sequence = a % 128;
                    int b = a % 2;
                } else {
                    int n = phase;
                    int b = n & 0x27;
                    int c = n ^ 0x27 | b;
                    int d = ((b | c) << 1) - (c ^ b);
                    sequence = d % 128;
                    int e = d % 2;
                    int m = sequence;
                    int f = (m & 0x54) + (m | 0x54) - 1;
                    phase = f % 128;
                    int g = f % 2;
                    address = null;
                }

                String tenantName;
                if (!cursor.isNull(tenantNameColumnIdx)) {
                    tenantName = cursor.getString(tenantNameColumnIdx);
                    int n = phase;
                    int a = ~n & 0x67 | n & ~0x67;
                    int b = -(-((n & 0x67) << 1));
                    int c = ((a | b) << 1) - (a ^ b);
                    sequence = c % 128;
                    int d = c % 2;
                } else {
                    int a = sequence + 87;
                    phase = a % 128;
                    if (a % 2 == 0) {
                        int length = ((Object[]) null).length;
                    }
                    tenantName = null;
                }

                // distance, count and checkInTime are read with getInt and getLong without an
                // isNull check.
                int distance = cursor.getInt(distanceColumnIdx);
                int n1 = sequence;
                int p1 = ((n1 ^ 0x29 | n1 & 0x29) << 1) - ~-(n1 & ~0x29 | ~n1 & 0x29) - 1;
                phase = p1 % 128;
                int count;
                boolean sourceIsNull;
                // Both branches read count and the nullness of source in the same way; the even
                // branch then divides by zero and throws ArithmeticException.
                if (p1 % 2 != 0) {
                    count = cursor.getInt(countColumnIdx);
                    sourceIsNull = cursor.isNull(sourceColumnIdx);
                } else {
                    count = cursor.getInt(countColumnIdx);
                    sourceIsNull = cursor.isNull(sourceColumnIdx);
                    int trap = 19 / 0;
                }
                String source;
                // Uses the nullness captured above, so the source column is only read as a string
                // when it holds a value.
                if (sourceIsNull) {
                    int a = phase + 67;
                    sequence = a % 128;
                    int b = a % 2;
                    source = null;
                } else {
                    source = cursor.getString(sourceColumnIdx);
                    int n = sequence;
                    int a = (n ^ 1) + ((n & 1) << 1);
                    phase = a % 128;
                    int b = a % 2;
                }

                // checkInTime is read as a long, keeping the column's full 64-bit range.
                long checkInTime = cursor.getLong(checkInTimeColumnIdx);
                String groupSubsStr;
                if (!cursor.isNull(groupSubsColumnIndex)) {
                    groupSubsStr = cursor.getString(groupSubsColumnIndex);
                    int n = sequence;
                    int a = n ^ 9;
                    int b = (n & 9) << 1;
                    int c = (a & b) + (b | a);
                    phase = c % 128;
                    int d = c % 2;
                } else {
                    int n = sequence;
                    int a = (n ^ 1) + ((n & 1) << 1);
                    phase = a % 128;
                    if (a % 2 == 0) {
                        int length = ((Object[]) null).length;
                    }
                    int m = sequence;
                    int b = m & 0x23;
                    int c = -(-(m ^ 0x23 | b));
                    int d = (b & c) + (c | b);
                    phase = d % 128;
                    int e = d % 2;
                    groupSubsStr = null;
                }

                GroupSubsConverter converter = GroupSubsConverter.INSTANCE;
                // The stored groupSubs text, which may be null here, is turned into a list of
                // SafeEntryCheckInFamilyMemberObject by the static converter method.
                List<SafeEntryCheckInFamilyMemberObject> groupSubs = GroupSubsConverter.toFamilyMembers(groupSubsStr);
                // Arguments follow the constructor's positional order, so reordering the reads
                // above must not change the order passed here.
                SafeEntryQueryResponseVenueItem item = new SafeEntryQueryResponseVenueItem(venueName, appId, tenantId,
                        postalCode, address, tenantName, distance, count, source, checkInTime, groupSubs);
                int n2 = sequence;
                int p2 = ((n2 | 0x43) << 1) - (n2 ^ 0x43);
                phase = p2 % 128;
                int p3 = p2 % 2;
                list.add(item);
                // Subtracting 1, 0 and 1 leaves phase + 119; with phase = 9 sequence becomes 128 %
                // 128 = 0.
                int p4 = phase + 121 - 1 - 0 - 1;
                sequence = p4 % 128;
                int p5 = p4 % 2;
            }
        } catch (Throwable t) {
            // Closing here covers failures in column lookup, row reads, conversion and item
            // construction alike.
            cursor.close();
            throw t;
        }
        // On normal completion the cursor is closed only after every row has been copied into the
        // list.
        cursor.close();
        int n = phase;
        // The first term is twice (phase | 0x45) and the second is phase ^ 0x45, so sequence
        // becomes phase + 0x45 modulo 128.
        int i25 = ((n ^ 0x45 | n & 0x45) << 1) - (~n & 0x45 | n & ~0x45);
        sequence = i25 % 128;
        int i26 = i25 % 2;
        return list;
    }

    @Override
    protected final void finalize() {
        int i = phase;
        int i1 = i & 0x59;
        int i2 = ((i | 0x59) & ~i1) + (i1 << 1);
        sequence = i2 % 128;
        if (i2 % 2 == 0) {
            // Both branches release the prepared query; only the odd branch then calls
            // superHashCode on a null reference and throws NullPointerException.
            this.sourceBitmap.release();
        } else {
            this.sourceBitmap.release();
            ((SafeEntryVenueQuery) null).superHashCode();
        }
        // Advances phase by 95 modulo 128 after the release, so later instances start from a
        // different value.
        int i3 = sequence + 95;
        phase = i3 % 128;
        int i4 = i3 % 2;
    }

    // Called on a null receiver to raise a NullPointerException.
    private int superHashCode() {
        // super.hashCode is Object's identity hash code; it is never reached through the null
        // receivers above, since the call fails before the body runs.
        return super.hashCode();
    }
}
