/*
 * Loads saved venue entries when call() runs. It runs a query using the SuppressPackageLocation's
 * accessor value and the held ColoredBitmap, then maps each cursor row to one
 * SafeEntryQueryResponseVenueFavItem. The same ColoredBitmap is cancelled when the loader is
 * finalized.
 */
package o;

import android.database.Cursor;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Callable;

import sg.zentanix.model.SafeEntryQueryResponseVenueFavItem;

final class VenueFavItemLoader implements Callable {
   private SuppressPackageLocation location;
   /**
    * Stored from the constructor's cancellationToken argument; it is passed to the query call and
    * cancelled in finalize.
    */
   private ColoredBitmap bitmap;

   VenueFavItemLoader(SuppressPackageLocation location, ColoredBitmap cancellationToken) {
      this.location = location;
      this.bitmap = cancellationToken;
   }

   @Override
   public final Object call() {
      // Because the Callable is raw, the list from loadVenues reaches the caller typed as Object.
      return loadVenues();
   }

   private List<SafeEntryQueryResponseVenueFavItem> loadVenues() {
      Cursor cursor = MediaSessionCompat$QueueItem.cancel(SuppressPackageLocation.access$1800(this.location), this.bitmap, false, null);
      try {
         // Column positions are looked up once by name before the loop, so each row is read by
         // index.
         int venueNameIndex = MediaSessionCompat$QueueItem.notify(cursor, "venueName");
         int appIdIndex = MediaSessionCompat$QueueItem.notify(cursor, "appId");
         int tenantIdIndex = MediaSessionCompat$QueueItem.notify(cursor, "tenantId");
         int postalCodeIndex = MediaSessionCompat$QueueItem.notify(cursor, "postalCode");
         int addressIndex = MediaSessionCompat$QueueItem.notify(cursor, "address");
         int tenantNameIndex = MediaSessionCompat$QueueItem.notify(cursor, "tenantName");
         int distanceIndex = MediaSessionCompat$QueueItem.notify(cursor, "distance");
         int displayNameIndex = MediaSessionCompat$QueueItem.notify(cursor, "displayName");
         // The list is sized to the cursor's row count, so it does not grow while rows are added.
         List<SafeEntryQueryResponseVenueFavItem> list = new ArrayList<>(cursor.getCount());

         while(cursor.moveToNext()) {
            // A null column yields a null field rather than calling getString on it.
            String venueName = cursor.isNull(venueNameIndex) ? null : cursor.getString(venueNameIndex);
            String appId = cursor.isNull(appIdIndex) ? null : cursor.getString(appIdIndex);
            String tenantId = cursor.isNull(tenantIdIndex) ? null : cursor.getString(tenantIdIndex);
            String postalCode = cursor.isNull(postalCodeIndex) ? null : cursor.getString(postalCodeIndex);
            String address = cursor.isNull(addressIndex) ? null : cursor.getString(addressIndex);
            String tenantName = cursor.isNull(tenantNameIndex) ? null : cursor.getString(tenantNameIndex);
            // Unlike the string columns, distance is read without an isNull check.
            int distance = cursor.getInt(distanceIndex);
            String displayName = cursor.isNull(displayNameIndex) ? null : cursor.getString(displayNameIndex);
            list.add(new SafeEntryQueryResponseVenueFavItem(venueName, appId, tenantId, postalCode, address, tenantName, distance, displayName));
         }

         return list;
      } finally {
         // The cursor is closed in finally, so it is released whether the loop completes or a read
         // throws.
         cursor.close();
      }
   }

   @Override
   protected final void finalize() {
      // Releases the query once this loader is collected.
      this.bitmap.cancel();
   }
}
