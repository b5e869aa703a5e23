/*
 * Loads at most one family member from a local database. call() hands off to loadFamilyMember(),
 * which runs the query held in a field against the database taken from the DAO. It reads the first
 * cursor row's hash, nric, nickname, modifiedDate and partialNric columns into a
 * SafeEntryFamilyMember, and returns null when there is no row. Once a cursor exists, it is closed
 * and cancel() is called on the query, on both the normal and the failing path. Two static
 * counters, shared by every instance, are advanced between steps by adding constants modulo 128,
 * and their parity selects branches such as the flag passed to the query call.
 */
package o;

import android.database.Cursor;

import java.util.concurrent.Callable;

import sg.zentanix.model.SafeEntryFamilyMember;

final class FamilyMemberQuery implements Callable {
    // Counters that drive the opaque branch conditions below.
    private static int flowState;
    /**
     * flowCounter starts at 1 and flowState at 0. Each step stores a sum modulo 128 into one of
     * them, and every sum adds a positive constant to a nonnegative value, so both stay within 0
     * to 127.
     */
    private static int flowCounter = 1;
    /**
     * Source of the LocalDatabase, fetched through SafeEntryDao.access$1800 on every load.
     */
    private SafeEntryDao location;
    /**
     * Query run by each load; cancel() is called on it after the cursor is closed or when reading
     * fails.
     */
    private SqlQuery bitmap;

    FamilyMemberQuery(final SafeEntryDao location, final SqlQuery bitmap) {
        this.location = location;
        this.bitmap = bitmap;
    }

    @Override
    public final Object call() {
        int state = flowState;
        int low = state & 0xd;
        int high = -(-(state ^ 0xd | low));
        // The and/or mix equals state plus 13: with state 0, low is 0 and high is 13, giving
        // flowCounter 13.
        int sum = (low ^ high) + ((high & low) << 1);
        flowCounter = sum % 128;
        SafeEntryFamilyMember member = this.loadFamilyMember();
        int counter = flowCounter;
        // Equals counter plus 23: with counter 13 this is 8 + 29 - 1 = 36, an even value.
        int next = (counter & 0x18) + (counter | 0x18) + 0 - 1;
        flowState = next % 128;
        if (next % 2 != 0) {
            // Throws a NullPointerException when reached.
            ((FamilyMemberQuery) null).superHashCode();
        }
        // Null when the cursor held no row.
        return member;
    }

