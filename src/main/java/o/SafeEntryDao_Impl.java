package o;

import android.database.Cursor;
import android.os.CancellationSignal;

import androidx.collection.ArrayMap;
import androidx.lifecycle.LiveData;
import androidx.room.CoroutinesRoom;
import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomDatabaseKt;
import androidx.room.RoomSQLiteQuery;
import androidx.room.SharedSQLiteStatement;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.room.util.StringUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Set;
import java.util.concurrent.Callable;

import dao.SafeEntryDao;
import kotlin.coroutines.Continuation;
import kotlin.jvm.functions.Function1;
import sg.zentanix.model.SafeEntryFamilyMember;
import sg.zentanix.model.SafeEntryQueryResponseVenueFavItem;
import sg.zentanix.model.SafeEntryQueryResponseVenueItem;
import sg.zentanix.model.SafeEntrySelfCheckListBaseItem.SafeEntrySelfCheckDBObject;
import sg.zentanix.model.SafeEntrySelfCheckResponse;
import sg.zentanix.model.SafeEntrySelfCheckResponse.SafeEntrySelfCheckDbHotSpot;
import sg.zentanix.model.SafeEntrySelfCheckResponse.SafeEntrySelfCheckDbItem;
import sg.zentanix.model.SafeEntrySelfCheckResponse.SafeEntrySelfCheckResponseCheckInOut;
import sg.zentanix.model.SafeEntrySelfCheckResponse.SafeEntrySelfCheckResponseLocation;
import sg.zentanix.model.SafeEntrySelfCheckResponse.SafeEntrySelfCheckResponseTimeWindow;

/**
 * Room-style implementation of SafeEntryDB's DAO over its five tables: check-in venues, favourite
 * venues, family members, self-check records and their hotspots (one-to-many by checkin_idFk).
 */
public final class SafeEntryDao_Impl extends SafeEntryDao {
   private final RoomDatabase __db;
   private final EntityInsertionAdapter<SafeEntryQueryResponseVenueItem> __insertionAdapterOfVenue;
   private final EntityInsertionAdapter<SafeEntryQueryResponseVenueFavItem> __insertionAdapterOfFavVenue;
   private final EntityInsertionAdapter<SafeEntryFamilyMember> __insertionAdapterOfMember;
   private final EntityInsertionAdapter<SafeEntrySelfCheckDbItem> __insertionAdapterOfSelfCheck;
   private final EntityInsertionAdapter<SafeEntrySelfCheckDbHotSpot> __insertionAdapterOfHotSpot;
   private final EntityDeletionOrUpdateAdapter<SafeEntryQueryResponseVenueFavItem> __deletionAdapterOfFavVenue;
   private final EntityDeletionOrUpdateAdapter<SafeEntryFamilyMember> __deletionAdapterOfMember;
   private final SharedSQLiteStatement __preparedStmtOfDeleteVenue;
   private final SharedSQLiteStatement __preparedStmtOfClearSelfChecks;

