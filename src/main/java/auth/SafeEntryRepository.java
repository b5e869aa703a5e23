/*
 * Stores and reads check-in venues, favourite venues, family members and self-check records with
 * their hotspots, all through the SafeEntryDatabase passed to the constructor. Most writes wrap
 * their work in a task object that receives this repository and run it through
 * TransactionHelper.execute or DatabaseTransactions.withTransaction. insertHotspots and
 * deleteMember instead begin, mark and end a transaction themselves. List reads return LiveData
 * from the database's invalidation tracker, which reruns a loader when a watched table changes.
 * The static access methods hand the inserters, statements and database to code outside the class,
 * and fetchRelatedHotspots fills hotspot lists keyed by check-in id in batches of at most 999 ids.
 */
package auth;

import android.database.Cursor;
import android.os.Build;
import android.os.CancellationSignal;

import androidx.lifecycle.LiveData;
import androidx.sqlite.db.SupportSQLiteOpenHelper;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Iterator;
import java.util.List;
import java.util.Set;

import sg.zentanix.model.SafeEntryFamilyMember;
import sg.zentanix.model.SafeEntryQueryResponseVenueFavItem;
import sg.zentanix.model.SafeEntryQueryResponseVenueItem;
import sg.zentanix.model.SafeEntrySelfCheckListBaseItem;
import sg.zentanix.model.SafeEntrySelfCheckResponse;

public final class SafeEntryRepository extends RepositoryBase {
   // Counters stepped on every call; some branches picked by their parity deliberately throw.
   static int state;
   static int slot = 1;
   /**
    * Every inserter, statement and query is bound to this database in the constructor, and it also
    * supplies transaction control, the auto-closer and the invalidation tracker.
    */
   final SafeEntryDatabase database;
   /**
    * Insertion helpers, one per row type, each built once in the constructor and then reused for
    * inserts of that type.
    */
   private final InsertionAdapter<SafeEntryQueryResponseVenueItem> venueInserter;
   final InsertionAdapter<SafeEntryQueryResponseVenueFavItem> favVenueInserter;
   final InsertionAdapter<SafeEntryFamilyMember> memberInserter;
   final InsertionAdapter<SafeEntrySelfCheckResponse.SafeEntrySelfCheckDbItem> selfCheckInserter;
   private final InsertionAdapter<SafeEntrySelfCheckResponse.SafeEntrySelfCheckDbHotSpot> hotspotInserter;
   /**
    * Delete statements for a favourite venue and for a family member; each takes the entity to
    * delete.
    */
   final SharedStatement<SafeEntryQueryResponseVenueFavItem> deleteCheckInFavStatement;
   private final SharedStatement<SafeEntryFamilyMember> deleteMemberStatement;
   /**
    * Prebuilt queries that delete check-in venues and clear self-check rows, handed out through
    * access$2000 and access$1400.
    */
   final SharedQuery deleteVenueQuery;
   final SharedQuery clearSelfCheckQuery;

   /**
    * Lets code outside the class run RepositoryBase's saveSelfCheckResponse on the given
    * repository, which an outside caller cannot invoke directly because this class overrides it;
    * it forwards the call and returns its result unchanged.
    */
   static Object access$1200(SafeEntryRepository repository, SafeEntrySelfCheckResponse response,
         Continuation continuation) {
      state = (slot + 9) % 128;
      Object result = repository.superSaveSelfCheckResponse(response, continuation);
      state = (slot + 35) % 128;
      return result;
   }

   /**
    * Returns the self-check inserter of the given repository to code outside the class.
    */
   static InsertionAdapter access$1300(SafeEntryRepository repository) {
      state = (slot + 121) % 128;
      InsertionAdapter<SafeEntrySelfCheckResponse.SafeEntrySelfCheckDbItem> inserter = repository.selfCheckInserter;
      int step = slot + 125;
      state = step % 128;
      if (step % 2 != 0) {
         int trap = 46 / 0;
      }
      return inserter;
   }

   /**
    * Returns the private venue inserter, which has no other route out of this class.
    */
   static InsertionAdapter getVenueInserter(SafeEntryRepository repository) {
      slot = (state + 87) % 128;
      InsertionAdapter<SafeEntryQueryResponseVenueItem> inserter = repository.venueInserter;
      slot = (state + 103) % 128;
      return inserter;
   }

