package sg.zentanix.db;

import androidx.room.RoomDatabase;
import androidx.room.RoomOpenHelper;
import androidx.room.util.DBUtil;
import androidx.room.util.TableInfo;
import androidx.sqlite.db.SupportSQLiteDatabase;

import java.util.Arrays;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;

/**
 * Schema callback for SafeEntryDB_Impl (version 6): creates, drops, opens and validates the five
 * tables (venues checked in, favourite venues, family members, self-check records and their
 * hotspots) plus room_master_table.
 */
final class SafeEntryDB_Impl$3 extends RoomOpenHelper.Delegate {
    private final SafeEntryDB_Impl outer;

    SafeEntryDB_Impl$3(SafeEntryDB_Impl impl) {
        super(6);
        this.outer = impl;
    }

    @Override
    public void createAllTables(SupportSQLiteDatabase db) {
        db.execSQL("CREATE TABLE IF NOT EXISTS `SafeEntryCheckInVenues` (`venueName` TEXT NOT NULL, `appId` TEXT NOT NULL, `tenantId` TEXT NOT NULL, `postalCode` TEXT NOT NULL, `address` TEXT NOT NULL, `tenantName` TEXT NOT NULL, `distance` INTEGER NOT NULL, `count` INTEGER NOT NULL, `source` TEXT NOT NULL, `checkInTime` INTEGER NOT NULL, `groupSubs` TEXT, PRIMARY KEY(`appId`, `tenantId`, `checkInTime`))");
        db.execSQL("CREATE TABLE IF NOT EXISTS `SafeEntryCheckInFavVenues` (`venueName` TEXT NOT NULL, `appId` TEXT NOT NULL, `tenantId` TEXT NOT NULL, `postalCode` TEXT NOT NULL, `address` TEXT NOT NULL, `tenantName` TEXT NOT NULL, `distance` INTEGER NOT NULL, `displayName` TEXT NOT NULL, PRIMARY KEY(`appId`, `tenantId`))");
        db.execSQL("CREATE TABLE IF NOT EXISTS `SafeEntryCheckInMembers` (`hash` TEXT NOT NULL, `nric` TEXT NOT NULL, `nickname` TEXT NOT NULL, `modifiedDate` INTEGER NOT NULL, `partialNric` TEXT NOT NULL, PRIMARY KEY(`hash`))");
        db.execSQL("CREATE INDEX IF NOT EXISTS `index_SafeEntryCheckInMembers_hash` ON `SafeEntryCheckInMembers` (`hash`)");
        db.execSQL("CREATE TABLE IF NOT EXISTS `safeEntry_selfCheck` (`checkin_id` TEXT NOT NULL, `checkin_time` INTEGER NOT NULL, `checkin_type` TEXT NOT NULL, `checkout_id` TEXT, `checkout_time` INTEGER, `checkout_type` TEXT, `address` TEXT NOT NULL, `postalCode` TEXT NOT NULL, `description` TEXT NOT NULL, PRIMARY KEY(`checkin_id`))");
        db.execSQL("CREATE TABLE IF NOT EXISTS `safeEntry_selfCheck_hotspot` (`checkin_idFk` TEXT NOT NULL, `matchId` TEXT NOT NULL, `timeWindow_start` INTEGER NOT NULL, `timeWindow_end` INTEGER NOT NULL, `address` TEXT NOT NULL, `postalCode` TEXT NOT NULL, `description` TEXT NOT NULL, PRIMARY KEY(`matchId`), FOREIGN KEY(`checkin_idFk`) REFERENCES `safeEntry_selfCheck`(`checkin_id`) ON UPDATE NO ACTION ON DELETE CASCADE )");
        db.execSQL("CREATE INDEX IF NOT EXISTS `index_safeEntry_selfCheck_hotspot_checkin_idFk` ON `safeEntry_selfCheck_hotspot` (`checkin_idFk`)");
        db.execSQL("CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)");
        db.execSQL("INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, 'a691da620816bc55926c24d7115c13ad')");
    }

