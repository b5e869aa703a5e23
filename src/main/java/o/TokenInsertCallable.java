package o;

import java.util.concurrent.Callable;

import sg.zentanix.model.ReusableDPoPToken;

final class TokenInsertCallable implements Callable<Long> {
   private auth dao;
   private ReusableDPoPToken token;

   TokenInsertCallable(auth dao, ReusableDPoPToken token) {
      this.dao = dao;
      this.token = token;
   }

   @Override
   public final Long call() {
      return this.insertToken();
   }

   private Long insertToken() {
      // begin the transaction, through the auto closer when the database has one
      RoomDatabase database = this.dao.database;
      database.INotificationSideChannel();
      AutoCloser autoCloser = database.mAutoCloser;
      if (autoCloser == null) {
         database.INotificationSideChannel$Default();
      } else {
         autoCloser.notify(new attachView.Default(database));
      }

      long id;
      try {
         // Returns the row id of the inserted or replacing row.
         id = this.dao.insertionAdapter.insertAndReturnId(this.token);
         // Marked successful only after the insert returns. If the insert throws, the transaction
         // ends unmarked and the insert is rolled back.
         this.dao.database.mOpenHelper.getWritableDatabase().setTransactionSuccessful();
      } finally {
         // end the transaction the same way it was begun
         RoomDatabase endDatabase = this.dao.database;
         AutoCloser endAutoCloser = endDatabase.mAutoCloser;
         if (endAutoCloser == null) {
            endDatabase.cancel();
         } else {
            endAutoCloser.notify(new computeHorizontalScrollExtent(endDatabase));
         }
      }

      return id;
   }
}