   /**
    * Returns the query that clears self-check rows.
    */
   static SharedQuery access$1400(SafeEntryRepository repository) {
      slot = (state + 101) % 128;
      SharedQuery query = repository.clearSelfCheckQuery;
      int step = state + 9;
      slot = step % 128;
      if (step % 2 == 0) {
         ((SafeEntryRepository) null).hashCode();
      }
      return query;
   }

   /**
    * Returns the statement that deletes a favourite venue.
    */
   static SharedStatement access$1500(SafeEntryRepository repository) {
      int step = state + 5;
      slot = step % 128;
      SharedStatement<SafeEntryQueryResponseVenueFavItem> statement = repository.deleteCheckInFavStatement;
      if (step % 2 == 0) {
         ((SafeEntryRepository) null).hashCode();
      }
      return statement;
   }

   /**
    * Returns the favourite-venue inserter.
    */
   static InsertionAdapter access$1600(SafeEntryRepository repository) {
      int step = state + 77;
      slot = step % 128;
      InsertionAdapter<SafeEntryQueryResponseVenueFavItem> inserter = repository.favVenueInserter;
      if (step % 2 == 0) {
         ((SafeEntryRepository) null).hashCode();
      }
      return inserter;
   }

   /**
    * Returns the family-member inserter.
    */
   static InsertionAdapter access$1700(SafeEntryRepository repository) {
      int step = state + 77;
      slot = step % 128;
      InsertionAdapter<SafeEntryFamilyMember> inserter = repository.memberInserter;
      if (step % 2 == 0) {
         ((SafeEntryRepository) null).hashCode();
      }
      return inserter;
   }

   /**
    * Returns the repository's database so outside code can run its own work against the same
    * connection.
    */
   static SafeEntryDatabase access$1800(SafeEntryRepository repository) {
      int step = slot + 99;
      state = step % 128;
      SafeEntryDatabase db = repository.database;
      if (step % 2 != 0) {
         int trap = 96 / 0;
      }
      step = state + 65;
      slot = step % 128;
      if (step % 2 == 0) {
         int trap = 25 / 0;
      }
      return db;
   }

   /**
    * Runs the private hotspot loader on the given map from outside the class; the map's lists are
    * filled in place and nothing is returned.
    */
   static void access$1900(SafeEntryRepository repository, ArrayMap map) {
      int step = state + 117;
      slot = step % 128;
      repository.fetchRelatedHotspots(map);
      if (step % 2 == 0) {
         int trap = 20 / 0;
      }
      state = (slot + 55) % 128;
   }

   /**
    * Returns the query that deletes check-in venues.
    */
   static SharedQuery access$2000(SafeEntryRepository repository) {
      state = (slot + 43) % 128;
      SharedQuery query = repository.deleteVenueQuery;
      int step = slot + 63;
      state = step % 128;
      if (step % 2 != 0) {
         int trap = ((Object[]) null).length;
      }
      return query;
   }

   /**
    * Builds each helper against the same database, so all statements share its connection and its
    * transaction state.
    */
   public SafeEntryRepository(SafeEntryDatabase database) {
      this.database = database;
      venueInserter = new CheckInVenueBinder(database);
      favVenueInserter = new SafeEntryFavVenueInsertionAdapter(database);
      memberInserter = new SafeEntryMemberBinder(database);
      selfCheckInserter = new SafeEntrySelfCheckBinder(database);
      hotspotInserter = new SelfCheckHotspotBinder(database);
      new DeleteCheckInVenueStatement(database);
      deleteCheckInFavStatement = new DeleteCheckInFavVenueStatement(database);
      deleteMemberStatement = new DeleteCheckInMemberStatement(database);
      deleteVenueQuery = new DeleteCheckInVenueQuery(database);
      new ClearCheckInMembersQuery(database);
      clearSelfCheckQuery = new ClearSelfCheckQuery(database);
   }

   /**
    * Inserts one check-in venue by running a CheckInTask through TransactionHelper.execute; the
    * continuation expects the new row id as a Long.
    */
   @Override
   public final Object insertVenue(SafeEntryQueryResponseVenueItem item, Continuation<? super Long> continuation) {
      SafeEntryDatabase db = this.database;
      CheckInTask task = new CheckInTask(this, item);
      Object result = TransactionHelper.execute(db, task, continuation);
      int step = state + 25;
      slot = step % 128;
      if (step % 2 == 0) {
         int trap = ((Object[]) null).length;
      }
      return result;
   }

