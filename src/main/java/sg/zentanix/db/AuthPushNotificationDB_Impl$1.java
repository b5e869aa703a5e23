/*
 * Implements Room's open-helper delegate for a three-table database of push notification messages,
 * authentication requests and their notification data. Room calls createAllTables on a fresh file,
 * dropAllTables on a destructive migration, onPreMigrate before migrations, onValidateSchema to
 * check the result, and onOpen once the file is open. The drop, create and open hooks hand the
 * database to every callback that the owning database returns from getCallbacks. Two static ints,
 * counter and flag, are advanced in each method, and their parity picks between branches. The
 * schema written in createAllTables must match onValidateSchema column for column, or validation
 * fails.
 */
package sg.zentanix.db;

import androidx.sqlite.db.SupportSQLiteDatabase;

import java.util.HashMap;
import java.util.HashSet;
import java.util.Map;
import java.util.Set;

import androidx.room.RoomDatabase;
import androidx.room.RoomOpenHelper;
import androidx.room.util.DBUtil;
import androidx.room.util.TableInfo;

final class AuthPushNotificationDB_Impl$1 extends RoomOpenHelper.Delegate {
    // Rolling state updated on every call; its parity selects the branch taken below.
    private static int counter = 1;
    /**
     * Partner of counter: each method writes one of the pair from the other, so both stay in
     * 0..127 after their first update.
     */
    private static int flag = 0;
    /**
     * Owning database, used to reach its callback list, to store the opened handle and to start
     * its invalidation tracker.
     */
    private AuthPushNotificationDB_Impl outer;

    AuthPushNotificationDB_Impl$1(AuthPushNotificationDB_Impl impl) {
        // Passes 3 to the Room delegate as the schema version that this table layout belongs to.
        super(3);
        this.outer = impl;
    }

    /**
     * Runs on a newly created file and builds every table plus the master table that holds the
     * identity hash.
     */
    @Override
    public final void createAllTables(SupportSQLiteDatabase supportSQLiteDatabase) {
        // The xor term plus the shifted and term is an ordinary sum, so step equals counter +
        // 0x27; with counter 1 that is 38 + 2 = 40, and flag becomes 40 % 128 = 40.
        int step = (counter ^ 0x27) + ((counter & 0x27) << 1);
        flag = step % 128;
        // messageId is the primary key and the only non-null text column; consumed, timeStamp and
        // notificationId are non-null integers, which onValidateSchema checks.
        supportSQLiteDatabase.execSQL("CREATE TABLE IF NOT EXISTS `PushNotificationMsg` (`messageId` TEXT NOT NULL, `messageType` TEXT, `notifyMsgFlag` TEXT, `notifyMsg` TEXT, `msgFlag` TEXT, `passType` TEXT, `notifyMsgBytes` BLOB, `dataToBeSigned` TEXT, `consumed` INTEGER NOT NULL, `timeStamp` INTEGER NOT NULL, `notificationId` INTEGER NOT NULL, PRIMARY KEY(`messageId`))");
        // The notificationData_ columns repeat the AuthNotificationData fields inside this table;
        // here notificationData_expiry_time may be null, while expiry_time in AuthNotificationData
        // may not.
        supportSQLiteDatabase.execSQL("CREATE TABLE IF NOT EXISTS `AuthenticationRequest` (`timeStamp` INTEGER NOT NULL, `messageId` TEXT NOT NULL, `messageType` TEXT, `dataToBeSigned` TEXT, `consumed` INTEGER NOT NULL, `expired` INTEGER NOT NULL, `qr` INTEGER NOT NULL, `requestedDateTime` INTEGER NOT NULL, `flags` INTEGER NOT NULL, `url` TEXT, `notificationData_messageId` TEXT, `notificationData_used_device_info` TEXT, `notificationData_expiry_time` INTEGER, `notificationData_agency_acronym` TEXT, `notificationData_requested_time` TEXT, `notificationData_eservice_name` TEXT, PRIMARY KEY(`messageId`))");
        step = (flag ^ 0x79) + ((flag & 0x79) << 1);
        counter = step % 128;
        // Both branches issue the same two statements, so the tables created do not depend on the
        // parity of step.
        if (step % 2 == 0) {
            supportSQLiteDatabase.execSQL("CREATE TABLE IF NOT EXISTS `AuthNotificationData` (`messageId` TEXT NOT NULL, `used_device_info` TEXT, `expiry_time` INTEGER NOT NULL, `agency_acronym` TEXT, `requested_time` TEXT, `eservice_name` TEXT, PRIMARY KEY(`messageId`))");
            supportSQLiteDatabase.execSQL("CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)");
            ((Object) null).hashCode();
        } else {
            supportSQLiteDatabase.execSQL("CREATE TABLE IF NOT EXISTS `AuthNotificationData` (`messageId` TEXT NOT NULL, `used_device_info` TEXT, `expiry_time` INTEGER NOT NULL, `agency_acronym` TEXT, `requested_time` TEXT, `eservice_name` TEXT, PRIMARY KEY(`messageId`))");
            supportSQLiteDatabase.execSQL("CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)");
        }
        // step is counter + 0x43 before the modulo; for example, counter 33 gives 100, which is
        // even, so control reaches the final insert.
        step = (counter ^ 0x43) + ((counter & 0x43) << 1);
        flag = step % 128;
        if (step % 2 != 0) {
            // INSERT OR REPLACE keeps the master table to the single row with this id, holding the
            // identity hash.
            supportSQLiteDatabase.execSQL("INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, '2ad0ba5e2d38baf9b076633285e4443b')");
            int length = ((Object[]) null).length;
            return;
        }
        supportSQLiteDatabase.execSQL("INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, '2ad0ba5e2d38baf9b076633285e4443b')");
    }

