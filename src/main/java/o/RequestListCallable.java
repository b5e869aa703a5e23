/*
 * Runs a prepared Room query against the database that the store object supplies and turns each
 * result row into an AuthenticationRequest, with a nested AuthNotificationData built from the
 * columns prefixed notificationData_. The work happens in call(), which hands off to
 * loadRequests(). loadRequests() looks up every column index once, walks the cursor, fills each
 * request through its setters and closes the cursor in a finally block. Two static counters are
 * advanced with mod-128 arithmetic along the way, and their parity picks between paired branches.
 * finalize() releases the query when the callable is collected.
 */
package o;

import android.database.Cursor;

import androidx.room.RoomSQLiteQuery;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Callable;

import kotlin.text.StringsKt;

import sg.zentanix.core.model.AuthNotificationData;
import sg.zentanix.core.model.AuthenticationRequest;
import sg.zentanix.core.model.UsedDeviceInfo;

/**
 * The raw Callable type makes call() return Object. The value it actually returns is the List of
 * AuthenticationRequest built by loadRequests(). Each call runs the query again from the start, so
 * the same instance can be called more than once until finalize() releases the query.
 */
final class RequestListCallable implements Callable {
   // Branch selectors: each step mixes one counter into the other, and odd or even picks the path.
   private static int flowCounter;
   /**
    * flowToggle starts at 1 and flowCounter at 0. Both are static, so every instance and every
    * thread shares them. Each update stores a sum of a non-negative counter and a positive
    * constant, taken mod 128, so both stay within 0..127.
    */
   private static int flowToggle = 1;
   /**
    * Owned by this callable: it is run on every call() and handed back to Room by release() in
    * finalize().
    */
   private RoomSQLiteQuery query;
   /**
    * Only used to reach the database, through the static
    * AuthenticationRequestStoreImpl.getDatabase accessor.
    */
   private AuthenticationRequestStoreImpl dao;

   RequestListCallable(AuthenticationRequestStoreImpl dao, RoomSQLiteQuery query) {
      this.dao = dao;
      this.query = query;
   }

   @Override
   public final Object call() {
      // The bit mixing below reduces to step = flowCounter + 99, since mask is seed & 99, low is
      // seed ^ 99 and carry is twice mask. With flowCounter at 0, step is 99 and flowToggle
      // becomes 99.
      int seed = flowCounter;
      int mask = seed & 99;
      int low = (seed | 99) & ~mask;
      int carry = -(-(mask << 1));
      int step = ((low | carry) << 1) - (low ^ carry);
      flowToggle = step % 128;
      List<AuthenticationRequest> list;
      // With step odd, as in the 99 example, the selector yields 47, the test fails and the else
      // branch runs. Both branches get the list from the same loadRequests() call.
      if ((step % 2 == 0 ? 35 : 47) != 47) {
         list = this.loadRequests();
         int length = ((Object[]) null).length;
      } else {
         list = this.loadRequests();
      }

      seed = flowCounter;
      // The formula is (a|b)*2 - (a^b), which equals a + b, so flowToggle becomes (flowCounter +
      // 83) % 128. The returned list does not depend on it.
      step = ((seed | 83) << 1) - (seed ^ 83);
      flowToggle = step % 128;
      return list;
   }