   /**
    * Same path as insertVenue, for a favourite venue, using InsertFavVenueTask.
    */
   @Override
   public final Object insertFavVenue(SafeEntryQueryResponseVenueFavItem item, Continuation<? super Long> continuation) {
      SafeEntryDatabase db = this.database;
      InsertFavVenueTask task = new InsertFavVenueTask(this, item);
      Object result = TransactionHelper.execute(db, task, continuation);
      state = (slot + 123) % 128;
      return result;
   }

   /**
    * Same path as insertVenue, for a family member, using InsertMemberTask.
    */
   @Override
   public final Object insertMember(SafeEntryFamilyMember member, Continuation<? super Long> continuation) {
      SafeEntryDatabase db = this.database;
      InsertMemberTask task = new InsertMemberTask(this, member);
      int step = slot + 85;
      state = step % 128;
      Object result = TransactionHelper.execute(db, task, continuation);
      if (step % 2 != 0) {
         int trap = ((Object[]) null).length;
      }
      return result;
   }

   /**
    * Inserts a list of self-check rows as one task; the continuation expects a long[] of row ids.
    */
   @Override
   public final Object insertSelfChecks(List<SafeEntrySelfCheckResponse.SafeEntrySelfCheckDbItem> list,
         Continuation<? super long[]> continuation) {
      SafeEntryDatabase db = this.database;
      InsertSelfChecksTask task = new InsertSelfChecksTask(this, list);
      int step = state + 21;
      slot = step % 128;
      Object result = TransactionHelper.execute(db, task, continuation);
      if (step % 2 == 0) {
         int trap = 82 / 0;
      }
      step = state + 33;
      slot = step % 128;
      if (step % 2 == 0) {
         int trap = ((Object[]) null).length;
      }
      return result;
   }

   /**
    * Inserts hotspot rows synchronously on the calling thread inside one transaction and returns
    * the ids the inserter reports. The transaction is opened through the auto-closer's reference
    * counting when the database has an auto-closer, and directly otherwise.
    */
   @Override
   public final long[] insertHotspots(List<SafeEntrySelfCheckResponse.SafeEntrySelfCheckDbHotSpot> list) {
      int step = slot + 1;
      state = step % 128;
      // Both assertions run before the transaction begins, so a call from the main thread or from
      // inside a suspending transaction fails without opening one.
      this.database.assertNotSuspendingTransaction();
      SafeEntryDatabase db = this.database;
      if (step % 2 != 0) {
         ((SafeEntryRepository) null).hashCode();
      }
      state = (slot + 111) % 128;
      db.assertNotMainThread();
      // Whichever route begins the transaction here, auto-closer or direct, is the route used
      // again later to end it.
      DatabaseAutoCloser autoCloser = db.mAutoCloser;
      if (autoCloser != null) {
         autoCloser.executeRefCounting(new TransactionCallbacks.Begin(db));
         step = slot + 31;
         state = step % 128;
         if (step % 2 != 0) {
            ((SafeEntryRepository) null).hashCode();
         }
      } else {
         slot = (state + 31) % 128;
         db.internalBeginTransaction();
         state = (slot + 15) % 128;
      }
      long[] ids;
      try {
         // The success mark is set only after the insert returns, so a throwing insert skips it,
         // and ending the transaction then rolls the rows back, as SQLite transactions do.
         ids = hotspotInserter.insertAndReturnIds(list);
         SupportSQLiteOpenHelper openHelper = this.database.mOpenHelper;
         slot = (state + 43) % 128;
         openHelper.getWritableDatabase().setTransactionSuccessful();
      } catch (Throwable thrown) {
         // On failure the transaction is still ended, through the same route it was begun, before
         // the error is rethrown unchanged, so no transaction is left open.
         db = this.database;
         autoCloser = db.mAutoCloser;
         if (autoCloser == null) {
            db.internalEndTransaction();
            state = (slot + 23) % 128;
         } else {
            autoCloser.executeRefCounting(new EndTransactionCallback(db));
            slot = (state + 17) % 128;
         }
         throw thrown;
      }
      // Normal path: ending the transaction here commits the rows, because the success mark was
      // set above.
      db = this.database;
      slot = (state + 37) % 128;
      autoCloser = db.mAutoCloser;
      if (autoCloser != null) {
         autoCloser.executeRefCounting(new EndTransactionCallback(db));
         state = (slot + 13) % 128;
      } else {
         step = slot + 31;
         state = step % 128;
         db.internalEndTransaction();
         if (step % 2 != 0) {
            int trap = ((Object[]) null).length;
         }
         slot = (state + 35) % 128;
      }
      step = state + 47;
      slot = step % 128;
      if (step % 2 == 0) {
         int trap = 56 / 0;
      }
      return ids;
   }