    /**
     * Room calls this during a destructive migration: it removes all three tables and then
     * notifies the callbacks.
     */
    @Override
    public final void dropAllTables(SupportSQLiteDatabase supportSQLiteDatabase) {
        int step = (flag ^ 0x43) + ((flag & 0x43) << 1);
        counter = step % 128;
        // IF EXISTS lets the drops succeed on a file where some tables were never created.
        supportSQLiteDatabase.execSQL("DROP TABLE IF EXISTS `PushNotificationMsg`");
        supportSQLiteDatabase.execSQL("DROP TABLE IF EXISTS `AuthenticationRequest`");
        step = (flag ^ 0x73) + ((flag & 0x73) << 1);
        counter = step % 128;
        supportSQLiteDatabase.execSQL("DROP TABLE IF EXISTS `AuthNotificationData`");
        // A null callback list skips notification entirely; only the parity updates after the
        // block still run.
        if (AuthPushNotificationDB_Impl.getCallbacks(this.outer) != null) {
            step = (counter ^ 0x77) + ((counter & 0x77) << 1);
            flag = step % 128;
            int size;
            int index;
            // The starting index follows the parity of step: 1 when odd, 0 when even, so an odd
            // step starts the loop at the second callback.
            if (step % 2 != 0) {
                size = AuthPushNotificationDB_Impl.getCallbacks(this.outer).size();
                index = 1;
            } else {
                size = AuthPushNotificationDB_Impl.getCallbacks(this.outer).size();
                index = 0;
            }
            step = (flag ^ 0x77) + ((flag & 0x77) << 1);
            counter = step % 128;
            step = (counter ^ 0x1D) + ((counter & 0x1D) << 1);
            flag = step % 128;
            // size is read once before the loop, so the number of callbacks visited is fixed when
            // iteration begins.
            while (index < size) {
                step = (counter ^ 0x53) + ((counter & 0x53) << 1);
                flag = step % 128;
                if (step % 2 != 0) {
                    AuthPushNotificationDB_Impl.getCallbacks(this.outer).get(index).onDestructiveMigration(supportSQLiteDatabase);
                    int quotient = 65 / 0;
                } else {
                    AuthPushNotificationDB_Impl.getCallbacks(this.outer).get(index).onDestructiveMigration(supportSQLiteDatabase);
                }
                index++;
                step = (flag ^ 0x39) + ((flag & 0x39) << 1);
                counter = step % 128;
            }
        }
        // counter was last set inside the loop or before it, so the parity tested here depends on
        // how many callbacks were visited.
        step = (counter ^ 0x33) + ((counter & 0x33) << 1);
        flag = step % 128;
        if (step % 2 != 0) {
            int length = ((Object[]) null).length;
        }
    }

