/*
 * Runs as a Callable that reads one person record from a Cursor and returns it as a
 * MyInfoRawPersonData, or null when the cursor has no rows. call hands straight to fetchData,
 * which gets a MessageParser from the held auth object and passes it with the Transformer2 to
 * MediaSessionCompat$QueueItem.cancel to obtain the cursor. It then resolves five named columns
 * and converts the first row. Two static counters, shared by every instance, are rewritten from
 * each other between steps, and their parity picks which branch runs.
 */
package o;

import android.database.Cursor;

import java.util.concurrent.Callable;

import sg.zentanix.model.MyInfoRawPersonData;

final class PersonDataTask implements Callable<MyInfoRawPersonData> {
   /**
    * Static, so every task and every call reads and rewrites this value; each update reduces a sum
    * modulo 128.
    */
   private static int sideState = 1;
   private static int counter = 0;
   /**
    * Passed into the cursor query and cancelled in the finally block once reading ends.
    */
   private final Transformer2 bitmap;
   private final auth annotations;

   PersonDataTask(auth annotations, Transformer2 bitmap) {
      this.annotations = annotations;
      this.bitmap = bitmap;
   }

   // The counter arithmetic only selects branches by parity; the divisions by zero are traps.
   @Override
   public final MyInfoRawPersonData call() {
      int current = counter;
      int common = current & 29;
      int next = common + (current ^ 29 | common);
      sideState = next % 128;

      MyInfoRawPersonData result;
      if (next % 2 == 0) {
         result = this.fetchData();
         int trap = 42 / 0;
      } else {
         result = this.fetchData();
      }

      int after = counter;
      int shared = after & 33;
      int doubled = (after ^ 33 | shared) << 1;
      int negated = -((after | 33) & ~shared);
      // doubled + negated works out to after + 33, so counter 5 leaves sideState at 38.
      int total = ((doubled | negated) << 1) - (negated ^ doubled);
      sideState = total % 128;
      return result;
   }

   private MyInfoRawPersonData fetchData() {
      int state = sideState;
      // The sum of the xor and the shifted and equals state + 42, so step is sideState + 41;
      // sideState 29 gives counter 70.
      int step = (state ^ 42) + ((state & 42) << 1) - 1;
      counter = step % 128;

      MessageParser parser;
      Transformer2 target;
      if (step % 2 == 0) {
         parser = auth.getParser(this.annotations);
         target = this.bitmap;
      } else {
         parser = auth.getParser(this.annotations);
         target = this.bitmap;
         int trap = 10 / 0;
      }

      state = sideState;
      // Equals sideState + 63, for example 29 + 63 = 92.
      step = ((state | 64) << 1) - (state ^ 64) - 1;
      counter = step % 128;

      MyInfoRawPersonData result = null;
      // Only the cursor is owned here: the finally block closes it and then cancels the
      // Transformer2 even if reading throws.
      Cursor cursor = MediaSessionCompat$QueueItem.cancel(parser, target, false, null);
      try {
         // Column indices are looked up once by name before the cursor is moved and are reused for
         // the row.
         int dataIndex = MediaSessionCompat$QueueItem.notify(cursor, "data");
         int consentIndex = MediaSessionCompat$QueueItem.notify(cursor, "consent");
         step = sideState + 124 - 1;
         counter = step % 128;
         int timestampIndex = MediaSessionCompat$QueueItem.notify(cursor, "timestamp");
         int dataKeyIndex = MediaSessionCompat$QueueItem.notify(cursor, "dataKey");
         if (step % 2 != 0) {
            int trap = 90 / 0;
         }

         state = sideState;
         int common = state & 57;
         step = common + (state ^ 57 | common);
         counter = step % 128;
         int financialIndex = MediaSessionCompat$QueueItem.notify(cursor, "financial");
         // An empty cursor returns false here, so result keeps its null and null is returned.
         boolean hasRow = cursor.moveToFirst();
         if (step % 2 != 0) {
            int trap = 6 / 0;
         }

         if (hasRow) {
            state = counter;
            step = (state ^ 112) + ((state & 112) << 1) - 0 - 1;
            sideState = step % 128;

            String data;
            // A null data column gives a null string without calling getString.
            if (cursor.isNull(dataIndex)) {
               state = sideState;
               int flipped = state ^ 41;
               step = ((state & 41 | flipped) << 1) - flipped;
               counter = step % 128;
               if (step % 2 != 0) {
                  int length = ((Object[]) null).length;
               }

               int raised = sideState + 126;
               step = ((raised | 0xffffffff) << 1) - ~raised;
               counter = step % 128;
               data = null;
            } else {
               data = cursor.getString(dataIndex);
               state = counter;
               int sum = ((state | 2) << 1) - (state ^ 2);
               step = ~sum + ((sum & ~0) << 1);
               sideState = step % 128;
            }

            boolean consent;
            // Consent is stored as an integer, and any nonzero value counts as true.
            if (cursor.getInt(consentIndex) != 0) {
               state = sideState;
               int sum = ((state | 26) << 1) - (state ^ 26);
               step = ((sum | 0xffffffff) << 1) - ~sum;
               counter = step % 128;
               step = counter + 123;
               sideState = step % 128;
               consent = true;
            } else {
               state = sideState;
               common = state & 93;
               step = ((state | 93) & ~common) - ~(common << 1) - 1;
               counter = step % 128;
               consent = false;
            }

            // The timestamp is read as a long, and dataKey and the financial flag are read as
            // ints.
            long timestamp = cursor.getLong(timestampIndex);
            state = counter;
            int flipped = state ^ 113;
            int carry = -(-((state & 113) << 1));
            step = ((flipped | carry) << 1) - (carry ^ flipped);
            sideState = step % 128;

            int dataKey = cursor.getInt(dataKeyIndex);
            int financialFlag = cursor.getInt(financialIndex);
            if (step % 2 == 0) {
               ((Object) null).hashCode();
            }

            boolean financial;
            // Like consent, any nonzero stored value maps to true.
            if (financialFlag != 0) {
               state = sideState;
               common = state & 59;
               step = common - ~(state ^ 59 | common) - 1;
               counter = step % 128;
               financial = true;
            } else {
               state = sideState;
               common = state & 81;
               int rest = (state | 81) & ~common;
               int shifted = common << 1;
               step = ((rest | shifted) << 1) - (rest ^ shifted);
               counter = step % 128;
               financial = false;
            }

            // Only the first row is converted, and any further rows are ignored.
            result = new MyInfoRawPersonData(data, consent, timestamp, dataKey, financial);
            state = counter;
            common = state & 87;
            step = common - ~(state ^ 87 | common) - 1;
            sideState = step % 128;
            state = sideState;
            step = (state ^ 83) - ~((state & 83) << 1) - 1;
            counter = step % 128;
         }
      } finally {
         // The cursor is closed before the Transformer2 is cancelled.
         cursor.close();
         this.bitmap.cancel();
      }

      state = sideState;
      int low = state & 67;
      int high = state ^ 67 | low;
      step = (low & high) + (high | low);
      counter = step % 128;
      state = sideState;
      low = state & 97;
      step = ((state ^ 97 | low) << 1) - ((state | 97) & ~low);
      counter = step % 128;
      // Null when the cursor held no row.
      return result;
   }
}
