/*
 * Database function that executes a given SQL statement and then deletes events rows whose
 * num_attempts is 16 or more, returning null.
 */
package o;

import android.database.sqlite.SQLiteDatabase;

public interface EventStoreActions extends BaseElement {

  final class ExecuteSql
      implements com.google.android.datatransport.runtime.scheduling.persistence.SQLiteEventStore.Function {
    private final String sql;

    public ExecuteSql(String sql) {
      this.sql = sql;
    }

    @Override
    public final Object apply(Object obj) {
      // The argument must be a SQLiteDatabase, or the cast throws.
      SQLiteDatabase db = (SQLiteDatabase) obj;
      db.compileStatement(sql).execute();

      db.compileStatement(
          "DELETE FROM " + "events"
          + " WHERE num_attempts >= " + 16)
          .execute();
      return null;
    }
  }
}
