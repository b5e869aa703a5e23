/*
 * Supplies the schema callbacks that RoomOpenHelper drives for MyInfoDB_Impl at schema version 2.
 * It creates MyInfoCustomiseData, MyInfoRawPersonData and room_master_table, drops the two data
 * tables, and checks the live schema against the expected one. It also passes create, open and
 * destructive-migration events on to the owner's RoomDatabase.Callback list, which it reaches only
 * through the owner's static accessors. Each callback method reads and rewrites the static
 * counters branchSeed and branchState, so calls on any instance advance counters shared by all of
 * them. onOpen stores the database on the owner before it initialises the invalidation tracker,
 * and onValidateSchema stops at the first table that differs.
 */
package sg.zentanix.db;

import androidx.sqlite.db.SupportSQLiteDatabase;

import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

import androidx.room.util.DBUtil;
import androidx.room.RoomDatabase;
import androidx.room.RoomOpenHelper;
import androidx.room.util.TableInfo;

final class MyInfoDB_Impl$4 extends RoomOpenHelper.Delegate {
    // Branch counters: the parity of each update selects between equivalent paths and trapping ones.
    private static int branchSeed = 1;
    /**
     * Paired with branchSeed: a method reads one counter, adds a constant through bitwise steps,
     * and stores the remainder by 128 in the other, so both are static and shared across every
     * instance and call.
     */
    private static int branchState;
    /**
     * The database whose static accessors give these callbacks its callback list, its mDatabase
     * field and its invalidation tracker.
     */
    private MyInfoDB_Impl owner;

    MyInfoDB_Impl$4(MyInfoDB_Impl myInfoDB_Impl) {
        // Declares schema version 2 to RoomOpenHelper.Delegate.
        super(2);
        this.owner = myInfoDB_Impl;
    }

    @Override
    public final void createAllTables(SupportSQLiteDatabase supportSQLiteDatabase) {
        int i = branchSeed;
        int i1 = i & 77;
        // Equals i + 77, since ((i | 77) & ~(i & 77)) is i ^ 77 and adding twice the shared bits
        // restores the sum; with branchSeed 1 this is 76 + 2 = 78, which is even.
        int i2 = ((i | 77) & ~i1) + (i1 << 1);
        branchState = i2 % 128;
        if (i2 % 2 == 0) {
            // IF NOT EXISTS leaves an existing table untouched; MyInfoCustomiseData is keyed on
            // the pair itemType, itemKey, and added is its only nullable column.
            supportSQLiteDatabase.execSQL("CREATE TABLE IF NOT EXISTS `MyInfoCustomiseData` (`itemType` INTEGER NOT NULL, `itemKey` TEXT NOT NULL, `added` INTEGER, PRIMARY KEY(`itemType`, `itemKey`))");
            // MyInfoRawPersonData is keyed on dataKey alone and every one of its five columns is
            // NOT NULL; onValidateSchema expects exactly this shape.
            supportSQLiteDatabase.execSQL("CREATE TABLE IF NOT EXISTS `MyInfoRawPersonData` (`data` TEXT NOT NULL, `consent` INTEGER NOT NULL, `timestamp` INTEGER NOT NULL, `dataKey` INTEGER NOT NULL, `financial` INTEGER NOT NULL, PRIMARY KEY(`dataKey`))");
        } else {
            supportSQLiteDatabase.execSQL("CREATE TABLE IF NOT EXISTS `MyInfoCustomiseData` (`itemType` INTEGER NOT NULL, `itemKey` TEXT NOT NULL, `added` INTEGER, PRIMARY KEY(`itemType`, `itemKey`))");
            supportSQLiteDatabase.execSQL("CREATE TABLE IF NOT EXISTS `MyInfoRawPersonData` (`data` TEXT NOT NULL, `consent` INTEGER NOT NULL, `timestamp` INTEGER NOT NULL, `dataKey` INTEGER NOT NULL, `financial` INTEGER NOT NULL, PRIMARY KEY(`dataKey`))");
            int length = ((Object[]) null).length;
        }
        int state = branchState;
        int i3 = state & 83;
        // Equals state + 83: for state 78, (78 & 83) = 66 and (78 | 83) = 95, giving 161, so
        // branchSeed becomes 33.
        int i4 = i3 + (state ^ 83 | i3);
        branchSeed = i4 % 128;
        if (i4 % 2 == 0) {
            // room_master_table keeps a single row with id 42 whose identity_hash equals the first
            // hash MyInfoDB_Impl.createOpenHelper passes to RoomOpenHelper; INSERT OR REPLACE
            // overwrites any earlier row with that id.
            supportSQLiteDatabase.execSQL("CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)");
            supportSQLiteDatabase.execSQL("INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, 'ab321e3164e1ab4cd38b9ce84a508c4c')");
            int length = ((Object[]) null).length;
            return;
        }
        supportSQLiteDatabase.execSQL("CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)");
        supportSQLiteDatabase.execSQL("INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, 'ab321e3164e1ab4cd38b9ce84a508c4c')");
    }