   public SafeEntryDao_Impl(RoomDatabase __db) {
      this.__db = __db;
      this.__insertionAdapterOfVenue = new EntityInsertionAdapter<SafeEntryQueryResponseVenueItem>(__db) {
         @Override
         protected String createQuery() {
            return "INSERT OR REPLACE INTO `SafeEntryCheckInVenues` (`venueName`,`appId`,`tenantId`,`postalCode`,`address`,`tenantName`,`distance`,`count`,`source`,`checkInTime`,`groupSubs`) VALUES (?,?,?,?,?,?,?,?,?,?,?)";
         }

         @Override
         protected void bind(SupportSQLiteStatement stmt, SafeEntryQueryResponseVenueItem entity) {
            stmt.bindString(1, entity.getVenueName());
            stmt.bindString(2, entity.getAppId());
            stmt.bindString(3, entity.getTenantId());
            stmt.bindString(4, entity.getPostalCode());
            stmt.bindString(5, entity.getAddress());
            stmt.bindString(6, entity.getTenantName());
            stmt.bindLong(7, entity.getDistance());
            stmt.bindLong(8, entity.getCount());
            stmt.bindString(9, entity.getSource());
            stmt.bindLong(10, entity.getCheckInTime());
            String groupSubs = Converters.fromGroupSubs(entity.getGroupSubs());
            if (groupSubs == null) {
               stmt.bindNull(11);
            } else {
               stmt.bindString(11, groupSubs);
            }
         }
      };
      this.__insertionAdapterOfFavVenue = new EntityInsertionAdapter<SafeEntryQueryResponseVenueFavItem>(__db) {
         @Override
         protected String createQuery() {
            return "INSERT OR REPLACE INTO `SafeEntryCheckInFavVenues` (`venueName`,`appId`,`tenantId`,`postalCode`,`address`,`tenantName`,`distance`,`displayName`) VALUES (?,?,?,?,?,?,?,?)";
         }

         @Override
         protected void bind(SupportSQLiteStatement stmt, SafeEntryQueryResponseVenueFavItem entity) {
            stmt.bindString(1, entity.getVenueName());
            stmt.bindString(2, entity.getAppId());
            stmt.bindString(3, entity.getTenantId());
            stmt.bindString(4, entity.getPostalCode());
            stmt.bindString(5, entity.getAddress());
            stmt.bindString(6, entity.getTenantName());
            stmt.bindLong(7, entity.getDistance());
            stmt.bindString(8, entity.getDisplayName());
         }
      };
      this.__insertionAdapterOfMember = new EntityInsertionAdapter<SafeEntryFamilyMember>(__db) {
         @Override
         protected String createQuery() {
            return "INSERT OR REPLACE INTO `SafeEntryCheckInMembers` (`hash`,`nric`,`nickname`,`modifiedDate`,`partialNric`) VALUES (?,?,?,?,?)";
         }

         @Override
         protected void bind(SupportSQLiteStatement stmt, SafeEntryFamilyMember entity) {
            stmt.bindString(1, entity.getHash());
            stmt.bindString(2, entity.getNric());
            stmt.bindString(3, entity.getNickname());
            stmt.bindLong(4, entity.getModifiedDate());
            stmt.bindString(5, entity.getPartialNric());
         }
      };
      this.__insertionAdapterOfSelfCheck = new EntityInsertionAdapter<SafeEntrySelfCheckDbItem>(__db) {
         @Override
         protected String createQuery() {
            return "INSERT OR ABORT INTO `safeEntry_selfCheck` (`checkin_id`,`checkin_time`,`checkin_type`,`checkout_id`,`checkout_time`,`checkout_type`,`address`,`postalCode`,`description`) VALUES (?,?,?,?,?,?,?,?,?)";
         }

         @Override
         protected void bind(SupportSQLiteStatement stmt, SafeEntrySelfCheckDbItem entity) {
            SafeEntrySelfCheckResponseCheckInOut checkin = entity.getCheckin();
            stmt.bindString(1, checkin.getId());
            stmt.bindLong(2, checkin.getTime());
            stmt.bindString(3, checkin.getType());
            // The check-out is embedded and nullable: all three columns are NULL without one.
            SafeEntrySelfCheckResponseCheckInOut checkout = entity.getCheckout();
            if (checkout == null) {
               stmt.bindNull(4);
               stmt.bindNull(5);
               stmt.bindNull(6);
            } else {
               stmt.bindString(4, checkout.getId());
               stmt.bindLong(5, checkout.getTime());
               stmt.bindString(6, checkout.getType());
            }
            bindLocation(stmt, 7, entity.getLocation());
         }
      };
      this.__insertionAdapterOfHotSpot = new EntityInsertionAdapter<SafeEntrySelfCheckDbHotSpot>(__db) {
         @Override
         protected String createQuery() {
            return "INSERT OR REPLACE INTO `safeEntry_selfCheck_hotspot` (`checkin_idFk`,`matchId`,`timeWindow_start`,`timeWindow_end`,`address`,`postalCode`,`description`) VALUES (?,?,?,?,?,?,?)";
         }

         @Override
         protected void bind(SupportSQLiteStatement stmt, SafeEntrySelfCheckDbHotSpot entity) {
            stmt.bindString(1, entity.getCheckin_idFk());
            stmt.bindString(2, entity.getMatchId());
            stmt.bindLong(3, entity.getTimeWindow().getStart());
            stmt.bindLong(4, entity.getTimeWindow().getEnd());
            bindLocation(stmt, 5, entity.getLocation());
         }
      };
      this.__deletionAdapterOfFavVenue = new EntityDeletionOrUpdateAdapter<SafeEntryQueryResponseVenueFavItem>(__db) {
         @Override
         protected String createQuery() {
            return "DELETE FROM `SafeEntryCheckInFavVenues` WHERE `appId` = ? AND `tenantId` = ?";
         }

         @Override
         protected void bind(SupportSQLiteStatement stmt, SafeEntryQueryResponseVenueFavItem entity) {
            stmt.bindString(1, entity.getAppId());
            stmt.bindString(2, entity.getTenantId());
         }
      };
      this.__deletionAdapterOfMember = new EntityDeletionOrUpdateAdapter<SafeEntryFamilyMember>(__db) {
         @Override
         protected String createQuery() {
            return "DELETE FROM `SafeEntryCheckInMembers` WHERE `hash` = ?";
         }

         @Override
         protected void bind(SupportSQLiteStatement stmt, SafeEntryFamilyMember entity) {
            stmt.bindString(1, entity.getHash());
         }
      };
      this.__preparedStmtOfDeleteVenue = new SharedSQLiteStatement(__db) {
         @Override
         protected String createQuery() {
            return "DELETE FROM SafeEntryCheckInVenues WHERE checkInTime = ? AND appId = ? AND tenantId = ?";
         }
      };
      this.__preparedStmtOfClearSelfChecks = new SharedSQLiteStatement(__db) {
         @Override
         protected String createQuery() {
            return "DELETE FROM safeEntry_selfCheck";
         }
      };
   }

