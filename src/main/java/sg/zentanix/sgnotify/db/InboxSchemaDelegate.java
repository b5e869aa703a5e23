/*
 * Carries out schema work for `InboxDB_Impl` at schema version 5 whenever `RoomOpenHelper`
 * creates, opens or migrates the database. `createAllTables` builds the four inbox tables and
 * records the identity hash, while `dropAllTables` removes them and tells each registered callback
 * about the destructive migration. `onCreate` and `onOpen` forward to the database's callbacks
 * through the static helpers of `InboxDB_Impl`. `onOpen` first stores the connection and starts
 * the invalidation tracker. `onValidateSchema` rebuilds the expected `WogData` layout and compares
 * it with what SQLite reports.
 */
package sg.zentanix.sgnotify.db;

import androidx.sqlite.db.SupportSQLiteDatabase;

import java.util.HashMap;
import java.util.HashSet;
import java.util.Map;
import java.util.Set;

import androidx.room.RoomDatabase;
import androidx.room.RoomOpenHelper;
import androidx.room.util.DBUtil;
import androidx.room.util.TableInfo;

/**
 * Schema callbacks for InboxDB_Impl: create, drop, open, pre-migrate and validate the `WogData`,
 * `InboxTopic`, `InboxCategory` and `InboxTopicRemoteKey` tables.
 */
class InboxSchemaDelegate extends RoomOpenHelper.Delegate {
    // Counters that drive the opaque branch checks; some parities deliberately throw
    private static int branchToggle;
    private static int branchState = 1;
    /**
     * The database whose callbacks, connection field and tracker this delegate reaches through the
     * package-level static helpers.
     */
    final InboxDB_Impl inboxDb;

    InboxSchemaDelegate(InboxDB_Impl inboxDb) {
        // Schema version 5. `RoomOpenHelper` compares it with the file's stored version to choose
        // between create, migrate or plain open.
        super(5);
        this.inboxDb = inboxDb;
    }

    @Override
    public final void createAllTables(SupportSQLiteDatabase database) {
        int i = branchState;
        int i1 = (i ^ 43) + ((i & 43) << 1);
        branchToggle = i1 % 128;
        // Messages are keyed by `messageId`; only it and `localFlags` are NOT NULL. The column
        // names, types and nullability must match the expected columns in `onValidateSchema`, or
        // opening fails validation.
        database.execSQL("CREATE TABLE IF NOT EXISTS `WogData` (`messageId` TEXT NOT NULL, `senderName` TEXT, `senderId` TEXT, `senderLogoSmall` TEXT, `title` TEXT, `shortMessage` TEXT, `payload` TEXT, `hero_image` TEXT, `payload_html` TEXT, `payload_html_web` TEXT, `category` TEXT, `categoryLabel` TEXT, `createdDate` INTEGER, `serverStatus` TEXT, `isSecure` TEXT, `callToAction` TEXT, `topicGroup` TEXT, `actionRequest` TEXT, `localFlags` INTEGER NOT NULL, PRIMARY KEY(`messageId`))");
        // The composite key lets one `topicGroup` hold a row per `category`, so the pairs ("g1",
        // "a") and ("g1", "b") are two distinct topics.
        database.execSQL("CREATE TABLE IF NOT EXISTS `InboxTopic` (`topicGroup` TEXT NOT NULL, `topicName` TEXT, `category` TEXT NOT NULL, `topicCategoryLabel` TEXT, `unreadCount` INTEGER, `totalCount` INTEGER, `latestMessageId` TEXT, `isPinned` INTEGER DEFAULT NULL, `latestMessageCreatedDate` INTEGER DEFAULT NULL, `actionRequest` TEXT DEFAULT NULL, `localFlags` INTEGER NOT NULL, PRIMARY KEY(`topicGroup`, `category`))");
        // One row per category, and both counters must be present.
        database.execSQL("CREATE TABLE IF NOT EXISTS `InboxCategory` (`category` TEXT NOT NULL, `name` TEXT NOT NULL, `unreadCount` INTEGER NOT NULL, `totalCount` INTEGER NOT NULL, PRIMARY KEY(`category`))");
        // One paging key per category; `nextKey` may be null.
        database.execSQL("CREATE TABLE IF NOT EXISTS `InboxTopicRemoteKey` (`category` TEXT NOT NULL, `nextKey` INTEGER, PRIMARY KEY(`category`))");
        // Room's bookkeeping table holds a single fixed row, and INSERT OR REPLACE overwrites that
        // row instead of adding one.
        database.execSQL("CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)");
        int i2 = branchToggle;
        int i3 = (i2 ^ 75) + ((i2 & 75) << 1);
        branchState = i3 % 128;
        // This hash must stay identical to the one passed to `RoomOpenHelper` in
        // `createOpenHelper`.
        database.execSQL("INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, \'e94c5db19671ddbb26813b2316396287\')");
        int i4 = branchToggle + 83;
        branchState = i4 % 128;
    }