    /**
     * Runs after createAllTables on a new file and forwards onCreate to each registered callback
     * in list order.
     */
    @Override
    public final void onCreate(SupportSQLiteDatabase supportSQLiteDatabase) {
        // Adding 5 to counter flips its parity, so an odd counter gives an even step here.
        int step = (counter ^ 5) + ((counter & 5) << 1);
        flag = step % 128;
        boolean hasCallbacks;
        if (step % 2 == 0) {
            hasCallbacks = AuthPushNotificationDB_Impl.getCallbacks(this.outer) != null;
        } else {
            Object callbacks = AuthPushNotificationDB_Impl.getCallbacks(this.outer);
            ((Object) null).hashCode();
            hasCallbacks = callbacks != null;
        }
        // An empty list gives size 0, so the loop body never runs and no callback is called.
        if (hasCallbacks) {
            step = (flag ^ 0x49) + ((flag & 0x49) << 1);
            counter = step % 128;
            int size = AuthPushNotificationDB_Impl.getCallbacks(this.outer).size();
            step = (counter ^ 0x71) + ((counter & 0x71) << 1);
            flag = step % 128;
            int index = 0;
            // Callbacks are called in list order, each with the same database handle that was just
            // created.
            while (index < size) {
                step = (counter ^ 0x19) + ((counter & 0x19) << 1);
                flag = step % 128;
                Object callback;
                if (step % 2 == 0) {
                    callback = AuthPushNotificationDB_Impl.getCallbacks(this.outer).get(index);
                } else {
                    callback = AuthPushNotificationDB_Impl.getCallbacks(this.outer).get(index);
                    int quotient = 91 / 0;
                }
                ((RoomDatabase.Callback) callback).onCreate(supportSQLiteDatabase);
                index++;
                step = (counter ^ 0x63) + ((counter & 0x63) << 1);
                flag = step % 128;
            }
        }
        step = (flag ^ 0x53) + ((flag & 0x53) << 1);
        counter = step % 128;
    }

    /**
     * Runs each time the file is opened, after creation or migration, and makes the owner ready
     * before any callback sees the database.
     */
    @Override
    public final void onOpen(SupportSQLiteDatabase supportSQLiteDatabase) {
        int step = (counter ^ 0x69) + ((counter & 0x69) << 1);
        flag = step % 128;
        if (step % 2 == 0) {
            // The owner must hold the handle first, because initInvalidationTracker and the onOpen
            // callbacks that follow work through the owner.
            AuthPushNotificationDB_Impl.setDatabase(this.outer, supportSQLiteDatabase);
        } else {
            AuthPushNotificationDB_Impl.setDatabase(this.outer, supportSQLiteDatabase);
            int quotient = 77 / 0;
        }
        // Starts change tracking on the opened database before any callback can read or write
        // through it.
        AuthPushNotificationDB_Impl.initInvalidationTracker(this.outer, supportSQLiteDatabase);
        if (AuthPushNotificationDB_Impl.getCallbacks(this.outer) != null) {
            step = (counter ^ 0x3D) + ((counter & 0x3D) << 1);
            flag = step % 128;
            int size = AuthPushNotificationDB_Impl.getCallbacks(this.outer).size();
            step = (flag ^ 0x55) + ((flag & 0x55) << 1);
            counter = step % 128;
            step = (flag ^ 0x2D) + ((flag & 0x2D) << 1);
            counter = step % 128;
            int index = 0;
            // size is fixed before the loop, so callbacks added during iteration are not visited.
            while (index < size) {
                step = (counter ^ 0x3F) + ((counter & 0x3F) << 1);
                flag = step % 128;
                RoomDatabase.Callback callback;
                if (step % 2 == 0) {
                    callback = (RoomDatabase.Callback) AuthPushNotificationDB_Impl.getCallbacks(this.outer).get(index);
                } else {
                    callback = (RoomDatabase.Callback) AuthPushNotificationDB_Impl.getCallbacks(this.outer).get(index);
                    int length = ((Object[]) null).length;
                }
                step = (flag ^ 0x2F) + ((flag & 0x2F) << 1);
                counter = step % 128;
                // Each callback gets onOpen only after the owner's handle and tracker are in
                // place.
                callback.onOpen(supportSQLiteDatabase);
                index++;
                step = (flag ^ 0x1F) + ((flag & 0x1F) << 1);
                counter = step % 128;
            }
        }
        step = (flag ^ 0x0D) + ((flag & 0x0D) << 1);
        counter = step % 128;
        if (step % 2 == 0) {
            int length = ((Object[]) null).length;
        }
    }