    @Override
    public void dropAllTables(SupportSQLiteDatabase db) {
        db.execSQL("DROP TABLE IF EXISTS `SafeEntryCheckInVenues`");
        db.execSQL("DROP TABLE IF EXISTS `SafeEntryCheckInFavVenues`");
        db.execSQL("DROP TABLE IF EXISTS `SafeEntryCheckInMembers`");
        db.execSQL("DROP TABLE IF EXISTS `safeEntry_selfCheck`");
        db.execSQL("DROP TABLE IF EXISTS `safeEntry_selfCheck_hotspot`");
        List<? extends RoomDatabase.Callback> callbacks = SafeEntryDB_Impl.getCallbacks(outer);
        if (callbacks != null) {
            for (RoomDatabase.Callback callback : callbacks) {
                callback.onDestructiveMigration(db);
            }
        }
    }

    @Override
    public void onCreate(SupportSQLiteDatabase db) {
        List<? extends RoomDatabase.Callback> callbacks = SafeEntryDB_Impl.getCallbacks(outer);
        if (callbacks != null) {
            for (RoomDatabase.Callback callback : callbacks) {
                callback.onCreate(db);
            }
        }
    }

    @Override
    public void onOpen(SupportSQLiteDatabase db) {
        SafeEntryDB_Impl.access$1500(outer, db);
        // The hotspots' ON DELETE CASCADE needs foreign keys on.
        db.execSQL("PRAGMA foreign_keys = ON");
        SafeEntryDB_Impl.access$1900(outer, db);
        List<? extends RoomDatabase.Callback> callbacks = SafeEntryDB_Impl.getCallbacks(outer);
        if (callbacks != null) {
            for (RoomDatabase.Callback callback : callbacks) {
                callback.onOpen(db);
            }
        }
    }

    @Override
    public void onPreMigrate(SupportSQLiteDatabase db) {
        DBUtil.dropFtsSyncTriggers(db);
    }

    @Override
    public void onPostMigrate(SupportSQLiteDatabase db) {
    }