    @Override
    public final void dropAllTables(SupportSQLiteDatabase database) {
        int i = branchToggle;
        int i1 = (i ^ 111) + ((i & 111) << 1);
        branchState = i1 % 128;
        // IF EXISTS lets the drop succeed even when some tables were never created.
        // `room_master_table` is left in place.
        database.execSQL("DROP TABLE IF EXISTS `WogData`");
        database.execSQL("DROP TABLE IF EXISTS `InboxTopic`");
        database.execSQL("DROP TABLE IF EXISTS `InboxCategory`");
        database.execSQL("DROP TABLE IF EXISTS `InboxTopicRemoteKey`");
        boolean hasCallbacks = InboxDB_Impl.callbacksForDropCheck(this.inboxDb) != null;
        if (i1 % 2 == 0) {
            Object obj = null;
            obj.hashCode();
        }
        if (hasCallbacks) {
            int size = InboxDB_Impl.callbacksForDropSize(this.inboxDb).size();
            int i2 = branchToggle;
            int i3 = (i2 ^ 81) + ((i2 & 81) << 1);
            branchState = i3 % 128;
            // The size is read once before the loop, and callbacks are notified in list order.
            for (int index = 0; index < size; index++) {
                int i4 = branchToggle;
                int i5 = (i4 ^ 69) + ((i4 & 69) << 1);
                branchState = i5 % 128;
                // Each callback is told of the destructive migration
                InboxDB_Impl.getCallbacks(this.inboxDb).get(index).onDestructiveMigration(database);
                if (i5 % 2 == 0) {
                    int unused = 5 / 0;
                }
                int i6 = branchState;
                int i7 = (i6 ^ 85) + ((i6 & 85) << 1);
                branchToggle = i7 % 128;
            }
        }
        int i8 = branchToggle;
        int i9 = (i8 ^ 1) + ((i8 & 1) << 1);
        branchState = i9 % 128;
        if (i9 % 2 == 0) {
            Object obj = null;
            obj.hashCode();
        }
    }

    @Override
    public final void onCreate(SupportSQLiteDatabase database) {
        int i = branchToggle + 37;
        branchState = i % 128;
        // Room calls this after `createAllTables` on a new file, so callbacks see the tables
        // already present. A null list skips the loop.
        if (InboxDB_Impl.callbacksForCreateCheck(this.inboxDb) != null) {
            int i1 = branchToggle + 75;
            branchState = i1 % 128;
            int size = InboxDB_Impl.callbacksForCreateSize(this.inboxDb).size();
            int i2 = branchState;
            int i3 = (i2 ^ 69) + ((i2 & 69) << 1);
            branchToggle = i3 % 128;
            for (int index = 0; index < size; index++) {
                int i4 = branchState;
                int i5 = (i4 ^ 7) + ((i4 & 7) << 1);
                branchToggle = i5 % 128;
                RoomDatabase.Callback callback = InboxDB_Impl.callbacksForCreate(this.inboxDb).get(index);
                int i6 = branchState;
                int i7 = (i6 ^ 39) + ((i6 & 39) << 1);
                branchToggle = i7 % 128;
                callback.onCreate(database);
                int i8 = branchToggle + 111;
                branchState = i8 % 128;
            }
        }
        int i9 = branchToggle;
        int i10 = (i9 ^ 35) + ((i9 & 35) << 1);
        branchState = i10 % 128;
    }

    @Override
    public final void onOpen(SupportSQLiteDatabase database) {
        int i = branchState;
        int i1 = (i ^ 3) + ((i & 3) << 1);
        branchToggle = i1 % 128;
        // Order matters here: the connection is stored, then the tracker is started, then the open
        // callbacks run, so any callback that queries already goes through a tracked database.
        InboxDB_Impl.setDatabase(this.inboxDb, database);
        int i2 = branchToggle;
        int i3 = (i2 ^ 73) + ((i2 & 73) << 1);
        branchState = i3 % 128;
        InboxDB_Impl.initTracker(this.inboxDb, database);
        if (InboxDB_Impl.callbacksForOpenCheck(this.inboxDb) != null) {
            int i4 = branchState;
            int i5 = (i4 ^ 61) + ((i4 & 61) << 1);
            branchToggle = i5 % 128;
            int size = InboxDB_Impl.callbacksForOpenSize(this.inboxDb).size();
            int i6 = branchToggle;
            int i7 = (i6 ^ 121) + ((i6 & 121) << 1);
            branchState = i7 % 128;
            int i8 = branchToggle;
            int i9 = (i8 ^ 25) + ((i8 & 25) << 1);
            branchState = i9 % 128;
            // Each open callback receives the same raw connection, in list order.
            for (int index = 0; index < size; index++) {
                int i10 = branchToggle;
                int i11 = (i10 ^ 1) + ((i10 & 1) << 1);
                branchState = i11 % 128;
                RoomDatabase.Callback callback = InboxDB_Impl.callbacksForOpen(this.inboxDb).get(index);
                int i12 = branchState;
                int i13 = (i12 ^ 61) + ((i12 & 61) << 1);
                branchToggle = i13 % 128;
                callback.onOpen(database);
                int i14 = branchToggle + 91;
                branchState = i14 % 128;
            }
        }
        int i15 = branchToggle;
        int i16 = (i15 ^ 95) + ((i15 & 95) << 1);
        branchState = i16 % 128;
        if (i16 % 2 == 0) {
            int unused = 93 / 0;
        }
    }