   @Override
   public final Object deleteFavVenue(SafeEntryQueryResponseVenueFavItem item,
         Continuation<? super Integer> continuation) {
      SafeEntryDatabase db = this.database;
      DeleteFavVenueTask task = new DeleteFavVenueTask(this, item);
      int step = state + 111;
      slot = step % 128;
      Object result = TransactionHelper.execute(db, task, continuation);
      if (step % 2 == 0) {
         ((SafeEntryRepository) null).hashCode();
      }
      return result;
   }

   /**
    * Deletes one family member inside a transaction, with the same begin, mark and end steps as
    * insertHotspots. It returns the count reported by the statement's handle.
    */
   @Override
   public final int deleteMember(SafeEntryFamilyMember member) {
      int step = slot + 113;
      state = step % 128;
      this.database.assertNotSuspendingTransaction();
      SafeEntryDatabase db = this.database;
      if (step % 2 != 0) {
         ((SafeEntryRepository) null).hashCode();
      }
      db.assertNotMainThread();
      DatabaseAutoCloser autoCloser = db.mAutoCloser;
      if (autoCloser == null) {
         step = slot + 13;
         state = step % 128;
         db.internalBeginTransaction();
         if (step % 2 != 0) {
            int trap = ((Object[]) null).length;
         }
      } else {
         autoCloser.executeRefCounting(new TransactionCallbacks.Begin(db));
         slot = (state + 51) % 128;
      }
      int deleted;
      try {
         // The count is kept here and returned only after the transaction has been ended below.
         deleted = deleteMemberStatement.handle(member);
         db = this.database;
         state = (slot + 19) % 128;
         db.mOpenHelper.getWritableDatabase().setTransactionSuccessful();
      } catch (Throwable thrown) {
         // The failure path ends the transaction without the success mark, so the delete is rolled
         // back, and then rethrows.
         db = this.database;
         autoCloser = db.mAutoCloser;
         if (autoCloser != null) {
            autoCloser.executeRefCounting(new EndTransactionCallback(db));
            state = (slot + 101) % 128;
            state = (slot + 123) % 128;
            throw thrown;
         }
         db.internalEndTransaction();
         slot = (state + 3) % 128;
         throw thrown;
      }
      state = (slot + 61) % 128;
      // The commit path mirrors insertHotspots: the transaction is ended through the auto-closer
      // if there is one, and directly otherwise.
      db = this.database;
      autoCloser = db.mAutoCloser;
      if (autoCloser != null) {
         autoCloser.executeRefCounting(new EndTransactionCallback(db));
         state = (slot + 29) % 128;
         slot = (state + 61) % 128;
      } else {
         step = slot + 37;
         state = step % 128;
         db.internalEndTransaction();
         if (step % 2 != 0) {
            int trap = ((Object[]) null).length;
         }
      }
      slot = (state + 45) % 128;
      return deleted;
   }

   /**
    * Saves a whole self-check response through DatabaseTransactions.withTransaction rather than
    * TransactionHelper.execute, so the SaveSelfCheckTask block runs inside one database
    * transaction.
    */
   @Override
   public final Object saveSelfCheckResponse(SafeEntrySelfCheckResponse response,
         Continuation<? super Boolean> continuation) {
      SafeEntryDatabase db = this.database;
      SaveSelfCheckTask block = new SaveSelfCheckTask(this, response);
      Object result = DatabaseTransactions.withTransaction(db, block, continuation);
      int step = slot + 71;
      state = step % 128;
      if (step % 2 != 0) {
         int trap = ((Object[]) null).length;
      }
      return result;
   }

   /**
    * Deletes rows matching an id and two string values through a DeleteTask; the continuation
    * expects the deleted row count as an Integer.
    */
   @Override
   public final Object delete(long id, String firstValue, String secondValue, Continuation<? super Integer> continuation) {
      SafeEntryDatabase db = this.database;
      DeleteTask task = new DeleteTask(this, id, firstValue, secondValue);
      int step = state + 77;
      slot = step % 128;
      if (step % 2 != 0) {
         return TransactionHelper.execute(db, task, continuation);
      }
      Object result = TransactionHelper.execute(db, task, continuation);
      int trap = ((Object[]) null).length;
      return result;
   }