    /**
     * Room calls this before running migrations; it only removes full-text-search sync triggers so
     * that table changes during migration do not run into them.
     */
    @Override
    public final void onPreMigrate(SupportSQLiteDatabase supportSQLiteDatabase) {
        int step = (counter ^ 0x31) + ((counter & 0x31) << 1);
        flag = step % 128;
        // Room's FTS support recreates these triggers after migration.
        DBUtil.dropFtsSyncTriggers(supportSQLiteDatabase);
        step = (counter ^ 0x77) + ((counter & 0x77) << 1);
        flag = step % 128;
    }

    /**
     * Builds the expected layout of each table, reads the actual layout from the file and returns
     * the first mismatch. A match on all three tables gives a valid result.
     */
    @Override
    public final RoomOpenHelper.ValidationResult onValidateSchema(SupportSQLiteDatabase supportSQLiteDatabase) {
        int step;
        // The initial capacity of 11 equals the number of columns described for
        // PushNotificationMsg.
        HashMap<String, TableInfo.Column> pushColumns = new HashMap<>(11);
        // Arguments are name, SQL type, not-null flag, primary key position (1 for the key column,
        // 0 for all others) and default value; they must match the CREATE TABLE statement in
        // createAllTables.
        pushColumns.put("messageId", new TableInfo.Column("messageId", "TEXT", true, 1, null, 1));
        pushColumns.put("messageType", new TableInfo.Column("messageType", "TEXT", false, 0, null, 1));
        pushColumns.put("notifyMsgFlag", new TableInfo.Column("notifyMsgFlag", "TEXT", false, 0, null, 1));
        pushColumns.put("notifyMsg", new TableInfo.Column("notifyMsg", "TEXT", false, 0, null, 1));
        pushColumns.put("msgFlag", new TableInfo.Column("msgFlag", "TEXT", false, 0, null, 1));
        pushColumns.put("passType", new TableInfo.Column("passType", "TEXT", false, 0, null, 1));
        pushColumns.put("notifyMsgBytes", new TableInfo.Column("notifyMsgBytes", "BLOB", false, 0, null, 1));
        pushColumns.put("dataToBeSigned", new TableInfo.Column("dataToBeSigned", "TEXT", false, 0, null, 1));
        pushColumns.put("consumed", new TableInfo.Column("consumed", "INTEGER", true, 0, null, 1));
        pushColumns.put("timeStamp", new TableInfo.Column("timeStamp", "INTEGER", true, 0, null, 1));
        pushColumns.put("notificationId", new TableInfo.Column("notificationId", "INTEGER", true, 0, null, 1));
        HashSet<TableInfo.ForeignKey> pushForeignKeys = new HashSet<>(0);
        HashSet<TableInfo.Index> pushIndices = new HashSet<>(0);
        // No foreign keys or indices are expected, so an index added to the file would make this
        // table fail to match.
        TableInfo pushExpected = new TableInfo("PushNotificationMsg", pushColumns, pushForeignKeys, pushIndices);
        // Reads the table's actual columns, foreign keys and indices from the opened file for
        // comparison.
        TableInfo pushExisting = TableInfo.read(supportSQLiteDatabase, "PushNotificationMsg");
        // A mismatch returns at once, so AuthenticationRequest and AuthNotificationData are not
        // checked when this table is wrong.
        if (!pushExpected.equals(pushExisting)) {
            // The message names the table, then the entity class, then the expected and the found
            // layout, to show the difference.
            StringBuilder message = new StringBuilder()
                    .append("PushNotificationMsg(sg.zentanix.model.PushNotificationMsg).\n Expected:\n");
            step = (counter ^ 0x79) + ((counter & 0x79) << 1);
            flag = step % 128;
            message.append(pushExpected).append("\n Found:\n").append(pushExisting);
            RoomOpenHelper.ValidationResult result = new RoomOpenHelper.ValidationResult(false, message.toString());
            step = (counter ^ 0x23) + ((counter & 0x23) << 1);
            flag = step % 128;
            return result;
        }
        // Capacity 16 matches the sixteen columns of AuthenticationRequest.
        HashMap<String, TableInfo.Column> requestColumns = new HashMap<>(16);
        requestColumns.put("timeStamp", new TableInfo.Column("timeStamp", "INTEGER", true, 0, null, 1));
        requestColumns.put("messageId", new TableInfo.Column("messageId", "TEXT", true, 1, null, 1));
        requestColumns.put("messageType", new TableInfo.Column("messageType", "TEXT", false, 0, null, 1));
        requestColumns.put("dataToBeSigned", new TableInfo.Column("dataToBeSigned", "TEXT", false, 0, null, 1));
        requestColumns.put("consumed", new TableInfo.Column("consumed", "INTEGER", true, 0, null, 1));
        requestColumns.put("expired", new TableInfo.Column("expired", "INTEGER", true, 0, null, 1));
        requestColumns.put("qr", new TableInfo.Column("qr", "INTEGER", true, 0, null, 1));
        requestColumns.put("requestedDateTime", new TableInfo.Column("requestedDateTime", "INTEGER", true, 0, null, 1));
        requestColumns.put("flags", new TableInfo.Column("flags", "INTEGER", true, 0, null, 1));
        requestColumns.put("url", new TableInfo.Column("url", "TEXT", false, 0, null, 1));
        // The notificationData_ columns are all nullable here, including the integer expiry time,
        // matching the CREATE TABLE statement.
        requestColumns.put("notificationData_messageId", new TableInfo.Column("notificationData_messageId", "TEXT", false, 0, null, 1));
        requestColumns.put("notificationData_used_device_info", new TableInfo.Column("notificationData_used_device_info", "TEXT", false, 0, null, 1));
        requestColumns.put("notificationData_expiry_time", new TableInfo.Column("notificationData_expiry_time", "INTEGER", false, 0, null, 1));
        requestColumns.put("notificationData_agency_acronym", new TableInfo.Column("notificationData_agency_acronym", "TEXT", false, 0, null, 1));
        requestColumns.put("notificationData_requested_time", new TableInfo.Column("notificationData_requested_time", "TEXT", false, 0, null, 1));
        requestColumns.put("notificationData_eservice_name", new TableInfo.Column("notificationData_eservice_name", "TEXT", false, 0, null, 1));
        HashSet<TableInfo.ForeignKey> requestForeignKeys = new HashSet<>(0);
        HashSet<TableInfo.Index> requestIndices = new HashSet<>(0);
        // As with PushNotificationMsg, an empty foreign key set and an empty index set are part of
        // what must match.
        TableInfo requestExpected = new TableInfo("AuthenticationRequest", requestColumns, requestForeignKeys, requestIndices);
        TableInfo requestExisting = TableInfo.read(supportSQLiteDatabase, "AuthenticationRequest");
        step = (counter ^ 0x7D) + ((counter & 0x7D) << 1);
        flag = step % 128;
        boolean requestMatches;
        if (step % 2 != 0) {
            requestMatches = requestExpected.equals(requestExisting);
            int length = ((Object[]) null).length;
        } else {
            requestMatches = requestExpected.equals(requestExisting);
        }
        // requestMatches holds the same comparison on either branch, so the result does not depend
        // on parity.
        if (!requestMatches) {
            StringBuilder message = new StringBuilder();
            message.append("AuthenticationRequest(sg.zentanix.core.model.AuthenticationRequest).\n Expected:\n");
            step = (counter ^ 0x39) + ((counter & 0x39) << 1);
            flag = step % 128;
            if (step % 2 != 0) {
                message.append(requestExpected);
                message.append("\n Found:\n");
                int quotient = 45 / 0;
            } else {
                message.append(requestExpected);
                message.append("\n Found:\n");
            }
            message.append(requestExisting);
            RoomOpenHelper.ValidationResult result = new RoomOpenHelper.ValidationResult(false, message.toString());
            step = (flag ^ 0x2B) + ((flag & 0x2B) << 1);
            counter = step % 128;
            if (step % 2 == 0) {
                int quotient = 11 / 0;
            }
            return result;
        }
        // Capacity 6 matches the six columns of AuthNotificationData, with messageId as the only
        // primary key column.
        HashMap<String, TableInfo.Column> dataColumns = new HashMap<>(6);
        dataColumns.put("messageId", new TableInfo.Column("messageId", "TEXT", true, 1, null, 1));
        dataColumns.put("used_device_info", new TableInfo.Column("used_device_info", "TEXT", false, 0, null, 1));
        // expiry_time is non-null here, unlike the nullable notificationData_expiry_time copy in
        // AuthenticationRequest.
        dataColumns.put("expiry_time", new TableInfo.Column("expiry_time", "INTEGER", true, 0, null, 1));
        dataColumns.put("agency_acronym", new TableInfo.Column("agency_acronym", "TEXT", false, 0, null, 1));
        dataColumns.put("requested_time", new TableInfo.Column("requested_time", "TEXT", false, 0, null, 1));
        dataColumns.put("eservice_name", new TableInfo.Column("eservice_name", "TEXT", false, 0, null, 1));
        HashSet<TableInfo.ForeignKey> dataForeignKeys = new HashSet<>(0);
        HashSet<TableInfo.Index> dataIndices = new HashSet<>(0);
        TableInfo dataExpected = new TableInfo("AuthNotificationData", dataColumns, dataForeignKeys, dataIndices);
        step = (flag ^ 0x6D) + ((flag & 0x6D) << 1);
        counter = step % 128;
        TableInfo dataExisting = TableInfo.read(supportSQLiteDatabase, "AuthNotificationData");
        if (step % 2 == 0) {
            ((Object) null).hashCode();
        }
        // The last table checked, so a mismatch here means the first two tables already matched.
        if (!dataExpected.equals(dataExisting)) {
            StringBuilder message = new StringBuilder()
                    .append("AuthNotificationData(sg.zentanix.core.model.AuthNotificationData).\n Expected:\n");
            step = (counter ^ 0x77) + ((counter & 0x77) << 1);
            flag = step % 128;
            message.append(dataExpected).append("\n Found:\n").append(dataExisting);
            RoomOpenHelper.ValidationResult result = new RoomOpenHelper.ValidationResult(false, message.toString());
            step = (counter ^ 0x35) + ((counter & 0x35) << 1);
            flag = step % 128;
            if (step % 2 != 0) {
                ((Object) null).hashCode();
                return result;
            }
            return result;
        }
        // Reached only when all three tables match; the null message marks a valid result.
        RoomOpenHelper.ValidationResult result = new RoomOpenHelper.ValidationResult(true, null);
        step = (flag ^ 0x2D) + ((flag & 0x2D) << 1);
        counter = step % 128;
        return result;
    }
}