    @Override
    public final void dropAllTables(SupportSQLiteDatabase supportSQLiteDatabase) {
        int state = branchState;
        int i2 = state & 109;
        // These steps reduce to state + 109, because (state & 109) + (state | 109) always equals
        // state + 109.
        int i3 = -(-(state ^ 109 | i2));
        int i = (i2 & i3) + (i3 | i2);
        branchSeed = i % 128;
        int i1 = i % 2;
        // IF EXISTS lets the drops succeed when a table is already gone; room_master_table is not
        // dropped here.
        supportSQLiteDatabase.execSQL("DROP TABLE IF EXISTS `MyInfoCustomiseData`");
        supportSQLiteDatabase.execSQL("DROP TABLE IF EXISTS `MyInfoRawPersonData`");
        int i4 = branchSeed;
        // (i4 ^ 81) plus twice (i4 & 81) is i4 + 81.
        int i5 = (i4 ^ 81) + ((i4 & 81) << 1);
        branchState = i5 % 128;
        boolean hasCallbacks;
        if (i5 % 2 == 0) {
            hasCallbacks = MyInfoDB_Impl.access$1700(this.owner) != null;
        } else {
            List callbacks = MyInfoDB_Impl.access$1700(this.owner);
            int i6 = 97 / 0;
            hasCallbacks = callbacks != null;
        }
        // Callbacks are notified only when the owner's list is non-null; a non-null empty list
        // gives size 0 and skips the loop.
        if (hasCallbacks) {
            int i7 = branchSeed + 117;
            branchState = i7 % 128;
            int i8 = i7 % 2;
            // size is read once through access$1200, so the loop visits only the callbacks present
            // at this point, in list order, fetching each by index through access$2000.
            int size = MyInfoDB_Impl.access$1200(this.owner).size();
            int i9 = branchSeed;
            int i10 = (i9 ^ 122) + ((i9 & 122) << 1);
            int i11 = ~i10 + ((i10 & -1) << 1);
            branchState = i11 % 128;
            int i12 = i11 % 2;
            int index = 0;
            while (index < size) {
                int loopState = branchState;
                int i13 = (loopState & 121) + (loopState | 121);
                branchSeed = i13 % 128;
                if (i13 % 2 != 0) {
                    ((RoomDatabase.Callback) MyInfoDB_Impl.access$2000(this.owner).get(index)).onDestructiveMigration(supportSQLiteDatabase);
                } else {
                    ((RoomDatabase.Callback) MyInfoDB_Impl.access$2000(this.owner).get(index)).onDestructiveMigration(supportSQLiteDatabase);
                    ((MyInfoDB_Impl$4) null).superHashCode();
                }
                int i14 = (index ^ 2) + ((index & 2) << 1);
                // The pair of steps adds exactly one: for index 0, i14 = 2 and ~2 + (2 << 1) = -3
                // + 4 = 1.
                index = ~i14 + ((i14 & -1) << 1);
                int i15 = branchSeed;
                int i16 = (i15 ^ 79) + ((i15 & 79) << 1);
                branchState = i16 % 128;
                int i17 = i16 % 2;
            }
        }
        int endState = branchState;
        int i18 = ((endState | 94) << 1) - (endState ^ 94) - 1;
        branchSeed = i18 % 128;
        if (i18 % 2 == 0) {
            ((MyInfoDB_Impl$4) null).superHashCode();
        }
    }