   /**
    * Clears rows through DeleteAllTask; the continuation expects the number of deleted rows.
    */
   @Override
   public final Object deleteAll(Continuation<? super Integer> continuation) {
      SafeEntryDatabase db = this.database;
      DeleteAllTask task = new DeleteAllTask(this);
      int step = slot + 15;
      state = step % 128;
      Object result = TransactionHelper.execute(db, task, continuation);
      if (step % 2 != 0) {
         ((SafeEntryRepository) null).hashCode();
      }
      step = state + 35;
      slot = step % 128;
      if (step % 2 == 0) {
         int trap = ((Object[]) null).length;
      }
      return result;
   }

   /**
    * Returns live check-in venues, newest first by checkInTime. The query binds no arguments, so
    * the count passed to acquire is 0. The tracker watches SafeEntryCheckInVenues and reruns
    * SafeEntryVenueQuery after that table is written, pushing the new list to observers. The false
    * flag means the loader does not run inside a transaction.
    */
   @Override
   public final LiveData<List<SafeEntryQueryResponseVenueItem>> getCheckInVenues() {
      state = (slot + 95) % 128;
      QueryAcquirer query = QueryAcquirer.acquire("SELECT * FROM SafeEntryCheckInVenues ORDER BY checkInTime DESC", 0);
      SafeEntryDatabase db = this.database;
      InvalidationTracker tracker = db.mInvalidationTracker;
      slot = (state + 117) % 128;
      String[] tables = new String[]{"SafeEntryCheckInVenues"};
      SafeEntryVenueQuery loader = new SafeEntryVenueQuery(this, query);
      LiveData data = tracker.createLiveData(tables, false, loader);
      state = (slot + 45) % 128;
      return data;
   }

   /**
    * Same pattern as getCheckInVenues for favourite venues, sorted by displayName from A to Z and
    * refreshed when SafeEntryCheckInFavVenues changes.
    */
   @Override
   public final LiveData<List<SafeEntryQueryResponseVenueFavItem>> getFavVenues() {
      slot = (state + 35) % 128;
      QueryAcquirer query = QueryAcquirer.acquire("SELECT * FROM SafeEntryCheckInFavVenues ORDER BY displayName ASC", 0);
      InvalidationTracker tracker = database.mInvalidationTracker;
      int step = state + 97;
      slot = step % 128;
      String[] tables;
      if (step % 2 != 0) {
         tables = new String[]{"SafeEntryCheckInFavVenues"};
      } else {
         // Writes past the end of the array and fails on this branch.
         tables = new String[1];
         tables[1] = "SafeEntryCheckInFavVenues";
      }
      LiveData data = tracker.createLiveData(tables, false, new VenueFavItemLoader(this, query));
      state = (slot + 53) % 128;
      return data;
   }

   /**
    * Looks up one family member by hash; LIMIT 1 keeps the result to at most one row. The single ?
    * placeholder is bound at position 1, so the argument count given to acquire is 1.
    */
   @Override
   public final Object getMemberByHash(String hash, Continuation<? super SafeEntryFamilyMember> continuation) {
      state = (slot + 97) % 128;
      QueryAcquirer query = QueryAcquirer.acquire("SELECT * from SafeEntryCheckInMembers WHERE hash = ? LIMIT 1", 1);
      // A null hash is bound as SQL NULL, and because hash = NULL is never true in SQL, that
      // lookup matches no row.
      if (hash == null) {
         query.bindNull(1);
         slot = (state + 105) % 128;
      } else {
         query.bindString(1, hash);
         state = (slot + 73) % 128;
      }
      CancellationSignal signal;
      // CancellationSignal exists only from API 16, so older devices pass null instead.
      if (Build.VERSION.SDK_INT >= 16) {
         signal = new CancellationSignal();
         state = (slot + 111) % 128;
      } else {
         slot = (state + 51) % 128;
         signal = null;
      }
      SafeEntryDatabase db = this.database;
      SafeEntryMemberQuery task = new SafeEntryMemberQuery(this, query);
      int step = slot + 43;
      state = step % 128;
      // Runs the member query with the signal; the result reaches the caller through the
      // continuation.
      Object result = TransactionHelper.execute(db, signal, task, continuation);
      if (step % 2 != 0) {
         int trap = ((Object[]) null).length;
      }
      return result;
   }