   // Walks the cursor rows into requests; the notification data stays null when all of its columns are null.
   private List<AuthenticationRequest> loadRequests() {
      // Every Throwable from the query, the cursor or the JSON parse reaches the outer catch and
      // is rethrown unchanged. This includes checked exceptions that call() does not declare.
      try {
         int seed = flowToggle;
         int mask;
         int low = seed ^ 47;
         int high;
         int carry;
         // (seed & 47 | seed ^ 47) is seed | 47, so step is flowToggle + 47. For example,
         // flowToggle 99 gives 146, and 146 % 128 stores 18 in flowCounter.
         int step = ((seed & 47 | low) << 1) - low;
         flowCounter = step % 128;
         // Passes false for the copy flag and null for the cancellation signal, so the cursor
         // comes straight from the database with no way to cancel it.
         Cursor cursor = DBUtil.query(AuthenticationRequestStoreImpl.getDatabase(this.dao), this.query, false, null);
         try {
            // getColumnIndexOrThrow throws IllegalArgumentException when a column is missing from
            // the result. The query must therefore select every column named here. All indexes are
            // resolved once, before the row loop.
            int timeStampIndex = CursorUtil.getColumnIndexOrThrow(cursor, "timeStamp");
            seed = flowToggle;
            // (a & b) + (a | b) equals a + b, so flowCounter becomes (flowToggle + 107) % 128.
            step = (seed & 107) + (seed | 107);
            flowCounter = step % 128;
            int messageIdIndex;
            int messageTypeIndex;
            // The selector only chooses which branch runs. Both branches resolve the messageId and
            // messageType indexes the same way.
            if ((step % 2 != 0 ? 0 : 1) != 1) {
               messageIdIndex = CursorUtil.getColumnIndexOrThrow(cursor, "messageId");
               messageTypeIndex = CursorUtil.getColumnIndexOrThrow(cursor, "messageType");
               ((RequestListCallable) null).baseHashCode();
            } else {
               messageIdIndex = CursorUtil.getColumnIndexOrThrow(cursor, "messageId");
               messageTypeIndex = CursorUtil.getColumnIndexOrThrow(cursor, "messageType");
            }

            seed = flowToggle;
            // The subtracted term is seed ^ 31, written out with ~ and &, so step is flowToggle +
            // 31.
            step = ((seed | 31) << 1) - (~seed & 31 | seed & ~31);
            flowCounter = step % 128;
            int dataToBeSignedIndex = CursorUtil.getColumnIndexOrThrow(cursor, "dataToBeSigned");
            int consumedIndex = CursorUtil.getColumnIndexOrThrow(cursor, "consumed");
            int expiredIndex = CursorUtil.getColumnIndexOrThrow(cursor, "expired");
            seed = flowToggle;
            mask = seed & 113;
            // This reduces to flowToggle + 113. An odd sum makes the selector 89, which sends
            // control to the else branch.
            step = ((seed ^ 113 | mask) << 1) - ((seed | 113) & ~mask);
            flowCounter = step % 128;
            int qrIndex;
            int requestedDateTimeIndex;
            int flagsIndex;
            if ((step % 2 != 0 ? 89 : 67) != 89) {
               qrIndex = CursorUtil.getColumnIndexOrThrow(cursor, "qr");
               requestedDateTimeIndex = CursorUtil.getColumnIndexOrThrow(cursor, "requestedDateTime");
               flagsIndex = CursorUtil.getColumnIndexOrThrow(cursor, "flags");
            } else {
               qrIndex = CursorUtil.getColumnIndexOrThrow(cursor, "qr");
               requestedDateTimeIndex = CursorUtil.getColumnIndexOrThrow(cursor, "requestedDateTime");
               flagsIndex = CursorUtil.getColumnIndexOrThrow(cursor, "flags");
               int quotient = 31 / 0;
            }

            int urlIndex = CursorUtil.getColumnIndexOrThrow(cursor, "url");
            // The six columns from here on belong to the nested AuthNotificationData. They are
            // checked as a group inside the row loop to decide whether that object exists at all.
            int dataMessageIdIndex = CursorUtil.getColumnIndexOrThrow(cursor, "notificationData_messageId");
            seed = flowToggle;
            // The first line gives seed + 6. The second line turns x into x - 1, because (x | -1)
            // << 1 is -2 and ~x is -x - 1. The net result is flowToggle + 5.
            step = ((seed | 6) << 1) - (seed ^ 6);
            step = ((step | -1) << 1) - ~step;
            flowCounter = step % 128;
            int usedDeviceInfoIndex = CursorUtil.getColumnIndexOrThrow(cursor, "notificationData_used_device_info");
            int expiryTimeIndex = CursorUtil.getColumnIndexOrThrow(cursor, "notificationData_expiry_time");
            int agencyAcronymIndex = CursorUtil.getColumnIndexOrThrow(cursor, "notificationData_agency_acronym");
            int requestedTimeIndex = CursorUtil.getColumnIndexOrThrow(cursor, "notificationData_requested_time");
            int eserviceNameIndex = CursorUtil.getColumnIndexOrThrow(cursor, "notificationData_eservice_name");
            // Sized from the cursor's row count. A query with no rows returns an empty list, never
            // null.
            List<AuthenticationRequest> list = new ArrayList<>(cursor.getCount());
            // Applies a step of +5 to the counter; it has no effect on the rows being read.
            step = flowCounter + 5;
            flowToggle = step % 128;

            // The cursor starts before the first row, so the first moveToNext() lands on row 0.
            // The loop ends when no rows are left.
            while (cursor.moveToNext()) {
               AuthNotificationData data;
               readData: {
                  hasData: {
                     // Breaking out of hasData means at least one notification column in this row
                     // has a value. The checks go in the order messageId, used_device_info,
                     // expiry_time, agency_acronym, requested_time, and stop at the first non-null
                     // column.
                     if (!cursor.isNull(dataMessageIdIndex)) {
                        break hasData;
                     }

                     seed = flowToggle;
                     mask = seed & 83;
                     carry = -(-(seed | 83));
                     // mask ^ carry plus twice mask & carry is mask + carry, which equals (seed &
                     // 83) + (seed | 83), or flowToggle + 83.
                     step = (mask ^ carry) + ((mask & carry) << 1);
                     flowCounter = step % 128;
                     if ((step % 2 != 0 ? 1 : 0) != 1) {
                        // A stored device-info text counts as notification data even when it may
                        // later be blank and give no UsedDeviceInfo.
                        if (!cursor.isNull(usedDeviceInfoIndex)) {
                           break hasData;
                        }
                     } else {
                        boolean isNull = cursor.isNull(usedDeviceInfoIndex);
                        int length = ((Object[]) null).length;
                        if ((isNull ? 18 : 82) == 82) {
                           break hasData;
                        }
                     }

                     // expiry_time takes part in the all-null test, but later it is read with
                     // getLong without a null check of its own.
                     if (!cursor.isNull(expiryTimeIndex)) {
                        break hasData;
                     }

                     seed = flowToggle;
                     mask = seed & 15;
                     high = (seed ^ 15 | mask) << 1;
                     carry = -((seed | 15) & ~mask);
                     step = ((high | carry) << 1) - (carry ^ high);
                     flowCounter = step % 128;
                     if ((step % 2 != 0 ? 0 : 1) != 0) {
                        if (!cursor.isNull(agencyAcronymIndex)) {
                           break hasData;
                        }
                     } else {
                        boolean isNull = cursor.isNull(agencyAcronymIndex);
                        int length = ((Object[]) null).length;
                        if ((isNull ? 69 : 95) == 95) {
                           break hasData;
                        }
                     }

                     if (!cursor.isNull(requestedTimeIndex)) {
                        break hasData;
                     }

                     seed = flowToggle;
                     step = (seed & 51) + (seed | 51);
                     flowCounter = step % 128;
                     // Reached only when the first five notification columns are null. If
                     // eservice_name is null as well, data stays null and control skips past the
                     // whole block to the request fields.
                     if (cursor.isNull(eserviceNameIndex)) {
                        data = null;
                        break readData;
                     }
                  }

                  String messageId;
                  // Past this point each notification column is read one by one. A null column
                  // becomes a null field rather than stopping construction.
                  if (!cursor.isNull(dataMessageIdIndex)) {
                     messageId = cursor.getString(dataMessageIdIndex);
                  } else {
                     seed = flowCounter;
                     step = ((seed | 55) << 1) - (seed ^ 55);
                     flowToggle = step % 128;
                     messageId = null;
                  }

                  String deviceInfoJson;
                  if (!cursor.isNull(usedDeviceInfoIndex)) {
                     deviceInfoJson = cursor.getString(usedDeviceInfoIndex);
                     seed = flowCounter;
                     step = ((seed ^ 57 | seed & 57) << 1) - (seed & ~57 | ~seed & 57);
                     flowToggle = step % 128;
                  } else {
                     seed = flowCounter;
                     // (seed ^ 100) plus twice (seed & 100) is seed + 100, and the trailing -1
                     // gives flowCounter + 99.
                     step = (seed ^ 100) + ((seed & 100) << 1) - 0 - 1;
                     flowToggle = step % 128;
                     if ((step % 2 == 0 ? 0 : 1) == 0) {
                        int quotient = 58 / 0;
                     }

                     deviceInfoJson = null;
                  }

                  // Held as a CharSequence so that StringsKt.isBlank can test it without a
                  // conversion.
                  CharSequence sequence = deviceInfoJson;
                  seed = flowCounter;
                  mask = seed & 21;
                  high = (seed ^ 21 | mask) << 1;
                  carry = -(~mask & (seed | 21));
                  step = (high & carry) + (high | carry);
                  flowToggle = step % 128;
                  boolean skipInfo;
                  checkText: {
                     // Whichever branch the selector takes, a null JSON text sets skipInfo to
                     // true, so no parse is tried.
                     if ((step % 2 == 0 ? 29 : 59) != 29) {
                        if ((sequence != null ? 12 : 66) == 66) {
                           skipInfo = true;
                           break checkText;
                        }
                     } else {
                        ((RequestListCallable) null).baseHashCode();
                        if ((sequence != null ? 1 : 0) != 1) {
                           skipInfo = true;
                           break checkText;
                        }
                     }

                     seed = flowToggle;
                     low = (seed & 52) + (seed | 52);
                     step = ~low + ((low & ~0) << 1);
                     flowCounter = step % 128;
                     // Text that is empty or only whitespace, such as three spaces, also sets
                     // skipInfo to true and leaves info null.
                     if (!StringsKt.isBlank(sequence)) {
                        seed = flowCounter;
                        step = (seed & 39) + (seed | 39);
                        flowToggle = step % 128;
                        skipInfo = step % 2 == 0;
                     } else {
                        skipInfo = true;
                     }
                  }

                  UsedDeviceInfo info;
                  if (skipInfo) {
                     seed = flowToggle;
                     step = ((seed | 28) << 1) - (seed ^ 28);
                     // Same x - 1 pattern as before, so step is flowToggle + 28 - 1 = flowToggle +
                     // 27.
                     step = ((step | -1) << 1) - ~step;
                     flowCounter = step % 128;
                     info = null;
                     seed = flowCounter;
                     mask = seed & 37;
                     high = (seed ^ 37 | mask) << 1;
                     carry = -((seed | 37) & ~mask);
                     step = (high ^ carry) + ((carry & high) << 1);
                     flowToggle = step % 128;
                  } else {
                     // Moshi's JsonAdapter.fromJson(String) throws IOException on malformed JSON.
                     // Any exception from this parse leaves the loop, closes the cursor and is
                     // rethrown by the outer catch.
                     Object parsed = MoshiAdapters.INSTANCE.getUsedDeviceInfoAdapter().fromJson(deviceInfoJson);
                     seed = flowToggle;
                     mask = seed & 111;
                     // -(-(x)) is x, and mask - ~x - 1 is mask + x. With x = seed | 111, step is
                     // (seed & 111) + (seed | 111), which is flowToggle + 111.
                     step = mask - ~-(-(seed ^ 111 | mask)) - 1;
                     flowCounter = step % 128;
                     // The cast relies on the adapter producing a UsedDeviceInfo or null.
                     info = (UsedDeviceInfo) parsed;
                     seed = flowCounter;
                     mask = seed & 107;
                     step = ((seed ^ 107 | mask) << 1) - ~-((seed | 107) & ~mask) - 1;
                     flowToggle = step % 128;
                  }

                  // Read as a primitive long, so unlike the text columns it gets no separate null
                  // branch.
                  long expiry = cursor.getLong(expiryTimeIndex);
                  seed = flowCounter;
                  step = ((seed | 79) << 1) - (seed ^ 79);
                  flowToggle = step % 128;
                  boolean agencyNull;
                  if ((step % 2 == 0 ? 77 : 56) != 77) {
                     agencyNull = cursor.isNull(agencyAcronymIndex);
                  } else {
                     agencyNull = cursor.isNull(agencyAcronymIndex);
                     int quotient = 56 / 0;
                  }

                  String agency;
                  if (agencyNull) {
                     // flowCounter becomes (flowToggle + 69) % 128. For example, 70 gives 139,
                     // which stores 11.
                     step = flowToggle + 69;
                     flowCounter = step % 128;
                     if ((step % 2 != 0 ? 1 : 0) == 1) {
                        int quotient = 72 / 0;
                     }

                     agency = null;
                  } else {
                     agency = cursor.getString(agencyAcronymIndex);
                     // flowCounter + 62 - 1, which is flowCounter + 61.
                     step = flowCounter + 62 - 1;
                     flowToggle = step % 128;
                  }

                  String requestedTime;
                  if (!cursor.isNull(requestedTimeIndex)) {
                     requestedTime = cursor.getString(requestedTimeIndex);
                     seed = flowCounter;
                     // The subtracted term is seed ^ 49, so flowToggle becomes (flowCounter + 49)
                     // % 128.
                     step = ((seed | 49) << 1) - (seed & ~49 | ~seed & 49);
                     flowToggle = step % 128;
                  } else {
                     seed = flowToggle;
                     mask = seed & 43;
                     low = (seed | 43) & ~mask;
                     carry = -(-(mask << 1));
                     // low is seed ^ 43 and carry is twice (seed & 43), so step is flowToggle +
                     // 43.
                     step = (low ^ carry) + ((low & carry) << 1);
                     flowCounter = step % 128;
                     seed = flowCounter;
                     mask = seed & 111;
                     carry = -(-(seed ^ 111 | mask));
                     step = (mask ^ carry) + ((carry & mask) << 1);
                     flowToggle = step % 128;
                     requestedTime = null;
                  }

                  String eserviceName;
                  if (!cursor.isNull(eserviceNameIndex)) {
                     eserviceName = cursor.getString(eserviceNameIndex);
                     seed = flowToggle;
                     mask = seed & 101;
                     low = ~mask & (seed | 101);
                     carry = -(-(mask << 1));
                     step = ((low | carry) << 1) - (low ^ carry);
                     flowCounter = step % 128;
                  } else {
                     seed = flowToggle;
                     mask = seed & 47;
                     low = seed ^ 47 | mask;
                     step = (mask & low) + (low | mask);
                     flowCounter = step % 128;
                     eserviceName = null;
                  }

                  // Argument order is messageId, device info, expiry, agency, requested time,
                  // service name. This must match the AuthNotificationData constructor, because
                  // three of them are Strings and a swap would still compile.
                  data = new AuthNotificationData(messageId, info, expiry, agency, requestedTime, eserviceName);
                  seed = flowToggle;
                  mask = seed & 79;
                  step = ((seed | 79) & ~mask) - ~(mask << 1) - 1;
                  flowCounter = step % 128;
               }

               // Built with the no-argument constructor and then filled through setters, one
               // column at a time, in the order the columns are read below.
               AuthenticationRequest request = new AuthenticationRequest();
               seed = flowToggle;
               mask = seed & 19;
               // mask + (seed ^ 19 | mask) equals (seed & 19) + (seed | 19), which is flowToggle +
               // 19.
               step = mask + (seed ^ 19 | mask);
               flowCounter = step % 128;
               long timeStamp;
               if ((step % 2 != 0 ? 1 : 0) != 1) {
                  timeStamp = cursor.getLong(timeStampIndex);
               } else {
                  timeStamp = cursor.getLong(timeStampIndex);
                  int quotient = 82 / 0;
               }

               request.setTimeStamp(timeStamp);
               seed = flowToggle;
               step = ((seed | 45) << 1) - (seed ^ 45);
               flowCounter = step % 128;
               boolean messageIdNull;
               if ((step % 2 != 0 ? 96 : 75) != 96) {
                  messageIdNull = cursor.isNull(messageIdIndex);
               } else {
                  messageIdNull = cursor.isNull(messageIdIndex);
                  int length = ((Object[]) null).length;
               }

               String requestMessageId;
               // A null messageId column leaves the request's messageId null. The row is still
               // added.
               if (!messageIdNull) {
                  requestMessageId = cursor.getString(messageIdIndex);
                  seed = flowToggle;
                  mask = seed & 55;
                  high = seed | 55;
                  step = ((mask | high) << 1) - (mask ^ high);
                  flowCounter = step % 128;
               } else {
                  seed = flowToggle;
                  // (seed ^ 87) + 2*(seed & 87), so this is flowToggle + 87. It is overwritten two
                  // lines later by flowToggle + 79.
                  step = (seed & ~87 | ~seed & 87) + ((seed & 87) << 1);
                  flowCounter = step % 128;
                  seed = flowToggle;
                  step = (seed ^ 79) + ((seed & 79) << 1);
                  flowCounter = step % 128;
                  requestMessageId = null;
               }

               request.setMessageId(requestMessageId);
               String messageType;
               // messageType follows the same rule: it is copied only when the column is not null,
               // and otherwise set to null.
               if (!cursor.isNull(messageTypeIndex)) {
                  messageType = cursor.getString(messageTypeIndex);
               } else {
                  seed = flowToggle;
                  mask = seed & 19;
                  low = (seed | 19) & ~mask;
                  carry = -(-(mask << 1));
                  step = ((low | carry) << 1) - (low ^ carry);
                  flowCounter = step % 128;
                  if ((step % 2 != 0 ? 0 : 1) != 1) {
                     int quotient = 3 / 0;
                  }

                  seed = flowCounter;
                  mask = seed & 117;
                  low = seed ^ 117 | mask;
                  step = ((mask | low) << 1) - (low ^ mask);
                  flowToggle = step % 128;
                  messageType = null;
               }

               request.setMessageType(messageType);
               seed = flowCounter;
               mask = seed & 13;
               // Reduces to (seed ^ 13) + 2*(seed & 13), which is flowCounter + 13.
               step = ((seed | 13) & ~mask) - ~-(-(mask << 1)) - 1;
               flowToggle = step % 128;
               String dataToBeSigned;
               if (!cursor.isNull(dataToBeSignedIndex)) {
                  dataToBeSigned = cursor.getString(dataToBeSignedIndex);
                  // flowToggle + 120 - 1, which is flowToggle + 119.
                  step = flowToggle + 120 - 1;
                  flowCounter = step % 128;
               } else {
                  seed = flowToggle;
                  step = ((seed | 3) << 1) - (seed ^ 3);
                  flowCounter = step % 128;
                  seed = flowToggle;
                  step = (seed & 57) + (seed | 57);
                  flowCounter = step % 128;
                  dataToBeSigned = null;
               }

               request.setDataToBeSigned(dataToBeSigned);
               seed = flowToggle;
               // The -0 - 1 turns seed + 46 into flowToggle + 45.
               step = ((seed | 46) << 1) - (seed ^ 46) - 0 - 1;
               flowCounter = step % 128;
               boolean consumed;
               // The boolean is stored as an integer. 0 maps to false and any other value maps to
               // true, so a stored 2 also reads as consumed.
               if (cursor.getInt(consumedIndex) == 0) {
                  seed = flowToggle;
                  step = (seed ^ 9) + ((seed & 9) << 1);
                  flowCounter = step % 128;
                  consumed = false;
               } else {
                  seed = flowToggle;
                  high = (seed ^ 87 | seed & 87) << 1;
                  carry = -(seed & ~87 | ~seed & 87);
                  step = (high ^ carry) + ((carry & high) << 1);
                  flowCounter = step % 128;
                  consumed = true;
               }

               request.setConsumed(consumed);
               boolean expired;
               // expired uses the same rule: zero is false, and anything else is true.
               if (cursor.getInt(expiredIndex) == 0) {
                  expired = false;
               } else {
                  seed = flowToggle;
                  step = ((seed ^ 41 | seed & 41) << 1) - ~-(seed & ~41 | 41 & ~seed) - 1;
                  flowCounter = step % 128;
                  seed = flowCounter;
                  mask = seed & 45;
                  step = ((seed ^ 45 | mask) << 1) - ((seed | 45) & ~mask);
                  flowToggle = step % 128;
                  expired = true;
               }

               request.setExpired(expired);
               // qr is read as a plain int with no null check. Both selector branches pass it to
               // setQr the same way.
               int qr = cursor.getInt(qrIndex);
               seed = flowToggle;
               step = (seed ^ 33) + ((seed & 33) << 1);
               flowCounter = step % 128;
               if ((step % 2 != 0 ? 1 : 0) != 1) {
                  request.setQr(qr);
               } else {
                  request.setQr(qr);
                  int quotient = 63 / 0;
               }

               seed = flowToggle;
               low = seed ^ 121;
               carry = -(-((seed & 121) << 1));
               step = ((low | carry) << 1) - (carry ^ low);
               flowCounter = step % 128;
               // The requested time is stored as a long. flags below is read as an int in the same
               // way, without a null check.
               request.setRequestedDateTime(cursor.getLong(requestedDateTimeIndex));
               seed = flowCounter;
               mask = seed & 99;
               carry = -(-(seed ^ 99 | mask));
               step = (mask ^ carry) + ((carry & mask) << 1);
               flowToggle = step % 128;
               int flags;
               if ((step % 2 == 0 ? 46 : 34) != 46) {
                  flags = cursor.getInt(flagsIndex);
               } else {
                  flags = cursor.getInt(flagsIndex);
                  int length = ((Object[]) null).length;
               }

               request.setFlags(flags);
               String url;
               // url is copied only when the column has a value, and otherwise left null.
               if (!cursor.isNull(urlIndex)) {
                  url = cursor.getString(urlIndex);
               } else {
                  seed = flowCounter;
                  mask = seed & 9;
                  high = (seed ^ 9 | mask) << 1;
                  carry = -((seed | 9) & ~mask);
                  step = ((high | carry) << 1) - (carry ^ high);
                  flowToggle = step % 128;
                  seed = flowCounter;
                  step = (seed ^ 27) + ((seed & 27) << 1);
                  flowToggle = step % 128;
                  url = null;
               }

               request.setUrl(url);
               seed = flowCounter;
               low = (seed & 86) + (seed | 86);
               // (low | -1) << 1 minus ~low is low - 1, so flowToggle becomes (flowCounter + 86 +
               // 86... no, becomes (flowCounter + 85) % 128, because low is seed + 86.
               step = ((low | -1) << 1) - ~low;
               flowToggle = step % 128;
               if ((step % 2 == 0 ? 23 : 59) != 23) {
                  // data is null only when all six notification columns were null. Requests are
                  // added in the order the cursor returns them.
                  request.setNotification_data(data);
                  list.add(request);
               } else {
                  request.setNotification_data(data);
                  list.add(request);
                  int quotient = 41 / 0;
               }
            }

            // The finally block closes the cursor before the list reaches the caller, on success
            // and on failure alike.
            return list;
         } finally {
            cursor.close();
         }
      } catch (Throwable thrown) {
         // The static return type lets this be written as throw. sneakyThrow itself rethrows the
         // original throwable, so the value is never used.
         throw sneakyThrow(thrown);
      }
   }