    @Override
    public final void onCreate(SupportSQLiteDatabase supportSQLiteDatabase) {
        int state = branchState;
        int i = 0;
        // Equals state + 53, since twice (state | 54) minus (state ^ 54) is state + 54, and one
        // more is subtracted.
        int i1 = ((state | 54) << 1) - (state ^ 54) - 0 - 1;
        branchSeed = i1 % 128;
        boolean hasCallbacks;
        if (i1 % 2 == 0) {
            List callbacks = MyInfoDB_Impl.onCreateCallbacks(this.owner);
            int length = ((Object[]) null).length;
            hasCallbacks = callbacks != null;
        } else {
            hasCallbacks = MyInfoDB_Impl.onCreateCallbacks(this.owner) != null;
        }
        // Same rule as in dropAllTables: a null list skips notification, an empty one gives zero
        // iterations.
        if (hasCallbacks) {
            int size = MyInfoDB_Impl.access$1500(this.owner).size();
            int i4 = branchSeed;
            int i5 = i4 & 65;
            int i2 = ((i4 | 65) & ~i5) + (i5 << 1);
            branchState = i2 % 128;
            int i3 = i2 % 2;
            int i6 = branchSeed;
            int i7 = i6 & 19;
            int i8 = ((i6 | 19) & ~i7) + (i7 << 1);
            branchState = i8 % 128;
            int i9 = i8 % 2;
            while (i < size) {
                int i10 = branchSeed;
                int i11 = (i10 ^ 115 | i10 & 115) << 1;
                int i12 = -(~i10 & 115 | i10 & ~115);
                int i13 = ((i11 | i12) << 1) - (i12 ^ i11);
                branchState = i13 % 128;
                int i14 = i13 % 2;
                Object callback = MyInfoDB_Impl.onCreateCallbackList(this.owner).get(i);
                int loopState = branchState;
                int i15 = loopState & 15;
                int i16 = i15 + (loopState ^ 15 | i15);
                branchSeed = i16 % 128;
                int i17 = i16 % 2;
                ((RoomDatabase.Callback) callback).onCreate(supportSQLiteDatabase);
                int i18 = i & 107;
                int i19 = i18 + (i ^ 107 | i18);
                // Net step is i + 1: i + 107, plus ~104 (which is -105), minus 1; for i = 0 that
                // is 107 - 105 - 1 = 1.
                i = (i19 ^ -105) + ((i19 & ~104) << 1) - 1;
                int i20 = branchSeed;
                int i21 = i20 & 41;
                int i22 = -(-(i20 | 41));
                int i23 = (i21 & i22) + (i22 | i21);
                branchState = i23 % 128;
                int i24 = i23 % 2;
            }
        }
        int endState = branchState;
        int i25 = endState & 77;
        int i26 = i25 - ~-(-(endState ^ 77 | i25)) - 1;
        branchSeed = i26 % 128;
        int i27 = i26 % 2;
    }

