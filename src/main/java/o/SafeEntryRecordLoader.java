/*
 * Loads self-check entry records from a local database and turns each row into a
 * SafeEntrySelfCheckDBObject that pairs a nested check-in, check-out and location item with a list
 * grouped by check-in id. call hands control to readEntries, which opens a transaction, runs the
 * query and scans the cursor twice. The first pass builds the map of groups, auth.loadEntries then
 * receives that map, and the second pass builds the objects in cursor order. On success the
 * transaction is marked successful, the cursor is closed and the transaction is ended. Any failure
 * closes the cursor if one is open, ends the transaction unmarked and rethrows the original
 * throwable unchanged.
 */
package o;

import android.database.Cursor;

import androidx.sqlite.db.SupportSQLiteDatabase;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Callable;

import sg.zentanix.model.SafeEntrySelfCheckListBaseItem;
import sg.zentanix.model.SafeEntrySelfCheckResponse;

/**
 * Runs the self-check entry query inside a transaction and maps each row to a
 * {@link SafeEntrySelfCheckListBaseItem.SafeEntrySelfCheckDBObject}.
 */
final class SafeEntryRecordLoader implements Callable {
    // Counters behind the obfuscated branch checks; on some parities a branch throws on purpose.
    private static int primaryCounter = 1;
    private static int secondaryCounter;
    /**
     * Source of the database. Each step fetches the database again through auth.getConstrain(dao)
     * instead of keeping a reference, so every begin, query and end goes through this one object.
     */
    private auth dao;
    /**
     * Statement run by QueryUtil.query inside the transaction. finalize also cancels it.
     */
    private EntryQuery query;

    /**
     * Only stores the two collaborators. Nothing touches the database until call runs.
     */
    SafeEntryRecordLoader(auth dao, EntryQuery query) {
        this.dao = dao;
        this.query = query;
    }

    /**
     * Returns the list built by readEntries. Because readEntries rethrows through sneakyThrow,
     * checked exceptions can leave call even though it declares none.
     */
    @Override
    public final Object call() {
        primaryCounter = (secondaryCounter + 18 - 1) % 128;
        List<SafeEntrySelfCheckListBaseItem.SafeEntrySelfCheckDBObject> list;
        if ((primaryCounter % 2 == 0 ? 7 : 10) != 10) {
            list = readEntries();
            int length = ((Object[]) null).length;
        } else {
            list = readEntries();
        }
        return list;
    }

