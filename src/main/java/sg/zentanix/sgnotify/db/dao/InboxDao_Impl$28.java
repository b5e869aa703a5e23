/*
 * Queries the DAO's database with the given statement and collects column 0 of each row into a
 * list of strings, with null where the column is NULL. call() runs queryNames() and returns its
 * list unchanged. queryNames() closes the cursor and then calls the statement's dismissCampaign()
 * on both the normal and the exception path, rethrowing any failure. Static counters, shared
 * across instances of this class only, are advanced modulo 128 along the way.
 */
package sg.zentanix.sgnotify.db.dao;

import android.database.Cursor;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Callable;

import o.getShowWhen;
import o.stop;

class InboxDao_Impl$28 implements Callable<List<String>> {
   // Rolling counters; some parities lead into deliberately faulting branches.
   private static int lastIndex = 0;
   private static int nextIndex = 1;
   final getShowWhen statement;
   final InboxDao_Impl dao;

   InboxDao_Impl$28(InboxDao_Impl dao, getShowWhen statement) {
      this.dao = dao;
      this.statement = statement;
   }

   @Override
   public List<String> call() throws Exception {
      // lastIndex starts at 0, so the first call sets nextIndex to (0 + 57) % 128 = 57.
      int sum = lastIndex + 57;
      nextIndex = sum % 128;
      List<String> names = this.queryNames();
      sum = nextIndex + 95;
      lastIndex = sum % 128;
      if (sum % 2 != 0) {
         int fault = 69 / 0;
      }

      return names;
   }

   private List<String> queryNames() {
      int sum = lastIndex + 5;
      nextIndex = sum % 128;
      Cursor cursor = stop.dismissCampaign(InboxDao_Impl.access$2000(this.dao), this.statement, false, null);

      List<String> names;
      try {
         // Capacity equals the cursor's row count, which matches the one add per row below.
         names = new ArrayList<>(cursor.getCount());
         sum = lastIndex + 101;
         nextIndex = sum % 128;
         while (cursor.moveToNext()) {
            sum = lastIndex + 77;
            nextIndex = sum % 128;
            String name;
            if (cursor.isNull(0)) {
               sum = nextIndex + 113;
               lastIndex = sum % 128;
               if (sum % 2 != 0) {
                  int fault = 66 / 0;
               }

               name = null;
            } else {
               name = cursor.getString(0);
               sum = lastIndex + 33;
               nextIndex = sum % 128;
            }

            names.add(name);
            sum = lastIndex + 63;
            nextIndex = sum % 128;
         }
      } catch (Throwable t) {
         cursor.close();
         this.statement.dismissCampaign();
         throw t;
      }

      cursor.close();
      this.statement.dismissCampaign();
      sum = nextIndex + 13;
      lastIndex = sum % 128;
      if (sum % 2 != 0) {
         ((InboxDao_Impl$28) null).hashCode();
      }

      sum = lastIndex + 15;
      nextIndex = sum % 128;
      return names;
   }
}
