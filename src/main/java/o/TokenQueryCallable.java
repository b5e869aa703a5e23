/*
 * Runs a prepared token query on the DAO's database and maps each cursor row back to a token
 * entity. The stored session key text is converted with Converters.decode. This callable owns the
 * statement and releases it together with the cursor once reading ends, so each instance is meant
 * to run once.
 */
package o;

import android.database.Cursor;

import androidx.room.RoomSQLiteQuery;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Callable;

import sg.zentanix.model.ReusableDPoPToken;

final class TokenQueryCallable implements Callable<List<ReusableDPoPToken>> {
   private ReusableDPoPTokenDao_Impl dao;
   private RoomSQLiteQuery query;

   TokenQueryCallable(ReusableDPoPTokenDao_Impl dao, RoomSQLiteQuery query) {
      this.dao = dao;
      this.query = query;
   }

   @Override
   public final List<ReusableDPoPToken> call() {
      return this.queryTokens();
   }

   private List<ReusableDPoPToken> queryTokens() {
      // false asks for no cursor copy, and null gives no cancellation signal at this level.
      Cursor _cursor = DBUtil.query(this.dao.database, this.query, false, null);
      try {
         // Column indexes are looked up once by name, so the mapping does not depend on the
         // table's column order. A missing column throws before any row is read.
         int _cursorIndexOfExp = CursorUtil.getColumnIndexOrThrow(_cursor, "exp");
         int _cursorIndexOfBearerToken = CursorUtil.getColumnIndexOrThrow(_cursor, "bearerToken");
         int _cursorIndexOfDpopToken = CursorUtil.getColumnIndexOrThrow(_cursor, "dpopToken");
         int _cursorIndexOfScope = CursorUtil.getColumnIndexOrThrow(_cursor, "scope");
         int _cursorIndexOfSessionEncKey = CursorUtil.getColumnIndexOrThrow(_cursor, "sessionEncKey");
         // The cursor's row count sizes the list; with the LIMIT 1 query this is 0 or 1.
         List<ReusableDPoPToken> _result = new ArrayList<>(_cursor.getCount());
         while (_cursor.moveToNext()) {
            long exp = _cursor.getLong(_cursorIndexOfExp);
            String bearerToken;
            // Each text column reads as null when the stored value is NULL, so absent tokens or
            // scope stay null in the entity.
            if (_cursor.isNull(_cursorIndexOfBearerToken)) {
               bearerToken = null;
            } else {
               bearerToken = _cursor.getString(_cursorIndexOfBearerToken);
            }

            String dpopToken;
            if (_cursor.isNull(_cursorIndexOfDpopToken)) {
               dpopToken = null;
            } else {
               dpopToken = _cursor.getString(_cursorIndexOfDpopToken);
            }

            String scope;
            if (_cursor.isNull(_cursorIndexOfScope)) {
               scope = null;
            } else {
               scope = _cursor.getString(_cursorIndexOfScope);
            }

            String sessionEncKey;
            if (_cursor.isNull(_cursorIndexOfSessionEncKey)) {
               sessionEncKey = null;
            } else {
               sessionEncKey = _cursor.getString(_cursorIndexOfSessionEncKey);
            }

            // The constructor argument order must match exp, bearerToken, dpopToken, scope and
            // then the decoded session key.
            _result.add(new ReusableDPoPToken(exp, bearerToken, dpopToken, scope, Converters.decode(sessionEncKey)));
         }

         return _result;
      } finally {
         _cursor.close();
         this.query.release();
      }
   }
}