    /**
     * Reads only the first row, even if the query yields more. All column indexes are resolved
     * before moveToFirst(), so they are looked up even when the result is empty.
     */
    private SafeEntryFamilyMember loadFamilyMember() {
        try {
            int counter = flowCounter;
            // Adds 0x71 as xor plus the doubled carry: counter 1 gives 112 + 2 = 114.
            int sum = (counter ^ 0x71) + ((counter & 0x71) << 1);
            flowState = sum % 128;
            LocalDatabase database = SafeEntryDao.access$1800(this.location);
            SqlQuery query = this.bitmap;
            if (sum % 2 != 0) {
                int length = ((Object[]) null).length;
            }
            int state = flowState;
            // Equals state plus 27. Its parity picks whether true or false is passed as the third
            // query argument, with null as the fourth either way.
            int queryStep = ((state | 0x1b) << 1) - (state ^ 0x1b);
            flowCounter = queryStep % 128;
            Cursor cursor;
            if (queryStep % 2 == 0) {
                cursor = DatabaseQueries.query(database, query, true, null);
            } else {
                cursor = DatabaseQueries.query(database, query, false, null);
            }
            SafeEntryFamilyMember member = null;
            try {
                // The five column names looked up here match the five values later passed to the
                // SafeEntryFamilyMember constructor.
                int hashIndex = DatabaseQueries.columnIndex(cursor, "hash");
                int columnStep = flowCounter + 122 - 1;
                flowState = columnStep % 128;
                int nricIndex = DatabaseQueries.columnIndex(cursor, "nric");
                int nicknameIndex = DatabaseQueries.columnIndex(cursor, "nickname");
                if (columnStep % 2 != 0) {
                    int length = ((Object[]) null).length;
                }
                int modifiedCounter = flowCounter;
                int modifiedLow = modifiedCounter & 0x7b;
                int modifiedHigh = (modifiedCounter | 0x7b) & ~modifiedLow;
                int modifiedCarry = -(-(modifiedLow << 1));
                // Low is counter & 0x7b and high is counter ^ 0x7b, so the step is counter + 0x7b.
                // Counter 5 gives 126 + 2 = 128, which stores 0.
                int modifiedStep = (modifiedHigh ^ modifiedCarry) + ((modifiedHigh & modifiedCarry) << 1);
                flowState = modifiedStep % 128;
                int modifiedDateIndex = DatabaseQueries.columnIndex(cursor, "modifiedDate");
                int partialCounter = flowCounter;
                int partialXor = partialCounter ^ 0x61;
                int partialShift = (partialCounter & 0x61 | partialXor) << 1;
                int partialNeg = -partialXor;
                // Reduces to counter + 0x61, because twice (counter | 0x61) minus (counter ^ 0x61)
                // equals that sum. Counter 0 gives 194 - 97 = 97.
                int partialStep = ((partialShift | partialNeg) << 1) - (partialShift ^ partialNeg);
                flowState = partialStep % 128;
                int partialNricIndex = DatabaseQueries.columnIndex(cursor, "partialNric");
                // False for an empty result, which leaves member null and skips straight to the
                // release steps.
                boolean hasRow = cursor.moveToFirst();
                if (partialStep % 2 != 0) {
                    int quotient = 6 / 0;
                }
                if (hasRow) {
                    int rowState = flowState;
                    int rowLow = rowState & 0x31;
                    int rowHigh = -(-(rowState ^ 0x31 | rowLow));
                    int rowStep = (rowLow & rowHigh) + (rowHigh | rowLow);
                    flowCounter = rowStep % 128;
                    String hash;
                    // Each string column is null-checked, so a SQL NULL becomes a Java null
                    // instead of being read with getString.
                    if (!cursor.isNull(hashIndex)) {
                        hash = cursor.getString(hashIndex);
                        int hashState = flowState;
                        int hashLow = hashState & 0x7b;
                        int hashHigh = -(-(hashState ^ 0x7b | hashLow));
                        // Equals state plus 0x7b, because doubling (low | high) and subtracting
                        // (high ^ low) adds low and high.
                        int hashStep = ((hashLow | hashHigh) << 1) - (hashHigh ^ hashLow);
                        flowCounter = hashStep % 128;
                    } else {
                        int hashState = flowState;
                        int hashLow = hashState & 0xf;
                        int hashHigh = (hashState | 0xf) & ~hashLow;
                        int hashCarry = hashLow << 1;
                        int hashStep = ((hashHigh | hashCarry) << 1) - (hashHigh ^ hashCarry);
                        flowCounter = hashStep % 128;
                        if (hashStep % 2 == 0) {
                            int length = ((Object[]) null).length;
                        }
                        int nullStep = flowCounter + 57;
                        flowState = nullStep % 128;
                        hash = null;
                    }
                    String nric;
                    if (!cursor.isNull(nricIndex)) {
                        nric = cursor.getString(nricIndex);
                        int nricCounter = flowCounter;
                        int nricXor = nricCounter ^ 0x51;
                        int nricStep = ((0x51 & nricCounter | nricXor) << 1) - nricXor;
                        flowState = nricStep % 128;
                    } else {
                        int nricCounter = flowCounter;
                        int nricStep = (nricCounter ^ 0x77) + ((nricCounter & 0x77) << 1);
                        flowState = nricStep % 128;
                        if (nricStep % 2 != 0) {
                            int length = ((Object[]) null).length;
                        }
                        int nullCounter = flowCounter;
                        int nullStep = (nullCounter & 0xd) + (nullCounter | 0xd);
                        flowState = nullStep % 128;
                        nric = null;
                    }
                    String nickname;
                    if (!cursor.isNull(nicknameIndex)) {
                        nickname = cursor.getString(nicknameIndex);
                        int nicknameCounter = flowCounter;
                        int nicknameShift = (nicknameCounter | 0x13) << 1;
                        int nicknameNeg = -(nicknameCounter ^ 0x13);
                        int nicknameStep = (nicknameShift & nicknameNeg) + (nicknameNeg | nicknameShift);
                        flowState = nicknameStep % 128;
                    } else {
                        int nullStep = flowCounter + 86 - 1;
                        flowState = nullStep % 128;
                        int nullCounter = flowCounter;
                        int nullLow = nullCounter & 0x3b;
                        int nullHigh = (nullCounter | 0x3b) & ~nullLow;
                        int nullCarry = -(-(nullLow << 1));
                        int nullSum = ((nullHigh | nullCarry) << 1) - (nullHigh ^ nullCarry);
                        flowState = nullSum % 128;
                        nickname = null;
                    }
                    // Read without a null check, unlike the four string columns.
                    long modifiedDate = cursor.getLong(modifiedDateIndex);
                    int dateState = flowState;
                    // (state & 0x41) + (state | 0x41) is state + 0x41: state 1 gives 1 + 65 = 66.
                    int dateStep = (dateState & 0x41) + (dateState | 0x41);
                    flowCounter = dateStep % 128;
                    String partialNric;
                    if (!cursor.isNull(partialNricIndex)) {
                        partialNric = cursor.getString(partialNricIndex);
                        int partialNricCounter = flowCounter;
                        int partialNricLow = partialNricCounter & 0x7d;
                        int partialNricHigh = partialNricCounter ^ 0x7d | partialNricLow;
                        int partialNricStep = (partialNricLow ^ partialNricHigh) + ((partialNricHigh & partialNricLow) << 1);
                        flowState = partialNricStep % 128;
                    } else {
                        int nullState = flowState;
                        int nullLow = nullState & 0xb;
                        // Since ~x is -x - 1, this works out to nullLow + (state | 0xb), which is
                        // state + 11.
                        int nullStep = nullLow - ~-(-(nullState ^ 0xb | nullLow)) - 1;
                        flowCounter = nullStep % 128;
                        partialNric = null;
                    }
                    // Arguments follow the column order: hash, nric, nickname, modifiedDate,
                    // partialNric.
                    member = new SafeEntryFamilyMember(hash, nric, nickname, modifiedDate, partialNric);
                    int memberState = flowState;
                    int memberLow = memberState & 0x57;
                    int memberStep = memberLow - ~-(-(memberState ^ 0x57 | memberLow)) - 1;
                    flowCounter = memberStep % 128;
                    if (memberStep % 2 == 0) {
                        ((FamilyMemberQuery) null).superHashCode();
                    }
                }
            } catch (Throwable failure) {
                // A failure while reading the row still closes the cursor and calls cancel() on
                // the query before the same throwable propagates.
                cursor.close();
                this.bitmap.cancel();
                throw failure;
            }
            // The normal path performs the same two releases in the same order: the cursor first,
            // then the query.
            cursor.close();
            SqlQuery releasedQuery = this.bitmap;
            int releaseCounter = flowCounter;
            int releaseLow = releaseCounter & 0x3b;
            // Equals counter plus 0x3b, the xor part plus the doubled shared bits.
            int releaseStep = ((releaseCounter | 0x3b) & ~releaseLow) + (releaseLow << 1);
            flowState = releaseStep % 128;
            releasedQuery.cancel();
            int doneCounter = flowCounter;
            // The first term is counter ^ 0x69 written out bitwise, so the step is counter + 0x69.
            int doneStep = (doneCounter & ~0x69 | ~doneCounter & 0x69) + ((doneCounter & 0x69) << 1);
            flowState = doneStep % 128;
            return member;
        } catch (Throwable undeclared) {
            // Passes any throwable on unchanged, checked ones included, so neither this method nor
            // call() declares one. sneakyThrow never returns normally, and the throw keyword lets
            // this branch end without a return value.
            throw sneakyThrow(undeclared);
        }
    }

    // Rethrows any throwable without declaring it.
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // The cast to the type parameter is unchecked and erased, so the original throwable
        // propagates as it is.
        throw (T) thrown;
    }

    private int superHashCode() {
        return super.hashCode();
    }
}
