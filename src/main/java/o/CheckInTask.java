/*
 * Callable that runs one insert of a venue item through the DAO's venue insert adapter, wrapped in
 * a database transaction, and returns the generated row id. Begin and end follow the same rule:
 * they go through the auto-closer when the database has one and call the internal methods directly
 * otherwise.
 */
package o;

import java.util.concurrent.Callable;

import sg.zentanix.model.SafeEntryQueryResponseVenueItem;

final class CheckInTask implements Callable {
   private SafeEntryDao location;
   private SafeEntryQueryResponseVenueItem item;


   CheckInTask(SafeEntryDao location, SafeEntryQueryResponseVenueItem item) {
      this.location = location;
      this.item = item;
   }

   @Override
   public final Object call() {
      return this.fetch();
   }

   // Inserts the venue item inside a database transaction and returns the new row id.
   private Long fetch() {
      LocalDatabase database = SafeEntryDao.access$1800(this.location);
      database.prepareTransaction();
      NotificationCompat$MessagingStyle$Message autoCloser = database.mAutoCloser;
      // The finally block below makes the same auto-closer check, so a transaction started one way
      // is ended the same way.
      if (autoCloser != null) {
         autoCloser.notify(new BeginTransaction.Default(database));
      } else {
         database.beginTransactionInternal();
      }

      try {
         long id = SafeEntryDao.getVenueInsertAdapter(this.location).insertAndReturnId(this.item);
         // This is reached only after the insert returns. If insertAndReturnId throws, the
         // transaction is still ended in finally but is never marked successful.
         SafeEntryDao.access$1800(this.location).mOpenHelper.getWritableDatabase().setTransactionSuccessful();
         return id;
      } finally {
         LocalDatabase endDatabase = SafeEntryDao.access$1800(this.location);
         NotificationCompat$MessagingStyle$Message endAutoCloser = endDatabase.mAutoCloser;
         if (endAutoCloser == null) {
            endDatabase.endTransactionInternal();
         } else {
            endAutoCloser.notify(new EndTransaction(endDatabase));
         }
      }
   }
}
