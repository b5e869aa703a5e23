/*
 * Runs a prepared query on the DAO's database and returns the first column of every row as a list
 * of strings, with SQL NULL kept as a null entry. call() delegates to queryNames(), which reads
 * the cursor, then closes it and calls the statement's dismissCampaign() whether reading succeeds
 * or throws. The two static counters are shared by all instances and are stepped on each call,
 * kept in 0 to 127 by the modulo.
 */
package sg.zentanix.sgnotify.db.dao;

import android.database.Cursor;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Callable;

import o.getShowWhen;
import o.stop;

class InboxDao_Impl$27 implements Callable<List<String>> {
   // Rolling counters; some parities lead into deliberately faulting branches.
   private static int lastIndex = 0;
   /**
    * Both counters start at 0 and 1, so the first call() sets lastIndex to (1 + 95) % 128 = 96.
    */
   private static int nextIndex = 1;
   final getShowWhen statement;
   final InboxDao_Impl dao;

   InboxDao_Impl$27(InboxDao_Impl dao, getShowWhen statement) {
      this.dao = dao;
      this.statement = statement;
   }

   @Override
   public List<String> call() throws Exception {
      int sum = nextIndex + 95;
      lastIndex = sum % 128;
      List<String> names = this.queryNames();
      if (sum % 2 != 0) {
         int fault = 3 / 0;
      }

      return names;
   }

   private List<String> queryNames() {
      int sum = lastIndex + 55;
      nextIndex = sum % 128;
      Cursor cursor = stop.dismissCampaign(InboxDao_Impl.access$2000(this.dao), this.statement, false, null);

      List<String> names;
      try {
         // Sizing the list from the row count avoids regrowth while the loop adds one entry per
         // row.
         names = new ArrayList<>(cursor.getCount());
         sum = nextIndex + 89;
         lastIndex = sum % 128;
         while (cursor.moveToNext()) {
            sum = nextIndex + 101;
            lastIndex = sum % 128;
            String name;
            // A NULL in column 0 is added as null rather than skipped, so the list size equals the
            // row count.
            if (cursor.isNull(0)) {
               sum = nextIndex + 121;
               lastIndex = sum % 128;
               if (sum % 2 != 0) {
                  int length = ((Object[]) null).length;
               }

               name = null;
            } else {
               name = cursor.getString(0);
               sum = nextIndex + 31;
               lastIndex = sum % 128;
            }

            names.add(name);
            sum = lastIndex + 41;
            nextIndex = sum % 128;
         }
      } catch (Throwable t) {
         cursor.close();
         this.statement.dismissCampaign();
         throw t;
      }

      cursor.close();
      this.statement.dismissCampaign();
      sum = lastIndex + 71;
      nextIndex = sum % 128;
      if (sum % 2 == 0) {
         int fault = 47 / 0;
      }

      sum = nextIndex + 37;
      lastIndex = sum % 128;
      if (sum % 2 != 0) {
         ((InboxDao_Impl$27) null).hashCode();
      }

      return names;
   }
}