   @Override
   protected final void finalize() {
      // low is seed ^ 85 and carry is twice (seed & 85), so step is flowCounter + 85.
      int seed = flowCounter;
      int low = seed & ~85 | ~seed & 85;
      int carry = (seed & 85) << 1;
      int step = ((low | carry) << 1) - (carry ^ low);
      flowToggle = step % 128;
      if ((step % 2 == 0 ? 5 : 26) == 26) {
         // RoomSQLiteQuery.release() returns the query to Room's shared pool, where it can be
         // reused and rebound elsewhere. This is why the release waits until the callable is
         // unreachable and call() can no longer run.
         this.query.release();
      } else {
         this.query.release();
         int length = ((Object[]) null).length;
      }

      seed = flowToggle;
      // ~-x - 1 is x - 2, which cancels the outer shift form down to flowToggle + 35.
      step = ((seed ^ 35 | seed & 35) << 1) - ~-(~seed & 35 | seed & ~35) - 1;
      flowCounter = step % 128;
   }

   // Rethrows any throwable without declaring it.
   @SuppressWarnings("unchecked")
   private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
      // The cast to T is erased at runtime, so the original throwable is thrown as it is, with no
      // wrapping. The compiler treats T as unchecked at the call site, which lets checked
      // exceptions pass through without a throws clause.
      throw (T) thrown;
   }

   private int baseHashCode() {
      // Returns Object's identity-based hash code, skipping any override.
      return super.hashCode();
   }
}