   private static void bindLocation(SupportSQLiteStatement stmt, int first, SafeEntrySelfCheckResponseLocation location) {
      stmt.bindString(first, location.getAddress());
      stmt.bindString(first + 1, location.getPostalCode());
      stmt.bindString(first + 2, location.getDescription());
   }

   /** Runs [body] in a transaction of its own, as Room's generated suspend writes do. */
   private <T> Object execute(Callable<T> body, Continuation<? super T> continuation) {
      return CoroutinesRoom.Companion.execute(__db, true, () -> {
         __db.beginTransaction();
         try {
            T result = body.call();
            __db.setTransactionSuccessful();
            return result;
         } finally {
            __db.endTransaction();
         }
      }, continuation);
   }

   @Override
   public Object saveItems(List<SafeEntrySelfCheckDbItem> items, Continuation<? super long[]> continuation) {
      return execute(() -> __insertionAdapterOfSelfCheck.insertAndReturnIdsArray(items), continuation);
   }

   @Override
   public long[] hotspotKeys(List<SafeEntrySelfCheckDbHotSpot> items) {
      __db.assertNotSuspendingTransaction();
      __db.beginTransaction();
      try {
         long[] ids = __insertionAdapterOfHotSpot.insertAndReturnIdsArray(items);
         __db.setTransactionSuccessful();
         return ids;
      } finally {
         __db.endTransaction();
      }
   }

   @Override
   public Object checkResponse(SafeEntrySelfCheckResponse response, Continuation<? super Boolean> continuation) {
      // The old records are cleared and the new ones stored in one suspending transaction.
      return RoomDatabaseKt.withTransaction(__db, new Function1<Continuation<? super Boolean>, Object>() {
         @Override
         public Object invoke(Continuation<? super Boolean> inner) {
            return SafeEntryDao_Impl.super.checkResponse(response, inner);
         }
      }, continuation);
   }

   /** Clears the self-check records (their hotspots go with them by the foreign key); the rows deleted. */
   @Override
   public Object venueCount(Continuation<? super Integer> continuation) {
      return execute(() -> {
         SupportSQLiteStatement stmt = __preparedStmtOfClearSelfChecks.acquire();
         try {
            return stmt.executeUpdateDelete();
         } finally {
            __preparedStmtOfClearSelfChecks.release(stmt);
         }
      }, continuation);
   }