    @Override
    public RoomOpenHelper.ValidationResult onValidateSchema(SupportSQLiteDatabase db) {
        HashMap<String, TableInfo.Column> _columnsSafeEntryCheckInVenues = new HashMap<>(11);
        _columnsSafeEntryCheckInVenues.put("venueName", new TableInfo.Column("venueName", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsSafeEntryCheckInVenues.put("appId", new TableInfo.Column("appId", "TEXT", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsSafeEntryCheckInVenues.put("tenantId", new TableInfo.Column("tenantId", "TEXT", true, 2, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsSafeEntryCheckInVenues.put("postalCode", new TableInfo.Column("postalCode", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsSafeEntryCheckInVenues.put("address", new TableInfo.Column("address", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsSafeEntryCheckInVenues.put("tenantName", new TableInfo.Column("tenantName", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsSafeEntryCheckInVenues.put("distance", new TableInfo.Column("distance", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsSafeEntryCheckInVenues.put("count", new TableInfo.Column("count", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsSafeEntryCheckInVenues.put("source", new TableInfo.Column("source", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsSafeEntryCheckInVenues.put("checkInTime", new TableInfo.Column("checkInTime", "INTEGER", true, 3, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsSafeEntryCheckInVenues.put("groupSubs", new TableInfo.Column("groupSubs", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        HashSet<TableInfo.ForeignKey> _foreignKeysSafeEntryCheckInVenues = new HashSet<>(0);
        HashSet<TableInfo.Index> _indicesSafeEntryCheckInVenues = new HashSet<>(0);
        TableInfo _infoSafeEntryCheckInVenues = new TableInfo("SafeEntryCheckInVenues", _columnsSafeEntryCheckInVenues, _foreignKeysSafeEntryCheckInVenues, _indicesSafeEntryCheckInVenues);
        TableInfo _existingSafeEntryCheckInVenues = TableInfo.read(db, "SafeEntryCheckInVenues");
        if (!_infoSafeEntryCheckInVenues.equals(_existingSafeEntryCheckInVenues)) {
            return new RoomOpenHelper.ValidationResult(false, "SafeEntryCheckInVenues(sg.zentanix.model.SafeEntryQueryResponseVenueItem).\n Expected:\n" + _infoSafeEntryCheckInVenues + "\n Found:\n" + _existingSafeEntryCheckInVenues);
        }
        HashMap<String, TableInfo.Column> _columnsSafeEntryCheckInFavVenues = new HashMap<>(8);
        _columnsSafeEntryCheckInFavVenues.put("venueName", new TableInfo.Column("venueName", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsSafeEntryCheckInFavVenues.put("appId", new TableInfo.Column("appId", "TEXT", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsSafeEntryCheckInFavVenues.put("tenantId", new TableInfo.Column("tenantId", "TEXT", true, 2, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsSafeEntryCheckInFavVenues.put("postalCode", new TableInfo.Column("postalCode", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsSafeEntryCheckInFavVenues.put("address", new TableInfo.Column("address", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsSafeEntryCheckInFavVenues.put("tenantName", new TableInfo.Column("tenantName", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsSafeEntryCheckInFavVenues.put("distance", new TableInfo.Column("distance", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsSafeEntryCheckInFavVenues.put("displayName", new TableInfo.Column("displayName", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        HashSet<TableInfo.ForeignKey> _foreignKeysSafeEntryCheckInFavVenues = new HashSet<>(0);
        HashSet<TableInfo.Index> _indicesSafeEntryCheckInFavVenues = new HashSet<>(0);
        TableInfo _infoSafeEntryCheckInFavVenues = new TableInfo("SafeEntryCheckInFavVenues", _columnsSafeEntryCheckInFavVenues, _foreignKeysSafeEntryCheckInFavVenues, _indicesSafeEntryCheckInFavVenues);
        TableInfo _existingSafeEntryCheckInFavVenues = TableInfo.read(db, "SafeEntryCheckInFavVenues");
        if (!_infoSafeEntryCheckInFavVenues.equals(_existingSafeEntryCheckInFavVenues)) {
            return new RoomOpenHelper.ValidationResult(false, "SafeEntryCheckInFavVenues(sg.zentanix.model.SafeEntryQueryResponseVenueFavItem).\n Expected:\n" + _infoSafeEntryCheckInFavVenues + "\n Found:\n" + _existingSafeEntryCheckInFavVenues);
        }
        HashMap<String, TableInfo.Column> _columnsSafeEntryCheckInMembers = new HashMap<>(5);
        _columnsSafeEntryCheckInMembers.put("hash", new TableInfo.Column("hash", "TEXT", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsSafeEntryCheckInMembers.put("nric", new TableInfo.Column("nric", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsSafeEntryCheckInMembers.put("nickname", new TableInfo.Column("nickname", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsSafeEntryCheckInMembers.put("modifiedDate", new TableInfo.Column("modifiedDate", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsSafeEntryCheckInMembers.put("partialNric", new TableInfo.Column("partialNric", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        HashSet<TableInfo.ForeignKey> _foreignKeysSafeEntryCheckInMembers = new HashSet<>(0);
        HashSet<TableInfo.Index> _indicesSafeEntryCheckInMembers = new HashSet<>(1);
        _indicesSafeEntryCheckInMembers.add(new TableInfo.Index("index_SafeEntryCheckInMembers_hash", false, Arrays.asList("hash"), Arrays.asList("ASC")));
        TableInfo _infoSafeEntryCheckInMembers = new TableInfo("SafeEntryCheckInMembers", _columnsSafeEntryCheckInMembers, _foreignKeysSafeEntryCheckInMembers, _indicesSafeEntryCheckInMembers);
        TableInfo _existingSafeEntryCheckInMembers = TableInfo.read(db, "SafeEntryCheckInMembers");
        if (!_infoSafeEntryCheckInMembers.equals(_existingSafeEntryCheckInMembers)) {
            return new RoomOpenHelper.ValidationResult(false, "SafeEntryCheckInMembers(sg.zentanix.model.SafeEntryFamilyMember).\n Expected:\n" + _infoSafeEntryCheckInMembers + "\n Found:\n" + _existingSafeEntryCheckInMembers);
        }
        HashMap<String, TableInfo.Column> _columnssafeEntryselfCheck = new HashMap<>(9);
        _columnssafeEntryselfCheck.put("checkin_id", new TableInfo.Column("checkin_id", "TEXT", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnssafeEntryselfCheck.put("checkin_time", new TableInfo.Column("checkin_time", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnssafeEntryselfCheck.put("checkin_type", new TableInfo.Column("checkin_type", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnssafeEntryselfCheck.put("checkout_id", new TableInfo.Column("checkout_id", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnssafeEntryselfCheck.put("checkout_time", new TableInfo.Column("checkout_time", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnssafeEntryselfCheck.put("checkout_type", new TableInfo.Column("checkout_type", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnssafeEntryselfCheck.put("address", new TableInfo.Column("address", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnssafeEntryselfCheck.put("postalCode", new TableInfo.Column("postalCode", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnssafeEntryselfCheck.put("description", new TableInfo.Column("description", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        HashSet<TableInfo.ForeignKey> _foreignKeyssafeEntryselfCheck = new HashSet<>(0);
        HashSet<TableInfo.Index> _indicessafeEntryselfCheck = new HashSet<>(0);
        TableInfo _infosafeEntryselfCheck = new TableInfo("safeEntry_selfCheck", _columnssafeEntryselfCheck, _foreignKeyssafeEntryselfCheck, _indicessafeEntryselfCheck);
        TableInfo _existingsafeEntryselfCheck = TableInfo.read(db, "safeEntry_selfCheck");
        if (!_infosafeEntryselfCheck.equals(_existingsafeEntryselfCheck)) {
            return new RoomOpenHelper.ValidationResult(false, "safeEntry_selfCheck(sg.zentanix.model.SafeEntrySelfCheckResponse.SafeEntrySelfCheckDbItem).\n Expected:\n" + _infosafeEntryselfCheck + "\n Found:\n" + _existingsafeEntryselfCheck);
        }
        HashMap<String, TableInfo.Column> _columnssafeEntryselfCheckhotspot = new HashMap<>(7);
        _columnssafeEntryselfCheckhotspot.put("checkin_idFk", new TableInfo.Column("checkin_idFk", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnssafeEntryselfCheckhotspot.put("matchId", new TableInfo.Column("matchId", "TEXT", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnssafeEntryselfCheckhotspot.put("timeWindow_start", new TableInfo.Column("timeWindow_start", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnssafeEntryselfCheckhotspot.put("timeWindow_end", new TableInfo.Column("timeWindow_end", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnssafeEntryselfCheckhotspot.put("address", new TableInfo.Column("address", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnssafeEntryselfCheckhotspot.put("postalCode", new TableInfo.Column("postalCode", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnssafeEntryselfCheckhotspot.put("description", new TableInfo.Column("description", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        HashSet<TableInfo.ForeignKey> _foreignKeyssafeEntryselfCheckhotspot = new HashSet<>(1);
        _foreignKeyssafeEntryselfCheckhotspot.add(new TableInfo.ForeignKey("safeEntry_selfCheck", "CASCADE", "NO ACTION", Arrays.asList("checkin_idFk"), Arrays.asList("checkin_id")));
        HashSet<TableInfo.Index> _indicessafeEntryselfCheckhotspot = new HashSet<>(1);
        _indicessafeEntryselfCheckhotspot.add(new TableInfo.Index("index_safeEntry_selfCheck_hotspot_checkin_idFk", false, Arrays.asList("checkin_idFk"), Arrays.asList("ASC")));
        TableInfo _infosafeEntryselfCheckhotspot = new TableInfo("safeEntry_selfCheck_hotspot", _columnssafeEntryselfCheckhotspot, _foreignKeyssafeEntryselfCheckhotspot, _indicessafeEntryselfCheckhotspot);
        TableInfo _existingsafeEntryselfCheckhotspot = TableInfo.read(db, "safeEntry_selfCheck_hotspot");
        if (!_infosafeEntryselfCheckhotspot.equals(_existingsafeEntryselfCheckhotspot)) {
            return new RoomOpenHelper.ValidationResult(false, "safeEntry_selfCheck_hotspot(sg.zentanix.model.SafeEntrySelfCheckResponse.SafeEntrySelfCheckDbHotSpot).\n Expected:\n" + _infosafeEntryselfCheckhotspot + "\n Found:\n" + _existingsafeEntryselfCheckhotspot);
        }
        return new RoomOpenHelper.ValidationResult(true, null);
    }
}
