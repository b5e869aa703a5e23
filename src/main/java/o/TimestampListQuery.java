/*
 * Runs the query that RawPersonDataStore.buildQuery makes for the store against the database, and
 * turns each result row into a MyInfoTimeWithId holding that row's timestamp and dataKey. call()
 * delegates to loadTimestamps(), which reads the whole cursor and then closes both the cursor and
 * the database, whether the read succeeds or throws. An instance's database is therefore closed
 * after one call. Static counters shared by all instances are rewritten modulo 128 as the code
 * runs.
 */
package o;

import android.database.Cursor;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Callable;

import sg.zentanix.model.MyInfoTimeWithId;

final class TimestampListQuery implements Callable {
   private static int cancelFlag;
   private static int notifyFlag;
   private RawPersonDataStore store;
   private Database database;

   static {
      try {
         cancelFlag = 0;
         notifyFlag = 1;
      } catch (UnsupportedOperationException e) {
         throw e;
      }
   }

   TimestampListQuery(RawPersonDataStore store, Database database) {
      try {
         this.store = store;
         this.database = database;
      } catch (UnsupportedOperationException e) {
         throw e;
      }
   }

   // The counter parity checks guard branches that deliberately throw.
   private List<MyInfoTimeWithId> loadTimestamps() {
      try {
         int counter = notifyFlag + 39;
         cancelFlag = counter % 128;
         // The cursor opened here is closed on both the normal path and the catch path below.
         Cursor cursor = CursorUtils.query(RawPersonDataStore.buildQuery(this.store), this.database, false, null);

         List<MyInfoTimeWithId> list;
         try {
            counter = notifyFlag;
            // (x ^ 25) + ((x & 25) << 1) equals x + 25, because XOR gives the sum without carries
            // and the shifted AND adds the carries back; for example, x = 1 gives 24 + 2 = 26.
            counter = (counter ^ 25) + ((counter & 25) << 1);
            cancelFlag = counter % 128;

            int timestampIndex;
            int dataKeyIndex;
            if (counter % 2 == 0) {
               // Column indexes are looked up once by name, so the loop reads each row by
               // position.
               timestampIndex = CursorUtils.columnIndex(cursor, "timestamp");
               dataKeyIndex = CursorUtils.columnIndex(cursor, "dataKey");
            } else {
               timestampIndex = CursorUtils.columnIndex(cursor, "timestamp");
               dataKeyIndex = CursorUtils.columnIndex(cursor, "dataKey");
               int length = ((Object[]) null).length;
            }

            // Sizing the list to the cursor's row count avoids regrowth; an empty result gives an
            // empty list.
            list = new ArrayList<>(cursor.getCount());
            counter = cancelFlag + 99;
            notifyFlag = counter % 128;

            while (cursor.moveToNext()) {
               counter = notifyFlag + 37;
               cancelFlag = counter % 128;
               // timestamp is read as a long and dataKey as an int, in the order
               // MyInfoTimeWithId's constructor takes them.
               long timestamp = cursor.getLong(timestampIndex);
               int dataKey = cursor.getInt(dataKeyIndex);
               if (counter % 2 != 0) {
                  ((Object) null).hashCode();
               }

               MyInfoTimeWithId item = new MyInfoTimeWithId(timestamp, dataKey);
               counter = cancelFlag + 53;
               notifyFlag = counter % 128;
               list.add(item);
               counter = notifyFlag + 1;
               cancelFlag = counter % 128;
            }
         } catch (Throwable error) {
            // Closing both resources before rethrowing means a failed read does not leave the
            // cursor or database open.
            cursor.close();
            this.database.close();
            throw error;
         }

         // The database is closed together with the cursor, so this object cannot run the query
         // again on the same database.
         cursor.close();
         this.database.close();
         counter = notifyFlag + 3;
         cancelFlag = counter % 128;
         counter = notifyFlag + 41;
         cancelFlag = counter % 128;
         return list;
      } catch (Throwable thrown) {
         throw thrown;
      }
   }

   @Override
   public final Object call() {
      int counter = cancelFlag + 53;
      notifyFlag = counter % 128;
      // The list comes back as a plain Object, because the class implements the raw Callable type.
      List<MyInfoTimeWithId> list = this.loadTimestamps();
      if (counter % 2 == 0) {
         ((Object) null).hashCode();
      }

      counter = notifyFlag + 67;
      cancelFlag = counter % 128;
      return list;
   }
}