   @Override
   public Object findFamilyMember(String key, Continuation<? super SafeEntryFamilyMember> continuation) {
      RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire("SELECT * from SafeEntryCheckInMembers WHERE hash = ? LIMIT 1", 1);
      _statement.bindString(1, key);
      CancellationSignal _cancellationSignal = DBUtil.createCancellationSignal();
      return CoroutinesRoom.Companion.execute(__db, false, _cancellationSignal, () -> {
         Cursor _cursor = DBUtil.query(__db, _statement, false, null);
         try {
            return _cursor.moveToFirst() ? readMember(_cursor) : null;
         } finally {
            _cursor.close();
            _statement.release();
         }
      }, continuation);
   }

   @Override
   public Object saveFamilyMember(SafeEntryFamilyMember item, Continuation<? super Long> continuation) {
      return execute(() -> __insertionAdapterOfMember.insertAndReturnId(item), continuation);
   }

   @Override
   public Object saveVenue(SafeEntryQueryResponseVenueItem item, Continuation<? super Long> continuation) {
      return execute(() -> __insertionAdapterOfVenue.insertAndReturnId(item), continuation);
   }

   @Override
   public Object saveFavourite(SafeEntryQueryResponseVenueFavItem item, Continuation<? super Long> continuation) {
      return execute(() -> __insertionAdapterOfFavVenue.insertAndReturnId(item), continuation);
   }

   /** Deletes the check-in at [key] (its time) of venue [from] (app id) and tenant [to]; the rows deleted. */
   @Override
   public Object queryVisits(long key, String from, String to, Continuation<? super Integer> continuation) {
      return execute(() -> {
         SupportSQLiteStatement stmt = __preparedStmtOfDeleteVenue.acquire();
         stmt.bindLong(1, key);
         stmt.bindString(2, from);
         stmt.bindString(3, to);
         try {
            return stmt.executeUpdateDelete();
         } finally {
            __preparedStmtOfDeleteVenue.release(stmt);
         }
      }, continuation);
   }

   @Override
   public Object deleteFavourite(SafeEntryQueryResponseVenueFavItem item, Continuation<? super Integer> continuation) {
      return execute(() -> __deletionAdapterOfFavVenue.handle(item), continuation);
   }

   @Override
   public LiveData<List<SafeEntryFamilyMember>> familyMembers() {
      RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire("SELECT * FROM SafeEntryCheckInMembers ORDER BY nickname ASC", 0);
      return __db.getInvalidationTracker().createLiveData(new String[]{"SafeEntryCheckInMembers"}, false, new Callable<List<SafeEntryFamilyMember>>() {
         @Override
         public List<SafeEntryFamilyMember> call() {
            Cursor _cursor = DBUtil.query(__db, _statement, false, null);
            try {
               List<SafeEntryFamilyMember> _result = new ArrayList<>(_cursor.getCount());
               while (_cursor.moveToNext()) {
                  _result.add(readMember(_cursor));
               }
               return _result;
            } finally {
               _cursor.close();
            }
         }

         @Override
         protected void finalize() {
            _statement.release();
         }
      });
   }

   @Override
   public int deleteFamilyMember(SafeEntryFamilyMember item) {
      __db.assertNotSuspendingTransaction();
      __db.beginTransaction();
      try {
         int deleted = __deletionAdapterOfMember.handle(item);
         __db.setTransactionSuccessful();
         return deleted;
      } finally {
         __db.endTransaction();
      }
   }