    @Override
    public final void onPreMigrate(SupportSQLiteDatabase database) {
        int i = branchToggle + 107;
        branchState = i % 128;
        // Room's FTS sync triggers are removed before migrations run.
        DBUtil.dropFtsSyncTriggers(database);
        if (i % 2 == 0) {
            Object obj = null;
            obj.hashCode();
        }
    }

    @Override
    public final RoomOpenHelper.ValidationResult onValidateSchema(SupportSQLiteDatabase database) {
        // The initial capacity of 19 matches the 19 columns. Each `Column` records its name, SQL
        // type, NOT NULL flag and primary-key position; `messageId` alone has position 1, the
        // first and only key column.
        HashMap<String, TableInfo.Column> columns = new HashMap<String, TableInfo.Column>(19);
        columns.put("messageId", new TableInfo.Column("messageId", "TEXT", true, 1, null, 1));
        columns.put("senderName", new TableInfo.Column("senderName", "TEXT", false, 0, null, 1));
        columns.put("senderId", new TableInfo.Column("senderId", "TEXT", false, 0, null, 1));
        columns.put("senderLogoSmall", new TableInfo.Column("senderLogoSmall", "TEXT", false, 0, null, 1));
        columns.put("title", new TableInfo.Column("title", "TEXT", false, 0, null, 1));
        columns.put("shortMessage", new TableInfo.Column("shortMessage", "TEXT", false, 0, null, 1));
        columns.put("payload", new TableInfo.Column("payload", "TEXT", false, 0, null, 1));
        columns.put("hero_image", new TableInfo.Column("hero_image", "TEXT", false, 0, null, 1));
        columns.put("payload_html", new TableInfo.Column("payload_html", "TEXT", false, 0, null, 1));
        columns.put("payload_html_web", new TableInfo.Column("payload_html_web", "TEXT", false, 0, null, 1));
        columns.put("category", new TableInfo.Column("category", "TEXT", false, 0, null, 1));
        columns.put("categoryLabel", new TableInfo.Column("categoryLabel", "TEXT", false, 0, null, 1));
        columns.put("createdDate", new TableInfo.Column("createdDate", "INTEGER", false, 0, null, 1));
        columns.put("serverStatus", new TableInfo.Column("serverStatus", "TEXT", false, 0, null, 1));
        columns.put("isSecure", new TableInfo.Column("isSecure", "TEXT", false, 0, null, 1));
        columns.put("callToAction", new TableInfo.Column("callToAction", "TEXT", false, 0, null, 1));
        columns.put("topicGroup", new TableInfo.Column("topicGroup", "TEXT", false, 0, null, 1));
        columns.put("actionRequest", new TableInfo.Column("actionRequest", "TEXT", false, 0, null, 1));
        columns.put("localFlags", new TableInfo.Column("localFlags", "INTEGER", true, 0, null, 1));
        // The expected table declares no foreign keys and no indices.
        HashSet<TableInfo.ForeignKey> foreignKeys = new HashSet<TableInfo.ForeignKey>(0);
        HashSet<TableInfo.Index> indices = new HashSet<TableInfo.Index>(0);
        TableInfo expected = new TableInfo("WogData", columns, foreignKeys, indices);
        // Reads the live table definition from SQLite so it can be compared field by field with
        // the expected one.
        TableInfo existing = TableInfo.read(database, "WogData");
        // On any difference, a failed result carries both descriptions, and `RoomOpenHelper`
        // raises an error with this text instead of opening the database.
        if(!expected.equals(existing)) {
            StringBuilder message = new StringBuilder();
            message.append("WogData(sg.zentanix.sgnotify.model.InboxMessage).\n Expected:\n");
            int i = branchToggle;
            int i1 = (i ^ 21) + ((i & 21) << 1);
            branchState = i1 % 128;
            message.append(expected);
            message.append("\n Found:\n");
            if (i1 % 2 == 0) {
                int unused = 54 / 0;
            }
            message.append(existing);
            RoomOpenHelper.ValidationResult outcome = new RoomOpenHelper.ValidationResult(false, message.toString());
            int i2 = branchState;
            int i3 = (i2 ^ 113) + ((i2 & 113) << 1);
            branchToggle = i3 % 128;
            return outcome;
        }

        // A passing result carries no message.
        RoomOpenHelper.ValidationResult outcome = new RoomOpenHelper.ValidationResult(true, null);
        int i4 = branchState;
        int i5 = (i4 ^ 109) + ((i4 & 109) << 1);
        branchToggle = i5 % 128;
        if (i5 % 2 != 0) {
            int unused = 92 / 0;
        }
        return outcome;
    }
}