    @Override
    public final void onOpen(SupportSQLiteDatabase supportSQLiteDatabase) {
        int i = branchSeed;
        int i2 = i & 63;
        int i3 = (i | 63) & ~i2;
        int i4 = -(-(i2 << 1));
        // i3 is i ^ 63 and i4 is twice (i & 63), so i5 equals i + 63.
        int i5 = (i3 & i4) + (i3 | i4);
        branchState = i5 % 128;
        if (i5 % 2 != 0) {
            // The opened database is stored in the owner's mDatabase before the invalidation
            // tracker is initialised on it; both branches keep this order.
            MyInfoDB_Impl.access$1600(this.owner, supportSQLiteDatabase);
            MyInfoDB_Impl.access$1300(this.owner, supportSQLiteDatabase);
            int length = ((Object[]) null).length;
        } else {
            MyInfoDB_Impl.access$1600(this.owner, supportSQLiteDatabase);
            MyInfoDB_Impl.access$1300(this.owner, supportSQLiteDatabase);
        }
        // Callbacks get onOpen only after the tracker is set up, and only when the owner's list is
        // non-null.
        if (MyInfoDB_Impl.access$1900(this.owner) != null) {
            int i6 = branchSeed;
            int i7 = (i6 ^ 23 | i6 & 23) << 1;
            int i8 = -(~i6 & 23 | i6 & ~23);
            int i9 = (i7 & i8) + (i8 | i7);
            branchState = i9 % 128;
            int i10 = i9 % 2;
            int size = MyInfoDB_Impl.access$1400(this.owner).size();
            int state = branchState;
            int i11 = ((state | 28) << 1) - (state ^ 28);
            int i12 = ~i11 + ((i11 & -1) << 1);
            branchSeed = i12 % 128;
            int i13 = i12 % 2;
            int index = 0;
            while (index < size) {
                int i14 = branchSeed;
                int i15 = (i14 ^ 47 | i14 & 47) << 1;
                int i16 = -(~i14 & 47 | i14 & ~47);
                int i17 = (i15 ^ i16) + ((i16 & i15) << 1);
                branchState = i17 % 128;
                int i18 = i17 % 2;
                RoomDatabase.Callback callback = (RoomDatabase.Callback) MyInfoDB_Impl.access$1800(this.owner).get(index);
                int i19 = branchSeed;
                int i20 = ((i19 | 79) << 1) - (i19 ^ 79);
                branchState = i20 % 128;
                if (i20 % 2 == 0) {
                    callback.onOpen(supportSQLiteDatabase);
                    int i21 = index & 68;
                    int i22 = (index | 68) & ~i21;
                    int i23 = i21 << 1;
                    int i24 = (i22 ^ i23) + ((i22 & i23) << 1);
                    int i25 = (i24 & ~65) + (i24 | -66);
                    // Adds one to index: i24 = index + 68, i25 = i24 - 66 = index + 2, and the
                    // last step is -2 - ~i25 = i25 - 1; for index 0 the values are 68, 2 and 1.
                    index = ((i25 | -1) << 1) - ~i25;
                    continue;
                }
                callback.onOpen(supportSQLiteDatabase);
                int i26 = (index ^ 2) + ((index & 2) << 1);
                // Same single increment as in dropAllTables, so each callback gets onOpen once
                // whichever branch runs.
                index = ~i26 + ((i26 & -1) << 1);
            }
        }
        int endState = branchState;
        int i27 = ((endState | 80) << 1) - (endState ^ 80) - 0 - 1;
        branchSeed = i27 % 128;
        int i28 = i27 % 2;
    }

    @Override
    public final void onPreMigrate(SupportSQLiteDatabase supportSQLiteDatabase) {
        int state = branchState;
        int i = state & 41;
        int i1 = -(-(state ^ 41 | i));
        int i2 = ((i | i1) << 1) - (i1 ^ i);
        branchSeed = i2 % 128;
        if (i2 % 2 != 0) {
            // Removes Room's FTS content-sync triggers from the database before any migration is
            // applied.
            DBUtil.dropFtsSyncTriggers(supportSQLiteDatabase);
        } else {
            DBUtil.dropFtsSyncTriggers(supportSQLiteDatabase);
            ((MyInfoDB_Impl$4) null).superHashCode();
        }
    }