   @Override
   public LiveData<List<SafeEntryQueryResponseVenueItem>> venueItems() {
      RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire("SELECT * FROM SafeEntryCheckInVenues ORDER BY checkInTime DESC", 0);
      return __db.getInvalidationTracker().createLiveData(new String[]{"SafeEntryCheckInVenues"}, false, new Callable<List<SafeEntryQueryResponseVenueItem>>() {
         @Override
         public List<SafeEntryQueryResponseVenueItem> call() {
            Cursor _cursor = DBUtil.query(__db, _statement, false, null);
            try {
               List<SafeEntryQueryResponseVenueItem> _result = new ArrayList<>(_cursor.getCount());
               while (_cursor.moveToNext()) {
                  _result.add(new SafeEntryQueryResponseVenueItem(
                        string(_cursor, "venueName"), string(_cursor, "appId"), string(_cursor, "tenantId"),
                        string(_cursor, "postalCode"), string(_cursor, "address"), string(_cursor, "tenantName"),
                        _cursor.getInt(CursorUtil.getColumnIndexOrThrow(_cursor, "distance")),
                        _cursor.getInt(CursorUtil.getColumnIndexOrThrow(_cursor, "count")),
                        string(_cursor, "source"),
                        _cursor.getLong(CursorUtil.getColumnIndexOrThrow(_cursor, "checkInTime")),
                        Converters.toGroupSubs(string(_cursor, "groupSubs"))));
               }
               return _result;
            } finally {
               _cursor.close();
            }
         }

         @Override
         protected void finalize() {
            _statement.release();
         }
      });
   }

   @Override
   public LiveData<List<SafeEntryQueryResponseVenueFavItem>> favoriteVenues() {
      RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire("SELECT * FROM SafeEntryCheckInFavVenues ORDER BY displayName ASC", 0);
      return __db.getInvalidationTracker().createLiveData(new String[]{"SafeEntryCheckInFavVenues"}, false, new Callable<List<SafeEntryQueryResponseVenueFavItem>>() {
         @Override
         public List<SafeEntryQueryResponseVenueFavItem> call() {
            Cursor _cursor = DBUtil.query(__db, _statement, false, null);
            try {
               List<SafeEntryQueryResponseVenueFavItem> _result = new ArrayList<>(_cursor.getCount());
               while (_cursor.moveToNext()) {
                  _result.add(new SafeEntryQueryResponseVenueFavItem(
                        string(_cursor, "venueName"), string(_cursor, "appId"), string(_cursor, "tenantId"),
                        string(_cursor, "postalCode"), string(_cursor, "address"), string(_cursor, "tenantName"),
                        _cursor.getInt(CursorUtil.getColumnIndexOrThrow(_cursor, "distance")),
                        string(_cursor, "displayName")));
               }
               return _result;
            } finally {
               _cursor.close();
            }
         }

         @Override
         protected void finalize() {
            _statement.release();
         }
      });
   }

   @Override
   public LiveData<List<SafeEntrySelfCheckDBObject>> dbObjects() {
      RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire("SELECT * FROM safeEntry_selfCheck ORDER BY checkin_time DESC", 0);
      // Both tables are observed, and each load reads the records and their hotspots in one transaction.
      return __db.getInvalidationTracker().createLiveData(new String[]{"safeEntry_selfCheck_hotspot", "safeEntry_selfCheck"}, true, new Callable<List<SafeEntrySelfCheckDBObject>>() {
         @Override
         public List<SafeEntrySelfCheckDBObject> call() {
            __db.beginTransaction();
            try {
               Cursor _cursor = DBUtil.query(__db, _statement, true, null);
               try {
                  ArrayMap<String, ArrayList<SafeEntrySelfCheckDbHotSpot>> _hotspots = new ArrayMap<>();
                  List<SafeEntrySelfCheckDbItem> _items = new ArrayList<>(_cursor.getCount());
                  while (_cursor.moveToNext()) {
                     SafeEntrySelfCheckDbItem item = readSelfCheck(_cursor);
                     _items.add(item);
                     _hotspots.put(item.getCheckin().getId(), new ArrayList<>());
                  }
                  fetchHotspots(_hotspots);
                  List<SafeEntrySelfCheckDBObject> _result = new ArrayList<>(_items.size());
                  for (SafeEntrySelfCheckDbItem item : _items) {
                     _result.add(new SafeEntrySelfCheckDBObject(item, _hotspots.get(item.getCheckin().getId())));
                  }
                  __db.setTransactionSuccessful();
                  return _result;
               } finally {
                  _cursor.close();
               }
            } finally {
               __db.endTransaction();
            }
         }

         @Override
         protected void finalize() {
            _statement.release();
         }
      });
   }

