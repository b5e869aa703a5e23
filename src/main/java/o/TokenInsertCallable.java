package o;

import androidx.room.RoomDatabase;

import java.util.concurrent.Callable;

import sg.zentanix.model.ReusableDPoPToken;

final class TokenInsertCallable implements Callable<Long> {
   private ReusableDPoPTokenDao_Impl dao;
   private ReusableDPoPToken token;

   TokenInsertCallable(ReusableDPoPTokenDao_Impl dao, ReusableDPoPToken token) {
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
      database.beginTransaction();

      long id;
      try {
         // Returns the row id of the inserted or replacing row.
         id = this.dao.insertionAdapter.insertAndReturnId(this.token);
         // Marked successful only after the insert returns. If the insert throws, the transaction
         // ends unmarked and the insert is rolled back.
         this.dao.database.setTransactionSuccessful();
      } finally {
         // end the transaction the same way it was begun
         this.dao.database.endTransaction();
      }

      return id;
   }
}