    @Override
    public final RoomOpenHelper.ValidationResult onValidateSchema(SupportSQLiteDatabase supportSQLiteDatabase) {
        // Expected shape of MyInfoCustomiseData: itemType and itemKey carry primary-key positions
        // 1 and 2, matching the order in PRIMARY KEY(itemType, itemKey), while added has position
        // 0 (not in the key) and notNull false; no foreign keys or indices are expected.
        HashMap<String, TableInfo.Column> customiseColumns = new HashMap<>(3);
        customiseColumns.put("itemType", new TableInfo.Column("itemType", "INTEGER", true, 1, null, 1));
        customiseColumns.put("itemKey", new TableInfo.Column("itemKey", "TEXT", true, 2, null, 1));
        customiseColumns.put("added", new TableInfo.Column("added", "INTEGER", false, 0, null, 1));
        HashSet<TableInfo.ForeignKey> customiseForeignKeys = new HashSet<>(0);
        HashSet<TableInfo.Index> customiseIndices = new HashSet<>(0);
        TableInfo customiseExpected = new TableInfo("MyInfoCustomiseData", customiseColumns, customiseForeignKeys, customiseIndices);
        int i = branchSeed;
        int i2 = ((i | 16) << 1) - (i ^ 16) - 1;
        branchState = i2 % 128;
        int i3 = i2 % 2;
        // TableInfo.read takes the table's actual columns, foreign keys and indices from the open
        // database, and equals compares them with the expected description.
        TableInfo customiseExisting = TableInfo.read(supportSQLiteDatabase, "MyInfoCustomiseData");
        int i4 = branchState + 57 - 1 - 1;
        branchSeed = i4 % 128;
        int i5 = i4 % 2;
        // A mismatch returns straight away with a message holding both descriptions, so
        // MyInfoRawPersonData is not checked in that case.
        if (!customiseExpected.equals(customiseExisting)) {
            StringBuilder builder = new StringBuilder()
                    .append("MyInfoCustomiseData(sg.zentanix.model.MyInfoCustomiseData).\n Expected:\n");
            int state = branchState;
            int i6 = state & ~105 | ~state & 105;
            int i7 = (state & 105) << 1;
            int i8 = (i6 ^ i7) + ((i7 & i6) << 1);
            branchSeed = i8 % 128;
            int i9 = i8 % 2;
            StringBuilder message = builder.append(customiseExpected).append("\n Found:\n").append(customiseExisting);
            RoomOpenHelper.ValidationResult result = new RoomOpenHelper.ValidationResult(false, message.toString());
            int resultState = branchState;
            int i10 = resultState & 93;
            int i11 = i10 - ~-(-(resultState ^ 93 | i10)) - 1;
            branchSeed = i11 % 128;
            int i12 = i11 % 2;
            return result;
        }
        HashMap<String, TableInfo.Column> rawPersonColumns = new HashMap<>(5);
        rawPersonColumns.put("data", new TableInfo.Column("data", "TEXT", true, 0, null, 1));
        rawPersonColumns.put("consent", new TableInfo.Column("consent", "INTEGER", true, 0, null, 1));
        rawPersonColumns.put("timestamp", new TableInfo.Column("timestamp", "INTEGER", true, 0, null, 1));
        // dataKey is the only column with a non-zero primary-key position, matching PRIMARY
        // KEY(dataKey) in createAllTables.
        TableInfo.Column dataKeyColumn = new TableInfo.Column("dataKey", "INTEGER", true, 1, null, 1);
        rawPersonColumns.put("dataKey", dataKeyColumn);
        rawPersonColumns.put("financial", new TableInfo.Column("financial", "INTEGER", true, 0, null, 1));
        HashSet<TableInfo.ForeignKey> rawPersonForeignKeys = new HashSet<>(0);
        HashSet<TableInfo.Index> rawPersonIndices = new HashSet<>(0);
        TableInfo rawPersonExpected = new TableInfo("MyInfoRawPersonData", rawPersonColumns, rawPersonForeignKeys, rawPersonIndices);
        int state = branchState;
        int i13 = state & ~51 | ~state & 51;
        int i14 = (state & 51) << 1;
        int i15 = (i13 ^ i14) + ((i14 & i13) << 1);
        branchSeed = i15 % 128;
        int i16 = i15 % 2;
        TableInfo rawPersonExisting = TableInfo.read(supportSQLiteDatabase, "MyInfoRawPersonData");
        // A mismatch here yields the same kind of failure result, naming this table and giving
        // both descriptions.
        if (!rawPersonExpected.equals(rawPersonExisting)) {
            StringBuilder builder = new StringBuilder();
            builder.append("MyInfoRawPersonData(sg.zentanix.model.MyInfoRawPersonData).\n Expected:\n");
            int i17 = branchSeed;
            int i18 = (i17 & 16) + (i17 | 16);
            int i19 = ((i18 | -1) << 1) - ~i18;
            branchState = i19 % 128;
            if (i19 % 2 == 0) {
                builder.append(rawPersonExpected);
                builder.append("\n Found:\n");
            } else {
                builder.append(rawPersonExpected);
                builder.append("\n Found:\n");
                int length = ((Object[]) null).length;
            }
            StringBuilder message = builder.append(rawPersonExisting);
            RoomOpenHelper.ValidationResult result = new RoomOpenHelper.ValidationResult(false, message.toString());
            int resultState = branchState;
            int i20 = (resultState & ~95 | ~resultState & 95) - ~((resultState & 95) << 1) - 1;
            branchSeed = i20 % 128;
            if (i20 % 2 != 0) {
                return result;
            }
            int i21 = 96 / 0;
            return result;
        }
        // Reached only when both tables match; a valid result carries no message.
        RoomOpenHelper.ValidationResult result = new RoomOpenHelper.ValidationResult(true, null);
        int resultState = branchState;
        int i22 = ((resultState | 61) << 1) - (resultState ^ 61);
        branchSeed = i22 % 128;
        if (i22 % 2 != 0) {
            return result;
        }
        int i23 = 6 / 0;
        return result;
    }

    private int superHashCode() {
        return super.hashCode();
    }
}