   // Fills each check-in's list with its hotspots, at most 999 ids a query (SQLite's bound-value limit).
   private void fetchHotspots(ArrayMap<String, ArrayList<SafeEntrySelfCheckDbHotSpot>> map) {
      Set<String> keys = map.keySet();
      if (keys.isEmpty()) {
         return;
      }
      if (map.size() > RoomDatabase.MAX_BIND_PARAMETER_CNT) {
         ArrayMap<String, ArrayList<SafeEntrySelfCheckDbHotSpot>> chunk = new ArrayMap<>(RoomDatabase.MAX_BIND_PARAMETER_CNT);
         for (int i = 0; i < map.size(); i++) {
            chunk.put(map.keyAt(i), map.valueAt(i));
            if (chunk.size() == RoomDatabase.MAX_BIND_PARAMETER_CNT) {
               fetchHotspots(chunk);
               chunk = new ArrayMap<>(RoomDatabase.MAX_BIND_PARAMETER_CNT);
            }
         }
         fetchHotspots(chunk);
         return;
      }
      StringBuilder _sql = StringUtil.newStringBuilder();
      _sql.append("SELECT `checkin_idFk`,`matchId`,`timeWindow_start`,`timeWindow_end`,`address`,`postalCode`,`description` FROM `safeEntry_selfCheck_hotspot` WHERE `checkin_idFk` IN (");
      StringUtil.appendPlaceholders(_sql, keys.size());
      _sql.append(")");
      RoomSQLiteQuery _stmt = RoomSQLiteQuery.acquire(_sql.toString(), keys.size());
      int _argIndex = 1;
      for (String key : keys) {
         _stmt.bindString(_argIndex++, key);
      }
      Cursor _cursor = DBUtil.query(__db, _stmt, false, null);
      try {
         while (_cursor.moveToNext()) {
            ArrayList<SafeEntrySelfCheckDbHotSpot> list = map.get(_cursor.getString(0));
            if (list != null) {
               list.add(new SafeEntrySelfCheckDbHotSpot(_cursor.getString(0), _cursor.getString(1),
                     new SafeEntrySelfCheckResponseTimeWindow(_cursor.getLong(2), _cursor.getLong(3)),
                     new SafeEntrySelfCheckResponseLocation(_cursor.getString(4), _cursor.getString(5), _cursor.getString(6))));
            }
         }
      } finally {
         _cursor.close();
         _stmt.release();
      }
   }

   private static String string(Cursor cursor, String column) {
      int index = CursorUtil.getColumnIndexOrThrow(cursor, column);
      return cursor.isNull(index) ? null : cursor.getString(index);
   }

   private static SafeEntryFamilyMember readMember(Cursor cursor) {
      return new SafeEntryFamilyMember(string(cursor, "hash"), string(cursor, "nric"), string(cursor, "nickname"),
            cursor.getLong(CursorUtil.getColumnIndexOrThrow(cursor, "modifiedDate")), string(cursor, "partialNric"));
   }

   private static SafeEntrySelfCheckDbItem readSelfCheck(Cursor cursor) {
      SafeEntrySelfCheckResponseCheckInOut checkin = new SafeEntrySelfCheckResponseCheckInOut(string(cursor, "checkin_id"),
            cursor.getLong(CursorUtil.getColumnIndexOrThrow(cursor, "checkin_time")), string(cursor, "checkin_type"));
      // The embedded check-out is null only when all its columns are.
      SafeEntrySelfCheckResponseCheckInOut checkout = null;
      int timeIndex = CursorUtil.getColumnIndexOrThrow(cursor, "checkout_time");
      if (string(cursor, "checkout_id") != null || !cursor.isNull(timeIndex) || string(cursor, "checkout_type") != null) {
         checkout = new SafeEntrySelfCheckResponseCheckInOut(string(cursor, "checkout_id"), cursor.getLong(timeIndex),
               string(cursor, "checkout_type"));
      }
      SafeEntrySelfCheckResponseLocation location = new SafeEntrySelfCheckResponseLocation(string(cursor, "address"),
            string(cursor, "postalCode"), string(cursor, "description"));
      return new SafeEntrySelfCheckDbItem(checkin, checkout, location);
   }

   public static List<Class<?>> getRequiredConverters() {
      return Collections.emptyList();
   }
}