    /**
     * Runs the whole load inside one transaction and returns one object per cursor row, in cursor
     * order. It has exactly two exits: a normal return after the success path, or a rethrow after
     * the shared failure path. Both exits end the transaction the same way.
     */
    private List<SafeEntrySelfCheckListBaseItem.SafeEntrySelfCheckDBObject> readEntries() {
        secondaryCounter = ((primaryCounter & ~0x5b | ~primaryCounter & 0x5b) - ~-(-((primaryCounter & 0x5b) << 1)) - 1) % 128;
        LocalDatabase database = auth.getConstrain(dao);
        // The database is prepared before the transaction begins, and the begin below must come
        // before the query so that both passes read inside the same transaction.
        database.prepareTransaction();
        secondaryCounter = (primaryCounter + 77) % 128;
        // The begin goes through the auto-closer when the database has one, as a
        // BeginTransactionTask handed to notify. Otherwise beginTransactionInternal is called
        // directly. Both end paths mirror this choice: an EndTransactionTask when an auto-closer
        // exists, cancel when it does not.
        DatabaseAutoCloser autoCloser = database.mAutoCloser;
        if (autoCloser != null) {
            autoCloser.notify(new BeginTransactionTask(database));
            secondaryCounter = (((primaryCounter & 0x53 | primaryCounter ^ 0x53) << 1) - ~-(primaryCounter ^ 0x53) - 1) % 128;
        } else {
            secondaryCounter = ((primaryCounter & 0x6d) - ~-(-(primaryCounter ^ 0x6d | primaryCounter & 0x6d)) - 1) % 128;
            database.beginTransactionInternal();
        }
        // Receives whatever ends the method abnormally. Every failing path stores its throwable
        // here before the transaction is ended and the throwable is rethrown.
        Throwable failure;
        // Leaving this block by break means failure. The only normal way out is the return inside
        // the second pass.
        transaction: {
            Cursor cursor;
            try {
                // If the query itself throws, no cursor exists yet, so control skips cursor
                // cleanup and goes straight to ending the transaction.
                cursor = QueryUtil.query(auth.getConstrain(dao), query, true, null);
            } catch (Throwable t) {
                failure = t;
                break transaction;
            }
            primaryCounter = ((secondaryCounter & 0x40) + (secondaryCounter | 0x40) - 1) % 128;
            // Holds failures raised while the cursor is open, so the cursor can be closed before
            // they propagate.
            Throwable cursorFailure;
            // Breaking out of scan always means a failure with an open cursor. The code after this
            // block closes the cursor and converts cursorFailure into failure.
            scan: {
                int columnIndex;
                int columnIndex2;
                int columnIndex3;
                int columnIndex4;
                int columnIndex5;
                int columnIndex6;
                int columnIndex7;
                int columnIndex8;
                int columnIndex9;
                CompactMap map;
                try {
                    if (primaryCounter % 2 != 0) {
                        columnIndex = QueryUtil.columnIndex(cursor, "checkin_id");
                    } else {
                        columnIndex = QueryUtil.columnIndex(cursor, "checkin_id");
                        int length = ((Object[]) null).length;
                    }
                    // Column positions are looked up by name once, before any row is read, and the
                    // same nine indices are reused on every row of both passes. The order fixes
                    // the row layout: three check-in columns, three check-out columns, then
                    // address, postal code and description.
                    columnIndex2 = QueryUtil.columnIndex(cursor, "checkin_time");
                    columnIndex3 = QueryUtil.columnIndex(cursor, "checkin_type");
                    columnIndex4 = QueryUtil.columnIndex(cursor, "checkout_id");
                    columnIndex5 = QueryUtil.columnIndex(cursor, "checkout_time");
                } catch (Throwable t) {
                    cursorFailure = t;
                    break scan;
                }
                primaryCounter = (~((secondaryCounter & 0x12) + (secondaryCounter | 0x12))
                        + ((((secondaryCounter & 0x12) + (secondaryCounter | 0x12)) & ~0) << 1)) % 128;
                try {
                    if (primaryCounter % 2 != 0) {
                        columnIndex6 = QueryUtil.columnIndex(cursor, "checkout_type");
                    } else {
                        columnIndex6 = QueryUtil.columnIndex(cursor, "checkout_type");
                        int length = ((Object[]) null).length;
                    }
                } catch (Throwable t) {
                    cursorFailure = t;
                    break scan;
                }
                primaryCounter = (secondaryCounter + 29) % 128;
                try {
                    if (primaryCounter % 2 == 0) {
                        columnIndex7 = QueryUtil.columnIndex(cursor, "address");
                        columnIndex8 = QueryUtil.columnIndex(cursor, "postalCode");
                        int length = ((Object[]) null).length;
                    } else {
                        columnIndex7 = QueryUtil.columnIndex(cursor, "address");
                        columnIndex8 = QueryUtil.columnIndex(cursor, "postalCode");
                    }
                    columnIndex9 = QueryUtil.columnIndex(cursor, "description");
                    // Maps each check-in id string to an ArrayList group. It is filled in the
                    // first pass, passed to auth.loadEntries, and then only read in the second
                    // pass.
                    map = new CompactMap<>();
                } catch (Throwable t) {
                    cursorFailure = t;
                    break scan;
                }
                secondaryCounter = ((~(primaryCounter & 0x3d) & (primaryCounter | 0x3d)) - ~-(-((primaryCounter & 0x3d) << 1)) - 1) % 128;

                // First pass: one empty group per check-in id.
                while (true) {
                    try {
                        // On an empty cursor the loop ends at once and leaves the map empty. The
                        // second pass then also sees no rows, so an empty list is returned and the
                        // transaction is still marked successful.
                        if (!cursor.moveToNext()) {
                            break;
                        }
                    } catch (Throwable t) {
                        cursorFailure = t;
                        break scan;
                    }
                    primaryCounter = ((secondaryCounter & 0x41) - ~-(-(secondaryCounter ^ 0x41 | secondaryCounter & 0x41)) - 1) % 128;
                    String key;
                    ArrayList group;
                    try {
                        if (primaryCounter % 2 == 0) {
                            key = cursor.getString(columnIndex);
                            ((SafeEntryRecordLoader) null).superHashCode();
                        } else {
                            // The key is read with getString and no null check, so a null
                            // checkin_id is used as the key exactly as the cursor returns it.
                            key = cursor.getString(columnIndex);
                        }
                        // Duplicate ids keep the first list created for them. For ids A, B, A in
                        // that order, the map ends with two entries, A and B, and the third row
                        // adds nothing.
                        if ((ArrayList) map.get(key) != null) {
                            continue;
                        }
                        // A new empty group is created only for an id not seen before. It is
                        // stored under that id below.
                        group = new ArrayList<>();
                    } catch (Throwable t) {
                        cursorFailure = t;
                        break scan;
                    }
                    secondaryCounter = ((((primaryCounter | 0xf) << 1) ^ -(~(primaryCounter & 0xf) & (primaryCounter | 0xf)))
                            + ((((primaryCounter | 0xf) << 1) & -(~(primaryCounter & 0xf) & (primaryCounter | 0xf))) << 1)) % 128;
                    try {
                        map.put(key, group);
                    } catch (Throwable t) {
                        cursorFailure = t;
                        break scan;
                    }
                }

                List<SafeEntrySelfCheckListBaseItem.SafeEntrySelfCheckDBObject> result;
                try {
                    // Rewinds to before the first row, so the next moveToNext lands on row zero
                    // again. Without this, the second loop would start past the end and build
                    // nothing.
                    cursor.moveToPosition(-1);
                    // The map of groups is handed to auth.loadEntries between the two passes. The
                    // second pass looks keys up in the same map after this call, so each object
                    // gets whatever list the map holds for its id at that point.
                    auth.loadEntries(dao, map);
                    // The row count is used as the starting capacity, because the second pass adds
                    // exactly one object per row, duplicate ids included. For ids A, B, A the
                    // result holds three objects, and the two A rows look up the same key.
                    result = new ArrayList<>(cursor.getCount());
                } catch (Throwable t) {
                    cursorFailure = t;
                    break scan;
                }

                // Second pass: build the entries.
                while (true) {
                    // When moveToNext finds a row, control leaves this block to build that row's
                    // object. When rows run out, the block runs the success exit and returns.
                    rowsLeft: {
                        SupportSQLiteDatabase writableDatabase;
                        try {
                            if (cursor.moveToNext()) {
                                break rowsLeft;
                            }
                            // The writable database comes from the same database's open helper. It
                            // is used only to mark the transaction successful before the
                            // transaction is ended.
                            writableDatabase = auth.getConstrain(dao).mOpenHelper.getWritableDatabase();
                        } catch (Throwable t) {
                            cursorFailure = t;
                            break scan;
                        }
                        secondaryCounter = (~(primaryCounter + 8) + (((primaryCounter + 8) & ~0) << 1)) % 128;
                        try {
                            // Success is marked before the cursor is closed and the transaction is
                            // ended. If this call throws, the failure path ends the transaction
                            // without the mark.
                            writableDatabase.setTransactionSuccessful();
                        } catch (Throwable t) {
                            cursorFailure = t;
                            break scan;
                        }
                        try {
                            // If closing the cursor fails here, the transaction has already been
                            // marked successful. The throwable then goes straight to failure, and
                            // the shared exit still ends the transaction and rethrows.
                            cursor.close();
                        } catch (Throwable t) {
                            failure = t;
                            break transaction;
                        }
                        secondaryCounter = (((primaryCounter & ~0x49 | ~primaryCounter & 0x49) & ((primaryCounter & 0x49) << 1))
                                + (((primaryCounter & 0x49) << 1) | (primaryCounter & ~0x49 | ~primaryCounter & 0x49))) % 128;
                        // The database is fetched again through auth.getConstrain to end the
                        // transaction. The choice between auto-closer and direct end matches the
                        // one made at the begin.
                        LocalDatabase activeDatabase = auth.getConstrain(dao);
                        DatabaseAutoCloser activeAutoCloser = activeDatabase.mAutoCloser;
                        if (secondaryCounter % 2 != 0) {
                            int quotient = 13 / 0;
                        }
                        secondaryCounter = ((primaryCounter & 0x16) + (primaryCounter | 0x16) - 0 - 1) % 128;
                        // With an auto-closer, the end is handed to notify as an
                        // EndTransactionTask, just as the begin was handed over as a
                        // BeginTransactionTask.
                        if (activeAutoCloser != null) {
                            activeAutoCloser.notify(new EndTransactionTask(activeDatabase));
                            secondaryCounter = (((primaryCounter & 0x15 | primaryCounter ^ 0x15) << 1) - ~-(primaryCounter ^ 0x15) - 1) % 128;
                        } else {
                            primaryCounter = (((secondaryCounter & ~0x17 | ~secondaryCounter & 0x17) & ((secondaryCounter & 0x17) << 1))
                                    + (((secondaryCounter & 0x17) << 1) | (secondaryCounter & ~0x17 | ~secondaryCounter & 0x17))) % 128;
                            // Without an auto-closer, cancel is called on the database in place of
                            // an end task.
                            activeDatabase.cancel();
                            if (primaryCounter % 2 == 0) {
                                int length = ((Object[]) null).length;
                            }
                            secondaryCounter = (((primaryCounter & ~0xb | ~primaryCounter & 0xb) & -(-((primaryCounter & 0xb) << 1)))
                                    + (-(-((primaryCounter & 0xb) << 1)) | (primaryCounter & ~0xb | ~primaryCounter & 0xb))) % 128;
                        }
                        secondaryCounter = ((primaryCounter ^ 0x49) + ((primaryCounter & 0x49) << 1)) % 128;
                        // Only normal exit. The list holds one object per row in cursor order, and
                        // some objects may carry a null item.
                        return result;
                    }
                    secondaryCounter = ((primaryCounter & 0x25) + (primaryCounter | 0x25)) % 128;
                    SafeEntrySelfCheckResponse.SafeEntrySelfCheckDbItem item;
                    // Produces the nested item for the current row, or null. The three parts are
                    // built independently, each from its own three columns.
                    buildItem: {
                        // An item is only null when every column of the row is null.
                        anyColumnSet: {
                            try {
                                // Checks all nine columns in order and jumps to building at the
                                // first one that is not null. The item is null only when all nine
                                // columns are null. For example, a row whose only value is a
                                // postal code still gets an item, with a null check-in and a null
                                // check-out.
                                if (!cursor.isNull(columnIndex)) {
                                    break anyColumnSet;
                                }
                            } catch (Throwable t) {
                                cursorFailure = t;
                                break scan;
                            }
                            primaryCounter = ((secondaryCounter & 0x39) - ~(secondaryCounter | 0x39) - 1) % 128;
                            try {
                                if (!cursor.isNull(columnIndex2)) {
                                    break anyColumnSet;
                                }
                            } catch (Throwable t) {
                                cursorFailure = t;
                                break scan;
                            }
                            secondaryCounter = (((((primaryCounter | 0x5d) & ~(primaryCounter & 0x5d)) | -(-((primaryCounter & 0x5d) << 1))) << 1)
                                    - (((primaryCounter | 0x5d) & ~(primaryCounter & 0x5d)) ^ -(-((primaryCounter & 0x5d) << 1)))) % 128;
                            try {
                                if (!cursor.isNull(columnIndex3)) {
                                    break anyColumnSet;
                                }
                            } catch (Throwable t) {
                                cursorFailure = t;
                                break scan;
                            }
                            secondaryCounter = (((((primaryCounter ^ 0x13 | primaryCounter & 0x13) << 1)
                                    | -((primaryCounter | 0x13) & ~(primaryCounter & 0x13))) << 1)
                                    - (-((primaryCounter | 0x13) & ~(primaryCounter & 0x13))
                                    ^ ((primaryCounter ^ 0x13 | primaryCounter & 0x13) << 1))) % 128;
                            try {
                                if (secondaryCounter % 2 != 0) {
                                    boolean isNull = cursor.isNull(columnIndex4);
                                    ((SafeEntryRecordLoader) null).superHashCode();
                                    if (!isNull) {
                                        break anyColumnSet;
                                    }
                                } else if (!cursor.isNull(columnIndex4)) {
                                    break anyColumnSet;
                                }
                                if (!cursor.isNull(columnIndex5)) {
                                    break anyColumnSet;
                                }
                            } catch (Throwable t) {
                                cursorFailure = t;
                                break scan;
                            }
                            primaryCounter = (((secondaryCounter | 0x20) << 1) - (secondaryCounter ^ 0x20) - 0 - 1) % 128;
                            try {
                                if (primaryCounter % 2 == 0) {
                                    boolean isNull = cursor.isNull(columnIndex6);
                                    int quotient = 1 / 0;
                                    if (!isNull) {
                                        break anyColumnSet;
                                    }
                                } else if (!cursor.isNull(columnIndex6)) {
                                    break anyColumnSet;
                                }
                                if (!cursor.isNull(columnIndex7)) {
                                    break anyColumnSet;
                                }
                            } catch (Throwable t) {
                                cursorFailure = t;
                                break scan;
                            }
                            primaryCounter = (((((secondaryCounter ^ 0x59 | secondaryCounter & 0x59) << 1)
                                    | -(secondaryCounter & ~0x59 | ~secondaryCounter & 0x59)) << 1)
                                    - (-(secondaryCounter & ~0x59 | ~secondaryCounter & 0x59)
                                    ^ ((secondaryCounter ^ 0x59 | secondaryCounter & 0x59) << 1))) % 128;
                            try {
                                if (primaryCounter % 2 == 0) {
                                    boolean isNull = cursor.isNull(columnIndex8);
                                    int quotient = 6 / 0;
                                    if (!isNull) {
                                        break anyColumnSet;
                                    }
                                } else if (!cursor.isNull(columnIndex8)) {
                                    break anyColumnSet;
                                }
                            } catch (Throwable t) {
                                cursorFailure = t;
                                break scan;
                            }
                            secondaryCounter = (((primaryCounter | 0x61) << 1) - (primaryCounter ^ 0x61)) % 128;
                            try {
                                // Description is the last column checked. If it is also null,
                                // every column was null, so item is set to null and no part is
                                // built.
                                if (cursor.isNull(columnIndex9)) {
                                    item = null;
                                    break buildItem;
                                }
                            } catch (Throwable t) {
                                cursorFailure = t;
                                break scan;
                            }
                            primaryCounter = (((secondaryCounter & 0x13 | secondaryCounter ^ 0x13) << 1) - (secondaryCounter ^ 0x13)) % 128;
                        }

                        SafeEntrySelfCheckResponse.SafeEntrySelfCheckResponseCheckInOut checkIn;
                        checkInBlock: {
                            // The check-in part exists when any of checkin_id, checkin_time or
                            // checkin_type is not null. If all three are null, checkIn stays null
                            // while the other parts may still be built.
                            checkInPresent: {
                                try {
                                    if (!cursor.isNull(columnIndex)) {
                                        break checkInPresent;
                                    }
                                } catch (Throwable t) {
                                    cursorFailure = t;
                                    break scan;
                                }
                                secondaryCounter = ((primaryCounter & 0x36) + (primaryCounter | 0x36) - 1) % 128;
                                try {
                                    if (!cursor.isNull(columnIndex2)) {
                                        break checkInPresent;
                                    }
                                } catch (Throwable t) {
                                    cursorFailure = t;
                                    break scan;
                                }
                                secondaryCounter = (primaryCounter + 102 - 1) % 128;
                                try {
                                    if (secondaryCounter % 2 != 0) {
                                        boolean isNull = cursor.isNull(columnIndex3);
                                        ((SafeEntryRecordLoader) null).superHashCode();
                                        if (isNull) {
                                            checkIn = null;
                                            break checkInBlock;
                                        }
                                    } else if (cursor.isNull(columnIndex3)) {
                                        checkIn = null;
                                        break checkInBlock;
                                    }
                                } catch (Throwable t) {
                                    cursorFailure = t;
                                    break scan;
                                }
                                secondaryCounter = ((((primaryCounter & ~0x3b | ~primaryCounter & 0x3b) | ((primaryCounter & 0x3b) << 1)) << 1)
                                        - (((primaryCounter & 0x3b) << 1) ^ (primaryCounter & ~0x3b | ~primaryCounter & 0x3b))) % 128;
                            }
                            String checkInId;
                            long checkInTime;
                            String checkInType;
                            checkInTypeRead: {
                                try {
                                    // Only the id and type get a null check. The time is read with
                                    // getLong unguarded, so a row with only a check-in type still
                                    // gets a time from whatever the cursor returns for null.
                                    checkInId = cursor.isNull(columnIndex) ? null : cursor.getString(columnIndex);
                                    checkInTime = cursor.getLong(columnIndex2);
                                    if (cursor.isNull(columnIndex3)) {
                                        checkInType = null;
                                        break checkInTypeRead;
                                    }
                                    checkInType = cursor.getString(columnIndex3);
                                } catch (Throwable t) {
                                    cursorFailure = t;
                                    break scan;
                                }
                                primaryCounter = (((secondaryCounter ^ 0x1b | secondaryCounter & 0x1b) << 1)
                                        - ~-(~(secondaryCounter & 0x1b) & (secondaryCounter | 0x1b)) - 1) % 128;
                            }
                            try {
                                // Example: with checkin_id A, checkin_time 100 and a null type,
                                // the part is built from A, 100 and null.
                                checkIn = new SafeEntrySelfCheckResponse.SafeEntrySelfCheckResponseCheckInOut(checkInId,
                                        checkInTime, checkInType);
                            } catch (Throwable t) {
                                cursorFailure = t;
                                break scan;
                            }
                            primaryCounter = (((secondaryCounter | 0x41) & ~(secondaryCounter & 0x41)) + ((secondaryCounter & 0x41) << 1)) % 128;
                            if (primaryCounter % 2 == 0) {
                                int length = ((Object[]) null).length;
                            }
                        }

                        SafeEntrySelfCheckResponse.SafeEntrySelfCheckResponseCheckInOut checkOut;
                        checkOutBlock: {
                            checkOutPresent: {
                                try {
                                    // The check-out part exists when checkout_id, checkout_time or
                                    // checkout_type is not null. The first two are tested together
                                    // here, and the type is tested after them.
                                    if (!cursor.isNull(columnIndex4) || !cursor.isNull(columnIndex5)) {
                                        break checkOutPresent;
                                    }
                                } catch (Throwable t) {
                                    cursorFailure = t;
                                    break scan;
                                }
                                secondaryCounter = ((((primaryCounter & 0xd) | (primaryCounter ^ 0xd | primaryCounter & 0xd)) << 1)
                                        - ((primaryCounter ^ 0xd | primaryCounter & 0xd) ^ (primaryCounter & 0xd))) % 128;
                                try {
                                    if (secondaryCounter % 2 != 0) {
                                        boolean isNull = cursor.isNull(columnIndex6);
                                        int length = ((Object[]) null).length;
                                        if (!isNull) {
                                            break checkOutPresent;
                                        }
                                    } else if (!cursor.isNull(columnIndex6)) {
                                        break checkOutPresent;
                                    }
                                } catch (Throwable t) {
                                    cursorFailure = t;
                                    break scan;
                                }
                                primaryCounter = (((secondaryCounter | 0x35) & ~(secondaryCounter & 0x35)) - ~((secondaryCounter & 0x35) << 1) - 1) % 128;
                                // All three check-out columns are null, so checkOut is null. The
                                // location part is still evaluated.
                                checkOut = null;
                                break checkOutBlock;
                            }
                            String checkOutId;
                            checkOutIdRead: {
                                checkOutIdNull: {
                                    try {
                                        // A null checkout_id gives a null id. The part is still
                                        // built whenever the time or type was present.
                                        if (cursor.isNull(columnIndex4)) {
                                            break checkOutIdNull;
                                        }
                                        checkOutId = cursor.getString(columnIndex4);
                                    } catch (Throwable t) {
                                        cursorFailure = t;
                                        break scan;
                                    }
                                    secondaryCounter = (((primaryCounter & ~0x3d | 0x3d & ~primaryCounter) & ((primaryCounter & 0x3d) << 1))
                                            + (((primaryCounter & 0x3d) << 1) | (primaryCounter & ~0x3d | 0x3d & ~primaryCounter))) % 128;
                                    break checkOutIdRead;
                                }
                                primaryCounter = ((((secondaryCounter & 0x7b) | (secondaryCounter | 0x7b)) << 1)
                                        - ((secondaryCounter | 0x7b) ^ (secondaryCounter & 0x7b))) % 128;
                                primaryCounter = ((secondaryCounter ^ 0x69) + ((secondaryCounter & 0x69) << 1)) % 128;
                                checkOutId = null;
                            }
                            long checkOutTime;
                            String checkOutType;
                            checkOutTypeRead: {
                                try {
                                    // As with check-in, the check-out time is read with getLong
                                    // and no null check. Only the type is guarded.
                                    checkOutTime = cursor.getLong(columnIndex5);
                                    if (!cursor.isNull(columnIndex6)) {
                                        checkOutType = cursor.getString(columnIndex6);
                                        break checkOutTypeRead;
                                    }
                                } catch (Throwable t) {
                                    cursorFailure = t;
                                    break scan;
                                }
                                secondaryCounter = (((primaryCounter | 9) << 1) - (primaryCounter ^ 9)) % 128;
                                checkOutType = null;
                            }
                            try {
                                // The check-out part is built from the id, time and type read
                                // above, each possibly null except the primitive time.
                                checkOut = new SafeEntrySelfCheckResponse.SafeEntrySelfCheckResponseCheckInOut(checkOutId,
                                        checkOutTime, checkOutType);
                            } catch (Throwable t) {
                                cursorFailure = t;
                                break scan;
                            }
                        }

                        // The location part exists when any of address, postalCode or description
                        // is not null. Each of the three fields is read separately and stays null
                        // when its column is null.
                        SafeEntrySelfCheckResponse.SafeEntrySelfCheckResponseLocation location;
                        locationBlock: {
                            locationPresent: {
                                try {
                                    if (!cursor.isNull(columnIndex7)) {
                                        break locationPresent;
                                    }
                                } catch (Throwable t) {
                                    cursorFailure = t;
                                    break scan;
                                }
                                primaryCounter = ((secondaryCounter & 0x75) + (secondaryCounter | 0x75)) % 128;
                                try {
                                    if (!cursor.isNull(columnIndex8)) {
                                        break locationPresent;
                                    }
                                } catch (Throwable t) {
                                    cursorFailure = t;
                                    break scan;
                                }
                                secondaryCounter = (((((primaryCounter | 0x59) & ~(primaryCounter & 0x59)) | ((primaryCounter & 0x59) << 1)) << 1)
                                        - (((primaryCounter | 0x59) & ~(primaryCounter & 0x59)) ^ ((primaryCounter & 0x59) << 1))) % 128;
                                try {
                                    if (!cursor.isNull(columnIndex9)) {
                                        break locationPresent;
                                    }
                                } catch (Throwable t) {
                                    cursorFailure = t;
                                    break scan;
                                }
                                primaryCounter = ((secondaryCounter & ~0x43 | ~secondaryCounter & 0x43) + ((secondaryCounter & 0x43) << 1)) % 128;
                                // All three location columns are null, so location is null while
                                // the check-in and check-out parts are kept.
                                location = null;
                                break locationBlock;
                            }
                            String address;
                            addressRead: {
                                addressNull: {
                                    try {
                                        if (cursor.isNull(columnIndex7)) {
                                            break addressNull;
                                        }
                                        address = cursor.getString(columnIndex7);
                                    } catch (Throwable t) {
                                        cursorFailure = t;
                                        break scan;
                                    }
                                    secondaryCounter = (primaryCounter + 110 - 1) % 128;
                                    break addressRead;
                                }
                                primaryCounter = ((~secondaryCounter & 0x29 | secondaryCounter & ~0x29)
                                        - ~-(-((secondaryCounter & 0x29) << 1)) - 1) % 128;
                                address = null;
                            }
                            String postalCode;
                            postalCodeRead: {
                                postalCodeNull: {
                                    try {
                                        if (cursor.isNull(columnIndex8)) {
                                            break postalCodeNull;
                                        }
                                        postalCode = cursor.getString(columnIndex8);
                                    } catch (Throwable t) {
                                        cursorFailure = t;
                                        break scan;
                                    }
                                    primaryCounter = (secondaryCounter + 63 - 1 + 0 - 1) % 128;
                                    break postalCodeRead;
                                }
                                primaryCounter = (((secondaryCounter | 0x6c) << 1) - (secondaryCounter ^ 0x6c) - 1) % 128;
                                secondaryCounter = (((primaryCounter | 0x29) & ~(primaryCounter & 0x29)) - ~-(-((primaryCounter & 0x29) << 1)) - 1) % 128;
                                postalCode = null;
                            }
                            try {
                                // Description is guarded like address and postal code. For
                                // example, a row with only an address gives a location built from
                                // that address, null and null.
                                String description = cursor.isNull(columnIndex9) ? null : cursor.getString(columnIndex9);
                                location = new SafeEntrySelfCheckResponse.SafeEntrySelfCheckResponseLocation(address,
                                        postalCode, description);
                            } catch (Throwable t) {
                                cursorFailure = t;
                                break scan;
                            }
                            secondaryCounter = (((primaryCounter & 0x55) ^ -(-(primaryCounter ^ 0x55 | primaryCounter & 0x55)))
                                    + ((-(-(primaryCounter ^ 0x55 | primaryCounter & 0x55)) & (primaryCounter & 0x55)) << 1)) % 128;
                            if (secondaryCounter % 2 != 0) {
                                ((SafeEntryRecordLoader) null).superHashCode();
                            }
                        }

                        try {
                            // The item always receives all three parts, and any of them may be
                            // null. The item itself is null only when all nine columns are null.
                            item = new SafeEntrySelfCheckResponse.SafeEntrySelfCheckDbItem(checkIn, checkOut, location);
                        } catch (Throwable t) {
                            cursorFailure = t;
                            break scan;
                        }
                        secondaryCounter = (((primaryCounter | 0x37) << 1) - ~-(~primaryCounter & 0x37 | primaryCounter & ~0x37) - 1) % 128;
                    }

                    Object entry;
                    try {
                        // The group is looked up with the same checkin_id string used as the key
                        // in the first pass. This lookup happens even when item is null.
                        entry = map.get(cursor.getString(columnIndex));
                    } catch (Throwable t) {
                        cursorFailure = t;
                        break scan;
                    }
                    primaryCounter = ((((secondaryCounter & 4) + (secondaryCounter | 4)) & ~0)
                            + (((secondaryCounter & 4) + (secondaryCounter | 4)) | 0xffffffff)) % 128;
                    ArrayList group;
                    // Picks the list stored for this row's id. When the map holds none, a new
                    // empty list is used instead. That list is not put into the map, so a later
                    // row with the same id gets a different new list.
                    groupReady: {
                        groupMissing: {
                            try {
                                if (primaryCounter % 2 != 0) {
                                    group = (ArrayList) entry;
                                    if (group == null) {
                                        break groupMissing;
                                    }
                                    break groupReady;
                                }
                                group = (ArrayList) entry;
                            } catch (Throwable t) {
                                cursorFailure = t;
                                break scan;
                            }
                            int quotient = 90 / 0;
                            try {
                                if (group != null) {
                                    break groupReady;
                                }
                            } catch (Throwable t) {
                                cursorFailure = t;
                                break scan;
                            }
                        }
                        try {
                            // Fallback used when the map returned null for this id.
                            group = new ArrayList<>();
                        } catch (Throwable t) {
                            cursorFailure = t;
                            break scan;
                        }
                        primaryCounter = ((secondaryCounter & 0x4d) + (secondaryCounter | 0x4d)) % 128;
                    }
                    SafeEntrySelfCheckListBaseItem.SafeEntrySelfCheckDBObject safeEntrySelfCheckDBObject;
                    try {
                        // Each row yields exactly one object, even when its item is null, and the
                        // object holds the group chosen above.
                        safeEntrySelfCheckDBObject = new SafeEntrySelfCheckListBaseItem.SafeEntrySelfCheckDBObject(item, group);
                    } catch (Throwable t) {
                        cursorFailure = t;
                        break scan;
                    }
                    secondaryCounter = ((((primaryCounter & 0x4b) | -(-(primaryCounter ^ 0x4b | primaryCounter & 0x4b))) << 1)
                            - (-(-(primaryCounter ^ 0x4b | primaryCounter & 0x4b)) ^ (primaryCounter & 0x4b))) % 128;
                    try {
                        if (secondaryCounter % 2 != 0) {
                            result.add(safeEntrySelfCheckDBObject);
                            ((SafeEntryRecordLoader) null).superHashCode();
                        } else {
                            result.add(safeEntrySelfCheckDBObject);
                        }
                    } catch (Throwable t) {
                        cursorFailure = t;
                        break scan;
                    }
                }
            }
            // The cursor is closed before the stored failure propagates. Throwing cursorFailure
            // inside the same try moves it into failure. If close itself throws, that exception
            // replaces cursorFailure.
            try {
                cursor.close();
                throw cursorFailure;
            } catch (Throwable t) {
                failure = t;
            }
        }
        // Shared failure exit, reached after a query failure, a scan failure or a close failure.
        // The transaction is ended the same way as on success, but after a query or scan failure
        // it was never marked successful.
        LocalDatabase activeDatabase = auth.getConstrain(dao);
        DatabaseAutoCloser activeAutoCloser = activeDatabase.mAutoCloser;
        // The same choice between auto-closer and direct cancel as on the success exit, so the end
        // always matches how the begin was done.
        if (activeAutoCloser != null) {
            activeAutoCloser.notify(new EndTransactionTask(activeDatabase));
            primaryCounter = ((secondaryCounter & 7) + (secondaryCounter | 7)) % 128;
            if (primaryCounter % 2 == 0) {
                int length = ((Object[]) null).length;
            }
        } else {
            activeDatabase.cancel();
        }
        // sneakyThrow never returns. The throw keyword only lets the compiler see that the method
        // ends here, and the stored throwable reaches the caller unchanged.
        throw sneakyThrow(failure);
    }

    /**
     * Runs when the garbage collector finalizes the loader. The only effect on outside state is
     * cancelling the query.
     */
    @Override
    protected final void finalize() {
        secondaryCounter = (((primaryCounter | 0x5b) & ~(primaryCounter & 0x5b)) + ((primaryCounter & 0x5b) << 1)) % 128;
        query.cancel();
        primaryCounter = ((secondaryCounter & 1) + (secondaryCounter | 1)) % 128;
        if (primaryCounter % 2 == 0) {
            int quotient = 62 / 0;
        }
    }

    // Rethrows any throwable without declaring it.
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // The cast to T is erased at run time, so it never throws ClassCastException. At the call
        // site T is inferred as an unchecked type, so checked exceptions pass without a throws
        // clause. The declared RuntimeException return type lets callers write throw
        // sneakyThrow(...).
        throw (T) thrown;
    }

    /**
     * Returns the hash from Object's implementation for this instance, bypassing any override.
     */
    private int superHashCode() {
        return super.hashCode();
    }
}
