/*
 * Runs token storage over a Room database. Inserts go through CoroutinesRoom as write work, using
 * one shared insertion adapter. Lookups build and bind a SQL statement, then hand it to a query
 * callable that reads the rows.
 */
package o;

import android.os.Build;
import android.os.CancellationSignal;

import androidx.room.CoroutinesRoom;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;

import java.util.Collections;
import java.util.List;

import kotlin.coroutines.Continuation;

import sg.zentanix.db.ReusableDPoPTokenDao;
import sg.zentanix.model.ReusableDPoPToken;

public final class ReusableDPoPTokenDao_Impl implements ReusableDPoPTokenDao {
   /**
    * Created once in the constructor and reused by every insert; the insert callable reads it from
    * this field.
    */
   final EntityInsertionAdapter<ReusableDPoPToken> insertionAdapter;
   final RoomDatabase database;

   public ReusableDPoPTokenDao_Impl(RoomDatabase database) {
      this.database = database;
      this.insertionAdapter = new TokenInsertAdapter(database);
   }

   @Override
   public final Object insertToken(ReusableDPoPToken token, Continuation<? super Long> $completion) {
      return CoroutinesRoom.Companion.execute(this.database, true, new TokenInsertCallable(this, token), $completion);
   }

   @Override
   public final Object findToken(long exp, String scope, Continuation<? super List<ReusableDPoPToken>> $completion) {
      // A row matches when scope equals the argument or holds it as one comma-separated entry at
      // the start, end or middle: "read" matches "read", "read,write", "a,read" and "a,read,b".
      // Its exp must also be at least 10000 above the passed value, so exp 50000 with 45000 passed
      // gives 5000 and is excluded. LIMIT 1 yields at most one element.
      RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(
         "SELECT * FROM ReusableDPoPToken WHERE (scope = ? OR (scope LIKE ? || ',%') OR (scope LIKE '%,' || ?) OR (scope LIKE '%,' || ? || ',%')) AND (exp - ?) >= 10000 LIMIT 1",
         5
      );
      // The same scope fills placeholders 1 to 4. A null scope binds NULL, which makes every
      // comparison NULL, so no row matches.
      if (scope == null) {
         _statement.bindNull(1);
      } else {
         _statement.bindString(1, scope);
      }

      if (scope == null) {
         _statement.bindNull(2);
      } else {
         _statement.bindString(2, scope);
      }

      if (scope == null) {
         _statement.bindNull(3);
      } else {
         _statement.bindString(3, scope);
      }

      if (scope == null) {
         _statement.bindNull(4);
      } else {
         _statement.bindString(4, scope);
      }

      _statement.bindLong(5, exp);
      CancellationSignal _cancellationSignal;
      // CancellationSignal exists only from API 16, so older devices pass null.
      if (Build.VERSION.SDK_INT < 16) {
         _cancellationSignal = null;
      } else {
         _cancellationSignal = new CancellationSignal();
      }

      return CoroutinesRoom.Companion.execute(this.database, false, _cancellationSignal, new TokenQueryCallable(this, _statement), $completion);
   }

   public static List<Class<?>> getRequiredConverters() {
      return Collections.emptyList();
   }
}