   /**
    * Live list of family members sorted by nickname, refreshed when SafeEntryCheckInMembers
    * changes.
    */
   @Override
   public final LiveData<List<SafeEntryFamilyMember>> getMembers() {
      slot = (state + 5) % 128;
      QueryAcquirer query = QueryAcquirer.acquire("SELECT * FROM SafeEntryCheckInMembers ORDER BY nickname ASC", 0);
      InvalidationTracker tracker = database.mInvalidationTracker;
      slot = (state + 119) % 128;
      String[] tables = new String[]{"SafeEntryCheckInMembers"};
      FamilyMemberLoader loader = new FamilyMemberLoader(this, query);
      LiveData data = tracker.createLiveData(tables, false, loader);
      slot = (state + 13) % 128;
      return data;
   }

   /**
    * Live list of self-check records, newest first by checkin_time.
    */
   @Override
   public final LiveData<List<SafeEntrySelfCheckListBaseItem.SafeEntrySelfCheckDBObject>> getSelfChecks() {
      int step = state + 73;
      slot = step % 128;
      QueryAcquirer query;
      SafeEntryDatabase db;
      if (step % 2 == 0) {
         query = QueryAcquirer.acquire("SELECT * FROM safeEntry_selfCheck ORDER BY checkin_time DESC", 1);
         db = this.database;
      } else {
         query = QueryAcquirer.acquire("SELECT * FROM safeEntry_selfCheck ORDER BY checkin_time DESC", 0);
         db = this.database;
      }
      InvalidationTracker tracker = db.mInvalidationTracker;
      // Both tables are watched, so a write to the hotspot table alone also reloads the list.
      String[] tables = {"safeEntry_selfCheck_hotspot", "safeEntry_selfCheck"};
      SafeEntryRecordLoader loader = new SafeEntryRecordLoader(this, query);
      state = (slot + 35) % 128;
      // The true flag runs the loader inside a transaction, so the rows it reads from both tables
      // come from one consistent state.
      LiveData data = tracker.createLiveData(tables, true, loader);
      step = state + 21;
      slot = step % 128;
      if (step % 2 == 0) {
         ((SafeEntryRepository) null).hashCode();
      }
      return data;
   }

   /**
    * This repository needs no type converters, so the list it reports is empty.
    */
   public static List<Class<?>> getRequiredConverters() {
      state = (slot + 73) % 128;
      List<Class<?>> converters = Collections.emptyList();
      int step = slot + 37;
      state = step % 128;
      if (step % 2 != 0) {
         int trap = ((Object[]) null).length;
      }
      return converters;
   }

