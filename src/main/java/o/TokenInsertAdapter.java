/*
 * Binds a token entity to the upsert statement used by the DAO's insertion adapter. Each nullable
 * text column binds NULL when absent, and the session key is converted to text before binding.
 */
package o;

import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.sqlite.db.SupportSQLiteStatement;

import sg.zentanix.model.ReusableDPoPToken;

final class TokenInsertAdapter extends EntityInsertionAdapter<ReusableDPoPToken> {

   TokenInsertAdapter(RoomDatabase database) {
      super(database);
   }

   @Override
   public final String createQuery() {
      // OR REPLACE makes a row that conflicts on a unique or primary key be replaced instead of
      // failing the insert.
      return "INSERT OR REPLACE INTO `ReusableDPoPToken` (`exp`,`bearerToken`,`dpopToken`,`scope`,`sessionEncKey`) VALUES (?,?,?,?,?)";
   }

   @Override
   public final void bind(SupportSQLiteStatement statement, ReusableDPoPToken entity) {
      // Placeholder order must follow the column list in createQuery, from exp at 1 to
      // sessionEncKey at 5.
      statement.bindLong(1, entity.getExp());
      if (entity.getBearerToken() == null) {
         statement.bindNull(2);
      } else {
         statement.bindString(2, entity.getBearerToken());
      }

      String dpopToken = entity.getDpopToken();
      if (dpopToken == null) {
         statement.bindNull(3);
      } else {
         statement.bindString(3, entity.getDpopToken());
      }

      if (entity.getScope() == null) {
         statement.bindNull(4);
      } else {
         statement.bindString(4, entity.getScope());
      }

      // The column stores the converted value, so a null result from the converter binds NULL.
      String sessionEncKey = Converters.encode(entity.getSessionEncKey());
      if (sessionEncKey == null) {
         statement.bindNull(5);
      } else {
         statement.bindString(5, sessionEncKey);
      }
   }
}