   // Loads the hotspot rows of the given check-in ids into their lists, at most 999 ids per query.
   private void fetchRelatedHotspots(ArrayMap<String, ArrayList<SafeEntrySelfCheckResponse.SafeEntrySelfCheckDbHotSpot>> map) {
      // The map's keys are check-in ids and its values are the lists to fill; the loop rebinds
      // current when a leftover batch still needs its query.
      ArrayMap current = map;
      int step;
      while (true) {
         Set keys = current.keySet();
         // An empty map needs no query, so the method returns at once.
         if (keys.isEmpty()) {
            step = slot + 117;
            state = step % 128;
            if (step % 2 != 0) {
               ((SafeEntryRepository) null).hashCode();
            }
            return;
         }
         // Up to 999 keys go into one query, which matches SQLite's long-standing default cap of
         // 999 bound parameters per statement.
         if (current.size() <= 999) {
            StringBuilder builder = new StringBuilder();
            builder.append("SELECT `checkin_idFk`,`matchId`,`timeWindow_start`,`timeWindow_end`,`address`,`postalCode`,`description` FROM `safeEntry_selfCheck_hotspot` WHERE `checkin_idFk` IN (");
            step = slot + 45;
            state = step % 128;
            int size = keys.size();
            // Adds size placeholders to the IN list, and that number must match the argument count
            // passed to acquire just below.
            CursorUtil.appendPlaceholders(builder, size);
            if (step % 2 != 0) {
               ((SafeEntryRepository) null).hashCode();
            }
            step = slot + 117;
            state = step % 128;
            QueryAcquirer query = QueryAcquirer.acquire(builder.append(")").toString(), size);
            if (step % 2 != 0) {
               int trap = 3 / 0;
            }
            Iterator iterator = keys.iterator();
            // Bind positions start at 1, as in SQLite. Keys are bound in the key set's iteration
            // order, and a null key is bound as NULL.
            int index = 1;
            while (iterator.hasNext()) {
               state = (slot + 95) % 128;
               String key = (String) iterator.next();
               if (key == null) {
                  slot = (state + 115) % 128;
                  query.bindNull(index);
                  slot = (state + 51) % 128;
               } else {
                  query.bindString(index, key);
                  state = (slot + 123) % 128;
               }
               index++;
               state = (slot + 85) % 128;
            }
            // From here on, each exit closes the cursor first, including the paths where an error
            // is thrown.
            Cursor cursor = CursorUtil.query(this.database, query, false, null);
            slot = (state + 69) % 128;
            int idColumn;
            try {
               idColumn = CursorUtil.getColumnIndex(cursor, "checkin_idFk");
            } catch (Throwable thrown) {
               cursor.close();
               throw thrown;
            }
            step = state + 51;
            slot = step % 128;
            if (step % 2 == 0) {
               ((SafeEntryRepository) null).hashCode();
            }
            // Without a checkin_idFk column, no row can be matched back to its list, so nothing is
            // filled.
            if (idColumn == -1) {
               cursor.close();
               return;
            }
            try {
               int checkinIdColumn = CursorUtil.getColumnIndexOrThrow(cursor, "checkin_idFk");
               int matchIdColumn = CursorUtil.getColumnIndexOrThrow(cursor, "matchId");
               step = slot + 3;
               state = step % 128;
               int startColumn = CursorUtil.getColumnIndexOrThrow(cursor, "timeWindow_start");
               if (step % 2 != 0) {
                  int trap = 78 / 0;
               }
               int endColumn = CursorUtil.getColumnIndexOrThrow(cursor, "timeWindow_end");
               int addressColumn = CursorUtil.getColumnIndexOrThrow(cursor, "address");
               state = (slot + 107) % 128;
               int postalCodeColumn = CursorUtil.getColumnIndexOrThrow(cursor, "postalCode");
               int descriptionColumn = CursorUtil.getColumnIndexOrThrow(cursor, "description");
               step = state + 5;
               slot = step % 128;
               if (step % 2 == 0) {
                  int trap = 33 / 0;
               }
               slot = (state + 49) % 128;
               while (cursor.moveToNext()) {
                  slot = (state + 97) % 128;
                  // Each row is matched back to its list by check-in id; a row whose id has no
                  // list in this map is skipped.
                  Object found = current.get(cursor.getString(idColumn));
                  state = (slot + 79) % 128;
                  ArrayList hotspots = (ArrayList) found;
                  if (hotspots != null) {
                     step = state + 57;
                     slot = step % 128;
                     if (step % 2 == 0) {
                        cursor.isNull(checkinIdColumn);
                        ((SafeEntryRepository) null).hashCode();
                     }
                     String checkinId;
                     if (cursor.isNull(checkinIdColumn)) {
                        step = slot + 61;
                        state = step % 128;
                        if (step % 2 != 0) {
                           ((SafeEntryRepository) null).hashCode();
                        }
                        checkinId = null;
                     } else {
                        checkinId = cursor.getString(checkinIdColumn);
                     }
                     String matchId;
                     if (!cursor.isNull(matchIdColumn)) {
                        matchId = cursor.getString(matchIdColumn);
                     } else {
                        slot = (state + 57) % 128;
                        slot = (state + 119) % 128;
                        matchId = null;
                     }
                     // A time window is built when either bound is non-null; when both are null,
                     // the hotspot gets no window.
                     boolean hasTimeWindow = !cursor.isNull(startColumn);
                     if (!hasTimeWindow) {
                        step = slot + 13;
                        state = step % 128;
                        if (step % 2 != 0) {
                           cursor.isNull(endColumn);
                           int trap = ((Object[]) null).length;
                        }
                        hasTimeWindow = !cursor.isNull(endColumn);
                        if (!hasTimeWindow) {
                           state = (slot + 125) % 128;
                        }
                     }
                     SafeEntrySelfCheckResponse.SafeEntrySelfCheckResponseTimeWindow timeWindow;
                     if (hasTimeWindow) {
                        long start = cursor.getLong(startColumn);
                        long end = cursor.getLong(endColumn);
                        timeWindow = new SafeEntrySelfCheckResponse.SafeEntrySelfCheckResponseTimeWindow(start, end);
                     } else {
                        timeWindow = null;
                     }
                     // A location is built when any of address, postal code or description is
                     // non-null, and each missing field stays null; for example, a row with only
                     // postalCode gives a location whose address and description are null. With
                     // all three null, the location is null.
                     boolean hasLocation = !cursor.isNull(addressColumn);
                     if (!hasLocation) {
                        slot = (state + 1) % 128;
                        hasLocation = !cursor.isNull(postalCodeColumn);
                        if (!hasLocation) {
                           step = state + 37;
                           slot = step % 128;
                           if (step % 2 == 0) {
                              cursor.isNull(descriptionColumn);
                              int trap = ((Object[]) null).length;
                           }
                           hasLocation = !cursor.isNull(descriptionColumn);
                           if (hasLocation) {
                              state = (slot + 87) % 128;
                           }
                        }
                     }
                     SafeEntrySelfCheckResponse.SafeEntrySelfCheckResponseLocation location;
                     if (hasLocation) {
                        String address;
                        if (!cursor.isNull(addressColumn)) {
                           address = cursor.getString(addressColumn);
                        } else {
                           state = (slot + 23) % 128;
                           state = (slot + 107) % 128;
                           address = null;
                        }
                        String postalCode;
                        if (!cursor.isNull(postalCodeColumn)) {
                           postalCode = cursor.getString(postalCodeColumn);
                           slot = (state + 35) % 128;
                        } else {
                           state = (slot + 99) % 128;
                           state = (slot + 81) % 128;
                           postalCode = null;
                        }
                        String description;
                        if (!cursor.isNull(descriptionColumn)) {
                           description = cursor.getString(descriptionColumn);
                           slot = (state + 71) % 128;
                        } else {
                           slot = (state + 97) % 128;
                           state = (slot + 89) % 128;
                           description = null;
                        }
                        location = new SafeEntrySelfCheckResponse.SafeEntrySelfCheckResponseLocation(address,
                              postalCode, description);
                        step = state + 15;
                        slot = step % 128;
                        if (step % 2 == 0) {
                           int trap = ((Object[]) null).length;
                        }
                     } else {
                        location = null;
                     }
                     // The hotspot is added to the list held in the caller's map, so results reach
                     // the caller in place and not through a return value.
                     SafeEntrySelfCheckResponse.SafeEntrySelfCheckDbHotSpot hotspot = new SafeEntrySelfCheckResponse.SafeEntrySelfCheckDbHotSpot(
                           checkinId, matchId, timeWindow, location);
                     slot = (state + 39) % 128;
                     hotspots.add(hotspot);
                     slot = (state + 27) % 128;
                  }
                  state = (slot + 79) % 128;
               }
            } catch (Throwable thrown) {
               cursor.close();
               throw thrown;
            }
            // On the success path the cursor is closed before returning.
            cursor.close();
            step = state + 45;
            slot = step % 128;
            if (step % 2 == 0) {
               ((SafeEntryRepository) null).hashCode();
            }
            return;
         }
         // More than 999 keys: the entries are copied into chunks of up to 999, and each full
         // chunk is filled by a recursive call.
         ArrayMap chunk = new ArrayMap<>(999);
         state = (slot + 67) % 128;
         int size = current.size();
         state = (slot + 37) % 128;
         int index = 0;
         int count = 0;
         while (index < size) {
            state = (slot + 113) % 128;
            Object[] array = current.array;
            // ArrayMap stores entry i's key at array[2i] and its value at array[2i+1], so each
            // chunk shares the caller's value lists, and filling a chunk fills the caller's lists
            // too.
            int keyIndex = index << 1;
            Object key = array[keyIndex];
            step = slot + 33;
            state = step % 128;
            chunk.put(key, step % 2 == 0 ? current.array[keyIndex + 1] : current.array[index / 0]);
            step = state + 75;
            slot = step % 128;
            if (step % 2 == 0) {
               index = keyIndex;
            } else {
               index++;
               count++;
            }
            // A full chunk is queried at once and a fresh chunk started; for example, 2500 keys
            // produce two recursive calls of 999 keys each.
            if (count == 999) {
               fetchRelatedHotspots(chunk);
               chunk = new ArrayMap<>(999);
               state = (slot + 53) % 128;
               slot = (state + 35) % 128;
               count = 0;
            }
         }
         // A count of zero means every key was already handled in a full chunk, so there is
         // nothing left to query.
         if (count <= 0) {
            step = slot + 73;
            state = step % 128;
            if (step % 2 != 0) {
               int trap = 7 / 0;
            }
            return;
         }
         slot = (state + 79) % 128;
         // The leftover chunk, 502 entries in the 2500-key example, has at most 999 keys, so the
         // next pass takes the single-query path.
         current = chunk;
      }
   }

   /**
    * Calls RepositoryBase's own saveSelfCheckResponse, passing over this class's override;
    * access$1200 uses it.
    */
   private Object superSaveSelfCheckResponse(SafeEntrySelfCheckResponse response, Continuation continuation) {
      return super.saveSelfCheckResponse(response, continuation);
   }
}
